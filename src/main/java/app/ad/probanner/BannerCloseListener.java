/*
 * Close-button handler for a banner: a click calls BannerView2.dismiss, which detaches the
 * banner's root view and notifies its callback.
 */
package app.ad.probanner;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BannerCloseListener implements View.OnClickListener {
    public final BannerView2 banner;

    public BannerCloseListener(BannerView2 banner) {
        this.banner = banner;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13237, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, banner);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When a redirector exists it receives the click instead, and dismiss is not called.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13237, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, view);
            return;
        }
        this.banner.dismiss();
    }
}
