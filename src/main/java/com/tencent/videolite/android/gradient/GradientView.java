package com.tencent.videolite.android.gradient;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 创建一个渐变绘制类
 */
public final class GradientView extends LinearLayout {
    @NotNull
    public static final GradientView.Companion Companion;
    
    public static final float DEFAULT_END_ALPHA = 0.0F;
    
    public static final float DEFAULT_GRADIENT_START_POSITION = 0.5F;
    
    public static final float DEFAULT_START_ALPHA = 0.95F;
    
    public static final boolean DEFAULT_HORIZONTAL = true;
    
    public float endAlpha;
    
    @Nullable
    public LinearGradient gradient;
    
    public int gradientColor;
    
    public float gradientStartPosition;
    
    public boolean horizontal;
    
    @NotNull
    public Paint paint;
    
    public float startAlpha;
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19);
            Companion = null;
        } else {
            Companion = new GradientView.Companion(null);
        }
    }
    
    @JvmOverloads
    public GradientView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, context);
        }
    }
    
    @JvmOverloads
    public GradientView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, context, attrs);
        }
    }
    
    // Applies default arguments: bit 2 drops attrs, bit 4 drops defStyleAttr
    public GradientView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }
    
    @JvmOverloads
    public GradientView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.paint = new Paint(1);
        this.horizontal = true;
        this.gradientStartPosition = 0.5F;
        this.startAlpha = 0.95F;
        this.gradientColor = -16777216;
        setWillNotDraw(false);
    }
    
    private final int applyAlpha(int color, float alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, new Object[]{this, Integer.valueOf(color), Float.valueOf(alpha)});
        }
        return Color.argb(RangesKt.coerceIn((int)(255 * alpha), 0, 255), Color.red(color), Color.green(color), Color.blue(color));
    }
    
    private final void updateGradient() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            float startPosition = this.gradientStartPosition;
            int[] colors = new int[2];
            colors[0] = applyAlpha(this.gradientColor, this.startAlpha);
            colors[1] = applyAlpha(this.gradientColor, this.endAlpha);
            float[] positions = { startPosition, 1.0F };
            if (this.horizontal) {
                this.gradient = new LinearGradient(0.0F, 0.0F, getWidth(), 0.0F, colors, positions, Shader.TileMode.CLAMP);
            } else {
                this.gradient = new LinearGradient(0.0F, 0.0F, 0.0F, getHeight(), colors, positions, Shader.TileMode.CLAMP);
            } 
            this.paint.setShader(this.gradient);
            invalidate();
        } 
    }
    
    public final float getEndAlpha() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 9);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 9, this);
        }
        return this.endAlpha;
    }
    
    public final int getGradientColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return this.gradientColor;
    }
    
    public final float getGradientStartPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 5);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 5, this);
        }
        return this.gradientStartPosition;
    }
    
    public final float getStartAlpha() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 7);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 7, this);
        }
        return this.startAlpha;
    }
    
    public final boolean isHorizontal() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return this.horizontal;
    }
    
    @Override
    public void onDraw(@NotNull Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, canvas);
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), this.paint);
        super.onDraw(canvas);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw),
                    Integer.valueOf(oldh));
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }
    
    public final void setEndAlpha(float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, Float.valueOf(value)});
            return;
        }
        this.endAlpha = RangesKt.coerceIn(value, 0.0F, 1.0F);
        updateGradient();
    }
    
    public final void setGradientColor(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, value);
            return;
        }
        this.gradientColor = value;
        updateGradient();
    }
    
    public final void setGradientStartPosition(float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(value)});
            return;
        }
        this.gradientStartPosition = RangesKt.coerceIn(value, 0.0F, 1.0F);
        updateGradient();
    }
    
    public final void setHorizontal(boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
            return;
        }
        this.horizontal = value;
        updateGradient();
    }
    
    public final void setStartAlpha(float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Float.valueOf(value)});
            return;
        }
        this.startAlpha = RangesKt.coerceIn(value, 0.0F, 1.0F);
        updateGradient();
    }
    
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10139, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10139, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
