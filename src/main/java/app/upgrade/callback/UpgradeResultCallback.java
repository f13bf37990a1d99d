/*
 * Declares a success callback that takes a result object and a failure callback that takes a
 * Throwable.
 */
package app.upgrade.callback;

public interface UpgradeResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
