package com.tencent.videolite.android.gift;

import com.tencent.videolite.android.gift.event.CloseGlobalGiftSwitchEvent;
import com.tencent.videolite.android.gift.event.OpenGlobalGiftSwitchEvent;

import org.greenrobot.eventbus.EventBus;

import app.obmetec.typed.KvBoolean;

/**
 * The user's global switch for live gift effects, kept across launches (on by default). Each
 * change is told to the live rooms through an Open/CloseGlobalGiftSwitchEvent.
 */
public class GiftGlobalSwitchHelper {

    private static final KvBoolean giftGlobalSwitch = new KvBoolean("kv_gift_global_switch", Boolean.TRUE);

    public static boolean isGiftGlobalSwitchOn() {
        return giftGlobalSwitch.readBoolean();
    }

    public static void setGiftGlobalSwitchOn(boolean on) {
        giftGlobalSwitch.writeBoolean(on);
        EventBus.getDefault().post(on ? new OpenGlobalGiftSwitchEvent() : new CloseGlobalGiftSwitchEvent());
    }
}
