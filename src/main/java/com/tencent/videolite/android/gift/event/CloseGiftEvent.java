package com.tencent.videolite.android.gift.event;

/**
 * Posted when the gift view of the player whose host fragment hash code is uniqueId is closed.
 */
public class CloseGiftEvent {
    public int uniqueId;

    public CloseGiftEvent(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getUniqueId() {
        return uniqueId;
    }
}
