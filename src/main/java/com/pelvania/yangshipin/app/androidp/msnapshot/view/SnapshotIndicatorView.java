package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnapshotIndicatorView extends LinearLayout {
    public boolean dragging;
    @Nullable
    public IndicatorMoveListener listener;
    @Nullable
    public SnapshotHorizontalScrollView scrollView;
    public float minCenterX;
    public float maxCenterX;
    @NotNull
    public View indicatorView;
    @NotNull
    public IndicatorGestureListener indicatorGestureListener;
    @NotNull
    public GestureDetector gestureDetector;
    public int lineWidth;

    public final float getCenterX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 9);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 9, this);
        }
        return getX() + getWidth() * 0.5f;
    }

    public final boolean getDragging() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return this.dragging;
    }

    @Nullable
    public final IndicatorMoveListener getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 7);
        if (redirector != null) {
            return (IndicatorMoveListener) redirector.redirect((short) 7, this);
        }
        return this.listener;
    }

    public final float getMaxCenterX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 3);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 3, this);
        }
        return this.maxCenterX;
    }

    public final float getMinCenterX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 1);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 1, this);
        }
        return this.minCenterX;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this, event);
        }
        Intrinsics.checkNotNullParameter(event, "event");
        boolean consume = this.gestureDetector.onTouchEvent(event);
        if (event.getAction() == 1) {
            SnapshotHorizontalScrollView snapshotHorizontalScrollView = this.scrollView;
            if (snapshotHorizontalScrollView != null) {
                snapshotHorizontalScrollView.requestDisallowInterceptTouchEvent(false);
            }
            this.dragging = false;
            IndicatorMoveListener indicatorMoveListener = this.listener;
            if (indicatorMoveListener != null) {
                indicatorMoveListener.onDragFinished();
            }
        }
        if (!consume) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    public final void setCenterX(float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, Float.valueOf(value)});
            return;
        }
        setX(value - (getWidth() * 0.5f));
    }

    public final void setDragging(boolean dragging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, dragging);
            return;
        }
        this.dragging = dragging;
    }

    public final void setIndicatorWidth(int width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, width);
            return;
        }
        LinearLayout.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = this.indicatorView.getLayoutParams();
        if (layoutParams2 instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = width;
        this.indicatorView.setLayoutParams(layoutParams);
    }

    public final void setListener(@Nullable IndicatorMoveListener indicatorMoveListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, indicatorMoveListener);
            return;
        }
        this.listener = indicatorMoveListener;
    }

    public final void setMaxCenterX(float maxCenterX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Float.valueOf(maxCenterX)});
            return;
        }
        this.maxCenterX = maxCenterX;
    }

    public final void setMinCenterX(float minCenterX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Float.valueOf(minCenterX)});
            return;
        }
        this.minCenterX = minCenterX;
    }

    public final void setScrollview(@NotNull SnapshotHorizontalScrollView scrollView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, scrollView);
            return;
        }
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        this.scrollView = scrollView;
        this.indicatorGestureListener.setScrollView(scrollView);
    }

    public SnapshotIndicatorView(@NotNull Context ctx) {
        super(ctx);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, ctx);
            return;
        }
        this.minCenterX = -1.0f;
        this.maxCenterX = -1.0f;
        this.indicatorView = new View(getContext());
        this.indicatorGestureListener = new IndicatorGestureListener(this);
        this.gestureDetector = new GestureDetector(getContext(), this.indicatorGestureListener);
        this.lineWidth = getResources().getDimensionPixelOffset(R.dimen.d01);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        this.indicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.lineWidth, -1);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.d10);
        layoutParams.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        layoutParams.gravity = 17;
        this.indicatorView.setLayoutParams(layoutParams);
        addView(this.indicatorView);
    }

    public SnapshotIndicatorView(@NotNull Context ctx, @NotNull AttributeSet attrs) {
        super(ctx, attrs);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, ctx, attrs);
            return;
        }
        this.minCenterX = -1.0f;
        this.maxCenterX = -1.0f;
        this.indicatorView = new View(getContext());
        this.indicatorGestureListener = new IndicatorGestureListener(this);
        this.gestureDetector = new GestureDetector(getContext(), this.indicatorGestureListener);
        this.lineWidth = getResources().getDimensionPixelOffset(R.dimen.d01);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        this.indicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.lineWidth, -1);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.d10);
        layoutParams.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        layoutParams.gravity = 17;
        this.indicatorView.setLayoutParams(layoutParams);
        addView(this.indicatorView);
    }

    public SnapshotIndicatorView(@NotNull Context ctx, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, ctx, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.minCenterX = -1.0f;
        this.maxCenterX = -1.0f;
        this.indicatorView = new View(getContext());
        this.indicatorGestureListener = new IndicatorGestureListener(this);
        this.gestureDetector = new GestureDetector(getContext(), this.indicatorGestureListener);
        this.lineWidth = getResources().getDimensionPixelOffset(R.dimen.d01);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        this.indicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.lineWidth, -1);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.d10);
        layoutParams.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        layoutParams.gravity = 17;
        this.indicatorView.setLayoutParams(layoutParams);
        addView(this.indicatorView);
    }

    // Patch hook only; does nothing unless a patch is installed.
    public void onDragFinished() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(620, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
        }
    }

    public static final class IndicatorGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Nullable
        public SnapshotHorizontalScrollView scrollView;
        public float downCenterX;
        @NotNull
        public SnapshotIndicatorView indicatorView;

        @NotNull
        public final SnapshotIndicatorView getIndicatorView() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(617, (short) 2);
            if (redirector != null) {
                return (SnapshotIndicatorView) redirector.redirect((short) 2, this);
            }
            return this.indicatorView;
        }

        public final void setScrollView(@NotNull SnapshotHorizontalScrollView snapshotHorizontalScrollView) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(617, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, snapshotHorizontalScrollView);
                return;
            }
            Intrinsics.checkNotNullParameter(snapshotHorizontalScrollView, "scrollView");
            this.scrollView = snapshotHorizontalScrollView;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onDown(@NotNull MotionEvent e) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(617, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this, e);
            }
            Intrinsics.checkNotNullParameter(e, "e");
            SnapshotHorizontalScrollView snapshotHorizontalScrollView = this.scrollView;
            if (snapshotHorizontalScrollView != null) {
                snapshotHorizontalScrollView.requestDisallowInterceptTouchEvent(true);
            }
            this.indicatorView.setDragging(true);
            this.downCenterX = this.indicatorView.getCenterX();
            IndicatorMoveListener listener = this.indicatorView.getListener();
            if (listener != null) {
                listener.onDragStart();
            }
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onScroll(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(617, (short) 5);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 5, this, e1, e2, Float.valueOf(distanceX),
                        Float.valueOf(distanceY));
            }
            Intrinsics.checkNotNullParameter(e1, "e1");
            Intrinsics.checkNotNullParameter(e2, "e2");
            MotionEvent clampE1 = MotionEvent.obtain(e1);
            clampE1.offsetLocation(this.downCenterX, 0.0f);
            MotionEvent clampE2 = MotionEvent.obtain(e2);
            clampE2.offsetLocation(this.indicatorView.getX(), 0.0f);
            float delta = (this.downCenterX + clampE2.getX()) - clampE1.getX();
            // Keep the new center within [minCenterX, maxCenterX]
            float coerceAtMost = Math.min(Math.max(this.indicatorView.getMinCenterX(), delta), this.indicatorView.getMaxCenterX());
            this.indicatorView.setCenterX(coerceAtMost);
            IndicatorMoveListener listener = this.indicatorView.getListener();
            if (listener != null) {
                listener.onDragMove();
            }
            clampE1.recycle();
            clampE2.recycle();
            return true;
        }

        public IndicatorGestureListener(@NotNull SnapshotIndicatorView view) {
            super();
            Intrinsics.checkNotNullParameter(view, "view");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(617, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.indicatorView = view;
        }
    }

    public interface IndicatorMoveListener {
        void onDragFinished();

        void onDragStart();

        void onDragMove();

        final class DefaultImpls {
            public static void onDragFinished(@NotNull IndicatorMoveListener indicatorMoveListener) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(618, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, indicatorMoveListener);
                    return;
                }
                Intrinsics.checkNotNullParameter(indicatorMoveListener, "this");
            }

            public static void onDragStart(@NotNull IndicatorMoveListener indicatorMoveListener) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(618, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, indicatorMoveListener);
                    return;
                }
                Intrinsics.checkNotNullParameter(indicatorMoveListener, "this");
            }

            public static void onDragMove(@NotNull IndicatorMoveListener indicatorMoveListener) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(618, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, indicatorMoveListener);
                    return;
                }
                Intrinsics.checkNotNullParameter(indicatorMoveListener, "this");
            }
        }
    }
}
