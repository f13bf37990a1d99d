/*
 * Binds one tab of a horizontal navigation strip in a RecyclerView feed. The model's event name
 * becomes the label, its selected flag shows or hides the divider, and its pid chooses between two
 * color schemes. Each method first asks PatchRedirectCenter for a redirector under this class's
 * keys; when one is returned, it handles the call and the body below is skipped. createHolder
 * wraps the layout from getLayoutId in ViewHolder. bindView then styles it, sets edge margins by
 * position, attaches the click listener and tags the view with a report element id and the
 * parameters from buildReportParams.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videolive.model.LiveAINavTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.EventCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.live.comment.ui.LiveBackgroundStyle;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class LiveAINavTabItem extends SimpleItem<LiveAINavTabModel> {

    /**
     * Horizontal margins in pixels, 12dp and 16dp, computed once in the static block; if the
     * static redirector is present they keep their default of 0.
     */
    public static int smallMargin;
    public static int largeMargin;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            smallMargin = AppUtils.dip2px(12.0f);
            largeMargin = AppUtils.dip2px(16.0f);
        }
    }

    /**
     * True when pid is null or empty; bindView uses it to choose the dark color scheme.
     */
    private boolean isPidEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return TextUtils.isEmpty(mModel.pid);
    }


    /**
     * Picks the report key by vid: when vid is null or empty the tab is reported by pid, otherwise
     * by vid and cid, and tag_name and type_id from the event data are added in both cases. For
     * example, an empty vid with pid "p1" yields the keys pid, tag_name and type_id.
     */
    private Map<String, Object> buildReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 6);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 6, this);
        }
        Map<String, Object> params = new HashMap<>();

        if (TextUtils.isEmpty(mModel.vid)) {
            params.put("pid", mModel.pid);
            params.put("tag_name", mModel.mOriginData.eventName);
            params.put("type_id", mModel.mOriginData.eventType);
        } else {
            params.put("vid", mModel.vid);
            params.put("cid", mModel.cid);
            params.put("tag_name", mModel.mOriginData.eventName);
            params.put("type_id", mModel.mOriginData.eventType);
        }

        return params;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder returning this ViewHolder type for this item.
        ViewHolder vh = (ViewHolder) holder;

        vh.tabName.setText(mModel.mOriginData.eventName);
        // Both branches set the visibility because a recycled holder keeps whatever the previously
        // bound item left.
        if (mModel.isSelected) {
            vh.divider.setVisibility(View.VISIBLE);
        } else {
            vh.divider.setVisibility(View.GONE);
        }

        // The light scheme applies only when pid is set and its style is not portrait; an empty
        // pid or a portrait style falls through to the dark colors and black divider below. In the
        // light scheme unselected text is c6_45 either way, and only the selected color depends on
        // hasNormalBottomBg.
        if (!isPidEmpty() && !LiveBackgroundStyle.isPortrait(mModel.pid)) {
            if (LiveBackgroundStyle.hasNormalBottomBg(mModel.pid)) {
                if (mModel.isSelected) {
                    vh.tabName.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c6_80));
                } else {
                    vh.tabName.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c6_45));
                }
            } else {
                if (mModel.isSelected) {
                    vh.tabName.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c6));
                } else {
                    vh.tabName.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c6_45));
                }
            }

            vh.divider.setBackgroundResource(R.drawable.shape_nav_tab_divider);

        } else {
            if (mModel.isSelected) {
                vh.tabName.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
            } else {
                vh.tabName.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_731D1B28));
            }

            vh.divider.setBackgroundResource(R.drawable.shape_nav_tab_divider_black);

        }

        // An item that is both first and last takes the first branch and gets 16dp on the left and
        // 12dp on the right. Two neighbouring middle tabs are spaced 12dp + 12dp = 24dp apart.
        if (isFirst()) {
            // 第一个
            UIHelper.setMargins(vh.itemView, largeMargin, -100, smallMargin, -100);
        } else if (isLast()) {
            // 最后一个
            UIHelper.setMargins(vh.itemView, smallMargin, -100, largeMargin, -100);
        } else {
            UIHelper.setMargins(vh.itemView, smallMargin, -100, smallMargin, -100);
        }

        // Reattached on every bind so that a recycled view dispatches to the listener of the item
        // now bound to it.
        vh.itemView.setOnClickListener(getOnItemClickListener());

        // 上报元素及参数
        PageReportHelper.getInstance().setElementId(vh.itemView, "AI_highlights_filter");
        // Rebuilt on each bind so that the reported pid or vid matches the model now bound to this
        // view.
        PageReportHelper.getInstance().setElementParams(vh.itemView, buildReportParams());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_live_ai_nav_tab;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.LIVE_AI_NAV_TAB;
    }

    public LiveAINavTabItem(LiveAINavTabModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6646, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Looks up the label and divider once from the inflated layout, so bindView does not search
     * the view tree on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tabName;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6645, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tabName = itemView.findViewById(R.id.tab_name);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
