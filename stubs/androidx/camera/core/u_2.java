package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stands for CameraX's ProcessingImageReader: a is its lock, k the completer of its close, which
 * is read and set only while a is held.
 */
public final class u_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> k;
}
