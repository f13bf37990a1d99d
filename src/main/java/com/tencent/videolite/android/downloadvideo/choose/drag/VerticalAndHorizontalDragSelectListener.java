package com.tencent.videolite.android.downloadvideo.choose.drag;

import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001\u0018B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000f\u001a\u00020\u0010H\u0014J\b\u0010\u0011\u001a\u00020\tH\u0014J\u0010\u0010\u0012\u001a\u00020\u00062\u0006\u0010\u0013\u001a\u00020\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0010H\u0014J\u0010\u0010\u0016\u001a\u00020\u00102\u0006\u0010\u0017\u001a\u00020\u0006H\u0014R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/tencent/videolite/android/downloadvideo/choose/drag/VerticalAndHorizontalDragSelectListener;", "Lcom/tencent/videolite/android/downloadvideo/choose/drag/BaseDragSelectListener;", "mBuilder", "Lcom/tencent/videolite/android/downloadvideo/choose/drag/VerticalAndHorizontalDragSelectListener$Builder;", "(Lcom/tencent/videolite/android/downloadvideo/choose/drag/VerticalAndHorizontalDragSelectListener$Builder;)V", "mBottomBoundFrom", "", "mBottomBoundTo", "mInBottomSpot", "", "mInTopSpot", "mTopBoundFrom", "mTopBoundTo", "mTouchRegionBottomOffset", "mTouchRegionTopOffset", "initBound", "", "isInScrollRegion", "processAutoScroll", "event", "Landroid/view/MotionEvent;", "reset", "scrollBy", "distance", "Builder", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class VerticalAndHorizontalDragSelectListener extends BaseDragSelectListener {
    public float mBottomBoundFrom;
    public float mBottomBoundTo;
    public boolean mInBottomSpot;
    public boolean mInTopSpot;
    public float mTopBoundFrom;
    public float mTopBoundTo;
    public float mTouchRegionBottomOffset;
    public float mTouchRegionTopOffset;

    @Override
    public void initBound() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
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
        if (this.getMRecyclerView().findChildViewUnder(event.getX(), event.getY()) == null) {
            mLastY = this.getMLastY();
        }
        final float mTopBoundFrom = this.mTopBoundFrom;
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
            this.mInBottomSpot = false;
            this.mInTopSpot = false;
            this.setMLastX(Float.MIN_VALUE);
            this.setMLastY(mLastY);
            this.stopAutoScroll();
        }
        return this.getMLastY();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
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
        this.getMRecyclerView().scrollBy(0, (int) distance);
    }

    public VerticalAndHorizontalDragSelectListener(final Builder builder) {
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8618, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
            return;
        }
        this.mTouchRegionTopOffset = AppUtils.dip2px(50.0f);
        this.mTouchRegionBottomOffset = AppUtils.dip2px(50.0f);
        this.mTouchRegionTopOffset = builder.getTopOffset();
        this.mTouchRegionBottomOffset = builder.getBottomOffset();
    }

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
            this.topOffset = AppUtils.dip2px(50.0f);
            this.bottomOffset = AppUtils.dip2px(50.0f);
        }

        @NotNull
        public final VerticalAndHorizontalDragSelectListener build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 6);
            if (redirector != null) {
                return (VerticalAndHorizontalDragSelectListener) redirector.redirect((short) 6, this);
            }
            return new VerticalAndHorizontalDragSelectListener(this, null);
        }

        @NotNull
        public final Builder setBottomOffset(final float bottomOffset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8617, (short) 5);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 5, new Object[]{this, Float.valueOf(bottomOffset)});
            }
            this.bottomOffset = bottomOffset;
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
