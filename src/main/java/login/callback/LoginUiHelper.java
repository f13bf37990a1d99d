/*
 * Concrete helper whose four operations, refresh, startTimer, stopTimer and showQrCode, do nothing
 * beyond passing the call to a PatchRedirectCenter redirector when one is returned.
 */
package login.callback;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoginUiHelper {
    public LoginUiHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6495, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void refresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6495, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    /**
     * No timer state is kept here, so calling startTimer or stopTimer repeatedly or in any order
     * has no effect without a redirector.
     */
    public void startTimer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6495, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    public void stopTimer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6495, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    /**
     * The bitmap is passed on as given; with no redirector it is neither shown nor stored.
     */
    public void showQrCode(Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6495, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bitmap);
        }
    }
}
