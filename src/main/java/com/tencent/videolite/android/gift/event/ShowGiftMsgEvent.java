package com.tencent.videolite.android.gift.event;

import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftMsgItem;
import com.tencent.videolite.android.gift.GiftMsgType;

/**
 * A gift message to show, for the player whose host fragment hash code is uniqueId, either as a
 * sliding or an animated gift.
 */
public class ShowGiftMsgEvent {
    public int uniqueId;
    public GiftMsgType msgType;
    public LiveGiftMsgItem giftMsg;

    public ShowGiftMsgEvent(int uniqueId, GiftMsgType msgType, LiveGiftMsgItem giftMsg) {
        this.uniqueId = uniqueId;
        this.msgType = msgType;
        this.giftMsg = giftMsg;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public GiftMsgType getMsgType() {
        return msgType;
    }

    public LiveGiftMsgItem getLiveGiftMsgItem() {
        return giftMsg;
    }
}
