package com.tencent.videolite.android.gift.event;

import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftMsgItem;
import com.tencent.videolite.android.gift.GiftMsgType;

/**
 * Posted when a gift message has finished showing for the player whose host fragment hash code is
 * uniqueId.
 */
public class GiftMsgEndEvent {
    public int uniqueId;
    public LiveGiftMsgItem giftMsg;
    public GiftMsgType msgType;

    public GiftMsgEndEvent(int uniqueId, LiveGiftMsgItem giftMsg, GiftMsgType msgType) {
        this.uniqueId = uniqueId;
        this.giftMsg = giftMsg;
        this.msgType = msgType;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public LiveGiftMsgItem getLiveGiftMsgItem() {
        return giftMsg;
    }

    public GiftMsgType getMsgType() {
        return msgType;
    }
}
