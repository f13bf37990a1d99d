/*
 * Shows a waterfall feed as one row of a feed list: the item inflates a layout holding a
 * WaterFallFeedView and each bind hands the whole model to that view. The last bound holder is
 * kept in a public field, so callers can later move the feed to a position through setCurItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.ActivityListItemModel;
import com.tencent.videolite.android.business.framework.model.view.WaterFallFeedView;

import java.util.List;

import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;

public class ActivityListItem extends SimpleItem<ActivityListItemModel> {
    public ActivityListItem(ActivityListItemModel model) {
        super(model);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_water_fall_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ActivityHolder(itemView);
    }

    @Override
    public int getViewType() {
        return 158;
    }

    @Override
    public Object getImpression() {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return super.getImpression();
    }

    /**
     * The model is set inside post, so it runs on a later pass of the view's message queue. The
     * runnable reads the shared activityHolder field when it runs, not the local h, so it uses
     * whichever holder was bound last.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ActivityHolder h = (ActivityHolder) holder;
        activityHolder = h;

        h.waterFallFeedView.post(new Runnable() {
            @Override
            public void run() {
                if (activityHolder.waterFallFeedView != null) {
                    /*设置数据*/
                    activityHolder.waterFallFeedView.setData(mModel);
                }
            }
        });
    }

    /**
     * Stays null until the first bind, and is overwritten on every bind after that.
     */
    public ActivityHolder activityHolder;

    /**
     * Does nothing before the first bind, or when the layout has no view with that id, since
     * activityHolder or its view is null then.
     */
    public void setCurItem(int pos) {
        if (activityHolder != null && activityHolder.waterFallFeedView != null) {
            activityHolder.waterFallFeedView.setCurItem(pos);
        }
    }

    public static class ActivityHolder extends RecyclerView.ViewHolder {
        public WaterFallFeedView waterFallFeedView;

        public ActivityHolder(@NonNull @NotNull View view) {
            super(view);
            waterFallFeedView = view.findViewById(R.id.water_fall_feed_view);
        }
    }
}
