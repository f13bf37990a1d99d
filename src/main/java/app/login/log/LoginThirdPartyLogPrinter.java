/*
 * Implements LoginLog.LogPrinter by forwarding each call to LogTools, with every tag prefixed by
 * LoginThirdParty_. Debug, error, info and warning all go through dispatchAction with the same
 * arguments, so the level is not carried over; only verbose uses dispatchVerboseEvent. Each method
 * checks for a patch redirector under its own index before doing so.
 */
package app.login.log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.videolite.android.component.log.LogTools;

import app.login.tags.LoginLogTags;

public class LoginThirdPartyLogPrinter extends LoginLog.LogPrinter {
    @Override // com.tencent.qqlive.modules.login.LoginLog.LogPrinter
    public void d(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9211, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, str, str2);
        } else {
            // For example, tag "Auth" becomes "LoginThirdParty_Auth". The first argument is always
            // "SimpleTracer", the third is an empty string, and the message goes fourth.
            LogTools.dispatchAction("SimpleTracer", LoginLogTags.TAG_THIRD_PARTY_PREFIX + str, "", str2);
        }
    }

    @Override // com.tencent.qqlive.modules.login.LoginLog.LogPrinter
    public void e(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9211, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, str, str2);
        } else {
            // An error message takes the same dispatchAction path as a debug one; nothing here
            // marks it as an error.
            LogTools.dispatchAction("SimpleTracer", LoginLogTags.TAG_THIRD_PARTY_PREFIX + str, "", str2);
        }
    }

    @Override // com.tencent.qqlive.modules.login.LoginLog.LogPrinter
    public void i(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9211, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, str, str2);
        } else {
            LogTools.dispatchAction("SimpleTracer", LoginLogTags.TAG_THIRD_PARTY_PREFIX + str, "", str2);
        }
    }

    @Override // com.tencent.qqlive.modules.login.LoginLog.LogPrinter
    public void v(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9211, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, str, str2);
        } else {
            // Verbose is the one level routed to dispatchVerboseEvent, with the same tag, empty
            // string and message.
            LogTools.dispatchVerboseEvent("SimpleTracer", LoginLogTags.TAG_THIRD_PARTY_PREFIX + str, "", str2);
        }
    }

    @Override // com.tencent.qqlive.modules.login.LoginLog.LogPrinter
    public void w(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9211, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, str, str2);
        } else {
            LogTools.dispatchAction("SimpleTracer", LoginLogTags.TAG_THIRD_PARTY_PREFIX + str, "", str2);
        }
    }

    /**
     * The printer holds no state, so one instance can serve every call.
     */
    public LoginThirdPartyLogPrinter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9211, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
