package com.tencent.videolite.android.gift;

/**
 * How a gift message is shown: sliding in the gift row, or as a full animation.
 */
public enum GiftMsgType {
    SLIDE_GIFT,
    ANIMATED_GIFT
}
