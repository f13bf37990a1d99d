/*
 * Binds one past-show tile in a horizontal list. Each tile takes half of the screen width left
 * after fixed gaps and shows the poster's first text line. Its margins depend on its position and
 * on the model's isHasMore flag. The item click listener is attached, along with a report element
 * id and report params parsed from the poster's impression data. Nothing is bound when the model
 * or its poster data is null.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.List;

import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class TvOldShowListItem extends SimpleItem<TvOldShowListModel> {
    //定义Tag
    public static final String TAG = "TvOldShowListItem";
    public static final int SET_LAYOUT_16 = UIHelper.dpToPx(AppContextHolder.getContext(), 16f);
    public static final int SET_LAYOUT__8 = UIHelper.dpToPx(AppContextHolder.getContext(), 8f);

    public TvOldShowListItem(TvOldShowListModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_old_show_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new TvOldShowListItem.ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (mModel != null && mModel.mOriginData != null) {
            TvOldShowListItem.ViewHolder viewHolder = (TvOldShowListItem.ViewHolder) holder;

            // Subtracts 6×8dp + 52dp = 100dp from the screen width. At density 3 on a 1080px
            // screen that gives 1080 − 300 = 780px, so each tile is 390px wide.
            int w  = UIHelper.getContextScreenWidth(holder.itemView.getContext()) - (SET_LAYOUT__8 * 6 + UIHelper.dpToPx(AppContextHolder.getContext(), 52f));
            UIHelper.setLayoutSize(viewHolder.content, w / 2, -100);

            //填充数据
            ONAViewHelper.bindTextInfo(viewHolder.first_text_view, mModel.mOriginData.firstLine);
            // When isHasMore is set, no tile gets the 16dp end margin; the last tile keeps the 4dp
            // inner margin.
            if(mModel.isHasMore){
                // Position 1, not 0, is treated as the first tile and gets no left margin;
                // position 0 would fall into the middle case.
                if (position == 1) {
                    //第一个Item
                    UIHelper.setMargins(viewHolder.content, 0, 0, SET_LAYOUT__8 / 2, 0);
                } else {
                    //中间item
                    UIHelper.setMargins(viewHolder.content, SET_LAYOUT__8 / 2, 0, SET_LAYOUT__8 / 2, 0);
                }
            }else{
                // If position 1 is also the last position, this branch wins and the tile gets no
                // 16dp end margin.
                if (position == 1) {
                    UIHelper.setMargins(viewHolder.content, 0, 0, SET_LAYOUT__8 / 2, 0);
                }else if (position == getDataCount() - 1) {
                    //最后一个item
                    UIHelper.setMargins(viewHolder.content, SET_LAYOUT__8 / 2, 0, SET_LAYOUT_16, 0);
                }else {
                    //中间item
                    UIHelper.setMargins(viewHolder.content, SET_LAYOUT__8 / 2, 0, SET_LAYOUT__8 / 2, 0);
                }
            }

            //点击事件
            viewHolder.content.setOnClickListener(getOnItemClickListener());

            //-----------设置自定义的 elementId----------------
            ReportCenter.getReportProvider().setElementId(viewHolder.content , "past_tvshow");

            //-----------设置自定义 report -------------
            ReportCenter.getReportProvider().setElementParams(viewHolder.content , ReportParamsParser.parseReportParams(mModel.mOriginData.impression.reportParams));
        }

    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TV_OLD_SHOW_LIST_VIEW_TYPE;
    }

    @Override
    public Object getImpression() {
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public TextView first_text_view;

        public ViewHolder(View view) {
            super(view);
            this.content = (ViewGroup) view.findViewById(R.id.content);
            this.first_text_view = (TextView) view.findViewById(R.id.first_text_view);
        }
    }


}
