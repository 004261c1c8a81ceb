package y;

/** Stands for CameraX's CameraX instance, which the camera provider hands on to its users. */
public final class p_2 {
}
