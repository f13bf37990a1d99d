/*
 * A popup card that invites the user to follow a person. It inflates its layout once, rounds its
 * background and follow button, and hands follow clicks and follow-state tracking to a lazily
 * created presenter. The presenter is bound to the current FollowInfo whenever it is set and again
 * on attach. Follow-state changes come back through setFollowState, which restyles the button.
 * show and hide toggle a flag that canVisible also checks, hide can be delayed through a posted
 * Runnable, and exposure and click reports carry the info's dataKey under "cpid".
 */
package com.tencent.videolite.android.business.publicperson.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo
import com.tencent.videolite.android.follow.FollowStateBean
import com.tencent.videolite.android.followimpl.helper.FollowableView
import app.follow.loop.view.FollowPresenterImpl

import com.tencent.videolite.android.basicapi.utils.DisplayUtils
import app.ui.mark.MarkLabelHelper
import com.tencent.videolite.android.business.framework.report.ReportUtils
import app.image.request.ImageRequestBuilder2

class PersonFollowGuideView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr), FollowableView {
    /**
     * Nothing in init touches it, so the presenter is first created by a click, an attach or
     * setFollowInfo.
     */
    private val followController by lazy {
        FollowPresenterImpl()
    }

    /**
     * Set only by show and cleared by hide, so canVisible can pass only between those calls.
     */
    private var inShowingState = false
    private var followInfo: FollowInfo? = null
    /**
     * Both show and hide remove any pending copy first, so a delayed hide left over from before
     * cannot hide a card that was shown again.
     */
    private val hideRunnable = Runnable {
        hide()
    }

    private lateinit var ivClose: ImageView
    private lateinit var vBg: View
    private lateinit var livAvatar: LiteImageView
    private lateinit var mlvPoster: MarkLabelView
    private lateinit var clFollow: ConstraintLayout
    private lateinit var ivFollow: ImageView
    private lateinit var tvFollow: TextView

    companion object {
        const val KEY_CP_ID = "cpid"
        const val RADIUS_BG_DP = 6
        const val RADIUS_FOLLOW_DP = 4
        private val LAYOUT_RES = R.layout.person_follow_guide_view
        const val EID_CLOSE = "cp_popup_follow_close"
        const val EID_POP = "cp_popup_follow"
    }

    /**
     * Order matters: bindViews needs the inflated children, and viewSettings needs vBg and
     * clFollow already bound.
     */
    init {
        inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
    }

    private fun bindViews() {
        ivClose = findViewById(R.id.iv_close)
        vBg = findViewById(R.id.v_bg)
        livAvatar = findViewById(R.id.liv_avatar)
        mlvPoster = findViewById(R.id.mlv_poster_marklabel)
        clFollow = findViewById(R.id.cl_follow)
        ivFollow = findViewById(R.id.iv_follow)
        tvFollow = findViewById(R.id.tv_follow)
    }

    /**
     * With no FollowInfo set, the "cpid" value in every report is null.
     */
    private fun getReportParams(): Map<String, String?> {
        return mapOf(KEY_CP_ID to followInfo?.dataKey)
    }

    private fun onFollowClick(view: View) {
        followController.onPlainClick(view)

        ReportUtils.reportClick(EID_POP, "page_personal", getReportParams())
    }

    private fun viewSettings() {
        UIHelper.setRoundCorner(vBg, DisplayUtils.dp2px(RADIUS_BG_DP).toFloat())
        UIHelper.setRoundCorner(clFollow, DisplayUtils.dp2px(RADIUS_FOLLOW_DP).toFloat())
        clFollow.setOnClickListener {
            onFollowClick(it)
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * Both the interface's own rule and inShowingState must hold.
     */
    override fun canVisible(from: String?): Boolean {
        return super<FollowableView>.canVisible(from) && inShowingState
    }

    /**
     * Restores the binding that onDetachedFromWindow drops with unbind, using whatever FollowInfo
     * is current.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        followController.bind(this, followInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        followController.unbind(this)
    }

    override fun onFollow(newState: FollowInfo?, errorCode: Int) {
        super<FollowableView>.onFollow(newState, errorCode)
    }

    /**
     * The showing flag clears at once even when the hide is delayed. A delay of zero or less hides
     * immediately, while hide(1000L) leaves the card on screen for one more second.
     */
    fun hide(delay:Long = 0) {
        inShowingState = false
        removeHideRunnable()
        if (delay > 0) {
            this.postDelayed(hideRunnable, delay)
        } else {
            this.visibility = View.GONE
        }
    }

    fun removeHideRunnable() {
        this.removeCallbacks(hideRunnable)
    }

    /**
     * The same placeholder drawable is shown while loading and on error, circle-cropped like the
     * loaded image.
     */
    fun setAvatar(poster: String?) {
        val options = ImageRequestBuilder2.create().newRequest().setCircleCrop()
                .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
        options.load(livAvatar, poster).start()
    }

    /**
     * Binds right away, so new info takes effect without waiting for the next attach.
     */
    fun setFollowInfo(newState : FollowInfo?) {
        this.followInfo = newState
        followController.bind(this, followInfo)
    }

    override fun setFollowState(newState: Int, stateSource: FollowableView.Source) {
        if (FollowStateBean.isFollowState(newState)) {
            ivFollow.visibility = View.GONE
            tvFollow.text = "已关注"
            tvFollow.setTextColor(ColorUtils.getColor(R.color.color_73FFFFFF))
            clFollow.setBackgroundColor(ColorUtils.getColor(R.color.color_1AFFFFFF))
            // Only changes that come from the follow service auto-hide the card. The DATA_SET
            // refresh that show sends restyles the button without hiding it.
            if (stateSource ==  FollowableView.Source.FOLLOW_SERVICE) {
                hide(1000L)
            }
        } else {
            ivFollow.visibility = View.VISIBLE
            tvFollow.text = "关注"
            tvFollow.setTextColor(ColorUtils.getColor(R.color.white))
            clFollow.setBackgroundColor(ColorUtils.getColor(R.color.color_d7000f))
        }
    }

    fun setMarkLabel(poster: DecorPoster?) {
        MarkLabelHelper.bindDecorWithDefaults(mlvPoster, poster, 0f, 4, null)
    }

    /**
     * A null listener still installs this handler, so close taps are reported even though nothing
     * else happens.
     */
    fun setOnCloseClickListener(listener: OnClickListener?) {
        ivClose.setOnClickListener {
            listener?.onClick(it)

            ReportUtils.reportClick(EID_CLOSE, "page_personal", getReportParams())
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * Cancels any pending delayed hide before restyling the button from state 0 with the DATA_SET
     * source, and reports an exposure on every call.
     */
    fun show() {
        inShowingState = true
        visibility = View.VISIBLE
        removeCallbacks(hideRunnable)
        setFollowState(0, FollowableView.Source.DATA_SET)

        ReportUtils.reportExpose(EID_POP, "page_personal", getReportParams())
    }
}
