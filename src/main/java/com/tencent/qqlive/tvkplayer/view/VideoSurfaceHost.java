package com.tencent.qqlive.tvkplayer.view;

import android.view.Surface;

import com.tencent.thumbplayer.api.surface.TPSurface;

/**
 * <p> Description:  Surface的宿主，VideoView实现此接口管理VideoSurface对象的交互
 * <p>
 */
public interface VideoSurfaceHost {
    /**
     * These are events for the Surface owned by the host. Only onSurfaceChanged carries a size,
     * which is the new width and height of the surface.
     */
    interface SurfaceCallBack
    {
        void onSurfaceCreated(Surface surface);
        void onSurfaceChanged(Surface surface, int width, int height);
        /**
         * In TVKPlayerVideoView, isSurfaceReady already returns false when this is called.
         */
        void onSurfaceDestroy(Surface surface);
    }

    /**
     * 大小确定后会调用此方法设置正确的宽高
     * @param iVideoWidth   视频原始宽
     * @param iVideoHeight  视频原始高
     */
    void setFixedSize(int iVideoWidth, int iVideoHeight);


    /**
     * Surface是否可用
     * @return true可用 false不可用
     */
    boolean isSurfaceReady();

    /**
     * 获取渲染对象Surface
     */
    Surface getRenderObject();

    /**
     * 获取TPSurface渲染对象
     */
    TPSurface getTPSurface();


    /**
     * 增加surface回调
     * @param callBack   surface创建、销毁、改变的回调
     */
    void addSurfaceCallBack(SurfaceCallBack callBack);


    /**
     * 移除surface监听
     * @param callBack   surface创建、销毁、改变的回调
     */
    void removeSurfaceCallBack(SurfaceCallBack callBack);
}
