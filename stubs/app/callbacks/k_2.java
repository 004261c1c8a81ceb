package app.callbacks;

import n0.b_2;

/**
 * Stands for CameraX's clearCaptureRequestOptions task, run on the camera control's executor:
 * it clears the options and then ends the completer.
 */
public final class k_2 implements Runnable {
    private final x.b_2 control;
    private final b_2.a_2 completer;

    public k_2(x.b_2 control, b_2.a_2 completer) {
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        control.options.clear();
        completer.a(null);
    }
}
