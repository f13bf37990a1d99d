/*
 * LinearLayoutManager that VerticalPictureTextListView.updateView creates with vertical
 * orientation and no reversal. Both scroll checks report false, so the RecyclerView using it lays
 * out its items but does not scroll them in either direction. A registered redirector can supply a
 * different answer for each check, and that Boolean is returned in place of false.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VerticalPictureTextListView$1 extends LinearLayoutManager {
    public final VerticalPictureTextListView this$0;

    public VerticalPictureTextListView$1(VerticalPictureTextListView this$0, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.this$0 = this$0;
        // The redirector is only notified here; the super constructor and the field assignment
        // have already run, so construction always completes.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3768, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3768, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to Boolean and unboxed, so it has to return a
            // non-null Boolean.
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3768, (short) 3);
        if (redirector != null) {
            // The same unboxing applies here; without a redirector, vertical scrolling is always
            // reported as off.
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return false;
    }
}
