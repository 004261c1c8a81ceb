/*
 * A one-method contract, so the menu can call resetFields on whichever screen implements it.
 */
package app.callbacks;

/** A screen whose fields MainActivity's menu can reset. */
public interface FragmentCallback {
    void resetFields();
}
