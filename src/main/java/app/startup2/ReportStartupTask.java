/*
 * Startup task that initialises the app through AppInitializer in reportStartup and, in onFinish,
 * starts business services and then upload logging; onStart has no body beyond the patch
 * redirector check. Each method defers to a redirector first if PatchRedirectCenter returns one.
 */
package app.startup2;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import n.z.h0.a.businessproxy.BusinessProxyHelper;
import app.common.AppInitializer;
import app.video.client.core.report.MtaInitializer;

public class ReportStartupTask extends BaseStartupTask {

    public ReportStartupTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16350, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void reportStartup(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16350, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // The context argument is not used; the Application comes from the base class's
        // getApplication.
        AppInitializer.init(getApplication(), false, 301090, "");
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16350, (short) 4);
        if (redirector != null) {
            // With no redirector returned, this hook does nothing.
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16350, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Services are started before upload logging is set up, and the order is fixed here.
        BusinessProxyHelper.initServices();
        MtaInitializer.initUploadLog(false);
    }
}
