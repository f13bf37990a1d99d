/*
 * Draws a horizontal row of filled circles, one per page, with the selected page in its own color
 * and size. onMeasure derives the radii and the row's total width and height from the config.
 * onDraw then walks the pages left to right using those values, so drawing relies on a measure
 * pass having set maxRadius. With one page or none, both methods return early and no dots are
 * drawn. Each method checks for a redirector under class id 2037 and forwards the call to it when
 * present.
 */
package com.tencent.videolite.android.business.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircleIndicator extends BaseIndicator {
    /**
     * The radii are half the configured widths, truncated by integer division: a width of 9 gives
     * a radius of 4.
     */
    public int mNormalRadius;
    public int mSelectedRadius;
    /**
     * The larger of the two radii, used as the shared vertical center so that mixed sizes line up;
     * it is set only in onMeasure.
     */
    public int maxRadius;

    @JvmOverloads
    public CircleIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context,attributeSet,i);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        // The radii are computed here and again in each onMeasure, so changes to the config widths
        // take effect after the next layout.
        this.mNormalRadius = getConfig().getNormalWidth() / 2;
        this.mSelectedRadius = getConfig().getSelectedWidth() / 2;
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, canvas);
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int e = getConfig().getIndicatorSize();
        // A single page or none draws nothing, matching onMeasure's early return.
        if (e <= 1) {
            return;
        }
        // dimension is the left edge of the next circle, advanced by each item's full width plus
        // the spacing.
        float dimension = 0.0f;
        int i = 0;
        if (e > 0) {
            while (true) {
                int i2 = i + 1;
                getMPaint().setColor(getConfig().getCurrentPosition() == i ? getConfig().getSelectedColor() : getConfig().getNormalColor());
                // The width drives the advance while the radius drives the circle, so each circle
                // starts at its slot's left edge.
                float l = (float) (getConfig().getCurrentPosition() == i ? getConfig().getSelectedWidth() : getConfig().getNormalWidth());
                float f = (float) (getConfig().getCurrentPosition() == i ? this.mSelectedRadius : this.mNormalRadius);
                // Example with three pages, position 0 selected, selected width 20, normal width
                // 10, space 5: circle 0 is centered at x 10 with radius 10 and the edge moves to
                // 25. Circle 1 is centered at 30 with radius 5 and the edge moves to 40. Circle 2
                // is centered at 45 and ends at 50, which matches onMeasure's width.
                canvas.drawCircle(dimension + f, (float) this.maxRadius, f,getMPaint());
                dimension += (float) (((double) l) + ((double) getConfig().getIndicatorSpace()));
                if (i2 >= e) {
                    break;
                }
                i = i2;
            }
        }

    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        super.onMeasure(i, i2);
        int e = getConfig().getIndicatorSize();
        // With one page or none, the measured size is left as FrameLayout computed it.
        if (e <= 1) {
            return;
        }
        this.mNormalRadius = getConfig().getNormalWidth() / 2;
        this.mSelectedRadius = getConfig().getSelectedWidth() / 2;
        // Every circle's vertical center is the larger radius, placing all dots on one centerline.
        this.maxRadius = RangesKt.coerceAtLeast(this.mSelectedRadius, this.mNormalRadius);
        int f = getConfig().getIndicatorSpace() * (e - 1);
        // The width is the spacing between items plus one selected width, with the rest at normal
        // width. For example, 3 pages with space 5, selected width 20 and normal width 10 give 10
        // + 20 + 20 = 50, and the height is the larger width, 20.
        setMeasuredDimension(f + getConfig().getSelectedWidth() + ((e - 1) * getConfig().getNormalWidth()), RangesKt.coerceAtLeast(getConfig().getNormalWidth(), getConfig().getSelectedWidth()));
    }

    @Override // com.tencent.videolite.android.business.banner.indicator.BaseIndicator
    public void refresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
        }
    }

    /**
     * Uses the same default mask as BaseIndicator: bit 2 nulls the attribute set and bit 4 zeroes
     * the style.
     */
    public CircleIndicator(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker u_22) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 :
                i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2), u_22);
        }
    }

    @JvmOverloads
    public CircleIndicator(@NotNull Context context) {
        this(context,null,0,6,(DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, context);
        }
    }

    @JvmOverloads
    public CircleIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet,0,4,(DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2037, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, context, attributeSet);
        }
    }
}
