/*
 * Controls a centred lock hint view on the player: it shows the hint in LANDSCAPE_LW and hides it
 * again 3000 ms later through a main-looper Handler message. Showing starts from orientation
 * events: a gravity-rotation or screen-style event sets isOrientationTrigger, and show() clears
 * that flag, so each event permits at most one show. The static fields lastShowTime, liveTimes and
 * videoTimes are shared by every instance. They drop show requests made within 800 ms of the last
 * one and, while the player is unlocked, cap the hint at two shows for live and two for non-live
 * playback. Like every method here, the static block first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the work to it and skips its own body.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockCenterUnit extends BaseUnit {
    @NotNull
    public static final Companion Companion;
    public static final int MAX_TIMES = 2;
    public static final int MSG_AUTO_HIDE = 1;
    /**
     * Counts non-throttled show attempts for live playback while unlocked, including rejected
     * ones; show() stops showing once this has reached 2.
     */
    public static int liveTimes;
    /**
     * Set when the class loads, so a show within 800 ms of class loading is dropped. Stays 0 if
     * the static block takes the redirector branch.
     */
    public static long lastShowTime;
    public static int videoTimes;
    /**
     * Set by the orientation events and cleared by show(); hide() leaves it unchanged.
     */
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

    /**
     * Runs on the main looper, so the delayed auto-hide always reaches hide() on the UI thread.
     */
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
            // A message that arrives after the unit is released is dropped, so a released unit
            // never touches its view.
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
        // Removing any pending message first restarts the 3000 ms window, so repeated shows do not
        // cut the hint short.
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
        // Counts as audio if either the requested or the current definition is AUDIO, so a switch
        // still in progress already counts.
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
        // Cancels the pending auto-hide so it cannot fire later for a view that is already hidden;
        // 8 is the value of View.GONE.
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
        // Only the first id is used. An empty resId array throws, and a null panel leaves the view
        // null.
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
        // State 1 hides the hint. Other states leave it as it is.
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
        // Acts only when no rotation event has left the flag set. It sets the flag itself, so the
        // show() call below can pass its first check.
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
        // Rotating to portrait shows the hint only when the player is locked; rotating elsewhere
        // shows it only when unlocked. show() still hides it unless the style is LANDSCAPE_LW.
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
        // Unregisters from the global bus so that no more events reach a released unit.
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
        // Without a pending trigger nothing happens. Clearing the flag first makes sure a trigger
        // is used up even when a later check rejects the show.
        if (this.isOrientationTrigger) {
            this.isOrientationTrigger = false;
            if (!isAudioMode() && !this.mPlayerContext.isCasting()) {
                PlayType playType = null;
                boolean tooSoon = false;
                VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
                if (videoInfo != null) {
                    // A null VideoInfo leaves playType null, which is not OFFLINE, so the show
                    // continues.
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
                        // The timestamp updates before the count check, so even a request the cap
                        // rejects restarts the 800 ms window.
                        lastShowTime = System.currentTimeMillis();
                        // While unlocked, the hint is only shown a limited number of times
                        if (!this.mPlayerContext.getPlayerInfo().isLockState()) {
                            if (this.mPlayerContext.isLive()) {
                                // Post-increment: the reads see 0 and 1, so the first two shows go
                                // through. The third read sees 2 and returns, though the counter
                                // still goes up to 3. Locked playback skips the cap entirely.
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
                        // The auto-hide is scheduled before the view is made visible (0 is
                        // View.VISIBLE).
                        autoHide();
                        UIHelper.setViewVisibility(this.mLockCenterView, 0);
                        super.show();
                    }
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6971, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Delegates to the no-argument constructor, then lets the redirector see the marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6971, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }

    public LockCenterUnit(@NotNull PlayerContext playerContext, int resId) {
        // The superclass constructor runs before the null check on playerContext.
        super(playerContext, resId);
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        // In the redirected path neither the handler nor the bus registration is set up, so hide()
        // and release() rely on this branch having run.
        this.mLockCenterHandler = new LockCenterHandler(this);
        this.mPlayerContext.getGlobalEventBus().register(this);
    }
}
