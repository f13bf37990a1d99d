/*
 * Supplies a LinearLayoutManager for the detail feed that never scrolls sideways and turns down
 * every request to scroll a child rectangle into view. Layout still follows the orientation and
 * reverse flag given at construction. Each method first asks PatchRedirectCenter for a redirector
 * under its own slot, and returns that redirector's answer when one comes back.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailFeedBaseFragment$13 extends LinearLayoutManager {
    public final DetailFeedBaseFragment this$0;

    /**
     * n2 and bl go straight to LinearLayoutManager as orientation and reverse layout; the fragment
     * is stored before any redirector sees the new object.
     */
    public DetailFeedBaseFragment$13(DetailFeedBaseFragment detailFeedBaseFragment, Context context, int n2, boolean bl) {
        super(context, n2, bl);
        this.this$0 = detailFeedBaseFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5721, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment, (Object)context, Integer.valueOf(n2), Boolean.valueOf(bl));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5721, (short)4);
        if (iPatchRedirector != null) {
            return (Boolean)iPatchRedirector.redirect((short)4, this);
        }
        // Returning false stops RecyclerView from routing horizontal scrolls to this manager, even
        // when n2 asked for a horizontal layout.
        return false;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean bl) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5721, (short)2);
        if (iPatchRedirector != null) {
            return (Boolean)iPatchRedirector.redirect((short)2, (Object)this, (Object)recyclerView, (Object)view, (Object)rect, Boolean.valueOf(bl));
        }
        // RecyclerView calls this when a child asks to be shown, for instance on focus; answering
        // false without scrolling leaves the list where it is.
        return false;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean bl, boolean bl2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5721, (short)3);
        if (iPatchRedirector != null) {
            return (Boolean)iPatchRedirector.redirect((short)3, (Object)this, (Object)recyclerView, (Object)view, (Object)rect, Boolean.valueOf(bl), Boolean.valueOf(bl2));
        }
        // The overload that also takes the focused-child-visible flag answers the same way, so
        // neither entry point can move the list.
        return false;
    }
}
