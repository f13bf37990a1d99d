/*
 * Runnable that the load-more scroll listener posts through HandlerUtils to turn on the activity's
 * bottom loading animation. It reaches the activity through the listener's owner field.
 */
package com.tencent.videolite.android.location;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SelectLocationActivity$LoadMoreScrollListener$LoadingRunnable implements Runnable {
    public final SelectLocationActivity$LoadMoreScrollListener listener;

    public SelectLocationActivity$LoadMoreScrollListener$LoadingRunnable(SelectLocationActivity$LoadMoreScrollListener selectLocationActivity$LoadMoreScrollListener) {
        this.listener = selectLocationActivity$LoadMoreScrollListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9150, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        // If a redirector is registered for id 9150, it runs instead and the animation is not
        // touched here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9150, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.listener.owner.showBottomLoadingAnim(true);
    }
}
