/*
 * Controls the cast-to-TV entry icon on the player controller. It decides when the icon is
 * visible, shows either an entry Lottie animation or a guidance bubble beside it (bubbles are
 * capped by a configured count), reports impressions and clicks, and on click either opens device
 * selection or probes the last used device and starts casting. The constructor registers a
 * device-list listener and subscribes to the global event bus, and release undoes both. Most
 * player events lead to refreshEntry, which re-runs canShowEntry and sets the icon to VISIBLE or
 * GONE. The icon's view tag holds a Boolean that says whether a bubble may still be shown, and
 * isHasShowAudioTips blocks DLNA bubbles once an audio bubble or an EmptyEvent has arrived.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.module.dlna.TCPConnectionUtils;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvUpdateDlnaStateEvent;
import com.tencent.videolite.android.component.player.common.utils.AudioConfigHelper;
import com.tencent.videolite.android.component.player.common.utils.DlnaEntryLottieUtils;
import com.tencent.videolite.android.component.player.zalrezo.event.SeekBackStatusChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateCurPlayCopyRightEvent;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveProgressBarStatusChangeEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.player.util.DefinitionConfigMgr;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import player.event.EmptyEvent;
import app.net.util.NetworkUtil;

import org.greenrobot.eventbus.Subscribe;

public class DlnaEntryUnit extends BaseUnit {

    /**
     * Element id passed to PlayerReportHelper for both the impression and the click report of the
     * entry.
     */
    public static final String EID = "playontv";

    public static final String TAG = "DlnaEntryUnit";

    /**
     * Besides being the clickable entry, its view tag carries the Boolean bubble-allowed flag.
     * initView, stream changes and reset set it to true; showing a bubble or hiding the unit sets
     * it to false.
     */
    public View iconDlnaEntry;

    /**
     * Stays null when initView receives only one resource id, so every use checks it for null
     * first.
     */
    public LottieAnimationView dlnaEntryLottie;

    public DlnaController.ListChangeListener mDeviceListChangeAdapterListener;

    public DlnaController mIDlna;

    /**
     * Set to true only while refreshEntry runs for cast state 1, so canShowEntry can hide the icon
     * at that moment; it is cleared straight afterwards and on quit.
     */
    public boolean isCasted;

    /**
     * Null until the first LoadVideoEvent, so the first load never counts as a stream change.
     */
    public String lastStreamId;

    /**
     * Once true, no DLNA bubble or Lottie is started; stream switches, stream-id changes and reset
     * clear it.
     */
    public boolean isHasShowAudioTips;

    public DlnaEntryUnit(@NonNull PlayerContext context, int... panelIds) {
        super(context, panelIds);
        // Any device-list change re-evaluates visibility, whether or not a device is present.
        mDeviceListChangeAdapterListener = new DlnaController.ListChangeListener() {
            @Override
            public void onListChange(boolean hasDevice) {
                refreshEntry();
            }
        };
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        mIDlna.addListChangeListener(mDeviceListChangeAdapterListener);
        // Registering here means release must run to unregister, or the bus keeps delivering
        // events to this unit.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    /**
     * True only when an earlier id was recorded and the new id is non-empty and differs, e.g.
     * null→"a" gives false, "a"→"b" gives true, "a"→"" gives false.
     */
    private boolean onStreamIdChanged() {
        return !TextUtils.isEmpty(mPlayerContext.getStreamId()) && lastStreamId != null
                && !TextUtils.equals(mPlayerContext.getStreamId(), lastStreamId);
    }

    @Override
    public void show() {
        super.show();
        // The impression is reported only when the entry qualifies; for portrait video it is
        // reported only if the player is active, so inactive portrait players are not counted.
        if (canShowEntry()) {
            if (mPlayerContext != null && mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                if (mPlayerContext.getPlayerInfo().isActive()) {
                    reportCastImp();
                }
            } else {
                reportCastImp();
            }
            AppUIUtils.setVisibility(iconDlnaEntry, true);
        }
        if (iconDlnaEntry != null) {
            if (iconDlnaEntry.getVisibility() == View.VISIBLE) {
                // The tag is null until initView sets it, hence the null check before unboxing; a
                // bubble or Lottie is attempted only if the tag is true, video info exists and no
                // cast refresh is in progress.
                Boolean isShowBubble = (Boolean) iconDlnaEntry.getTag();
                if (mPlayerContext.getVideoInfo() != null && isShowBubble != null && isShowBubble && !isCasted) {
                    handleOnBubbleShow();
                }
            }
        }
    }

    /**
     * The Lottie takes priority over the text bubble. Its condition is checked again after 200 ms
     * because visibility or audio-tip state can change during the delay.
     */
    private void handleOnBubbleShow() {
        if (canShowEntryLottie()) {
            HandlerUtils.postDelayed(() -> {
                if (canShowEntryLottie()) {
                    showEntryLottie();
                }
            }, 200);
        } else {
            //次数未上限时显示气泡
            if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getDefinitionNameKey())) {
                // The bubble shows while the stored count for this key is below bubble_num, e.g.
                // with bubble_num 3 the counts null, 1 and 2 allow it and 3 stops it.
                DefinitionConfigBean defnBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
                if (defnBean != null && defnBean.getBubble_num() > 0
                        && (KvConfig.intCache.get(mPlayerContext.getVideoInfo().getDefinitionNameKey()) == null
                        || KvConfig.intCache.get(mPlayerContext.getVideoInfo().getDefinitionNameKey()) < defnBean.getBubble_num())) {
                    // 需要显示气泡
                    showNKBubble(mPlayerContext.getVideoInfo().getDefinitionNameKey());
                }
            } else if (mPlayerContext.isTvLive()) {
                // TV live without a definition key falls back to the "definition_normal" key. It
                // also requires that no stringCache entry exists for this pid, which showNKBubble
                // writes, so each pid gets this bubble at most once.
                DefinitionConfigBean defnBean = DefinitionConfigMgr.getInstance().getDefinitionConfig("definition_normal");
                if (defnBean != null && defnBean.getBubble_num() > 0
                        && (KvConfig.intCache.get("definition_normal") == null
                        || KvConfig.intCache.get("definition_normal") < defnBean.getBubble_num())) {
                    if (TextUtils.isEmpty(KvConfig.stringCache.get(mPlayerContext.getVideoInfo().getPid()))) {
                        showNKBubble("definition_normal");
                    }
                }
            }
        }
    }

    private boolean canShowEntryLottie() {
        // Requires an existing Lottie view that is not yet visible and an icon that is not GONE;
        // the remaining rules are left to DlnaEntryLottieUtils.
        if (dlnaEntryLottie == null || dlnaEntryLottie.getVisibility() == View.VISIBLE
                || iconDlnaEntry.getVisibility() == View.GONE) {
            return false;
        }
        if (isHasShowAudioTips) {
            return false;
        }
        return DlnaEntryLottieUtils.canShowEntryLottie(mPlayerContext);
    }

    private boolean hasOnlyVoiceCopyRight() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // The copy-right value is compared with the enum ordinal, so it must be stored as that
        // ordinal; missing video info counts as not voice-only.
        if (videoInfo.getCopyRight() == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * 气泡显示的title
     */
    @Nullable
    private String getBubbleTitle() {
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return null;
        }
        // Uses the same key precedence as handleOnBubbleShow (definition key first, then TV live),
        // so the title matches the key whose count is checked.
        if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getDefinitionNameKey())) {
            DefinitionConfigBean defnBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
            if (defnBean == null) {
                return null;
            }
            return defnBean.getBubble_word();
        }
        if (mPlayerContext.isTvLive()) {
            DefinitionConfigBean defnBean = DefinitionConfigMgr.getInstance().getDefinitionConfig("definition_normal");
            if (defnBean == null) {
                return null;
            }
            return defnBean.getBubble_word();
        }
        return null;
    }

    private void showNKBubble(String key) {
        // Three early exits: portrait live with bubbles enabled, portrait LW screen style, and a
        // Lottie already on screen.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                && PortraitLiveLayoutUtils.isBubbleEnabled()) {
            // 竖屏直播是不显示气泡的
            return;
        }
        if (PlayerScreenStyleObserver.isPortraitLW()) {
            return;
        }
        if (dlnaEntryLottie != null && dlnaEntryLottie.getVisibility() == View.VISIBLE) {
            // 动画启动，暂不显示DLNA气泡
            return;
        }
        // The same array is handed to the event now and filled in later inside the delayed run,
        // once the icon has a laid-out position.
        final int[] location = new int[2];
        final ShowBubbleEvent event = new ShowBubbleEvent(location, true, 0, getBubbleTitle(), 2);
        iconDlnaEntry.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An audio bubble that arrived during the 350 ms delay cancels this one.
                if (isHasShowAudioTips) {
                    return;
                }
                // 气泡跟投屏图标对齐
                if (iconDlnaEntry != null && iconDlnaEntry.getVisibility() == View.VISIBLE) {
                    iconDlnaEntry.getLocationInWindow(location);
                    final int height = iconDlnaEntry.getHeight();
                    event.setLocation(location);
                    event.setHeight(height);
                    // Checked again because the screen style can change during the delay.
                    if (PlayerScreenStyleObserver.isPortraitLW()) {
                        return;
                    }
                    mPlayerContext.getGlobalEventBus().post(event);
                    // The count rises only when the bubble is actually posted, so dropped attempts
                    // do not use up the configured quota.
                    increaseShowCount(key);
                    if (key.equals("definition_normal") && mPlayerContext.getVideoInfo() != null) {
                        // Records the pid that the TV-live path in handleOnBubbleShow checks
                        // before showing this bubble again.
                        KvConfig.stringCache.put(mPlayerContext.getVideoInfo().getPid(), mPlayerContext.getVideoInfo().getPid());
                    }
                }
            }
        }, 350);
        // Cleared at once rather than in the delayed run, so further show calls made during the
        // delay do not queue another bubble; the flag stays false even if the run drops the
        // bubble.
        iconDlnaEntry.setTag(false);
    }

    private void increaseShowCount(String key) {
        // No count is recorded without video info or in portrait LW, the same conditions under
        // which no bubble is posted.
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        if (PlayerScreenStyleObserver.isPortraitLW()) {
            return;
        }
        // 记录次数加1
        if (KvConfig.intCache.get(key) == null) {
            KvConfig.intCache.put(key, 1);
        } else {
            int num = KvConfig.intCache.get(key) + 1;
            KvConfig.intCache.put(key, num);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Prevents the next show from reopening a bubble until a stream change or reset re-arms
        // it.
        iconDlnaEntry.setTag(false);
        // Posts two dismiss events, one with the definition bubble text and one with the Lottie
        // bubble text, so whichever bubble is showing is closed.
        mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, getBubbleTitle(), 2));
        mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, DlnaEntryLottieUtils.getBubbleText(), 2));
    }

    @Override
    public void initView(Panel panelContainer, int... contentViewResId) {
        // contentViewResId[0] must be the icon; an optional second id is the Lottie view.
        iconDlnaEntry = panelContainer.getUnitView(contentViewResId[0]);
        if (contentViewResId.length > 1) {
            dlnaEntryLottie = (LottieAnimationView) panelContainer.getUnitView(contentViewResId[1]);
        }
        iconDlnaEntry.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 reportCastClick();
                                                 // Before casting, the DLNA bubble, the audio bubble
                                                 // (type 1), the definition guide and the cut-image
                                                 // panel are all dismissed.
                                                 mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, getBubbleTitle(), 2));
                                                 mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(mPlayerContext), 1));
                                                 mPlayerContext.getGlobalEventBus().post(new ShowDefinitionGuideEvent(false));
                                                 getEventBus().post(new DismissCutImagePanelEvent());
                                                 // Portrait video in landscape LW: if this same vid
                                                 // is already being cast, only a toast is shown;
                                                 // otherwise a BackClickEvent is posted first and the
                                                 // cast flow continues.
                                                 if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                                                         && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                                                     if (DlnaPlayMgr.getInstance() != null && DlnaPlayMgr.getInstance().isCasting()
                                                             && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                                                             && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) &&
                                                             mPlayerContext.getVid().equals(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())) {
                                                         ToastManager.showLongToast(mPlayerContext.getContext(), "当前内容正在投放中");
                                                         // Click tracking is reported on this early return as
                                                         // well as at the end, so every path is recorded.
                                                         EventCollector.getInstance().onViewClicked(v);
                                                         return;
                                                     }
                                                     mPlayerContext.getGlobalEventBus().post(new BackClickEvent());
                                                 }
                                                 AbsDlnaDevice device = mIDlna.getLastDevice();
                                                 // With no remembered device the user must pick one.
                                                 if (device == null) {
                                                     mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                                                 } else if (device.isCloudDevice() || NetworkUtil.isWifi()) {
                                                     if (DlnaPlayMgr.getInstance().isCasting()) {
                                                         // An existing cast is quit before the remembered
                                                         // device is probed or the chooser opens.
                                                         PortraitLiveHelper.sendQuitCast(getActivity());
                                                     }
                                                     if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isDRM()
                                                             && (mPlayerContext.isLiveProgressBarStatus() || mPlayerContext.isSeekBackStatus()
                                                             || mPlayerContext.getVideoInfo().getLiveStatus() == 5) && !device.isCCTVDevice()) {
                                                         // DRM视频处于回看或暂停状态且不是CCTV设备时，改为选择设备
                                                         mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                                                     } else {
                                                         checkDeviceOnline(device);
                                                     }
                                                 } else {
                                                     mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                                                 }
                                                   EventCollector.getInstance().onViewClicked(v);
                                             }
                                         }
        );
        // Arms the bubble flag so the first show after initView may display a bubble.
        iconDlnaEntry.setTag(true);
    }

    /**
     * 检查设备是否在线
     */

    private void checkDeviceOnline(AbsDlnaDevice device) {
        // The device is probed before casting. The callback re-posts through HandlerUtils, and the
        // context is null-checked because the unit may have changed state by the time the result
        // arrives.
        TCPConnectionUtils.connection(device, 300, new TCPConnectionUtils.ConnectionCallback() {
            @Override
            public void onResult(boolean success, String message) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // 如果连接成功，开始投屏
                        // 否则，换个设备投屏
                        if (success && mPlayerContext != null) {
                            // A reachable device starts casting right away; an unreachable one
                            // sends the user to the chooser and logs the message.
                            mPlayerContext.getGlobalEventBus().post(new StartCastVideoEvent(1));
                        } else if (mPlayerContext != null) {
                            mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                            LogTools.logVerbose2("CyberGarage_dlna", "checkDeviceOnline: " + message);
                        }
                    }
                });
            }
        });
    }

    private void reportCastClick() {
        Map<String, Object> params = new HashMap<>();
        // Adds style=lottie when the animation is visible, so clicks on the animated entry can be
        // told apart.
        if (dlnaEntryLottie != null && dlnaEntryLottie.getVisibility() == View.VISIBLE) {
            params.put("style", "lottie");
        }
        PlayerReportHelper.reportClick(EID, mPlayerContext, params);
    }

    private void reportCastImp() {
        // Delayed by 300 ms, so the style reflects Lottie visibility after handleOnBubbleShow's
        // 200 ms delayed start.
        HandlerUtils.postDelayed(() -> {
            Map<String, Object> params = new HashMap<>();
            if (dlnaEntryLottie != null && dlnaEntryLottie.getVisibility() == View.VISIBLE) {
                params.put("style", "lottie");
            }
            PlayerReportHelper.reportImp(EID, mPlayerContext, params);
        }, 300);
    }

    /**
     * Checks run in order and the first failing one hides the entry; the remaining branches pick
     * the rule by player style.
     */
    private boolean canShowEntry() {
        //如果已经投屏显示退出状态，不显示按钮
        if (isCasted && mPlayerContext.isCasting()) {
            return false;
        }
        // 版权限制
        if (hasOnlyVoiceCopyRight()) {
            return false;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if (isOffline()) {
            return false;
        }

        //直播、时移视频需允许投屏才显示
        if (videoInfo.isLive() || videoInfo.isTimeShift()) {
            if (!videoInfo.canCastScreen()) {
                return false;
            }
        }
        // In PortraitLiveActivity and VideoLiveActivity the canCastScreen permission is required
        // even for video that is neither live nor time-shift.
        if (getActivity() != null
                && (getActivity().getClass() == PortraitLiveActivity.class
                || getActivity().getClass() == VideoLiveActivity.class)) {
            if (!videoInfo.canCastScreen()) {
                return false;
            }
        }
        // A VIP video is hidden from users for whom isVip is false.
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isVipVideo() && !mPlayerContext.getVideoInfo().isVip()) {
            return false;
        }

        // Live, long, portrait-live and moment-live styles show the entry for any non-VR video;
        // feed video delegates, and any style not listed returns false.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO || mPlayerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO || mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO || mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            //直播还是点播，vr视频都不显示投屏入口
            if (videoInfo.isVRVideo()) {
                return false;
            }
            return true;
        } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
            return updateFeedDlnaEntryVisibility(videoInfo);
        } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            if (videoInfo.isVRVideo()) {
                return false;
            }
            //直播还是点播，vr视频都不显示投屏入口
            return true;
        }
        return false;
    }

    private boolean isOffline() {
        // True only when KvConfig.scratchFlag is set and mobile data is not connected.
        return KvConfig.scratchFlag && !NetworkUtil.isMobileDataConnected();
    }

    /**
     * feed流上，是否展示投屏入口
     */
    private boolean updateFeedDlnaEntryVisibility(VideoInfo videoInfo) {
        //VR视频暂不支持点播和直播投屏
        if (videoInfo.isVRVideo()) {
            return false;
        }
        // In the detail environment, or in PortraitCenterCommonFragment on a landscape LW screen,
        // non-VR feed video always shows the entry.
        if ((mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail)
                || (mPlayerContext.getHost() != null && mPlayerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment && isLwScreen())) {
            return true;
        }
        // 点播还是要条件配置能否投屏
        return videoInfo.getConfig().getBoolean("need_dlna_cast")
                && (!getPlayerInfo().isSmallScreen() || getVideoInfo().isLive());
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onSwitchStreamEvent(SwitchStreamEvent event) {//重置气泡标志
        // Re-arms bubbles for the new stream; skipped before initView because the icon does not
        // exist yet.
        if (iconDlnaEntry != null) {
            isHasShowAudioTips = false;
            iconDlnaEntry.setTag(true);
        }
    }

    @Subscribe
    public void onShowBubbleEvent(ShowBubbleEvent event) {//更新气泡send标志
        // Only type 1 show events block DLNA bubbles; this unit posts type 1 only as a dismissal
        // on click, and its own bubbles use type 2.
        if (event != null && event.getIsShow() && event.getType() == 1) {
            isHasShowAudioTips = true;
        }
    }

    @Subscribe
    public void onInterceptBubbleEvent(EmptyEvent event) {//拦截后续气泡
        isHasShowAudioTips = true;
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event) {
        // Entering picture-in-picture dismisses the definition bubble; leaving it does nothing
        // here.
        if (event.isInPictureInPictureMode()) {
            if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
                mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, getBubbleTitle(), 2));
            }
        }
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {//不能联网时需要隐藏投屏按钮
        // Hides the icon directly instead of through refreshEntry, so it stays hidden only until
        // the next refresh.
        if (KvConfig.scratchFlag && event.connect == 2) {
            LogTools.logVerbose2("OFFLINE_PLAY", "NetworkChangeEvent: 投屏Unit隐藏");
            AppUIUtils.setVisibility(iconDlnaEntry, false);
        }
    }

    @Subscribe
    public void onTvUpdateDlnaStateEvent(TvUpdateDlnaStateEvent event) {
        // Asks for the cast screen to resume only when a media player API is present.
        if (mPlayerContext != null && mPlayerContext.getMediaPlayerApi() != null) {
            // 恢复投屏界面
            mPlayerContext.getGlobalEventBus().post(new ResumeCastVideoModeEvent(false));
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only the PLAYING state triggers a refresh; other states leave the icon unchanged.
        if (event != null && event.getPlayerState() == PlayerState.PLAYING) {
            refreshEntry();
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // For state 1, isCasted is true only during this refresh, so canShowEntry hides the icon
        // if the context reports casting; it is reset at once so later refreshes do not see it.
        if (event.getState() == 1) {
            isCasted = true;
            refreshEntry();
            isCasted = false;
        } else if (event.getState() == 11) {
            refreshEntry();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        isCasted = false;
        refreshEntry();
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // The comparison must run before lastStreamId is overwritten, which happens on every load.
        if (onStreamIdChanged()) {
            // 切换流后重新允许显示气泡
            isHasShowAudioTips = false;
            iconDlnaEntry.setTag(true);
        }
        lastStreamId = mPlayerContext.getStreamId();
    }

    @Subscribe
    public void onUpdateCurPlayCopyRightEvent(UpdateCurPlayCopyRightEvent event) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            // The new copy right is stored before the refresh so hasOnlyVoiceCopyRight sees it.
            videoInfo.setCopyRight(event.getCurPlayCopyRight());
        }
        refreshEntry();
    }

    @Subscribe
    public void onSeekBackStatusChangeEvent(SeekBackStatusChangeEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onLiveProgressBarStatusChangeEvent(LiveProgressBarStatusChangeEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // While the state is VIDEO_PREPARED, controller visibility changes neither refresh the
        // icon nor hide the Lottie.
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.VIDEO_PREPARED) {
            return;
        }
        refreshEntry();
        // The Lottie is hidden together with the controller, but it is not shown again when the
        // controller reappears.
        if (event.needHide()) {
            hideEntryLottie();
        }
    }

    private void refreshEntry() {
        // Unlike show, this sets the icon both ways, VISIBLE or GONE, and does not touch bubbles
        // or reports.
        final boolean canShow = canShowEntry();
        if (canShow) {
            LogTools.logVerbose2("OFFLINE_PLAY", "refreshEntry: 投屏Unit显示");
            UIHelper.setViewVisibility(iconDlnaEntry, View.VISIBLE);
        } else {
            LogTools.logVerbose2("OFFLINE_PLAY", "refreshEntry: 投屏Unit隐藏");
            UIHelper.setViewVisibility(iconDlnaEntry, View.GONE);
        }
    }

    private boolean isLwScreen() {
        return mPlayerContext != null &&
                mPlayerContext.getPlayerInfo() != null &&
                mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }


    private void showEntryLottie() {
        // The show time is recorded so DlnaEntryLottieUtils can apply its own limits next time.
        UIHelper.setViewVisibility(dlnaEntryLottie, View.VISIBLE);
        showEntryLottieBubble();
        DlnaEntryLottieUtils.updateEntryLottieShowTime(mPlayerContext);
    }

    private void showEntryLottieBubble() {
        final int[] location = new int[2];
        final ShowBubbleEvent event = new ShowBubbleEvent(location, true, 0, DlnaEntryLottieUtils.getBubbleText(), 2);
        dlnaEntryLottie.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 气泡跟投屏图标对齐
                if (PlayerScreenStyleObserver.isPortraitLW()) {
                    return;
                }
                if (dlnaEntryLottie != null && iconDlnaEntry != null && iconDlnaEntry.getVisibility() == View.VISIBLE) {
                    // The vertical position comes from the Lottie and the horizontal one from the
                    // icon, so the bubble sits under the icon at the animation's height.
                    dlnaEntryLottie.getLocationInWindow(location);
                    // 横坐标取投屏图标的位置
                    int[] location2 = new int[2];
                    iconDlnaEntry.getLocationInWindow(location2);
                    location[0] = location2[0];
                    final int height = dlnaEntryLottie.getHeight();
                    event.setLocation(location);
                    event.setHeight(height);
                    mPlayerContext.getGlobalEventBus().post(event);
                }
            }
        }, 350);
        // Cleared so a later show does not also start a text bubble for this stream.
        iconDlnaEntry.setTag(false);
    }

    private void hideEntryLottie() {
        UIHelper.setViewVisibility(dlnaEntryLottie, View.GONE);
    }

    @Override
    public void reset() {
        // Hides the Lottie and re-arms both bubble flags for the next playback.
        UIHelper.setViewVisibility(dlnaEntryLottie, View.GONE);
        isHasShowAudioTips = false;
        if (iconDlnaEntry != null) {
            iconDlnaEntry.setTag(true);
        }
    }

    @Override
    public void release() {
        // Removes the device listener and unregisters from the bus before the base class releases,
        // so no callback reaches a released unit.
        mIDlna.removeListChangeListener(mDeviceListChangeAdapterListener);
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }
}
