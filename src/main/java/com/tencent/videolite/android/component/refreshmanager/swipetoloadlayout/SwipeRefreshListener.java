/*
 * Forwards the pull-to-refresh stages of a SwipeToLoadLayout to its refresh header view and to the
 * layout's prepare, refresh and reset listeners. Every method first consults PatchRedirectCenter
 * for a redirector under a fixed class and method index; a returned redirector receives the call,
 * and except in the constructor the body is then skipped. The header hears a stage only when it
 * implements PullEventListener (RefreshObserver for onRefresh) and, except for onComplete, only
 * when the layout's status matches. It is shown on prepare and move and hidden on reset. Among the
 * listeners, only the reset listener runs regardless of header and status.
 */
package com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.pulltorefresh.listener.PullEventListener;
import app.pulltorefresh.listener.RefreshObserver;

public class SwipeRefreshListener extends SwipeToLoadLayout.RefreshCallback {

    /**
     * The layout whose header, status and listeners this callback reads; it is fixed at
     * construction.
     */
    private final SwipeToLoadLayout layout;

    public SwipeRefreshListener(SwipeToLoadLayout layout) {
        // Qualified super call: RefreshCallback is an inner class of SwipeToLoadLayout, so its
        // constructor needs this enclosing instance.
        layout.super();
        this.layout = layout;
        // The redirector here only learns of the new object; the field assignment above has
        // already taken effect.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, layout);
        }
    }

    @Override
    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (SwipeToLoadLayout.getRefreshHeader(layout) != null
                && SwipeToLoadLayout.getRefreshHeader(layout) instanceof PullEventListener) {
            // Only from idle: the header is shown, then told to prepare, and then the layout's
            // prepare listener is notified if one is set, in that order.
            if (SwipeToLoadLayout.Status.isIdle(SwipeToLoadLayout.getStatus(layout))) {
                SwipeToLoadLayout.getRefreshHeader(layout).setVisibility(View.VISIBLE);
                ((PullEventListener) SwipeToLoadLayout.getRefreshHeader(layout)).onPrepare();
                if (SwipeToLoadLayout.getPrepareListener(layout) != null) {
                    SwipeToLoadLayout.getPrepareListener(layout).onPrepare();
                }
            }
        }
    }

    @Override
    public void onMove(int yScrolled, boolean isFinished, boolean automatic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 3);
        if (redirector != null) {
            // The int and two booleans are boxed into the array together with this, because
            // redirect takes its arguments as objects.
            redirector.redirect((short) 3,
                    new Object[]{this, Integer.valueOf(yScrolled), Boolean.valueOf(isFinished), Boolean.valueOf(automatic)});
            return;
        }
        if (SwipeToLoadLayout.getRefreshHeader(layout) != null
                && SwipeToLoadLayout.getRefreshHeader(layout) instanceof PullEventListener) {
            if (SwipeToLoadLayout.Status.isRefreshMoving(SwipeToLoadLayout.getStatus(layout))) {
                // Re-shows the header if it was hidden mid-gesture, then passes the scroll offset
                // and flags through unchanged.
                if (SwipeToLoadLayout.getRefreshHeader(layout).getVisibility() != View.VISIBLE) {
                    SwipeToLoadLayout.getRefreshHeader(layout).setVisibility(View.VISIBLE);
                }
                ((PullEventListener) SwipeToLoadLayout.getRefreshHeader(layout)).onMove(yScrolled, isFinished, automatic);
            }
        }
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (SwipeToLoadLayout.getRefreshHeader(layout) != null
                && SwipeToLoadLayout.getRefreshHeader(layout) instanceof PullEventListener) {
            // Release reaches the header only while the layout is in its refresh-releasing status.
            if (SwipeToLoadLayout.Status.isRefreshReleasing(SwipeToLoadLayout.getStatus(layout))) {
                ((PullEventListener) SwipeToLoadLayout.getRefreshHeader(layout)).onRelease();
            }
        }
    }

    @Override
    public void onRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // A header view must exist, but it need not be a PullEventListener. The header is notified
        // only if it is a RefreshObserver, while the refresh listener runs whenever the layout is
        // refreshing.
        if (SwipeToLoadLayout.getRefreshHeader(layout) != null
                && SwipeToLoadLayout.Status.isRefreshing(SwipeToLoadLayout.getStatus(layout))) {
            if (SwipeToLoadLayout.getRefreshHeader(layout) instanceof RefreshObserver) {
                ((RefreshObserver) SwipeToLoadLayout.getRefreshHeader(layout)).onRefresh();
            }
            if (SwipeToLoadLayout.getRefreshListener(layout) != null) {
                SwipeToLoadLayout.getRefreshListener(layout).onRefresh();
            }
        }
    }

    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Complete is forwarded in any status, unlike the other stages.
        if (SwipeToLoadLayout.getRefreshHeader(layout) != null
                && SwipeToLoadLayout.getRefreshHeader(layout) instanceof PullEventListener) {
            ((PullEventListener) SwipeToLoadLayout.getRefreshHeader(layout)).onComplete();
        }
    }

    @Override
    public void onReset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10909, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (SwipeToLoadLayout.getRefreshHeader(layout) != null
                && SwipeToLoadLayout.getRefreshHeader(layout) instanceof PullEventListener) {
            // Only once the layout is idle does the header reset its own state, and it is hidden
            // afterwards.
            if (SwipeToLoadLayout.Status.isIdle(SwipeToLoadLayout.getStatus(layout))) {
                ((PullEventListener) SwipeToLoadLayout.getRefreshHeader(layout)).onReset();
                SwipeToLoadLayout.getRefreshHeader(layout).setVisibility(View.GONE);
            }
        }
        // Runs even without a header or outside idle, so the reset listener hears every reset that
        // is not redirected.
        if (SwipeToLoadLayout.getResetListener(layout) != null) {
            SwipeToLoadLayout.getResetListener(layout).onReset();
        }
    }
}
