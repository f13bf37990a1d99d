/*
 * A recycler list item that shows one fixed row from item_cache_more_video and carries no data of
 * its own apart from the model's visibility flag. createHolder wraps the inflated view in a
 * CacheVideoHolder that stores no child views, and bindView only shows or collapses the row and
 * routes taps to the item click listener from SimpleItem. Each method first offers its call to a
 * redirector from PatchRedirectCenter and falls back to its own body only when none is returned.
 */
package com.tencent.videolite.android.downloadvideo.manage.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.downloadvideo.manage.model.CacheMoreVideoModel;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class CacheMoreVideoItem extends SimpleItem<CacheMoreVideoModel> {

    public CacheMoreVideoItem(CacheMoreVideoModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_cache_more_video;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new CacheVideoHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built a CacheVideoHolder for this item.
        CacheVideoHolder videoHolder = (CacheVideoHolder) holder;
        // A visible row is sized to the full screen width and 84dp of height; a hidden row is set
        // to GONE and 0 by 0, so it keeps its adapter position but takes no space.
        if (mModel.isVisible()) {
            UIHelper.setViewVisibility(videoHolder.itemView, View.VISIBLE);
            UIHelper.setLayoutSize(videoHolder.itemView,
                    UIHelper.getContextScreenWidth(videoHolder.itemView.getContext()),
                    UIHelper.dpToPx(videoHolder.itemView.getContext(), 84.0F));
        } else {
            UIHelper.setViewVisibility(videoHolder.itemView, View.GONE);
            UIHelper.setLayoutSize(videoHolder.itemView, 0, 0);
        }
        // Set on every bind, so a recycled holder drops whatever listener its previous item
        // attached.
        videoHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.CACHE_MORE_VIDEO;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 6);
        if (redirector != null) {
            // Without a redirector this method has no effect, since nothing follows the check.
            redirector.redirect((short) 6, this, actions);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8666, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns null whenever no redirector answers.
        return null;
    }

    /**
     * Keeps no child view references; bindView works only through itemView.
     */
    public static class CacheVideoHolder extends RecyclerView.ViewHolder {

        public CacheVideoHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8665, (short) 1);
            if (redirector != null) {
                // No return is needed here because the constructor has no further body.
                redirector.redirect((short) 1, this, itemView);
            }
        }
    }
}
