/*
 * Feed item that renders a LocalSpaceModel as a background block; LocalSpaceModel.createItem
 * builds it. The feed framework inflates getLayoutId, wraps the view with createHolder, then calls
 * bindView. bindView optionally sets the block height from the wrapped data. It then uses a linear
 * gradient when both gradient colours are set, and otherwise falls back to
 * ONAViewHelper.setCommentBackground with a plain colour. It reports itself as not full-span and
 * supplies no impression data.
 */
package com.tencent.videolite.android.minetab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import org.cybergarage.R;

public class LocalSpaceItem extends SimpleItem<LocalSpaceModel> {

    /**
     * The redirector here does not skip anything, because super has already stored the model
     * before it runs.
     */
    public LocalSpaceItem(LocalSpaceModel mModel) {
        super(mModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return com.example.evvivo.R.layout.item_local_space;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new LocalSpaceItem.ViewHolder(view);
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Not full-span, so the framework may place this item alongside others instead of giving
        // it a whole row.
        return false;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.LOCAL_SPACE;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // Null means this item contributes no impression object.
        return null;
    }

    /**
     * Caches the container_bg lookup once per inflated view so bindView does not search the
     * hierarchy again. It uses its own redirector id, separate from the item's.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16508, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            containerBg = itemView.findViewById(com.example.evvivo.R.id.container_bg);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16533, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        LocalSpaceItem.ViewHolder itemHolder = (LocalSpaceItem.ViewHolder) holder;
        Context context = itemHolder.itemView.getContext();
        // With no model, the holder keeps whatever a previous binding left on it.
        if (mModel == null) {
            return;
        }
        // Height comes from the data in dp; 0 leaves the layout's own height. For example, 80 is
        // turned into 80dp in pixels for this device.
        int height = mModel.mOriginData.height;
        if (height != 0) {
            UIHelper.setLayoutSize(itemHolder.containerBg, -100, UIHelper.dpToPx(context, height));
        }

        //判断背景色是否存在图背
        if (!TextUtils.isEmpty(mModel.mOriginData.gradientBgColorStart) && !TextUtils.isEmpty(mModel.mOriginData.gradientBgColorEnd)) {

            //渐变色
            int[] startEnd = new int[2];
            //起始色
            startEnd[0] = ColorUtils.parseColor(mModel.mOriginData.gradientBgColorStart);
            //结束色
            startEnd[1] = ColorUtils.parseColor(mModel.mOriginData.gradientBgColorEnd);
            // setSize only sets an intrinsic size; as a view background the drawable is stretched
            // to the view's bounds.
            GradientDrawable  drawable = new GradientDrawable();
            //都是用渐变色的时候shape一定要为rectangle
            drawable.setShape(GradientDrawable.RECTANGLE);
            //起始色 至 结束色
            drawable.setColors(startEnd);
            //线性渐变
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            //设置宽度、高度
            drawable.setSize(50, 50);
            // The image child is hidden so a background image cannot cover the gradient. Both the
            // container and its image view must exist, or the gradient is not applied.
            if (itemHolder.containerBg != null && itemHolder.containerBg.getImageView() != null) {
                UIHelper.setViewVisibility(itemHolder.containerBg.getImageView(), View.GONE);
                itemHolder.containerBg.setBackground(drawable);
            }
        } else {
            // Empty bgColor falls back to the c6 colour resource; otherwise the string is parsed.
            // Unlike the gradient path, containerBg is used here without a null check.
            String bgColorStr = mModel.mOriginData.bgColor;
            ONAViewHelper.setCommentBackground(itemHolder.containerBg, getBgImage(), getBgColor(),
                    TextUtils.isEmpty(bgColorStr) ? itemHolder.containerBg.getResources().getColor(R.color.c6) : ColorUtils.parseColor(bgColorStr));
        }
    }
}
