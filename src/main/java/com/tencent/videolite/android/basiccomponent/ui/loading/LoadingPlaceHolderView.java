/*
 * Static placeholder image shown while content loads, with the same RefreshableView contract as
 * the other loading views. Construction sets the image and scale type through two overridable
 * getters. Layout then computes verticalOffset from the drawable's and view's aspect ratios, and
 * onDraw shifts drawing down by that offset. The two steps share that field, so a layout pass must
 * run before the shift takes effect. Each method hands the call to a PatchRedirectCenter
 * redirector when one is present.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.log.LogTools;

import refresh.ui.api.RefreshableView;
import refresh.ui.api.RefreshListener;
import app.config.flags.AppContextHolder;

public class LoadingPlaceHolderView extends ImageView implements RefreshableView {

    /**
     * Listener read by setRefreshing; null until setOnRefreshListener is called.
     */
    public RefreshListener refreshCallback;
    /**
     * Downward shift in pixels, computed in onLayout and applied in onDraw; 0 means draw without
     * shifting.
     */
    public int verticalOffset;

    public LoadingPlaceHolderView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Setup runs only when no redirector takes the constructor, so a redirected construction
        // leaves the image and scale type unset.
        setupImage();
    }

    public LoadingPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        setupImage();
    }

    public LoadingPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        setupImage();
    }

    private void setupImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
            return;
        }
        // In debug builds a metric is dispatched before the image setup and an event after it;
        // other builds skip both calls.
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_inflate", getClass().getSimpleName() + ".initUploadLog()", "initUploadLog()");
        }
        // Both getters are overridable and are called from the constructor, so a subclass override
        // runs before that subclass's own constructor body.
        setImageResource(getImageResource());
        setScaleType(getLoadingScaleType());
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_inflate", getClass().getSimpleName() + ".initUploadLog()", "initUploadLog()");
        }
    }

    @Override
    public boolean canBeSeen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 9);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 9, (Object) this);
        }
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setOnRefreshListener(RefreshListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, callback);
            return;
        }
        this.refreshCallback = callback;
    }

    @Override
    public void setRefreshing(boolean isRefreshing, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Boolean.valueOf(isRefreshing), Integer.valueOf(type)});
            return;
        }
        // A listener must be set before refreshing is turned on, since it is called before the
        // view is shown; the type argument is not read.
        if (isRefreshing) {
            refreshCallback.onRefresh(1003);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public int getImageResource() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 6);
        if (redirector != null) {
            return (int) redirector.redirect((short) 6, (Object) this);
        }
        return R.drawable.loading;
    }

    @NonNull
    public ScaleType getLoadingScaleType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 5);
        if (redirector != null) {
            return (ScaleType) redirector.redirect((short) 5, (Object) this);
        }
        return ScaleType.CENTER_CROP;
    }

    @Override
    public void setVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, visible);
            return;
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, Boolean.valueOf(changed), Integer.valueOf(left), Integer.valueOf(top),
                    Integer.valueOf(right), Integer.valueOf(bottom));
        } else {
            super.onLayout(changed, left, top, right, bottom);
            try {
                int drawableWidth = getDrawable().getIntrinsicWidth();
                int drawableHeight = getDrawable().getIntrinsicHeight();
                // The shift applies only when the drawable is relatively taller than the view.
                // Example: a 100x200 drawable in a 300x400 view gives 0.5 < 0.75, so the offset is
                // (200*300/100 - 400)/2 = 100. With CENTER_CROP the image scales to 300x600 and is
                // centred with 100 px cut from top and bottom, and shifting down by 100 lines its
                // top edge up with the view's top. If the test fails, the field keeps its earlier
                // value.
                if (drawableWidth * 1.0f / drawableHeight < (getWidth() * 1.0f) / getHeight()) {
                    verticalOffset = (int) ((drawableHeight * 1.0f * getWidth() / drawableWidth - getHeight()) / 2);
                }
            } catch (Exception e) {
                // Reached when, for example, getDrawable() returns null; the arithmetic is in
                // float, so zero sizes yield infinity or NaN rather than throwing.
                verticalOffset = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, canvas);
            return;
        }
        // A zero offset draws directly and skips the save and restore.
        if (verticalOffset == 0) {
            super.onDraw(canvas);
        } else {
            // The canvas state is saved and restored to this count so the translation shifts only
            // this view's image and not whatever draws afterwards.
            final int saveCount = canvas.save();
            canvas.translate(0, verticalOffset);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
