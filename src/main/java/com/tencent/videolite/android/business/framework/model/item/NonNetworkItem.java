/*
 * Shows an exception placeholder row backed by an ExceptionItemBean. Binding attaches the base
 * class's item click listener to the container. When the bean carries a positive height, binding
 * also gives the container new full-width grid layout params of that pixel height. getImpression
 * returns null, so the row supplies no impression data. Each method first checks for a redirector
 * under class id 2894 (2893 for the holder).
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.ExceptionItemBean;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class NonNetworkItem extends SimpleItem<ExceptionItemBean> {

    public NonNetworkItem(ExceptionItemBean expModel) {
        super(expModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, expModel);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, data);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_non_network;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payload);
            return;
        }
        // Expects the ViewHolder built by createHolder; any other holder type throws
        // ClassCastException.
        ViewHolder h = (ViewHolder) holder;
        // The listener goes on the container view, not on itemView itself.
        h.container.setOnClickListener(getOnItemClickListener());
        // A height of zero or less keeps the layout's own params. Example: a height of 300 gives
        // MATCH_PARENT width and 300 px height in fresh GridLayoutManager params, which replace
        // the container's earlier params along with any margins they held.
        if (mModel.height > 0) {
            GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mModel.height);
            h.container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.NON_NETWORK;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2894, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Null means this row supplies no impression object.
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView text_tip, text_tip2;

        /**
         * Looks up the container and the two tip text views once per inflated view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2893, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            text_tip = itemView.findViewById(R.id.text_tip);
            text_tip2 = itemView.findViewById(R.id.text_tip2);
        }
    }
}
