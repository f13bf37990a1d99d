/*
 * Login result handler used when a user who is not logged in taps a gift's price. It holds the
 * panel and the tapped gift item. On a successful login it shows the panel's points area, reports
 * that area's exposure, and asks the account data center for user info. The request carries a
 * GiftAccountObserver, which finishes the purchase.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.item.LiveGiftGridItem;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.account.AccountManager;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import login.callback.LoginResultCallback;

public class GiftLoginCallback extends LoginResultCallback {
    public final LiveGiftGridPanelView panelView;
    public final LiveGiftGridItem giftItem;

    public GiftLoginCallback(LiveGiftGridPanelView panelView, final LiveGiftGridItem item) {
        this.panelView = panelView;
        this.giftItem = item;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        // If the activity is gone or the gold info layout was never inflated, the purchase is
        // dropped and no user info is requested.
        if (LiveGiftGridPanelView.isAttached(panelView) && LiveGiftGridPanelView.getGoldInfoLayout(panelView) != null) {
            UIHelper.setViewVisibility(LiveGiftGridPanelView.getGoldInfoLayout(panelView), View.VISIBLE);
            if (LiveGiftGridPanelView.getFactory(panelView) != null) {
                ReportUtils.reportExposure("gifts_credit_center", LiveGiftGridPanelView.getFactory(panelView).createParamsMap());
            }
        } else {
            return;
        }

        GiftAccountObserver accountObserver = new GiftAccountObserver(this);
        AccountManager.getInstance().userInfoDataCenter.requestUserInfo(accountObserver);
    }
}
