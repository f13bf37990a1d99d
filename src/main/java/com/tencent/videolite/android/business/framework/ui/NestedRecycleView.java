/*
 * Coordinates vertical scrolling between this outer RecyclerView and an inner
 * NestedChildRecycleView by acting as its nested-scrolling parent. onStartNestedScroll records the
 * scroll type and, for a vertically scrolling child, the child itself. The pre-scroll and
 * post-scroll callbacks then move this view first when scrolling toward the end and the child
 * first when scrolling back toward the start, and they report each step to an optional scroll
 * listener. onStopNestedScroll clears that state when the matching type ends. While a nested
 * scroll is active this view does not intercept touches, and canChildScrollUp reports whether
 * either list can still move toward its top.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.pulltorefresh.listener.ScrollUpChecker;

import org.jetbrains.annotations.NotNull;

public class NestedRecycleView extends ImpressionRecyclerView implements NestedScrollingParent2, NestedScrollingParent3, ScrollUpChecker {
    /**
     * Value that type holds when no nested scroll is in progress.
     */
    public static final int DEFAULT_TYPE = -1;
    public static final String TAG = "NestedRecycleView";
    /**
     * When false, this view reports that it cannot scroll toward its top and never intercepts
     * touch events, which leaves gestures to the children.
     */
    public boolean canScrollDown;
    /**
     * True between an accepted start from a NestedChildRecycleView and the matching stop; it can
     * also be set through setNestedScroll.
     */
    public boolean isNestedScroll;
    public RecyclerView.OnScrollListener listener;
    /**
     * Set only for a child whose layout manager exists and cannot scroll horizontally;
     * canChildScrollUp consults it.
     */
    public RecyclerView rvChildNested;
    /**
     * Holds the ViewCompat touch or non-touch type of the current nested scroll, so that a stop
     * for a different type does not end it.
     */
    public int type;

    public NestedRecycleView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        type = -1;
        canScrollDown = true;
    }

    public NestedRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        type = -1;
        canScrollDown = true;
    }

    public NestedRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        type = -1;
        canScrollDown = true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) this, direction)).booleanValue();
        }
        // Positive directions (toward the end) pass straight through; only the check toward the
        // top is gated by canScrollDown.
        if (direction > 0) {
            return super.canScrollVertically(direction);
        }
        if (!this.canScrollDown || !super.canScrollVertically(direction)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, (Object) this, (Object) ev)).booleanValue();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, (Object) this, (Object) ev)).booleanValue();
        }
        // No interception while nesting, so the child keeps receiving the drag and feeds it back
        // through the nested-scroll callbacks.
        return !this.isNestedScroll && this.canScrollDown && super.onInterceptTouchEvent(ev);
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public boolean onStartNestedScroll(@NonNull @NotNull View child, @NonNull @NotNull View target, int axes, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, this, child, target, Integer.valueOf(axes), Integer.valueOf(type))).booleanValue();
        }
        // Any other target leaves state untouched, and the call returns the flag as it already
        // stands.
        if (target instanceof NestedChildRecycleView) {
            this.type = type;
            this.isNestedScroll = true;
            NestedChildRecycleView rvChild = (NestedChildRecycleView) target;
            RecyclerView.LayoutManager childLayoutManager = rvChild.getLayoutManager();
            if (childLayoutManager != null && !childLayoutManager.canScrollHorizontally()) {
                this.rvChildNested = rvChild;
            }
        }
        return this.isNestedScroll;
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedScrollAccepted(@NonNull @NotNull View child, @NonNull @NotNull View target, int axes, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, child, target, Integer.valueOf(axes), Integer.valueOf(type));
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onStopNestedScroll(@NonNull @NotNull View child, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this, child, type);
        } else if ((child instanceof NestedChildRecycleView) && this.type == type) {
            this.rvChildNested = null;
            this.isNestedScroll = false;
            this.type = -1;
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedScroll(@NonNull @NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), Integer.valueOf(type));
        } else if (this.isNestedScroll) {
            // The child has already scrolled by dyConsumed. Once it cannot go further toward the
            // end, this view scrolls by the same amount if it still can.
            if (dyConsumed > 0) {
                if (!target.canScrollVertically(1) && canScrollVertically(1)) {
                    scrollBy(0, dyConsumed);
                }
            } else if (dyConsumed < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1)) {
                scrollBy(0, dyUnconsumed);
            }
        }
    }

    @Override // androidx.core.view.NestedScrollingParent3
    public void onNestedScroll(@NonNull @NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull @NotNull int[] consumed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), Integer.valueOf(type), consumed);
        } else if (this.isNestedScroll) {
            if (dyConsumed > 0) {
                if (!target.canScrollVertically(1) && canScrollVertically(1)) {
                    scrollBy(0, dyConsumed);
                    consumed[1] = dyConsumed;
                }
                RecyclerView.OnScrollListener onScrollListener = this.listener;
                if (onScrollListener != null) {
                    // Neither this view nor the child can scroll further down
                    boolean isLastPage = !canScrollVertically(1) && !target.canScrollVertically(1);
                    // Because dyConsumed is already positive here, the callback is skipped only
                    // when both lists are at their end. For example, a 40px step arriving after
                    // both reach the bottom sends nothing.
                    if (dyConsumed <= 0 || !isLastPage) {
                        this.listener.onScrolled(this, 0, dyConsumed);
                    }
                }
            } else if (dyConsumed < 0) {
                if (!target.canScrollVertically(-1) && canScrollVertically(-1)) {
                    scrollBy(0, dyUnconsumed);
                    consumed[1] = dyUnconsumed;
                }
                RecyclerView.OnScrollListener onScrollListener = this.listener;
                if (onScrollListener != null) {
                    // Moves toward the start are always reported, whether or not this view
                    // scrolled.
                    onScrollListener.onScrolled(this, 0, dyUnconsumed);
                }
            }
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedPreScroll(@NonNull @NotNull View target, int dx, int dy, @NonNull @NotNull int[] consumed, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, target, Integer.valueOf(dx), Integer.valueOf(dy), consumed, Integer.valueOf(type));
        } else if (this.isNestedScroll) {
            // Stops this view's ancestors from intercepting the rest of the gesture while the
            // nested scroll is active.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Toward the end, this view takes the whole delta first while it can still scroll, so
            // the child moves only after this view reaches its end.
            if (dy > 0) {
                if (canScrollVertically(1)) {
                    scrollBy(0, dy);
                    // Writing dy into consumed[1] tells the child that the whole step was used, so
                    // the child scrolls none of it.
                    consumed[1] = dy;
                }
            } else if (dy < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1)) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
            RecyclerView.OnScrollListener onScrollListener = this.listener;
            if (onScrollListener != null) {
                // Example: a dy of 30 with both lists at the end sends no callback, while a dy of
                // -30 is always sent.
                boolean isLastPage = !canScrollVertically(1) && !target.canScrollVertically(1);
                if (dy <= 0 || !isLastPage) {
                    this.listener.onScrolled(this, 0, dy);
                }
            }
        }
    }

    @Override
    public boolean canChildScrollUp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 14);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 14, (Object) this)).booleanValue();
        }
        if (this.rvChildNested == null) {
            return ViewCompat.canScrollVertically(this, -1);
        }
        if (ViewCompat.canScrollVertically(this, -1) || ViewCompat.canScrollVertically(this.rvChildNested, -1)) {
            return true;
        }
        return false;
    }

    public void setCanScrollDown(boolean canScrollDown) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this, canScrollDown);
        } else {
            this.canScrollDown = canScrollDown;
        }
    }

    public boolean isCanScrollDown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 16);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 16, (Object) this)).booleanValue();
        }
        return this.canScrollDown;
    }

    public void setListener(RecyclerView.OnScrollListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, (Object) this, (Object) listener);
        } else {
            this.listener = listener;
        }
    }

    /**
     * Setting this directly also changes interception and whether the nested callbacks act,
     * outside the start/stop pairing.
     */
    public void setNestedScroll(boolean nestedScroll) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3966, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, nestedScroll);
        } else {
            this.isNestedScroll = nestedScroll;
        }
    }
}
