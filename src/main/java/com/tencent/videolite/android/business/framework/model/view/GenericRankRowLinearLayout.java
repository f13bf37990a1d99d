/*
 * A rank table row whose layout holds the rank, the team icon and name, a mark label and a
 * container. setData appends one GenericRankRowItemView per column item to that container. It then
 * gives the first weightSumList.size() children of the container a zero width and the matching
 * weight, so the columns share the width in those proportions. Decor entries become mark labels,
 * and reportRankRowClick tags rootView and reports a click event.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.RankCommonColumnItem;
import com.tencent.videolite.android.datamodel.cctvjce.RankRowItem;
import com.tencent.videolite.android.datamodel.cctvjce.RankTitleColumnItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;

public class GenericRankRowLinearLayout extends LinearLayout {
    public FrameLayout rootView;
    public LinearLayout container;
    public TextView rankText;
    public LiteImageView teamIcon;
    public TextView teamName;
    public MarkLabelView markLabelView;
    /**
     * Label height in dp, converted to pixels with dip2px when it is passed to markLabelView.
     */
    public static final float EXPECT_HEIGHT = 11;

    public GenericRankRowLinearLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GenericRankRowLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenericRankRowLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_generic_rank_row, this, true);
        rootView = findViewById(R.id.rank_row_item);
        container = findViewById(R.id.container);
        rankText = findViewById(R.id.rank_text);
        teamIcon = findViewById(R.id.team_icon);
        teamName = findViewById(R.id.team_name);
        markLabelView = findViewById(R.id.mark_label);
    }

    public void setData(RankRowItem data, ArrayList<Float> weightSumList) {
        // If data or weightSumList is null, setData does nothing and the row keeps whatever it
        // already shows.
        if (data != null && weightSumList != null) {
            setRankRowData(data, weightSumList);
        }
    }

    private void setRankRowData(RankRowItem data, ArrayList<Float> weightSumList) {
        // 设置背景色
        if ( !TextUtils.isEmpty(data.bgColor)) {
            rootView.setBackgroundColor(Color.parseColor(data.bgColor));
        }
        // 设置前两列
        RankTitleColumnItem titleColumnItem = data.titleItem;
        if (titleColumnItem != null) {
            //rank
            ONAViewHelper.bindTextInfoWithSize(rankText, titleColumnItem.rank,
                    R.color.color_1d1b28, 12);

            // icon
            if (TextUtils.isEmpty(titleColumnItem.icon)) {
                UIHelper.setViewVisibility(teamIcon, View.GONE);
            } else {
                UIHelper.setViewVisibility(teamIcon, View.VISIBLE);
                ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(teamIcon, titleColumnItem.icon, ImageView.ScaleType.FIT_CENTER).execute();
            }

            // name
            ONAViewHelper.bindTextInfoWithSize(teamName, titleColumnItem.name,
                    R.color.color_1d1b28, 14);
            // The name is forced to bold after binding, whatever style the bind applied.
            teamName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // 设置其他列
        List<RankCommonColumnItem> columnList = data.columnItems;
        if (columnList != null) {
            int len = columnList.size();
            // Each call appends new cells after whatever children the container already holds.
            for (int i = 0; i < len; i++) {
                GenericRankRowItemView view = new GenericRankRowItemView(getContext());
                view.setData(columnList.get(i));
                view.setGravity(Gravity.CENTER);
                container.addView(view);
            }
        }

        // 根据每列的宽度占比设置最终结果
        int cnt = weightSumList.size();
        // Weights are applied by child index: weightSumList.get(i) goes to container child i, so
        // the list must follow the container's child order. For example, weights [1, 2, 1] on
        // three children with width 0 give them 1/4, 1/2 and 1/4 of the width.
        for (int i = 0; i < cnt; i++) {
            View view = container.getChildAt(i);
            // The cast relies on the children holding LinearLayout.LayoutParams, which views added
            // to a LinearLayout receive.
            LinearLayout.LayoutParams computedLayoutParams = (LinearLayout.LayoutParams)
                    view.getLayoutParams();
            computedLayoutParams.height = LayoutParams.WRAP_CONTENT;
            computedLayoutParams.width = 0;
            computedLayoutParams.weight = weightSumList.get(i);
            view.setLayoutParams(computedLayoutParams);
        }

        // 添加角标
        ArrayList<Decor> decors = data.decorList;
        // A non-empty decor list is turned into MarkLabels and shown at EXPECT_HEIGHT. A null or
        // empty list hides the label with GONE.
        if (decors != null && !decors.isEmpty()) {
            UIHelper.setViewVisibility(markLabelView, VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(data.decorList);
            markLabelView.setTopBottomPadding(false);
            markLabelView.setLabelAttr(markLabels, AppUIUtils.dip2px(EXPECT_HEIGHT));
        } else {
            UIHelper.setViewVisibility(markLabelView, GONE);
        }
    }

    public void reportRankRowClick(Action action) {
        // A null action reports nothing.
        if (action != null) {
            // The element params are set to an empty map and the element id is fixed as
            // ranking_board_item. The action's reportParams travel with the "clck" event itself.
            ReportCenter.getReportProvider().setElementParams(rootView, new HashMap<String, Object>());
            ReportCenter.getReportProvider().setElementId(rootView, "ranking_board_item");
            ReportCenter.getReportProvider().reportEvent("clck", rootView, ImpressionHelper.parseReportParamsAsObjects(action.reportParams));
        }
    }
}
