package g7;

/** Stands for the Tasks API's Tasks helper: e(value) is forResult, a task already succeeded. */
public final class j_2 {
    private j_2() {
    }

    public static g_2 e(Object value) {
        return new g_2(value, null);
    }
}
