package app.callbacks;

/**
 * Stands for CameraX's CaptureSession: a is its lock, l its state, g its session config, and
 * l(config) issues the config's repeating capture request, kept here as the request in force.
 */
public final class v0_2 {
    public enum c_2 {
        UNINITIALIZED, OPENING, OPENED, CLOSED, RELEASED
    }

    public final Object a = new Object();
    public c_2 l = c_2.UNINITIALIZED;
    public Object g;
    public Object repeatingConfig;

    public void l(Object config) {
        repeatingConfig = config;
    }
}
