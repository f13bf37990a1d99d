/*
 * Marker subtype of Layer; it adds no methods of its own.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

public interface OverlayLayer extends Layer {
}
