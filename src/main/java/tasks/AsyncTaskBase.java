/*
 * execute submits one job to a shared cached pool, and that job posts its result back to the main
 * looper. The volatile cancelled flag is checked twice: once before the background work, and again
 * on the main thread before delivery.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs doInBackground on a worker thread and onPostExecute on the main thread, unless the task was
 * cancelled first. status is RUNNING from execute until the result has been delivered.
 */
public abstract class AsyncTaskBase {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public volatile TaskState status = TaskState.PENDING;
    private volatile boolean cancelled;
    private Future<?> future;

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public final AsyncTaskBase execute(Object... params) {
        // Only a PENDING task may start, so a second execute throws, even after FINISHED.
        if (status != TaskState.PENDING) {
            throw new IllegalStateException("A task can be executed only once");
        }
        status = TaskState.RUNNING;
        future = EXECUTOR.submit(() -> {
            // A task cancelled before a worker picks it up skips doInBackground and carries null
            // forward. If doInBackground throws, the job ends before the post and status stays
            // RUNNING.
            Object result = cancelled ? null : doInBackground(params);
            MAIN.post(() -> {
                if (!cancelled) {
                    onPostExecute(result);
                }
                // FINISHED is set even when delivery was skipped, always on the main thread.
                status = TaskState.FINISHED;
            });
        });
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        // Before execute the future is null, so this returns false, but the flag stays set. A
        // later execute then runs with a null result and never calls onPostExecute.
        return future != null && future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
