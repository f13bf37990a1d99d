/*
 * Controls the visibility of a cast-to-TV entry in the portrait live top view, and a one-time
 * bubble tip anchored to it. Player and cast events arrive on the player context's global event
 * bus, and cast device list changes arrive from the DLNA controller. Both update the casting and
 * playing flags and then call refreshEntry, which shows the entry group only when shouldShowEntry
 * accepts the current video. A bubble for the current definition key is posted as a BubbleEvent
 * after a 300 ms delay, with a per-key count capped by the definition config. Call
 * unregisterListeners when the unit is discarded so neither source keeps calling into it.
 */
package com.tencent.videolite.android.business.portraitlive.view.topview.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateCurPlayCopyRightEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveProgressBarStatusChangeEvent;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;

import app.net.util.NetworkUtil;
import app.live.comment.portrait.PortraitLiveHelper;
import player.event.BubbleEvent;
import player.event.EmptyEvent;
import app.player.report.PlayOnTvReporter;
import app.player.overlay.OverlayVisibilityListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.player.util.DefinitionConfigMgr;
import app.config.flags.KvConfig;

import org.greenrobot.eventbus.Subscribe;

public class PortraitDlnaEntryUnit {

    public PlayerContext playerContext;
    public PortraitLiveTopView topView;
    public Group dlnaGroup;
    public View dlnaBackground;
    public ImageView dlnaEntryIcon;
    public DlnaController dlnaManager;
    /**
     * Keyed by definition name key, holding how many bubbles this instance has posted for that
     * key. It is never cleared here, so the cap applies for the object's whole lifetime.
     */
    public HashMap<String, Integer> bubbleShownCounts = new HashMap<>();
    /**
     * casting and playing are both inputs to shouldShowEntry: the entry can show only when not
     * casting and playing.
     */
    public boolean casting;//投屏中
    public boolean playing;//正在播放的状态
    /**
     * Set by any EmptyEvent on the bus and never reset here, so once set, every later delayed
     * bubble is dropped.
     */
    public boolean intercepted4K = false;
    /**
     * Set by markPendingEntry and consumed by the next PLAYING state update, which reports an
     * impression and may show the entry and bubble.
     */
    public boolean pendingEntry = false;
    public PlayOnTvReporter castHelper;
    public OverlayVisibilityListener castModel;

    public PortraitDlnaEntryUnit(PlayerContext context, @NonNull PortraitLiveTopView topView, @NonNull OverlayVisibilityListener castModel) {
        this.playerContext = context;
        this.topView = topView;
        this.castModel = castModel;
        dlnaManager = ServiceRegistry.getInstance(DlnaController.class);
        // The DLNA controller must be fetched before setup, because registerListeners adds the
        // list listener to it.
        setup();
    }

    private void setup() {
        // Views are bound before click listeners are attached, because bindClickListeners
        // dereferences dlnaBackground and dlnaEntryIcon. registerListeners creates castHelper,
        // which later clicks and showPendingEntry use.
        registerListeners();
        bindViews(topView);
        bindClickListeners();
    }

    private void showPendingEntry() {
        // The flag is cleared first, so each markPendingEntry call leads to at most one attempt.
        pendingEntry = false;
        if (dlnaGroup != null && dlnaEntryIcon != null) {
            if (shouldShowEntry()) {
                castHelper.reportImpression();
                AppUIUtils.setVisibility(dlnaGroup, true);
            }
            checkBubbleDisplay();
        }
    }

    private boolean isCastRestricted() {
        // True when scratchFlag is set and no mobile data connection is detected; shouldShowEntry
        // then hides the entry.
        return KvConfig.scratchFlag && !NetworkUtil.isMobileDataConnected();
    }

    private boolean isAudioWarningNeeded(VideoInfo curVideoInfo) {
        return (int) KvConfig.audioGuideTimes.getValue() < ((int) KvConfig.listenGuideSwitch.getValue())
                && curVideoInfo.isAudioOn() && !KvConfig.scratchFlagTwo;
    }

    private boolean shouldShowEntry() {
        if (!casting && playing) {
            // A live status of 3 hides the entry before any video checks are made.
            if (topView.curLiveStatus == 3) {
                return false;
            }
            VideoInfo videoInfo = getVideoInfo();
            if (playerContext != null && videoInfo != null) {
                if(isCastRestricted()){
                    return false;
                }
                else if (!videoInfo.canCastScreen()) {
                    return false;
                } else if (videoInfo.isVipVideo()) {
                    if (videoInfo.isVip()) {
                        return !videoInfo.isVRVideo();
                    }
                } else {
                    return !videoInfo.isVRVideo();
                }
            }
        }
        return false;
    }

