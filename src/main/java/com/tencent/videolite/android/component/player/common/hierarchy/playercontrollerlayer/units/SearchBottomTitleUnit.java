/*
 * Shows a bottom title bar over the player only for videos whose playable card type is 6 or 7,
 * filling it with the first line of the poster info. The constructor registers the unit on the
 * player event bus and release unregisters it. initView binds the layout and title views from the
 * panel, so it must run before any controller-visibility or player-state event reaches showView.
 * Both of those events re-evaluate visibility, while mute-status events only switch the title's
 * bottom padding between 48dp and 10dp. Within this class only reset hides a bar that is already
 * shown, because showView returns early once the layout is visible.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.MuteStatusChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.config.flags.KvConfig;

public class SearchBottomTitleUnit extends BaseUnit {

    /**
     * Container and title views bound in initView from the first and second unit ids; both are
     * null until then.
     */
    public ViewGroup layout;
    public TextView title;

    public SearchBottomTitleUnit(@NonNull PlayerContext context, int... unitIds) {
        super(context, unitIds);
        // Every method first asks PatchRedirectCenter for a redirector keyed by class id 7138 and
        // that method's own index; when one is returned the call is passed to it and the body is
        // skipped, so here the bus registration below does not happen either.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, unitIds);
            return;
        }
        // Needed for the @Subscribe handlers to receive events; it is paired with the unregister
        // in release.
        getEventBus().register(this);
    }

    private boolean needShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Returns false without a context or video info, so showView then hides the layout.
        if (mPlayerContext == null) {
            return false;
        }
        if (mPlayerContext.getVideoInfo() == null) {
            return false;
        }
        // Only card types 6 and 7 qualify; for example type 5 falls through to false.
        if (mPlayerContext.getVideoInfo().getPlayableCardType() == 6 || mPlayerContext.getVideoInfo().getPlayableCardType() == 7) {
            return true;
        }
        return false;
    }

    private void showView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Once visible, later events neither refresh the title text and padding nor hide the bar,
        // even if the video's card type changes.
        if (layout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (needShow()) {
            // Padding is set before the layout becomes visible: a true defaultVisible gives a 48dp
            // bottom padding, false gives 10dp.
            updatePadding(KvConfig.defaultVisible);
            AppUIUtils.setVisibility(layout, true);
            // The title is bound only when poster info exists; otherwise it keeps whatever text it
            // had.
            if (mPlayerContext.getVideoInfo().getPosterInfo() != null) {
                ONAViewHelper.bindTextInfo(title, mPlayerContext.getVideoInfo().getPosterInfo().firstLine);
            }
        }else{
            AppUIUtils.setVisibility(layout, false);
        }
    }
    
    private void updatePadding(boolean fullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, fullScreen);
            return;
        }
        int bottomMargin;
        if (fullScreen) {
            bottomMargin = 48;
        }else{
            bottomMargin = 10;
        }
        // The chosen dp value is converted with dip2px and applied as the title's bottom padding;
        // setPaddingIfChanged receives -100 for the other three sides.
        UIHelper.setPaddingIfChanged(title, -100, -100, AppUIUtils.dip2px(bottomMargin), -100);
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.hide();
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitIds);
            return;
        }
        // unitIds must hold at least two entries: index 0 is the container, index 1 the title.
        layout = (ViewGroup) panel.getUnitView(unitIds[0]);
        title = (TextView) panel.getUnitView(unitIds[1]);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        showView();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        showView();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdateTimeVisibilityEvent(MuteStatusChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // A muted state gives the 48dp bottom padding and unmuted gives 10dp; visibility is left
        // as it is.
        updatePadding(event.isMuteStatus());
    }
    
    
    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Hides the bar without clearing text or padding, so the next showView runs needShow
        // again.
        AppUIUtils.setVisibility(layout, false);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7138, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.show();
    }
}
