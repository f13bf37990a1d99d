/*
 * A header bar for a tab page holds back, search and share buttons, a title and a logo that is
 * either loaded from a URL or replaced by a default logo group. The init block inflates the
 * layout, binds the child views, wires the click handlers and centers the logo. Callers then
 * supply the share item, a supplier for the current fragment and the logo URL. They also drive
 * colors through updateUIByProgress. A logo load applies any cached size first, and the listener
 * then hands the result back to this view, which resizes the logo or falls back to the default
 * group.
 */
package com.tencent.videolite.android.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.ai.digest.markdown.ColorBlender
import app.ai.digest.markdown.PageReporter2
import app.home.cache.ImageSizeCache
import app.icc.IccViewKt.findIccService
import app.image.request.ImageRequestBuilder2
import app.image.request.ImageRequestBuilder2.ImageLoadRequest
import app.image.request.ImageRequestBuilder2.LoadResult
import app.route2.ActionUtils
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.deepsight.DeepSights
import com.tencent.videolite.android.business.framework.ui.sticky.NestedStickyParentIcc
import com.tencent.videolite.android.business.framework.utils.ShareUtils
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem
import com.tencent.videolite.android.ui.deepsight.ChannelsIcc
import com.tencent.videolite.android.ui.deepsight.DeepSightFragment
import java.net.URLEncoder
import kotlin.math.max
import kotlin.math.min

class DeepSightTabHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The fragment is looked up only when share is tapped, so the sticky flag reflects that
     * moment. Until setCurrentDeepSightFragmentFunc is called this is null, and isSticky is
     * reported as 0.
     */
    private var _currentDSFragmentFunc: (() -> DeepSightFragment?)? = null
    private lateinit var livLogoIcon: LiteImageView
    private lateinit var ivBack : ImageView
    private lateinit var groupDefaultLogo: Group
    private lateinit var ivSearch: ImageView
    private lateinit var ivShare: ImageView
    private lateinit var tvHeaderTitle: TextView

    /**
     * One listener instance is reused for every logo request. It is an inner class so it can call
     * back into this view.
     */
    private val imageLoadListener = LogoImageLoadListener()

    /**
     * Both fields are set by updateLogoIcon. logUrl is the key under which a successful load saves
     * its computed size.
     */
    private var action: Action? = null
    private var logUrl: String? = null

    /**
     * The base share id is kept apart because onShareClick overwrites shareItem.shareId with base
     * plus params. For base "abc", every click yields "abc&modId=..." rather than piling params
     * onto the previous result.
     */
    private var originShareId: String = ""

    var shareItem: ShareItem? = null
        set(value) {
            field = value
            // A null item resets the base id to empty and hides the share button. The setter
            // touches ivShare, which is bound in init before any caller can reach it.
            originShareId = value?.shareId?: ""
            if (value?.canShare == true) {
                ivShare.visibility = View.VISIBLE
            } else {
                ivShare.visibility = View.GONE
            }
        }

    init {
        // The layout must be inflated before bindViews runs findViewById, and bindViews must run
        // before the two later calls touch the lateinit fields.
        inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
        setLogoCenterStyle()
    }

    /**
     * Builds the query suffix added to the share id. For modId "a b" the result is
     * "&modId=a+b&isSticky=0", since URLEncoder encodes a space as a plus. If ChannelsIcc is
     * missing, modId is empty. If the fragment, its view or the sticky service is missing,
     * isSticky is 0.
     */
    private fun appendShareParams(): String {
        val channelsIcc = findIccService(this, ChannelsIcc::class.java)
        val encode = URLEncoder.encode(channelsIcc?.currentModId?: "", "UTF-8")
        val fragmentFunc = _currentDSFragmentFunc
        val isSticky = fragmentFunc?.invoke()?.view?.let { findIccService(it, NestedStickyParentIcc::class.java) }?.isSticky()
        return "&modId=$encode&isSticky=${if ( isSticky == true) 1 else 0}"
    }
    private fun bindViews() {
        livLogoIcon = findViewById(R.id.iv_special_logo)
        ivBack = findViewById(R.id.iv_back)
        groupDefaultLogo = findViewById(R.id.group_default_logo)
        ivSearch = findViewById(R.id.iv_search)
        ivShare = findViewById(R.id.iv_share)
        tvHeaderTitle = findViewById(R.id.tv_header_title)
    }

    /**
     * Each color helper builds a ColorBlender between white and a second color resource and
     * returns its color at the given progress.
     */
    private fun getIconColorByProcess(progress: Float): Int {
        val blender = ColorBlender(
            context.resources.getColor(R.color.white),
            context.resources.getColor(R.color.color_1d1b28)
        )
        return blender.colorAt(progress)
    }

    private fun getProgressTextColor(progress: Float): Int {
        val blender = ColorBlender(
            resources.getColor(R.color.white),
            resources.getColor(R.color.c1)
        )
        return blender.colorAt(progress)
    }

    private fun getProgressLogoColor(progress: Float): Int {
        val blender = ColorBlender(
            resources.getColor(R.color.white),
            resources.getColor(R.color.color_d7000f)
        )
        return blender.colorAt(progress)
    }

    private fun onShareClick(shareItem: ShareItem?) {
        // The click is reported before the checks, so it is logged even when no share happens.
        PageReporter2.reportDefaultClick(EID_SHARE)
        if (shareItem == null) {
            return
        }
        // Sharing is silently skipped when the view's context is not an Activity.
        val context = context as? Activity ?: return
        // This mutates the caller's ShareItem in place.
        shareItem.shareId = originShareId + appendShareParams()
        ShareUtils.share(context, shareItem)

    }

    private fun onSearchClick() {
        DeepSights.jumpToSearchActivity(context)
        PageReporter2.reportDefaultClick(EID_SEARCH)
    }

    private fun onLogoRequestSuccess(
        requestInfo: ImageLoadRequest?,
        responseInfo: LoadResult?
    ) {
        if (responseInfo == null) {
            return
        }

        // 计算缩放情况
        val maxHeight = AppUIUtils.dip2px(44f)
        val maxWidth = AppUIUtils.dip2px(116f)

        // The height is fixed at 44dp and the width is scaled to keep the image's aspect ratio,
        // then capped at 116dp. In dp terms, a 300x100 sample gives 300 / (100/44) = 132, which is
        // capped to 116. A 100x100 sample gives 44.
        val imageHW = responseInfo.sampleWidth / (responseInfo.sampleHeight.toFloat()/maxHeight)
        val logoWidth = min(imageHW, maxWidth.toFloat()).toInt()

        UIHelper.setLayoutSize(livLogoIcon, logoWidth, maxHeight)
        // The size is cached under logUrl, the URL most recently passed to updateLogoIcon, so a
        // later updateLogoIcon for the same URL can size the view before loading.
        ImageSizeCache.saveSize(logUrl, logoWidth, maxHeight)
        switchUrlLogoStyle()

    }

    private fun onLogoRequestFailure() {
        switchDefaultLogoStyle()
    }

    private fun onLogoIconClick() {
        ActionUtils.dispatchAction(context, action)
    }

    private fun switchUrlLogoStyle() {
        groupDefaultLogo.visibility = View.GONE
        livLogoIcon.visibility = View.VISIBLE
    }

    private fun switchDefaultLogoStyle() {
        groupDefaultLogo.visibility = View.VISIBLE
        livLogoIcon.visibility = View.GONE
    }

    private fun setLogoLeftStyle() {
        val layoutParams = livLogoIcon.layoutParams as LayoutParams
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.rightToRight = LayoutParams.UNSET
        livLogoIcon.layoutParams = layoutParams
    }

    private fun setLogoCenterStyle() {
        val layoutParams = livLogoIcon.layoutParams as LayoutParams
        // Constraining both sides to the parent centers the logo horizontally.
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        livLogoIcon.layoutParams = layoutParams

    }

    private fun viewSettings() {

        livLogoIcon.setOnClickListener {
            onLogoIconClick()
        }
        ivBack.setOnClickListener {
            (context as Activity).finish()
        }
        ivSearch.setOnClickListener {
            onSearchClick()
        }
        ivShare.setOnClickListener {
            onShareClick(shareItem)
        }
    }

    fun setCurrentDeepSightFragmentFunc(func: () -> DeepSightFragment?) {
        _currentDSFragmentFunc = func
    }

    fun clearColorFilter() {
        ivBack.clearColorFilter()
        ivSearch.clearColorFilter()
        ivShare.clearColorFilter()
    }

    fun setDefaultTitle(text: String) {
        tvHeaderTitle.text = text
    }

    fun setSearchIconVisible(visible: Boolean) {
        ivSearch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun switchLightMode(currentProgress: Float) {
        // Only a progress of exactly 0 acts here. It sets the title to -1, which is opaque white
        // (0xFFFFFFFF). Any other value leaves the title color unchanged.
        if (currentProgress == 0f) {
            tvHeaderTitle.setTextColor(-1)
        }
    }

    fun updateLogoIcon(url: String?, action: Action?) {
        // A null or empty URL shows the default logo and leaves the previous logUrl and action in
        // place.
        if (url.isNullOrEmpty()) {
            onLogoRequestFailure()
            return
        }
        this.logUrl = url
        this.action = action
        // The URL logo is shown before loading, and a cached size is applied when both dimensions
        // are non-zero, so the view already has its final size when the image arrives.
        switchUrlLogoStyle()

        if (ImageSizeCache.getHeight(url) != 0 && ImageSizeCache.getWidth(url) != 0) {
            UIHelper.setLayoutSize(livLogoIcon, ImageSizeCache.getWidth(url), ImageSizeCache.getHeight(url))

        }
        ImageRequestBuilder2.create()
            .loadStringWithScale(livLogoIcon, url, ImageView.ScaleType.CENTER_CROP)
            .setError(R.color.transparent, ImageView.ScaleType.CENTER)
            .setListener(imageLoadListener)
            .execute()
    }

    fun updateTopColor(color: Int) {
        setBackgroundColor(color)
    }

    fun updateTopHeight(statusBarHeight: Int) {
        // A negative status bar height is clamped to 0, and 4dp is added. At density 3, a 72px
        // status bar gives 72 + 12 = 84px of top padding.
        val marginTop = max(statusBarHeight, 0) + AppUIUtils.dip2px(4f)
        UIHelper.setPaddingIfChanged(this, 0, marginTop, 0, 0)
    }

    fun updateUIByProgress(currentProgress: Float) {
        val color = getIconColorByProcess(currentProgress)
        // SRC_ATOP tints only the drawable's non-transparent pixels. clearColorFilter removes the
        // tint.
        ivBack.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        ivSearch.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        ivShare.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        tvHeaderTitle.setTextColor(getProgressTextColor(currentProgress))
    }

    inner class LogoImageLoadListener: ImageRequestBuilder2.ImageLoadListener {
        override fun onStart(url: String?, requestInfo: ImageLoadRequest?) {
        }

        /**
         * 成功回调
         */
        override fun onSuccess(
            url: String?,
            requestInfo: ImageLoadRequest?,
            responseInfo: LoadResult?,
            resource: Bitmap?
        ) {
            // post moves the handling onto the view's message queue on the UI thread, so the
            // layout changes run there whatever thread calls the listener.
            post {
                notifyLogoRequestSuccess(this@DeepSightTabHeaderView, requestInfo, responseInfo)
            }
        }

        /**
         * 失败回调
         */
        override fun onFailure(
            url: String?,
            requestInfo: ImageLoadRequest?,
            responseInfo: LoadResult?
        ) {
            post {
                notifyLogoRequestFailure(this@DeepSightTabHeaderView)
            }
        }

        private fun notifyLogoRequestFailure(view: DeepSightTabHeaderView) {
            view.onLogoRequestFailure()
        }

        private fun notifyLogoRequestSuccess(view: DeepSightTabHeaderView, requestInfo: ImageLoadRequest?, responseInfo: LoadResult?) {
            view.onLogoRequestSuccess(requestInfo, responseInfo)
        }
    }

    companion object {
        @JvmField
        val LAYOUT_RES = R.layout.deepsight_tab_header_view
        const val EID_SHARE = "share"
        const val EID_SEARCH = "search_enter"
    }
}
