/*
 * Holds one non-null SimpleModel as the sticky model and exposes it through getStickyModel. The
 * constructor rejects a null model through Intrinsics.checkNotNullParameter before the redirector
 * check, so even a redirected construction throws on null. Without a redirector it stores the
 * model, and the getter likewise hands its call to a redirector when one is returned.
 */
package app.sticky.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StickyModelHolder {
    @NotNull
    public SimpleModel<?> stickyModel;

    @NotNull
    public final SimpleModel<?> getStickyModel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16797, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleModel) iPatchRedirector.redirect((short) 2, this);
        }
        return this.stickyModel;
    }

    public StickyModelHolder(@NotNull SimpleModel<?> simpleModel) {
        Intrinsics.checkNotNullParameter(simpleModel, "stickyModel");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16797, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, simpleModel);
            return;
        }
        this.stickyModel = simpleModel;
    }
}
