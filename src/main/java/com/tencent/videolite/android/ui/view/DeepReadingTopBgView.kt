/*
 * Shows the image for the url most recently passed to updateBackground, cropped to fill the view.
 * A repeated url is ignored and an empty url clears the image. Any other url is fetched through
 * ImageLoader, and the result is applied on the UI thread only if that url is still current.
 */
package com.tencent.videolite.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoader

/**
 * Top background image of the deep-reading page, loaded from the page's image url.
 */
class DeepReadingTopBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starting empty means a first call with an empty url returns early and changes nothing.
     */
    private var currentUrl: String = ""

    private val fetchCallback = object : ImageLoader.ResultCallback {
        override fun onSuccess(bitmap: Bitmap?, url: String?) {
            // A late answer for an older url is dropped.
            post { if (url == currentUrl) setImageBitmap(bitmap) }
        }

        // A failed or cancelled fetch leaves the current image in place.
        override fun onFail(url: String?) {}

        override fun onCancel(url: String?) {}
    }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun updateBackground(url: String) {
        if (url == currentUrl) return
        currentUrl = url
        if (url.isEmpty()) {
            setImageDrawable(null)
        } else {
            ImageLoader.loadUrl(url, fetchCallback)
        }
    }
}