    private boolean isVod4K() {
        if(playerContext!=null && playerContext.getVideoInfo()!=null){
            return playerContext.getVideoInfo().isVodVideo4K();
        }
        return false;
    }

    private boolean isVod8K() {
        if(playerContext!=null && playerContext.getVideoInfo()!=null){
            return playerContext.getVideoInfo().isVodVideo8K();
        }
        return false;
    }

    public void markPendingEntry() {
        pendingEntry = true;
    }

    private void checkBubbleDisplay() {
        // Nothing is posted unless refreshEntry or showPendingEntry has already made the group
        // visible.
        if (dlnaGroup.getVisibility() != View.VISIBLE) {
            return;
        }

        // The icon's tag is set to true in bindClickListeners and to false once a bubble is
        // scheduled or hidden; this check returns early only when it is null.
        Boolean bubbleState = (Boolean) dlnaEntryIcon.getTag();
        if (getVideoInfo() == null || bubbleState == null || casting || TextUtils.isEmpty(getVideoInfo().getDefinitionNameKey())) {
            return;
        }
        DefinitionConfigBean definitionConfigBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(getVideoInfo().getDefinitionNameKey());
        //展示次数小于配置次数
        if (definitionConfigBean != null && definitionConfigBean.getBubble_num() > 0 &&
                (bubbleShownCounts.get(getVideoInfo().getDefinitionNameKey()) == null ||
                        bubbleShownCounts.get(getVideoInfo().getDefinitionNameKey()) < definitionConfigBean.getBubble_num())) {
            showBubbleDelayed(getVideoInfo().getDefinitionNameKey());
        }
    }

    private void showBubbleDelayed(String definition) {
        if (dlnaEntryIcon == null || dlnaBackground == null) {
            return;
        }
        // The count is taken inside the delayed task, so two checks within 300 ms can both
        // schedule a bubble before the count rises.
        dlnaEntryIcon.postDelayed(() -> {
            //4K气泡拦截后不再显示
            if (intercepted4K) {
                return;
            }
            int[] position = new int[2];
            // The window coordinates of the background and its height are sent as the anchor for
            // whoever draws the bubble.
            dlnaBackground.getLocationInWindow(position);
            int bottom = dlnaBackground.getHeight();
            postEvent(new BubbleEvent(position, true, bottom, getBubbleWord(), 2, false));
            // Counts under the key captured at scheduling time, while getBubbleWord above reads
            // the current definition.
            countBubble(definition);
        }, 300);
        dlnaEntryIcon.setTag(false);
    }

    private void postEvent(Object event) {
        if (playerContext == null) {
            return;
        }
        // Every outgoing bubble and cast event goes through this method, and it is silently
        // dropped when there is no player context.
        playerContext.getGlobalEventBus().post(event);
    }

    @Nullable
    private String getBubbleWord() {
        if (playerContext == null || getVideoInfo() == null || TextUtils.isEmpty(getVideoInfo().getDefinitionNameKey())) {
            return null;
        }

        DefinitionConfigBean definitionConfigBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(getVideoInfo().getDefinitionNameKey());

        return definitionConfigBean == null ? null : definitionConfigBean.getBubble_word();
    }

    private VideoInfo getVideoInfo() {
        return playerContext == null ? null : playerContext.getVideoInfo();
    }

    /**
     * 记录气泡次数
     *
     * @param definition 气泡对应的码率
     */
    private void countBubble(String definition) {
        if (playerContext.getVideoInfo() == null) {
            return;
        }
        // The first showing stores 1, and each later one adds 1 to the stored value.
        if (bubbleShownCounts.get(definition) == null) {
            bubbleShownCounts.put(definition, 1);
        } else {
            bubbleShownCounts.put(definition, bubbleShownCounts.get(definition) + 1);
        }
    }

    //隐藏气泡
    public void hideBubble() {
        if (dlnaEntryIcon != null) {
            dlnaEntryIcon.setTag(false);
        }
        // Posts a dismiss BubbleEvent (visible false, no position) even if no bubble was ever
        // shown.
        postEvent(new BubbleEvent(null, false, 0, getBubbleWord()));
    }

