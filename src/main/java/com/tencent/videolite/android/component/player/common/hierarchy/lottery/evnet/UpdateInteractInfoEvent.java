package com.tencent.videolite.android.component.player.common.hierarchy.lottery.evnet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;


import org.jetbrains.annotations.Nullable;

public final class UpdateInteractInfoEvent {
    @Nullable
    public InteractInfo interactInfo;

    public UpdateInteractInfoEvent(@Nullable InteractInfo interactInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6943, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, interactInfo);
            return;
        }
        this.interactInfo = interactInfo;
    }

    @Nullable
    public final InteractInfo getInteractInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6943, (short) 2);
        if (iPatchRedirector != null) {
            return (InteractInfo) iPatchRedirector.redirect((short) 2, this);
        }
        return this.interactInfo;
    }
}
