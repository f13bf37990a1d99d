/*
 * Renders one match filter entry with an icon over a name inside a RecyclerView, paired with
 * MatchFilterTopPicItemModel. During bindView it reads the title, the two icon URLs and the
 * selection flag from that model's origin data. Both icons are loaded on every bind. The selection
 * flag then decides which icon is visible and whether the container gets the selected background.
 * As in every method here, a redirector from PatchRedirectCenter, when present, takes the call
 * instead of the body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchFilterTopPicItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class MatchFilterTopPicItem extends SimpleItem<MatchFilterTopPicItemModel> {

    public static final String TAG = "MatchFilterTopPicItem";

    /**
     * Caches the container, the normal and selected covers, and the name view found in the
     * inflated layout.
     */
    public static class FilterHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public LiteImageView coverNormal;
        public LiteImageView coverSelected;
        public TextView     coverName;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            // A redirector skips the findViewById calls, and the fields stay null unless the
            // redirected code fills them.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2836, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = (LinearLayout) itemView.findViewById(R.id.container);
            coverNormal = (LiteImageView) itemView.findViewById(R.id.cover_normal);
            coverSelected = (LiteImageView) itemView.findViewById(R.id.cover_selected);
            coverName = (TextView) itemView.findViewById(R.id.cover_name);
        }
    }

    public MatchFilterTopPicItem(MatchFilterTopPicItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> objectMap) {
        // Without a redirector there is no body, so objectMap is left unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, objectMap);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // 124 keeps this row's holders apart from the left-picture item's 125 in RecyclerView's
        // recycle pools.
        return 124;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The layout must contain the container, cover_normal, cover_selected and cover_name ids
        // that FilterHolder looks up.
        return R.layout.item_match_filter_top_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new FilterHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, position, payloads});
            return;
        }
        // Throws ClassCastException if handed a holder that createHolder did not build.
        FilterHolder filterHolder = (FilterHolder) holder;
        filterHolder.coverName.setText(mModel.mOriginData.title);

        // Transparent placeholder and error images leave the space empty when an icon is missing
        // or fails, and disk caching is turned off for this request and the next.
        ImageRequestBuilder2.create()
                            .setError(R.drawable.transparent, ImageView.ScaleType.FIT_CENTER)
                            .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_CENTER)
                            .loadStringWithScale(filterHolder.coverNormal, mModel.mOriginData.unselectedIconUrl, ImageView.ScaleType.FIT_CENTER)
                            .setDisableDiskCache(true)
                            .execute();

        // The selected icon is loaded whatever the current selection, so both covers hold an image
        // and the branch below only has to swap visibility.
        ImageRequestBuilder2.create()
                            .setError(R.drawable.transparent, ImageView.ScaleType.FIT_CENTER)
                            .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_CENTER)
                            .loadStringWithScale(filterHolder.coverSelected, mModel.mOriginData.selectedIconUrl, ImageView.ScaleType.FIT_CENTER)
                            .setDisableDiskCache(true)
                            .execute();

        // INVISIBLE, not GONE, keeps the hidden cover's space in the layout. The background helper
        // keeps the container's padding when the drawable changes. Example: with isSelected true,
        // coverSelected shows over a shape_match_filter_selected background.
        if (mModel.isSelected) {
            UIHelper.setViewVisibility(filterHolder.coverSelected, View.VISIBLE);
            UIHelper.setViewVisibility(filterHolder.coverNormal, View.INVISIBLE);
            UIHelper.setBackgroundResPreservePadding(filterHolder.container, R.drawable.shape_match_filter_selected);
        } else {
            // This branch resets every view too, since a recycled holder may still show another
            // row's selected state.
            UIHelper.setViewVisibility(filterHolder.coverSelected, View.INVISIBLE);
            UIHelper.setViewVisibility(filterHolder.coverNormal, View.VISIBLE);
            UIHelper.setBackgroundResPreservePadding(filterHolder.container, R.drawable.transparent);
        }

        // Here the whole itemView takes the click listener, while the left-picture item sets it
        // only on its container.
        filterHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Returns the origin data's impression object as is.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> viewStrMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, viewStrMap);
            return;
        }
        // The sport_icon entry is written after super, so HashMap.put replaces whatever super
        // stored for this view.
        super.bindElement(view, viewStrMap);
        viewStrMap.put(view, "sport_icon");
    }
}
