package com.tencent.videolite.android.business.videolive.view.lottery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.videolive.view.lottery.state.FoldState;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 指示器控件
 *
 */
public final class LiveBannerIndicatorView extends View {
    public static final int DEFAULT_DOT_COUNT = 5;
    @NotNull
    public static final String LIGHT_PICKED_COLOR = "#FFFFFF";
    @NotNull
    public static final String LIGHT_UNPICKED_COLOR = "#80FFFFFF";
    @NotNull
    public static final String DARK_PICKED_COLOR = "#1D1B28";
    @NotNull
    public static final String DARK_UNPICKED_COLOR = "#661D1B28";
    @NotNull
    public static LiveBannerIndicatorView.Companion Companion;
    public static float indicatorHeight;
    public static float dotWidth;
    public static float pickedDotHeight;
    public static float pickedDotWidth;
    public static float unpickedDotHeight;
    public static float unpickedDotWidth;
    public static float dotTopOffset;
    public static float dotSpacing;
    public static float dotCornerRadius;
    public int currentIndicator;
    public int indicatorCount;
    @NotNull
    public Paint paint;
    @NotNull
    public String pickedDotColorString;
    @NotNull
    public String unpickedDotColorString;
    public int backgroundStyle;
    @NotNull
    public FoldState foldState;

