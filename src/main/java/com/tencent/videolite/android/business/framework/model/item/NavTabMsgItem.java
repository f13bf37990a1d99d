/*
 * Renders one tab of a message-style tab bar that can carry an unread-count badge. After the
 * layout and holder are created, bindView colours and labels the tab and sizes it from the total
 * item count. It then reconciles the model's redDotInfo with the shared RedDotManager singleton: a
 * clicked tab clears the matching global counter and hides the badge, while an unclicked tab with
 * a positive count shows it and tags it for reporting via reportData. Each item method first asks
 * PatchRedirectCenter for a redirector under 2876 (the holder uses 2875) and forwards the call
 * when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NavTabMsgModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.RedDotManager;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * bindView reads isSelected, mOriginData.tabName and redDotInfo (isClicked and num) from mModel,
 * and it writes num back on the clicked path.
 */
public class NavTabMsgItem extends SimpleItem<NavTabMsgModel> {
    public NavTabMsgItem(NavTabMsgModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_nav_msg_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.NAV_TAB;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, actions);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder came from this item's createHolder; any other holder class
        // throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Colour is reset on every bind, color_d7000f when selected and c1_45 otherwise, so
        // recycled holders do not keep stale colours.
        if (mModel.isSelected) {
            viewHolder.navBar.setTextColor(viewHolder.container.getContext().getResources()
                    .getColor(R.color.color_d7000f));
        } else {
            viewHolder.navBar.setTextColor(viewHolder.container.getContext().getResources()
                    .getColor(R.color.c1_45));
        }
        viewHolder.navBar.setText(mModel.mOriginData.tabName);
        // The params object is read from navContainer and must be ConstraintLayout.LayoutParams or
        // the cast throws; the same object is later set on container.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.navContainer
                .getLayoutParams();
        // For two or three items the width is the screen's smaller side divided by that count, for
        // example 1080 px giving 540 or 360. Any other count leaves the width exactly as it was
        // read.
        int tabCount = getDataCount();
        if (tabCount == 2) {
            params.width = UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) / 2;
        } else if (tabCount == 3) {
            params.width = UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) / 3;
        }
        viewHolder.container.setLayoutParams(params);
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        // A clicked badge clears its global counter. The tab whose name equals the literal resets
        // the sub count, and every other tab resets the tab count. num is then zeroed, so the
        // model stops holding the old count, and the container is hidden.
        if (mModel.redDotInfo.isClicked) {
            if (mModel.mOriginData.tabName.equals("互动通知")) {
                RedDotManager.getInstance().resetSubCount();
            } else {
                RedDotManager.getInstance().resetTabCount();
            }
            mModel.redDotInfo.num = 0;
            UIHelper.setViewVisibility(viewHolder.navContainer, View.GONE);
        } else {
            // Only a positive count shows the badge, and zero or a negative value hides it.
            // showCountBadge receives the count with two zero arguments, and the dot view is
            // tagged for reporting only after it is shown.
            if (mModel.redDotInfo.num > 0) {
                UIHelper.setViewVisibility(viewHolder.navContainer, View.VISIBLE);
                RedDotManager.getInstance()
                        .showCountBadge(viewHolder.navMsgTabRedDot, mModel.redDotInfo.num, 0, 0);
                reportData(mModel.redDotInfo.num, viewHolder.navMsgTabRedDot);
            } else {
                UIHelper.setViewVisibility(viewHolder.navContainer, View.GONE);
            }
        }

    }

    /**
     * Tags the badge view with the element id tab_message_dot and passes the count as a string
     * parameter, so 7 becomes dot_number "7". It runs on every bind that shows a positive count.
     */
    private void reportData(int dotNum, View navMsgTabRedDot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, dotNum, navMsgTabRedDot);
            return;
        }
        ReportCenter.getReportProvider().setElementId(navMsgTabRedDot, "tab_message_dot");
        Map<String, String> dotParams = new HashMap<>();
        dotParams.put("dot_number", String.valueOf(dotNum));
        ReportCenter.getReportProvider().setElementParams(navMsgTabRedDot, dotParams);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView navBar;
        public TextView navMsgTabRedDot;
        public RelativeLayout navContainer;

        /**
         * Each view is found once per holder. When a redirector handles construction, the early
         * return leaves all four fields null unless the redirector sets them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2875, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            navBar = itemView.findViewById(R.id.nav_bar);
            navMsgTabRedDot = itemView.findViewById(R.id.nav_msg_tab_red_dot);
            navContainer = itemView.findViewById(R.id.nav_container);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2876, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Without a redirector, this item supplies no impression object, even though reportData
        // tags the badge.
        return null;
    }
}
