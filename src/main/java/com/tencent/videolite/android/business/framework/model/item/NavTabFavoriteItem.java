/*
 * Draws one tab in a favorites tab bar. The label shows the tab name, colored cb1 when the model
 * is selected and c1_45per otherwise, and its width becomes an equal share of the screen's shorter
 * side when getDataCount returns 2, 3 or 4. Container clicks go to SimpleItem's item click
 * listener, and getImpression exposes the tab's impression data when there is any. Each method
 * checks PatchRedirectCenter first and forwards the call when a redirector is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NavTabFavoriteModel;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class NavTabFavoriteItem extends SimpleItem<NavTabFavoriteModel> {

    public NavTabFavoriteItem(NavTabFavoriteModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Without a redirector nothing is registered and actionMap is left as it was.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Color is set on both branches because holders are reused between selected and unselected
        // tabs.
        if (mModel.isSelected) {
            viewHolder.nav_bar.setTextColor(viewHolder.container.getContext().getResources().getColor(R.color.cb1));
        } else {
            viewHolder.nav_bar.setTextColor(viewHolder.container.getContext().getResources().getColor(R.color.c1_45per));
        }
        viewHolder.nav_bar.setText(mModel.mOriginData.tabName);
        // The cast requires nav_bar to sit directly inside a RelativeLayout in
        // item_nav_favorite_tab.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.nav_bar.getLayoutParams();
        // The shorter screen side is split evenly, e.g. 1080 px / 3 = 360 px per tab for three
        // tabs, so widths do not change when the device rotates.
        int count = getDataCount();
        // For any other count the width stays as the layout or an earlier bind set it.
        if (count == 2) {
            layoutParams.width = UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) / 2;
        } else if (count == 3) {
            layoutParams.width = UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) / 3;
        } else if (count == 4) {
            layoutParams.width = UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) / 4;
        }
        viewHolder.nav_bar.setLayoutParams(layoutParams);
        // Clicks are taken on the container, not on the label.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_nav_favorite_tab;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.NAV_TAB_FAVORITE;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Returns null when either the origin data or its impression is missing.
        if (mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2872, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView nav_bar;

        /**
         * The holder keeps the container for clicks and nav_bar for the label text, color and
         * width.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2871, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // On this path the fields stay null unless the redirector sets them.
                return;
            }
            container = (ViewGroup) itemView.findViewById(R.id.container);
            nav_bar = (TextView) itemView.findViewById(R.id.nav_bar);
        }
    }
}
