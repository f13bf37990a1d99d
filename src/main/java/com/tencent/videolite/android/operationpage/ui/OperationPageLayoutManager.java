/*
 * Supplies the list's vertical linear layout and turns off horizontal scrolling. Each method first
 * asks PatchRedirectCenter for a redirector under its own id. When one is returned, the call is
 * forwarded to it with the same arguments and its result is used; otherwise the plain behaviour
 * runs.
 */
package com.tencent.videolite.android.operationpage.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OperationPageLayoutManager extends LinearLayoutManager {
    public final OperationPageFragment fragment;

    public OperationPageLayoutManager(OperationPageFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9464, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9464, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        // Without a redirector, the list never scrolls sideways.
        return false;
    }
}
