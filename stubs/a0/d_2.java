package a0;

import android.content.Context;

/** Stands for CameraX's ContextUtil: a(context) is getApplicationContext. */
public final class d_2 {
    private d_2() {
    }

    public static Context a(Context context) {
        return context.getApplicationContext();
    }
}
