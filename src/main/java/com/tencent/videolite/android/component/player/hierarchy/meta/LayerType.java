package com.tencent.videolite.android.component.player.hierarchy.meta;

public enum LayerType {
    ROOT,
    PLAYER,
    CONTROLLER,
    AD,
    CARRIER,
    TIPS,
    ERROR,

    OVERLAY_DEFINITION,
    OVERLAY_VIDEO_SELECTION,
    OVERLAY_SHARE_MORE,
    OVERLAY_MULTI_CAMERA_LIST,
    OVERLAY_MORE,
    OVERLAY_SPEED_PLAY;

    /**
     * Both checks depend on declaration order. New main layers belong between ROOT and ERROR, and
     * new overlays between OVERLAY_DEFINITION and OVERLAY_SPEED_PLAY.
     */
    public static boolean isMainLayer(LayerType type) {
        return type.ordinal() >= ROOT.ordinal() && type.ordinal() <= ERROR.ordinal();
    }

    public static boolean isOverlayLayer(LayerType type) {
        return type.ordinal() >= OVERLAY_DEFINITION.ordinal() && type.ordinal() <= OVERLAY_SPEED_PLAY.ordinal();
    }
}
