/*
 * Shows the circle home page header by handing a CircleHomeInfoItem to a CircleHomePageTopView,
 * which does the drawing. createHolder finds that view once, and bindView passes it the model
 * data. bindElement tags the view as "circle_info" in the map given by the caller, and
 * getImpression supplies the info item's impression data. Each method first offers the call to a
 * PatchRedirectCenter redirector under class number 2628, or 2627 for the holder, and skips its
 * own body when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CircleHomePageTopView;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeInfoItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class CircleHomePageTopItem extends SimpleItem<CircleHomePageTopItemModel> {
    public CircleHomePageTopItem(CircleHomePageTopItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new CircleHomePageTopItem.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no model or data the top view is not updated, so it keeps whatever it last showed.
        if (mModel != null && ((CircleHomeInfoItem) mModel.mOriginData) != null) {
            viewHolder.mCircleHomePageTopView.setData(((CircleHomePageTopItemModel) mModel).mOriginData);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, map);
            return;
        }
        // The base mapping is kept; this view's entry is then written as "circle_info", replacing
        // any value super put for the same view.
        super.bindElement(view, map);
        map.put(view, "circle_info");
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Falls back to the base class impression when the info item or its impression is null.
        if (((CircleHomePageTopItemModel) mModel).mOriginData != null
                && ((CircleHomeInfoItem) ((CircleHomePageTopItemModel) mModel).mOriginData).impression != null) {
            return ((CircleHomeInfoItem) ((CircleHomePageTopItemModel) mModel).mOriginData).impression;
        }
        return super.getImpression();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_circle_home_page_top;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2628, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.CIRCLE_HOME_PAGE_TOP;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleHomePageTopView mCircleHomePageTopView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2627, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Stays null if the redirector handles construction.
            mCircleHomePageTopView = itemView.findViewById(R.id.circle_top_view);
        }
    }
}
