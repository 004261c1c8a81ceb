package c0;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Stands for CameraX's Futures: a is the identity function, f() is propagateTransform, which ends
 * the completer with the function of the input's result, or with its failure, once the input ends.
 */
public final class f_2 {
    public static final Function<Object, Object> a = input -> input;

    private f_2() {
    }

    public static void f(boolean propagateCancellation, ListenableFuture<Object> input, Function<Object, Object> function,
                         CallbackToFutureAdapter.Completer<Object> completer, Executor executor) {
        input.addListener(() -> {
            try {
                // A throw from function escapes here and leaves completer unset. CameraX's
                // propagateTransform catches it and fails the completer.
                completer.set(function.apply(input.get()));
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException | CancellationException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), executor);
        }
    }
}
