package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;
import android.view.KeyEvent;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import app.activity.KeyEventDispatcher;
import app.ui.util.DeviceUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyDownEventMgr extends BaseEventMgr {
    @Deprecated
    public static final long BACKWARD_INTERNAL = 500;
    @Deprecated
    public static final long FAST_BACKWARD_STEP = 5000;
    @NotNull
    public static final Companion Companion;
    @Deprecated
    @NotNull
    public static final String TAG = "KeyDownEventMgr";
    @Nullable
    public KeyEvent curEvent;
    public boolean lastIsLongPress;
    public float lastSpeedRatio;
    @NotNull
    public KeyEventDispatcher.KeyObserver keyDownObserverListener;
    @NotNull
    public Runnable leftRunnable;

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean needRegisterEventBus() {
        return false;
    }

    private final boolean canHandleKeyCode(int keyCode) {
        boolean z = true;
        if (keyCode != 21 && keyCode != 22 && keyCode != 19 && keyCode != 20 && keyCode != 62) {
            z = false;
        }
        return z;
    }

    public KeyDownEventMgr(@NotNull PlayerContext playerContext) {
        super(playerContext);
        this.lastSpeedRatio = 1.0f;
        this.keyDownObserverListener = new KeyEventDispatcher.KeyObserver() {
            @Override
            public boolean onDispatchKeyEvent(@NotNull Activity activity, @NotNull KeyEvent event) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(event, "event");
                LogTools.logInfo2(TAG, "onDispatchKeyEvent: " + activity + ", " + event);
                if (interceptHandleKeyEvent(activity, event.getKeyCode())) {
                    return false;
                }
                handleEvent(event);
                return true;
            }

            @Override
            public boolean onKeyDown(@NotNull Activity activity, int keyCode, @NotNull KeyEvent event) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(event, "event");
                return false;
            }
        };
        // Keeps stepping back while the left key is held down
        this.leftRunnable = new Runnable() {
            @Override
            public void run() {
                if (lastIsLongPress) {
                    if (mPlayerContext.getVideoInfo() != null) {
                        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                        Intrinsics.checkNotNull(videoInfo);
                        long backPos = (int) videoInfo.getCurrentPosition() - FAST_BACKWARD_STEP;
                        if (backPos < 0) {
                            backPos = 0;
                        }
                        mPlayerContext.getMediaPlayerApi().seekTo((int) backPos);
                    }
                    HandlerUtils.postDelayed(this, BACKWARD_INTERNAL);
                }
            }
        };
        KeyEventDispatcher.getInstance().addKeyObserver(this.keyDownObserverListener);
        this.mEventBus.register(this);
    }

    private final boolean interceptHandleKeyEvent(Activity activity, int keyCode) {
        if (PipControllerUtils.isInPip(this.mPlayerContext)) {
            return true;
        }
        if (this.mPlayerContext.isCasting()) {
            return true;
        }
        if (!Intrinsics.areEqual((Object) this.mPlayerContext.getActivity(), (Object) activity)) {
            return true;
        }
        if (this.mPlayerContext.getPlayerInfo().isLockState()) {
            return true;
        }
        if (!this.mPlayerContext.getPlayerInfo().isActive()) {
            LogTools.logInfo2(TAG, "interceptHandleKeyEvent, player is not active");
            return true;
        } else if (!canHandleKeyCode(keyCode)) {
            return true;
        } else {
            return false;
        }
    }

    private final void handleEvent(KeyEvent event) {
        boolean curIsLongPress;
        String str = TAG;
        LogTools.logInfo2(str, "handleEvent: " + event + ".keyCode, " + event + ".action, " + this.lastIsLongPress);
        if (event.getAction() == 0) {
            if (this.lastIsLongPress) {
                KeyEvent keyEvent = this.curEvent;
                if (!(keyEvent != null && event.getKeyCode() == keyEvent.getKeyCode())) {
                    cancelKeyLongPress();
                }
            }
            if (event.getRepeatCount() > 0) {
                curIsLongPress = true;
            } else {
                curIsLongPress = false;
            }
            this.curEvent = event;
            if (curIsLongPress && !this.lastIsLongPress) {
                handleOnKeyLongPress(event.getKeyCode());
            }
            this.lastIsLongPress = curIsLongPress;
        }
        if (event.getAction() == 1) {
            handleOnKeyUpEvent(event.getKeyCode());
        }
    }

    private final void handleOnKeyUpEvent(int keyCode) {
        switch (keyCode) {
            case 19:
                LogTools.logInfo2(TAG, "KEYCODE_DPAD_UP");
                onKeyUp();
                return;
            case 20:
                LogTools.logInfo2(TAG, "KEYCODE_DPAD_DOWN");
                onKeyDown();
                return;
            case 21:
                LogTools.logInfo2(TAG, "KEYCODE_DPAD_LEFT");
                onKeyLeft();
                return;
            case 22:
                LogTools.logInfo2(TAG, "KEYCODE_DPAD_RIGHT");
                onKeyRight();
                return;
            case 62:
                LogTools.logInfo2(TAG, "KEYCODE_SPACE");
                onKeySpace();
                return;
            default:
                return;
        }
    }

    private final boolean canHandleKeyUpOrDownEvent() {
        return this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO || this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO || this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO;
    }

    private final boolean canHandleKeySpaceEvent() {
        if (this.mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO) {
            return false;
        }
        if (this.mPlayerContext.getPlayerInfo().getPlayerStyle() != PlayerStyle.FEED_VIDEO) {
            return true;
        }
        if (!this.mPlayerContext.getPlayerInfo().isSmallScreen() || this.mPlayerContext.isTvLive() || this.mPlayerContext.isDetailSmoothType()) {
            return true;
        }
        return false;
    }

    private final boolean canHandleKeyLeftOrRightEvent() {
        if (!this.mPlayerContext.isVod() || !canHandleKeySpaceEvent() || !PlayerState.isPlayingState(this.mPlayerContext.getPlayerInfo().getState())) {
            return false;
        }
        return true;
    }

    private final void onKeySpace() {
        if (canHandleKeySpaceEvent()) {
            this.mEventBus.post(new KeyDownEvent(62, null));
        }
    }

    private final void onKeyDown() {
        if (canHandleKeyUpOrDownEvent()) {
            this.mEventBus.post(new KeyDownEvent(20, null));
        }
    }

    private final void onKeyUp() {
        if (canHandleKeyUpOrDownEvent()) {
            this.mEventBus.post(new KeyDownEvent(19, null));
        }
    }

    private final void onKeyRight() {
        if (canHandleKeyLeftOrRightEvent()) {
            KeyEvent keyEvent = this.curEvent;
            if (keyEvent != null) {
                Intrinsics.checkNotNull(keyEvent);
                if (keyEvent.getRepeatCount() == 0) {
                    onKeyRightSingleDown();
                } else {
                    onKeyRightLongDownEnd();
                }
            }
        }
    }

    private final void onKeyLeft() {
        if (canHandleKeyLeftOrRightEvent()) {
            KeyEvent keyEvent = this.curEvent;
            if (keyEvent != null) {
                Intrinsics.checkNotNull(keyEvent);
                if (keyEvent.getRepeatCount() == 0) {
                    onKeyLeftSingleDown();
                } else {
                    onKeyLeftLongDownEnd();
                }
            }
        }
    }

    private final void onKeyRightSingleDown() {
        LogTools.logInfo2(TAG, "onKeyRightSingleDown");
        this.mPlayerContext.getMediaPlayerApi().seekTo((int) (this.mPlayerContext.getMediaPlayerApi().getCurrentPosition() + FAST_BACKWARD_STEP));
    }

    private final void onKeyLeftSingleDown() {
        LogTools.logInfo2(TAG, "onKeyLeftSingleDown");
        long backPos = this.mPlayerContext.getMediaPlayerApi().getCurrentPosition() - FAST_BACKWARD_STEP;
        if (backPos < 0) {
            backPos = 0;
        }
        this.mPlayerContext.getMediaPlayerApi().seekTo((int) backPos);
    }

    private final void handleOnKeyLongPress(int keyCode) {
        if (keyCode == 21) {
            onKeyLeftLongDownStart();
        } else if (keyCode == 22) {
            onKeyRightLongDownStart();
        }
    }

    private final void onKeyRightLongDownStart() {
        if (canHandleKeyLeftOrRightEvent()) {
            LogTools.logInfo2(TAG, "onKeyRightLongDownStart");
            this.lastSpeedRatio = this.mPlayerContext.getPlayerInfo().getSpeedPlayRatio();
            this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(3.0f);
        }
    }

    private final void onKeyLeftLongDownStart() {
        if (canHandleKeyLeftOrRightEvent()) {
            LogTools.logInfo2(TAG, "onKeyLeftLongDownStart");
            HandlerUtils.post(this.leftRunnable);
        }
    }

    private final void onKeyRightLongDownEnd() {
        LogTools.logInfo2(TAG, "onKeyRightLongDownEnd");
        this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(this.lastSpeedRatio);
    }

    private final void onKeyLeftLongDownEnd() {
        LogTools.logInfo2(TAG, "onKeyLeftLongDownEnd");
        HandlerUtils.removeCallbacks(this.leftRunnable);
    }

    private final void cancelKeyLongPress() {
        onKeyLeftLongDownEnd();
        onKeyRightLongDownEnd();
    }

    @Subscribe
    public final void onLoadVideoEvent(@NotNull LoadVideoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.mPlayerContext.getPlayerInfo().isActive() && DeviceUtils.isTabletOrFold()) {
            UIHelper.focusView(this.mPlayerContext.getPlayerRootView());
        }
    }

    @Override
    public void release() {
        super.release();
        KeyEventDispatcher.getInstance().removeKeyObserver(this.keyDownObserverListener);
        this.mEventBus.unregister(this);
    }
}
