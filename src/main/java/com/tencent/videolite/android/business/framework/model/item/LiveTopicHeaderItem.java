/*
 * Shows a topic header row: a rounded icon, a name and a right-hand text bound from the model's
 * mOriginData, with a tap that dispatches that data's action. bindView also tags the item view
 * through ReportCenter with the element id forum_enter and a pid parameter taken from the model.
 * Because of this, the reporting data stays attached to the view itself, not only to the click.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LiveTopicHeaderModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class LiveTopicHeaderItem extends SimpleItem<LiveTopicHeaderModel> {

    public LiveTopicHeaderItem(LiveTopicHeaderModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIVE_TOPIC_HEADER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_topic_header;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // bindView requires mModel and mModel.mOriginData to be non-null, as there is no null
        // check. The same avatar drawable serves as placeholder while loading and as the error
        // image, both stretched FIT_XY. The image gets 6dp corners and a 0.5dp border in #F5F6F9.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder_page_avatar, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder_page_avatar, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.circleImageView, mModel.mOriginData.iconUrl)
                .setCornerRadius(AppUtils.dip2px(6), Color.parseColor("#F5F6F9"), AppUtils.dip2px(0.5f))
                .execute();

        // Gives the view a rounded-rectangle outline with the same 6dp radius as the image
        // corners, so the view's shape matches the image.
        UIHelper.setRoundRectOutline(viewHolder.circleImageView, AppUtils.dip2px(6));
        ONAViewHelper.bindTextInfo(viewHolder.circleName, mModel.mOriginData.name);
        ONAViewHelper.bindTextInfo(viewHolder.circleNum, mModel.mOriginData.right);
        // The action is dispatched as it is, with no check for null or an empty URL, and the click
        // is reported afterwards.
        viewHolder.container.setOnClickListener((view) -> {
            ActionUtils.dispatchAction(view.getContext(), mModel.mOriginData.action);
            EventCollector.getInstance().onViewClicked(view);
        });
        // The element id is set on every bind, so a recycled view always carries it.
        ReportCenter.getReportProvider().setElementId(viewHolder.itemView, "forum_enter");
        // A new map is built on each bind, so a recycled view carries the pid of the model now
        // bound rather than the previous one.
        Map pageParams = new HashMap();
        pageParams.put("pid", mModel.pid);
        ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, pageParams);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public SimpleDraweeView circleImageView;
        public TextView circleName;
        public TextView circleNum;

        public ViewHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.container);
            circleImageView = view.findViewById(R.id.circle_image);
            circleName = view.findViewById(R.id.circle_name);
            circleNum = view.findViewById(R.id.circle_num);
        }

    }
}
