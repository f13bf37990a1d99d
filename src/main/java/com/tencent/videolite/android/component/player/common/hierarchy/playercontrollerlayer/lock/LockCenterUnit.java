package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.RequestGravityRotationEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockCenterView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.Orientation;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u001f2\u00020\u0001:\u0002\u001f B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\r\u001a\u00020\u000eH\u0002J\b\u0010\u000f\u001a\u00020\u000eH\u0016J\u001e\u0010\u0010\u001a\u00020\u000e2\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\n\u0010\u0004\u001a\u00020\u0013\"\u00020\u0005H\u0016J\b\u0010\u0014\u001a\u00020\bH\u0002J\u0010\u0010\u0015\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u0017H\u0007J\u0010\u0010\u0018\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u0019H\u0007J\u0010\u0010\u001a\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u001bH\u0007J\b\u0010\u001c\u001a\u00020\u000eH\u0016J\b\u0010\u001d\u001a\u00020\u000eH\u0016J\b\u0010\u001e\u001a\u00020\u000eH\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/lock/LockCenterUnit;",
        "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseUnit;", "playerContext",
        "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "",
        "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "isOrientationTrigger", "",
        "mLockCenterHandler",
        "Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/lock/LockCenterUnit$LockCenterHandler;",
        "mLockCenterView", "Lcom/tencent/videolite/android/component/player/common/ui/panelview/LockCenterView;",
        "autoHide", "", "hide", "initView", "panel",
        "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Panel;", "", "isAudioMode",
        "onCastVideoStateChangeEvent", "event",
        "Lcom/tencent/videolite/android/component/player/common/event/playerevents/CastVideoStateChangeEvent;",
        "onPlayerScreenStyleChangedEvent",
        "Lcom/tencent/videolite/android/component/player/common/event/playeruievents/PlayerScreenStyleChangedEvent;",
        "onRequestGravityRotationEvent",
        "Lcom/tencent/videolite/android/component/player/common/event/playerevents/RequestGravityRotationEvent;",
        "release", "reset", "show", "Companion", "LockCenterHandler", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LockCenterUnit extends BaseUnit {
    @NotNull
    public static final Companion Companion;
    public static final int MAX_TIMES = 2;
    public static final int MSG_AUTO_HIDE = 1;
    public static int liveTimes;
    public static long lastShowTime;
    public static int videoTimes;
    public boolean isOrientationTrigger;
    @NotNull
    public LockCenterHandler mLockCenterHandler;
    @Nullable
    public LockCenterView mLockCenterView;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
            Companion = null;
        } else {
            Companion = new Companion(null);
            lastShowTime = System.currentTimeMillis();
        }
    }

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/lock/LockCenterUnit$LockCenterHandler;",
            "Landroid/os/Handler;", "mLockCenterUnit",
            "Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/lock/LockCenterUnit;",
            "(Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/lock/LockCenterUnit;)V",
            "handleMessage", "", "msg", "Landroid/os/Message;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class LockCenterHandler extends Handler {
        @NotNull
        public LockCenterUnit mLockCenterUnit;

        public LockCenterHandler(@NotNull LockCenterUnit lockCenterUnit) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(lockCenterUnit, "mLockCenterUnit");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6972, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, lockCenterUnit);
                return;
            }
            this.mLockCenterUnit = lockCenterUnit;
        }

        @Override
        public void handleMessage(@NotNull Message message) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6972, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, message);
                return;
            }
            Intrinsics.checkNotNullParameter(message, "msg");
            if (!this.mLockCenterUnit.hasReleased()) {
                if (message.what == 1) {
                    this.mLockCenterUnit.hide();
                }
            }
        }
    }

    private final void autoHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        this.mLockCenterHandler.removeMessages(1);
        this.mLockCenterHandler.sendEmptyMessageDelayed(1, 3000);
    }

    private final boolean isAudioMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
        boolean audio = false;
        if (videoInfo == null) {
            return false;
        }
        if (Intrinsics.areEqual(DefinitionBean.AUDIO, videoInfo.getWantedDefinition()) || Intrinsics.areEqual(DefinitionBean.AUDIO, videoInfo.getCurrentDefinition())) {
            audio = true;
        }
        return audio;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        this.mLockCenterHandler.removeMessages(1);
        UIHelper.setViewVisibility(this.mLockCenterView, 8);
        super.hide();
    }

    @Override
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        Intrinsics.checkNotNullParameter(resId, "resId");
        this.mLockCenterView = panel == null ? null : (LockCenterView) panel.getUnitView(resId[0]);
    }

    @Subscribe
    public final void onCastVideoStateChangeEvent(@NotNull CastVideoStateChangeEvent castVideoStateChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, castVideoStateChangeEvent);
            return;
        }
        Intrinsics.checkNotNullParameter(castVideoStateChangeEvent, "event");
        if (castVideoStateChangeEvent.getState() == 1) {
            hide();
        }
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(@NotNull PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, playerScreenStyleChangedEvent);
            return;
        }
        Intrinsics.checkNotNullParameter(playerScreenStyleChangedEvent, "event");
        if (!this.isOrientationTrigger) {
            this.isOrientationTrigger = true;
            if (playerScreenStyleChangedEvent.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                show();
            } else {
                hide();
            }
        }
    }

    @Subscribe
    public final void onRequestGravityRotationEvent(@NotNull RequestGravityRotationEvent requestGravityRotationEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, requestGravityRotationEvent);
            return;
        }
        Intrinsics.checkNotNullParameter(requestGravityRotationEvent, "event");
        this.isOrientationTrigger = true;
        if (requestGravityRotationEvent.getOrientation() == Orientation.PORTRAIT) {
            if (this.mPlayerContext.getPlayerInfo().isLockState()) {
                show();
            } else {
                hide();
            }
        } else if (this.mPlayerContext.getPlayerInfo().isLockState()) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.release();
        this.mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        hide();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (this.isOrientationTrigger) {
            this.isOrientationTrigger = false;
            if (!isAudioMode() && !this.mPlayerContext.isCasting()) {
                PlayType playType = null;
                boolean tooSoon = false;
                VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
                if (videoInfo != null) {
                    playType = videoInfo.getPlayType();
                }
                if (playType != PlayType.OFFLINE) {
                    if (this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
                        hide();
                        return;
                    }
                    // Ignore requests arriving within 800 ms of the previous show
                    if (System.currentTimeMillis() - lastShowTime < 800) {
                        tooSoon = true;
                    }
                    if (!tooSoon) {
                        lastShowTime = System.currentTimeMillis();
                        // While unlocked, the hint is only shown a limited number of times
                        if (!this.mPlayerContext.getPlayerInfo().isLockState()) {
                            if (this.mPlayerContext.isLive()) {
                                int liveCount = liveTimes;
                                liveTimes = liveCount + 1;
                                if (liveCount >= 2) {
                                    return;
                                }
                            } else {
                                int videoCount = videoTimes;
                                videoTimes = videoCount + 1;
                                if (videoCount >= 2) {
                                    return;
                                }
                            }
                        }
                        autoHide();
                        UIHelper.setViewVisibility(this.mLockCenterView, 0);
                        super.show();
                    }
                }
            }
        }
    }

    @Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/lock/LockCenterUnit$Companion;",
            "", "()V", "MAX_TIMES", "", "MSG_AUTO_HIDE", "lastShowTime", "", "liveTimes", "videoTimes",
            "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6971, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6971, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }

    public LockCenterUnit(@NotNull PlayerContext playerContext, int resId) {
        super(playerContext, resId);
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        this.mLockCenterHandler = new LockCenterHandler(this);
        this.mPlayerContext.getGlobalEventBus().register(this);
    }
}
