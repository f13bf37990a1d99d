/*
 * Clips everything drawn by a RelativeLayout, background included, to a path rounded at all
 * corners or along one side, as chosen by roundMode. draw rebuilds the path only when the width,
 * height or radius differ from the last values used. init sets a translucent white background and
 * a 5 dp radius, then readAttributes lets subclasses override settings.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class RoundRectLayout extends RelativeLayout {

    public int cornerRadius;
    public int roundMode = MODE_ALL;

    public Path path;
    /**
     * The size and radius the current path was built for; updatePath compares against them to skip
     * a rebuild.
     */
    public int lastWidth, lastHeight, lastRadius;

    /**
     * Picks which corners updatePath rounds. MODE_NONE skips clipping entirely in draw.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        readAttributes(context, attrs);
    }

    public RoundRectLayout(Context context) {
        super(context);
        init();
        readAttributes(context, null);
    }

    /**
     * Empty hook that both constructors call after init, so subclasses can read XML attributes
     * here.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
    }

    public void init() {
        int color = 0xb3ffffff;
        setBackgroundDrawable(new ColorDrawable(color));
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(UIHelper.dpToPx(getContext(), 5.0F));
    }

	/**
	 * Overriding draw rather than dispatchDraw puts the background under the clip too. save and
	 * restoreToCount keep the clip from affecting later drawing.
	 */
	@Override
	public void draw(Canvas canvas) {
		if (roundMode == MODE_NONE) {
			super.draw(canvas);
			return;
        } else {
        	int count = canvas.save();
        	updatePath();
            canvas.clipPath(path);
	        super.draw(canvas);
	        canvas.restoreToCount(count);
        }
    }

    /**
     * Only stores the value. The path picks it up at the next draw because lastRadius no longer
     * matches.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int mode) {
        roundMode = mode;
    }

    private void updatePath() {
        if (getWidth() == lastWidth && getHeight() == lastHeight && lastRadius == cornerRadius) {
            return;
        }
        lastWidth = getWidth();
        lastHeight = getHeight();
        lastRadius = cornerRadius;
        path.reset();
        // Each array lists x,y radii for top-left, top-right, bottom-right and bottom-left in that
        // order, so MODE_LEFT rounds top-left and bottom-left. Any other mode leaves the path
        // empty after the reset.
        switch (roundMode) {
            case MODE_ALL:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                break;
            case MODE_TOP:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0},
                        Path.Direction.CW);
                break;
            case MODE_BOTTOM:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                        Path.Direction.CW);
                break;
            case MODE_LEFT:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius},
                        Path.Direction.CW);
                break;
            case MODE_RIGHT:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0},
                        Path.Direction.CW);
                break;
        }
    }

}
