/*
 * Shows a tap-to-unmute volume icon and drives the player's output mute, reacting to hardware
 * volume keys, video loads, screen-style changes and controller visibility changes. The
 * constructor registers the unit on its event bus and with the singleton key dispatcher, and
 * release undoes both, so the two must stay paired. Shared KvConfig flags (muteOn, autoMute,
 * muteSyncEnabled, syncedMute) carry mute state across players. setPlayerSilent and
 * setCircleSilent apply that state to the media player, and displayVolume decides whether the icon
 * is visible. Unmuting by tap or volume-up is reported as a cancel_mute_status event and announced
 * on the global bus.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MuteStatusChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;

import java.util.HashMap;

import app.activity.KeyEventDispatcher;
import app.ai.digest.markdown.PageIdProvider;
import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class AutoVolumeUnit extends BaseUnit {

    public static final String TAG = "AutoVolumeUnit";
    /**
     * Bound in initView; setPlayerSilent and displayVolume dereference it, so they must only run
     * after initView.
     */
    public EasyImageView volume_icon;
    /**
     * Kept in a field so release can unregister the same observer instance that the constructor
     * registered.
     */
    public KeyEventDispatcher.KeyObserver onListener;

    /**
     * Cleared by reset, so MuteStatusChangedEvent(true) is posted only the first time the icon
     * becomes visible after each reset.
     */
    public boolean hasShowVolume;
    public boolean volumeIconSilent;
    /**
     * Card type shared by isCircleUgc and isShowMuteUgc; the video's mute-button flag decides
     * which of the two matches.
     */
    public static final int CIRCLE_TYPE = 3;
    /**
     * Fade-out length in milliseconds, passed to hideAnimation after the icon is tapped.
     */
    public static final int HIDE_DURATION = 1000;
    /**
     * Last type from MainControllerVisibilityEvent, and onLoadVideoEvent reuses it: 1 hides the
     * icon, 2 shows it. At its initial 0 neither branch runs, and only the mute state is applied.
     */
    public int type;

    public AutoVolumeUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        // Every path returns false, so the observer acts only through its side effects.
        onListener = new KeyEventDispatcher.KeyObserver() {
            @Override
            public boolean onDispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
                // Any other key is ignored before config or player state is read.
                if (keyCode != KeyEvent.KEYCODE_VOLUME_UP
                        && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                    return false;
                }
                int showMuteTitle = KvConfig.muteMode.get();
                // Guards the getTopActivity().getClass() calls below against a null activity.
                if (ActivityMonitor.getTopActivity() == null) {
                    return false;
                }
                if (!PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                    return false;
                }
                // Outside the search result page, TV mode and the TV search page leave the volume keys alone
                if (!isTopSearchFragment()
                        && (showMuteTitle == 1
                        || "SearchTVActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName()))) {
                    return false;
                }
                // Circle videos in the small screen are forced muted by either volume key,
                // volume-up included.
                if (isCircleUgcSw()) {
                    mPlayerContext.getMediaPlayerApi().setOutputMute(true);
                    return false;
                }
                // Volume up cancels the automatic mute
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // Clearing both flags stops later loads from re-muting. Volume-down falls
                    // through and changes nothing.
                    KvConfig.muteOn = false;
                    KvConfig.autoMute = false;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_id", PageIdProvider.getPageId());
                    map.put("cancel_mute_method", "4");
                    reportVolumeSclient(map);
                    mPlayerContext.getGlobalEventBus().post(new EnterDetailEvent());
                    return false;
                }
                return false;
            }
        };
        getEventBus().register(this);
        KeyEventDispatcher.getInstance().registerObserver(onListener);
    }

    @Override
    public void initView(Panel rootPanel, int... ids) {
        // The first of the unit's view ids is taken as the icon.
        volume_icon = rootPanel.getUnitView(ids[0]);
        volume_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap clears autoMute, unmutes, swaps the icon and reports method "0" (volume-up
                // reports "4"). It then fades the icon out and announces the unmute.
                KvConfig.autoMute = false;
                mPlayerContext.getMediaPlayerApi().setOutputMute(false);
                volumeIconSilent = false;
                volume_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_volume_on));
                HashMap<String, Object> map = new HashMap<>();
                map.put("page_id", PageIdProvider.getPageId());
                map.put("cancel_mute_method", "0");
                reportVolumeSclient(map);
                hideAnimation(volume_icon, HIDE_DURATION);
                updateMuteStatus(false);
                // When sync is on, the synced flag is cleared so it matches the unmuted output.
                if (KvConfig.muteSyncEnabled) {
                    KvConfig.syncedMute = false;
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        // Both registrations are undone; otherwise the singleton dispatcher would keep calling
        // into a released unit.
        getEventBus().unregister(this);
        KeyEventDispatcher.getInstance().unregisterObserver(onListener);
    }

    @Override
    public void reset() {
        // Reset so the next display of the icon announces the mute again.
        hasShowVolume = false;
        if (mPlayerContext.getVideoInfo() != null) {
            int id = KvConfig.muteMode.get();
            // Mode 3 mutes circle videos, and mode 1 does nothing. For any other mode with
            // autoMute on and no new-style autoplay, the icon is shown and muteOn is applied.
            // Otherwise the icon is hidden and the mute is left untouched.
            if (id == 3) {
                setCircleSilent();
            } else if (id != 1) {
                if (KvConfig.autoMute && !AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
                    displayVolume(true);
                    setPlayerSilent(KvConfig.muteOn);
                } else {
                    displayVolume(false);
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Subscribe
    public void onEnterDetailEvent(EnterDetailEvent event) {
        // Reapplies the shared muteOn flag to this player and hides the icon.
        if (mPlayerContext.getVideoInfo() != null) {
            setPlayerSilent(KvConfig.muteOn);
            displayVolume(false);
        }
    }

    /**
     * Priority 1 makes greenrobot EventBus deliver this before default-priority subscribers on the
     * same thread mode.
     */
    @Subscribe(priority = 1)
    public void onLoadVideoEvent(LoadVideoEvent event) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // Loads inside the detail environment keep the current mute state and icon.
        if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
            return;
        }
        if (isCircleUgc()) {
            setCircleSilent();
        } else {
            int showMuteTitle = KvConfig.muteMode.get();
            int actSource = videoInfo.getPlayActSource();
            if (showMuteTitle == 3) {
                setCircleSilent();
            } else if (showMuteTitle == 1 && isTvLive()
                    || ActivityMonitor.getTopActivity() != null && "SearchTVActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())) {
                // Only play-act source 0 explicitly unmutes; other sources only hide the icon and
                // leave the mute as it is.
                if (actSource == 0) {
                    displayVolume(false);
                    mPlayerContext.getMediaPlayerApi().setOutputMute(false);
                } else {
                    displayVolume(false);
                }
            } else {
                if (AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
                    return;
                }
                // Source 0 resets both shared flags and unmutes. With autoMute on, `type` picks
                // the icon state and muteOn is applied. Otherwise the player is unmuted and the
                // synced flag is cleared.
                if (actSource == 0) {
                    KvConfig.muteOn = false;
                    KvConfig.autoMute = false;
                    displayVolume(false);
                    mPlayerContext.getMediaPlayerApi().setOutputMute(false);
                } else if (KvConfig.autoMute) {
                    if (1 == type) {
                        displayVolume(false);
                    } else if (2 == type) {
                        displayVolume(true);
                    }
                    setPlayerSilent(KvConfig.muteOn);
                } else {
                    displayVolume(false);
                    mPlayerContext.getMediaPlayerApi().setOutputMute(false);
                    if (KvConfig.muteSyncEnabled) {
                        KvConfig.syncedMute = false;
                    }
                }
            }
        }
    }

    @Subscribe
    public void updateMuteScreenChange(PlayerScreenStyleChangedEvent event) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        int showMuteTitle = KvConfig.muteMode.get();
        PlayerScreenStyle playerScreenStyle = event.newPlayerScreenStyle;
        // Entering either LW style clears both flags and unmutes through setPlayerSilent(false),
        // except in mode 1; the icon is hidden in both cases. Other styles only reapply the circle
        // mute when the mode is 3.
        if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW ||
                playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if (videoInfo != null) {
                if (showMuteTitle != 1) {
                    KvConfig.muteOn = false;
                    KvConfig.autoMute = false;
                    setPlayerSilent(KvConfig.muteOn);
                }
                displayVolume(false);
            }
        } else {
            if (showMuteTitle == 3) {
                setCircleSilent();
            }
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Stored before any branch, even the early return below, so later video loads see the
        // latest type.
        type = event.getType();
        if (isCircleUgc()) {
            setCircleSilent();
        } else {
            int showMuteTitle = KvConfig.muteMode.get();
            if (showMuteTitle == 3) {
                setCircleSilent();
            } else if (isTvLive() && (showMuteTitle == 1
                    || ActivityMonitor.getTopActivity() != null
                    && "SearchTVActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName()))) {
                displayVolume(false);
            } else if (KvConfig.autoMute) {
                if (1 == type) {
                    // Live feed cards keep the icon as it is
                    if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                            && mPlayerContext.getVideoInfo() != null
                            && mPlayerContext.getVideoInfo().isLive()
                            && mPlayerContext.getVideoInfo().getPlayableCardType() == 2) {
                        return;
                    }
                    displayVolume(false);
                } else if (2 == type) {
                    displayVolume(true);
                }
            } else {
                displayVolume(false);
            }
        }
    }

    /**
     * Mutes circle videos in the small portrait player and hides the volume icon.
     */
    private void setCircleSilent() {
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW
                && mPlayerContext.getVideoInfo() != null) {
            // Only the small portrait player with video info is affected: card type -1 or a circle
            // video without a mute button. Every other case is left as is.
            if (mPlayerContext.getVideoInfo().getPlayableCardType() == -1 || isCircleUgc()) {
                displayVolume(false);
                mPlayerContext.getMediaPlayerApi().setOutputMute(true);
            }
        }
    }

    /**
     * The unmute branch also clears muteOn, so a later setPlayerSilent(KvConfig.muteOn) stays
     * unmuted. The mute branch leaves muteOn untouched.
     */
    private void setPlayerSilent(boolean isMute) {
        volumeIconSilent = isMute;
        if (isMute) {
            mPlayerContext.getMediaPlayerApi().setOutputMute(true);
            volume_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_volume_off));
        } else {
            mPlayerContext.getMediaPlayerApi().setOutputMute(false);
            volume_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_volume_on));
            KvConfig.muteOn = false;
        }
        // Copies muteOn after the change. For example, isMute false sets muteOn false, so
        // syncedMute becomes false.
        if (KvConfig.muteSyncEnabled) {
            KvConfig.syncedMute = KvConfig.muteOn;
        }
    }

    /**
     * The icon is shown only when the call is auto-triggered, the style is PORTRAIT_SW and it is
     * not new-style autoplay. For example, displayVolume(false) always hides it.
     */
    private void displayVolume(boolean isAutoTrigger) {
        boolean isVertical = mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW;
        // Without video info the autoplay check is skipped and counts as false.
        boolean autoPlay = mPlayerContext.getVideoInfo() != null ? AutoPlayUtils.isNewAutoPlay(mPlayerContext) : false;
        if (!isAutoTrigger || !isVertical || autoPlay) {
            UIHelper.setViewVisibility(volume_icon, View.GONE);
            return;
        }
        // Only the first show after a reset posts mute=true, so repeated controller events don't
        // repeat it.
        if (!hasShowVolume) {
            updateMuteStatus(true);
        }
        UIHelper.setViewVisibility(volume_icon, View.VISIBLE);
        hasShowVolume = true;
        updateMarginIfNeed();
    }

    /**
     * Same card type as isCircleUgc but with the mute button enabled; these cards get the 2dp
     * margins in updateMarginIfNeed.
     */
    private boolean isShowMuteUgc() {
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getPlayableCardType() == CIRCLE_TYPE
                && mPlayerContext.getVideoInfo().isShowMuteButton();
    }

    private boolean isCircleUgc() {
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getPlayableCardType() == CIRCLE_TYPE
                && !mPlayerContext.getVideoInfo().isShowMuteButton();
    }

    /**
     * The map carries page_id and cancel_mute_method: "0" for an icon tap, "4" for volume-up.
     */
    private void reportVolumeSclient(HashMap<String, Object> map) {
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", map);
    }

    /**
     * Card types 6 and 7 get the 10dp margins in updateMarginIfNeed.
     */
    private boolean isSearchCard() {
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && (mPlayerContext.getVideoInfo().getPlayableCardType() == 6
                || mPlayerContext.getVideoInfo().getPlayableCardType() == 7);
    }

    private boolean isTvLive() {
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().isTvLive();
    }

    /**
     * Circle video shown in the small screen player.
     */
    private boolean isCircleUgcSw() {
        return isCircleUgc() && mPlayerContext.getPlayerInfo().isSmallScreen();
    }

    /**
     * Matches the host fragment by a substring of its canonical class name.
     */
    private boolean isTopSearchFragment() {
        if (mPlayerContext != null && mPlayerContext.getHost() != null) {
            if (mPlayerContext.getHost().getFragment() instanceof Fragment) {
                String name = mPlayerContext.getHost().getFragment().getClass().getCanonicalName();
                if (name.contains("SearchResultFragment")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fades alpha to 0 over duration ms, then sets GONE and restores alpha to 1, so the next
     * VISIBLE shows the view fully opaque.
     */
    public static void hideAnimation(final View view, int duration) {
        ViewCompat.animate(view).alpha(0).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setAlpha(1);
            }
        }).start();
    }

    /**
     * The last two arguments are 2dp for circle videos with a mute button and 10dp for search
     * cards. Any other card keeps its current margins.
     */
    private void updateMarginIfNeed() {
        if (isShowMuteUgc()) {
            UIHelper.setMargins(volume_icon, -100, -100,
                    AppUIUtils.dip2px(2), AppUIUtils.dip2px(2));
        } else if (isSearchCard()) {
            UIHelper.setMargins(volume_icon, -100, -100,
                    AppUIUtils.dip2px(10), AppUIUtils.dip2px(10));
        }
    }

    /**
     * Posted on the global bus: true when the icon first appears, false when it is tapped.
     */
    private void updateMuteStatus(boolean isMute) {
        if (mPlayerContext == null) {
            return;
        }
        mPlayerContext.getGlobalEventBus().post(new MuteStatusChangedEvent(isMute));
    }

}
