/*
 * Renders a spacer row in a RecyclerView feed from a HaHaSpaceModel. createHolder wraps the
 * inflated item_space layout in a ViewHolder that finds the background view, and bindView sizes
 * that view and paints it from the model's origin data: a two-colour linear gradient, or else the
 * background set through ONAViewHelper with one fallback colour. Each method first asks
 * PatchRedirectCenter for a redirector under class id 2727 and its own method index. When one
 * exists, the call is handed to it and the local logic below is not used.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import app.feed.model.SimpleItem;

import java.util.HashMap;
import java.util.List;

public class HaHaSpaceItem extends SimpleItem<HaHaSpaceModel> {

    public HaHaSpaceItem(HaHaSpaceModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int i, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, i, payloads});
            return;
        }
        // The cast holds only for holders made by createHolder; a holder of another type would
        // throw ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        // With no model nothing is bound, so a recycled holder keeps the size and background from
        // its last bind.
        if (mModel != null) {
            final int height = mModel.mOriginData.height;
            // A height of 0 leaves the layout height untouched; any other value is taken as dp, so
            // 10 becomes 30 px on a density-3 screen.
            if (height != 0) {
                // -100 leaves the width unchanged
                UIHelper.setLayoutSize(viewHolder.containerBg, -100, UIHelper.dpToPx(context, height));
            }
            // 取颜色,背景
            if (!TextUtils.isEmpty(mModel.mOriginData.gradientBgColorStart) &&
                    !TextUtils.isEmpty(mModel.mOriginData.gradientBgColorEnd)) {
                // Reached only when both gradient ends are non-empty; if either is missing, the
                // else branch paints a single-colour background instead.
                int startColor = ColorUtils.parseColor(mModel.mOriginData.gradientBgColorStart);
                int endColor = ColorUtils.parseColor(mModel.mOriginData.gradientBgColorEnd);
                int[] colors = {startColor, endColor};
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置模式 枚举类型 共：RECTANGLE（矩形）、OVAL（椭圆）、LINE（直线）、RING（环形）四种模式
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                // 设置渐变色
                gradientDrawable.setColors(colors);
                // 渐变的模式
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // 设置大小
                gradientDrawable.setSize(50, 50);

                // The gradient is applied only when the background view and its image view exist,
                // and the image view is hidden so no image is drawn over the gradient.
                if (viewHolder.containerBg != null && viewHolder.containerBg.getImageView() != null) {
                    UIHelper.setViewVisibility(viewHolder.containerBg.getImageView(), View.GONE);
                    viewHolder.containerBg.setBackground(gradientDrawable);
                }
            } else {
                // Fallback colour is bgColor from the data when it is non-empty, otherwise the c6
                // colour resource; getBgImage and getBgColor supply the other two arguments.
                String colorStr = mModel.mOriginData.bgColor;
                ONAViewHelper.setCommentBackground(viewHolder.containerBg, getBgImage(), getBgColor(),
                        !TextUtils.isEmpty(colorStr) ? ColorUtils.parseColor(colorStr) : viewHolder.containerBg.getResources().getColor(R.color.c6));
            }
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // Items returning the same view type share recycled holders, so this value must stay
        // distinct from item types with other layouts.
        return 3;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The layout must contain R.id.container_bg, which the ViewHolder looks up.
        return R.layout.item_space;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2727, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        return null;
    }


    /**
     * Finds the one view bindView changes once per holder, so each bind skips the lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2726, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            containerBg = itemView.findViewById(R.id.container_bg);
        }
    }
}
