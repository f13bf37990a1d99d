/*
 * Shows the welfare entry dialog with the chosen entry's picture and action, unless the activity
 * is finishing by the time the task runs.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigItem;

public class HomeActivity$35$1 implements Runnable {
    public final HomeActivity$35 this$1;
    /**
     * Captured by HomeActivity$35.onSuccess: the chosen config item, whose activityPicture is
     * shown, and the action built from its actionUrl.
     */
    public final GetActivityEntranceConfigItem val$entranceConfigItem;
    public final Action val$welfareEntryAction;

    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16047, (short) 2);
        if (iPatchRedirector == null) {
            if (!this.this$1.homeActivity.isFinishing()) {
                this.this$1.homeActivity.showWelfareEntryDialog(this.val$entranceConfigItem.activityPicture, this.val$welfareEntryAction);
            }
        } else {
            iPatchRedirector.redirect((short) 2, this);
        }
    }

    /**
     * Both captured values are stored before the redirector lookup, so redirect receives them.
     */
    public HomeActivity$35$1(HomeActivity$35 this$1, GetActivityEntranceConfigItem entranceConfigItem, Action welfareEntryAction) {
        this.this$1 = this$1;
        this.val$entranceConfigItem = entranceConfigItem;
        this.val$welfareEntryAction = welfareEntryAction;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16047, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.this$1, this.val$entranceConfigItem, this.val$welfareEntryAction);
        }
    }
}
