/*
 * Binds one poster cell of a sub feed in a RecyclerView. The item supplies the view type, layout
 * and holder, and bindView fills the holder from the model's poster data. Binding loads the
 * rounded poster image, shows or hides decoration labels, sets one or two text lines, routes the
 * poster's action on click, and sizes the image frame from the screen's short side according to
 * the model's column type. SubFeedHolder finds its views once in its constructor, so bindView can
 * run again on recycled holders.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SubFeedModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubFeedItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;

public class SubFeedItem extends SimpleItem<SubFeedModel> {

    /**
     * These ratios are used by bindView. For types "2" and "3" the image height is the column
     * width divided by the ratio; for type "1" it is the width multiplied by the ratio.
     */
    public static final float twoHorizontalProportion = 0.556f; //两列宽高比
    public static final float twoVerticalProportion = 0.75f; //两列宽高比
    public static final float threeProportion = 0.7124183f; //三列宽高比

    public SubFeedItem(SubFeedModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 163;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_feed;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new SubFeedHolder(itemView);
    }

    @Override
    public boolean isFullSpanViewType() {
        return false;
    }

    /**
     * Returns the poster's impression only when every link from the model to the poster info is
     * present; otherwise the base item's impression is used.
     */
    @Override
    public Object getImpression() {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return super.getImpression();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        SubFeedHolder viewHolder = (SubFeedHolder) holder;
        Context context = viewHolder.posterContainer.getContext();
        // When the model, its origin data or its poster is missing, nothing is bound, so a
        // recycled holder keeps what it showed before.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster!=null) {
            PosterInfo posterInfo = mModel.mOriginData.poster.poster;
            ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.episodeView, posterInfo.imageUrl)
                    .setRoundedCorners(UIHelper.dpToPx(context, 6.0f))
                    .execute();

            // Labels appear only when the poster has decorations. Hiding them otherwise stops a
            // recycled holder from showing another item's labels.
            if (Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
                UIHelper.setViewVisibility(viewHolder.episodeMarkLabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.episodeMarkLabel, View.VISIBLE);
                ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
                viewHolder.episodeMarkLabel.setLabelAttr(decorList);
            }
            // Removes any text a recycled holder may still show from an earlier item before the
            // second line is bound.
            if (viewHolder.subTitle != null) {
                viewHolder.subTitle.setText("");
            }
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.title, posterInfo.firstLine, R.color.c1_50per);
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.subTitle, posterInfo.secondLine, R.color.c2);
            // With no second-line text, the title may take two lines and the subtitle is removed.
            // When a second line exists, the title is limited to one line to make room for it.
            if (posterInfo.secondLine == null || TextUtils.isEmpty(posterInfo.secondLine.text)) {
                viewHolder.title.setMaxLines(2);
                UIHelper.setViewVisibility(viewHolder.subTitle, View.GONE);
            } else {
                viewHolder.title.setMaxLines(1);
                UIHelper.setViewVisibility(viewHolder.subTitle, View.VISIBLE);
            }
            viewHolder.posterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends new_page=true to the action's URL and writes it back into the
                    // poster's action before dispatching it. The click is reported to
                    // EventCollector whether or not an action exists.
                    Action action = posterInfo.action;
                    if (action != null) {
                        action.url = ActionUtils.createUrlBuilder(action.url).addParam("new_page", "true").build();
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), posterInfo.action);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }

            });
            /**=================================改变布局大小======================================**/
            int layoutHeight = 0;
            int screenShortSide = UIHelper.getContextShortSide(context);
            // Worked example, assuming a short side of 1080px and a density of 3, so 16dp is 48px
            // and 8dp is 24px. The two-column width is (1080-48-48-24)/2 = 480, which gives
            // 480/0.75 = 640 for type "2" and 480*0.556 = 266 for type "1". Type "3" uses
            // (1080-48-48-24-24)/3 = 312, and 312/0.7124183 truncates to 437. Any other type
            // leaves the height at 0.
            switch (mModel.type){
                case "2":
                    layoutHeight = (int) (((screenShortSide - AppUtils.dip2px(16.0f) - AppUtils.dip2px(16.0f) - AppUtils.dip2px(8.0f))/2) / twoVerticalProportion);
                    break;
                case "3":
                    layoutHeight = (int)  ((screenShortSide - AppUtils.dip2px(16.0f) - AppUtils.dip2px(16.0f) - AppUtils.dip2px(8.0f)- AppUtils.dip2px(8.0f))/3 / threeProportion);
                    break;
                case "1":
                    layoutHeight = (int) (((screenShortSide - AppUtils.dip2px(16.0f) - AppUtils.dip2px(16.0f) - AppUtils.dip2px(8.0f))/2) * twoHorizontalProportion);
                    break;
            }
            UIHelper.setLayoutSize(viewHolder.posterImg, -100, layoutHeight);
        }
    }

    /**
     * Keeps the view references found at construction, so bindView does not search the layout on
     * every bind.
     */
    public static class SubFeedHolder extends RecyclerView.ViewHolder {
        public LinearLayout posterContainer;
        public FrameLayout posterImg;
        public LiteImageView episodeView;
        public MarkLabelView episodeMarkLabel;
        public TextView title;
        public TextView subTitle;

        public SubFeedHolder(@NonNull View itemView) {
            super(itemView);
            posterContainer = itemView.findViewById(R.id.poster_container);
            posterImg = itemView.findViewById(R.id.poster_img);
            episodeView = itemView.findViewById(R.id.episode_view);
            episodeMarkLabel = itemView.findViewById(R.id.episode_marklabel);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
        }
    }

}
