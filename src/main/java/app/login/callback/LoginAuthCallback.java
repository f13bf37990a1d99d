/*
 * Receives authentication outcomes and records success or failure in the shared
 * PrivacyConstants.loginState. It then forwards the callback fields, the state and two computed
 * durations to f_2.b().H. Both durations are measured on the uptime clock, so startTime and
 * sdkStartTime must come from SystemClock.uptimeMillis for the differences to be milliseconds.
 */
package app.login.callback;

import android.os.SystemClock;

import com.zalvetia.sdk.d.f_2;
import com.zalvetia.sdk.listener.AuthCallbacks;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.tencent.videolite.android.basicapi.utils.StringUtil;
import app.zalvetia.login.PrivacyConstants;

public class LoginAuthCallback implements AuthCallbacks {

    public LoginAuthCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void authSuccessed(int contextType, int typeCode, String message, String result, int index, String extra, long curTime, long startTime, final long sdkStartTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14840, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(contextType), Integer.valueOf(typeCode), message, result, Integer.valueOf(index), extra, Long.valueOf(curTime), Long.valueOf(startTime), Long.valueOf(sdkStartTime));
            return;
        }

        // Example: with sdkStartTime 1000 and uptime now 1250, sdkCost is 250; cost uses startTime
        // the same way, with its own clock reading.
        long sdkCost = SystemClock.uptimeMillis() - sdkStartTime;
        long cost = SystemClock.uptimeMillis() - startTime;

        // The state is set before the report call, so code reading loginState after this line sees
        // success.
        PrivacyConstants.loginState.set(PrivacyConstants.STATE_SUCCESS);
        f_2.b().H(contextType, typeCode, message, result, extra,
                11,
                PrivacyConstants.STATE_SUCCESS, curTime,
                cost, sdkCost);
    }

    @Override
    public void authFailed(int contextType, int typeCode, String message, String result, int index, String extra, long curTime, long startTime, long sdkStartTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(contextType), Integer.valueOf(typeCode), message, result, Integer.valueOf(index), extra, Long.valueOf(curTime), Long.valueOf(startTime), Long.valueOf(sdkStartTime));
            return;
        }
        // Only the failure path replaces message with this formatted text built from typeCode,
        // result and message; the success path reports message as received.
        String formatError = StringUtil.formatError(typeCode, result, message);
        long sdkCost = SystemClock.uptimeMillis() - sdkStartTime;
        long cost = SystemClock.uptimeMillis() - startTime;

        PrivacyConstants.loginState.set(PrivacyConstants.STATE_FAILED);
        // The report has the same shape as on success, differing only in the failure state and the
        // formatted message.
        f_2.b().H(contextType, typeCode, formatError, result, extra,
                11,
                PrivacyConstants.STATE_FAILED, curTime,
                cost, sdkCost);
    }
}
