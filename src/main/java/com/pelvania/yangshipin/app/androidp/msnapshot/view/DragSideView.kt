/*
 * Builds a frame whose single image fills the full height at its own width, stretched FIT_XY.
 * setImageGravity moves that image within the frame.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A drag handle: a full-height frame holding the handle image, placed by setImageGravity.
 */
open class DragSideView(ctx: Context) : FrameLayout(ctx) {

    val imageView = ImageView(ctx)

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setImageGravity(gravity: Int) {
        // The cast holds because init added the image with FrameLayout's LayoutParams; reassigning
        // them makes the new gravity take effect.
        val lp = imageView.layoutParams as LayoutParams
        lp.gravity = gravity
        imageView.layoutParams = lp
    }
}
