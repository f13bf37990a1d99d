/*
 * Abstract entry point for the payment dialogs. create() returns a DefaultPayManager unless a
 * redirector from PatchRedirectCenter supplies another instance.
 */
package app.pay.ui;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.pay.data.SinglePayData;

import java.util.Map;

public abstract class PayManager {

    public PayManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4568, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * data is a key-value map; DefaultPayManager reads productId, token and price from it.
     */
    public abstract void showPayInfo(FragmentActivity activity, Map<String, Object> data);

    public abstract void showSinglePayDialog(FragmentActivity activity, SinglePayData singlePayData);

    /**
     * Builds a new instance on every call; nothing is cached or shared.
     */
    public static PayManager create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4568, (short) 2);
        if (redirector != null) {
            return (PayManager) redirector.redirect((short) 2);
        }
        return new DefaultPayManager();
    }
}
