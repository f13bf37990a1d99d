package com.tencent.videolite.android.ui.topic.icc.cheer;


import androidx.annotation.DrawableRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnUpdateHotResEvent implements Event {

    public int res;

    public final int getRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18712, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return this.res;
    }

    public OnUpdateHotResEvent(@DrawableRes int res) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18712, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(res));
            return;
        }
        this.res = res;
    }
}
