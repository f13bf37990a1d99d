/*
 * Draws one dashed vertical line down the horizontal center of the view, from the top edge to the
 * bottom. The color, dash length, gap and stroke width live in fields that updatePaint copies into
 * one shared Paint. Each setter stores its value, rebuilds the paint and invalidates, so the next
 * onDraw uses the new style. The defaults are opaque black, 1px dashes, 2px gaps and a 4px stroke.
 * Every method first consults PatchRedirectCenter and skips its body when a redirector is
 * returned.
 */
package com.tencent.videolite.android.business.videolive.view;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerticalDashLineView extends View {
    public int dashColor;
    public float dashGap;
    public float dashWidth;
    @NotNull
    public Paint paint;
    public float strokeWidth;

    /**
     * Reads all four style fields at once, so a field must be assigned before this runs. A new
     * DashPathEffect is built on every call with intervals {dashWidth, dashGap} and phase 0; for
     * example, 1 on and 2 off repeats every 3px.
     */
    private final void updatePaint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setPathEffect(new DashPathEffect(new float[]{this.dashWidth, this.dashGap}, 0.0f));
        this.paint.setColor(this.dashColor);
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, canvas);
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Half the width centers the line. A 9px-wide view draws at x = 4.5, and the default 4px
        // stroke then covers 2.5 to 6.5, so a view narrower than strokeWidth clips the line.
        float width = ((float) getWidth()) / 2.0f;
        canvas.drawLine(width, 0.0f, width, (float) getHeight(), this.paint);
    }

    public final void setDashColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Integer.valueOf(color));
            return;
        }
        this.dashColor = color;
        updatePaint();
        invalidate();
    }

    public final void setDashGap(float gap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Float.valueOf(gap)});
            return;
        }
        this.dashGap = gap;
        updatePaint();
        invalidate();
    }

    public final void setDashWidth(float width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(width)});
            return;
        }
        this.dashWidth = width;
        updatePaint();
        invalidate();
    }

    public final void setStrokeWidth(float width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Float.valueOf(width)});
            return;
        }
        this.strokeWidth = width;
        updatePaint();
        invalidate();
    }

    /**
     * Default-arguments bridge: bit 2 of defaultsMask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0, then the call goes to the three-argument constructor.
     */
    public VerticalDashLineView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defaultsMask), defaultConstructorMarker);
        }
    }

    @JvmOverloads
    public VerticalDashLineView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        // MEASURED_STATE_MASK serves here as an opaque black color value. The fields are set
        // before the paint exists, and updatePaint runs last because it needs both.
        this.dashColor = ViewCompat.MEASURED_STATE_MASK;
        this.dashWidth = 1.0f;
        this.dashGap = 2.0f;
        this.strokeWidth = 4.0f;
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        this.paint = paint2;
        updatePaint();
    }

    @JvmOverloads
    public VerticalDashLineView(@NotNull Context context) {
        // Mask 6 sets both bits, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, context);
        }
    }

    @JvmOverloads
    public VerticalDashLineView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context, attributeSet);
        }
    }
}
