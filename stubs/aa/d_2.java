package aa;

import g7.g_2;

/**
 * Stands for Remote Config's ConfigCacheClient: c is the cached task holding the config
 * container in memory, b the storage client of the file behind it.
 */
public final class d_2 {
    public g_2 c;
    public final aa.g_2 b;

    public d_2(aa.g_2 storageClient) {
        this.b = storageClient;
    }
}
