/*
 * Keeps a mute button for feed autoplay in step with a persisted flag,
 * KvConfig.KV_NEW_FEED_VOLUME, where true means muted, and with the media player's output mute.
 * The constructor subscribes the unit to the player event bus and builds a volume-key observer.
 * initView(panel, ...) registers that observer and wires the button, so it relies on the
 * constructor having run first. Resume and load-video events re-apply the stored flag, the icon
 * and the visibility. Screen-style and page-environment events only switch the output mute,
 * leaving the flag and icon alone. release undoes both registrations.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import app.config.flags.KvConfig;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import app.activity.KeyEventDispatcher;
import com.tencent.videolite.android.component.player.common.event.host_events.HostLifecycleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every method first asks PatchRedirectCenter for a redirector under id 7102 with its own index;
 * when one is returned, the call is handed to it and the body below is skipped.
 */
public final class FeedVolumeUnit extends BaseUnit {
    /**
     * Created in the constructor, registered in initView(panel, ...) and unregistered in release,
     * with the same reference passed to both calls.
     */
    public KeyEventDispatcher.KeyObserver onListener;
    /**
     * Null until initView(panel, ...) looks it up; setPlayerSilent checks for null but updateIcon
     * does not.
     */
    public EasyImageView volumeIv;

    // Click handler of the volume button: toggles the stored mute flag and the player's mute state.
    public static final void onVolumeClicked(FeedVolumeUnit feedVolumeUnit, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, feedVolumeUnit, view);
            return;
        }
        String reportKey = "mute";
        Map<String, Object> params = new HashMap<>();
        // The flag is read before it changes: true (muted) becomes unmuted and is reported with
        // state "off", false becomes muted and is reported with state "on".
        if (((Boolean) KvConfig.KV_NEW_FEED_VOLUME.get()).booleanValue()) {
            KvConfig.KV_NEW_FEED_VOLUME.set(false);
            feedVolumeUnit.setPlayerSilent(false);
            params.put("state", "off");
        } else {
            feedVolumeUnit.setPlayerSilent(true);
            KvConfig.KV_NEW_FEED_VOLUME.set(true);
            params.put("state", "on");
        }
        PlayerReportHelper.reportClick(reportKey, feedVolumeUnit.mPlayerContext, params);
        // Marks that the user changed the mute setting; the volume-up key path sets the same
        // marker.
        KvConfig.newFeedVolumeChanged.set(true);
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Applies silent to both the player output and the icon drawable, whereas updatePlayerSilent
     * changes only the output.
     */
    private final void setPlayerSilent(boolean silent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, silent);
            return;
        }
        if (silent) {
            this.mPlayerContext.getMediaPlayerApi().setOutputMute(true);
            EasyImageView easyImageView = this.volumeIv;
            if (easyImageView != null) {
                easyImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_feed_volume_off));
            }
        } else {
            this.mPlayerContext.getMediaPlayerApi().setOutputMute(false);
            EasyImageView easyImageView2 = this.volumeIv;
            if (easyImageView2 != null) {
                easyImageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_feed_volume_on));
            }
        }
        // The cache mirrors the stored flag only while cachedTrueFlag is true, and it reads
        // the flag, not the silent argument.
        if (KvConfig.cachedTrueFlag.booleanValue()) {
            KvConfig.cachedTrueValue = (Boolean) KvConfig.KV_NEW_FEED_VOLUME.get();
        }
    }

    /**
     * A true argument mutes only when the stored flag is also true, so a user who unmuted stays
     * unmuted; false always unmutes. Neither the flag nor the icon is touched, so the icon keeps
     * whatever setPlayerSilent last drew.
     */
    private final void updatePlayerSilent(boolean silent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, silent);
            return;
        }
        if (silent) {
            if (((Boolean) KvConfig.KV_NEW_FEED_VOLUME.get()).booleanValue()) {
                this.mPlayerContext.getMediaPlayerApi().setOutputMute(true);
            }
        } else {
            this.mPlayerContext.getMediaPlayerApi().setOutputMute(false);
        }
    }

    @Override
    public void initView(Panel panel, int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, panel, resId);
            return;
        }
        // The first id in resId selects the button, so at least one id must be passed.
        KeyEventDispatcher.getInstance().registerObserver(this.onListener);
        this.volumeIv = (EasyImageView) panel.getUnitView(resId[0]);
        EasyImageView easyImageView = this.volumeIv;
        if (easyImageView != null) {
            // The click listener is attached only when the panel returned a view for that id.
            easyImageView.setOnClickListener(view -> onVolumeClicked(this, view));
        }
    }

    @Subscribe
    public final void onHostLifecycleEvent(HostLifecycleEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, event);
            return;
        }
        // Only ON_RESUME re-applies the state; other lifecycle states are ignored.
        if (event.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_RESUME) {
            initView();
        }
    }

    @Subscribe
    public final void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        // Each video load re-applies visibility, the impression report and the stored mute.
        initView();
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // Acts only for new-autoplay data whose volume unit is not hidden. For example, with the
        // flag true, switching to a non-PORTRAIT_SW style plays sound while the flag stays true,
        // and switching back to PORTRAIT_SW mutes again.
        if (AutoPlayUtils.isNewAutoPlayData(this.mPlayerContext)) {
            if (!AutoPlayUtils.hideFeedVolumeUnit(this.mPlayerContext)) {
                if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                    updatePlayerSilent(true);
                } else {
                    updatePlayerSilent(false);
                }
            }
        }
    }

    @Subscribe
    public final void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        if (AutoPlayUtils.isNewAutoPlayData(this.mPlayerContext)) {
            // Detail pages always get sound, and any other environment goes back to the stored
            // mute. Unlike the screen-style handler, this one does not consult hideFeedVolumeUnit.
            if (event.newSmoothPageEnvType == SmoothPageEnvType.Detail) {
                updatePlayerSilent(false);
            } else {
                updatePlayerSilent(true);
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Tears down the base first, then drops the bus subscription made in the constructor and
        // the key observer registered in initView(panel, ...).
        super.release();
        getEventBus().unregister(this);
        KeyEventDispatcher.getInstance().unregisterObserver(this.onListener);
    }

    public final void updateIcon(float alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Float.valueOf(alpha));
            return;
        }
        // Dims or restores the button by alpha; volumeIv must already have been set by
        // initView(panel, ...).
        ViewCompat.setAlpha(this.volumeIv, alpha);
    }

    private final void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Tests isNewAutoPlay, not the isNewAutoPlayData used by the event handlers; when it is
        // false, nothing changes.
        if (AutoPlayUtils.isNewAutoPlay(this.mPlayerContext)) {
            if (AutoPlayUtils.hideFeedVolumeUnit(this.mPlayerContext)) {
                // 8 and 0 are View.GONE and View.VISIBLE. A hidden button forces the player
                // unmuted whatever the stored flag says, and no impression is reported.
                UIHelper.setViewVisibility(this.volumeIv, 8);
                setPlayerSilent(false);
                return;
            }
            UIHelper.setViewVisibility(this.volumeIv, 0);
            String reportKey = "mute";
            Map<String, Object> params = new HashMap<>();
            // The impression state is "off" when the stored flag is true (muted) and "on"
            // otherwise.
            params.put("state", ((Boolean) KvConfig.KV_NEW_FEED_VOLUME.get()).booleanValue() ? "off" : "on");
            PlayerReportHelper.reportImp(reportKey, this.mPlayerContext, params);
            // Routing the flag through setPlayerSilent makes the output and the icon both match
            // it.
            if (((Boolean) KvConfig.KV_NEW_FEED_VOLUME.get()).booleanValue()) {
                setPlayerSilent(true);
            } else {
                setPlayerSilent(false);
            }
        }
    }

    public FeedVolumeUnit(PlayerContext playerContext, int... resId) {
        // The redirector check has to follow super because a constructor must call super first;
        // the base receives a copy of resId.
        super(playerContext, Arrays.copyOf(resId, resId.length));
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        // Subscribing here is what lets the @Subscribe handlers receive player events; release
        // unregisters it.
        getEventBus().register(this);
        onListener = new KeyEventDispatcher.KeyObserver() {
            {
                // The anonymous observer's initializer consults its own redirector under id 7101
                // but does not return early, since there is nothing left to skip.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7101, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, FeedVolumeUnit.this);
                }
            }

            // Pressing volume-up while the feed player is playing turns the mute off.
            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
                IPatchRedirector keyRedirector = PatchRedirectCenter.getRedirector(7101, (short) 3);
                if (keyRedirector != null) {
                    return (Boolean) keyRedirector.redirect((short) 3, this, activity, Integer.valueOf(keyCode), event);
                }
                // Only volume-up is handled, and only while new autoplay is active and the player
                // state counts as playing. In that case the stored flag is cleared, the change
                // marker is set, and the output and icon are unmuted.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    if (!AutoPlayUtils.isNewAutoPlay(FeedVolumeUnit.this.mPlayerContext)) {
                        return false;
                    }
                    if (!PlayerState.isPlayingState(FeedVolumeUnit.this.mPlayerContext.getPlayerInfo().getState())) {
                        return false;
                    }
                    KvConfig.KV_NEW_FEED_VOLUME.set(false);
                    KvConfig.newFeedVolumeChanged.set(true);
                    setPlayerSilent(false);
                }
                // Every path returns false, so the observer never reports the key as consumed.
                return false;
            }

            @Override
            public boolean onDispatchKeyEvent(Activity activity, KeyEvent event) {
                IPatchRedirector dispatchRedirector = PatchRedirectCenter.getRedirector(7101, (short) 2);
                if (dispatchRedirector != null) {
                    return (Boolean) dispatchRedirector.redirect((short) 2, this, activity, event);
                }
                // Does nothing unless redirected and never claims the event.
                return false;
            }
        };
    }

    @Override
    public void reset() {
        // Apart from this redirector check, reset has no behavior of its own.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7102, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }
}
