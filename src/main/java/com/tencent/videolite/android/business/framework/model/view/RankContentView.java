/*
 * Builds a ranking block: a title row above a column of rows, each row followed by a thin white
 * divider, and a taller colored strip under the last one. The constructor inflates the layout,
 * finds the container, title row and line, then fills them once from the group data; no method
 * rebuilds the rows later. When data and its rows are present, exactly num rows are created
 * whatever the data holds, so a short list leaves blank rows that still react to taps. A row tap
 * routes its action and then notifies the listener passed to the constructor. setSearchStyle hides
 * the line.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.RankGroupItem;
import com.tencent.videolite.android.datamodel.cctvjce.RankRowItem;

import java.util.ArrayList;

import app.route2.ActionUtils;

/**
 * 榜单组件
 * 包括顶部标题行和下方的row
 */
public class RankContentView extends LinearLayout {

    /**
     * Told about every row tap, blank rows included; may be null, and each tap checks for that.
     */
    public RankContentRowClickListener rowClickListener;
    public final LinearLayout rankRowContainer;
    /**
     * Height in dp of the strip under the last row, turned into pixels with dip2px.
     */
    public static final float BOTTOM_VIEW_HEIGHT = 9f;
    public GenericRankTitleRowView genericRankTitleRowView;
    public View line;


    public RankContentView(Context context, RankGroupItem data, int num, String bgColor, RankContentRowClickListener listener) {
        super(context);
        this.rowClickListener = listener;
        View rankContentView = LayoutInflater.from(context).inflate(R.layout.view_rank_content, this);
        rankRowContainer = rankContentView.findViewById(R.id.rank_row_container);
        genericRankTitleRowView = rankContentView.findViewById(R.id.column_title);
        line = rankContentView.findViewById(R.id.line);
        // Runs last so the listener and the views found above are ready before the rows are built.
        initData(data, num, bgColor);
    }

    private void initData(RankGroupItem data, int num, String bgColor) {
        // Null data or null rows returns before the title is set, leaving the title row unfilled
        // and the container empty.
        if (data == null || data.rows == null) {
            return;
        }
        genericRankTitleRowView.setData(data);
        ArrayList<RankRowItem> rowList = data.rows;
        int size = rowList.size();
        // Counts to num, not size: num 5 with 3 rows fills rows 0 to 2 and leaves 3 and 4 blank,
        // while num 2 with 3 rows shows only the first two.
        for (int i = 0; i < num; i++) {
            GenericRankRowLinearLayout linearLayout = new GenericRankRowLinearLayout(getContext());
            View divide = new View(getContext());
            divide.setBackgroundColor(Color.WHITE);
            if (i < size) {
                RankRowItem rankRowItem = rowList.get(i);
                // A null entry yields a row with no data and no click listener.
                if (rankRowItem != null) {
                    linearLayout.setData(rankRowItem, data.colWidthProportions);
                    linearLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On tap the order is: route the row's action, notify the listener,
                            // report the click through the row, then hand the view to
                            // EventCollector.
                            ActionUtils.dispatchAction(getContext(), rankRowItem.action);

                            if (rowClickListener != null) {
                                rowClickListener.onClick();
                            }

                            linearLayout.reportRankRowClick(rankRowItem.action);
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
                }
            } else {
                // Blank rows still notify the listener and EventCollector, but have no action to
                // route or report.
                linearLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rowClickListener != null) {
                            rowClickListener.onClick();
                        }

                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
            }
            rankRowContainer.addView(linearLayout);
            // Every row but the last is followed by a divider and the last by the strip, so num
            // rows add num minus 1 dividers and one strip.
            if (i != num - 1) {
                rankRowContainer.addView(divide);
                // Params are read after addView, because adding the view gives it default
                // LinearLayout params that can then be edited.
                LinearLayout.LayoutParams dividerParam = (LayoutParams) divide.getLayoutParams();
                dividerParam.height = AppUIUtils.dip2px(0.5f);
                dividerParam.width = LayoutParams.MATCH_PARENT;
                divide.setLayoutParams(dividerParam);
            } else {
                View bottomView = new View(getContext());
                // With no rows at all the strip gets no background color.
                if (size > 0) {
                    setBottomViewColor(rowList.get(size - 1), bottomView, size, bgColor, num);
                }
                rankRowContainer.addView(bottomView);
                LinearLayout.LayoutParams bottomViewParam = (LayoutParams) bottomView.getLayoutParams();
                bottomViewParam.height = AppUIUtils.dip2px(BOTTOM_VIEW_HEIGHT);
                bottomViewParam.width = LayoutParams.MATCH_PARENT;
                bottomView.setLayoutParams(bottomViewParam);
            }
        }
    }

    private void setBottomViewColor(RankRowItem rankRowItem, View bottomView, int size, String bgColor, int num) {
        // With fewer rows than num the last shown row is blank, so the group color, or white when
        // empty, is used; otherwise the color of the last item in rows wins, even if num is
        // smaller and that item is not shown, e.g. num 3 with 5 rows uses row 4.
        if (size < num) {
            if (TextUtils.isEmpty(bgColor)) {
                bottomView.setBackgroundColor(Color.WHITE);
            } else {
                bottomView.setBackgroundColor(Color.parseColor(bgColor));
            }
        } else {
            if (TextUtils.isEmpty(rankRowItem.bgColor)) {
                if (TextUtils.isEmpty(bgColor)) {
                    bottomView.setBackgroundColor(Color.WHITE);
                } else {
                    bottomView.setBackgroundColor(Color.parseColor(bgColor));
                }
            } else {
                bottomView.setBackgroundColor(Color.parseColor(rankRowItem.bgColor));
            }
        }
    }

    /**
     * 搜索样式：隐藏分割线
     */
    public void setSearchStyle() {
        if (line != null) {
            // GONE also frees the line's space, unlike INVISIBLE.
            UIHelper.setViewVisibility(line, View.GONE);
        }
    }

    public interface RankContentRowClickListener {
        void onClick();
    }
}
