/*
 * Binds one uploaded-video record (ONAGShootItem) into a RecyclerView row. createHolder looks up
 * the row's views once. bindView fills in the cover, description, duration, a date-plus-topic line
 * and a review-status label, then wires the click listener and reporting data. Every method first
 * asks PatchRedirectCenter for a redirector under its own id; when one is returned, the call is
 * handed to it and the local body is skipped. reportPlayImpress runs at the end of each local bind
 * and tags the row container with the record's report key and parsed parameters.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GShootTopic;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;

import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.TimeUtil;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;

/**
 * List item showing an uploaded video with its review status.
 */
public class GShootItem extends SimpleItem<ONAGShootItem> {

    /**
     * The superclass receives the record first; a redirector, if one is returned, is then called
     * with the same record.
     */
    public GShootItem(ONAGShootItem mModel) {
        super(mModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2711, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) mModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2711, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        // This layout is inflated for each row, and ViewHolder resolves its view ids.
        return R.layout.item_tv_draft;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2711, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) view);
        }
        return new ViewHolder(view);
    }

    /**
     * Nothing is bound when mModel is null. The cover is requested only for a non-empty URL,
     * center-cropped with 6dp rounded corners, so an empty URL leaves whatever image the recycled
     * holder last showed.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2711, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) viewHolder, Integer.valueOf(position), (Object) payloads);
        } else if (this.mModel != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            String coverImageURL = ((ONAGShootItem) this.mModel).coverImageURL;
            if (!TextUtils.isEmpty(coverImageURL)) {
                ImageRequestBuilder2.create().loadStringWithScale(holder.imageView, coverImageURL, ImageView.ScaleType.CENTER_CROP).setRoundedCorners(AppUtils.dip2px(6.0f)).execute();
            }
            holder.itemDetail.setText(((ONAGShootItem) this.mModel).content);
            holder.posterTime.setText(((ONAGShootItem) this.mModel).playDuration);
            // The title line starts empty. A present timeStamp must be a decimal long, because
            // Long.parseLong throws NumberFormatException otherwise and nothing in this method
            // catches it.
            String itemTimeStamp = "";
            if (!TextUtils.isEmpty(((ONAGShootItem) this.mModel).timeStamp)) {
                itemTimeStamp = TimeUtil.formatDateTime(Long.parseLong(((ONAGShootItem) this.mModel).timeStamp));
            }
            // The topic name is appended after a middle dot: a formatted time "T" and topic "News"
            // give "T · News", and with no timestamp the line becomes " · News". A null topic or
            // an empty name shows the time alone.
            GShootTopic topic = ((ONAGShootItem) this.mModel).topic;
            if (topic != null) {
                String topicName = topic.topicName;
                if (!TextUtils.isEmpty(topicName)) {
                    itemTimeStamp = itemTimeStamp + " · " + topicName;
                    holder.itemTitle.setText(itemTimeStamp);
                } else {
                    holder.itemTitle.setText(itemTimeStamp);
                }
            } else {
                holder.itemTitle.setText(itemTimeStamp);
            }
            // The failure text is hidden first so a recycled row does not keep it; only the
            // fallback branch below shows it again.
            holder.upLoadFail.setVisibility(8);
            // checkStatus values 0, 1 and 2 show the label as under review, approved and rejected,
            // each with its own background. Any other value hides the label (GONE) and shows the
            // transcoding-failed, tap-to-re-upload text instead.
            int checkStatus = ((ONAGShootItem) this.mModel).checkStatus;
            if (checkStatus == 0) {
                holder.posterMarkLabel.setVisibility(0);
                holder.posterMarkLabel.setText("审核中");
                holder.posterMarkLabel.setBackgroundResource(R.drawable.bg_item_draft_sharp);
            } else if (checkStatus == 1) {
                holder.posterMarkLabel.setVisibility(0);
                holder.posterMarkLabel.setText("审核通过");
                holder.posterMarkLabel.setBackgroundResource(R.drawable.bg_item_draft_sharp_two);
            } else if (checkStatus == 2) {
                holder.posterMarkLabel.setVisibility(0);
                holder.posterMarkLabel.setText("审核未通过");
                holder.posterMarkLabel.setBackgroundResource(R.drawable.bg_item_draft_sharp_three);
            } else {
                holder.posterMarkLabel.setVisibility(8);
                holder.upLoadFail.setVisibility(0);
                holder.upLoadFail.setText("转码失败点击重新上传");
            }
            // Only the first item gets a 16dp top margin; other rows leave the container's margins
            // as they are.
            if (isFirst()) {
                UIHelper.setMargins(holder.container, 0, UIHelper.dpToPx(AppContextHolder.getContext(), 16.0f), 0, 0);
            }
            holder.container.setOnClickListener(getOnItemClickListener());
            // The report data is attached to the same container that receives the click listener.
            ONAGShootItem onaGShootItem = (ONAGShootItem) this.mModel;
            ViewGroup viewGroup = holder.container;
            if (onaGShootItem != null) {
                reportPlayImpress(viewGroup, onaGShootItem);
            }
        }
    }

    /**
     * Holds the row views found once per inflated layout, so bindView does no lookups. A returned
     * redirector takes the constructor instead, and the fields are then not set here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView imageView;
        public TextView itemDetail;
        public TextView itemTitle;
        public TextView posterMarkLabel;
        public TextView posterTime;
        public TextView upLoadFail;

        public ViewHolder(View root) {
            super(root);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2710, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) root);
                return;
            }
            this.container = (ViewGroup) root.findViewById(R.id.container);
            this.imageView = (LiteImageView) root.findViewById(R.id.image);
            this.itemTitle = (TextView) root.findViewById(R.id.item_title);
            this.itemDetail = (TextView) root.findViewById(R.id.item_detail);
            this.posterMarkLabel = (TextView) root.findViewById(R.id.poster_marklabel);
            this.posterTime = (TextView) root.findViewById(R.id.poster_time);
            this.upLoadFail = (TextView) root.findViewById(R.id.up_load_fail);
        }
    }

    /**
     * Fixed view type for this row when no redirector answers.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2711, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
        }
        return 56;
    }

    /**
     * The action's reportKey becomes the view's element id, and ImpressionHelper parses the raw
     * reportParams string into a map set as its element params; a null action leaves the view
     * without either.
     */
    private void reportPlayImpress(ViewGroup viewGroup, ONAGShootItem posterData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2711, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) viewGroup, (Object) posterData);
            return;
        }
        Action action = posterData.action;
        if (action != null) {
            String reportKey = action.reportKey;
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(action.reportParams);
            ReportCenter.getReportProvider().setElementId(viewGroup, reportKey);
            ReportCenter.getReportProvider().setElementParams(viewGroup, reportParams);
        }
    }
}
