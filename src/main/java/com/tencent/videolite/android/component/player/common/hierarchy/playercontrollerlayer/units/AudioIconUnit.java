package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.PlayerModule;
import com.tencent.videolite.android.component.player.common.event.host_events.HostLifecycleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.AudioModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MuteSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefinitionEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.common.utils.AudioConfigHelper;
import com.tencent.videolite.android.component.player.zalrezo.event.ShowControllerEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvLiveBackAndFontEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateCurPlayCopyRightEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.smoothplayer.event.DetailPageNetResponseEvent;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.net.util.NetworkUtil;
import com.tencent.videolite.android.component.config.keys.AudioBubbleConfig;
import app.config.flags.KvConfig;
import app.feed.model2.FlagHolder;
import app.feed.model2.ItemSpec;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import player.event.EmptyEvent;
import app.live.comment.ui2.LiveReportHelper;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered on two buses in the constructor and unregistered from both in release, so every
 * instance must be released or the default EventBus keeps it reachable.
 */
public class AudioIconUnit extends BaseUnit {

    public static final String TAG = "AudioIconUnit";
    /**
     * Set in initView and read by most methods without a null check, so initView must run before
     * show, hide, reset or any event that calls updateVisible.
     */
    public LiteImageView view;
    /**
     * Set true by cast state 1 and cleared by state 11 or QuitCastVideoEvent; while true,
     * canShowEntry returns false and the icon stays hidden.
     */
    public boolean isCasted;
    /**
     * Set once any bubble is shown or an EmptyEvent arrives, and never cleared here; once set, the
     * delayed bubble runnable does nothing.
     */
    public boolean isHasShowBubbleTips;
    /**
     * The last non-audio definition seen after a switch or on playing/prepared; audioChange
     * returns to it when leaving audio, or to FHD if it is still null.
     */
    public DefinitionBean lastDefinitionBean;
    /**
     * The definition to return to on lifecycle and TV-live changes; changeDefinition overwrites it
     * with the current definition, and SwitchDefinitionEvent updates it.
     */
    public DefinitionBean lastWantDefinitionBean;
    /**
     * Target of the pending switch; it must be set before changeDefinition, because the position
     * response handlers read it later to finish the switch.
     */
    public DefinitionBean toSwitchDefinitionBean;
    /**
     * Records whether audio was the current definition when the host went to background or paused;
     * while true, returning to front keeps audio and TV-live back events with status "1" are
     * ignored.
     */
    public boolean isSwitchAudioDefByUser;

