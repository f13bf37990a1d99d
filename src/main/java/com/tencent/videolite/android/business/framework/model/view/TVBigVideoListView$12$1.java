/*
 * Delayed task that reads the playComplete flag of the list view's current entry and, if it is
 * set, shows the finish view on the list view's BigVideoView. The entry is taken from the list
 * returned by access$700 at the index returned by access$1900; the view comes from access$800.
 * Only TVBigVideoListView$12 creates it, from its portrait-switch callback.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TVBigVideoListView$12$1 implements Runnable {
    /**
     * Listener that posted this task; its listView field is the only route to the list view.
     */
    public final TVBigVideoListView$12 this$1;
    
    public TVBigVideoListView$12$1(final TVBigVideoListView$12 this$1) {
        this.this$1 = this$1;
        // A redirector, when present, is only told about the new instance and its field, which is
        // already set, so construction still completes.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3692, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }
    
    @Override
    public void run() {
        // A non-null redirector replaces the check below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3692, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, this);
            return;
        }
        // Nothing happens when the entry's playComplete flag is false.
        if (((TVBigVideoListView.PlayViewItem) TVBigVideoListView.access$700(this.this$1.listView)
                .get(TVBigVideoListView.access$1900(this.this$1.listView))).playComplete) {
            final BigVideoView bigVideoView = TVBigVideoListView.access$800(this.this$1.listView);
            // access$800 may give null, in which case the finish view is skipped.
            if (bigVideoView != null) {
                bigVideoView.showPlayFinishView();
            }
        }
    }
}
