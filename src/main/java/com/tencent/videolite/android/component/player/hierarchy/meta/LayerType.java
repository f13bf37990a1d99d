/*
 * Names every player layer, with the main layers first and the overlay layers after them; the two
 * range checks below depend on that order.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

public enum LayerType {
    ROOT,
    PLAYER,
    CONTROLLER,
    AD,
    CARRIER,
    TIPS,
    VIP,
    DLNA,
    PIP,
    CHANGE_CAMERA,
    CUT_VIDEO,
    CUT_IMAGE,
    SKIP_VIDEO,
    TV_PROGRAM,
    TV_DLNA_CHANNEL,
    GIFT,
    ERROR,

    OVERLAY_DEFINITION,
    OVERLAY_VIDEO_SELECTION,
    OVERLAY_SHARE_MORE,
    OVERLAY_MULTI_CAMERA_LIST,
    OVERLAY_MORE,
    OVERLAY_DEFINITION_INTRODUCE,
    OVERLAY_LOGIN,
    OVERLAY_JOIN_LOTTERY,
    OVERLAY_MUL_TAB,
    OVERLAY_H5,
    OVERLAY_HIGHLIGHT,
    OVERLAY_DATA_STATISTICS,
    OVERLAY_MATCH_DATA_PLAY,
    OVERLAY_MATCH_SCHEDULE_PLAY,
    OVERLAY_SPEED_PLAY;

    /**
     * Accepts ordinals 0 (ROOT) to 16 (ERROR). A constant inserted anywhere between them counts as
     * a main layer.
     */
    public static boolean isMainLayer(LayerType type) {
        return type.ordinal() >= ROOT.ordinal() && type.ordinal() <= ERROR.ordinal();
    }

    /**
     * Accepts ordinals 17 to 31. ERROR comes right before OVERLAY_DEFINITION and
     * OVERLAY_SPEED_PLAY is last, so each constant passes exactly one of the two checks.
     */
    public static boolean isOverlayLayer(LayerType type) {
        return type.ordinal() >= OVERLAY_DEFINITION.ordinal() && type.ordinal() <= OVERLAY_SPEED_PLAY.ordinal();
    }
}
