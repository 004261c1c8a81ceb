package c0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import n0.b_2;

/**
 * Stands for CameraX's Futures: a is the identity function, f() is propagateTransform, which ends
 * the completer with the function of the input's result, or with its failure, once the input ends.
 */
public final class f_2 {
    public static final n.a_2 a = input -> input;

    private f_2() {
    }

    public static void f(boolean propagateCancellation, l8.a_2 input, n.a_2 function, b_2.a_2 completer, Executor executor) {
        input.a(() -> {
            try {
                completer.a(function.a(input.get()));
            } catch (ExecutionException e) {
                completer.b(e.getCause());
            } catch (InterruptedException | CancellationException e) {
                completer.b(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.future.whenComplete((value, error) -> {
                if (completer.future.isCancelled()) {
                    input.cancel(true);
                }
            });
        }
    }
}
