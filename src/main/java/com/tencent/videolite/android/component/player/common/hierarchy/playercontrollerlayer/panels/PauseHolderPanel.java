/*
 * Shows a still of the last video frame over the player while it is paused. The panel listens on
 * the player event bus for state updates. A pausing state triggers a frame grab only with a
 * SurfaceView layer type and a non-HDR definition. Completion and error states grab a frame only
 * in picture-in-picture, and casting or any other state hides the panel. getLastFrameBitmap reads
 * the frame from a TextureView at once, or from a SurfaceView later through PixelCopy, and hands
 * it to updateBgView, which shows the panel and sets the image and scale type.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 暂停时显示最后一帧的holder
 */
public class PauseHolderPanel extends BasePanel {

    public static final String TAG = "PauseHolderPanel";

    public SimpleDraweeView holderView;

    public PauseHolderPanel(PlayerContext playerContext, int panelId, Layer parentLayer) {
        super(playerContext, panelId, parentLayer);
        // Registration lets the @Subscribe handler below receive events; release unregisters, so
        // the bus stops calling this panel afterwards.
        getEventBus().register(this);
        // holderView is looked up once here and used below without null checks, so the panel
        // layout must hold a view with this id.
        holderView = mPanelView.findViewById(R.id.holder_view);
    }

    @Override
    public void show() {
        super.show();
        if (mPanelView != null) {
            AppUIUtils.setVisibility(mPanelView, true);
        }
    }

    /**
     * 这个方法隐藏的是封面layer，而不是只是隐藏holder。
     */
    @Override
    public void hide() {
        super.hide();
        if (mPanelView != null) {
            AppUIUtils.setVisibility(mPanelView, false);
        }
        UIHelper.setViewVisibility(holderView, View.GONE);
        // Resetting to a transparent colour means a later show() before a new bitmap arrives
        // displays no stale frame.
        holderView.setImageResource(R.color.transparent);
    }

    @Subscribe
    public void onUpdatePlayerStatusEvent(final UpdatePlayerStateEvent event) {

        // Casting is checked before any state, so no frame is grabbed while playback is cast.
        if (mPlayerContext.isCasting()) {
            hide();
            return;
        }

        if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            //处于pip时播放结束，更新holderPanel
            if (PipControllerUtils.isInPip(mPlayerContext)) {
                updateHolderView();
            }
            // Returning without hide() leaves the panel as it was when playback completes outside
            // picture-in-picture.
            return;
        } else if (PlayerState.isErrorState(event.getPlayerState())) {
            //处于pip时播放错误，更新holderPanel
            if (PipControllerUtils.isInPip(mPlayerContext)) {
                updateHolderView();
            }
            return;
        } else if (PlayerState.isPausingState(event.getPlayerState()) && isSurfaceViewLayerType() && !interceptGetLastFrameBitmap()) {
            updateHolderView();
        }else {
            hide();
        }

    }

    /**
     * 更新holder
     */
    private void updateHolderView() {
        // The callback may run at once or later on the view's handler; a null bitmap is ignored,
        // so a failed grab leaves the holder unchanged.
        getLastFrameBitmap((bitmap) -> {
            if (bitmap != null) {
                updateBgView(bitmap);
            }
        });
    }

    /**
     * holder拦截抓取截图的动作（HDR清晰度时拦截）
     *
     * @return true  holder拦截抓取截图
     * false holder不拦截抓取截图
     */
    private boolean interceptGetLastFrameBitmap() {
        // A missing player context counts as intercepted, so no grab is attempted.
        if (mPlayerContext == null) {
            return true;
        }

        // True only when a current definition exists and is one of the three HDR variants; a null
        // definition means no interception.
        return mPlayerContext.getCurrentDefinition() != null && (
                mPlayerContext.getCurrentDefinition().isHDR()
                        || mPlayerContext.getCurrentDefinition().isHDRFakeAudioVivid()
                        || mPlayerContext.getCurrentDefinition().isHDRAudioVivid());
    }

    /**
     * 是否使用surfaceview
     */
    private boolean isSurfaceViewLayerType() {
        return mPlayerContext != null && mPlayerContext.getPlayerInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerLayerType() == PlayerLayerType.SURFACE_VIEW;
    }

    private void updateBgView(Bitmap bitmap) {
        // The panel is made visible first so the frame appears as soon as the image is set.
        show();
        holderView.setImageBitmap(bitmap);
        setScaleType();
        UIHelper.setViewVisibility(holderView, View.VISIBLE);
        LogTools.logInfo2(TAG, "updateBgView");
    }

    private void setScaleType() {
        // The original-fullscreen scale maps to CENTER_CROP so the still fills the view like the
        // video; every other scale type uses FIT_CENTER.
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo().getScaleType() == VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN) {
            holderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    private void getLastFrameBitmap(final BitMapListener bitMapListener) {
        try {
            if (mPlayerContext != null && mPlayerContext.getVideoView() != null && mPlayerContext.getVideoView().getRealVideoView() != null) {
                final View surfaceView = mPlayerContext.getVideoView().getRealVideoView().getCurrentDisplayView();
                if (surfaceView instanceof TextureView) {
                    final Bitmap bitmap = ((TextureView) surfaceView).getBitmap();
                    if (bitmap != null && bitMapListener != null) {
                        // The listener gets Bitmap.createBitmap of the TextureView's bitmap, and
                        // only when one was returned.
                        bitMapListener.getBitmap(Bitmap.createBitmap(bitmap));
                    }
                } else if (surfaceView instanceof SurfaceView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The target is sized to the view's current width and height; a zero size
                    // makes createBitmap throw, which the catch below logs.
                    final Bitmap plotBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
                    // The copy runs asynchronously and reports on the view's handler; only
                    // PixelCopy.SUCCESS delivers the bitmap.
                    PixelCopy.request((SurfaceView) surfaceView, plotBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            if (copyResult == PixelCopy.SUCCESS) {
                                if (bitMapListener != null) {
                                    bitMapListener.getBitmap(plotBitmap);
                                }
                            }
                        }
                    }, surfaceView.getHandler());
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the listener is not called.
            LogTools.logError(TAG, e.toString());
        }
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
        holderView.setImageResource(R.color.transparent);
    }

    @Override
    public void reset() {
        super.reset();
        holderView.setImageResource(R.color.transparent);
    }


    /**
     * Receives the grabbed frame, either synchronously for a TextureView or later for a
     * SurfaceView copy.
     */
    public interface BitMapListener {
        void getBitmap(Bitmap bitmap);
    }

}
