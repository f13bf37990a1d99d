/*
 * Passes SIM-state-change broadcasts on to a listener. The constructor stores the callback, and
 * onReceive calls it only when the intent's action equals the SIM state action string. Both
 * methods first defer to a redirector under class id 9208 when one exists.
 */
package com.tencent.videolite.android.loginimpl.onekeylogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SIMStateBoardReceiver extends BroadcastReceiver {
    public static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";
    /**
     * Public and assigned only in the constructor; onReceive calls it without a null check.
     */
    public SimStateListener callback;

    public interface SimStateListener {
        void onSimStateChanged();
    }

    public SIMStateBoardReceiver(SimStateListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9208, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, callback);
            return;
        }
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9208, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, intent);
        } else if (ACTION_SIM_STATE_CHANGED.equals(intent.getAction())) {
            this.callback.onSimStateChanged();
        }
    }
}
