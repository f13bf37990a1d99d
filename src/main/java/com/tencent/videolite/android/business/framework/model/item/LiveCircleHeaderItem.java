/*
 * Shows a live circle header row in a RecyclerView. createHolder finds the image, two text views
 * and container in item_live_circle_header, and bindView fills them from the model's
 * ONALiveCircleHeaderItem, routes container clicks to the item's action and tags the row for
 * reporting. Each method, and the click listener, first asks PatchRedirectCenter for a redirector
 * under a fixed id and index. If one is returned, the call goes to it and the normal body is
 * skipped.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LiveCircleHeaderModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveCircleHeaderItem;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class LiveCircleHeaderItem extends SimpleItem<LiveCircleHeaderModel> {

    /**
     * Holds the four child views, found once when the holder is created, so bindView reads these
     * public fields instead of searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView circleImageView;
        public TextView circleName;
        public TextView circleNum;
        public ViewGroup container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2782, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // Returning here skips the lookups, leaving all four fields null for any later
                // bindView.
                return;
            }
            this.container = (ViewGroup) itemView.findViewById(R.id.container);
            this.circleImageView = (SimpleDraweeView) itemView.findViewById(R.id.circle_image);
            this.circleName = (TextView) itemView.findViewById(R.id.circle_name);
            this.circleNum = (TextView) itemView.findViewById(R.id.circle_num);
        }
    }

    public LiveCircleHeaderItem(LiveCircleHeaderModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2783, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // This layout must contain container, circle_image, circle_name and circle_num, which the
        // ViewHolder looks up by id.
        return R.layout.item_live_circle_header;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2783, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2783, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), list});
            return;
        }
        // The cast holds only for holders built by createHolder; a holder of any other type throws
        // ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Loads the model's url into the avatar, showing the same avatar drawable with FIT_XY both
        // while loading and on error, and passes a 6 dp radius, the #F5F6F9 colour and 0.5 dp to
        // setCornerRadius.
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder_page_avatar, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder_page_avatar, ImageView.ScaleType.FIT_XY).loadString(viewHolder.circleImageView, ((ONALiveCircleHeaderItem) ((LiveCircleHeaderModel) this.mModel).mOriginData).url).setCornerRadius(AppUtils.dip2px(6.0f), Color.parseColor("#F5F6F9"), AppUtils.dip2px(0.5f)).execute();
        // Also clips the view's outline to the same 6 dp radius, so the view's outline matches the
        // rounded image.
        UIHelper.setRoundRectOutline(viewHolder.circleImageView, AppUtils.dip2px(6.0f));
        ONAViewHelper.bindTextInfo(viewHolder.circleName, ((ONALiveCircleHeaderItem) ((LiveCircleHeaderModel) this.mModel).mOriginData).name);
        ONAViewHelper.bindTextInfo(viewHolder.circleNum, ((ONALiveCircleHeaderItem) ((LiveCircleHeaderModel) this.mModel).mOriginData).right);
        // A new listener is set on every bind and replaces the earlier one. It reads mModel
        // through the outer instance when clicked, not when bound.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2781, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LiveCircleHeaderItem.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2781, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                ActionUtils.dispatchAction(v.getContext(), ((ONALiveCircleHeaderItem) ((LiveCircleHeaderModel) LiveCircleHeaderItem.this.mModel).mOriginData).action);
                // The click is passed to EventCollector only after the action has been dispatched.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The reporting tags go on itemView, while clicks are caught on container, so circle_enter
        // and its params describe the whole row.
        ReportCenter.getReportProvider().setElementId(viewHolder.itemView, "circle_enter");
        HashMap hashMap = new HashMap();
        // The pid, owner_id and circle_id values come from the model's own fields, not from the
        // origin data, and the raw HashMap does no type checks on them.
        hashMap.put("pid", ((LiveCircleHeaderModel) this.mModel).pid);
        hashMap.put("owner_id", ((LiveCircleHeaderModel) this.mModel).ownerId);
        hashMap.put("circle_id", ((LiveCircleHeaderModel) this.mModel).circleId);
        ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, hashMap);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2783, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // View type 104 is returned for every model, so the adapter can keep this layout's holders
        // apart from those of other item types.
        return 104;
    }
}
