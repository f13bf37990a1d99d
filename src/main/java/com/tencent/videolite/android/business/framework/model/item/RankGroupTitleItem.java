/*
 * Tab item for a rank-group title row. bindView colors and shapes each tab from its RankGroupTitle
 * according to the model's selected flag. The model's isSearch flag switches the tab to a flat
 * resource background, edge-aware margins and bold text when selected. Margins, colors and
 * typeface are set in both branches of each check because holders are reused.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.RankGroupTitle;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class RankGroupTitleItem extends SimpleItem<RankGroupTitleModel> {

    /**
     * Top-corner radius in dp, converted to pixels with dip2px at each use.
     */
    public static final float RADIUS = 6f;

    public RankGroupTitleItem(RankGroupTitleModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generic_rank_tab;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.RANK_GROUP_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The last tab gets zero margins and every other tab a 2dp third margin, which spaces it
        // from its neighbour.
        if (isLast()) {
            UIHelper.setMargins(viewHolder.itemView, 0, 0, 0, 0);
        } else {
            UIHelper.setMargins(viewHolder.itemView, 0, 0, AppUIUtils.dip2px(2f), 0);
        }

        TextView tab = viewHolder.tab;
        tab.setText(mModel.mOriginData.title);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable reads these eight values as radius pairs for top-left, top-right,
        // bottom-right and bottom-left. The top corners are therefore rounded by RADIUS and the
        // bottom ones stay square.
        gradientDrawable.setCornerRadii(new float[]{AppUIUtils.dip2px(RADIUS), AppUIUtils.dip2px(RADIUS), AppUIUtils.dip2px(RADIUS), AppUIUtils.dip2px(RADIUS), 0, 0, 0, 0});
        // Color.parseColor throws on a string it cannot parse, so the select and unselect color
        // fields must hold valid color strings.
        if (mModel.selected) {
            //选中状态
            tab.setTextColor(Color.parseColor(mModel.mOriginData.selectTitleColor));
            gradientDrawable.setColor(Color.parseColor(mModel.mOriginData.selectBgColor));
        } else {
            tab.setTextColor(Color.parseColor(mModel.mOriginData.unselectTitleColor));
            gradientDrawable.setColor(Color.parseColor(mModel.mOriginData.unselectBgColor));
        }

        FrameLayout background = viewHolder.backGround;
        background.setBackground(gradientDrawable);
        if (mModel.isSearch) {

            // This replaces the gradient set just above, so in search mode the select and unselect
            // background colors have no effect, while the text colors still apply.
            background.setBackgroundResource(R.drawable.bg_eff2f6_radius6);

            // isLast is checked before isFirst, so a lone tab that is both gets 4dp and 16dp as
            // its first and third margins. A first tab gets 16dp and 4dp, and middle tabs get 4dp
            // on both.
            if (isLast()) {
                UIHelper.setMargins(viewHolder.itemView, AppUIUtils.dip2px(4f), 0, AppUIUtils.dip2px(16f), 0);
            } else if (isFirst()) {
                UIHelper.setMargins(viewHolder.itemView, AppUIUtils.dip2px(16f), 0, AppUIUtils.dip2px(4f), 0);
            } else {
                UIHelper.setMargins(viewHolder.itemView, AppUIUtils.dip2px(4f), 0, AppUIUtils.dip2px(4f), 0);
            }
        
            if (mModel.selected) {
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // The click listener goes on the background frame rather than on the root view.
        background.setOnClickListener(getOnItemClickListener());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tab;
        public FrameLayout backGround;

        public ViewHolder(View itemView) {
            super(itemView);
            tab = itemView.findViewById(R.id.tab);
            backGround = itemView.findViewById(R.id.background_ll);
        }
    }
}
