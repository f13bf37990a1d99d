/*
 * Exposes a lazily created shared instance through SingletonFactory. Its isFreeValid simply
 * returns TrafficToastHelper.isJalmeRex, so the carrier-free state checked by FreeCarrierHelper is
 * that single value.
 */
package com.tencent.videolite.android.component.player.common.mobilecard;

import app.jalmerex.TrafficToastHelper;
import app.eventbus.index.SingletonFactory;

public class MobileCardMgr {
    public static final String TAG = "FreeFlagController";

    public static SingletonFactory<MobileCardMgr> sInstance = new SingletonFactory<MobileCardMgr>() {
        @Override
        public MobileCardMgr create(Object... args) {
            return new MobileCardMgr();
        }
    };

    public static MobileCardMgr getInstance() {
        return sInstance.get();
    }

    public boolean isFreeValid() {
        return TrafficToastHelper.isJalmeRex();
    }

    public MobileCardMgr() {

    }
}
