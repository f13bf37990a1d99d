/*
 * Shows a horizontal row of small dot views, one per page, with one dot drawn with the selected
 * background and the rest with the unselected one. setCount rebuilds the row and viewList
 * together, and setSelect later repaints the dots from viewList, so the two must stay in step.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;

import java.util.ArrayList;

public class SimpleLoopIndicatorView extends LinearLayout {
    /**
     * Index last passed to setSelect; -1 means none yet, so the first setSelect with a real index
     * repaints the dots.
     */
    public int curIndex;
    /**
     * Same dot views, in the same order, as the children added by setCount; setSelect walks this
     * list rather than the layout's children.
     */
    public ArrayList<View> viewList;

    public SimpleLoopIndicatorView(Context context) {
        super(context);
        this.viewList = new ArrayList<>();
        this.curIndex = -1;
        init(context);
    }

    public SimpleLoopIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.viewList = new ArrayList<>();
        this.curIndex = -1;
        init(context);
    }

    public SimpleLoopIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewList = new ArrayList<>();
        this.curIndex = -1;
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    public void setCount(int count) {
        // Reset so that a following setSelect(0) is not skipped, even though dot 0 already starts
        // selected below.
        this.curIndex = -1;
        removeAllViews();
        viewList.clear();
        // Width and height of each dot come from AppUtils.dip2px(4), and a margin from
        // AppUIUtils.dip2px(2) goes on each side.
        int size = AppUtils.dip2px((float) 4);
        for (int count2 = 0; count2 < count; count2++) {
            View imageView;
            imageView = new View(getContext());
            if (count2 == 0) {
                imageView.setBackgroundResource(R.drawable.circleindicator_selecte_bg);
            } else {
                imageView.setBackgroundResource(R.drawable.circleindicator_unselecte_bg);
            }
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = AppUIUtils.dip2px((float) 2);
            lp.leftMargin = AppUIUtils.dip2px((float) 2);
            addView(imageView, lp);
            viewList.add(imageView);
        }
    }

    public void setSelect(int index) {
        // A repeated index is skipped so the backgrounds are not reassigned; an index outside
        // 0..size-1 leaves every dot unselected, e.g. setSelect(5) on 3 dots.
        if (index != this.curIndex) {
            this.curIndex = index;
            for (int i = 0; i < this.viewList.size(); i++) {
                View imageView = this.viewList.get(i);
                if (i == index) {
                    imageView.setBackgroundResource(R.drawable.circleindicator_selecte_bg);
                } else {
                    imageView.setBackgroundResource(R.drawable.circleindicator_unselecte_bg);
                }
            }
        }
    }
}
