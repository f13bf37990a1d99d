/*
 * Resumes a gift purchase that was interrupted by login. Once the requested user info arrives, it
 * reloads the panel's gift config in callback mode. When that reload succeeds, it buys the gift
 * the user first tapped through the panel's purchase path. The panel and gift come from the
 * GiftLoginCallback that created this observer. Nothing happens if the panel's activity is gone.
 */
package com.tencent.videolite.android.business.framework.ui;

import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.business.framework.model.item.LiveGiftGridItem;

import com.tencent.videolite.android.account.data.AccountUserInfoDataCenter;

public class GiftAccountObserver implements AccountUserInfoDataCenter.AccountUserInfoListener {
    public final GiftLoginCallback giftLoginCallback;

    public GiftAccountObserver(GiftLoginCallback callback) {
        this.giftLoginCallback = callback;
    }

    @Override
    public void onAccountUserInfo(AccountUserInfoWrapper userInfo) {
        if (!LiveGiftGridPanelView.isAttached(giftLoginCallback.panelView)) {
            return;
        }

        LiveGiftGridItem item = giftLoginCallback.giftItem;
        LiveGiftGridPanelView.requestGiftConfig(giftLoginCallback.panelView, new LiveGiftGridPanelView.GoldCountCallback() {
            @Override
            public void onSuccess() {
                LiveGiftGridPanelView.sendGiftItem(giftLoginCallback.panelView, item);
            }
        });
    }
}
