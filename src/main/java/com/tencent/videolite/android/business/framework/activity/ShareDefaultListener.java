/*
 * Share-sheet callback used when the page supplied no share message: it runs the presenter's
 * normal click handling and, for item type 9, also reloads the activity's web view.
 */
package com.tencent.videolite.android.business.framework.activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.share.dialog.ShareDialogPresenter;

public class ShareDefaultListener extends ShareDialogPresenter {
    public final ShareClickListener shareClickListener;

    @Override
    public void onShareClick(SimpleShareItemType itemType, int index, int total) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2205, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, itemType, Integer.valueOf(index), Integer.valueOf(total)});
            return;
        }
        // super runs first, so the base presenter's handling happens before any reload.
        super.onShareClick(itemType, index, total);
        if (itemType.mItemType == 9) {
            // Calls H5BaseView.reload directly, not H5BaseActivity.reload, so interceptH5Load is
            // not consulted.
            this.shareClickListener.activity.h5View.reload();
            LogTools.logVerbose2("H5BaseActivity", "h5View.reload() ");
        }
    }

    public ShareDefaultListener(ShareClickListener listener) {
        // Assigned before the redirector check, so the field is set even when construction is
        // redirected.
        this.shareClickListener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2205, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
        }
    }
}
