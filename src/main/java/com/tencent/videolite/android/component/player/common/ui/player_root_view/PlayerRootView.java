/*
 * Sizes a video player view: width is taken from the parent's spec, and height is either kept from
 * the spec or chosen from the listener's screen style, the screen size, multi-window and
 * picture-in-picture state. Each measure pass reports the result to a weakly held listener before
 * passing AT_MOST limits to the superclass. While the view is attached, it registers a
 * picture-in-picture observer that posts a relayout on mode changes, but only when the device
 * check passes. Detaching unregisters the observer.
 */
package com.tencent.videolite.android.component.player.common.ui.player_root_view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.MultiWindowObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.ui.layerview.ControllerGestureView;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.lang.ref.WeakReference;

import app.activity.util.ActivityMonitor;
import app.ui.util.DeviceUtils;

/**
 * 播放器根视图，主要负责播放器的自适应
 */
public class PlayerRootView extends ControllerGestureView {

    public static final String TAG = "PlayerTrace_PlayerRootView";
    // 播放器高宽比
    public static final float PLAYER_ASPECT_RATIO = 9.0f / 16.0f;
    /**
     * When true, measureHeight treats the height spec as EXACTLY, so the parent's height is used
     * whatever its real mode.
     */
    public boolean measureHeightExactly; // 是否设置Height精准高度
    // PictureInPicture变化监听
    public PictureInPictureModeObserver.IOnPictureInPictureListener iOnPictureInPictureListener = null;
    // 回调监听
    public WeakReference<IPlayerViewListener> listenerRef;

    /**
     * Remembered only so onMeasure logs when the size changes, not on every pass.
     */
    public int lastMeasuredWidth;
    public int lastMeasuredHeight;

    public PlayerRootView(Context context) {
        super(context);
    }

    public PlayerRootView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PlayerRootView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取测量宽高
        int width = measureWidth(widthMeasureSpec);
        // Height needs the width spec too, because the aspect-ratio branches derive height from
        // width.
        int height = measureHeight(widthMeasureSpec, heightMeasureSpec);
        if (width != lastMeasuredWidth || height != lastMeasuredHeight) {
            LogTools.logInfo2(TAG, "onMeasure measureWidth = " + width + ",measureHeight = " + height);
        }
        lastMeasuredWidth = width;
        lastMeasuredHeight = height;
        // 回调
        IPlayerViewListener listener = getListener();
        if (listener != null) {
            // The listener is told the size before setMeasuredDimension and the superclass measure
            // run.
            listener.onMeasured(width, height);
        }