    static {
        // Hot-fix hook: when a patch is registered for a member, it takes over that member's work
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24);
        } else {
            Companion = new LiveBannerIndicatorView.Companion((DefaultConstructorMarker) null);
            indicatorHeight = AppUtils.dip2px(6.0F);
            dotWidth = AppUtils.dip2px(6.0F);
            pickedDotHeight = AppUtils.dip2px(4.0F);
            pickedDotWidth = AppUtils.dip2px(4.0F);
            unpickedDotHeight = AppUtils.dip2px(4.0F);
            unpickedDotWidth = AppUtils.dip2px(4.0F);
            dotTopOffset = AppUtils.dip2px(1.0F);
            dotSpacing = AppUtils.dip2px(1.0F);
            dotCornerRadius = AppUtils.dip2px(1.0F);
        }
    }

    public static final float access$getDotSpacing$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 22);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 22);
        }
        return dotSpacing;
    }

    public static final float access$getDotTopOffset$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 21);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 21);
        }
        return dotTopOffset;
    }

    public static final float access$getIndicatorHeight$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 15);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 15);
        }
        return indicatorHeight;
    }

    public static final float access$getDotWidth$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 16);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 16);
        }
        return dotWidth;
    }

    public static final float access$getDotCornerRadius$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 23);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 23);
        }
        return dotCornerRadius;
    }

    public static final float access$getPickedDotHeight$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 17);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 17);
        }
        return pickedDotHeight;
    }

    public static final float access$getPickedDotWidth$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 18);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 18);
        }
        return pickedDotWidth;
    }

    public static final float access$getUnpickedDotHeight$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 19);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 19);
        }
        return unpickedDotHeight;
    }

    public static final float access$getUnpickedDotWidth$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 20);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 20);
        }
        return unpickedDotWidth;
    }

    @JvmOverloads
    public LiveBannerIndicatorView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context);
        }
    }

    @JvmOverloads
    public LiveBannerIndicatorView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context, attrs);
        }
    }

    @JvmOverloads
    public LiveBannerIndicatorView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.foldState = FoldState.UNFOLDED;
        this.pickedDotColorString = "#FFFFFF";
        this.unpickedDotColorString = "#80FFFFFF";
        this.paint = new Paint();
    }

    @NotNull
    public final LiveBannerIndicatorView setIndicatorCount(int indicatorCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 5);
        if (redirector != null) {
            return (LiveBannerIndicatorView) redirector.redirect((short) 5, this, indicatorCount);
        }
        this.indicatorCount = indicatorCount;
        if (indicatorCount <= 1) {
            this.setVisibility(8);
        }

        return this;
    }

    @NotNull
    public final LiveBannerIndicatorView updateVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 11);
        if (redirector != null) {
            return (LiveBannerIndicatorView) redirector.redirect((short) 11, this, visibility);
        }
        if (this.foldState != FoldState.FOLDED && this.indicatorCount > 1) {
            this.setVisibility(visibility);
        } else {
            this.setVisibility(8);
        }

        return this;
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, canvas);
            return;
        }
        super.onDraw(canvas);
        float startX = dotTopOffset;
        int index = 0;

        for (int count = this.indicatorCount; index < count; startX += dotWidth + dotSpacing) {
            int current = index++;
            if (this.currentIndicator == current) {
                this.drawPickedIndicator(canvas, startX);
            } else {
                this.drawUnpickedIndicator(canvas, startX);
            }
        }

    }

    private final void drawPickedIndicator(Canvas canvas, float startX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, canvas, Float.valueOf(startX)});
            return;
        }
        this.paint.setColor(Color.parseColor(this.pickedDotColorString));
        this.paint.setStyle(Paint.Style.FILL);
        if (canvas != null) {
            canvas.drawRoundRect(startX, dotTopOffset, startX + pickedDotWidth, dotTopOffset + pickedDotHeight, dotCornerRadius, dotCornerRadius, this.paint);
        }

    }

    private final void drawUnpickedIndicator(Canvas canvas, float startX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, canvas, Float.valueOf(startX)});
            return;
        }
        this.paint.setColor(Color.parseColor(this.unpickedDotColorString));
        this.paint.setStyle(Paint.Style.FILL);
        if (canvas != null) {
            canvas.drawRoundRect(startX, dotTopOffset, startX + unpickedDotWidth, dotTopOffset + unpickedDotHeight, dotCornerRadius, dotCornerRadius, this.paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (int) ((float) (RangesKt.coerceAtMost(5, this.indicatorCount) - 1) * (dotWidth + dotSpacing) + dotWidth);
        int height = (int) indicatorHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == Integer.MIN_VALUE && heightMode == Integer.MIN_VALUE) {
            this.setMeasuredDimension(width, height);
        } else if (widthMode == Integer.MIN_VALUE) {
            this.setMeasuredDimension(width, heightSize);
        } else if (heightMode == Integer.MIN_VALUE) {
            this.setMeasuredDimension(widthSize, height);
        } else {
            this.setMeasuredDimension(width, height);
        }

    }

    public final void setBackgroundStyle(int backgroundStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, backgroundStyle);
            return;
        }
        this.backgroundStyle = backgroundStyle;
        if (backgroundStyle == 0) {
            this.pickedDotColorString = "#FFFFFF";
            this.unpickedDotColorString = "#80FFFFFF";
        } else {
            this.pickedDotColorString = "#1D1B28";
            this.unpickedDotColorString = "#661D1B28";
        }

    }

    @NotNull
    public final LiveBannerIndicatorView changeFoldState(@NotNull FoldState foldState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 10);
        if (redirector != null) {
            return (LiveBannerIndicatorView) redirector.redirect((short) 10, this, foldState);
        }
        Intrinsics.checkNotNullParameter(foldState, "foldState");
        this.foldState = foldState;
        if (foldState == FoldState.FOLDED) {
            this.setVisibility(8);
        }

        return this;
    }

    public final void setCurrentIndicator(int currentIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, currentIndex);
            return;
        }
        this.currentIndicator = currentIndex;
        this.requestLayout();
        this.invalidate();
    }

    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        }
    }

    // Fills in the default arguments selected by the mask bits
    public LiveBannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6236, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public final float getIndicatorHeight$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 2);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 2, this);
            }
            return LiveBannerIndicatorView.access$getIndicatorHeight$cp();
        }

        public final float getDotWidth$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 3);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 3, this);
            }
            return LiveBannerIndicatorView.access$getDotWidth$cp();
        }

        public final float getPickedDotHeight$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 4);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 4, this);
            }
            return LiveBannerIndicatorView.access$getPickedDotHeight$cp();
        }

        public final float getPickedDotWidth$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 5);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 5, this);
            }
            return LiveBannerIndicatorView.access$getPickedDotWidth$cp();
        }

        public final float getUnpickedDotHeight$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 6);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 6, this);
            }
            return LiveBannerIndicatorView.access$getUnpickedDotHeight$cp();
        }

        public final float getUnpickedDotWidth$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 7);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 7, this);
            }
            return LiveBannerIndicatorView.access$getUnpickedDotWidth$cp();
        }

        public final float getDotTopOffset$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 8);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 8, this);
            }
            return LiveBannerIndicatorView.access$getDotTopOffset$cp();
        }

        public final float getDotSpacing$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 9);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 9, this);
            }
            return LiveBannerIndicatorView.access$getDotSpacing$cp();
        }

        public final float getDotCornerRadius$framework_release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 10);
            if (redirector != null) {
                return (Float) redirector.redirect((short) 10, this);
            }
            return LiveBannerIndicatorView.access$getDotCornerRadius$cp();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6235, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, this, marker);
            }
        }
    }
}
