/*
 * Pages a RecyclerView one item per fling and tells the PortraitLayoutManager which page a fling
 * will land on before the snap scroll starts. attachToRecyclerView stores the view, and
 * createScroller and onFling later read it, so attaching must come first. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands it the call and skips the
 * rest of its body. The scroller it builds covers one inch in 16 ms and logs the deceleration time
 * of each final snap.
 */
package com.tencent.videolite.android.business.videodetail.portrait.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

public class PortraitPagerSnapHelper extends PagerSnapHelper {
    /**
     * Milliseconds to scroll one inch; calculateSpeedPerPixel writes the same 16 inline.
     */
    public static final float MILLISECONDS_PER_INCH = 16.0f;
    public static final String TAG = "PortraitPagerSnapHelper";
    /**
     * Set by attachToRecyclerView and read without a null check by createScroller and onFling; it
     * is null before any attach or after attaching to null.
     */
    public RecyclerView mRecyclerView;

    @Override // androidx.recyclerview.widget.SnapHelper
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5698, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, recyclerView);
            return;
        }
        // The superclass runs first, so if it throws IllegalStateException because the view
        // already has a fling listener, the stored field keeps its old value.
        super.attachToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    @Nullable
    public RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5698, (short) 4);
        if (redirector != null) {
            return (RecyclerView.SmoothScroller) redirector.redirect((short) 4, this, layoutManager);
        }
        // Without a ScrollVectorProvider the scroller cannot learn which way to move, so null is
        // returned and no smooth snap scroller is built.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        // The context comes from the stored view, not from the layout manager, so
        // attachToRecyclerView must have run with a non-null view.
        final Context context = this.mRecyclerView.getContext();
        return new LinearSmoothScroller(context) {
            // Patch hook run once the scroller has been constructed
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5697, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PortraitPagerSnapHelper.this, context);
                }
            }

            @Override // androidx.recyclerview.widget.LinearSmoothScroller
            public int calculateTimeForScrolling(int i) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5697, (short) 4);
                if (redirector != null) {
                    return ((Integer) redirector.redirect((short) 4, this, i)).intValue();
                }
                return super.calculateTimeForScrolling(i);
            }

            @Override // androidx.recyclerview.widget.LinearSmoothScroller
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5697, (short) 3);
                if (redirector != null) {
                    return ((Float) redirector.redirect((short) 3, this, displayMetrics)).floatValue();
                }
                // Milliseconds per pixel: 16 ms per inch divided by pixels per inch. At 480 dpi
                // that is about 0.033 ms per pixel, so a 1920 px scroll takes about 64 ms; denser
                // screens get a smaller per-pixel time, so one inch takes the same 16 ms.
                return 16.0f / ((float) displayMetrics.densityDpi);
            }

            @Override // androidx.recyclerview.widget.LinearSmoothScroller
            public int calculateTimeForDeceleration(int i) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5697, (short) 5);
                if (redirector != null) {
                    return ((Integer) redirector.redirect((short) 5, this, i)).intValue();
                }
                // The superclass stretches the plain scrolling time to model slowing down; here
                // the value is only logged and returned unchanged.
                int calculateTimeForDeceleration = super.calculateTimeForDeceleration(i);
                LogTools.logInfo2(PortraitPagerSnapHelper.TAG, "calculateTimeForDeceleration: " + calculateTimeForDeceleration);
                return calculateTimeForDeceleration;
            }

            @Override // androidx.recyclerview.widget.LinearSmoothScroller
            public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5697, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view, state, action);
                    return;
                }
                // The superclass measures how far the found view must move to snap and times that
                // move with calculateTimeForDeceleration above, so that log line fires once per
                // target found.
                super.onTargetFound(view, state, action);
            }
        };
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public boolean onFling(int i, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5698, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this, Integer.valueOf(i), Integer.valueOf(i2))).booleanValue();
        }
        // The target page is computed from the fling velocity on each axis, in pixels per second,
        // before the layout manager type is checked.
        int findTargetSnapPosition = findTargetSnapPosition(this.mRecyclerView.getLayoutManager(), i, i2);
        // The layout manager learns the landing page before super.onFling starts the snap scroll;
        // super's result says whether the fling was consumed.
        if (this.mRecyclerView.getLayoutManager() instanceof PortraitLayoutManager) {
            ((PortraitLayoutManager) this.mRecyclerView.getLayoutManager()).onPageSelected(findTargetSnapPosition);
            return super.onFling(i, i2);
        }
        // Any other layout manager stops the fling with an exception instead of a fallback.
        throw new RuntimeException("layoutManager must instanceof PortraitLayoutManager");
    }

    /**
     * Nothing is set here; mRecyclerView stays null until attachToRecyclerView runs.
     */
    public PortraitPagerSnapHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5698, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
