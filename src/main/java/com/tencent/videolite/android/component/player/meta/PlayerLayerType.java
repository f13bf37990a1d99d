package com.tencent.videolite.android.component.player.meta;

/**
 * 渲染机制
 */
public enum PlayerLayerType {
    /**
     * 渲染图层为SurfaceView
     */
    SURFACE_VIEW,
    /**
     * 渲染图层为TextureView
     */
    TEXTURE_VIEW
}
