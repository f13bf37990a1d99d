/*
 * RecyclerView adapter that shows one full-height ImageView per cover frame and takes each bitmap
 * from a CoverProvider by position. The owner sets itemSize, itemWidth and lastItemWidth through
 * the setters. itemSize is the item count, and the two widths size every cell before the last one
 * and the last one itself. As a CoverListener it receives onCover for a position and posts a
 * rebind of that position through HandlerUtils; onBindViewHolder then reads the bitmap from the
 * provider again. Each method first checks PatchRedirectCenter for a redirector and, if one is
 * returned, delegates to it instead of running its own body.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.ui.CoverListener;
import com.tencent.videolite.android.component.publish.common.edit.cover.CoverProvider;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.ViewHolder> implements CoverListener {
    public int contentWidth;
    @NotNull
    public Context ctx;
    @NotNull
    public CoverProvider coverProvider;
    public int itemHeight;
    /**
     * getItemCount returns this value. The setter does not notify the RecyclerView, so a new count
     * only shows after the owner refreshes the list.
     */
    public int itemSize;
    public int itemWidth;
    /**
     * Width used only for the final position. Every earlier position uses itemWidth.
     */
    public int lastItemWidth;

    public CoverAdapter(@NotNull Context context, @NotNull CoverProvider coverProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, coverProvider);
            return;
        }
        this.ctx = context;
        this.coverProvider = coverProvider;
    }

    public final int getContentWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return this.contentWidth;
    }

    @NotNull
    public final CoverProvider getCoverProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 3);
        if (redirector != null) {
            return (CoverProvider) redirector.redirect((short) 3, this);
        }
        return this.coverProvider;
    }

    @NotNull
    public final Context getCtx() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 2);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 2, this);
        }
        return this.ctx;
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, this);
        }
        return this.itemSize;
    }

    public final int getItemHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        return this.itemHeight;
    }

    public final int getItemSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return this.itemSize;
    }

    public final int getItemWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return this.itemWidth;
    }

    public final int getLastItemWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return this.lastItemWidth;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, viewHolder, i);
            return;
        }
        // the last item uses its own width
        int width = this.itemSize - 1 > i ? this.itemWidth : this.lastItemWidth;
        // Height -1 is MATCH_PARENT, so each cell fills the list height. These params replace the
        // full-size ones set in onCreateViewHolder.
        viewHolder.getImageView().setLayoutParams(new FrameLayout.LayoutParams(width, -1));
        Bitmap bitmap = this.coverProvider.getCover(i);
        // A null or recycled bitmap shows the placeholder drawable instead, because drawing a
        // recycled Bitmap throws. The cell is bound again when onCover reports that position.
        if (bitmap == null || bitmap.isRecycled()) {
            viewHolder.getImageView().setImageResource(R.drawable.icon_blockbuster_timeline_img_placeholder);
        } else {
            viewHolder.getImageView().setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCover(int i, @Nullable Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, i, bitmap);
            return;
        }
        // The bitmap argument is not kept. Only the position is posted, and the rebind fetches the
        // cover from coverProvider. The post defers notifyItemChanged through HandlerUtils instead
        // of calling it directly from the caller.
        HandlerUtils.post(() -> onCover$lambda_0(this, i));
    }

    /**
     * Runs from the post in onCover and marks only position i as changed, which makes the
     * RecyclerView bind that position again through onBindViewHolder.
     */
    public static final void onCover$lambda_0(CoverAdapter adapter, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, adapter, i);
            return;
        }
        adapter.notifyItemChanged(i);
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 14);
        if (redirector != null) {
            return (ViewHolder) redirector.redirect((short) 14, this, viewGroup, i);
        }
        // The viewType argument is ignored, because every cell is the same ImageView. It fills its
        // parent and has a black background behind the FIT_CENTER image, and onBindViewHolder
        // later replaces its width.
        ImageView imageView = new ImageView(this.ctx);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        imageView.setBackgroundColor(ContextCompat.getColor(this.ctx, R.color.black));
        return new ViewHolder(imageView);
    }

    public final void setContentWidth(int contentWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, contentWidth);
            return;
        }
        this.contentWidth = contentWidth;
    }

    public final void setItemHeight(int itemHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, itemHeight);
            return;
        }
        this.itemHeight = itemHeight;
    }

    public final void setItemSize(int itemSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, itemSize);
            return;
        }
        this.itemSize = itemSize;
    }

    public final void setItemWidth(int itemWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, itemWidth);
            return;
        }
        this.itemWidth = itemWidth;
    }

    public final void setLastItemWidth(int lastItemWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8263, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, lastItemWidth);
            return;
        }
        this.lastItemWidth = lastItemWidth;
    }

    /**
     * Holds the cell's ImageView, which is also the item's root view, so binding can reach it
     * without a lookup.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView imageView;

        public ViewHolder(@NotNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}
