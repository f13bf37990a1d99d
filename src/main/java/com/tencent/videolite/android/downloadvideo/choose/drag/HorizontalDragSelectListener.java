/*
 * Drives edge auto-scrolling of a horizontally scrolling RecyclerView during drag selection.
 * initBound splits the view's width into a left band and a right band, each as wide as the
 * auto-scroll distance and set in from its edge by a touch-region offset. processAutoScroll sorts
 * each pointer X into one of five zones and sets a signed scroll distance, starting auto-scroll
 * once when a side is entered and stopping it in the middle. scrollBy then applies that distance
 * to the RecyclerView along X. Two side flags remember the active side until the pointer returns
 * to the middle or reset clears them, and the offsets come from the Builder, read once at
 * construction.
 */
package com.tencent.videolite.android.downloadvideo.choose.drag;

import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HorizontalDragSelectListener extends BaseDragSelectListener {
    /**
     * Set while the pointer is at or left of mLeftBoundTo. It lets startAutoScroll run only when
     * the left side is first entered, not on every move.
     */
    public boolean mInLeftSpot;
    /**
     * Right-side counterpart of mInLeftSpot, set while the pointer is at or right of
     * mRightBoundFrom.
     */
    public boolean mIntRightSpot;
    /**
     * Edges of the left band in view pixels, all zero until initBound runs; with a positive
     * auto-scroll distance, From lies below To.
     */
    public float mLeftBoundFrom;
    public float mLeftBoundTo;
    /**
     * Edges of the right band, measured back from the view's right edge by the right offset.
     */
    public float mRightBoundFrom;
    public float mRightBoundTo;
    public float mTouchRegionLeftOffset;
    public float mTouchRegionRightOffset;

    /**
     * The offsets that end up stored are the builder's; with an untouched Builder both equal
     * AppUtils.dip2px(50f).
     */
    public HorizontalDragSelectListener(@NotNull Builder builder) {
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
            return;
        }
        this.mTouchRegionLeftOffset = (float) AppUtils.dip2px(50.0f);
        this.mTouchRegionRightOffset = (float) AppUtils.dip2px(50.0f);
        this.mTouchRegionLeftOffset = builder.getTouchRegionLeftOffset();
        this.mTouchRegionRightOffset = builder.getTouchRegionRightOffset();
    }

    /**
     * Builder.build calls this with a null marker. The marker is not read, and all setup happens
     * in the delegated constructor.
     */
    public HorizontalDragSelectListener(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, builder, marker);
        }
    }

    @Override // com.tencent.videolite.android.downloadvideo.choose.drag.BaseDragSelectListener
    public void initBound() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Reads the current width, so bounds set before layout put the right band at negative X.
        // Example: width 1000, offsets 150 and auto-scroll distance 100 give a left band of
        // 150..250 and a right band of 750..850.
        int recyclerViewWidth = getMRecyclerView().getWidth();
        this.mLeftBoundFrom = 0.0f + this.mTouchRegionLeftOffset;
        this.mLeftBoundTo = 0.0f + this.mTouchRegionLeftOffset + getMAutoScrollDistance();
        float width = (float) recyclerViewWidth;
        this.mRightBoundFrom = (width - this.mTouchRegionRightOffset) - getMAutoScrollDistance();
        this.mRightBoundTo = width - this.mTouchRegionRightOffset;
    }

    @Override // com.tencent.videolite.android.downloadvideo.choose.drag.BaseDragSelectListener
    public boolean isInScrollRegion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this)).booleanValue();
        }
        // True only when neither side flag is set.
        return (this.mInLeftSpot || this.mIntRightSpot) ? false : true;
    }

    @Override // com.tencent.videolite.android.downloadvideo.choose.drag.BaseDragSelectListener
    public float processAutoScroll(@NotNull MotionEvent motionEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 2);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 2, this, motionEvent)).floatValue();
        }
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Zones are tested in order with inclusive edges, so a point on a shared edge takes the
        // earlier branch; for example, x equal to mLeftBoundFrom gets full speed. A NaN X matches
        // no branch and leaves all state unchanged.
        float motionEventX = motionEvent.getX();
        if (-Float.MAX_VALUE <= motionEventX && motionEventX <= this.mLeftBoundFrom) {
            setMLastX(motionEvent.getX());
            setMLastY(motionEvent.getY());
            // Left of the band, the full maximum is used toward negative X.
            setMScrollDistance((-1.0f) * getMMaxScrollDistance());
            if (!this.mInLeftSpot) {
                this.mInLeftSpot = true;
                startAutoScroll();
            }
        } else if (this.mLeftBoundFrom <= motionEventX && motionEventX <= this.mLeftBoundTo) {
            setMLastX(motionEvent.getX());
            setMLastY(motionEvent.getY());
            // ratio equals (mLeftBoundTo - x) divided by the band width: 1 at the outer edge and 0
            // at the inner edge. With a band of 150..250 and x = 175, ratio is 75/100 = 0.75, so
            // the distance is -0.75 times the maximum.
            float ratio = ((this.mLeftBoundTo - this.mLeftBoundFrom) - (motionEventX - this.mLeftBoundFrom)) / (this.mLeftBoundTo - this.mLeftBoundFrom);
            setMScrollDistance((-1.0f) * getMMaxScrollDistance() * ratio);
            // Entering from the middle starts auto-scroll once; later moves within the left side
            // only update the distance.
            if (!this.mInLeftSpot) {
                this.mInLeftSpot = true;
                startAutoScroll();
            }
        } else if (this.mLeftBoundTo <= motionEventX && motionEventX <= this.mRightBoundFrom) {
            // Outside both scroll regions: clear the last position and stop scrolling
            setMLastX(Float.MIN_VALUE);
            setMLastY(Float.MIN_VALUE);
            // Clearing both flags means the next entry into either band calls startAutoScroll
            // again.
            this.mInLeftSpot = false;
            this.mIntRightSpot = false;
            stopAutoScroll();
        } else if (this.mRightBoundFrom <= motionEventX && motionEventX <= this.mRightBoundTo) {
            setMLastX(motionEvent.getX());
            setMLastY(motionEvent.getY());
            // Rises from 0 at mRightBoundFrom to 1 at mRightBoundTo. With a band of 750..850 and x
            // = 800, ratio is 0.5, which gives half the maximum toward positive X.
            float ratio = (motionEventX - this.mRightBoundFrom) / (this.mRightBoundTo - this.mRightBoundFrom);
            setMScrollDistance(getMMaxScrollDistance() * ratio * 1.0f);
            if (!this.mIntRightSpot) {
                this.mIntRightSpot = true;
                startAutoScroll();
            }
        } else if (this.mRightBoundTo <= motionEventX && motionEventX <= Float.MAX_VALUE) {
            setMLastX(motionEvent.getX());
            setMLastY(motionEvent.getY());
            // Beyond the right band, the full maximum is used toward positive X.
            setMScrollDistance(getMMaxScrollDistance() * 1.0f);
            if (!this.mIntRightSpot) {
                this.mIntRightSpot = true;
                startAutoScroll();
            }
        }
        // Returns the event's Y unchanged, since this listener only changes horizontal scrolling.
        return motionEvent.getY();
    }

    @Override // com.tencent.videolite.android.downloadvideo.choose.drag.BaseDragSelectListener
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // After the base reset, clearing both side flags makes the next entry into a band start
        // auto-scroll again.
        super.reset();
        this.mInLeftSpot = false;
        this.mIntRightSpot = false;
    }

    @Override // com.tencent.videolite.android.downloadvideo.choose.drag.BaseDragSelectListener
    public void scrollBy(float distance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8616, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(distance)});
            return;
        }
        // The int cast truncates toward zero, so distances between -1 and 1 scroll nothing. For
        // example, 2.9 scrolls 2 pixels and -0.75 scrolls 0; negative values scroll back toward
        // the start.
        getMRecyclerView().scrollBy((int) distance, 0);
    }

    /**
     * Collects the two touch-region offsets before build, and the setters return the builder for
     * chaining.
     */
    public static final class Builder extends BaseDragSelectListener.BaseBuilder<Builder> {
        public float touchRegionLeftOffset;
        public float touchRegionRightOffset;

        public Builder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8615, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // Both offsets default to AppUtils.dip2px(50f), and the listener later copies whatever
            // values are set here.
            this.touchRegionLeftOffset = (float) AppUtils.dip2px(50.0f);
            this.touchRegionRightOffset = (float) AppUtils.dip2px(50.0f);
        }

        @NotNull
        public final HorizontalDragSelectListener build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8615, (short) 6);
            if (redirector != null) {
                return (HorizontalDragSelectListener) redirector.redirect((short) 6, this);
            }
            // Each call creates a new listener that copies the offsets current at that moment, so
            // setting an offset later does not affect listeners already built.
            return new HorizontalDragSelectListener(this, null);
        }

        public final float getTouchRegionLeftOffset() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8615, (short) 2);
            if (redirector != null) {
                return ((Float) redirector.redirect((short) 2, this)).floatValue();
            }
            return this.touchRegionLeftOffset;
        }

        public final float getTouchRegionRightOffset() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8615, (short) 3);
            if (redirector != null) {
                return ((Float) redirector.redirect((short) 3, this)).floatValue();
            }
            return this.touchRegionRightOffset;
        }

        @NotNull
        public final Builder setTouchRegionLeftOffset(float touchRegionLeftOffset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8615, (short) 4);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 4, new Object[]{this, Float.valueOf(touchRegionLeftOffset)});
            }
            this.touchRegionLeftOffset = touchRegionLeftOffset;
            return this;
        }

        @NotNull
        public final Builder setTouchRegionRightOffset(float touchRegionRightOffset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8615, (short) 5);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 5, new Object[]{this, Float.valueOf(touchRegionRightOffset)});
            }
            this.touchRegionRightOffset = touchRegionRightOffset;
            return this;
        }
    }
}
