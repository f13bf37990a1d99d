/*
 * Drives the live status overlay from three EventBus messages on the player's global bus. A show
 * event sets the status text and tips, picks a clear or dimmed background and wires an optional
 * review button to its action. It also posts events to hide the portrait bottom bar and to set
 * RootBackVisibilityEvent(true), then decides whether the portrait title panel underneath should
 * be visible. A hide event removes the overlay and clears showTitlePanel. A screen-style change
 * re-shows the title panel when the overlay is up and the flag is set. Methods may be passed to
 * PatchRedirectCenter redirectors under ids 7656 and 7655.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.omg.R;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RootBackVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.PortraitSWTitlePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.liveplayer.event.HideLiveStatusPanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveStatusPanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveStatusPanelView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.HidePortraitLiveSwBottomEvent;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.ui.util.UriUtils2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播视图下的状态视图
 */
public class LiveStatusPanel extends BasePanel {

    public LiveStatusPanelView liveStatusPanelView;
    /**
     * May be null; every use is guarded.
     */
    public PortraitSWTitlePanel portraitSwTitlePanel;
    /**
     * Set by the last show event and cleared by a hide event; it decides whether the title panel
     * is shown or re-shown.
     */
    public boolean showTitlePanel;

    public LiveStatusPanel(PlayerContext playerContext, PortraitSWTitlePanel portraitSwTitlePanel, int layerId, Layer layer) {
        super(playerContext, layerId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7656, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, portraitSwTitlePanel, Integer.valueOf(layerId), layer);
            return;
        }
        this.portraitSwTitlePanel = portraitSwTitlePanel;
        // The parent's panel view must be a LiveStatusPanelView for this cast to succeed.
        liveStatusPanelView = (LiveStatusPanelView) mPanelView;
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Subscribe
    public void onHideLiveStatusPanelEvent(HideLiveStatusPanelEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7656, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        liveStatusPanelView.setVisibility(View.GONE);
        // Clearing the flag stops a later screen-style change from re-showing the title panel.
        showTitlePanel = false;
    }

    @Subscribe
    public void onShowLiveStatusPanelEvent(ShowLiveStatusPanelEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7656, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }

        showTitlePanel = event.showTitlePanel;
        liveStatusPanelView.setVisibility(View.VISIBLE);


        liveStatusPanelView.setLiveStatus(event.liveStatus);
        liveStatusPanelView.setLiveStatusTips(event.liveStatusTips);

        if (TextUtils.isEmpty(event.liveStatus)) {
            // A color of 0 is fully transparent, so an empty status gets no dimming; any status
            // text gets the black_65 resource color behind it.
            liveStatusPanelView.setBackgroundColor(0);
        } else {
            liveStatusPanelView.setBackgroundColor(
                    AppContextHolder.getAppContext().getResources().getColor(R.color.black_65));
        }

        Action action = event.reviewAction;
        // The review button is shown only when the action url is non-empty; otherwise it is
        // hidden, so a button from an earlier event does not stay.
        if (action != null && !TextUtils.isEmpty(action.url)) {
            liveStatusPanelView.setUrl(action.url);
            liveStatusPanelView.setShowReviewBtn(true);
            liveStatusPanelView.setReviewOnClickListener(new View.OnClickListener() {
                {
                    // Instance initializer of the anonymous listener; its redirect has no return
                    // because there is nothing after it to skip.
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7655, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, LiveStatusPanel.this, action);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7655, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, v);
                        return;
                    }
                    // On click, the view is first tagged for reporting, then the captured action
                    // is dispatched on the player's activity, then the click is passed to
                    // EventCollector.
                    reportLive(v, action.url);
                    ActionUtils.dispatchAction(mPlayerContext.getActivity(), action);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        } else {
            liveStatusPanelView.setShowReviewBtn(false);
        }

        // Posted on every show event, whatever the status text or button state.
        mPlayerContext.getGlobalEventBus().post(new HidePortraitLiveSwBottomEvent());
        mPlayerContext.getGlobalEventBus().post(new RootBackVisibilityEvent(true));

        // The title panel is shown only on a small screen with showTitlePanel set; in every other
        // case it is hidden.
        if (mPlayerContext.getPlayerInfo().isSmallScreen() && showTitlePanel) {
            if (portraitSwTitlePanel != null) {
                portraitSwTitlePanel.showPanel();
            }
        } else {
            if (portraitSwTitlePanel != null) {
                portraitSwTitlePanel.hidePanel();
            }
        }
    }

    private void reportLive(View view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7656, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, url);
            return;
        }
        // Reads the vid query parameter; with no value the view is left untagged.
        String cid = UriUtils2.getQueryValue(url, "vid");

        if (TextUtils.isEmpty(cid)) {
            return;
        }
        // Tags the view with element id review and a single vid parameter for the report provider.
        ReportCenter.getReportProvider().setElementId(view, "review");
        Map<String, String> params = new HashMap<>();
        params.put("vid", cid);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7656, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // Acts only when the last show event asked for the title panel and the overlay is still
        // visible; other styles leave the title panel as it is.
        if (showTitlePanel && liveStatusPanelView.getVisibility() == View.VISIBLE) {
            //竖屏单流播放时，当直播状态面板显示，下层的标题面板当前也应该显示，只是被状态面板给遮住了
            if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                if (portraitSwTitlePanel != null) {
                    portraitSwTitlePanel.showPanel();
                }
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7656, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Unregisters before the parent's release, so no further bus events reach a released
        // panel.
        mPlayerContext.getGlobalEventBus().unregister(this);
        super.release();
    }
}
