/*
 * show and hide pair visibility with the Lottie animation: the animation plays only while the
 * overlay is shown and is cancelled before the overlay goes away.
 */
package com.tencent.videolite.android.business.deepsight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.videolite.android.basicapi.helper.UIHelper

/**
 * 深度页引导浮层: hidden until shown, its content placed below the given top margin; a tap hides it.
 */
class DeepSightGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clMain: View
    private val animation: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.deep_sight_guide_view, this, true)
        clMain = findViewById(R.id.cl_main)
        animation = findViewById(R.id.animation)
        visibility = View.GONE
        // The listener sits on the root, so a tap anywhere on the overlay, outside children that
        // take clicks themselves, dismisses it.
        setOnClickListener { hide() }
    }

    fun updateTopMargin(topMargin: Int) {
        UIHelper.setMargins(clMain, -100, topMargin, -100, -100)
    }

    fun show() {
        visibility = View.VISIBLE
        animation.playAnimation()
    }

    fun hide() {
        // Cancelling first stops the animation from running on while the view is gone.
        animation.cancelAnimation()
        visibility = View.GONE
    }
}
