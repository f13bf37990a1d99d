/*
 * Click handler that toggles an AdOverlay's mute state, switches the button icon to match, and
 * applies the new state to the video view when there is one.
 */
package ad.video.controls;

import android.view.View;

import com.dalvofen.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MuteClickListener implements View.OnClickListener {
    public final AdOverlay controller;

    public MuteClickListener(AdOverlay controller) {
        this.controller = controller;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13275, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, controller);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13275, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // The icon shows the state just switched to: icon_unmute after unmuting, icon_mute after
        // muting.
        if (this.controller.muted) {
            AdOverlay.setMutedFlag(this.controller, false);
            this.controller.muteButton.setImageResource(R.mipmap.icon_unmute);
        } else {
            AdOverlay.setMutedFlag(this.controller, true);
            this.controller.muteButton.setImageResource(R.mipmap.icon_mute);
        }
        // muted is read after setMutedFlag, so the video gets the value that call left; a null
        // video view only skips this step.
        if (this.controller.videoView != null) {
            this.controller.videoView.setMute(this.controller.muted);
        }
    }
}
