/*
 * Receives the portrait More menu's audio and picture-in-picture actions for one click, holding
 * the MoreClickListener that opened the menu and the view that was clicked. The audio action
 * forwards the stored view to the onClick of the object returned by access$1700. The PiP action
 * reports the entry click with the player context and then hands an EnterPictureInPictureModeEvent
 * to the top view. Each method defers wholly to a redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.business.portraitlive.view.topview;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;

public class PortraitLiveTopView$MoreClickListener$MoreActionCallback implements MoreUtils.PortraitMoreListener {

    /**
     * The More button view from the original click, reused as the click target for the audio
     * action instead of any menu item view.
     */
    public final View view;

    public final PortraitLiveTopView$MoreClickListener this$1;

    public PortraitLiveTopView$MoreClickListener$MoreActionCallback(PortraitLiveTopView$MoreClickListener portraitLiveTopView$MoreClickListener, View view) {
        this.this$1 = portraitLiveTopView$MoreClickListener;
        this.view = view;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4895, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, portraitLiveTopView$MoreClickListener, view);
        }
    }

    @Override
    public void onAudioClick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4895, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else {
            PortraitLiveTopView.access$1700(this.this$1.topView).onClick(this.view);
        }
    }

    @Override
    public void onPipClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4895, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) view);
            return;
        }
        // The click is reported before the PiP event is sent, using the view the menu passes in
        // rather than the stored one.
        PipReportHelper.reportEntryClick(view, PortraitLiveTopView.access$1100(this.this$1.topView));
        PortraitLiveTopView.access$1200(this.this$1.topView, new EnterPictureInPictureModeEvent());
    }
}
