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

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\n\b\u0016\u0018\u00002\u00020\u00012\u00020\u0002B%\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u001c\u001a\u00020\u000bH\u0016J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\u0018\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\b2\u0006\u0010\"\u001a\u00020\bH\u0016J\u0010\u0010#\u001a\u00020 2\u0006\u0010$\u001a\u00020\bH\u0016J \u0010%\u001a\u00020 2\u0006\u0010&\u001a\u00020\b2\u0006\u0010'\u001a\u00020\u00172\u0006\u0010(\u001a\u00020\bH\u0016J\u0010\u0010)\u001a\u00020 2\u0006\u0010&\u001a\u00020\bH\u0016R\u001a\u0010\n\u001a\u00020\u000bX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u0011X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\u00020\u0017X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001b\u00a8\u0006*", d2 = {"Lcom/tencent/videolite/android/business/banner/indicator/BaseIndicator;", "Landroid/widget/FrameLayout;", "Lcom/tencent/videolite/android/business/banner/indicator/Indicator;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "config", "Lcom/tencent/videolite/android/business/banner/config/IndicatorConfig;", "getConfig", "()Lcom/tencent/videolite/android/business/banner/config/IndicatorConfig;", "setConfig", "(Lcom/tencent/videolite/android/business/banner/config/IndicatorConfig;)V", "mPaint", "Landroid/graphics/Paint;", "getMPaint", "()Landroid/graphics/Paint;", "setMPaint", "(Landroid/graphics/Paint;)V", "offset", "", "getOffset", "()F", "setOffset", "(F)V", "getIndicatorConfig", "getIndicatorView", "Landroid/view/ViewGroup;", "onPageChanged", "", "count", "currentPosition", "onPageScrollStateChanged", "state", "onPageScrolled", "position", "positionOffset", "positionOffsetPixels", "onPageSelected", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public class BaseIndicator extends FrameLayout implements PageIndicator {
    @NotNull
    public IndicatorConfig config;
    public float offset;
    @NotNull
    public Paint mPaint;

    @JvmOverloads
    public BaseIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context,attributeSet,i);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        this.config = new IndicatorConfig();
        Paint paint = new Paint();
        this.mPaint = paint;
        paint.setAntiAlias(true);
        this.mPaint.setColor(0);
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
        if (this.config.isAttachToBanner()) {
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
                default:
                    break;
            }
            layoutParams.leftMargin = this.config.getMargins().getLeftMargin();
            layoutParams.rightMargin = this.config.getMargins().getRightMargin();
            layoutParams.topMargin = this.config.getMargins().getTopMargin();
            layoutParams.bottomMargin = this.config.getMargins().getBottomMargin();
            setLayoutParams(layoutParams);
        }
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

    public void refresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, (Object) this);
        }
    }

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
        this(context,null,0,6,(DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this, context);
        }
    }

    @JvmOverloads
    public BaseIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context,attributeSet,0,4,(DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2035, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this, context, attributeSet);
        }
    }
}
