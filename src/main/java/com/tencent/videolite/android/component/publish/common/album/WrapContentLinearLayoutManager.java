/*
 * A RecyclerView LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and
 * prints its stack trace instead of letting it propagate. Every constructor and method first asks
 * PatchRedirectCenter for a redirector. When one is returned, the call and its arguments go to it,
 * and onLayoutChildren then skips its normal body. The constructors run their super call before
 * the lookup, so the base manager is set up either way.
 */
package com.tencent.videolite.android.component.publish.common.album;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A null redirector means nothing is registered for this method, so the guarded normal
        // layout runs.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8232, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, recycler, state);
        } else {
            // Swallow the index error RecyclerView throws when the adapter data changed under it
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // The exception ends this layout pass early, and this method does not retry it;
                // the list keeps whatever layout state the parent reached before the throw.
                e.printStackTrace();
            }
        }
    }

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8232, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8232, (short) 2);
        if (iPatchRedirector != null) {
            // The orientation and reverseLayout values go unchanged to LinearLayoutManager, and
            // the redirector gets them boxed inside an Object array.
            iPatchRedirector.redirect((short) 2, new Object[]{this, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout)});
        }
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8232, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
        }
    }
}
