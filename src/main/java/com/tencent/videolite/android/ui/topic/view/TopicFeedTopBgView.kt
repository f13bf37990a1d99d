/*
 * Builds the blurred background behind a topic home page header, with a darkening gradient and a
 * title-bar tint layered over it. Children are added once during construction. Once the view is
 * attached, events from the topic page's bus drive it. A topic info event loads the background
 * image, and header height events set the base height. Header offset events stretch the view and
 * scale the image from its top edge. Scroll deltas fade in the tint.
 */
package com.tencent.videolite.android.ui.topic.view

import com.example.evvivo.R as EvvivoR
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.ui.topic.icc.OnHeaderHeightChangedEvent
import com.tencent.videolite.android.ui.topic.icc.OnHeaderOffsetChangedEvent
import com.tencent.videolite.android.ui.topic.icc.OnScrolledEvent
import com.tencent.videolite.android.ui.topic.icc.RequestTopMaskBgVisibilityEvent
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.icc.UpdateTopicHomeInfoItemEvent
import com.elvomex.icc.event.IccObserver

import app.icc.IccProvider
import app.image.loader.ImageLoader

/**
 * 话题首页背景View
 */
class TopicFeedTopBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bottom layer of the stack; it shows the blurred remote image or the blurred placeholder, and
     * is scaled when the header is pulled.
     */
    private lateinit var ivImageBg: ImageView

    private lateinit var secondMask: View

    private lateinit var titleBarMask: View

    /**
     * Header height plus fixTopHeight, set by the latest header height event and zero before one
     * arrives; offset scaling and the scroll fade are both measured against it.
     */
    private var realHeight: Int = 0

    /**
     * Running sum of every scroll dy received, so the tint reflects total scroll distance rather
     * than the last step.
     */
    private var scrollDis: Int = 0

    /**
     * A fixed 187dp plus the status bar height, added on top of the reported header height.
     */
    private val fixTopHeight: Int by lazy {
        AppUIUtils.dip2px(187.0f) + UIHelper.getStatusBarHeight(context)
    }

    private val topicInfoObserver = IccObserver<UpdateTopicHomeInfoItemEvent> {
        updateImageBg(it.item.bgImg)
    }

    private val headerItemHeightObserver = IccObserver<OnHeaderHeightChangedEvent> {
        updateHeightByHeaderItem(it)
    }

    private val headerOffsetObserver = IccObserver<OnHeaderOffsetChangedEvent> {
        updateOffset(it.offset)
    }

    private val onScrollObserver = IccObserver<OnScrolledEvent> {
        updateMaskOnScroll(it.dy)
    }

    private val onVisibilityObserver = IccObserver<RequestTopMaskBgVisibilityEvent> {
        visibility = if (it.visible) View.VISIBLE else View.GONE
    }

    /**
     * Each result is posted, so the bitmap change runs on the view's message queue. A cancelled or
     * failed load falls back to the blurred placeholder.
     */
    private val fetcherCb = object : ImageLoader.ResultCallback {
        override fun onCancel(url: String?) {
            post { setDefaultBlurBitmap() }
        }

        override fun onFail(url: String?) {
            post { setDefaultBlurBitmap() }
        }

        override fun onSuccess(bitmap: Bitmap?, url: String?) {
            post {
                // Blurs the downloaded bitmap with radius 25, then restores centre-crop scaling.
                ivImageBg.setImageBitmap(BitmapBlurUtil.blurWithRenderScript(bitmap, BLUR_RADIUS))
                ivImageBg.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    /**
     * The order of these calls sets the z-order: image at the bottom, then the middle and top
     * masks, with the title tint drawn last on top.
     */
    init {
        addBgImageView()
        addMiddleMaskView()
        addTopMaskView()
        addTopTitleMaskView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are registered only once the view is attached, since the bus is looked up for
        // this view.
        IccProvider.getInstance().getBusForView(this, TopicHomePageFragmentIcc::class.java)
            .observeSticky(UpdateTopicHomeInfoItemEvent::class.java, topicInfoObserver)
            .observeSticky(OnHeaderHeightChangedEvent::class.java, headerItemHeightObserver)
            .observeSticky(OnHeaderOffsetChangedEvent::class.java, headerOffsetObserver)
            .observeSticky(OnScrolledEvent::class.java, onScrollObserver)
            .observeSticky(RequestTopMaskBgVisibilityEvent::class.java, onVisibilityObserver)
    }

    private fun addBgImageView() {
        ivImageBg = ImageView(context).apply {
            layoutParams = LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        addView(ivImageBg)
    }

    private fun addMiddleMaskView() {
        secondMask = View(context).apply {
            // A height of 0 with both top and bottom tied to the parent makes the mask span the
            // parent, ending 130dp above its bottom edge.
            layoutParams = LayoutParams(-1, 0).apply {
                topToTop = 0
                bottomToBottom = 0
                bottomMargin = AppUIUtils.dip2px(HEIGHT_ADJUST)
            }
            setBackgroundResource(R.drawable.bg_topic_middle_mask)
        }
        addView(secondMask)
    }

    private fun addTopMaskView() {
        val view = ImageView(context)
        view.layoutParams = LayoutParams(-1, AppUIUtils.dip2px(160.0f))
        view.setImageResource(org.cybergarage.R.drawable.topic_top_mask)
        view.scaleType = ImageView.ScaleType.FIT_XY
        addView(view)
    }

    private fun addTopTitleMaskView() {
        titleBarMask = View(context).apply {
            layoutParams = LayoutParams(-1, -1)
            setBackgroundColor(COLOR_TOP_TITLE_MASK)
            alpha = 0.0f
        }
        addView(titleBarMask)
    }

    private fun setDefaultBlurBitmap() {
        val bitmap = BitmapBlurUtil.blurWithRenderScript(
            BitmapFactory.decodeResource(resources, EvvivoR.drawable.bg_place_holder_topic),
            BLUR_RADIUS
        )
        ivImageBg.setImageBitmap(bitmap)
    }

    private fun updateHeight(height: Int) {
        val params: ViewGroup.LayoutParams = layoutParams
        params.height = height
        layoutParams = params
    }

    private fun updateHeightByHeaderItem(event: OnHeaderHeightChangedEvent) {
        // For example, a header of 600px and a fixTopHeight of 700px give 1300px. That value is
        // applied and also stored as the base for later offsets.
        val height = event.height + fixTopHeight
        updateHeight(height)
        realHeight = height
    }

    private fun updateImageBg(url: String?) {
        // A new topic item always makes the view visible again, even if an earlier event hid it.
        visibility = View.VISIBLE
        if (!url.isNullOrEmpty()) {
            ImageLoader.loadUrl(url, fetcherCb)
        } else {
            setDefaultBlurBitmap()
        }
    }

    private fun updateOffset(offset: Int) {
        updateHeight(realHeight + offset)

        // With a pivot at the top, the image grows downward. For realHeight 1000 and offset 200,
        // the height becomes 1200 and the scale 1.2, so the image keeps filling the taller view.
        try {
            ivImageBg.pivotY = 0.0f
            val radio = Math.min(offset.toFloat() / realHeight + 1, Float.MAX_VALUE)
            ivImageBg.scaleX = radio
            ivImageBg.scaleY = radio
        } catch (e: Exception) {
            LogTools.logVerbose2(TAG, e.message)
        }
    }

    private fun updateMaskOnScroll(dy: Int) {
        scrollDis += dy
        // Fade span is the header part only. With realHeight 1300 and fixTopHeight 700,
        // extraHeight is 600, so scrollDis 300 gives alpha 0.5, and 600 or more caps it at 1.
        val extraHeight = realHeight - fixTopHeight
        val alpha = Math.min(1.0f, scrollDis.toFloat() / extraHeight)
        titleBarMask.alpha = alpha
    }

    companion object {
        const val BLUR_RADIUS = 25
        const val HEIGHT_ADJUST = 130.0f
        const val TAG = "TopicFeedTopBgView"
        /**
         * Black at 0x33 alpha, drawn over the whole view as the scroll tint.
         */
        private val COLOR_TOP_TITLE_MASK = Color.parseColor("#33000000")
    }
}
