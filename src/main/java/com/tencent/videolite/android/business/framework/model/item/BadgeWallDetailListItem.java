/*
 * Renders one badge section: an optional title row above a three-column grid of badges. bindView
 * rebuilds the holder's SectionedItemList from mModel.badges, wrapping each badge in a
 * BadgeWallDetailModel whose createItem yields the BadgeWallDetailItem cells. It then notifies the
 * nested SimpleAdapter. The holder creates the grid's layout manager, adapter, list and spacing
 * once, and later bindings reuse them.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ui.decoration.GridSpacingDecoration;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallDetailItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallDetailListItem;

import java.util.List;

public class BadgeWallDetailListItem extends SimpleItem<ONABadgeWallDetailListItem> {

    public BadgeWallDetailListItem(ONABadgeWallDetailListItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2846, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2846, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2846, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_badge_list_item;

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2846, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2846, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        if (mModel == null) {
            return;
        }
        // The holder comes from createHolder, so this cast assumes the adapter pairs this item
        // with its own ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        // The list is cleared before refilling so a recycled holder does not keep the previous
        // section's badges. For example, a holder that showed 5 badges and then binds a section of
        // 2 ends up with exactly 2.
        vh.builder.clear();
        // mModel.badges must be non-null, since its size is read directly. Badge order is kept as
        // received.
        for (int i = 0; i < mModel.badges.size(); i++) {
            ONABadgeWallDetailItem item = mModel.badges.get(i);
            vh.builder.add(new BadgeWallDetailModel(item));
        }
        // The adapter was built over this same builder object, so notifying with it makes the grid
        // redraw the refilled list.
        vh.simpleAdapter.notifyChanged(vh.builder);
        // An empty badge list hides the whole container, title included, rather than showing an
        // empty grid.
        if (mModel.badges.isEmpty()) {
            UIHelper.setViewVisibility(vh.container,View.GONE);
        }else{
            UIHelper.setViewVisibility(vh.container,View.VISIBLE);
        }
        ONAViewHelper.bindTextInfo(vh.title,mModel.name);

        // The title row is hidden when the name is missing or its text is empty. Both branches set
        // the grid's top margin, to 16dp without a title and 0 with one, because a reused holder
        // may carry the other state's margin.
        if (mModel.name == null || TextUtils.isEmpty(mModel.name.text)) {
            UIHelper.setViewVisibility(vh.badgeTitleContainer,View.GONE);
            UIHelper.setMargins(vh.badgeGrid, -100, AppUIUtils.dip2px(16.0f), -100, -100);
        } else {
            UIHelper.setViewVisibility(vh.badgeTitleContainer, View.VISIBLE);
            UIHelper.setMargins(vh.badgeGrid, -100, 0, -100, -100);
        }

    }

    /**
     * Holds the section views and the nested grid machinery that bindView refills on each binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImpressionRecyclerView badgeGrid;
        public ConstraintLayout badgeTitleContainer;
        public LinearLayout container;
        public SimpleAdapter simpleAdapter;
        public SectionedItemList builder;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2845, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            title = itemView.findViewById(R.id.title);
            badgeGrid = itemView.findViewById(R.id.badge_grid);
            badgeTitleContainer = itemView.findViewById(R.id.badge_title_container);
            container = itemView.findViewById(R.id.container);
            Context context = itemView.getContext();
            // Three columns per row, so a section with 7 badges lays out as rows of 3, 3 and 1.
            badgeGrid.setLayoutManager(new GridLayoutManager(context, 3));
            builder = new SectionedItemList();
            // The adapter is bound to builder for the holder's whole life; bindView only mutates
            // builder and notifies.
            simpleAdapter = new SimpleAdapter(badgeGrid, builder);
            badgeGrid.setAdapter(simpleAdapter);
            // With no item animator, refilling the grid on rebind swaps cells without change
            // animations.
            badgeGrid.setItemAnimator(null);
            // The decoration is added only when none is present, so spacing is not applied twice
            // to the same grid. Its arguments are 8dp and 4dp, converted to pixels.
            if (badgeGrid.getItemDecorationCount() == 0) {
                badgeGrid.addItemDecoration(
                        new GridSpacingDecoration(AppUIUtils.dip2px(8.0f), AppUIUtils.dip2px(4.0f)));
            }

        }
    }
}
