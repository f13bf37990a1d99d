/*
 * Share-dialog presenter used when the page set no share data. It keeps the base click handling
 * and also reloads the activity's web view when item type 9 is tapped.
 */
package com.tencent.videolite.android.ui;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.share.dialog.ShareDialogPresenter;

public class EmptyShareResultListener extends ShareDialogPresenter {
    public final ShareClickListener shareClickListener;

    public EmptyShareResultListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onShareClick(SimpleShareItemType shareItemType, int position, int channel) {
        // The base handling runs first, so the reload comes after the presenter's own processing
        // of the click.
        super.onShareClick(shareItemType, position, channel);
        if (shareItemType.mItemType == 9) {
            shareClickListener.activity.h5View.reload();
            LogTools.logVerbose2(KingOpenActivity.TAG, "h5View.reload() ");
        }
    }
}
