/*
 * Finishes a pending share after the post list loads. The load callback posts this task to the
 * handler after a successful refresh. It acts only when the load mode is 1003, the fragment's
 * pending action is "share" and a forward bean is stored. It then calls
 * ShareUtils.shareWithChannels with the forward bean found in the adapter view and the fragment's
 * stored bean, and clears the pending action.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.circle.popup.ForwardBeanFactory;

public class PostDetailFragment$1$1 implements Runnable {
    public final PostDetailFragment$1 parent;
    public final int mode;

    @Override
    public void run() {
        // When PatchRedirectCenter returns a redirector for this method slot, the whole body goes
        // to it and no share check is made.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2096, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else if (this.mode == 1003 && "share".equals(PostDetailFragment.getPendingAction(this.parent.owner)) && PostDetailFragment.getForwardBean(this.parent.owner) != null) {
            try {
                // The owner's context is cast to Activity. A ClassCastException or any failure
                // inside sharing is caught and logged below.
                ShareUtils.shareWithChannels((Activity) this.parent.owner.getContext(), ForwardBeanFactory.findForwardBeanFromAdapter(PostDetailFragment.getAdapterView(this.parent.owner)), PostDetailFragment.getForwardBean(this.parent.owner), null);
            } catch (Exception e2) {
                LogTools.logVerbose2("PostDetailFragment", "share_error" + e2.getMessage());
            }
            // The pending action is cleared even when sharing threw, so a failed share is not
            // attempted again on the next successful refresh.
            PostDetailFragment.setPendingAction(this.parent.owner, "");
        }
    }

    public PostDetailFragment$1$1(PostDetailFragment$1 postDetailFragment$1, int i2) {
        this.parent = postDetailFragment$1;
        this.mode = i2;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2096, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) postDetailFragment$1, i2);
        }
    }
}
