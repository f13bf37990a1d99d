/*
 * Runs the playback-speed choice panel. When a speed is picked, it applies the speed to the media
 * player, posts events that close the overlay and announce the choice, shows a toast and sends a
 * click report. The panel registers on the global event bus when built and unregisters in release,
 * so release must follow construction. It hides itself whenever the screen style leaves
 * LANDSCAPE_LW. As in the layer, a non-null redirector for class 7202 or 7201 replaces each method
 * body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.speed;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.panel_view.SpeedPlayChoiceView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import videodetail.portrait.state.ToggleState;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class SpeedPlayPanel extends BasePanel {
    /**
     * Stays null when the panel has no inflated view, and show then dereferences it.
     */
    public SpeedPlayChoiceView choiceView;

    public SpeedPlayPanel(final PlayerContext playerContext, int resId, Layer belongingLayer) {
        super(playerContext, resId, belongingLayer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(resId), belongingLayer});
            return;
        }
        // Registration lets the @Subscribe screen-style handler receive events, and release later
        // undoes it.
        mPlayerContext.getGlobalEventBus().register(this);
        // The choice view and its listener exist only when the panel view was inflated.
        if (mPanelView != null) {
            choiceView = mPanelView.findViewById(R.id.speed_choice_view);
            choiceView.setSpeedPlayChoiceChangeListener(new SpeedPlayChoiceView.SpeedChangeListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7201, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, SpeedPlayPanel.this, playerContext);
                    }
                }

                @Override
                public void onSpeedChanged(float speedRatio) {
                    String cid;
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7201, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, new Object[]{this, Float.valueOf(speedRatio)});
                        return;
                    }
                    // The speed goes to the player before anything else, so the change takes
                    // effect even when no video info is present below.
                    SpeedPlayPanel.this.mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(speedRatio);
                    playerContext.getGlobalEventBus().post(new ToggleState(true));
                    // Closes the speed overlay by asking for OVERLAY_SPEED_PLAY to be hidden
                    // rather than hiding this panel directly.
                    SpeedPlayPanel.this.mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SPEED_PLAY, false));
                    // Without video info, the selected event, toast, choice highlight and report
                    // are all skipped, although the speed was already set.
                    if (SpeedPlayPanel.this.mPlayerContext.getVideoInfo() == null) {
                        return;
                    }
                    // An empty cid is turned into null, so subscribers see only null or a
                    // non-empty cid.
                    if (TextUtils.isEmpty(SpeedPlayPanel.this.mPlayerContext.getVideoInfo().getCid())) {
                        cid = null;
                    } else {
                        cid = SpeedPlayPanel.this.mPlayerContext.getVideoInfo().getCid();
                    }
                    SpeedPlayPanel.this.mPlayerContext.getGlobalEventBus().post(new SpeedPlaySelectedEvent(speedRatio, cid));
                    // The localised format string gets the short speed text, so a choice of 2.0
                    // shows "2" instead of "2.0".
                    ToastHelper.showLongToast(SpeedPlayPanel.this.mPlayerContext.getContext(), String.format(SpeedPlayPanel.this.mPlayerContext.getContext().getResources().getString(R.string.speed_changed_to_xx), SpeedPlayPanel.this.getSpeedToastStr(speedRatio)));
                    // Marks the chosen speed in the view so it matches the ratio just applied.
                    SpeedPlayPanel.this.choiceView.setSpeedPlayChoice(speedRatio);
                    SpeedPlayPanel.this.reportSpeedClick(speedRatio);
                }
            });
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
        } else {
            super.reset();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        // Unregisters before the base release so no screen-style event reaches a released panel.
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        super.show();
        // Refreshes the highlighted choice from the player's current ratio each time the panel
        // opens, after the base show.
        choiceView.setSpeedPlayChoice(mPlayerContext.getPlayerInfo().getSpeedPlayRatio());
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this);
            return;
        }
        super.hide();
        // Announces the overlay as hidden after every hide, including hides triggered by a
        // screen-style change.
        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SPEED_PLAY, false));
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
        } else if (event.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
            hide();
        }
    }

    /**
     * Formats a ratio for the toast. Exact 1, 2 and 3 drop the trailing ".0"; other values use
     * String.valueOf, so 1.5f gives "1.5" and 0.75f gives "0.75".
     */
    private String getSpeedToastStr(float speedRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, new Object[]{this, Float.valueOf(speedRatio)});
        }
        if (speedRatio == 1.0f) {
            return "1";
        }
        if (speedRatio == 2.0f) {
            return "2";
        }
        if (speedRatio == 3.0f) {
            return "3";
        }
        return String.valueOf(speedRatio);
    }

    private void reportSpeedClick(float speedRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7202, (short) 6);
        // Holds the value 2 used for hasSeekBack when the live stream cannot be seeked back.
        int i = 2;
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(speedRatio)});
            return;
        }
        Map<String, Object> obj = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "speed_setting");
        udfKv.put("speed_rate", Float.valueOf(speedRatio));
        // is_fullscr is always sent as 1, and location as an empty string.
        udfKv.put("is_fullscr", 1);
        udfKv.put("location", "");
        udfKv.put("owner_id", AccountManager.getInstance().getInnerId());
        PlayerContext playerContext = this.mPlayerContext;
        // Item fields are added only when video info exists; otherwise udf_kv carries no item_id
        // or item_type.
        if (!(playerContext == null || playerContext.getVideoInfo() == null)) {
            VideoInfo videoInfo = this.mPlayerContext.getVideoInfo();
            // Live videos are identified by pid with item_type "2"; all other styles use vid with
            // item_type "1".
            if (this.mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
                // 1 when the live stream can be seeked back, otherwise 2
                udfKv.put("hasSeekBack",
                        this.mPlayerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5 ? 1 : i);
                udfKv.put("pid", videoInfo.getPid());
                udfKv.put("stream_id", videoInfo.getStreamId());
                udfKv.put("item_id", videoInfo.getPid());
                udfKv.put("item_type", "2");
            } else {
                udfKv.put("item_id", videoInfo.getVid());
                udfKv.put("item_type", "1");
            }
        }
        // udfKv is stored by reference, so the cur_pg entry added later still appears in the
        // report.
        obj.put("udf_kv", udfKv);
        Map refPg = new HashMap();
        Map map = new HashMap();
        map.put("pgid", ReportCenter.getPrePageId());
        refPg.put("ref_pg", map);
        // Page depth is sent as a string by concatenation, so a depth of 3 becomes "3".
        refPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        refPg.put("pgid", ReportCenter.getCurPageId());
        udfKv.put("cur_pg", refPg);
        // Common parameters are merged last, so any of them with a key of "udf_kv" replaces the
        // map built above.
        obj.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", obj, "");
    }
}
