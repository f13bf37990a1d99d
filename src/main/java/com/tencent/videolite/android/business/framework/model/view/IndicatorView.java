/*
 * Draws a horizontal row of small round dots that mark which entry of a set is current. setCount
 * rebuilds the dots, all grey, and clears the selection. setSelect then paints one dot red and the
 * rest grey.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;

import java.util.ArrayList;

import app.home.cache.DrawableUtils;

public class IndicatorView extends LinearLayout {
    public ArrayList<View> viewList = new ArrayList<>();
    /**
     * -1 means no dot is selected. setCount resets to this value so that a following setSelect
     * repaints even when the index is the same as before.
     */
    public int curIndex = -1;
    public String bgColor;

    public IndicatorView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    /**
     * Whether to tint depends on the bgColor field set through setThemeAndBg, while the color
     * actually applied is the bgColor parameter. When the field is empty, the plain drawable is
     * used.
     */
    private void setBackGround(View view, int resId, String bgColor) {
        if (!TextUtils.isEmpty(this.bgColor)) {
            Drawable drawable = DrawableUtils.tintDrawable(getResources().getDrawable(resId), bgColor);
            view.setBackground(drawable);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    public void setCount(int count) {
        curIndex = -1;
        removeAllViews();
        viewList.clear();
        // Each dot is a 6dp square with a 4dp right margin, and the last dot keeps its margin too.
        int size = AppUtils.dip2px(6);
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.circle_grey_indicator);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = AppUIUtils.dip2px(4);
            addView(view, params);
            viewList.add(view);
        }
    }

    public void setSelect(int index) {
        // An index outside 0..count-1 leaves every dot grey, but it is still stored as the current
        // index.
        if (index == curIndex) {
            return;
        }
        curIndex = index;
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            if (i == index) {
                view.setBackgroundResource(R.drawable.circle_red_indicator);
            } else {
                view.setBackgroundResource(R.drawable.circle_grey_indicator);
            }
        }
    }

    /**
     * Only stores the color, so dots already drawn are not repainted.
     */
    public void setThemeAndBg(String bgColor) {
        this.bgColor = bgColor;
    }
}
