/*
 * Click handler that finishes the AdActivity it was built with. Before running its own code, each
 * method asks PatchRedirectCenter for a redirector under its id pair.
 */
package ad.activity;

import android.view.View;

import com.dalvofen.comm.plugin.AdActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CloseClickListener implements View.OnClickListener {

    public final AdActivity activity;

    public CloseClickListener(AdActivity activity) {
        this.activity = activity;
        // The field is assigned before the redirector check and there is no return, so a
        // redirector runs in addition to the constructor body, not instead of it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 2);
        if (redirector != null) {
            // When a redirector exists the click is handed to it and the activity is not finished
            // here.
            redirector.redirect((short) 2, this, view);
            return;
        }
        activity.finish();
    }
}
