/*
 * Provides the load-more row for a TopTabLeftPicListLoadMoreModel. It inflates a fixed layout, and
 * on bind it attaches the click listener that SimpleItem's getOnItemClickListener returns to the
 * whole row. It reports no impression data and handles no actions. Each method defers to a
 * PatchRedirectCenter redirector under id 5389 (5388 for the holder) when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabLeftPicListLoadMoreModel;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class TopTabLeftPicListLoadMoreItem extends SimpleItem<TopTabLeftPicListLoadMoreModel> {
    /**
     * Holds the most recently bound holder; each bindView overwrites it.
     */
    public ViewHolder viewHolder;

    public TopTabLeftPicListLoadMoreItem(TopTabLeftPicListLoadMoreModel topTabLeftPicListLoadMoreModel) {
        super(topTabLeftPicListLoadMoreModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, topTabLeftPicListLoadMoreModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.cba_splendid_moments_load_more_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder2, int i, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder2, Integer.valueOf(i), list});
            return;
        }
        // The holder is stored before the null check, so a null holder also clears the field.
        this.viewHolder = (ViewHolder) viewHolder2;
        ViewHolder viewHolder = this.viewHolder;
        if (viewHolder != null && viewHolder.itemView != null) {
            // A click anywhere on the row goes to the inherited item click listener, which may be
            // null if none was set.
            this.viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, this)).intValue();
        }
        return ItemViewTypes.TOP_TAB_LEFT_PIC_LIST_LOAD_MORE;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, hashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5389, (short) 7);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 7, this);
        }
        // Returns null so the row carries no impression data.
        return null;
    }

    /**
     * Keeps no child view references; bindView works only with itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5388, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
            }
        }
    }
}
