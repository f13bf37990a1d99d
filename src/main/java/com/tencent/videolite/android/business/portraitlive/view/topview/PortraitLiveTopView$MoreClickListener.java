/*
 * Handles clicks on the portrait top view's More button. It builds a MoreItemBean that decides
 * which menu entries appear from the top view's state, then opens the menu with a
 * MoreActionCallback bound to the clicked view. A DefinitionGuideEvent(false) goes to the top view
 * first, and the menu opens only when access$700 yields an Activity. Unless redirected, the click
 * is always passed to EventCollector last.
 */
package com.tencent.videolite.android.business.portraitlive.view.topview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import player.event.DefinitionGuideEvent;
import app.live.room.routing.AiShareManager;

public class PortraitLiveTopView$MoreClickListener implements View.OnClickListener {

    public final PortraitLiveTopView topView;

    public PortraitLiveTopView$MoreClickListener(PortraitLiveTopView portraitLiveTopView) {
        this.topView = portraitLiveTopView;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4896, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, portraitLiveTopView);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4896, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
            return;
        }

        // Sent before the Activity check, so it goes out even when no menu is shown.
        PortraitLiveTopView.access$1200(this.topView, new DefinitionGuideEvent(false));


        if (PortraitLiveTopView.access$700(this.topView) instanceof Activity) {
            Activity activity = (Activity) PortraitLiveTopView.access$700(this.topView);
            MoreItemBean moreItemBean = new MoreItemBean();
            moreItemBean.setShowAudio(this.topView.canShowAudioEntry());
            // The PiP entry is shown unless PipControllerUtils.needHideEntry says otherwise for
            // the current player context, which may be null here.
            moreItemBean.setShowPip(!PipControllerUtils.needHideEntry(PortraitLiveTopView.access$1100(this.topView)));
            if (PortraitLiveTopView.access$1100(this.topView) != null) {
                PlayerContext context = PortraitLiveTopView.access$1100(this.topView);
                // Speed play is offered only for an empty stream id while not casting; with no
                // player context the flag keeps the bean's default.
                moreItemBean.setShowSpeedPlay(TextUtils.isEmpty(context.getStreamId()) && !context.isCasting());
            }
            if (PortraitLiveTopView.access$1300(this.topView) != null) {
                moreItemBean.setShareItem(PortraitLiveTopView.access$1300(this.topView).shareItem);
                moreItemBean.setFavoriteItem(PortraitLiveTopView.access$1300(this.topView).favoriteItem);
                // access$1400 runs only in this branch, after the share and favorite items have
                // been copied into the bean.
                PortraitLiveTopView.access$1400(this.topView);
            }
            // A missing access$1500 object counts the same as one that is not playing, so both
            // leave the timer-stop flag false.
            if (PortraitLiveTopView.access$1500(this.topView) == null || !PortraitLiveTopView.access$1500(this.topView).isPlaying()) {
                moreItemBean.setHasTimerStop(false);
            } else {
                moreItemBean.setHasTimerStop(true);
            }
            moreItemBean.setShareExtraInfo(AiShareManager.buildShareExtraInfo(PortraitLiveTopView.access$1600(this.topView)));

            // A new callback is created on each click so that it captures this click's view.
            MoreUtils.shareWithPortraitListener(activity, moreItemBean, new PortraitLiveTopView$MoreClickListener$MoreActionCallback(this, view), PortraitLiveTopView.access$1100(this.topView));
        }


        // Runs whether or not the menu was opened, but is skipped when the redirector handles the
        // click.
        EventCollector.getInstance().onViewClicked(view);
    }
}
