/*
 * A Fresco SimpleDraweeView that can force its height from its width and a fixed ratio, greys its
 * drawable while pressed, and ignores alpha 0 in a split-screen activity. The ratio comes from the
 * ratio attribute in the two-argument constructor or from setRatio, and 0 passes the height spec
 * through unchanged.
 */
package com.tencent.videolite.android.business.framework.ui.ninegrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.split.SplitScreenHelper;

/**
 * 按设定的宽高比根据宽度计算高度的图片控件
 */

public class RatioImageView extends SimpleDraweeView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the ratio attribute; the other two leave ratio at 0 until
        // setRatio. The field initializer runs before this body, so the value read here is kept.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0);
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float ratio = 0.0f;

    public boolean noTouchGray = false;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 300 with ratio 1.5 gives an exact height of 200.
        super.onMeasure(widthMeasureSpec,
                ratio != 0.0f ? MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY) //将图像压缩成自定义的比例
                        : heightMeasureSpec //没有自定义比例，保持原比例
        );
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once setNoTouchGray has run, presses leave the drawable untouched.
        if (noTouchGray) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下时图片置灰
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() keeps the filter off other drawables sharing the same state.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起或取消时恢复
                drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
    
    public void setNoTouchGray() {
        noTouchGray = true;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setAlpha(float alpha) {
        // Alpha 0 is dropped only when the activity is split and its context is registered; every
        // other alpha is applied.
        if (SplitScreenHelper.isActivitySplit(getContext()) && SplitScreenHelper.isRegisteredSplitContext(getContext()) && (alpha == 0.0f)) {
            return;
        }
        super.setAlpha(alpha);
    }
}
