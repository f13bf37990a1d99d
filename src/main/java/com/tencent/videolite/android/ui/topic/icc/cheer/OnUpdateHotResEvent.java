package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;

import androidx.annotation.DrawableRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/OnUpdateHotResEvent;", "Lcom/elvomex/icc/event/Event;", "res", "", "(I)V", "getRes", "()I", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
