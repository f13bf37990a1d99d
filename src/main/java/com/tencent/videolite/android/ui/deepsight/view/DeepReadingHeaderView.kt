/*
 * A header bar for a reading page. The back icon finishes the hosting activity, and the share icon
 * passes the current ShareItem to ShareUtils. The centre shows either text or a remote logo:
 * setTitle and updateLogo each hide the other's view, so the last call wins. updateLogo pre-sizes
 * the logo from ImageSizeCache, then loads it. On success the listener posts a resize that fits
 * the logo and writes the size back to the cache under logoUrl.
 */
package com.tencent.videolite.android.ui.deepsight.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.utils.ShareUtils
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem

import app.home.cache.ImageSizeCache
import app.image.request.ImageRequestBuilder2
import n.z.h0.a.v2.report.ReportCenter

import kotlin.math.min

class DeepReadingHeaderView : ConstraintLayout {

	private lateinit var ivBack: ImageView
	private lateinit var tvTitle: TextView
	private lateinit var ivShare: ImageView
	private lateinit var livLogo: LiteImageView

	private var logoUrl: String? = null

	/**
	 * The setter touches ivShare, which initView assigns during construction. A null item, or one
	 * with canShare false, hides the share icon with GONE.
	 */
	var shareItem: ShareItem? = null
		set(shareItem) {
			field = shareItem
			val canShare = shareItem != null && shareItem.canShare
			if (canShare) {
				ivShare.visibility = VISIBLE
			} else {
				ivShare.visibility = GONE
			}
		}

	constructor(context: Context) : this(context, null)
	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
		context,
		attrs,
		defStyleAttr
	) {
		logoUrl = ""
		// Inflation has to come first because initView looks the child views up, and viewSettings
		// then uses those views.
		inflate(context, LAYOUT_RES, this)
		initView()
		viewSettings()
	}

	private fun initView() {
		ivBack = findViewById(R.id.iv_back)
		tvTitle = findViewById(R.id.tv_title)
		ivShare = findViewById(R.id.iv_share)
		livLogo = findViewById(R.id.liv_logo)

	}

	private fun setIconColorFilter(iv: ImageView, color: Int) {
		iv.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
	}


	fun setIconColor(iconColor: Int) {
		setIconColorFilter(ivShare, iconColor)
		setIconColorFilter(ivBack, iconColor)
	}

	fun setTitle(titleStr: String?) {
		// A null or empty title returns early and leaves the title and logo visibility as they
		// were.
		if(TextUtils.isEmpty(titleStr))return
		livLogo.visibility = GONE
		tvTitle.visibility  = VISIBLE
		tvTitle.text = titleStr
	}

	fun setTitleColor(color: String?) {
		// Color.BLACK is passed as the default colour for parseColor.
		val titleColor = ColorUtils.parseColor(color, Color.BLACK)
		tvTitle.setTextColor(titleColor)
	}

	fun updateLogo(url: String?) {
		logoUrl = url
		tvTitle.visibility = GONE
		livLogo.visibility = VISIBLE
		// A stored size is applied only when both dimensions are nonzero, so a logo seen before
		// starts at its final size.
		if (ImageSizeCache.getHeight(url) != 0 && ImageSizeCache.getWidth(url) != 0) {
			UIHelper.setLayoutSize(
				livLogo,
				ImageSizeCache.getWidth(url),
				ImageSizeCache.getHeight(url)
			)
		}
		ImageRequestBuilder2.create().loadStringWithScale(
			livLogo, url,
			ImageView.ScaleType.FIT_XY
		)
			.setError(R.color.transparent, ImageView.ScaleType.CENTER)
			.setListener(imageLoadListener)
			.execute()

	}

	private fun viewSettings() {
		setIconColor(resources.getColor(R.color.color_1d1b28))
		ivBack.setOnClickListener {
			// The back click does nothing unless the view's context is an Activity.
			val activity = context as? Activity
			activity?.finish()
		}
		ivShare.setOnClickListener {
			onShareClick()
		}
		// These calls tag the share icon with the "share" element id for click and exposure
		// reporting.
		ReportCenter.getReportProvider().setElementId(ivShare, EID_SHARE)
		ReportCenter.getReportProvider().bindExposure(ivShare)


	}

	private fun onShareClick() {
		if (shareItem == null) {
			return
		}

		val context = context
		if (context is Activity) {
			ShareUtils.share(
				context as Activity,
				shareItem
			)
		}
	}

	private val imageLoadListener: ImageRequestBuilder2.ImageLoadListener =
		object : ImageRequestBuilder2.ImageLoadListener {
			override fun onStart(url: String?, request: ImageRequestBuilder2.ImageLoadRequest?) {}
			override fun onSuccess(
				url: String?,
				request: ImageRequestBuilder2.ImageLoadRequest?,
				result: ImageRequestBuilder2.LoadResult?,
				bitmap: Bitmap?
			) {
				// The resize is posted to the view's message queue rather than run inside the
				// loader callback.
				post {
					onLogoRequestSuccess(request, result)
				}
			}

			override fun onFailure(
				url: String?,
				request: ImageRequestBuilder2.ImageLoadRequest?,
				result: ImageRequestBuilder2.LoadResult?
			) {
				// The failure handler is empty, so the logo keeps the transparent error
				// placeholder and any earlier size.
				onLogoRequestFailure()
			}
		}

	private fun onLogoRequestFailure() {}

	// Fits the logo to a fixed height, caps its width and caches the resulting size for the url.
	private fun onLogoRequestSuccess(
		request: ImageRequestBuilder2.ImageLoadRequest?,
		result: ImageRequestBuilder2.LoadResult?
	) {
		if (result == null) {
			return
		}
		val height = AppUIUtils.dip2px(36f)
		// Width keeps the sample's aspect ratio at the fixed height. For example, at density 3 the
		// height is 108px, and a 200x100 sample gives a width of 216px.
		val width = (result.sampleWidth / (result.sampleHeight / height.toFloat())).toFloat()
		val maxWidth = AppUIUtils.dip2px(126f).toDouble()
		// The cap is 126dp, which is 378px at density 3. A 1000x100 sample would reach 1080px and
		// is cut to 378.
		val realWidth = min(width.toDouble(), maxWidth).toFloat()
		UIHelper.setLayoutSize(livLogo, realWidth.toInt(), height)
		ImageSizeCache.saveSize(logoUrl, realWidth.toInt(), height)
	}

	companion object {
		const val EID_SHARE = "share"
		/**
		 * This exposes LAYOUT_RES as a static field to Java callers.
		 */
		@JvmField
		val LAYOUT_RES = R.layout.deep_reading_header_view
	}
}
