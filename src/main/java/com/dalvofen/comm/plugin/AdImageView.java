/*
 * An ImageView that reports each non-null drawable set on it to an optional AdImageListener
 * through onAdResLoaded; the listener can be set through setListener or directly on the public
 * field.
 */
package com.dalvofen.comm.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Ad image view that tells its listener when an image has been put into it.
 */
public class AdImageView extends ImageView {
    public AdImageListener listener;

    public AdImageView(Context context) {
        this(context, null);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AdImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super call runs first, so the listener already sees the new drawable in place;
        // clearing the image with null sends no callback.
        if (listener != null && drawable != null) {
            listener.onAdResLoaded();
        }
    }

    public interface AdImageListener {
        void onAdResLoaded();

        void onAdResLoadFail(int code, String message);
    }
}
