package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.deepsight.NewsWatchRecords;
import com.tencent.videolite.android.business.framework.model.DeepSightNewsModel;
import com.tencent.videolite.android.business.framework.model.deepsight.GroupNewsItem;

import java.util.List;

/**
 * The deep-reading variant of the timeline news item: news already read are greyed, the item a
 * page opened to is tinted once, and the first and last item of a date group lose the outer
 * dashed line and get the group spacing.
 */
public final class DeepSightNewsItem extends NewsItem implements GroupNewsItem {

    public String targetId = "";

    /**
     * The answer may come for a holder that has since been bound to another news, so it is
     * applied only while the holder still carries this item's id.
     */
    public final NewsWatchRecords.QueryCallback queryCallback = (newsId, dateStamp, hasRead) -> {
        MyViewHolder vh = currentVH;
        if (vh != null && NewsWatchRecords.INSTANCE.isViewHaveNewsId(vh.itemView, getNewsItemId())) {
            vh.itemView.post(() -> updateReadStyle(vh, hasRead));
        }
    };

    public DeepSightNewsItem(DeepSightNewsModel model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.bindView(holder, position, payloads);
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        MyViewHolder vh = (MyViewHolder) holder;
        String itemId = getNewsItemId();
        NewsWatchRecords.INSTANCE.bindNewsIdOnView(vh.itemView, itemId);
        updateReadStyle(vh, NewsWatchRecords.INSTANCE.queryRecordExist(itemId));
        NewsWatchRecords.INSTANCE.queryRecordExistAsync(itemId, mModel.mOriginData.dateStamp, queryCallback);
        if (!TextUtils.isEmpty(targetId) && TextUtils.equals(targetId, itemId)) {
            vh.setTargetStyle();
            targetId = "";
        }
    }

    @Override
    public void onItemClick(View v) {
        super.onItemClick(v);
        if (currentVH != null) {
            updateReadStyle(currentVH, true);
        }
        NewsWatchRecords.INSTANCE.saveRecord(getNewsItemId(), mModel.mOriginData.dateStamp);
    }

    public void updateReadStyle(MyViewHolder vh, boolean hasRead) {
        Context context = vh.itemView.getContext();
        vh.tvContent.setTextColor(ContextCompat.getColor(context, hasRead ? R.color.color_731D1B28 : R.color.c1));
    }

    @Override
    public String getNewsItemId() {
        return mModel.mOriginData.itemId;
    }

    @Override
    public void setIsFirstNewsInGroup(boolean isFirstNews) {
        mModel.isFirstNews = isFirstNews;
        if (currentVH != null) {
            updateBaseStyle(currentVH);
        }
    }

    @Override
    public void setIsLastNewsInGroup(boolean isLastNews) {
        mModel.isLastNews = isLastNews;
        if (currentVH != null) {
            updateBaseStyle(currentVH);
        }
    }

    @Override
    public void setTarget(String itemId) {
        targetId = itemId;
        if (currentVH != null && TextUtils.equals(itemId, getNewsItemId())) {
            currentVH.setTargetStyle();
            targetId = "";
        }
    }
}
