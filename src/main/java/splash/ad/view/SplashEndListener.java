/*
 * Runs when the splash cover's animation ends: it releases the video player if there is one, hides
 * the cover, and tells the cover's listener that the splash is dismissed.
 */
package splash.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvofen.comm.plugin.splash.SplashAdCoverView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SplashEndListener extends AnimatorListenerAdapter
{
    public final SplashAdCoverView coverView;

    public SplashEndListener(SplashAdCoverView coverView1)
    {
        coverView = coverView1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c0, (short) 1);
        if (redirector != null) {
            redirector.redirect((short)1, this, coverView1);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c0, (short) 2);
        if (redirector != null) {
            redirector.redirect((short)2, this, animation);
            return;
        }
        super.onAnimationEnd(animation);
        // A cover without video has a null videoView, so release is skipped.
        if (coverView.videoView != null) {
            coverView.videoView.release();
        }
        coverView.setVisibility(View.GONE);
        // Called after the cover is hidden, so the listener sees the view already gone; adListener
        // must not be null here.
        coverView.adListener.onADDismissed();
    }
}
