/*
 * Clips its own drawing, children included, to a rectangle whose corners are rounded on every side
 * or along one chosen side. draw saves the canvas, refreshes the cached clip path through
 * updateClipPath, clips to that path, draws normally and then restores the canvas. MODE_NONE skips
 * clipping altogether. The path is rebuilt only when the size or corner radius differs from the
 * values recorded at the last rebuild. The view starts with a translucent white background and a
 * 5dp radius.
 */
package com.tencent.videolite.android.component.publish.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class RoundRectLayout extends RelativeLayout {

    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;

    public Path path; //用于做clip的path
    public int cornerRadius;
    /**
     * Changing roundMode alone does not rebuild the path, because updateClipPath compares only
     * size and radius. A new mode therefore shows up once the size or radius next changes.
     */
    public int roundMode = MODE_ALL;

    //记录上一次的大小和圆角，用于判断是否需要更新path
    public int lastWidth, lastHeight, lastCornerRadius;


    public RoundRectLayout(Context context) {
        super(context);
        initView();
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(0xb3ffffff));
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(UIHelper.dpToPx(getContext(), 5.0F));
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode == MODE_NONE) {
            super.draw(canvas);
        } else {
            int saveCount = canvas.save();
            updateClipPath();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    //与上次不同时才更新path
    private void updateClipPath() {
        // The last* fields start at 0 while cornerRadius is set in the constructor. As a result,
        // the first draw always builds the path unless both the radius and the view size are 0.
        if (getWidth() != lastWidth || getHeight() != lastHeight || lastCornerRadius != cornerRadius) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            lastCornerRadius = cornerRadius;
            path.reset();
            switch (roundMode) {
                case MODE_ALL:
                    path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                    break;
                case MODE_LEFT:
                    // The radii array holds x,y pairs for the top-left, top-right, bottom-right
                    // and bottom-left corners in that order, so only the top-left and bottom-left
                    // corners are rounded here.
                    path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{cornerRadius, cornerRadius, 0, 0,
                                    0, 0, cornerRadius, cornerRadius},
                            Path.Direction.CW);
                    break;
                case MODE_TOP:
                    path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                    0, 0, 0, 0},
                            Path.Direction.CW);
                    break;
                case MODE_RIGHT:
                    path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                    0, 0},
                            Path.Direction.CW);
                    break;
                case MODE_BOTTOM:
                    path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                            Path.Direction.CW);
                    break;
                // An unknown mode leaves the path empty after reset, so clipping to it removes
                // everything drawn.
                default:
                    break;
            }
        }
    }

    /**
     * Only stores the value; it takes effect at the next draw, and no invalidate is requested
     * here.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
    }
}