    public AudioIconUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        isSwitchAudioDefByUser = false;
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // Only the first unit id is used to find the icon view.
        view = panel.getUnitView(unitIds[0]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run first: it sets toSwitchDefinitionBean, which picks the toast text, the
                // icon and the FlagHolder value. Example: while audio plays with
                // lastDefinitionBean null, the target becomes FHD, so the close toast and icon are
                // used and FlagHolder gets false.
                audioChange();
                ItemSpec mInfo = new ItemSpec(DefinitionBean.AUDIO.equals(toSwitchDefinitionBean) ? AudioConfigHelper.getOpenAudioToast(mPlayerContext) : AudioConfigHelper.getCloseAudioToast(mPlayerContext),
                        15, 1, DefinitionBean.AUDIO.equals(toSwitchDefinitionBean) ? AudioConfigHelper.getOpenAudioToastIcon(mPlayerContext) : AudioConfigHelper.getCloseAudioToastIcon(mPlayerContext));
                mPlayerContext.getGlobalEventBus().post(mInfo);
                // A ShowBubbleEvent with isShow false hides any audio tip that is still on screen.
                mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1));
                getEventBus().post(new FlagHolder(DefinitionBean.AUDIO.equals(toSwitchDefinitionBean)));
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Chooses the target from the current state: leave audio if audio is playing, otherwise enter
     * audio.
     */
    public void audioChange() {
        if (mPlayerContext.getPlayerInfo().isAudioPlaying()) {
            toSwitchDefinitionBean = lastDefinitionBean == null ? DefinitionBean.FHD : lastDefinitionBean;
        } else {
            toSwitchDefinitionBean = DefinitionBean.AUDIO;
            // Entering audio unmutes first and then opens a notification-permission dialog; both
            // listener callbacks are empty, so the dialog's outcome does not affect the switch.
            getEventBus().post(new MuteSwitchEvent(false));
            NotificationPermissionHelper2.showNotificationPermissionDialogWithTitle(CommonLifeCycle.getTopActivity(), new NotificationPermissionHelper2.NotificationDialogListener() {
                @Override
                public void showNotificationDialog(CommonDialog dialog) {
                }

                @Override
                public void onClick(int which) {
                }
            }, "开启通知权限，APP退到后台也可正常听音频。");
        }
        changeDefinition(false);
    }

    /**
     * The reverse flag reaches the player only on the direct path; the position response handlers
     * always switch without it.
     */
    private void changeDefinition(boolean reverse) {
        if (mPlayerContext == null) {
            return;
        }

        // Captured before the switch, so it holds the definition that was playing at the moment of
        // the request.
        lastWantDefinitionBean = mPlayerContext.getCurrentDefinition();
        mPlayerContext.getGlobalEventBus().post(new ShowControllerEvent());

        // Announces the mode change before the switch happens, whichever of the three paths
        // follows.
        mPlayerContext.getGlobalEventBus().post(new AudioModeChangeEvent(toSwitchDefinitionBean == DefinitionBean.AUDIO));
        // No switch happens here; onGetSeekBackPosSecResponseEvent sets the position on
        // toSwitchDefinitionBean and performs it.
        if (mPlayerContext.isSeekBackStatus()) {
            getEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.LISTEN_VIDEO, false));
        } else if (mPlayerContext.isLiveProgressBarStatus()) {
            // Same deferred pattern for live progress; onGetLivePosSecResponseEvent finishes the
            // switch and always uses the toast variant.
            getEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.LISTEN_VIDEO, false));
        } else {
            mPlayerContext.getMediaPlayerApi().switchDefinitionNotToast(toSwitchDefinitionBean, reverse);
        }
    }

    /**
     * Fills the bubble with the icon's window position and height and posts it. A y of 0 or less
     * means the icon has no usable position yet, so it retries through showAudioBubble, which
     * schedules another check 100 ms later if its gates still pass.
     */
    private void handleLocation(ShowBubbleEvent event) {
        int[] audioButtonPoint = {0, 0};
        view.getLocationInWindow(audioButtonPoint);
        if (audioButtonPoint[1] <= 0) {
            showAudioBubble();
            return;
        }

        // After posting, the view tag false, scratchFlagTwo and lastShownTime each block later
        // calls to showAudioBubble.
        event.setHeight(view.getHeight());
        event.setLocation(audioButtonPoint);
        mPlayerContext.getGlobalEventBus().post(event);
        //tips 只显示一次
        view.setTag(false);
        //水刀 flag2 显示的打点
        KvConfig.scratchFlagTwo = true;
        AudioBubbleConfig.lastShownTime.set(System.currentTimeMillis());
    }

    /**
     * Linear scan of the supported definitions for the AUDIO constant; a null VideoInfo or an
     * empty list gives false.
     */
    private boolean hasAudioDefinition() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            List<DefinitionBean> definitions = videoInfo.getSupportedDefinitions();
            if (!Utils.isEmpty(definitions)) {
                for (DefinitionBean defBean : definitions) {
                    if (DefinitionBean.AUDIO.equals(defBean)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Portrait-live pages report with their own parameter set. Otherwise live videos report pid
     * and on-demand videos report item_id with item_type 1, and nothing is reported without
     * VideoInfo.
     */
    private void reportAudio(View view) {
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            reportPortraitLive(view);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap();
        String eid = "listen";
        if (videoInfo.isLive()) {
            params.put("pid", videoInfo.getPid());
        } else {
            params.put("item_id", videoInfo.getVid());
            params.put("item_type", 1);
        }
        // Element id, page id and params are attached to the view before the impression is sent.
        ReportCenter.getReportProvider().setElementId(view, eid);
        ReportCenter.getReportProvider().setPageId(view, PageIdProvider.getPageId());
        ReportCenter.getReportProvider().setElementParams(view, params);
        ElementReport.reportImpression(view, eid, params);
    }

    private void reportPortraitLive(View view) {
        String eid = "listen";
        Map<String, Object> params = LiveReportHelper.buildPlayerParams(1, mPlayerContext);
        ElementReport.reportImpression(view, eid, params);
    }

    /**
     * Gates, in order: scratchFlagTwo not set, tag not false (null means never shown), and the
     * interval elapsed. Example: intervalMinutes 30 needs more than 1,800,000 ms since
     * lastShownTime, and a negative interval never shows the tip.
     */
    private void showAudioBubble() {
        Boolean marked = (Boolean) this.view.getTag();
        //只显示一次
        if (KvConfig.scratchFlagTwo) {
            return;
        }
        if (marked != null && !marked) {
            return;
        }
        long lastTime = AudioBubbleConfig.lastShownTime.get();
        final int interval = AudioBubbleConfig.intervalMinutes;
        if (interval >= 0 && System.currentTimeMillis() - lastTime > interval * 60L * 1000L) {
            final ShowBubbleEvent showBubbleEvent = new ShowBubbleEvent((new int[]{0, 0}), true, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1);
            // Delayed by 100 ms and then every condition is checked again, since the tip may have
            // been blocked, the context released or the screen style changed in the meantime.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isHasShowBubbleTips) {
                        return;
                    }
                    if (mPlayerContext == null) {
                        return;
                    }

                    if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                        return;
                    }

                    if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && PortraitLiveLayoutUtils.isLandscapeScreenStyle(mPlayerContext)) {
                        return;
                    }
                    // Only a visible icon can anchor the bubble.
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        handleLocation(showBubbleEvent);
                    }
                }
            }, 100);
        }
    }

    /**
     * updateVisible runs first so that the visibility check and the report reflect current
     * eligibility.
     */
    @Override
    public void show() {
        super.show();
        LogTools.logDebug2(TAG, "show");
        updateVisible();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            showAudioBubble();
        }

        // The impression is reported only when canShowEntry passes, even if the icon was not made
        // visible.
        if (canShowEntry()) {
            reportAudio(view);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Hiding the unit also hides any bubble that is anchored to the icon.
        mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1));
    }

    private boolean canShowEntry() {
        boolean canShow = isCasted == false;
        if (canShow == false) {
            return false;
        }

        if (mPlayerContext.getVideoInfo() == null) {
            LogTools.logVerbose2(TAG, "videoInfo == null");
            return false;
        }

        if (!mPlayerContext.getVideoInfo().hasPlayVideoCopyRight()) {
            LogTools.logDebug2(TAG, "!hasPlayVideoCopyRight");
            return false;
        }
        LogTools.logDebug2(TAG, "hasAudioDefinition = " + hasAudioDefinition() + ",isAudioOn = " + mPlayerContext.getVideoInfo().isAudioOn() + ",playerStyle = " + mPlayerContext.getPlayerStyle());
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
            if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
                return hasAudioDefinition() && mPlayerContext.getVideoInfo().isAudioOn();
            } else if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
                // Example: in a Feed environment with need_audio_play true, control falls to the
                // final return, so the icon shows if an audio definition exists or audio is
                // already playing.
                canShow = mPlayerContext.getVideoInfo().getConfig().getBoolean("need_audio_play");
                if (!canShow) {
                    return false;
                }
            }
        } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO) {
            return hasAudioDefinition() && mPlayerContext.getVideoInfo().isAudioOn();
        } else if (PlayerStyle.isLiveRoomVideo(mPlayerContext.getPlayerStyle())) {
            // Only live status 1 or 4 adds the isAudioOn requirement; other statuses fall through
            // to the final return.
            if (mPlayerContext.getVideoInfo().getLiveStatus() == 1 || mPlayerContext.getVideoInfo().getLiveStatus() == 4) {
                return (hasAudioDefinition() || mPlayerContext.getPlayerInfo().isAudioPlaying()) && mPlayerContext.getVideoInfo().isAudioOn();
            }
        } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            return false;
        }

        return hasAudioDefinition() || mPlayerContext.getPlayerInfo().isAudioPlaying();
    }

    /**
     * With scratchFlag set and no network, the icon and its bubble are hidden before any
     * eligibility check.
     */
    private void updateVisible() {
        if (KvConfig.scratchFlag && !NetworkUtil.hasNetworkConnection()) {
            AppUIUtils.setVisibility(view, false);
            if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
                mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1));
            }
            return;
        }
        if (canShowEntry()) {
            view.setVisibility(View.VISIBLE);
            // The selected image is used only while audio plays and the app is in the foreground;
            // otherwise the normal drawable is used.
            if (mPlayerContext.getPlayerInfo().isAudioPlaying() && PlayerModule.getPlayerInjector().isForeGround()) {
                if (TextUtils.isEmpty(AudioBubbleConfig.iconUrl)) {
                    view.setImageResource(R.drawable.player_icon_module_audio_select);
                } else {
                    // Loads the remote icon without disk cache, shows the selected drawable while
                    // loading and goes transparent on error.
                    ImageRequestBuilder2.create().loadStringWithScale(view, AudioBubbleConfig.iconUrl, ImageView.ScaleType.FIT_CENTER)
                            .setPlaceholder(R.drawable.player_icon_module_audio_select, ImageView.ScaleType.FIT_XY)
                            .setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
                            .setDisableDiskCache(true)
                            .execute();
                }
            } else {
                view.setImageResource(R.drawable.player_icon_module_audio_normal);
            }
        } else {
            view.setVisibility(View.GONE);
            mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1));//内部有控制显示，这是一个隐藏事件
        }
    }

    /**
     * Only responses tagged LISTEN_VIDEO are handled, so position replies meant for other envs are
     * ignored, and the handler also requires curPlayerScreenStyleOperable.
     */
    @Subscribe
    public void onGetSeekBackPosSecResponseEvent(GetSeekBackPosSecResponseEvent e) {
        if (e.env == GetSeekBackPosSecEnv.LISTEN_VIDEO && curPlayerScreenStyleOperable()) {
            // The returned position is stored on the target before switching; isShowToast picks
            // between the toast and non-toast switch.
            toSwitchDefinitionBean.setSeekBackPos(e.positionSec);
            if (e.isShowToast) {
                mPlayerContext.getMediaPlayerApi().switchDefinition(toSwitchDefinitionBean);
            } else {
                mPlayerContext.getMediaPlayerApi().switchDefinitionNotToast(toSwitchDefinitionBean, false);
            }
        }
    }

    @Subscribe
    public void onGetLivePosSecResponseEvent(GetLivePosSecResponseEvent e) {
        if (e.env == GetSeekBackPosSecEnv.LISTEN_VIDEO && curPlayerScreenStyleOperable()) {
            // Live responses always switch with the toast variant, whatever flag the request
            // carried.
            toSwitchDefinitionBean.setSeekBackPos(e.positionSec);
            mPlayerContext.getMediaPlayerApi().switchDefinition(toSwitchDefinitionBean);
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // Leaving cast clears the flag first so that canShowEntry can pass again.
        isCasted = false;
        updateVisible();
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only connect value 2 hides the icon here; other values do not re-show it, which is left
        // to the next updateVisible.
        if (KvConfig.scratchFlag && event.connect == 2) {
            AppUIUtils.setVisibility(view, false);
        }
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event) {
        // Entering picture-in-picture hides the bubble but leaves the icon as it is.
        if (event.isInPictureInPictureMode()) {
            if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
                mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1));
            }
        }
    }

    @Subscribe
    public void onHDRToastDismissEvent(HDRToastDismissEvent event) {
        getEventBus().post(new MainControllerVisibilityEvent(1));
    }

    /**
     * An EmptyEvent suppresses any pending audio tip.
     */
    @Subscribe
    public void onInterceptBubbleEvent(EmptyEvent event) {
        isHasShowBubbleTips = true;
    }

    @Subscribe
    public void onShowBubbleEvent(ShowBubbleEvent event) {
        // Any shown bubble posted on this bus, including ones from other sources, counts as a
        // shown tip.
        if (event.getIsShow()) {
            isHasShowBubbleTips = true;
        }
    }

    /**
     * Background or pause only records whether audio is current. On front, a remembered audio
     * choice only refreshes the icon; otherwise a TV-live stream still in audio and not paused by
     * the user switches back, unless it is casting.
     */
    @Subscribe
    public void onHostLifecycleEvent(HostLifecycleEvent event) {
        if (event.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_BACKGROUND
                || event.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_PAUSE) {
            if (DefinitionBean.isAudio(mPlayerContext.getCurrentDefinition())) {
                isSwitchAudioDefByUser = true;
            } else {
                isSwitchAudioDefByUser = false;
            }
        } else if (event.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_FRONT) {
            if (isSwitchAudioDefByUser) {
                updateVisible();
                return;
            }
            if (!curPlayerScreenStyleOperable()) {
                return;
            }
            if (mPlayerContext.getPlayerInfo() == null) {
                return;
            }
            if (!mPlayerContext.isTvLive()) {
                return;
            }
            if (!DefinitionBean.isAudio(mPlayerContext.getCurrentDefinition())) {
                return;
            }
            if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER) {
                return;
            }
            // Falls back to FHD when no earlier definition was recorded.
            toSwitchDefinitionBean = lastWantDefinitionBean == null ? DefinitionBean.FHD : lastWantDefinitionBean;
            if (mPlayerContext != null && !mPlayerContext.isCasting()) {
                changeDefinition(false);
            }
        }
    }

    @Subscribe
    public void onSwitchDefinitionEvent(SwitchDefinitionEvent event) {
        // Non-audio requests are always remembered, audio requests only while the user's audio
        // choice is recorded, and null is ignored.
        if (event.getDefinitionBean() != null && (!DefinitionBean.isAudio(event.getDefinitionBean()) || isSwitchAudioDefByUser)) {
            lastWantDefinitionBean = event.getDefinitionBean();
        }
    }

    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        if (mPlayerContext.getVideoInfo() != null) {
            DefinitionBean currentDefinition = mPlayerContext.getVideoInfo().getCurrentDefinition();
            // Keeps lastDefinitionBean free of the audio definition so that leaving audio always
            // returns to a video definition.
            if (currentDefinition != null && !currentDefinition.equals(DefinitionBean.AUDIO)) {
                lastDefinitionBean = currentDefinition;
            }
            updateVisible();
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState playerState = event.getPlayerState();
        // Loading states only refresh the icon; playing or prepared also record the non-audio
        // definition first.
        if (playerState == PlayerState.IDLE_LOADING || playerState == PlayerState.LOADING_VIDEO || playerState == PlayerState.VIDEO_PREPARING) {
            updateVisible();
        } else if (playerState == PlayerState.PLAYING || playerState == PlayerState.VIDEO_PREPARED) {
            if (mPlayerContext.getVideoInfo() != null) {
                DefinitionBean currentDefinition = mPlayerContext.getVideoInfo().getCurrentDefinition();
                if (currentDefinition != null && !currentDefinition.equals(DefinitionBean.AUDIO)) {
                    lastDefinitionBean = currentDefinition;
                }
                updateVisible();
            }
        } else if (playerState == PlayerState.TRY_PLAY_TIMEOUT || PlayerState.isErrorState(playerState)) {
            // A timeout or error hides the unit, which also hides the bubble.
            hide();
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        // Events about other videos are ignored.
        if (!OneClickCastUtils.isSameAsCastingVideo(mPlayerContext)) {
            return;
        }
        // A connecting state hides the icon immediately, and a play state re-evaluates it, which
        // still fails while isCasted is true.
        if (DlnaPlayMgr.isConnectState(state)) {
            view.setVisibility(View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            updateVisible();
        }
        // Runs after the Dlna checks on the same state: 1 marks casting, and 11 clears it and
        // refreshes.
        if (event.getState() == 1) {
            isCasted = true;
        } else if (event.getState() == 11) {
            isCasted = false;
            updateVisible();
        }
    }

    @Subscribe
    public void onUpdateCurPlayCopyRightEvent(UpdateCurPlayCopyRightEvent event) {
        VideoInfo info = mPlayerContext.getVideoInfo();
        if (info != null) {
            // Applied to VideoInfo before the refresh because canShowEntry reads
            // hasPlayVideoCopyRight.
            info.setCopyRight(event.getCurPlayCopyRight());
        }
        updateVisible();
    }

    @Subscribe
    public void onTvLiveBackAndFontEvent(TvLiveBackAndFontEvent event) {
        // A "1" back event is ignored while the user's audio choice is remembered.
        if (isSwitchAudioDefByUser && event != null && !TextUtils.isEmpty(event.status) && event.status.equals("1")) {
            return;
        }
        // Acts only when the host is resumed or the player is not in the foreground.
        if (mPlayerContext.getHostLifeCycleState().equals(PlayerHostLifeCycleState.ON_RESUME) || !mPlayerContext.getPlayerInfo().isPlayerForeground()) {
            if (!curPlayerScreenStyleOperable()) {
                return;
            }
            if (mPlayerContext.getPlayerInfo() == null) {
                return;
            }
            if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER) {
                return;
            }
            // "1" returns to the remembered video definition or FHD; "0" clears the user flag and
            // enters audio. Any other status keeps the previous target, and changeDefinition still
            // runs.
            if (event.status.equals("1")) {
                toSwitchDefinitionBean = lastWantDefinitionBean == null ? DefinitionBean.FHD : lastWantDefinitionBean;
            } else if (event.status.equals("0")) {
                isSwitchAudioDefByUser = false;
                toSwitchDefinitionBean = DefinitionBean.AUDIO;
            }
            // reverse is true exactly when the target is the AUDIO constant.
            changeDefinition(DefinitionBean.AUDIO.equals(toSwitchDefinitionBean));
        }
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        // After release, late events must not touch the view.
        if (hasReleased()) {
            return;
        }
        updateVisible();
    }

    @Subscribe
    public void onDetailPageNetResponseEvent(DetailPageNetResponseEvent event) {
        if (hasReleased()) {
            return;
        }
        updateVisible();
    }

    @Override
    public void release() {
        // Both buses are unregistered before the base release so that no further events reach this
        // unit.
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        // Only hides the icon; the definition fields and flags keep their values.
        view.setVisibility(View.GONE);
    }
}
