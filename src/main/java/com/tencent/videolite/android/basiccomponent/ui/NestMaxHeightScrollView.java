/*
 * Applies the same height cap as a plain max-height ScrollView: the value is read from the
 * MaxHeightScrollView attributes or set by setMaxHeight, then applied in onMeasure as an AT_MOST
 * spec. It also handles touches so that ancestors do not take over gestures that start inside it.
 * Calls go to a redirector under (10047, n) when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class NestMaxHeightScrollView extends ScrollView {

    public NestMaxHeightScrollView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // Default bound set before attributes are read; if readAttributes finds none, the cap
        // stays Integer.MAX_VALUE.
        maxHeight = Integer.MAX_VALUE;
        readAttributes(context, null);
    }

    public NestMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
            return;
        }
        maxHeight = Integer.MAX_VALUE;
        readAttributes(context, attrs);
    }

    public NestMaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        maxHeight = Integer.MAX_VALUE;
        readAttributes(context, attrs);
    }

    /**
     * Max height
     */
    public float maxHeight;

    private void readAttributes(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attrs);
            return;
        }
        if (attrs != null) {
            // Shares the MaxHeightScrollView styleable, and getDimension yields pixels.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);
            try {
                maxHeight = typedArray.getDimension(R.styleable.MaxHeightScrollView_maxHeight, Integer.MAX_VALUE);
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Set the max height
     */
    public void setMaxHeight(float dp) {
        // Stored as given and used as pixels. No layout request is made here, so the new cap
        // applies only at the next measure.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Float.valueOf(dp)});
            return;
        }
        maxHeight = dp;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }

        int measureSpec = heightMeasureSpec;
        // A cap of 0 keeps the parent's spec; any other cap replaces it, even when the parent
        // asked for an exact height. Example: a cap of 400.0f and a parent spec of EXACTLY 1000
        // give AT_MOST 400.
        if (0 != maxHeight) {
            try {
                measureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        super.onMeasure(widthMeasureSpec, measureSpec);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs for the events the parent passes down, starting with ACTION_DOWN. ViewGroup
        // clears the disallow flag at each new gesture's down, so the request is made again for
        // each gesture, and ancestors then do not intercept that gesture's later moves. The return
        // value is still ScrollView's own interception decision.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10047, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, ev);
        }
        //通知父类及祖先类不要拦截
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
