/*
 * Shows and hides a cast overlay panel in response to events on the player's event bus. Cast state
 * events set isShow through showPanel or hidePanel. Both feed updateView, which also reruns on
 * every screen style change and decides whether the panel is actually visible. The constructor
 * registers for events and release unregisters them. In every method, a non-null redirector from
 * PatchRedirectCenter takes over the call and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

/**
 * DLNA cast panel for the portrait small-window player.
 */
public class PortraitLiveSWDlnaPanel extends BasePanel {

    /**
     * Requested visibility, set only by cast events. The panel is shown only when this is true and
     * the current screen style is operable, so a true value can coexist with a hidden panel.
     */
    public boolean isShow = false;

    private void changeDlnaRootMargin() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 6);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 6, this);
            return;
        }
        // Repositions the cast root view for the current player context; this runs on each show,
        // so the layout follows whatever the context holds at that moment.
        View view = mPanelView.findViewById(R.id.dlna_root);
        PortraitLiveLayoutUtils.layoutDlnaView(mPlayerContext, view);
    }

    private void hidePanel() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 9);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 9, this);
        } else {
            isShow = false;
            updateView();
        }
    }

    private boolean needShowBottomLayout() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 5);
        if (patchRedirect != null) {
            return (Boolean) patchRedirect.redirect((short) 5, this);
        }
        // False when the context, its video info or its vid is missing or empty, and also for a
        // portrait stream; true only for a non-portrait stream with a vid.
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getVid()) && !PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext);
    }

    private void showPanel() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 8);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 8, this);
        } else {
            isShow = true;
            updateView();
        }
    }

    private void updateBottomLayoutVisibility() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this);
            return;
        }
        View bottomLayout = mPanelView.findViewById(R.id.bottom_layout);
        if (needShowBottomLayout()) {
            UIHelper.setViewVisibility(bottomLayout, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bottom layout's space, so the rest of the panel
            // does not shift when it is hidden.
            UIHelper.setViewVisibility(bottomLayout, View.INVISIBLE);
        }
    }

    private void updateView() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, this);
        } else if (isShow && curPlayerScreenStyleOperable()) {
            // Both show() and the panel view's visibility are set, and the margin and bottom
            // layout adjustments rerun on every showing pass.
            show();
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
            changeDlnaRootMargin();
            updateBottomLayoutVisibility();
        } else {
            // This branch also runs when isShow is true but the screen style is not operable, so
            // the panel is hidden without clearing the request.
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
            hide();
        }
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 11);
        return patchRedirect != null ? (OperableScreenStatus) patchRedirect.redirect((short) 11, this) : OperableScreenStatus.PORTRAIT_SW;

    }

    @org.greenrobot.eventbus.Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 7);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 7, this, event);
            return;
        }
        // State 1 shows the panel, state 11 hides it, and every other state leaves isShow
        // unchanged.
        switch (event.getState()) {
            case 1: {
                showPanel();
                break;
            }
            case 11: {
                hidePanel();
                break;
            }
            default: {
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, event);
        } else {
            // Reapplies the unchanged isShow flag, so a panel requested by a cast event appears or
            // disappears as the screen style becomes operable or not.
            updateView();
        }

    }

    @Override
    public void release() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 10);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 10, this);
            return;
        }
        getEventBus().unregister(this);
        super.release();
    }

    public PortraitLiveSWDlnaPanel(PlayerContext playerContext, int index, Layer layer) {
        super(playerContext, index, layer);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7844, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(index), layer});
            return;
        }

        isShow = false;
        getEventBus().register(this);
    }
}
