/*
 * Shows an audio-only overlay in the live player while the video is in the AUDIO definition, with
 * a tappable "back to video" area that leaves audio mode. The panel subscribes on both its own
 * event bus and the EventBus default instance. Screen-style changes and the PLAYING state run
 * updatePanelVisible, which shows the panel only in audio mode while the host is in the
 * foreground. States before VIDEO_PREPARED and end states hide it unless audio is still playing.
 * Each show or hide is announced through a ChangeAudioVisibleEvent, which is posted before the
 * view's visibility is changed and only when that visibility actually flips. Tapping back switches
 * the definition, posts a close toast on the global bus and hides the panel.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopExecutedToastEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.AudioIconUnit;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.component.player.common.utils.AudioConfigHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.ChangeAudioStateEvent;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.ChangeAudioVisibleEvent;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashMap;
import java.util.Map;

import app.feed.model2.ItemSpec;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import player.event.BubbleEvent;
import n.z.h0.a.v2.report.ElementReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitLiveAudioPanel extends BasePanel {

    /**
     * Root of the audio layout, positioned by PortraitLiveLayoutUtils.layoutDlnaView each time the
     * panel is shown.
     */
    public View audioRoot;
    /**
     * Tip text, replaced from AudioConfigHelper only when a non-empty word is configured.
     */
    public TextView audioTips;
    /**
     * Icon whose visibility follows whether AudioConfigHelper supplies a player icon; only
     * visibility is set here, never the image.
     */
    public ImageView audioGreenIv;
    /**
     * Clickable "back to video" area; it is also the view passed to the impression report.
     */
    public ViewGroup backPlayView;

    public PortraitLiveAudioPanel(PlayerContext playerContext, int preludeLayerId, Layer layer) {
        super(playerContext, preludeLayerId, layer);
        // When PatchRedirectCenter returns a redirector for this class id and slot, the whole body
        // is delegated to it and no views are bound. Every method below follows the same pattern
        // with its own slot number.
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 1);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 1, this, playerContext, Integer.valueOf(preludeLayerId), layer);
            return;
        }
        // The views are looked up in mPanelView, so the BasePanel constructor has to have set it
        // before this point.
        backPlayView = mPanelView.findViewById(R.id.back_play_ll);
        audioRoot = mPanelView.findViewById(R.id.audio_root);
        audioTips = mPanelView.findViewById(R.id.audio_tips);
        audioGreenIv = mPanelView.findViewById(R.id.audio_green_icon);

        // Rounds the back button's corners by 6dp, converted to pixels for the current screen
        // density.
        UIHelper.setRoundRectOutline(backPlayView, AppUIUtils.dip2px(6.0F));

        backPlayView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7838, (short) 1);
                if (($redirector_ != null)) {
                    $redirector_.redirect((short) 1, this, PortraitLiveAudioPanel.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7838, (short) 2);
                if (($redirector_ != null)) {
                    $redirector_.redirect((short) 2, this, v);
                    return;
                }
                // Leaves audio mode first, then hands the click to EventCollector for click
                // reporting.
                audioChange();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Registering on both buses lets every @Subscribe method here receive events posted to
        // either one. release explicitly unregisters only from the default bus.
        getEventBus()
                .register(this);
        EventBus.getDefault()
                .register(this);
    }


    private void audioChange() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 9);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 9, this);
            return;
        }
        // Switches the definition before the close toast is posted and the panel is hidden.
        changeDefinition();
        //发送退出音频信息
        mPlayerContext.getGlobalEventBus()
                .post(new ItemSpec(AudioConfigHelper.getCloseAudioToast(mPlayerContext), 15, 1,
                        AudioConfigHelper.getCloseAudioToastIcon(mPlayerContext)));

        // The visibility event must go out before the view is set to GONE, because
        // sendChangePanelVisibleChangedEvent compares against the current visibility and would
        // skip posting if the panel were already GONE.
        sendChangePanelVisibleChangedEvent(false);
        UIHelper.setViewVisibility(mPanelView, View.GONE);
    }

    /**
     * 修改 definition：LANDSCAPE_LW 下交给 AudioIconUnit 处理，其余情况发送 ChangeAudioStateEvent
     */
    private void changeDefinition() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 10);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 10, this);
            return;
        }
        // In LANDSCAPE_LW the title panel's AudioIconUnit performs the switch. If either the title
        // panel or the unit is missing, nothing is switched and no event is posted.
        if (getCurrentPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            //播放器的topPanel
            LandscapeLWTitlePanel topPanel = (LandscapeLWTitlePanel) getParentPanel().getPanel(
                    LandscapeLWTitlePanel.class);
            AudioIconUnit audioIconUnit = null;
            if (topPanel != null) {
                audioIconUnit = topPanel.getUnit(AudioIconUnit.class);
            }
            if (audioIconUnit != null) {
                audioIconUnit.audioChange();
            }
        } else {
            // Every other screen style, including the PORTRAIT_SW fallback, posts the request on
            // the panel's bus for a subscriber to act on.
            getEventBus()
                    .post(new ChangeAudioStateEvent());
        }
    }


    /**
     * 获取当前播放器的屏幕样式
     */
    private PlayerScreenStyle getCurrentPlayerScreenStyle() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 11);
        if (($redirector_ != null)) {
            return (PlayerScreenStyle) $redirector_.redirect((short) 11, this);
        }
        // Falls back to PORTRAIT_SW when the context or player info is null, so changeDefinition
        // then takes the event branch.
        PlayerScreenStyle playerScreenStyle = PlayerScreenStyle.PORTRAIT_SW;
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
            playerScreenStyle = mPlayerContext.getPlayerInfo()
                    .getPlayerScreenStyle();
        }
        return playerScreenStyle;
    }


    private void handleAudioIcon() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 8);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 8, this);
            return;
        }
        // A null or empty configured icon hides the green icon; any non-empty value shows it.
        if (TextUtils.isEmpty(AudioConfigHelper.getPlayerIcon(mPlayerContext))) {
            UIHelper.setViewVisibility(audioGreenIv, View.GONE);
        } else {
            UIHelper.setViewVisibility(audioGreenIv, View.VISIBLE);
        }
    }

    private void handleAudioTips() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 7);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 7, this);
            return;
        }
        // When the configured word is null or empty, the layout's existing text is kept.
        if (audioTips != null) {
            String audioPlayerWord = AudioConfigHelper.getAudioPlayerWord(mPlayerContext);
            if (!TextUtils.isEmpty(audioPlayerWord)) {
                audioTips.setText(audioPlayerWord);
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 2);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 2, this, event);
            return;
        }
        // A style change only re-evaluates visibility; it does not change the definition.
        updatePanelVisible();
    }

    @Subscribe
    public void onShowBubbleEvent(ShowBubbleEvent event) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 6);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 6, this, event);
            return;
        }
        // Either kind of bubble event refreshes the tip text and icon visibility from
        // AudioConfigHelper.
        handleAudioTips();
        handleAudioIcon();
    }

    @Subscribe
    public void onShowPortraitBubbleEvent(BubbleEvent event) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 5);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 5, this, event);
            return;
        }
        handleAudioTips();
        handleAudioIcon();
    }

    @Subscribe
    public void onTimerStopExecutedToastEvent(TimerStopExecutedToastEvent event) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 3);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 3, this, event);
            return;
        }
        // Nothing happens without a context, an event, or a non-empty toast string.
        if (mPlayerContext != null && event != null && !TextUtils.isEmpty(event.toastStr)) {
            // The toast is shown from a Runnable posted through HandlerUtils rather than inline in
            // the subscriber.
            HandlerUtils.post((new Runnable() {
                {
                    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7839, (short) 1);
                    if (($redirector_ != null)) {
                        $redirector_.redirect((short) 1, this, PortraitLiveAudioPanel.this, event);
                    }
                }

                public void run() {
                    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7839, (short) 2);
                    if (($redirector_ != null)) {
                        $redirector_.redirect((short) 2, this);
                    } else {
                        // Players that are not PORTRAIT_VIDEO get the same ItemSpec toast type as
                        // the close toast (15, 1) on the global bus with no icon. PORTRAIT_VIDEO
                        // players show it through AudioTimerManager instead.
                        if (mPlayerContext.getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
                            mPlayerContext.getGlobalEventBus()
                                    .post(new ItemSpec(event.toastStr, 15, 1, ""));
                        } else {
                            AudioTimerManager.getInstance()
                                    .showTimerStopToast4Portrait(event.toastStr);
                        }
                    }
                }
            }));
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 4);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 4, this, event);
            return;
        }
        // States before VIDEO_PREPARED and end states hide the panel unless player info reports
        // that audio is still playing. PLAYING re-evaluates visibility, and every other state
        // leaves the panel as it is.
        PlayerState playerState = event.getPlayerState();
        if (playerState.isBeforeState(PlayerState.VIDEO_PREPARED) || PlayerState.isEndState(playerState)) {
            if (!mPlayerContext.getPlayerInfo()
                    .isAudioPlaying()) {
                sendChangePanelVisibleChangedEvent(false);
                UIHelper.setViewVisibility(mPanelView, View.GONE);
            }
        } else if (playerState == PlayerState.PLAYING) {
            updatePanelVisible();
        }
    }

    /**
     * 判断当前状态
     */
    private boolean isAudioMode() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 16);
        if (($redirector_ != null)) {
            return ((Boolean) $redirector_.redirect((short) 16, this)).booleanValue();
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // Either definition counts. For example, a wanted definition of AUDIO with a different
        // current definition still returns true, so the panel can show before the switch
        // completes.
        return DefinitionBean.AUDIO.equals(videoInfo.getWantedDefinition()) || DefinitionBean.AUDIO.equals(
                videoInfo.getCurrentDefinition());
    }

    /**
     * 判断宿主是否处于后台
     */
    private boolean isOnBackground() {
        // Stays false when the context is null, so a missing context is treated as foreground.
        boolean ret = false;
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 15);
        if (($redirector_ != null)) {
            return ((Boolean) $redirector_.redirect((short) 15, this)).booleanValue();
        }

        if (mPlayerContext != null
                && mPlayerContext.getHostLifeCycleState() == PlayerHostLifeCycleState.ON_BACKGROUND) {
            ret = true;
        }
        return ret;
    }

    private void reportBack(View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 17);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 17, this, view);
            return;
        }
        // Without video info there is no pid to report, so no impression is sent.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();

        // Reported with item_id set to the video's pid and item_type set to 2 under the element
        // name back_to_video.
        params.put("item_id", videoInfo.getPid());
        params.put("item_type", 2);

        ElementReport.reportImpression(view, "back_to_video", params);
    }

    //通知音频面板显隐变化
    private void sendChangePanelVisibleChangedEvent(boolean isAudioMode) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 13);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 13, this, Boolean.valueOf(isAudioMode));
            return;
        }
        // Posts only when visibility would really change. VISIBLE with true and GONE with false
        // both return early, while INVISIBLE always posts. For example, a GONE panel with true
        // posts isAudioState = true.
        if (mPanelView == null) {
            return;
        }
        if (mPanelView.getVisibility() == View.VISIBLE && isAudioMode) {
            return;
        }
        if (mPanelView.getVisibility() == View.GONE && !isAudioMode) {
            return;
        }
        ChangeAudioVisibleEvent changeAudioVisibleEvent = new ChangeAudioVisibleEvent();
        changeAudioVisibleEvent.isAudioState = isAudioMode;
        getEventBus()
                .post(changeAudioVisibleEvent);
    }

    /**
     * 统一处理获取显隐逻辑
     */
    private void updatePanelVisible() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 12);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 12, this);
            return;
        }
        // Shows the panel only in audio mode while the host is not in the background; anything
        // else hides it.
        if (isAudioMode() && !isOnBackground()) {
            // Layout and background are refreshed even when the panel is already visible.
            PortraitLiveLayoutUtils.layoutDlnaView(mPlayerContext, audioRoot);
            updatePortraitBg();
            // The early return keeps an already-visible panel from re-posting the event and from
            // repeating the impression report.
            if (mPanelView != null && mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Posted while the view is still hidden, because the event check reads the current
            // visibility.
            sendChangePanelVisibleChangedEvent(true);
            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
            // Reported once for each transition from hidden to visible.
            reportBack(backPlayView);
        } else {
            sendChangePanelVisibleChangedEvent(false);
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
    }

    private void updatePortraitBg() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 14);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 14, this);
            return;
        }
        // The background view is looked up on each call rather than kept in a field.
        ImageView background_image = mPanelView.findViewById(R.id.background_image);
        PortraitLiveLayoutUtils.setBackgroundForDlna(mPlayerContext, background_image);
    }

    @Override
    public void release() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7840, (short) 18);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 18, this);
            return;
        }
        // Base-class cleanup runs first, then the panel unregisters from the default bus it joined
        // in the constructor.
        super.release();
        EventBus.getDefault()
                .unregister(this);
    }
}
