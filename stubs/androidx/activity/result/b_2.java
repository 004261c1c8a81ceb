package androidx.activity.result;

/**
 * Stands for the activity library's result callback under the short name the code implements:
 * d(result) is the callback's onActivityResult, so an implementation can be registered for a
 * result like any ActivityResultCallback.
 */
public interface b_2<O> extends ActivityResultCallback<O> {
    void d(O result);

    @Override
    default void onActivityResult(O result) {
        d(result);
    }
}
