/*
 * Binds one tab of a horizontal tab strip in a RecyclerView feed. It shows the tab name, sets left
 * and right margins from the screen width and the combined title width, and marks the selected tab
 * with a dark text color and a visible divider. Every item computes the same spacing figures from
 * the model's tabSize, temp and allTabTitle. Only the first and last items differ, at the outer
 * edges.
 */
package com.tencent.videolite.android.business.videodetail.tab.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.tab.model.DetailTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailTabInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class DetailTabItem extends SimpleItem<DetailTabModel> {
    /**
     * Threshold in dp. When the computed inner gap is at or below it, fixed dimension margins
     * replace the computed ones.
     */
    public static final float minTabSpacingDp = 24.0f;

    public DetailTabItem(DetailTabModel model) {
        super(model);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        Context context = vh.itemView.getContext();
        vh.tabName.setText(mModel.mOriginData.tabName);
        // Width of all titles together, measured with this tab's paint, so it assumes every tab
        // shares one text size.
        float titleWidth = vh.tabName.getPaint().measureText(mModel.allTabTitle);
        // 屏幕宽度减去所有标题宽度后的剩余空间
        float freeSpace = UIHelper.getScreenMinSide(context) - titleWidth;
        // Even share of free space per tab, clamped at zero when the titles overflow. For example,
        // a 1080px min side, 680px of titles and tabSize 4 give 100px, split as 50px on each side
        // of each tab.
        float margin = freeSpace / (float) mModel.tabSize;
        if (margin < 0.0f) {
            margin = 0.0f;
        }
        if (mModel.tabSize <= mModel.temp) {
            UIHelper.setMargins(vh.tabName, (int) (margin / 2.0f), 0, (int) (margin / 2.0f), 0);
        } else {
            // More tabs than temp: free space minus 32dp of edge room is split into tabSize - 1
            // inner gaps. With 400px free, 32dp as 96px and 5 tabs, gap is 304 / 4 = 76px. The int
            // cast applies before the division, so the result is truncated.
            int gap = (int) (freeSpace - UIHelper.dpToPx(context, 32.0f)) / (mModel.tabSize - 1);
            // Narrow gaps fall back to fixed margins: d16 at the outer edges and d20 between tabs.
            if (UIHelper.pxToDp(context, gap) <= minTabSpacingDp) {
                if (isFirst()) {
                    UIHelper.setMargins(vh.tabName, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d20), 0);
                } else if (isLast()) {
                    UIHelper.setMargins(vh.tabName, UIHelper.getDimensionPixelSizeById(R.dimen.d20), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(vh.tabName, UIHelper.getDimensionPixelSizeById(R.dimen.d20), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d20), 0);
                }
            } else if (isFirst()) {
                UIHelper.setMargins(vh.tabName, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, gap / 2, 0);
            } else if (isLast()) {
                UIHelper.setMargins(vh.tabName, gap / 2, 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
            } else {
                UIHelper.setMargins(vh.tabName, gap / 2, 0, gap / 2, 0);
            }
        }
        if (mModel.isSelected) {
            vh.tabName.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            vh.divider.setVisibility(View.VISIBLE);
        } else {
            vh.tabName.setTextColor(context.getResources().getColor(R.color.c1_45));
            vh.divider.setVisibility(View.GONE);
        }
        vh.itemView.setOnClickListener(getOnItemClickListener());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createHolder(@NonNull View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public Object getImpression() {
        return this.mModel.mOriginData.impression;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_tab;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.VIEW_TYPE_DETAIL_TAB;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tabName;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tabName = itemView.findViewById(R.id.tab_name);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
