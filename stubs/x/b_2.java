package x;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stands for CameraX's Camera2CameraControl: the capture request options the app sets, changed
 * only on the camera's executor d.
 */
public final class b_2 {
    public final Executor d;
    public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

    public b_2(Executor executor) {
        this.d = executor;
    }
}
