/*
 * Fills the badge detail layout from a BadgeDetailResponse and routes its buttons to whichever
 * BadgeDialogEventIcc is found for the view. bindData is the entry point: it requires basic info,
 * writes the texts through updateBasicInfo, then gives updateBadgeInfo the obtained info only when
 * hasBadge is set. markWorn and markUnWorn keep the wearing flag and the wear button's label in
 * step, and a wear tap reads that flag to choose between the icc's wear and unwear requests.
 */
package com.tencent.videolite.android.business.badge

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.icc.IccProvider
import app.image.request.ImageRequestBuilder2
import app.route2.ActionUtils
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.videolite.android.business.badge.icc.BadgeDialogEventIcc
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.BadgeBasicInfo
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailResponse
import com.tencent.videolite.android.datamodel.cctvjce.ObtainedBadgeInfo

/**
 * Binds a badge detail response onto the detail view and sends its button clicks to the dialog's
 * event icc.
 */
class BadgeDetailController(private val view: BadgeDetailView, private val badgeId: String?) {

    /**
     * Starts false and changes only in markWorn and markUnWorn.
     */
    private var wearing = false

    /**
     * Looked up once at construction; an id absent from the layout leaves its field null and the
     * updates below skip it.
     */
    private val tvName: TextView? = view.findViewById(R.id.tv_name)
    private val tvDesc: TextView? = view.findViewById(R.id.tv_desc)
    private val livBadge: LiteImageView? = view.findViewById(R.id.liv_badge)
    private val tvLimitTime: TextView? = view.findViewById(R.id.tv_badge_limit_time)
    private val tvObtainNum: TextView? = view.findViewById(R.id.tv_badge_obtain_num)
    private val tvSeqNum: TextView? = view.findViewById(R.id.tv_badge_seq_num)
    private val tvWear: TextView? = view.findViewById(R.id.tv_wear)
    private val tvShare: TextView? = view.findViewById(R.id.tv_share)

    /**
     * Found anew on each call; when none is found the click does nothing.
     */
    private fun icc(): BadgeDialogEventIcc? =
        IccProvider.getInstance().findEvent(view, BadgeDialogEventIcc::class.java)

    /**
     * A response without basic info is rejected with IllegalArgumentException.
     */
    @Throws(IllegalArgumentException::class)
    fun bindData(resp: BadgeDetailResponse) {
        val basicInfo = resp.basicInfo ?: throw IllegalArgumentException("basicInfo is null")
        updateBasicInfo(basicInfo)
        // With hasBadge false, obtained info is dropped and the badge shows as not obtained.
        updateBadgeInfo(basicInfo, if (resp.hasBadge) resp.obtainedInfo else null)
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { icc()?.closeDialog() }
        view.findViewById<View>(R.id.tv_badge_wall_entry)?.setOnClickListener {
            // The action runs with the tapped view's context before the dialog is closed.
            ActionUtils.dispatchAction(it.context, resp.badgeWallAction)
            icc()?.closeDialog()
        }
    }

    fun updateBasicInfo(basicInfo: BadgeBasicInfo?) {
        if (basicInfo == null) return
        ONAViewHelper.bindTextInfo(tvName, basicInfo.title)
        ONAViewHelper.bindTextInfo(tvDesc, basicInfo.subTitle)
        ONAViewHelper.bindTextInfo(tvLimitTime, basicInfo.validityPeriod)
        ONAViewHelper.bindTextInfo(tvObtainNum, basicInfo.obtainerCount)
    }

    /**
     * With obtained info the bright image, sequence number and wear button show; without it the
     * gray image shows and the buttons are hidden.
     */
    fun updateBadgeInfo(basicInfo: BadgeBasicInfo?, obtainedInfo: ObtainedBadgeInfo?) {
        val obtained = obtainedInfo != null
        // Example: with obtained info brightImageUrl is used, without it grayImageUrl; a null or
        // empty url loads nothing.
        val url = if (obtained) basicInfo?.brightImageUrl else basicInfo?.grayImageUrl
        if (livBadge != null && !url.isNullOrEmpty()) {
            ImageRequestBuilder2.create().into(livBadge, url, ImageView.ScaleType.FIT_CENTER).execute()
        }
        view.findViewById<View>(R.id.layer_badge_seq)?.visibility =
            if (obtained && Badges.needShowBadgeSeqNum(obtainedInfo!!.userBadgeSeqNum)) View.VISIBLE else View.GONE
        tvSeqNum?.text = obtainedInfo?.userBadgeSeqNum?.toString() ?: ""
        tvWear?.visibility = if (obtained && obtainedInfo!!.isBadgeValid) View.VISIBLE else View.GONE
        // Set even while the button is hidden; it reads wearing at tap time, so it follows later
        // markWorn and markUnWorn calls.
        tvWear?.setOnClickListener { if (wearing) icc()?.unWearBadge() else icc()?.wearBadge() }
        // Without obtained info the wear flag and label keep their earlier values.
        if (obtained) {
            if (obtainedInfo!!.isWearing) markWorn() else markUnWorn()
        }
        val shareAction = obtainedInfo?.shareAction
        // The listener captures this shareAction, so a later bind replaces it.
        tvShare?.visibility = if (shareAction != null) View.VISIBLE else View.GONE
        tvShare?.setOnClickListener { icc()?.showShareDialog(shareAction) }
    }

    fun markWorn() {
        wearing = true
        tvWear?.text = "取消佩戴"
    }

    fun markUnWorn() {
        wearing = false
        tvWear?.text = "佩戴"
    }
}
