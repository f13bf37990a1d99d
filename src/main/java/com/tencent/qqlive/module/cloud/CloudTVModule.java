/*
 * Wraps the lifecycle of the CCTVTVCloud library: init initialises it with a Context and then
 * calls openLog with 4 and a log callback, and release shuts it down. Each method, and the
 * callback, first checks for a redirector and hands the call to it when one exists.
 */
package com.tencent.qqlive.module.cloud;

import android.content.Context;

import com.pelvania.tvclould.CCTVTVCloud;
import com.pelvania.tvclould.listener.OnPrintLogString;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CloudTVModule {

    public static final String TAG = "TVCloudModule";

    public CloudTVModule() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10739, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10739, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }
        CCTVTVCloud.init(context);
        // openLog is called only after CCTVTVCloud.init has run with the same context.
        CCTVTVCloud.openLog(4, new OnPrintLogString() {
            {
                // The anonymous listener's initializer and method look up redirectors under their
                // own ids, separate from the ids of the enclosing class.
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(10738, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void printLogString(String logString) {
                // Each log string is forwarded only when a redirector exists; otherwise the string
                // is not used.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10738, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, logString);
                }
            }
        });
    }

    public static void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10739, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // Reached only when no redirector is present for this method.
        CCTVTVCloud.release();
    }

}
