package androidx.camera.core.impl;

import n0.b_2;

/**
 * Stands for CameraX's DeferrableSurface: a is its lock, d the completer of its termination,
 * which is read and set only while a is held.
 */
public class DeferrableSurface {
    public final Object a = new Object();
    public b_2.a_2 d;
}
