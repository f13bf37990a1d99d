/*
 * Registers an observer on the shared SwitchNotifier that, on each publish-result change, posts a
 * task showing the credit tip popup with that success flag.
 */
package com.tencent.videolite.android.business.circlepage.ui.util;

import com.tencent.qqlive.utils.HandlerUtils;

import app.activity.SwitchNotifier;
import app.circle.popup.CreditTipPopup;

public class CirclePublishResultHelper {
    /**
     * Each call registers a new observer instance, so it should run once.
     */
    public static void registerListener() {
        SwitchNotifier.getInstance().addObserver(new SwitchNotifier.ValueObserver() {
            @Override
            public void onStateChanged(boolean publishSuccess) {
                // Showing the tip is deferred to a posted task rather than run inside the
                // notifier's callback.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        CreditTipPopup.getInstance().showTip(publishSuccess);
                    }
                });
            }
        });
    }
}
