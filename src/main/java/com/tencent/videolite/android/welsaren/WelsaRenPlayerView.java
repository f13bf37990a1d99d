/*
 * Gives WelsaRenOperateView a subclass whose three constructors mirror the standard View
 * constructor forms and whose initClickListener replaces the inherited one.
 */
package com.tencent.videolite.android.welsaren;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Constructors pass every argument through to WelsaRenOperateView. Each method first asks
 * PatchRedirectCenter for a redirector under class id 9712 and its own index; when one is
 * returned, the call is handed to it.
 */
public class WelsaRenPlayerView extends WelsaRenOperateView {

    public WelsaRenPlayerView(Context context) {
        super(context);
        // The redirector is consulted only after super(...) returns, so it receives a fully
        // constructed parent view.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9712, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public WelsaRenPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9712, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attributeSet);
        }
    }

    public WelsaRenPlayerView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9712, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attributeSet, Integer.valueOf(i2));
        }
    }

    /**
     * Does not call super, so whatever the parent's initClickListener would set up is not run; the
     * only work is handing the call to a redirector when one exists.
     */
    @Override
    public void initClickListener() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9712, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
        }
    }
}
