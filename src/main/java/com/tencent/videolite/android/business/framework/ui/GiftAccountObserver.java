package com.tencent.videolite.android.business.framework.ui;

import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.business.framework.model.item.LiveGiftGridItem;

import app.account.AccountManager;

/**
 * One-shot observer: on an account info change while the panel is alive, refreshes the balance and
 * then buys the saved item.
 */
public class GiftAccountObserver implements AccountManager.AccountUserInfoObserver {
    public final GiftLoginCallback giftLoginCallback;

    public GiftAccountObserver(GiftLoginCallback callback) {
        this.giftLoginCallback = callback;
    }

    @Override
    public void onAccountUserInfoChange(AccountUserInfoWrapper userInfo) {
        if (!LiveGiftGridPanelView.isAttached(giftLoginCallback.panelView)) {
            return;
        }

        LiveGiftGridItem item = giftLoginCallback.giftItem;
        // The config is fetched again so purchase checks the logged-in account's balance.
        LiveGiftGridPanelView.requestGiftConfig(giftLoginCallback.panelView, new LiveGiftGridPanelView.GoldCountCallback() {
            @Override
            public void onSuccess() {
                LiveGiftGridPanelView.sendGiftItem(giftLoginCallback.panelView, item);
            }
        });

        // Unregistered once the request has started, not after it completes.
        AccountManager.getInstance().unregisterObserver(this);
    }
}