    private void bindViews(@NonNull PortraitLiveTopView topView) {
        dlnaGroup = topView.findViewById(R.id.group_dlna);
        dlnaBackground = topView.findViewById(R.id.bg_dlna);
        dlnaEntryIcon = topView.findViewById(R.id.iv_dlna_entry);
    }

    private void bindClickListeners() {
        dlnaBackground.setOnClickListener(clickListener);
        dlnaEntryIcon.setOnClickListener(clickListener);
        dlnaEntryIcon.setTag(true);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the brief is not folded, the click only asks the overlay listener to show and
            // starts no casting.
            if (!topView.isBriefFolded()) {
                castModel.onShow();
            } else {
                castModel.onHide();
                // Any bubble is dismissed before casting starts, so it does not stay over the
                // player.
                postEvent(new BubbleEvent(null, false, 0, getBubbleWord(), 2, false));
                // With no remembered device or no Wi-Fi, a device change request is posted instead
                // of starting a cast.
                if (dlnaManager.getLastDevice() == null || !NetworkUtil.isWifi()) {
                    postEvent(new ChangeCastDeviceClickEvent(false));
                } else {
                    // An active cast is quit first, and then a new one is started with the
                    // remembered device.
                    if (DlnaPlayMgr.getInstance().isCasting()) {
                        PortraitLiveHelper.sendQuitCast(v.getContext());
                    }
                    postEvent(new StartCastVideoEvent(1));
                }
                castHelper.reportClick();
            }
            // The click is forwarded to the event collector in both branches.
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    //投屏设备列表变化时刷新入口
    public DlnaController.ListChangeListener listChangeListener = new DlnaController.ListChangeListener() {
        @Override
        public void onListChange(boolean isForFling) {
            // The isForFling flag is ignored; any list change re-runs the full visibility check.
            refreshEntry();//刷新布局
        }
    };

    private void registerListeners() {
        if (playerContext != null) {
            // Subscribing here is what routes every @Subscribe method below to this instance.
            playerContext.getGlobalEventBus().register(this);
        }
        dlnaManager.addListChangeListener(listChangeListener);
        castHelper = new PlayOnTvReporter(playerContext);
    }

    public void unregisterListeners() {
        if (playerContext != null) {
            playerContext.getGlobalEventBus().unregister(this);
        }

        if (dlnaManager != null) {
            dlnaManager.removeListChangeListener(listChangeListener);
        }
    }

    private void refreshEntry() {
        // Visibility is recomputed from current state every time, so calling this repeatedly is
        // harmless.
        if (shouldShowEntry()) {
            LogTools.logVerbose2("OFFLINE_PLAY", "refreshEntry: 投屏Unit显示");
            UIHelper.setViewVisibility(dlnaGroup, View.VISIBLE);
        } else {
            LogTools.logVerbose2("OFFLINE_PLAY", "refreshEntry: 投屏Unit隐藏");
            UIHelper.setViewVisibility(dlnaGroup, View.GONE);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event == null) {
            return;
        }
        PlayerState playerState = event.getPlayerState();
        // Only PLAYING sets the flag, and only LOADING_VIDEO or an error state clears it. Any
        // other state keeps the previous value.
        if (playerState == PlayerState.PLAYING) {
            playing = true;
            if (pendingEntry) {
                showPendingEntry();
            }
        } else if (playerState == PlayerState.LOADING_VIDEO || PlayerState.isErrorState(playerState)) {
            playing = false;
        }
        refreshEntry();
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only states 1 and 11 change casting; other state values are ignored and do not refresh
        // the entry.
        if (event.getState() == 1) {
            casting = true;
            refreshEntry();
        } else if (event.getState() == 11) {
            casting = false;
            refreshEntry();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // Quitting always clears casting, whatever state events came before.
        casting = false;
        refreshEntry();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onLiveProgressBarStatusChangeEvent(LiveProgressBarStatusChangeEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onIntercept4KBubbleEvent(EmptyEvent event) {
        intercepted4K = true;
    }

    @Subscribe
    public void onUpdateCurPlayCopyRightEvent(UpdateCurPlayCopyRightEvent event) {
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setCopyRight(event.getCurPlayCopyRight());
        }
        refreshEntry();
    }

    @Subscribe
    public void onHDRToastDismissEvent(HDRToastDismissEvent event) {
        // Lets a bubble that was skipped while another toast was up be tried again, subject to the
        // same checks.
        checkBubbleDisplay();
    }

    public boolean isCasting3() {
        return casting;
    }
}
