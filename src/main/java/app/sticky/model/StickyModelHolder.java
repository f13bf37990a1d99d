package app.sticky.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import s.m2.w.f0;

import x.f.a.c_2;

/**
 * Holds one SimpleModel as a single value. The field is public, so callers can read or replace it
 * without going through the getter.
 */
public final class StickyModelHolder {
    @c_2
    public SimpleModel<?> stickyModel;

    @c_2
    public final SimpleModel<?> getStickyModel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16797, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleModel) iPatchRedirector.redirect((short) 2, this);
        }
        return this.stickyModel;
    }

    public StickyModelHolder(@c_2 SimpleModel<?> simpleModel) {
        f0.p(simpleModel, "stickyModel");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16797, (short) 1);
        // When a redirector exists, the constructor hands off to it and returns before the
        // assignment, so stickyModel is left unset here.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, simpleModel);
            return;
        }
        this.stickyModel = simpleModel;
    }
}
