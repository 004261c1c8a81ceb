package g7;

/**
 * Stands for the Task of Google Play services' Tasks API: the outcome of work that ended in
 * success, holding a result, or in failure, holding the exception. o() is isSuccessful, k()
 * getResult, j() getException. The stand-in's tasks are made complete, so a listener added to
 * one hears it at once.
 */
public final class g_2 {
    private final Object result;
    private final Exception exception;

    /** A completed task: failed when exception is not null, else succeeded with result. */
    public g_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean o() {
        return exception == null;
    }

    public Object k() {
        if (exception != null) {
            throw new IllegalStateException("The task failed", exception);
        }
        return result;
    }

    public Exception j() {
        return exception;
    }

    public g_2 addOnCompleteListener(c_2 listener) {
        listener.g(this);
        return this;
    }
}
