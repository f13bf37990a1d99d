/*
 * A LinearLayoutManager bound to a TvProgramFragment that keeps its RecyclerView from scrolling
 * horizontally. The answer comes from the redirector for id 4565 instead when one is returned.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvProgramFragment$1 extends LinearLayoutManager {
    public final TvProgramFragment this$0;

    public TvProgramFragment$1(TvProgramFragment tvProgramFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.this$0 = tvProgramFragment;
        // A loaded hotfix patch may take over this method
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4565, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, tvProgramFragment, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout));
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean canScrollHorizontally() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4565, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        // Returning false makes RecyclerView ignore horizontal drags and horizontal scroll
        // requests for this layout, whatever orientation was passed to the constructor.
        return false;
    }
}
