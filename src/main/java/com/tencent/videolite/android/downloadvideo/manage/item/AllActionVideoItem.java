/*
 * A recycler list item that shows one AllActionView row whose icon and label switch with the
 * model's all-pausing flag. createHolder wraps the inflated layout in AllActionVideoHolder, which
 * looks up the AllActionView once. bindView casts the holder back, shows or collapses the row from
 * the model's visibility, refreshes the icon and label, and attaches the click listener supplied
 * by SimpleItem. Each method first offers its call to a redirector from PatchRedirectCenter and
 * uses the local body only when none is returned.
 */
package com.tencent.videolite.android.downloadvideo.manage.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.downloadvideo.manage.allaction.AllActionView;
import com.tencent.videolite.android.downloadvideo.manage.model.AllActionVideoModel;

import java.util.HashMap;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class AllActionVideoItem extends SimpleItem<AllActionVideoModel> {

    public AllActionVideoItem(AllActionVideoModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_all_action;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new AllActionVideoHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built this holder; a holder of another class
        // reaching this item would throw ClassCastException.
        AllActionVideoHolder allHolder = (AllActionVideoHolder) holder;
        // A hidden item keeps its adapter position but is set to GONE with a 0 by 0 size so it
        // takes no space; a visible one is sized to the full screen width and 48dp of height.
        if (mModel.isVisible()) {
            UIHelper.setViewVisibility(allHolder.itemView, View.VISIBLE);
            UIHelper.setLayoutSize(allHolder.itemView,
                    UIHelper.getContextScreenWidth(allHolder.itemView.getContext()),
                    UIHelper.dpToPx(allHolder.itemView.getContext(), 48.0F));
        } else {
            UIHelper.setViewVisibility(allHolder.itemView, View.GONE);
            UIHelper.setLayoutSize(allHolder.itemView, 0, 0);
        }
        // Called on every bind because holders are recycled, so the icon and label must be reset
        // from this model each time.
        updatePauseState(mModel.isIsAllPausing(), allHolder.allActionView);
        // The click listener goes on the whole item view; the AllActionView's own
        // bindClickListener is not used on this path.
        allHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.ALL_ACTION_VIDEO;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 6);
        if (redirector != null) {
            // Without a redirector this method does nothing, as no body follows the check.
            redirector.redirect((short) 6, this, actions);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Returns null whenever no redirector answers.
        return null;
    }

    /**
     * Picks the icon and label from the flag: true gives ic_cache_start_s with the all_start
     * string, false gives ic_cache_pause_s with the all_pause string, and both go through
     * AllActionView.loadPage.
     */
    private void updatePauseState(boolean isAllPausing, AllActionView allActionView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8664, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Boolean.valueOf(isAllPausing), allActionView});
            return;
        }
        if (isAllPausing) {
            int pauseIconRes = R.drawable.ic_cache_start_s;
            // The string is read from the application context held by AppContextHolder, not from
            // the view's own context.
            String allPauseText = AppContextHolder.getAppContext().getResources().getString(R.string.all_start);
            allActionView.loadPage(pauseIconRes, allPauseText);
        } else {
            int pauseIconRes = R.drawable.ic_cache_pause_s;
            String allPauseText = AppContextHolder.getAppContext().getResources().getString(R.string.all_pause);
            allActionView.loadPage(pauseIconRes, allPauseText);
        }

    }


    /**
     * Holds the AllActionView found by the all_action_view id so bindView can reach it without
     * searching on each bind.
     */
    public static class AllActionVideoHolder extends RecyclerView.ViewHolder {

        public AllActionView allActionView;

        public AllActionVideoHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8663, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // Returning here leaves allActionView null unless the redirector sets it.
                return;
            }
            allActionView = itemView.findViewById(R.id.all_action_view);
        }
    }
}
