package com.tencent.videolite.android.component.player.common.hierarchy.lottery.evnet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/lottery/evnet/UpdateInteractInfoEvent;", "", "interactInfo", "Lcom/tencent/videolite/android/datamodel/cctvjce/InteractInfo;", "(Lcom/tencent/videolite/android/datamodel/cctvjce/InteractInfo;)V", "getInteractInfo", "()Lcom/tencent/videolite/android/datamodel/cctvjce/InteractInfo;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
