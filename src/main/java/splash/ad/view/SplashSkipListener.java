/*
 * Closes the splash cover when the skip control is tapped by calling the cover's dismiss.
 */
package splash.ad.view;

import android.view.View;

import com.dalvofen.comm.plugin.splash.SplashAdCoverView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SplashSkipListener
        implements View.OnClickListener {
    public final SplashAdCoverView coverView;

    public SplashSkipListener(SplashAdCoverView coverView1) {
        coverView = coverView1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c3, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, coverView1);
        }
    }

    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33c3, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // All closing work is left to the cover's own dismiss.
        coverView.dismiss();
    }
}
