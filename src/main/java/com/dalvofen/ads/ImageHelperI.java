package com.dalvofen.ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * The host app's image loader that the ad manager draws ad images with.
 */
public interface ImageHelperI {

    /** Loads the image at url into imageView. */
    void initImage(Context context, ImageView imageView, String url);
}
