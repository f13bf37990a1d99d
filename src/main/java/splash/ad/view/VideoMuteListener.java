/*
 * Toggles mute on a SplashAdView2 by flipping its muted flag through applyMute, swapping the
 * button image to match, and passing the new state to its video player when one exists.
 */
package splash.ad.view;

import android.view.View;

import com.dalvofen.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ad.splash.SplashAdView2;

public class VideoMuteListener implements View.OnClickListener {
    public final SplashAdView2 coverView;

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(0x33d4, (short) 2);
        // Unlike the other listeners here, a redirected call falls through to the end through the
        // else branch rather than returning.
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
        } else {
            if (coverView.muted) {
                SplashAdView2.applyMute(coverView, false);
                coverView.muteButton.setImageResource(R.mipmap.ic_unmute);
            } else {
                SplashAdView2.applyMute(coverView, true);
                coverView.muteButton.setImageResource(R.mipmap.ic_mute);
            }
            // Runs after applyMute, so the player gets the state that was just set; it is skipped
            // when there is no video view.
            if (coverView.videoView != null) {
                coverView.videoView.setMute(coverView.muted);
            }
        }
    }

    /**
     * The view is stored before the redirector check, so onClick can read it even when
     * construction is redirected.
     */
    public VideoMuteListener(SplashAdView2 splashAdView2) {
        coverView = splashAdView2;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33d4, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, splashAdView2);
        }
    }
}
