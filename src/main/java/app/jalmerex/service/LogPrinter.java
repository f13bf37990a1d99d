/*
 * Adapts the SDK's ILogPrint callback to the app's LogTools under the JalmeRex tag;
 * JalmeRexServiceImpl.init installs an instance before it initializes the SDK.
 */
package app.jalmerex.service;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import dualsim.common.ILogPrint;

public class LogPrinter implements ILogPrint {
    public final JalmeRexServiceImpl impl;

    public LogPrinter(JalmeRexServiceImpl jalmeRexServiceImpl) {
        // The service reference is set before the redirector runs, as in JalmeRexServiceImpl's
        // constructor.
        this.impl = jalmeRexServiceImpl;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9005, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, jalmeRexServiceImpl);
        }
    }

    @Override // dualsim.common.ILogPrint
    public void print(String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9005, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, message);
            return;
        }
        // A null message is logged as an empty string, so LogTools never receives null from this
        // path.
        String text = "";
        if (message != null) {
            text = message;
        }
        LogTools.logInfo2("JalmeRex", text);
    }
}
