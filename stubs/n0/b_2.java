package n0;

import java.util.concurrent.CompletableFuture;

/** Stands for androidx.concurrent's CallbackToFutureAdapter; only its two member types are named. */
public final class b_2 {
    private b_2() {
    }

    /** Stands for the Completer: a(value) is set, b(error) setException, of the future it ends. */
    public static final class a_2 {
        public final CompletableFuture<Object> future = new CompletableFuture<>();

        public boolean a(Object value) {
            return future.complete(value);
        }

        public boolean b(Throwable error) {
            return future.completeExceptionally(error);
        }
    }

    /** Stands for the Resolver: c(completer) is attachCompleter, returning a label for the work. */
    public interface c_2 {
        Object c(a_2 completer);
    }
}
