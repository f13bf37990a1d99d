/*
 * Renders one selectable activity row in a RecyclerView list. The model supplies an ActInfo and a
 * selection flag, createHolder looks up the row's views once, and bindView fills them on every
 * bind. Each method first asks PatchRedirectCenter for a redirector under a fixed group number and
 * a per-method index; when one is returned, the call is handed to it and the built-in body is
 * skipped. Rows without an actID show a bundled drawable instead of a cover URL, and every bind
 * reports an impression tagged with whether the row is a real activity.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.item;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ActInfo;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.album.permission.EventReporter;

public class ActivityChooseItem extends SimpleItem<ActivityChooseItemModel> {

    public ActivityChooseItem(ActivityChooseItemModel model) {
        super(model);
        // This redirect has no early return, so the redirector runs after super(model) has already
        // been called.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(574, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(574, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ActivityChooseItem.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(574, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_snapshot_choose_activity;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(574, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.SNAPSHOT_ACTIVITY_CHOOSE;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(574, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        final ActivityChooseItem.ViewHolder viewHolder = (ActivityChooseItem.ViewHolder) holder;
        // The outline is applied before the null check, so even a row with no data keeps its
        // rounded shape. dip2px turns 6 dp into pixels for the screen density.
        UIHelper.setRoundRectOutline(viewHolder.ivActivity, AppUIUtils.dip2px(6.0F));
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        // An empty or null actID marks an entry that is not a real activity. It gets a local
        // drawable addressed as a res: URI whose path is the resource id, instead of a cover URL.
        if (TextUtils.isEmpty(mModel.mOriginData.actID)){
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.icon_snapshot_activity_normal))
                    .build();

            ImageRequestBuilder2.create()
                    .loadUri(viewHolder.ivActivity, uri)
                    .setRoundedCorners(AppUIUtils.dip2px(6.0F))
                    .execute();
        }else {
            // Real activities load their cover string. The same drawable serves as the placeholder
            // while loading and as the error image, both stretched with FIT_XY.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.ivActivity, mModel.mOriginData.cover)
                    .setRoundedCorners(AppUIUtils.dip2px(6.0F))
                    .execute();
        }
        viewHolder.tvTitle.setText(mModel.mOriginData.name);
        // The description view is hidden with GONE when empty, so it takes no space below the
        // title.
        if (TextUtils.isEmpty(mModel.mOriginData.desc)) {
            UIHelper.setViewVisibility(viewHolder.tvDes, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.tvDes, View.VISIBLE);
            viewHolder.tvDes.setText(mModel.mOriginData.desc);
        }
        // Holders are recycled, so both branches must set the check mark's visibility; otherwise a
        // reused row could keep a previous row's state.
        if (mModel.isSelect()) {
            UIHelper.setViewVisibility(viewHolder.ivChoose, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(viewHolder.ivChoose, View.GONE);
        }

        // The listener is set again on every bind because the recycled holder may last have served
        // another item.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        HashMap<String, Object> params = new HashMap<>();
        // is_activity is "0" for an empty actID and "1" otherwise. The event fires on every bind,
        // so scrolling a row back into view reports it again.
        params.put("is_activity", TextUtils.isEmpty(mModel.mOriginData.actID) ? "0" : "1");
        EventReporter.reportEvent("activity_selection_item", "imp", params, "page_edit_original");
    }

    /**
     * Caches the row's five child views so bindView avoids repeated findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public LiteImageView ivActivity;
        public TextView tvTitle;
        public TextView tvDes;
        public ImageView ivChoose;

        public ViewHolder(@NonNull View v) {
            super(v);
            // When redirected, the lookups below are skipped and the fields stay null unless the
            // redirector sets them.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(573, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, v);
                return;
            }
            container = v.findViewById(R.id.container);
            ivActivity = v.findViewById(R.id.iv_activity);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDes = v.findViewById(R.id.tv_des);
            ivChoose = v.findViewById(R.id.iv_choose);
        }
    }
}
