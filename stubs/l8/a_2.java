package l8;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stands for Guava's ListenableFuture: a(listener, executor) is addListener. */
public interface a_2 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
