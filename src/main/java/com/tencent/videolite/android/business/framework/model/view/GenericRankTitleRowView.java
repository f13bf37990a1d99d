/*
 * Builds the header row of a ranking table. init inflates the row layout and keeps its inner
 * LinearLayout, then setData adds one single-line grey 11-size TextView per column title to it.
 * Each cell's width comes from the matching entry in colWidthProportions, used as a layout weight.
 * If the titles or the proportions are null or empty, the row is hidden instead.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.RankGroupItem;

/**
 *
 * 这个是榜单的表头
 *
 */
public class GenericRankTitleRowView extends LinearLayout {

    public LinearLayout container;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_generic_rank_title_row, this, true);
        container = (LinearLayout) findViewById(R.id.container);
    }

    public void setData(RankGroupItem data) {
        // Both lists must be present and non-empty. The loop runs over columnTitles and reads
        // colWidthProportions.get(i), so the proportions list needs at least as many entries as
        // there are titles.
        if (data == null || data.columnTitles == null || data.columnTitles.size() == 0
                || data.colWidthProportions == null || data.colWidthProportions.size() == 0) {
            UIHelper.setViewVisibility(container, GONE);
            return;
        }
        UIHelper.setViewVisibility(container, VISIBLE);
        for (int i = 0; i < data.columnTitles.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setMaxLines(1);
            // The first column is left-aligned, like a name column, and every later column is
            // centred.
            if (i > 0) {
                cell.setGravity(Gravity.CENTER);
            } else {
                cell.setGravity(Gravity.LEFT);
            }

            ONAViewHelper.bindTextInfoWithSize(cell, data.columnTitles.get(i), R.color.color_ff999999, 11);

            // The cell is added before its params are read because the container creates them
            // during addView. Since the container is a LinearLayout, the cast to
            // LinearLayout.LayoutParams holds.
            container.addView(cell);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cell.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Width 0 with a weight gives each cell a share of the row in proportion to its
            // weight. For example, proportions 2, 1, 1 give the first column half the width and
            // the others a quarter each.
            lp.width = 0;
            lp.weight = data.colWidthProportions.get(i);
            cell.setLayoutParams(lp);
        }

    }

    public GenericRankTitleRowView(Context context) {
        super(context);
        init(context);
    }

    public GenericRankTitleRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenericRankTitleRowView(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
