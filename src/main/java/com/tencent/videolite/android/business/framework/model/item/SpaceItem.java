/*
 * Draws a spacer row from an ONASpaceItem. It sets an optional height, then applies either a
 * two-colour linear gradient, when both gradient colours are given, or a flat background set
 * through ONAViewHelper using the inherited background image and colour.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;

public class SpaceItem extends SimpleItem<ONASpaceItem> {

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // A spacer has no actions to bind.
    }

    @Override
    public Object getImpression() {
        return null;
    }

    public SpaceItem(ONASpaceItem model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();

        // With no model the holder keeps the size and background from its previous binding.
        if (mModel == null) {
            return;
        }

        // A height of 0 keeps the height from the layout; otherwise the value is converted from dp
        // to pixels, and -100 is passed as the width argument.
        if (mModel.height != 0) {
            UIHelper.setLayoutSize(holder.containerBg, -100, UIHelper.dpToPx(context, mModel.height));
        }

        // The gradient path is used only when both the start and end colours are present; if
        // either one is missing, the flat path runs. In the flat path an empty bgColor falls back
        // to the c6 resource colour.
        if (TextUtils.isEmpty(mModel.gradientBgColorStart) || TextUtils.isEmpty(mModel.gradientBgColorEnd)) {
            int bgColor = !TextUtils.isEmpty(mModel.bgColor) ? ColorUtils.parseColor(mModel.bgColor) : holder.containerBg.getResources().getColor(R.color.c6);
            ONAViewHelper.setCommentBackground(holder.containerBg, getBgImage(), getBgColor(), bgColor);
        } else {
            // The start colour comes first, so with GradientDrawable's default top-to-bottom
            // orientation it is drawn at the top.
            int[] colors = new int[2];
            colors[0] = ColorUtils.parseColor(mModel.gradientBgColorStart);
            colors[1] = ColorUtils.parseColor(mModel.gradientBgColorEnd);

            GradientDrawable drawable = new GradientDrawable();// 创建drawable
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColors(colors);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // This sets only the intrinsic size; as a background the drawable is stretched to the
            // view's bounds.
            drawable.setSize(50, 50);

            // The gradient is applied only when the holder's image view exists. That image is
            // hidden so it does not cover the gradient.
            if (holder.containerBg != null && holder.containerBg.getImageView() != null) {
                UIHelper.setViewVisibility(holder.containerBg.getImageView(), View.GONE);
                holder.containerBg.setBackground(drawable);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_space;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CommentBgView containerBg;

        public ViewHolder(View itemView) {
            super(itemView);
            containerBg = itemView.findViewById(R.id.container_bg);
        }
    }
}
