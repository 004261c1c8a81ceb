package v4;

/** Stands for Google transport's LogEventDropped; a_2 is its Reason. */
public final class c_2 {
    private c_2() {
    }

    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
