/*
 * Shows each page of an open PdfRenderer as an image as wide as the screen in a RecyclerView, and
 * the item count is the renderer's page count. Each bind opens the page at its position, sizes the
 * view so the page keeps its aspect ratio, renders it into a new bitmap and closes the page.
 * PdfRenderer allows only one open page at a time, so every bind must finish with close.
 */
package com.tencent.videolite.android.dlna.ui;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.dlna.R;

public class PdfPagesAdapter extends RecyclerView.Adapter<PdfPagesAdapter.ViewHolder> {

    public PdfRenderer pdfRenderer;

    public PdfPagesAdapter(PdfRenderer renderer) {
        this.pdfRenderer = renderer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_page_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PdfRenderer.Page page = pdfRenderer.openPage(position);
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        int         width            = AppUtils.getScreenWidth();
        // Height follows the page's aspect ratio scaled to screen width. For example, a 612×792
        // page on a 1080-pixel screen gives 792/612×1080 ≈ 1397.6, truncated to 1397.
        params.height = (int) (page.getHeight() * 1.0 / page.getWidth() * width);
        holder.imageView.setLayoutParams(params);

        // A new ARGB_8888 bitmap is made on every bind at 4 bytes per pixel, so a 1080×1397 page
        // takes about 6 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, params.height, Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        holder.imageView.setImageBitmap(bitmap);
        // Closing here frees the renderer for the next openPage call. A bind that left the page
        // open would make the following one fail.
        page.close();
    }

    @Override
    public int getItemCount() {
        return pdfRenderer.getPageCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.pdf_iv);
        }
    }
}
