/*
 * Recycler row for one topic in a topic list. createHolder looks up the row's views once in
 * MyViewHolder. bindView fills those views from the model's TopicInfo, sets the click listener and
 * registers the row for exposure reporting. Every method first asks PatchRedirectCenter for a
 * redirector under id 2915 (2914 for the holder) and a method index. When one is returned, the
 * call goes to it, and except in the item's constructor the local body is skipped. reportTopic
 * assembles a nested key-value event for MTAReport.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.PublishTopicListModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.TopicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class PublishTopicListItem extends SimpleItem<PublishTopicListModel> {

    public PublishTopicListItem(PublishTopicListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2915, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2915, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.PUBLISH_TOPIC_LIST;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2915, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_publish_topic_list_layout;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2915, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new MyViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2915, (short) 4);
        if (redirector != null) {
            // The four values are passed as one Object array, with position boxed to Integer.
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having made a MyViewHolder; a holder of any other type
        // throws ClassCastException here.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TopicInfo topic = mModel.mOriginData;
        // With no TopicInfo nothing is bound, so the views keep whatever they last showed and no
        // click listener or exposure tag is set.
        if (topic != null) {
            // The same rounded drawable, stretched with FIT_XY, shows while the icon loads and
            // again if loading fails.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.livTopicIcon, topic.icon)
                    .execute();
            //圆角
            UIHelper.setRoundRectOutline(viewHolder.livTopicIcon, AppUIUtils.dip2px(6f));
            // TextUtils.isEmpty treats null and empty alike, so a missing name hides the title
            // with GONE and frees its space. Both branches set visibility because the holder is
            // reused for other topics.
            if (TextUtils.isEmpty(topic.name)) {
                UIHelper.setViewVisibility(viewHolder.tvTopicTitle, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvTopicTitle, View.VISIBLE);
                viewHolder.tvTopicTitle.setText(topic.name);
            }
            // The description follows the same show-or-collapse rule as the title.
            if (TextUtils.isEmpty(topic.desc)) {
                UIHelper.setViewVisibility(viewHolder.tvTopicDes, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvTopicDes, View.VISIBLE);
                viewHolder.tvTopicDes.setText(topic.desc);
            }
            // vTopic is hidden for the first item and shown for every later one. It is set either
            // way because a reused holder may carry the other state.
            if (isFirst()) {
                UIHelper.setViewVisibility(viewHolder.vTopic, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.vTopic, View.VISIBLE);
            }
            // The base item's listener goes on the row's LinearLayout, not on the root itemView.
            viewHolder.llTopicItem.setOnClickListener(getOnItemClickListener());

            // The row is bound for exposure and tagged with element id forum_topic_item and an
            // empty parameter map. Only after these tags are set is traverseExposure called.
            ReportCenter.getReportProvider().bindExposure(viewHolder.llTopicItem);
            ReportCenter.getReportProvider().setElementId(viewHolder.llTopicItem, "forum_topic_item");
            ReportCenter.getReportProvider().setElementParams(viewHolder.llTopicItem, new HashMap<>());
            ReportCenter.getReportProvider().traverseExposure();
        }

    }

    /**
     * Builds the event payload as nested maps. udf_kv holds eid and cur_pg, and cur_pg holds
     * ref_pg (the previous page id), the page depth and the fixed page id
     * page_edit_topic_selection. The elementId argument becomes the event key, while eid inside
     * udf_kv is always forum_topic_item.
     */
    private void reportTopic(String elementId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2915, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, elementId);
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();

        Map<String, Object> udfMap = new HashMap<>();
        udfMap.put("eid", "forum_topic_item");

        Map<String, Object> curPageMap = new HashMap<>();
        Map<String, Object> refPageMap = new HashMap<>();
        refPageMap.put("pgid", ReportCenter.getPrePageId());
        curPageMap.put("ref_pg", refPageMap);
        // Concatenating with an empty string turns the depth into text, so a depth of 3 is sent as
        // the string 3.
        curPageMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPageMap.put("pgid", "page_edit_topic_selection");
        udfMap.put("cur_pg", curPageMap);

        valueMap.put("udf_kv", udfMap);

        // Common params are merged at the top level after udf_kv is put, so a common key with the
        // same name replaces that entry.
        valueMap.putAll(ReportCenter.getReportProvider().getCommonParams());


        MTAReport.reportWithKeyValues(elementId, valueMap, "");
    }


    /**
     * Holds the row's five views, found once per inflated view so bindView does no repeated
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public View vTopic;
        public LinearLayout llTopicItem;
        public LiteImageView livTopicIcon;
        public TextView tvTopicTitle;
        public TextView tvTopicDes;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2914, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // The redirect returns early here, so a redirected holder keeps all five fields
                // null unless the redirect itself sets them.
                return;
            }

            vTopic = itemView.findViewById(R.id.v_topic);
            llTopicItem = itemView.findViewById(R.id.ll_topic_item);
            livTopicIcon = itemView.findViewById(R.id.liv_topic_icon);
            tvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            tvTopicDes = itemView.findViewById(R.id.tv_topic_des);

        }
    }
}
