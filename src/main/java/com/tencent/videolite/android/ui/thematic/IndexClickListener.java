/*
 * Forwards a click on one entry of a StickyThematicNavView to that view's nav click listener,
 * passing the entry's fixed index. Each method first asks PatchRedirectCenter for a redirector.
 * The constructor notifies a redirector after setting its fields. onNoDoubleClick hands the whole
 * call to a redirector instead of running its own body.
 */
package com.tencent.videolite.android.ui.thematic;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.dialog.SafeClickListener;

public class IndexClickListener extends SafeClickListener {
    /**
     * Read at click time rather than capturing the listener, so a listener set or replaced after
     * construction is still used.
     */
    public final StickyThematicNavView navClickHandler;
    public final int index;

    public IndexClickListener(StickyThematicNavView navClickHandler, int index) {
        this.navClickHandler = navClickHandler;
        this.index = index;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16077, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) navClickHandler, index);
        }
    }

    @Override // shared.app.base.android.ui.view.click.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16077, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this, (Object) view);
        } else if (this.navClickHandler.getNavClickListener() != null) {
            this.navClickHandler.getNavClickListener().onNavClick(this.index);
        }
    }
}
