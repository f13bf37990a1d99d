/*
 * Turns GET_STATE messages, posted by the manager on the looper given here, into calls to the
 * manager's getState, and this lets the state poll repeat.
 */
package com.pelvania.tvclould.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DLNAStateHandler extends Handler {
    private final CCTVTVCloudDLNAManager manager;

    public DLNAStateHandler(CCTVTVCloudDLNAManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
        // The redirector is consulted only after super and the manager field are set, and
        // construction always continues.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14599, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, manager, looper);
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14599, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msg);
            return;
        }
        super.handleMessage(msg);
        // Other message codes are ignored. getState checks isGetState itself, so a stale GET_STATE
        // does nothing.
        if (msg.what == CCTVTVCloudDLNAManager.GET_STATE) {
            this.manager.getState();
        }
    }
}
