/*
 * Binds one activity poster tile. It loads the poster image with rounded corners, opens the
 * poster's action on click, shows or hides the decoration labels and adjusts the container's
 * margins at the ends of the list. All model-driven work is skipped when the model or its origin
 * data is null, but the margin step runs either way. When a poster is present, its own impression
 * object is what gets reported for the tile.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.ActivityPosterModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.List;

import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import org.jetbrains.annotations.NotNull;

public class ActivityPosterItem extends SimpleItem<ActivityPosterModel> {
    public ActivityPosterItem(ActivityPosterModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ActivityPosterHolder(itemView);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.ACTIVITY_POSTER;
    }

    /**
     * Falls back to the base impression when the model, its origin data or the poster is null. A
     * poster that is present but has a null impression still returns that null.
     */
    @Override
    public Object getImpression() {
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster != null) {
            return mModel.mOriginData.poster.impression;
        }
        return super.getImpression();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ActivityPosterHolder activityPosterHolder = (ActivityPosterHolder) holder;
        if (mModel != null && mModel.mOriginData != null) {
            if (mModel.mOriginData.poster != null) {
                // The same drawable serves as both placeholder and error image, each stretched
                // with FIT_XY. Corners are rounded by 6dp converted to pixels.
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(activityPosterHolder.poster, mModel.mOriginData.poster.imageUrl)
                        .setRoundedCorners(AppUIUtils.dip2px(6))
                        .execute();
                // The listener is only set when a poster exists. It dispatches the poster's action
                // with the item view's context, then reports the click to the event collector.
                activityPosterHolder.itemView.setOnClickListener(view -> {
                    ActionUtils.dispatchAction(activityPosterHolder.itemView.getContext(),
                            mModel.mOriginData.poster.action);
                    EventCollector.getInstance().onViewClicked(view);
                });
            }
            // An empty decoration list hides the label view. Otherwise the list is converted to
            // mark labels and applied, with 20dp converted to pixels as the second argument.
            if (Utils.isEmpty(mModel.mOriginData.decorList)) {
                UIHelper.setViewVisibility(activityPosterHolder.markLabelView, View.GONE);
            } else {
                UIHelper.setViewVisibility(activityPosterHolder.markLabelView, View.VISIBLE);
                ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(mModel.mOriginData.decorList);
                activityPosterHolder.markLabelView.setLabelAttr(labels, AppUIUtils.dip2px(20));
            }
        }
        // On the first item only the first setMargins argument is given a real value, 16dp. On the
        // last item only the third is, 8dp. The remaining arguments are passed as -100. An item
        // that is both first and last takes only the first branch, and middle items get no call at
        // all.
        if (isFirst()) {
            UIHelper.setMargins(activityPosterHolder.container, AppUIUtils.dip2px(16), -100, -100, -100);
        } else if (isLast()) {
            UIHelper.setMargins(activityPosterHolder.container, -100, -100, AppUIUtils.dip2px(8), -100);
        }
    }

    public static class ActivityPosterHolder extends RecyclerView.ViewHolder {
        public LiteImageView poster;
        public MarkLabelView markLabelView;
        public ViewGroup container;

        /**
         * Looks up the poster image, label view and container once for each inflated view.
         */
        public ActivityPosterHolder(@NonNull @NotNull View view) {
            super(view);
            poster = view.findViewById(R.id.poster);
            markLabelView = view.findViewById(R.id.markLabelView);
            container = view.findViewById(R.id.container);
        }
    }
}
