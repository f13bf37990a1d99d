/*
 * Handles taps on the snapshot header's follow button. It reports the click, stops with a toast
 * when the network is down, and sends the follow request when the user is logged in. Otherwise it
 * opens a login dialog whose callback defers the follow to the header view's next bind.
 */
package com.tencent.videolite.android.business.snapshot;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.follow.FollowStateBean;

import app.ai.digest.markdown.ItemParamFilter;
import app.ai.digest.markdown.PageReporter2;
import app.dialog.SafeClickListener;
import app.follow.CacheHolder;
import app.net.util.NetworkUtil;

public class FollowClickListener extends SafeClickListener {

    public final SnapshotPicTxtDetailHeadView headView;

    public FollowClickListener(SnapshotPicTxtDetailHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The click is reported before the network check, so a tap while offline is still counted.
        PageReporter2.reportClickWithUdf("follow", "page_snapshot", headView.reportParams, ItemParamFilter.filterItemParams(headView.reportParams));
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(headView.getContext(), "当前网络不可用");
            return;
        }

        if (LoginServer.getInstance().isLoggedIn()) {
            // The button stays disabled until the header's follow observer gets a success or
            // failure for this author, which blocks repeat requests.
            headView.attentionLayout.setEnabled(false);
            CacheHolder.getCache()
                       .requestFollow(new FollowStateBean(headView.followActorItem.followInfo.dataKey, headView.followActorItem.followInfo.state, false), headView.followActorItem.followInfo.userType);
        } else {
            LoginServer.getInstance().login(headView.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new FollowLoginCallback(this));
        }
    }
}
