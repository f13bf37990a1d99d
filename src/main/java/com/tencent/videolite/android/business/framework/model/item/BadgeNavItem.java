/*
 * One tab in the badge sub-navigation bar. The model wraps a NavTabInfo: its tabName labels the
 * tab and its select flag drives the selected look. On bind, the text color switches between two
 * colors, and a selection indicator is shown and tinted only for the selected tab. Tapping the
 * root view forwards to the item's click listener and then notifies EventCollector. Redirector id
 * 2838 covers the item methods and the click handler; 2837 covers the holder.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.List;

import app.feed.model.SimpleItem;

public class BadgeNavItem extends SimpleItem<BadgeNavTabModel> {

    public BadgeNavItem(BadgeNavTabModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_badge_sub_nav_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view) : new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder itemHolder = (ViewHolder) viewHolder;
        Context context = itemHolder.itemView.getContext();
        // Both casts assume mOriginData is the NavTabInfo that BadgeNavTabModel was built with.
        itemHolder.topTextView.setText(((NavTabInfo) ((BadgeNavTabModel) this.mModel).mOriginData).tabName);
        // Each branch sets both the text color and the indicator visibility, so a recycled holder
        // never keeps the previous tab's state.
        if (((NavTabInfo) ((BadgeNavTabModel) this.mModel).mOriginData).select) {
            itemHolder.topTextView.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            // 0 is View.VISIBLE; in the other branch, 8 is View.GONE, so an unselected tab's
            // indicator takes no space.
            UIHelper.setViewVisibility(itemHolder.indicatorView, 0);
            // The tint is applied only while visible, and an unselected tab hides the indicator,
            // so its tint does not matter there.
            itemHolder.indicatorView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.FFFFFF_45)));
        } else {
            itemHolder.topTextView.setTextColor(context.getResources().getColor(R.color.FFFFFF_45));
            UIHelper.setViewVisibility(itemHolder.indicatorView, 8);
        }
        // A new listener is set on every bind, replacing the one from any earlier bind of this
        // holder.
        itemHolder.itemRootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The click handler uses index 6 of item id 2838 and passes the item, not the
                // listener, to the redirector.
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2838, (short) 6);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 6, BadgeNavItem.this, view);
                    return;
                }
                // The item listener runs first, so EventCollector is notified only after the
                // item's own handling returns without throwing.
                BadgeNavItem.this.getOnItemClickListener().onClick(view);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        // Without a redirector, every nav tab reports view type 0, so all tabs share one type and
        // one holder pool.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup itemRootView;
        public ImageView indicatorView;
        public TextView topTextView;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2837, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
            } else {
                // All three views are looked up only when the 2837 redirector is absent.
                this.topTextView = (TextView) view.findViewById(R.id.top_text);
                this.itemRootView = (ViewGroup) view.findViewById(R.id.item_root_view);
                this.indicatorView = (ImageView) view.findViewById(R.id.tab_selected_indicator_view);
            }
        }
    }
}
