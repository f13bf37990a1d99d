/*
 * Declares one callback, annotated for the UI thread, that receives an UpgradeStatusProvider when
 * the upgrade state changes.
 */
package app.upgrade.callback;

import androidx.annotation.UiThread;

public interface UpgradeStateListener {
    @UiThread
    void onUpgradeStateChanged(UpgradeStatusProvider upgradeStatusListener);
}
