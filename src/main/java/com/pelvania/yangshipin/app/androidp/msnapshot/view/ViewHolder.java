package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one cover item, whose item view is the cover image itself.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
