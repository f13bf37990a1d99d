/*
 * Forwards the load-more gesture stages reported by a SwipeToLoadLayout to its footer view and its
 * load-more listener, reading both through the layout's static accessors. Each method first asks
 * PatchRedirectCenter for a redirector under a fixed class and method index. When one is returned,
 * the call goes to it and, except in the constructor, the body is skipped. Otherwise the footer
 * hears a stage only when it implements PullEventListener (StopCallback for onLoadMore) and, for
 * every stage but onComplete, only when the layout's status matches. The footer is shown at
 * prepare and move and hidden at reset.
 */
package com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.pulltorefresh.listener.PullEventListener;
import app.pulltorefresh.listener.StopCallback;

public class SwipeLoadMoreListener extends SwipeToLoadLayout.LoadMoreCallback {
    /**
     * The layout whose footer, status and listener this callback reads; it is fixed at
     * construction.
     */
    private final SwipeToLoadLayout layout;

    public SwipeLoadMoreListener(SwipeToLoadLayout layout) {
        // Qualified super call: LoadMoreCallback is an inner class of SwipeToLoadLayout, so its
        // constructor needs this enclosing instance.
        layout.super();
        this.layout = layout;
        // In the constructor, the redirector is only told about the new object. The field
        // assignment above has already run and is not skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, layout);
        }
    }

    @Override
    public void onLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Acts only while the layout is loading more. The footer is told to stop if it implements
        // StopCallback, and then the load-more listener runs, in that order.
        if (SwipeToLoadLayout.getFooterView(layout) != null
                && SwipeToLoadLayout.Status.isLoadingMore(SwipeToLoadLayout.getStatus(layout))) {
            if (SwipeToLoadLayout.getFooterView(layout) instanceof StopCallback) {
                ((StopCallback) SwipeToLoadLayout.getFooterView(layout)).onStop();
            }
            if (SwipeToLoadLayout.getLoadMoreListener(layout) != null) {
                SwipeToLoadLayout.getLoadMoreListener(layout).run();
            }
        }
    }

    @Override
    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (SwipeToLoadLayout.getFooterView(layout) != null
                && SwipeToLoadLayout.getFooterView(layout) instanceof PullEventListener) {
            // Prepare is honoured only from the idle status, so a footer already in a gesture is
            // neither shown again nor re-prepared.
            if (SwipeToLoadLayout.Status.isIdle(SwipeToLoadLayout.getStatus(layout))) {
                SwipeToLoadLayout.getFooterView(layout).setVisibility(View.VISIBLE);
                ((PullEventListener) SwipeToLoadLayout.getFooterView(layout)).onPrepare();
            }
        }
    }

    @Override
    public void onMove(int yScrolled, boolean isFinished, boolean automatic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 3);
        if (redirector != null) {
            // The int and two booleans are boxed into the array together with this, because
            // redirect takes its arguments as objects.
            redirector.redirect((short) 3,
                    new Object[]{this, Integer.valueOf(yScrolled), Boolean.valueOf(isFinished), Boolean.valueOf(automatic)});
            return;
        }
        if (SwipeToLoadLayout.getFooterView(layout) != null
                && SwipeToLoadLayout.getFooterView(layout) instanceof PullEventListener) {
            if (SwipeToLoadLayout.Status.isLoadMoreMoving(SwipeToLoadLayout.getStatus(layout))) {
                // Restores the footer's visibility if it was hidden mid-gesture, then passes the
                // scroll offset and flags through unchanged.
                if (SwipeToLoadLayout.getFooterView(layout).getVisibility() != View.VISIBLE) {
                    SwipeToLoadLayout.getFooterView(layout).setVisibility(View.VISIBLE);
                }
                ((PullEventListener) SwipeToLoadLayout.getFooterView(layout)).onMove(yScrolled, isFinished, automatic);
            }
        }
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (SwipeToLoadLayout.getFooterView(layout) != null
                && SwipeToLoadLayout.getFooterView(layout) instanceof PullEventListener) {
            if (SwipeToLoadLayout.Status.isLoadMoreReleasing(SwipeToLoadLayout.getStatus(layout))) {
                ((PullEventListener) SwipeToLoadLayout.getFooterView(layout)).onRelease();
            }
        }
    }

    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Complete is forwarded in any status, unlike the other stages.
        if (SwipeToLoadLayout.getFooterView(layout) != null
                && SwipeToLoadLayout.getFooterView(layout) instanceof PullEventListener) {
            ((PullEventListener) SwipeToLoadLayout.getFooterView(layout)).onComplete();
        }
    }

    @Override
    public void onReset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10910, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (SwipeToLoadLayout.getFooterView(layout) != null
                && SwipeToLoadLayout.getFooterView(layout) instanceof PullEventListener) {
            // Only once the layout is idle does the footer reset its own state, and it is hidden
            // afterwards.
            if (SwipeToLoadLayout.Status.isIdle(SwipeToLoadLayout.getStatus(layout))) {
                ((PullEventListener) SwipeToLoadLayout.getFooterView(layout)).onReset();
                SwipeToLoadLayout.getFooterView(layout).setVisibility(View.GONE);
            }
        }
    }
}
