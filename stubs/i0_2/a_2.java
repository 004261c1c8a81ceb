package i0_2;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Stands for a CameraX camera2 session callback: j(session, retries, flag) is called on the
 * capture session's behalf when its repeating request is to be issued again.
 */
public interface a_2 {
    void j(CameraCaptureSession session, int retryCount, boolean flag);
}
