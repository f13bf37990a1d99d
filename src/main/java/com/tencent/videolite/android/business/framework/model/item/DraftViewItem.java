/*
 * Binds one draft video card in a RecyclerView from the ONAGShootItem held by a DraftItemModel,
 * showing cover, description text, duration, a date line with an optional topic, and an edit-mode
 * checkbox. A full bind fills every view and then tags the card container for impression reporting
 * through reportEditImpress. A partial bind whose first payload is REFRESH_EDIT_CARD only redraws
 * the checkbox selection. Each method first asks PatchRedirectCenter for a redirector under its
 * own id and, if one is returned, lets it handle the call instead of the local body.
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
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.DraftItemModel;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;

import java.util.HashMap;
import java.util.List;

import app.config.flags.KvConfig;
import app.ai.digest.markdown.TimeUtil;
import app.config.flags.AppContextHolder;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class DraftViewItem extends SimpleItem<DraftItemModel> {

    /**
     * Payload value that makes bindView redraw only the checkbox selection, leaving the rest of
     * the card as already bound.
     */
    public static final int REFRESH_EDIT_CARD = 1;

    public DraftViewItem(DraftItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2676, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Attaches the element id "re-edit" and a parameter map to the container rather than sending a
     * report itself. The map holds user id, draft id and check status, plus topic id and name only
     * when a topic is set; a null item adds nothing.
     */
    private void reportEditImpress(ViewGroup container, ONAGShootItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2676, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, container, item);
            return;
        }
        if (item == null) {
            return;
        }
        HashMap reportKey = new HashMap<>();
        reportKey.put("user_id", KvConfig.gpUserId.getValue());
        reportKey.put("myvideos_id", item.id);
        reportKey.put("myvideos_state", item.checkStatus);
        if (item.topic != null) {
            // Concatenating with an empty string turns the topic fields into strings; a null
            // topicName becomes the text "null".
            reportKey.put("act_id", item.topic.topicId + "");
            reportKey.put("act_name", item.topic.topicName + "");
        }
        ReportCenter.getReportProvider().setElementId(container, "re-edit");
        ReportCenter.getReportProvider().setElementParams(container, reportKey);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2676, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[] {this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Nothing is bound when the model or its origin data is missing.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        ViewHolder viewHolder = (DraftViewItem.ViewHolder) holder;
        // Only the first payload is read, and it must be an Integer; any other action value falls
        // through to the full bind below.
        if (!Utils.isEmpty(payloads)) {
            int action = ((Integer) payloads.get(0)).intValue();
            if (action == REFRESH_EDIT_CARD) {
                viewHolder.mCheckBox.select(mModel.isSelected());
                return;
            }
        }

        ONAGShootItem item = mModel.mOriginData;
        String imageUrl = item.coverImageURL;
        // The cover is loaded cropped to fill with 6dp rounded corners; an empty URL skips the
        // load.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageRequestBuilder2.create().loadStringWithScale(viewHolder.imageView, imageUrl, ImageView.ScaleType.CENTER_CROP).setRoundedCorners(AppUtils.dip2px(6.0f)).execute();
        }
        // An empty content string shows a fixed placeholder title instead.
        viewHolder.item_detail.setText(TextUtils.isEmpty(mModel.mOriginData.content) ? "暂无标题" : mModel.mOriginData.content);
        // 时长
        viewHolder.poster_time.setText(mModel.mOriginData.playDuration);

        String time = "";
        String timeStamp = mModel.mOriginData.timeStamp;
        // timeStamp is a long in string form passed to TimeUtil.formatDateTime; if parsing or
        // formatting throws, the trace is printed and time stays empty.
        if (!TextUtils.isEmpty(timeStamp)) {
            try {
                time = TimeUtil.formatDateTime(Long.parseLong(timeStamp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String title = null;
        // The title line is the formatted time, with " · #" and the topic name appended only when
        // a topic with a non-empty name exists; an unparseable timestamp with topic "Run" gives "
        // · #Run".
        if (mModel.mOriginData.topic != null) {
            String topicName = mModel.mOriginData.topic.topicName;
            if (!TextUtils.isEmpty(topicName)) {
                title = time + " · #" + topicName;
                viewHolder.itemTitle.setText(title);
            } else {
                title = time;
                viewHolder.itemTitle.setText(title);
            }
        } else {
            title = time;
            viewHolder.itemTitle.setText(title);
        }

        viewHolder.poster_marklabel.setVisibility(View.GONE);
        // The checkbox is shown only in edit mode, but its selected state is set in both modes.
        if (mModel.isEditMode()) {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCheckBox.setVisibility(View.GONE);
        }

        viewHolder.mCheckBox.select(mModel.isSelected());
        // Only the first item in the list gets a 16dp top margin on its container.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.container, 0, UIHelper.dpToPx(AppContextHolder.getContext(), 16f), 0, 0);
        }

        viewHolder.container.setOnClickListener(getOnItemClickListener());

        ONAGShootItem modelData = mModel.mOriginData;

        reportEditImpress(viewHolder.container, modelData);

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2676, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2676, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_draft;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2676, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.TYPE_DRAFT;
    }

    /**
     * Holds the card's views, looked up once from item_tv_draft; bindView expects every id to be
     * present.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView imageView;
        public TextView item_detail;
        public TextView poster_marklabel;
        public TextView poster_time;
        public TextView itemTitle;
        public CheckView mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2675, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            imageView = itemView.findViewById(R.id.image);
            itemTitle = itemView.findViewById(R.id.item_title);
            item_detail = itemView.findViewById(R.id.item_detail);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            poster_marklabel = itemView.findViewById(R.id.poster_marklabel);
            poster_time = itemView.findViewById(R.id.poster_time);
        }
    }
}
