/*
 * Turns raw touches on the portrait player into play/pause taps, double taps, edge long presses,
 * pinch-driven clear mode and one-finger dragging of the player view. dispatchTouchEvent feeds
 * each event to a ScrollGestureDetector first, and then to the child views and this view's
 * onTouchEvent, where a ScaleGestureDetector and a GestureDetector run. Afterwards doTouchEvent
 * decides what DOWN, MOVE and UP/CANCEL mean, using the helper's locked, intercepted and direction
 * flags. Player state and the event bus come from the PortraitGestureBridge, so almost nothing
 * acts until setPortraitGestureBridge is called, and release should be called later to unregister
 * from the bus.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.PortraitDoubleManager;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitGestureBridge;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeScaleGestureBridge;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearModeGestureListener;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnExitPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestExitClearModeEvent;

import org.greenrobot.eventbus.Subscribe;

import app.gesture.ScrollGestureDetector;

public class PortraitVideoPlayerGestureView extends FrameLayout implements ClearModeScaleGestureBridge {

    /**
     * Source of the PlayerContext and player view, and the sink for touch-down, long-press,
     * double-click and exit callbacks; while it is null, every guarded call is a no-op.
     */
    public PortraitGestureBridge portraitGestureBridge; //onTouch 事件流转
    /**
     * Receives every event before the children do; its direction, locked and intercepted flags
     * coordinate the scale, long-press and MOVE handling below.
     */
    public ScrollGestureDetector mPlayerMotionHelper;
    /**
     * Set true by onTouchEvent and reset on each ACTION_DOWN in doTouchEvent; dispatchTouchEvent
     * reads it to tell a child-consumed stream from one this view handled itself.
     */
    public boolean mSelfTouchConsumed; //自己是否消耗事件
    public Context context;
    public PortraitDoubleManager mDoubleManager;
    public ScaleGestureDetector mScaleGestureDetector;
    public GestureDetector mGestureDetector;
    /**
     * Built at field initialisation, before any constructor body runs, with this view as its
     * ClearModeScaleGestureBridge.
     */
    public PortraitClearModeGestureListener onClearModeGestureListener = new PortraitClearModeGestureListener(this);

    /**
     * True only while the latest onTouchEvent saw exactly two pointers and the scale detector
     * consumed the event; reported through isEnterMultiPoints.
     */
    public boolean isEnterPointer = false;


    //  视频区域的范围 左边
    public static int LEFT_DISTANCE;
    //  视频区域的范围 右边
    public static int RIGHT_DISTANCE;

    static {
        // Worked example: on a 1080 px wide screen where dip2px(87) returns 261, LEFT_DISTANCE is
        // (1080 - 261) / 2 = 409 and RIGHT_DISTANCE is 1341 / 2 = 670, so long presses at raw x
        // 409 to 670 are ignored. Both values are computed once when the class loads, so later
        // width changes do not update them.
        LEFT_DISTANCE = (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(87)) / 2;
        RIGHT_DISTANCE = (AppUIUtils.getScreenWidth() + AppUIUtils.dip2px(87)) / 2;
    }

    public PortraitVideoPlayerGestureView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PortraitVideoPlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortraitVideoPlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        initOnTouch();
    }

    private void initOnTouch() {
        // All three detectors share the one Context saved by initView, so this must run after that
        // assignment.
        mPlayerMotionHelper = new ScrollGestureDetector(context);

        mDoubleManager = new PortraitDoubleManager();
        // The manager tells a single tap from a double tap; it is fed only from the direction-4 UP
        // branch of doTouchEvent.
        mDoubleManager.setOnPressListener(new PortraitDoubleManager.OnPressListener() {
            @Override
            public void onSinglePress() {
                PortraitVideoPlayerGestureView.this.singlePress();
            }

            @Override
            public void onDoublePress(MotionEvent e) {
                PortraitVideoPlayerGestureView.this.doubleClick(e);
            }
        });

        mScaleGestureDetector = new ScaleGestureDetector(
                context,
                new ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Returning true even when gestures are blocked keeps the detector's scale
                        // factor from accumulating across ignored frames.
                        if (!isCanHandleGesture()) {
                            return true;
                        }
                        onClearModeGestureListener.onScale(detector);
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        if (!isCanHandleGesture()) {
                            return false;
                        }
                        // only start scaling while no other motion type has been recognised
                        if (mPlayerMotionHelper.getDirection() != 0) {
                            return false;
                        }
                        onClearModeGestureListener.onScaleBegin(detector);
                        // Locking the helper makes onLongPress and MOVE handling stand down for
                        // the rest of the gesture; the UP/CANCEL handling unlocks it again.
                        mPlayerMotionHelper.setLocked(true);
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        if (!isCanHandleGesture()) {
                            return;
                        }
                        onClearModeGestureListener.onScaleEnd(detector);
                    }
                }
        );
        mGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags move the player view only in MOTION clear mode with one finger, no long
                // press, no active pinch and no long-press interception.
                if (!isCanHandleGesture()) {
                    return false;
                }
                boolean isScaling = mScaleGestureDetector != null && mScaleGestureDetector.isInProgress();
                if (e2 != null && e2.getPointerCount() == 1
                        && getCurrentClearMode() == PortraitClearMode.MOTION
                        && !isLongPressMode()
                        && !isScaling
                        && !mPlayerMotionHelper.isIntercepted()) {
                    // distanceX and distanceY are previous minus current position, so negating
                    // them makes the view follow the finger: a move from x=100 to x=130 gives
                    // distanceX = -30 and a translation of +30.
                    onClearModeSingleScroll(-distanceX, -distanceY);
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!isCanHandleGesture()) {
                    return;
                }
                // A pinch that has begun has locked the helper, so a long press cannot start in
                // the middle of it.
                if (mPlayerMotionHelper.isLocked()) {
                    return;
                }
                float x = e.getRawX();
                if (x >= LEFT_DISTANCE && x <= RIGHT_DISTANCE) {
                    return;
                }
                // Marking the helper intercepted routes later MOVE events to onLongTouchMove and
                // makes UP/CANCEL end the long press.
                mPlayerMotionHelper.setIntercepted(true);
                PortraitVideoPlayerGestureView.this.onLongPressHandle();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Shared gate for every gesture: it needs a bridge with a context, an active player, a screen
     * style other than LANDSCAPE_LW, and no casting, VIP layer or error layer.
     */
    private boolean isCanHandleGesture() {
        if (getPlayerContext() == null) {
            return false;
        }
        if (!getPlayerContext().getPlayerInfo().isActive()) {
            return false;
        }
        if (getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            return false;
        }
        if (getPlayerContext().isCasting()) {
            return false;
        }
        if (getPlayerContext().isVipLayer()) {
            return false;
        }
        if (getPlayerContext().isErrorLayer()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees the event before any child, so its flags are current when the detectors
        // and doTouchEvent consult them.
        mPlayerMotionHelper.onTouchEvent(ev);
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        // A true result with mSelfTouchConsumed false means a child took the event. On UP/CANCEL
        // the helper flags are cleared here because doTouchEvent, which normally clears them, is
        // skipped.
        if (dispatchTouchEvent && !mSelfTouchConsumed) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mPlayerMotionHelper.setIntercepted(false);
                mPlayerMotionHelper.setLocked(false);
            }
            return true;
        }
        doTouchEvent(ev, dispatchTouchEvent);
        // Returning true even when nobody consumed ACTION_DOWN keeps this view receiving the rest
        // of the stream.
        return true;
    }

    /**
     * Runs after the children and the detectors. The branch is chosen on getAction() as is, so
     * actions carrying pointer-index bits fall to default.
     */
    private void doTouchEvent(MotionEvent e, boolean consumed) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared only after super.dispatchTouchEvent has run for this DOWN, so a later
                // true value means onTouchEvent ran again after this DOWN.
                mSelfTouchConsumed = false;
                onTouchDown(e.getRawX(), e.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE is ignored while a pinch holds the lock or the helper reports direction 1;
                // otherwise only an intercepted long press forwards the raw Y.
                if (mPlayerMotionHelper.isLocked()) {
                    return;
                }
                if (mPlayerMotionHelper.getDirection() == 1) {
                    return;
                }
                if (mPlayerMotionHelper.isIntercepted()) {
                    onLongTouchMove(e.getRawY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The branches are checked in priority order: long press, then pinch lock, then
                // direction 4 in clear mode, then plain direction 4, then everything else. Every
                // branch releases the ViewPager scroll interception only when the player is not in
                // clear mode, except the non-MOTION exit path, which releases it always.
                if (mPlayerMotionHelper.isIntercepted()) {
                    // 说明手动触发了长按事件
                    onLongTouchEnd();
                    mPlayerMotionHelper.setIntercepted(false);
                    if (getPlayerContext() != null && !getPlayerContext().getPlayerInfo().isPortraitClearMode()) {
                        PortraitClears.interceptPortraitVPScroll(this, false);
                    }
                } else if (mPlayerMotionHelper.isLocked()) {
                    mPlayerMotionHelper.setLocked(false);
                    // Lets the clear-mode listener finish the pinch when the fingers lift.
                    onClearModeGestureListener.onTouchEventUpOrCancel();
                    if (getPlayerContext() != null && !getPlayerContext().getPlayerInfo().isPortraitClearMode()) {
                        PortraitClears.interceptPortraitVPScroll(this, false);
                    }
                } else if (mPlayerMotionHelper.getDirection() == 4 && isClearMode()) {
                    // In MOTION mode the lift ends the drag; in any other clear mode the tap exits
                    // clear mode through the bridge.
                    if (getCurrentClearMode() == PortraitClearMode.MOTION) {
                        onClearModeGestureListener.onTouchEventUpOrCancel();
                    } else {
                        onExitClick();
                        PortraitClears.interceptPortraitVPScroll(this, false);
                    }
                } else if (mPlayerMotionHelper.getDirection() == 4) {
                    // Only this branch drives single/double-tap detection, so taps in clear mode
                    // never pause playback or count as a double click.
                    mDoubleManager.onTouchUp(e);
                    if (getPlayerContext() != null && !getPlayerContext().getPlayerInfo().isPortraitClearMode()) {
                        PortraitClears.interceptPortraitVPScroll(this, false);
                    }
                } else if (getPlayerContext() != null && !getPlayerContext().getPlayerInfo().isPortraitClearMode()) {
                    PortraitClears.interceptPortraitVPScroll(this, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while gestures are blocked leaves mSelfTouchConsumed untouched, so
        // dispatchTouchEvent still falls through to doTouchEvent when no child consumed.
        if (!isCanHandleGesture()) {
            return false;
        }
        boolean scaleConsumed = mScaleGestureDetector != null ? mScaleGestureDetector.onTouchEvent(event) : false;
        // With two fingers and an accepted scale event, the parent ViewPager is told to stop
        // scrolling so the pinch is not stolen.
        if (event.getPointerCount() == 2 && scaleConsumed) {
            PortraitClears.interceptPortraitVPScroll(this, true);
            isEnterPointer = true;
        } else {
            isEnterPointer = false;
        }
        if (mGestureDetector != null) {
            // The result is ignored; this view claims every event it receives anyway.
            mGestureDetector.onTouchEvent(event);
        }
        mSelfTouchConsumed = true;
        return true;
    }


    public void doubleClick(MotionEvent event) {
        if (!isCanHandleGesture()) {
            return;
        }
        // Dereferences the bridge without a null check; a non-null player context already implies
        // a bridge, so the gate above covers it.
        portraitGestureBridge.doubleClick(event);
    }

    public void onLongTouchEnd() {
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onLongTouchEnd();
        }
    }

    public void onTouchDown(float rawX, float rawY) {
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onTouchDown(rawX, rawY);
        }
    }

    public void onLongPressHandle() {
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onLongPressHandle();
        }
    }

    public void onLongTouchMove(float rawY) {
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onLongTouchMove(rawY);
        }
    }

    public void onExitClick() {
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onExitClick();
        }
    }

    public void setPortraitGestureBridge(PortraitGestureBridge portraitGestureBridge) {
        // Registration depends on getPlayerContext, which reads the bridge just assigned; the
        // isRegistered check keeps repeated calls from registering twice.
        this.portraitGestureBridge = portraitGestureBridge;
        if (getPlayerContext() != null && !getPlayerContext().getGlobalEventBus().isRegistered(this)) {
            //noinspection ConstantConditions
            getPlayerContext().getGlobalEventBus().register(this);
        }
    }

    /**
     * Every player lookup goes through the bridge, so with no bridge this returns null and the
     * guarded methods return early.
     */
    private PlayerContext getPlayerContext() {
        if (portraitGestureBridge == null) {
            return null;
        }
        return portraitGestureBridge.getPlayerContext();
    }

    @Override
    public boolean isEnterMultiPoints() {
        return isEnterPointer;
    }

    @Override
    public boolean isClearMode() {
        // Both null checks fall back to "not in clear mode".
        if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
            return getPlayerContext().getPlayerInfo().isPortraitClearMode();
        }
        return false;
    }

    @Override
    public boolean isLongPressMode() {
        if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
            // Reads the long-press status from PlayerInfo and lets PortraitLongPressStatus decide
            // whether it counts as in progress.
            return PortraitLongPressStatus.isLongPressIng(getPlayerContext().getPlayerInfo().getPortraitLongPressStatus());
        }
        return false;
    }

    @NonNull
    @Override
    public PortraitClearMode getCurrentClearMode() {
        if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
            return getPlayerContext().getPlayerInfo().getCurrentPortraitClearMode();
        }
        // NONE is the fallback when no player info is reachable, keeping the @NonNull contract.
        return PortraitClearMode.NONE;
    }

    @Override
    public void enterClearMode(@NonNull PortraitClearMode mode, boolean needVibrate) {
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null) {
            return;
        }
        // Haptic feedback fires only on the transition into clear mode, not when switching between
        // clear modes.
        if (!isClearMode() && needVibrate) {
            PortraitClears.performClearModeHapticFeedBack(getPlayerView());
        }
        getPlayerContext().getPlayerInfo().setCurrentPortraitClearMode(mode);
        // The state is set before the event is posted, so subscribers already see the new mode.
        getPlayerContext().getGlobalEventBus().post(new OnEnterPortraitClearModeEvent(mode));
    }

    @Override
    public void exitClearMode(boolean justChangeState) {
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null) {
            return;
        }
        getPlayerContext().getPlayerInfo().setCurrentPortraitClearMode(PortraitClearMode.NONE);
        // justChangeState resets the mode quietly, with no exit event and no haptic feedback.
        if (justChangeState) {
            return;
        }
        getPlayerContext().getGlobalEventBus().post(new OnExitPortraitClearModeEvent());
        PortraitClears.performClearModeHapticFeedBack(getPlayerView());
    }

    @Nullable
    @Override
    public View getPlayerView() {
        return portraitGestureBridge.getPlayerView();
    }

    @Nullable
    @Override
    public View getPlayerFrameView() {
        // Returns the same view as getPlayerView.
        return portraitGestureBridge.getPlayerView();
    }

    @Override
    public void reportEnterClearMode(boolean byScale) {
        if (getPlayerContext() == null) {
            return;
        }
        // byScale is passed through unchanged to the reporter.
        ClearModeReporter.reportEnterScreenClearMode(getPlayerContext().getPlayerReporter(), byScale);
    }

    @Override
    public void reportExitClearMode(boolean byScale) {
        if (getPlayerContext() == null) {
            return;
        }
        ClearModeReporter.reportExitScreenClearMode(getPlayerContext().getPlayerReporter(), byScale);
    }

    private void singlePress() {
        if (!isCanHandleGesture()) {
            return;
        }
        // Toggles playback: playing states pause with PAUSING_BY_USER, pausing states resume, and
        // any other state is left alone.
        PlayerState playerState = getPlayerContext().getPlayerInfo().getState();
        if (PlayerState.isPlayingState(playerState)) {
            getPlayerContext().getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
        } else if (PlayerState.isPausingState(playerState)) {
            getPlayerContext().getMediaPlayerApi().startPlay();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent e) {
        // Returning to PORTRAIT_LW while clear mode is still on restores the ViewPager scroll
        // interception.
        if (e.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo().isPortraitClearMode()) {
                PortraitClears.interceptPortraitVPScroll(this, true);
            }
        }
    }

    @Subscribe
    public void onRequestClearModeEvent(RequestClearModeEvent event) {
        if (isClearMode()) {
            return;
        }
        // Requests always enter IDLE, and only from outside clear mode.
        enterClearMode(PortraitClearMode.IDLE, event.getNeedVibrate());
    }

    @Subscribe
    public void onRequestExitClearModeEvent(RequestExitClearModeEvent event) {
        if (!isClearMode()) {
            return;
        }
        // Ignored outside clear mode; justChangeState decides whether exit listeners are notified.
        exitClearMode(event.getJustChangeState());
    }

    private void onClearModeSingleScroll(float dX, float dY) {
        // Translation accumulates across scroll callbacks, and hidden or missing views are not
        // moved.
        View view = getPlayerView();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setTranslationX(view.getTranslationX() + dX);
            view.setTranslationY(view.getTranslationY() + dY);
        }
    }

    public void release() {
        // Counterpart of the registration in setPortraitGestureBridge; it needs the bridge still
        // set to reach the event bus.
        if (getPlayerContext() != null && getPlayerContext().getGlobalEventBus().isRegistered(this)) {
            getPlayerContext().getGlobalEventBus().unregister(this);
        }
    }

}
