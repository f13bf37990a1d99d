/*
 * Measures the player root view with its own size rules. The width is always the parent spec's
 * size. The height comes from the spec mode, the listener's screen style, multi-window state and,
 * on one device model, picture-in-picture state. Before measuring children, onMeasure reports the
 * result to the listener, which is held weakly so the panel's lifetime does not depend on the
 * view. A picture-in-picture listener that requests a relayout is registered on attach and removed
 * on detach. A configuration change in a portrait-shaped multi-window forces the width to
 * MATCH_PARENT.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget;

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
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.lang.ref.WeakReference;

import app.activity.util.ActivityMonitor;
import app.ui.util.DeviceUtils;

public class SmoothPlayerRootView extends SmoothControllerGestureView {

    public static final String TAG = "PlayerTrace_SmoothPlayerRootView";
    //16:9
    public static final float PLAYER_ASPECT_RATIO  = 0.5625f;
    /**
     * Stays null except on devices where needFixRationInPicMode() is true.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener
                       iOnPictureInPictureListener = null;
    /**
     * When true, the parent's height mode is ignored and the spec size is used as is.
     */
    public boolean    isHeightMeasureExactly;
    /**
     * A weak reference, so getListener() may return null once the listener is collected, and
     * callers must handle that.
     */
    public WeakReference<PlayerRootView.IPlayerViewListener> listenerRef;


    private PlayerRootView.IPlayerViewListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    private void initPictureModeChangedListener() {
        // The null check stops a new listener being created on re-attach, so the instance that is
        // unregistered on detach is the same one that was registered.
        if (iOnPictureInPictureListener == null && needFixRationInPicMode()) {
            iOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
                @Override
                public void onPipModeChanged(boolean isInPipMode, Activity activity) {
                    LogTools.logVerbose2(TAG, "onPictureInPictureModeChanged isInPictureInPictureMode:" + isInPipMode);
                    // The relayout is posted through HandlerUtils rather than run inside the
                    // observer callback, so measureHeight then reads the new picture-in-picture
                    // state.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            requestLayout();
                        }
                    });
                }

                @Override
                public void pausePipPlay() {

                }

                @Override
                public void onUserLeaveHint(Activity activity) {

                }
            };
        }
    }

    /**
     * With an EXACTLY mode (given or forced), the result is the spec size. With AT_MOST or
     * UNSPECIFIED, the height is computed from the listener's screen style. Any other mode gives
     * 0.
     */
    private int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);

        int modeHeight;
        if (isHeightMeasureExactly) {
            modeHeight = MeasureSpec.EXACTLY;
        } else {
            modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (modeHeight != MeasureSpec.AT_MOST && modeHeight != MeasureSpec.UNSPECIFIED) {
            if (modeHeight != MeasureSpec.EXACTLY) {
                return 0;
            }
        } else {
            PlayerRootView.IPlayerViewListener listener = getListener();
            // With no listener, the height is 16:9 of the width. On the fixed device in
            // picture-in-picture, it is a quarter of the screen width instead. For example, a 1080
            // screen gives 270.
            if (null == listener) {
                return needFixRationInPicMode() && PictureInPictureModeObserver.isInPictureInPictureMode()
                        ? (int) (UIHelper.getScreenWidth() * 0.25f)
                        : (int) (widthSize * PLAYER_ASPECT_RATIO);
            } else {
                PlayerScreenStyle screenStyle = listener.getPlayerScreenStyle();
                if (screenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                    return needFixRationInPicMode() && PictureInPictureModeObserver.isInPictureInPictureMode()
                            ? (int) (UIHelper.getScreenWidth() * 0.25f)
                            : (int) (widthSize * PLAYER_ASPECT_RATIO);
                } else if (screenStyle == PlayerScreenStyle.PORTRAIT_LW) {
                    int screentHeight = UIHelper.getDefaultScreenHeight();
                    heightSize = Math.max(screentHeight, heightSize);
                    Activity activity = ActivityMonitor.getTopActivity();
                    if (activity != null && MultiWindowObserver.isInMultiWindowMode(activity)) {
                        Rect rect = new Rect();
                        this.getWindowVisibleDisplayFrame(rect);
                        heightSize = rect.height();
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "",
                                "actualHeight:" + heightSize + " screentHeight：" + screentHeight);
                    }
                    return heightSize;
                } else if (screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                    // The same rule as portrait, but the floor is the screen's shorter side.
                    int screenSide = UIHelper.getScreenMinSide(this.getContext());
                    heightSize = Math.max(screenSide, heightSize);
                    Activity activity = ActivityMonitor.getTopActivity();
                    if (activity != null && MultiWindowObserver.isInMultiWindowMode(activity)) {
                        Rect rect = new Rect();
                        this.getWindowVisibleDisplayFrame(rect);
                        heightSize = rect.height();
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "",
                                "actualHeight:" + heightSize + " screentHeight：" + screenSide);
                    }
                    return heightSize;
                } else {
                    // Screen styles not handled above measure to a height of 0.
                    return 0;
                }
            }
        }
        return heightSize;
    }

    /**
     * Returns the spec size whatever the mode, so an UNSPECIFIED spec of size 0 yields width 0.
     */
    private int measureWidth(int widthMeasureSpec) {
        MeasureSpec.getMode(widthMeasureSpec);
        return MeasureSpec.getSize(widthMeasureSpec);
    }

    private boolean needFixRationInPicMode() {
        // The fix applies only on Android 8.0 or later and when the device model string matches
        // exactly.
        return AndroidUtils.hasOreo() && "MP1718".equals(DeviceUtils.getModel());
    }

    private void registerPictureModeChangedListener() {
        initPictureModeChangedListener();
        if (iOnPictureInPictureListener != null) {
            PictureInPictureModeObserver.register(iOnPictureInPictureListener);
        }
    }

    private void unregisterPictureModeChangedListener() {
        if (iOnPictureInPictureListener != null) {
            PictureInPictureModeObserver.unRegister(iOnPictureInPictureListener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerPictureModeChangedListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE. The flag is only logged.
        boolean isLand  = (newConfig.orientation == 2);
        Activity activity = ActivityMonitor.getTopActivity();
        super.onConfigurationChanged(newConfig);
        // Without a top activity, multi-window state cannot be checked, so the method stops after
        // the super call.
        if (null == activity) {
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "",
                "playerView onConfigurationChanged isLand=" + isLand + " hash = " + hashCode());
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerRootView", "",
                "isInMultiWindowMode= " + MultiWindowObserver.isInMultiWindowMode(activity)
                        + " getScreenWidth=" + AppUtils.getScreenWidth()
                        + " getScreenHeight=" + AppUtils.getScreenHeight());
        if (MultiWindowObserver.isInMultiWindowMode(activity)) {
            // Applies only when the multi-window screen is taller than wide. Landscape
            // multi-window keeps the current width.
            if (AppUtils.getScreenWidth() < AppUtils.getScreenHeight()) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterPictureModeChangedListener();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        // Both sizes come from the parent specs as worked out above, and the width is not changed
        // by the height rules.
        int measuredHeight = measureHeight(widthMeasureSpec, heightMeasureSpec);
        PlayerRootView.IPlayerViewListener listener = getListener();
        if (listener != null) {
            // The listener sees the size before the children are measured, so the player's stored
            // size matches this pass.
            listener.onMeasured(measuredWidth, measuredHeight);
        }
        // Integer.MIN_VALUE has only the top bit set, which MeasureSpec reads as AT_MOST. Children
        // are therefore measured with the computed sizes as upper bounds, not exact sizes.
        int modeWidth = MeasureSpec.getMode(Integer.MIN_VALUE);
        int modeHeight = MeasureSpec.getMode(Integer.MIN_VALUE);
        setMeasuredDimension(measuredWidth, measuredHeight);
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, modeWidth), MeasureSpec.makeMeasureSpec(measuredHeight, modeHeight));
    }

    public void setListener(PlayerRootView.IPlayerViewListener listener) {
        // Passing null drops the reference, which is how release() detaches the panel.
        listenerRef = listener != null ? new WeakReference<>(listener) : null;
    }

    public void setMeasureHeightExactly(boolean isExactly) {
        isHeightMeasureExactly = isExactly;
    }



    public SmoothPlayerRootView(Context context) {
        super(context);
    }

    public SmoothPlayerRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothPlayerRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface IPlayerViewListener {
        PlayerScreenStyle getPlayerScreenStyle();

        void onMeasured(int width, int height);
    }
}
