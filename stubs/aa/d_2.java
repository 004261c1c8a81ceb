package aa;

import com.google.android.gms.tasks.Task;

/**
 * Stands for Remote Config's ConfigCacheClient: c is the cached task holding the config
 * container in memory, b the storage client of the file behind it.
 */
public final class d_2 {
    public Task c;
    public final aa.g_2 b;

    public d_2(aa.g_2 storageClient) {
        this.b = storageClient;
    }
}
