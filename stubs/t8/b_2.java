package t8;

/**
 * Stands for Crashlytics' deferred analytics proxy: once analytics is there, its events go on to
 * the receiver b (the breadcrumb source).
 */
public final class b_2 {
    public final v8.a_2 b;

    public b_2(v8.a_2 receiver) {
        this.b = receiver;
    }
}
