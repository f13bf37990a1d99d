/*
 * Binds one tab of a live room's navigation strip: its name, its margins, a divider shown only
 * when selected, and text colours chosen from the room's background style. The margins share out
 * the screen's shorter side minus the measured width of all tab titles together. When tabSize is
 * at most temp, each tab gets half of an even share on both sides. Otherwise the outer edges get
 * d16 and inner gaps are computed, falling back to fixed dimensions when a gap would be 24dp or
 * less. Taps go to the item's click listener.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;

import java.util.List;

import app.live.comment.ui.LiveBackgroundStyle;
import app.config.flags.AppContextHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LiveNavTabItem extends SimpleItem<LiveNavTabModel> {

    /**
     * Gaps at or below this many dp make the tab use fixed dimension margins instead of the
     * computed ones.
     */
    public static final float MIN_TAB_WIDTH_DP = 24.0f;

    public LiveNavTabItem(LiveNavTabModel model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, @Nullable List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();

        viewHolder.tabName.setText(mModel.mOriginData.tabName);

        // 计算tab宽度
        // 剩余宽度均分
        float tabNameWidth = viewHolder.tabName.getPaint().measureText(mModel.allTabTitle);
        // For example, a 1080px shorter side and 600px of titles leave 480px. With 4 tabs each tab
        // gets 120px, which becomes 60px per side when tabSize is at most temp.
        float remainingWidth = UIHelper.getScreenMinSide(context) - tabNameWidth;
        float tabWidth = remainingWidth / mModel.tabSize;
        // When the titles together are wider than the screen, the even share goes negative and is
        // clamped, so those tabs get zero margins.
        if (tabWidth < 0){
            tabWidth = 0;
        }
        // tab数量不超过temp时,左右各留一半均分宽度
        if (mModel.tabSize <= mModel.temp) {
            UIHelper.setMargins(viewHolder.itemView, (int) (tabWidth / 2), 0, (int) (tabWidth / 2), 0);
        } else if (mModel.tabSize > mModel.temp) {
            // Tab标题宽度,标题总宽度减去左右Margin。
            float titleWidth = (remainingWidth - UIHelper.dpToPx(context, 32f));
            // tab margin
            int tabMargin = (int) titleWidth / (mModel.tabSize - 1);

            // 当tab Margin小于最小宽度时,
            if (UIHelper.pxToDp(context, tabMargin) <= MIN_TAB_WIDTH_DP) {
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(viewHolder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d14), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                }
            } else {
                // First and last tabs keep d16 on their outer edge, and each side of an inner gap
                // gets half of tabMargin.
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, (int) tabMargin / 2, 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.itemView, (int) tabMargin / 2, 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(viewHolder.itemView, (int) (tabMargin / 2), 0, (int) tabMargin / 2, 0);
                }
            }
        }

        // Both branches are set so that a recycled holder does not keep a divider from another
        // tab.
        if (mModel.isSelected) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }

        // Portrait rooms get dark text and a black divider. Other rooms use the c6 colours, and
        // hasNormalBottomBg only dims the selected colour. Unselected tabs use c6_45 in both
        // non-portrait cases.
        if (LiveBackgroundStyle.isPortrait(mModel.pid)) {
            if (mModel.isSelected) {
                viewHolder.tabName.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_1d1b28));
            } else {
                viewHolder.tabName.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_731D1B28));
            }
            viewHolder.divider.setBackgroundResource(R.drawable.shape_nav_tab_divider_black);
        } else {
            if (LiveBackgroundStyle.hasNormalBottomBg(mModel.pid)) {
                if (mModel.isSelected) {
                    viewHolder.tabName.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c6_80));
                } else {
                    viewHolder.tabName.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c6_45));
                }
            } else {
                if (mModel.isSelected) {
                    viewHolder.tabName.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c6));
                } else {
                    viewHolder.tabName.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c6_45));
                }
            }
            viewHolder.divider.setBackgroundResource(R.drawable.shape_nav_tab_divider);
        }
        // The listener comes from the item base class, so selection handling lives outside this
        // binder.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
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

    @Override
    public int getLayoutId() {
        return R.layout.item_live_nav_tab;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIVE_NAV_TAB;
    }
}
