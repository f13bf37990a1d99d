/*
 * Supplies a RecyclerView with one ImageView per cover frame, taking bitmaps from a CoverProvider
 * and refreshing a row when a cover is reported through onCover. The row count comes from itemSize
 * and each row's width from itemWidth, both set from outside, so the list is empty until
 * setItemSize is called. Binding asks the provider for the bitmap at the row's position and shows
 * a placeholder drawable while none is usable. Every method first asks PatchRedirectCenter for a
 * redirector under its own index and, if one is returned, hands the call to it instead of running
 * the body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import com.tencent.videolite.android.component.player.common.ui.CoverListener;
import com.tencent.videolite.android.component.publish.common.edit.cover.CoverProvider;

public final class CoverAdapter extends RecyclerView.Adapter<ViewHolder> implements CoverListener {
    /**
     * Used to build each row's ImageView and to resolve its black background colour.
     */
    public Context ctx;
    public CoverProvider coverProvider;
    /**
     * Returned by getItemCount, so it is the number of rows; it is 0 until setItemSize runs.
     */
    public int itemSize;
    /**
     * Width in pixels that every ImageView gets on bind, while its height stays match-parent.
     */
    public int itemWidth;
    public int itemHeight;
    public int contentWidth;
    public CoverAdapter(Context ctx, CoverProvider coverProvider) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 1);
        if (redirector != null) {
            // When a redirector takes the call, the field assignments below are skipped, so ctx
            // and coverProvider stay null.
            redirector.redirect((short) 1, this, ctx, (Object) coverProvider);
            return;
        }

        this.ctx = ctx;
        this.coverProvider = coverProvider;
    }
    public final Context getCtx() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 2);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 2, (Object) this);
        }

        return this.ctx;
    }
    public final CoverProvider getCoverProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 3);
        if (redirector != null) {
            return (CoverProvider) redirector.redirect((short) 3, (Object) this);
        }

        return this.coverProvider;
    }
    public final int getItemSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, (Object) this);
        }

        return this.itemSize;
    }
    public final void setItemSize(int itemSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, itemSize);
            return;
        }

        this.itemSize = itemSize;
    }
    public final int getItemWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, (Object) this);
        }

        return this.itemWidth;
    }
    public final void setItemWidth(int itemWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, itemWidth);
            return;
        }

        this.itemWidth = itemWidth;
    }
    public final int getItemHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, (Object) this);
        }

        return this.itemHeight;
    }
    public final void setItemHeight(int itemHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, itemHeight);
            return;
        }

        this.itemHeight = itemHeight;
    }
    public final int getContentWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, (Object) this);
        }

        return this.contentWidth;
    }
    public final void setContentWidth(int contentWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, contentWidth);
            return;
        }

        this.contentWidth = contentWidth;
    }
    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, (Object) this);
        }

        // For example, setItemSize(12) makes RecyclerView ask for rows 0 to 11, each bound from
        // coverProvider.getCover(position).
        return this.itemSize;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, (Object) holder, position);
            return;
        }

        // -1 is MATCH_PARENT, so itemWidth 120 gives a 120-pixel-wide, full-height image; these
        // params are set again on every bind and replace those from onCreateViewHolder, so a new
        // itemWidth applies as rows are rebound.
        holder.getImageView().setLayoutParams((ViewGroup.LayoutParams) new FrameLayout.LayoutParams(this.itemWidth, -1));
        // The row position is the cover index, the same index that onCover later reports.
        Bitmap bitmap = this.coverProvider.getCover(position);
        // A null bitmap or a recycled one, which can no longer be drawn, both get the placeholder
        // until onCover triggers a rebind with a usable bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            holder.getImageView().setImageResource(R.drawable.icon_blockbuster_timeline_img_placeholder);
        } else {
            holder.getImageView().setImageBitmap(bitmap);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 12);
        if (redirector != null) {
            return (ViewHolder) redirector.redirect((short) 12, this, (Object) parent, viewType);
        }

        ImageView imageView = new ImageView(this.ctx);
        // FIT_CENTER keeps the frame's aspect ratio, and the black background fills the space left
        // around it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams((ViewGroup.LayoutParams) new FrameLayout.LayoutParams(-1, -1));
        imageView.setBackgroundColor(ContextCompat.getColor(this.ctx, R.color.black));
        return new ViewHolder(imageView);
    }
    @Override
    public void onCover(final int index, Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, index, (Object) bitmap);
        } else {
            // The delivered bitmap is not stored here; the refresh only rebinds the row, which
            // reads the bitmap back from coverProvider, and posting through HandlerUtils runs
            // notifyItemChanged later instead of inside this callback.
            HandlerUtils.post(() -> notifyCoverChanged(this, index));
        }
    }
    // Refreshes the item whose cover has just been delivered
    public static final void notifyCoverChanged(CoverAdapter adapter, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(603, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, adapter, index);
            return;
        }

        // Makes RecyclerView call onBindViewHolder again for this index, which fetches the new
        // cover from the provider.
        adapter.notifyItemChanged(index);
    }
}
