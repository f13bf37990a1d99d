/*
 * Play sources, each with a numeric code, plus two static checks that group them into live and
 * local.
 */
package com.tencent.videolite.android.component.player.meta;

public enum PlayType {
    ONLINE_LIVE(1),
    ONLINE_VOD(2),
    OFFLINE(3),
    LOCAL_FILE(4),
    EXTERNAL_URL(5),
    DLNA_LIVE(6),
    DLNA_VOD(7),
    LOOP_VOD(8),
    ONLINE_TIMESHIFT(9);

    private int value;

    /**
     * The codes run 1 to 9, one higher than the ordinal.
     */
    PlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static boolean isLiveType(PlayType type) {
        // Live means online live, DLNA live or online timeshift. A null argument returns false
        // because the checks compare references.
        return type == ONLINE_LIVE || type == DLNA_LIVE || type == ONLINE_TIMESHIFT;
    }

    public static boolean isLocalVideo(PlayType type) {
        // Local means a local file or offline content; ONLINE_VOD and the other network sources
        // return false.
        return type == LOCAL_FILE || type == OFFLINE;
    }

}
