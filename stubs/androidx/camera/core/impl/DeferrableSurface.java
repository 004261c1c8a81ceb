package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stands for CameraX's DeferrableSurface: a is its lock, d the completer of its termination,
 * which is read and set only while a is held.
 */
public class DeferrableSurface {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> d;
}
