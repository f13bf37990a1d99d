/*
 * Toggles sound on a splash cover view, flips the mute icon to match, and passes the new state to
 * the cover's video player when one exists.
 */
package splash.ad.view;

import android.view.View;

import com.dalvofen.R;
import com.dalvofen.comm.plugin.splash.SplashAdCoverView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SplashMuteListener
        implements View.OnClickListener {
    public final SplashAdCoverView coverView;

    public SplashMuteListener(SplashAdCoverView coverView1) {
        coverView = coverView1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c2, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, coverView1);
        }
    }

    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c2, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // Flips the stored mute flag through setViewMuted; the icon is chosen from the new state.
        if (coverView.muted) {
            SplashAdCoverView.setViewMuted(coverView, false);
            coverView.muteIcon.setImageResource(R.mipmap.icon_unmute);
        } else {
            SplashAdCoverView.setViewMuted(coverView, true);
            coverView.muteIcon.setImageResource(R.mipmap.icon_mute);
        }
        // Reads coverView.muted after the toggle, so the player always matches the flag and icon
        // that were just set.
        if (coverView.videoView != null) {
            coverView.videoView.setMute(coverView.muted);
        }
    }
}
