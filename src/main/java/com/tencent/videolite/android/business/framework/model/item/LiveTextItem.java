/*
 * Renders an ONALiveTextItem as a row with a round-bordered icon, a title, a time line and a
 * status text, and turns a tap on the row into navigation to the item's action. getLayoutId and
 * createHolder supply the row layout and its ViewHolder. bindView then fills that holder's views
 * from mModel and installs the click handler. getImpression exposes the model's impression object.
 * Which route a tap takes depends on the activity on top at tap time, as described at the click
 * handler.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveTextItem;

import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class LiveTextItem extends SimpleItem<ONALiveTextItem> {

    public LiveTextItem(ONALiveTextItem mOriginData) {
        super(mOriginData);
    }

    @Override
    public int getViewType() {
        // The view type is a literal here, where the sibling items take theirs from ItemViewTypes.
        return 44;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person_live;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // With a null model nothing is bound and no listener is set, so a recycled holder keeps
        // the texts, image and click handler of its previous binding.
        if (mModel != null) {
            // The icon is fitted centred inside the view and drawn with a circular border.
            ImageRequestBuilder2.create().
                    loadStringWithScale(viewHolder.tvItemBottomImg, mModel.icon, ImageView.ScaleType.FIT_CENTER)
                    .setCircleBorder().
                    execute();
            ONAViewHelper.bindTextInfo(viewHolder.personLiveTitle, mModel.title);
            ONAViewHelper.bindTextInfo(viewHolder.personLiveTime, mModel.timeLine);
            ONAViewHelper.bindTextInfo(viewHolder.personLiveStatus, mModel.statusText);
            // The listener reads mModel when tapped, not when bound.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = CommonLifeCycle.getTopActivity();
                    // getCanonicalName returns null for anonymous and local classes, so it is
                    // checked before contains to avoid a NullPointerException. Only when an
                    // activity whose name contains HomeActivity is on top and the action has a URL
                    // does the tap go through OpenActivity.
                    if (activity != null &&
                            activity.getClass().getCanonicalName() != null
                            && activity.getClass().getCanonicalName().contains("HomeActivity") &&
                            mModel.action != null
                            && !TextUtils.isEmpty(mModel.action.url)) {
                        // NEW_TASK lets the start work from any context, and together with
                        // CLEAR_TASK it clears the existing task before OpenActivity starts. The
                        // action URL gets a calling_activity parameter with the top activity's
                        // simple name, for example calling_activity=HomeActivity, and goes under
                        // the action_key extra.
                        Intent intent = new Intent(v.getContext(), OpenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("action_key", ActionUtils.createUrlBuilder(mModel.action.url).appendParam("calling_activity", activity.getClass().getSimpleName()).build());
                        v.getContext().startActivity(intent);
                    } else {
                        // With any other top activity the action is dispatched directly. A missing
                        // action or an empty URL makes the tap do nothing except the report below.
                        if (mModel.action != null && !TextUtils.isEmpty(mModel.action.url)) {
                            ActionUtils.dispatchAction(viewHolder.container.getContext(), mModel.action);
                        }
                    }
                    // Reported on every tap, whichever branch ran.
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

    }

    @Override
    public Object getImpression() {
        if (mModel != null && mModel.impression != null) {
            return mModel.impression;
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView tvItemBottomImg;
        public TextView personLiveTitle;
        public TextView personLiveTime;
        public TextView personLiveStatus;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            tvItemBottomImg = (LiteImageView) view.findViewById(R.id.tv_item_bottom_img);
            personLiveTitle = view.findViewById(R.id.person_live_title);
            personLiveTime = view.findViewById(R.id.person_live_time);
            personLiveStatus = view.findViewById(R.id.person_live_status);
        }
    }
}
