/*
 * Maps the integer pay-type codes 4 to 8 to named constants and back; getValue gives the code and
 * convert goes the other way.
 */
package com.tencent.videolite.android.component.player.longvideo_player.meta;

import com.tencent.videolite.android.component.player.log.PlayerLogger;

public enum VideoPayType {
    Unknown(0),
    UserTicket_And_SinglePay(4),
    VipFree_And_SinglePay(5),
    VipFree(6),
    SinglePayOnly(7),
    PayType_FreeForAll(8);
    private int mValue = 0;

    VideoPayType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Checks the known codes one at a time. Any other value, including 0, which is Unknown's own
     * code, is logged as an error and returns Unknown. Example: convert(6) returns VipFree, while
     * convert(3) logs and returns Unknown.
     */
    public static VideoPayType convert(int value) {
        if (value == UserTicket_And_SinglePay.getValue()) {
            return UserTicket_And_SinglePay;
        }
        if (value == VipFree_And_SinglePay.getValue()) {
            return VipFree_And_SinglePay;
        }
        if (value == VipFree.getValue()) {
            return VipFree;
        }
        if (value == SinglePayOnly.getValue()) {
            return SinglePayOnly;
        }
        if (value == PayType_FreeForAll.getValue()) {
            return PayType_FreeForAll;
        }
        PlayerLogger.error("PlayerTrace_PayEvent_PayType", "", "convert pay type error : " + value);
        return Unknown;
    }
}
