/*
 * Share dialog presenter used when the page supplied no share message. A click first runs the base
 * presenter's handling and then, when the chosen item's mItemType is 9, reloads the feedback
 * activity's h5View.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.share.dialog.ShareDialogPresenter;

public class ShareDefaultListener extends ShareDialogPresenter {

    public final MoreShareClickListener moreShareClickListener;

    public ShareDefaultListener(MoreShareClickListener shareActionListener) {
        // super runs before the redirector check, so the base presenter is set up even when a
        // redirector takes over.
        super();
        this.moreShareClickListener = shareActionListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15377, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, shareActionListener);
        }
    }

    @Override
    public void onShareClick(SimpleShareItemType item, int index, int shareType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15377, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, item, index, shareType);
            return;
        }
        super.onShareClick(item, index, shareType);
        // The activity is reached through the click listener that created this presenter. For any
        // other item type only the base handling runs.
        if (item.mItemType == 9) {
            this.moreShareClickListener.feedBackActivity.h5View.reload();
            LogTools.logVerbose2(FeedBackActivity.TAG, "h5View.reload() ");
        }
    }
}
