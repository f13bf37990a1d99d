/*
 * Shows a portrait-player button that flips the stored auto-play-next switch, keeps the button's
 * visibility and icon in step with player events, and sends impression and click reports. The unit
 * registers with both the player's global event bus and the default EventBus when it is
 * constructed, and unregisters from both in release, so its subscriber methods can run before
 * initView has bound the view. show and most event handlers lead into refreshEntry. refreshEntry
 * hides the button when canShowEntry fails, and otherwise shows it and picks the on or off icon
 * from KvConfig. Every method first asks PatchRedirectCenter for a redirector for its own index;
 * when one is returned, the call is handed to it and the method body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoSeriesActivity;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayNextStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.ui.util.DebounceClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortraitPlayContinueUnit extends BaseUnit {
    /**
     * Null until initView runs; updateIvIcon and both impression checks test for that.
     */
    public ImageView ivPlayContinue;
    /**
     * Allows one impression report until reset or release clears it; click reports are not limited
     * by it.
     */
    public boolean isReported;

    public PortraitPlayContinueUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, unitIds);
            return;
        }
        isReported = false;
        // The unit subscribes on both buses because the click handler posts
        // PlayNextSwitchChangeEvent on the global bus and UpdatePlayNextStateEvent on the default
        // one.
        mPlayerContext.getGlobalEventBus().register(this);
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void initView(Panel containerView, int... unitIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, containerView, unitIds);
            return;
        }
        // unitIds must hold at least one id, and the view for that id must be an ImageView, or
        // this line throws.
        ivPlayContinue = (ImageView) containerView.getUnitView(unitIds[0]);
        // The listener is wrapped in DebounceClickListener, with 500 passed as its interval
        // argument.
        ivPlayContinue.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            {
                // Instance initializer of the listener; it only hands itself to a redirector for
                // the listener's own id and cannot skip construction.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7132, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitPlayContinueUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7132, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                // The report runs before the toggle, so the click's state field holds the value
                // from before the tap: tapping while on reports state on, then switches to off.
                report(false);
                // 自动连播开关点击存储
                KvConfig.isPortraitPlayNextSwitchClick.set(true);
                // 自动连播取反
                boolean isPortraitPlayNextSwitch = KvConfig.isPortraitPlayNextSwitch.get();
                KvConfig.isPortraitPlayNextSwitch.set(!isPortraitPlayNextSwitch);
                // The branch tests the old value: old true means the switch is now off, so the
                // toast says auto-play was turned off.
                if (isPortraitPlayNextSwitch) {
                    ToastManager.showLongToast(mPlayerContext.getContext(), "已关闭自动连播");
                } else {
                    ToastManager.showLongToast(mPlayerContext.getContext(), "已开启自动连播");
                }
                // The two posts repaint this button: PlayNextSwitchChangeEvent leads to
                // refreshEntry and UpdatePlayNextStateEvent leads to updateIvIcon, and both read
                // the new stored value.
                mPlayerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                // 自动连播状态更新
                EventBus.getDefault()
                        .post(new UpdatePlayNextStateEvent());
                EventCollector.getInstance().onViewClicked(v);
            }
        }, 500));
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.show();
        // Visibility is worked out again on each show rather than kept from an earlier one.
        refreshEntry();
    }

    private void refreshEntry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (canShowEntry()) {
            UIHelper.setViewVisibility(ivPlayContinue, View.VISIBLE);
            // The icon is only refreshed while the button is visible; a hidden button keeps its
            // old image until a later refresh shows it.
            updateIvIcon();
        } else {
            UIHelper.setViewVisibility(ivPlayContinue, View.GONE);
        }
    }

    private void updateIvIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Covers events that arrive after construction but before initView.
        if (ivPlayContinue == null) {
            return;
        }
        if (KvConfig.isPortraitPlayNextSwitch.get()) {
            ivPlayContinue.setImageResource(R.drawable.icon_play_continue_on);
        } else {
            ivPlayContinue.setImageResource(R.drawable.icon_play_continue_off);
        }
    }

    private boolean canShowEntry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        // A missing context or host hides the button.
        if (mPlayerContext == null || mPlayerContext.getHost() == null) {
            return false;
        }
        if (mPlayerContext.isCasting()) {
            return false;
        }
        // The button is hidden inside PortraitVideoSeriesActivity and shown in any other host
        // activity that passes the checks above.
        return !(mPlayerContext.getHost().getActivity() instanceof PortraitVideoSeriesActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        refreshEntry();
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        refreshEntry();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Only states in the span from VIDEO_PREPARING to PLAYING, as isInRange defines it,
        // refresh the button; other states leave it unchanged.
        if (event.getPlayerState().isInRange(PlayerState.VIDEO_PREPARING, PlayerState.PLAYING)) {
            refreshEntry();
            if (PlayerState.PLAYING == event.getPlayerState()) {
                if (mPlayerContext != null && mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                    // The impression is sent only when the button is really visible, so
                    // refreshEntry above must run first to settle its visibility.
                    if (ivPlayContinue != null && ivPlayContinue.getVisibility() == View.VISIBLE && !isReported) {
                        isReported = true; // 上报一次
                        report(true);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            if (mPlayerContext != null) {
                // This is the second impression path: switching to PORTRAIT_LW with the button
                // visible reports it only if the PLAYING path has not already done so, because
                // both paths share isReported.
                if (ivPlayContinue != null && ivPlayContinue.getVisibility() == View.VISIBLE && !isReported) {
                    isReported = true; // 上报一次
                    report(true);
                }
            }
        }
    }

    @Subscribe
    public void onUpdatePlayNextStateEvent(UpdatePlayNextStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // Only the icon changes here; visibility stays as it is.
        updateIvIcon();
    }

    @Subscribe
    public void onPlayNextSwitchChangeEvent(PlayNextSwitchChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // Recomputes visibility, which also repaints the icon whenever the button stays visible.
        refreshEntry();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Allows one new impression after the next event that qualifies.
        isReported = false;
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Unregisters from both buses before super.release, so no event handler runs against a
        // released unit.
        mPlayerContext.getGlobalEventBus().unregister(this);
        isReported = false;
        EventBus.getDefault()
                .unregister(this);
        super.release();
    }

    private void report(boolean isImpression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7133, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, isImpression);
            return;
        }
        // Resulting shape: params holds udf_kv plus the common parameters merged at the top level;
        // udf_kv holds eid, state, the player fields when video info exists, and cur_pg.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfParams = new HashMap<>();
        udfParams.put("eid", "autoplay_next");
        // The state is read at report time, so impressions reflect the switch as it is when
        // PLAYING or PORTRAIT_LW triggers them.
        udfParams.put("state", KvConfig.isPortraitPlayNextSwitch.get() ? "on" : "off");
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            PlayerReportHelper.addPlayerOnlyParams(mPlayerContext, udfParams);
        }
        // 当前页面信息
        Map<String, Object> pgid_cur = new HashMap<>();
        // Nested map: the previous page id sits under ref_pg inside cur_pg, not directly in
        // udf_kv.
        Map<String, Object> pgid_referrer = new HashMap<>();
        pgid_referrer.put("pgid", ReportCenter.getPrePageId());
        pgid_cur.put("ref_pg", pgid_referrer);
        // Page depth and the current page id are turned into strings before they are stored.
        pgid_cur.put("pg_stp", ReportCenter.getPageDepth() + "");
        pgid_cur.put("pgid", ReportCenter.getCurPageId() + "");
        udfParams.put("cur_pg", pgid_cur);
        params.put("udf_kv", udfParams);
        params.putAll(ReportCenter.getReportProvider()
                .getCommonParams());
        // isImpression selects the event id: imp for impressions and clck for clicks.
        MTAReport.reportWithKeyValues(isImpression ? "imp" : "clck", params, "");
    }
}
