package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stands for CameraX's clearCaptureRequestOptions task, run on the camera control's executor:
 * it clears the options and then ends the completer.
 */
public final class k_2 implements Runnable {
    private final x.b_2 control;
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public k_2(x.b_2 control, CallbackToFutureAdapter.Completer<Object> completer) {
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        control.options.clear();
        // Set at once here; CameraX waits until the new request completes.
        completer.set(null);
    }
}
