/*
 * Delayed task that refreshes the fragment's popup controller after a login. The refresh is
 * skipped when there is no controller, or when the fragment's activity is null or already
 * destroyed.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PostDetailFragment$6$1 implements Runnable {
    public final PostDetailFragment$6 parent;

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2111, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else if (PostDetailFragment.getPopupController(this.parent.owner) == null || this.parent.owner.getActivity() == null || this.parent.owner.getActivity().isDestroyed()) {
        } else {
            // The destroyed check matters because this runs 700 ms after being posted, and the
            // screen may have closed by then.
            PostDetailFragment.getPopupController(this.parent.owner).refresh();
        }
    }

    public PostDetailFragment$6$1(PostDetailFragment$6 postDetailFragment$6) {
        this.parent = postDetailFragment$6;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2111, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) postDetailFragment$6);
        }
    }
}
