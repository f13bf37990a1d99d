/*
 * Shows one LoopBoard poster inside a pager item as a rounded, center-cropped image with mark
 * labels drawn over it. onCreateViewHolder supplies a full-size FrameLayout wrapped in
 * ImageHolder, and onBindViewHolder rebuilds that frame's contents from the bound data each time
 * it runs. Each method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.banner.item.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import app.pager.adapter.ItemAdapter2;
import app.pager.state.PagerStates;
import app.image.request.ImageRequestBuilder2;

public class ImageItem extends ItemAdapter2<LoopBoard> {
    public ImageItem(LoopBoard loopBoard) {
        super(loopBoard);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2044, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) loopBoard);
        }
    }

    @Override
    public int getItemCount() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2044, (short) 4);
        // Unless redirected, the count is the constant PagerStates.STATE_SECOND.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 4, (Object) this)).intValue() : PagerStates.STATE_SECOND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2044, (short) 2);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 2, (Object) this, (Object) viewGroup, viewType);
        }
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is MATCH_PARENT, so the frame and everything added to it fill the page.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageHolder(frameLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int index) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2044, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(index)});
            return;
        }
        ImageHolder imageHolder = (ImageHolder) viewHolder;
        // Every bind clears the frame and creates a fresh image view and a fresh label view, so
        // nothing from an earlier bind is reused.
        imageHolder.frameLayout.removeAllViews();
        LiteImageView liteImageView = new LiteImageView(viewHolder.itemView.getContext());
        liteImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Requires data.poster to be non-null. The banner placeholder drawable is shown while the
        // image loads and on error, and the corner radius is 6 dp converted to pixels by dip2px.
        ImageRequestBuilder2.create().setError(R.drawable.bg_banner_place_holder, ImageView.ScaleType.CENTER_CROP).setPlaceholder(R.drawable.bg_banner_place_holder, ImageView.ScaleType.CENTER_CROP).loadStringWithScale(liteImageView, ((LoopBoard) this.data).poster.imageUrl, ImageView.ScaleType.CENTER_CROP).setRoundedCorners(AppUtils.dip2px(6.0f)).execute();
        imageHolder.frameLayout.addView(liteImageView);
        // The label view is added after the image, so the FrameLayout draws the labels on top of
        // it.
        MarkLabelView markLabelView = new MarkLabelView(viewHolder.itemView.getContext());
        markLabelView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(((LoopBoard) this.data).decorList));
        imageHolder.frameLayout.addView(markLabelView);
    }

    /**
     * ViewHolder that exposes its root as a FrameLayout so binding can clear and refill it.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ImageHolder(@NonNull View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2043, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
                return;
            }
            // The cast holds because onCreateViewHolder only passes a FrameLayout; when the call
            // is redirected, frameLayout stays null.
            this.frameLayout = (FrameLayout) view;
        }
    }
}
