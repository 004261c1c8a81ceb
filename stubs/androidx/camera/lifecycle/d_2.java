package androidx.camera.lifecycle;

import android.content.Context;

/**
 * Stands for CameraX's ProcessCameraProvider: g is the one instance shared by the process, e the
 * CameraX it hands out, f the application context it runs in.
 */
public final class d_2 {
    public static final d_2 g = new d_2();

    public y.p_2 e;
    public Context f;

    private d_2() {
    }
}
