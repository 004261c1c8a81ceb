package aa;

import android.content.Context;

/** Stands for Remote Config's ConfigStorageClient: the file b in the app's files of context a. */
public final class g_2 {
    public final Context a;
    public final String b;

    public g_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
