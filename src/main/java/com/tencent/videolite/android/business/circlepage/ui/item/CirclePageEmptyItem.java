/*
 * Shows the circle page's empty-state row in a RecyclerView feed. The item gives the adapter its
 * layout and view type and builds a holder that finds the CommunityEmptyView. On bind it copies
 * the model's title, message, mode, button text and icon into that view. It also attaches a
 * LoginClickListener holding this item and its holder, so a later tap reads the model through the
 * static accessors and dispatches the model's action.
 */
package com.tencent.videolite.android.business.circlepage.ui.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class CirclePageEmptyItem extends SimpleItem<CirclePageEmptyModel> {
    public CirclePageEmptyItem(CirclePageEmptyModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_circle_home_page_empty;
    }

    /**
     * The view type lets the adapter reuse holders only between rows of this kind, so it must stay
     * unique to this layout.
     */
    @Override
    public int getViewType() {
        return ItemViewTypes.CIRCLE_PAGE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UIHelper.setLayoutSize(holder.itemView, -100, mModel.height);
        if (mModel != null) {
            // A fresh listener is built on each bind, pairing this item with the holder it is
            // bound to, so a tap reads this item's model and uses this holder's context.
            viewHolder.emptyView.setOnClickListener(new LoginClickListener(this, viewHolder));
            viewHolder.emptyView.setText(mModel.title, mModel.message, mModel.mode);
            viewHolder.emptyView.setButtonText(mModel.buttonTitle);
            viewHolder.emptyView.setIcon(mModel.drawable);
        }

    }

    // Accessors exposing the model to the click listener and the login callback.
    public static Object getModelForClick(CirclePageEmptyItem item) {
        return item.mModel;
    }

    public static Object getModelForLogin(CirclePageEmptyItem item) {
        return item.mModel;
    }

    public static Object getModelForCallback(CirclePageEmptyItem item) {
        return item.mModel;
    }

    public static Object getModelForDirect(CirclePageEmptyItem item) {
        return item.mModel;
    }


    /**
     * The holder looks up R.id.container once and casts it to CommunityEmptyView, so the layout
     * must declare that id with that type or the cast throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommunityEmptyView emptyView;
        public TextView firstText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyView = (CommunityEmptyView) itemView.findViewById(R.id.container);
        }
    }
}
