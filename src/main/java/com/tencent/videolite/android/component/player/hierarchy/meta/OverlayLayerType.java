/*
 * Lists two overlay kinds: definition and video selection.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

public enum OverlayLayerType {
    DEFINITION,
    VIDEO_SELECTION,
}
