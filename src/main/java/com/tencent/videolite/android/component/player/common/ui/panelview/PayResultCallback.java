/*
 * Receives payment results for the definition panel. A result code of 0 runs buyVipSuccess at once
 * when the player is in the foreground; otherwise a PayResultDelayTask does it 600 ms later. A
 * null result or any other code is ignored.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.qqlive.utils.HandlerUtils;

import app.pay.result.PayResultNotifier;

public class PayResultCallback implements PayResultNotifier.PayResultObserver {
    public final DefinitionPanelView panelView;

    public PayResultCallback(DefinitionPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void result(PayResultBean result) {
        if (result != null && result.getResultCode() == 0) {
            if (panelView.mPlayerContext != null && panelView.mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                // 前台
                panelView.buyVipSuccess();
            } else {
                // 600ms 后切换
                HandlerUtils.postDelayed(new PayResultDelayTask(this), 600);
            }
        }
    }
}
