/*
 * Hosts a HomeVipTwoPictureItemListView as a whole list item. onCreateHolder builds the view in
 * code, gives it list layout params, wraps it in a plain holder and tags the view with that
 * holder. bindView then passes the model, position and payloads straight to the view.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.datamodel.cctvjce.EONAViewType;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * The two-column VIP poster card. The card is a HomeVipTwoPictureItemListView, which inflates
 * its own layout and binds the whole model.
 */
public class HomeVipTwoPictureItemListItem extends SimpleItem<HomeVipTwoPictureItemListModel> {

    public HomeVipTwoPictureItemListItem(HomeVipTwoPictureItemListModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, LayoutInflater inflater) {
        HomeVipTwoPictureItemListView view = new HomeVipTwoPictureItemListView(parent.getContext());
        // A view built in code has no layout params of its own; these make it span the list's
        // width and wrap its content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder holder = createHolder(view);
        view.setTag(R.id.simple_holder_tag, holder);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_vip_two_picture_item_list;
    }

    @Override
    public int getViewType() {
        return EONAViewType._EnumONAVipTwoPictureItem;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ((HomeVipTwoPictureItemListView) holder.itemView).setData(mModel, position, payloads);
    }
}