        // 设置测量宽高
        setMeasuredDimension(width, height);
        // 继续
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(MeasureSpec.AT_MOST)),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(MeasureSpec.AT_MOST)));
    }

    /**
     * Returns the size part of the spec whatever its mode, so both EXACTLY 1080 and AT_MOST 1080
     * give 1080.
     */
    private int measureWidth(int widthMeasureSpec) {
        // 获取测量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // 获取测量值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 返回测量尺寸
        return widthSize;
    }

    /**
     * Example: with no listener, a width spec of 1080 and an AT_MOST height spec, the result is
     * (int)(1080 × 0.5625) = 607.
     */
    private int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // The forced EXACTLY path returns the spec's height unchanged.
        int heightMode = (measureHeightExactly ? MeasureSpec.EXACTLY : MeasureSpec.getMode(heightMeasureSpec));
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                IPlayerViewListener listener = getListener();
                if (listener == null) {
                    // With the device check and picture-in-picture both true, height is a quarter
                    // of the screen width, e.g. 1080 gives 270, ignoring this view's own width.
                    if (needFixRationInPicMode() && PictureInPictureModeObserver.isInPictureInPictureMode()) {
                        // 小窗模式下按屏幕宽度的1/4计算高度
                        int sw = UIHelper.getScreenWidth();
                        heightSize = (int) (sw * 1f / 4f);
                    } else {
                        // 默认按高宽比计算
                        heightSize = (int) (widthSize * PLAYER_ASPECT_RATIO);
                    }
                    // Without a listener there is no screen style, so the aspect-ratio result is
                    // final.
                    break;
                }
                PlayerScreenStyle screenStyle = listener.getPlayerScreenStyle();
                // PORTRAIT_SW uses the same rules as the no-listener case.
                if (screenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                    if (needFixRationInPicMode() && PictureInPictureModeObserver.isInPictureInPictureMode()) {
                        // 小窗模式下按屏幕宽度的1/4计算高度
                        int sw = UIHelper.getScreenWidth();
                        heightSize = (int) (sw * 1f / 4f);
                    } else {
                        // 默认按高宽比计算
                        heightSize = (int) (widthSize * PLAYER_ASPECT_RATIO);
                    }
                } else if (screenStyle == PlayerScreenStyle.PORTRAIT_LW) {
                    // PORTRAIT_LW fills the screen height. Both heights are reduced by 2, and the
                    // visible frame height is capped at screen height minus 2.
                    Activity lastActivity = ActivityMonitor.getTopActivity();
                    int portraitScreenHeight = UIHelper.getActivityHeight(lastActivity) - 2;
                    int actualHeight = UIHelper.getVisibleFrameHeight(this) - 2;
                    // 不超过屏幕高度
                    if (actualHeight > AppUtils.getScreenHeight() - 2) {
                        actualHeight = AppUtils.getScreenHeight() - 2;
                    }
                    // In picture-in-picture mode, when the listener does not report isPip, the
                    // activity height is used instead of the visible frame.
                    if (PictureInPictureModeObserver.isInPictureInPictureMode() && !listener.isPip()) {
                        LogTools.logInfo2(TAG, "portraitScreenHeight: " + portraitScreenHeight + " actualHeight: " + actualHeight);
                        actualHeight = portraitScreenHeight;
                    }
                    // In picture-in-picture mode the spec's height is the lower bound; otherwise
                    // the activity height is. Example: activity 2000, visible frame 1900, screen
                    // 2200 gives portrait 1998, actual 1898, cap 2198 unused, result max(1898,
                    // 1998) = 1998.
                    if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
                        heightSize = Math.max(actualHeight, heightSize);
                    } else {
                        heightSize = Math.max(actualHeight, portraitScreenHeight);
                    }
                    if (portraitScreenHeight != actualHeight) {
                        LogTools.logInfo2(TAG, "measureHeight: updateMaxHeight portraitScreenHeight = " + portraitScreenHeight + ",actualHeight = " + actualHeight);
                    }
                } else if (screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                    // LANDSCAPE_LW is at least the context's screen height, even if the parent
                    // offered less.
                    int screenHeight = UIHelper.getContextScreenHeight(getContext());
                    // 设置最小高度screenHeight
                    heightSize = Math.max(screenHeight, heightSize);
                    // 分屏或小窗时，高取可见区域高度
                    Activity activity = ActivityMonitor.getTopActivity();
                    // In multi-window mode or when isPip is true, the visible frame height
                    // replaces the screen-height minimum, so the player can end up smaller than
                    // the screen.
                    if ((activity != null && MultiWindowObserver.isInMultiWindowMode(activity)) || listener.isPip()) {
                        Rect rect = new Rect();
                        getWindowVisibleDisplayFrame(rect);
                        heightSize = rect.height();
                        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "", "actualHeight:" + heightSize + " screentHeight：" + screenHeight);
                    }
                } else {
                    // Any other screen style measures to zero height.
                    heightSize = 0;
                }
                break;
            default:
                // Any mode other than the three handled ones also gives zero.
                heightSize = 0;
                break;
        }
        return heightSize;
    }

    /**
     * Returns the window's visible frame height when the top activity is in multi-window mode;
     * otherwise it returns the given height unchanged.
     */
    public int getLargeScreenMeasureHeight(int heightSize){
        Activity activity = ActivityMonitor.getTopActivity();
        if (MultiWindowObserver.isInMultiWindowMode(activity)) {
            Rect rect = new Rect();
            getWindowVisibleDisplayFrame(rect);
            heightSize = rect.height();
        }
        return heightSize;
    }

    @Override
    public void onAttachedToWindow() {
        // Registration is paired with unregistration in onDetachedFromWindow, so the observer does
        // not keep notifying a detached view.
        super.onAttachedToWindow();
        // 注册PicMode
        registerPictureModeChangedListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 取消注册PicMode
        unregisterPictureModeChangedListener();
    }

    /**
     * The listener is held weakly, so the view does not keep it alive. Once it is collected,
     * getListener returns null and measuring falls back to the aspect ratio. Passing null clears
     * it.
     */
    public void setListener(IPlayerViewListener listener) {
        listenerRef = listener != null ? new WeakReference<>(listener) : null;
    }

    private IPlayerViewListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    /**
     * Does not request a layout, so the flag only takes effect on the next measure pass.
     */
    public void setMeasureHeightExactly(boolean measureHeightExactly) {
        this.measureHeightExactly = measureHeightExactly;
    }

    /**
     * The top activity is read before the superclass handles the change. Nothing is done when
     * there is no top activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 是否横屏
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // 获取当前Activity
        Activity activity = ActivityMonitor.getTopActivity();
        // 继续
        super.onConfigurationChanged(newConfig);
        if (activity == null) {
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "", "playerView onConfigurationChanged isLand=" + isLandscape + " hash = " + this.hashCode());
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "", "isInMultiWindowMode= " + MultiWindowObserver.isInMultiWindowMode(activity) + " getScreenWidth=" + AppUtils.getScreenWidth() + " getScreenHeight=" + AppUtils.getScreenHeight());
        // In multi-window mode with a screen narrower than it is tall, the width is reset to
        // MATCH_PARENT and the layout params are reapplied.
        if (MultiWindowObserver.isInMultiWindowMode(activity) && AppUtils.getScreenWidth() < AppUtils.getScreenHeight()) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * 兼容小窗的播放器，变小后没有刷新比例
     */
    private boolean needFixRationInPicMode() {
        // True only on Oreo or later and when the device model equals the given string. It gates
        // both the quarter-width height and creation of the picture-in-picture observer.
        return AndroidUtils.hasOreo() && "MP1718".equals(DeviceUtils.getModel());
    }

    // 注册PicMode变化监听
    private void registerPictureModeChangedListener() {
        // Creates the observer lazily first. When the device check fails, it stays null and
        // nothing is registered.
        initPictureModeChangedListener();
        if (iOnPictureInPictureListener != null) {
            PictureInPictureModeObserver.register(iOnPictureInPictureListener);
        }
    }

    // 取消PicMode变化监听
    private void unregisterPictureModeChangedListener() {
        // The null check matches register, which may have skipped registration.
        if (iOnPictureInPictureListener != null) {
            PictureInPictureModeObserver.unRegister(iOnPictureInPictureListener);
        }
    }

    // 初始化PicMode
    private void initPictureModeChangedListener() {
        // Created at most once and then reused, so the same instance is registered and
        // unregistered across repeated attach and detach.
        if (iOnPictureInPictureListener == null && needFixRationInPicMode()) {
            iOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
                @Override
                public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                    LogTools.logVerbose2(TAG, "onPictureInPictureModeChanged isInPictureInPictureMode:" + isInPictureInPictureMode);
                    // 刷新测量宽高
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted through the handler rather than called inline. The new layout
                            // re-runs measureHeight, which then reads the updated
                            // picture-in-picture state.
                            requestLayout();
                        }
                    });
                }

                // Not needed for sizing, so it does nothing.
                @Override
                public void pausePipPlay() {

                }

                // Not needed for sizing, so it does nothing.
                @Override
                public void onUserLeaveHint(Activity activity) {

                }
            };
        }
    }

    /**
     * 播放器控制器监听
     */
    public interface IPlayerViewListener {

        /**
         * 播放器测量后回调
         *
         * @param measureWidth  测量宽度
         * @param measureHeight 测量高度
         */
        void onMeasured(int measureWidth, int measureHeight);

        /**
         * 是否小窗口播放
         */
        boolean isPip();

        /**
         * 获取播放器样式
         */
        PlayerScreenStyle getPlayerScreenStyle();

    }
}
