/*
 * Drives edge auto-scroll for a drag-select gesture on a RecyclerView, scrolling only vertically.
 * initBound turns the view height, the top and bottom offsets and the base class's auto-scroll
 * distance into a top band and a bottom band. processAutoScroll then places each touch Y against
 * those bands, sets a signed scroll step and starts or stops the base class's auto-scroll. The
 * mInTopSpot and mInBottomSpot flags record which edge is active, so auto-scroll is started once
 * per entry, and reset clears them. Builder supplies the two offsets, and every method first asks
 * PatchRedirectCenter for a redirector and hands the call to it when one exists.
 */
package com.tencent.videolite.android.downloadvideo.choose.drag;

import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VerticalAndHorizontalDragSelectListener extends BaseDragSelectListener {
    /**
     * Bottom band is [mBottomBoundFrom, mBottomBoundTo] in RecyclerView pixels; initBound sets
     * both, so they stay 0 until it has run.
     */
    public float mBottomBoundFrom;
    public float mBottomBoundTo;
    /**
     * Set when the touch enters the bottom band or goes below it, so startAutoScroll is not called
     * again while the finger stays there.
     */
    public boolean mInBottomSpot;
    public boolean mInTopSpot;
    /**
     * Top band is [mTopBoundFrom, mTopBoundTo]; like the bottom band it is only meaningful after
     * initBound.
     */
    public float mTopBoundFrom;
    public float mTopBoundTo;
    /**
     * Pixels kept clear at the bottom and top edges before each band begins; the constructor fills
     * both from the Builder.
     */
    public float mTouchRegionBottomOffset;
    public float mTouchRegionTopOffset;

    @Override
    public void initBound() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Example: height 1000, both offsets 150 and auto-scroll distance 100 give a top band of
        // 150..250 and a bottom band of 750..850.
        final int height = this.getMRecyclerView().getHeight();
        final float mTouchRegionTopOffset = this.mTouchRegionTopOffset;
        this.mTopBoundFrom = 0.0f + mTouchRegionTopOffset;
        this.mTopBoundTo = mTouchRegionTopOffset + this.getMAutoScrollDistance();
        this.mBottomBoundFrom = height - this.mTouchRegionBottomOffset - this.getMAutoScrollDistance();
        this.mBottomBoundTo = height - this.mTouchRegionBottomOffset;
    }

    @Override
    public boolean isInScrollRegion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        // True only while neither edge flag is set, meaning the last processed touch was outside
        // both bands.
        return !this.mInTopSpot && !this.mInBottomSpot;
    }

    @Override
    public float processAutoScroll(@NotNull final MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 2);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 2, this, event);
        }
        Intrinsics.checkNotNullParameter(event, "event");
        float mLastY = event.getY();
        // When no child view lies under the touch point, the previous Y is reused, so the band
        // test keeps the last position that was over an item.
        if (this.getMRecyclerView().findChildViewUnder(event.getX(), event.getY()) == null) {
            mLastY = this.getMLastY();
        }
        final float mTopBoundFrom = this.mTopBoundFrom;
        // Above the top band: scroll upward at full speed, shown by the negative max distance.
        if (mLastY < mTopBoundFrom) {
            this.setMLastX(event.getX());
            this.setMLastY(mLastY);
            this.setMScrollDistance(this.getMMaxScrollDistance() * -1.0f);
            if (!this.mInTopSpot) {
                this.mInTopSpot = true;
                this.startAutoScroll();
            }
        }
        else if (mLastY >= mTopBoundFrom && mLastY <= this.mTopBoundTo) {
            this.setMLastX(event.getX());
            this.setMLastY(mLastY);
            this.setMScrollDistance(-this.getMMinScrollDistance());
            // Moving between the two top regions only changes the step; auto-scroll is started
            // only on the first entry.
            if (!this.mInTopSpot) {
                this.mInTopSpot = true;
                this.startAutoScroll();
            }
        }
        else if (mLastY >= this.mBottomBoundFrom && mLastY <= this.mBottomBoundTo) {
            this.setMLastX(event.getX());
            this.setMLastY(mLastY);
            this.setMScrollDistance(this.getMMinScrollDistance());
            if (!this.mInBottomSpot) {
                this.mInBottomSpot = true;
                this.startAutoScroll();
            }
        }
        else if (mLastY > this.mBottomBoundTo) {
            this.setMLastX(event.getX());
            this.setMLastY(mLastY);
            this.setMScrollDistance(this.getMMaxScrollDistance());
            if (!this.mInBottomSpot) {
                this.mInBottomSpot = true;
                this.startAutoScroll();
            }
        }
        else {
            // Between the bands: both flags are cleared so that a later entry restarts
            // auto-scroll. The stored X becomes Float.MIN_VALUE, the smallest positive float
            // rather than a negative one.
            this.mInBottomSpot = false;
            this.mInTopSpot = false;
            this.setMLastX(Float.MIN_VALUE);
            this.setMLastY(mLastY);
            this.stopAutoScroll();
        }
        // Every branch stored mLastY above, so this is either the event Y or the reused previous
        // Y.
        return this.getMLastY();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Clearing the flags after the base reset lets the next edge entry call startAutoScroll
        // again.
        super.reset();
        this.mInTopSpot = false;
        this.mInBottomSpot = false;
    }

    @Override
    public void scrollBy(final float distance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Float.valueOf(distance)});
            return;
        }
        // The cast truncates toward zero, so 12.7 scrolls by 12 px and -12.7 by -12 px; X is
        // always 0.
        this.getMRecyclerView().scrollBy(0, (int) distance);
    }

    public VerticalAndHorizontalDragSelectListener(final Builder builder) {
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
            return;
        }
        // The builder values assigned next are the ones that take effect.
        this.mTouchRegionTopOffset = AppUtils.dip2px(50.0f);
        this.mTouchRegionBottomOffset = AppUtils.dip2px(50.0f);
        this.mTouchRegionTopOffset = builder.getTopOffset();
        this.mTouchRegionBottomOffset = builder.getBottomOffset();
    }

    /**
     * Used by Builder.build with a null marker; the one-argument constructor runs fully before
     * this constructor checks its own redirector.
     */
    public VerticalAndHorizontalDragSelectListener(final Builder builder, final DefaultConstructorMarker marker) {
        this(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, builder, marker);
        }
    }

    public static final class Builder extends BaseBuilder<Builder>
    {
        public float bottomOffset;
        public float topOffset;

        public Builder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // Defaults of 50 dp, converted to pixels, apply unless setTopOffset or setBottomOffset
            // is called.
            this.topOffset = AppUtils.dip2px(50.0f);
            this.bottomOffset = AppUtils.dip2px(50.0f);
        }

        @NotNull
        public final VerticalAndHorizontalDragSelectListener build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 6);
            if (redirector != null) {
                return (VerticalAndHorizontalDragSelectListener) redirector.redirect((short) 6, this);
            }
            // The null marker selects the two-argument constructor.
            return new VerticalAndHorizontalDragSelectListener(this, null);
        }

        @NotNull
        public final Builder setBottomOffset(final float bottomOffset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 5);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 5, new Object[]{this, Float.valueOf(bottomOffset)});
            }
            this.bottomOffset = bottomOffset;
            // Returns this so that setter calls can be chained before build.
            return this;
        }

        @NotNull
        public final Builder setTopOffset(final float topOffset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 4);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 4, new Object[]{this, Float.valueOf(topOffset)});
            }
            this.topOffset = topOffset;
            return this;
        }

        public final float getBottomOffset() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 3);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 3, this);
            }
            return this.bottomOffset;
        }

        public final float getTopOffset() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 2);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 2, this);
            }
            return this.topOffset;
        }
    }
}
