/*
 * Provides a FrameLayout-based page indicator that keeps its page count and selected position in
 * an IndicatorConfig and reacts to pager callbacks. A pager host calls setPageProgress to set
 * count and position, which triggers a new layout pass. After that, onPageScrolled and
 * onPageSelected update the scroll offset or selected index and request a redraw. getIndicatorView
 * returns this view; when the config says it attaches to the banner, the view is first set to wrap
 * its content and sit at the bottom of its parent with the config's margins. Subclasses read
 * config, mPaint and offset to measure and draw. Each method first asks PatchRedirectCenter for a
 * redirector under class id 2035 and its own index, and when one exists the call is forwarded to
 * it instead of running the local body.
 */
package com.tencent.videolite.android.business.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.banner.config.IndicatorConfig;

import app.pager.indicator.PageIndicator;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseIndicator extends FrameLayout implements PageIndicator {
    /**
     * Shared page state and styling: setPageProgress and onPageSelected write into it, and
     * subclasses read it when measuring and drawing.
     */
    @NotNull
    public IndicatorConfig config;
    /**
     * Fraction of the current page scrolled, as received in onPageScrolled; this class only stores
     * it, and subclasses may read it.
     */
    public float offset;
    /**
     * Anti-aliased paint created in the constructor and shared with subclass drawing, which
     * changes its color for each item.
     */
    @NotNull
    public Paint mPaint;

    @JvmOverloads
    public BaseIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context,attributeSet,i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Index 1 identifies this constructor; a registered redirector receives the arguments and
        // the field setup below is skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        // A fresh default config is created for each view, so indicators don't share page state
        // unless setConfig hands them the same one.
        this.config = new IndicatorConfig();
        Paint paint = new Paint();
        this.mPaint = paint;
        paint.setAntiAlias(true);
        this.mPaint.setColor(0);
        // Starts in the config's normal color; CircleIndicator overwrites it for each dot it
        // draws.
        this.mPaint.setColor(this.config.getNormalColor());
    }

    @NotNull
    public final IndicatorConfig getConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 3);
        if (iPatchRedirector != null) {
            return (IndicatorConfig) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.config;
    }

    public final void setConfig(@NotNull IndicatorConfig indicatorConfig) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, indicatorConfig);
            return;
        }
        // Rejects null with an exception before the field is touched, so config stays non-null
        // through this setter.
        Intrinsics.checkNotNullParameter(indicatorConfig, "<set-?>");
        this.config = indicatorConfig;
    }

    @NotNull
    public final Paint getMPaint() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 5);
        if (iPatchRedirector != null) {
            return (Paint) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        return this.mPaint;
    }

    public final void setMPaint(@NotNull Paint paint) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, paint);
            return;
        }
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.mPaint = paint;
    }

    public final float getOffset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 7);
        if (iPatchRedirector != null) {
            return ((Float) iPatchRedirector.redirect((short) 7, (Object) this)).floatValue();
        }
        return this.offset;
    }

    public final void setOffset(float f) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, new Object[]{this, Float.valueOf(f)});
        } else {
            this.offset = f;
        }
    }

    @NotNull
    @Override // app.pager.indicator.PageIndicator
    public ViewGroup getIndicatorView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 9);
        if (iPatchRedirector != null) {
            return (ViewGroup) iPatchRedirector.redirect((short) 9, (Object) this);
        }
        // Layout params are only set when the config asks for the indicator to sit inside the
        // banner; otherwise the caller's own placement is kept and the view is returned as is.
        if (this.config.isAttachToBanner()) {
            // -2 is WRAP_CONTENT for both dimensions, so the indicator takes the size its
            // onMeasure reports.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            switch (this.config.getDirection()) {
                case LEFT:
                    // bottom | start
                    layoutParams.gravity = 8388691;
                    break;
                case CENTER:
                    // bottom | center_horizontal
                    layoutParams.gravity = 81;
                    break;
                case RIGHT:
                    // bottom | end
                    layoutParams.gravity = 8388693;
                    break;
                // Any other direction leaves gravity at its default, while the margins below still
                // apply.
                default:
                    break;
            }
            layoutParams.leftMargin = this.config.getMargins().getLeftMargin();
            layoutParams.rightMargin = this.config.getMargins().getRightMargin();
            layoutParams.topMargin = this.config.getMargins().getTopMargin();
            layoutParams.bottomMargin = this.config.getMargins().getBottomMargin();
            setLayoutParams(layoutParams);
        }
        // The indicator itself is the view a pager host adds, so the return value is this.
        return this;
    }

    @NotNull
    @Override // app.pager.indicator.PageIndicator
    public IndicatorConfig getIndicatorConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 10);
        if (iPatchRedirector != null) {
            return (IndicatorConfig) iPatchRedirector.redirect((short) 10, (Object) this);
        }
        return this.config;
    }

    @Override
    public void setPageProgress(int count, int currentPosition) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, new Object[]{this, Integer.valueOf(count), Integer.valueOf(currentPosition)});
            return;
        }
        // Count and position can change a subclass's measured width, so requestLayout is needed
        // rather than just invalidate; e.g. going from 3 to 5 pages widens a dot row.
        this.config.setIndicatorSize(count);
        this.config.setCurrentPosition(currentPosition);
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
            return;
        }
        // Only the offset changes while dragging, so a redraw without a new layout pass is enough.
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, position);
            return;
        }
        // Selecting a page changes which item draws as selected but not the total size, so
        // invalidate is enough here.
        this.config.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, state);
        }
    }

    /**
     * Does nothing beyond the redirector hook; subclasses may override it.
     */
    public void refresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, (Object) this);
        }
    }

    /**
     * Fills defaulted arguments from the mask: bit 2 replaces the attribute set with null and bit
     * 4 replaces the style with 0. For example, mask 6 yields (context, null, 0), and mask 4 keeps
     * the given attribute set.
     */
    public BaseIndicator(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker u_22) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 :
                i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2), u_22);
        }
    }

    @JvmOverloads
    public BaseIndicator(@NotNull Context context) {
        // Mask 6 defaults both the attribute set and the style.
        this(context,null,0,6,(DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this, context);
        }
    }

    @JvmOverloads
    public BaseIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 defaults only the style and passes the attribute set through.
        this(context,attributeSet,0,4,(DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this, context, attributeSet);
        }
    }
}
