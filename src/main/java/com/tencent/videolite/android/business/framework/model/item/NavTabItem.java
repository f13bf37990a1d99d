/*
 * Renders one horizontal navigation tab in a RecyclerView feed. The framework takes the layout and
 * view type from this item, builds a ViewHolder through createHolder, then calls bindView to
 * space, colour and label the tab from the NavTabModel. Each method of the item first asks
 * PatchRedirectCenter for a redirector keyed by 2874 and its own index (the holder uses 2873) and
 * forwards the call when one is returned. bindView also tags the tab container for exposure
 * reporting through ReportCenter.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NavTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gesture.ScreenUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * bindView reads isSelected, mOriginData.tabName and mOriginData.tabDataKey from mModel, so all of
 * them must be set before binding.
 */
public class NavTabItem extends SimpleItem<NavTabModel> {
    public NavTabItem(NavTabModel model) {
        super(model);
        // super stores the model first; a redirector found here is only notified and does not
        // replace the superclass call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_nav_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.NAV_TAB;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        // No actions are registered locally, so this method has an effect only when a redirector
        // exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, actions);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elements) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, elements);
            return;
        }
        // Without a redirector, element binding is left entirely to SimpleItem.
        super.bindElement(view, elements);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder was built by this item's createHolder; a holder of another
        // class throws ClassCastException.
        NavTabItem.ViewHolder viewHolder = (NavTabItem.ViewHolder) holder;
        // The first tab gets 24 dp as the first margin argument and every other tab 16 dp, while
        // the third argument is 16 dp in both cases; dipToPx converts these to pixels for the
        // current screen.
        if (isFirst()) {
            UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(24.0F),
                    -100, ScreenUtils.dipToPx(16.0F), -100);
        } else {
            UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(16.0F),
                    -100, ScreenUtils.dipToPx(16.0F), -100);
        }
        // Selection is shown only by text colour (cb1 or c1_45per), and it is set on every bind so
        // a recycled holder never keeps the colour of the tab it showed before.
        if (mModel.isSelected) {
            viewHolder.navBar.setTextColor(viewHolder.container.getContext().getResources()
                    .getColor(R.color.cb1));
        } else {
            viewHolder.navBar.setTextColor(viewHolder.container.getContext().getResources()
                    .getColor(R.color.c1_45per));
        }
        viewHolder.navBar.setText(mModel.mOriginData.tabName);
        // The click listener is reattached on each bind so a reused container dispatches clicks
        // for the current item.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        // 曝光上报
        ViewGroup container = viewHolder.container;
        // Reporting data is attached on every bind, so a recycled container is retagged with the
        // current tab's tabDataKey under account_id.
        ReportCenter.getReportProvider().setElementId(container, "account_channel");
        // 上报自定义字段
        Map<String, String> catondonParams = new HashMap<>();
        catondonParams.put("account_id", mModel.mOriginData.tabDataKey);
        ReportCenter.getReportProvider().setElementParams(container, catondonParams);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView navBar;

        /**
         * Views are looked up once per holder; when a redirector handles construction, the early
         * return leaves container and navBar null unless the redirector assigns them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2873, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            navBar = itemView.findViewById(R.id.nav_bar);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2874, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Without a redirector, no impression object is supplied for this item.
        return null;
    }

}
