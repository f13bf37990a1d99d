/*
 * An honor-roll row built on ConstraintLayout. During init it inflates a fixed layout into itself,
 * binds the child views, then sets their sizes and click handling. Callers fill the row through
 * setters, each of which updates one child: rank, name, intro, score, trend icon, avatar, tags,
 * the follow button and its report bindings. A click on the row or the avatar dispatches the
 * shared `action` when it is set, and every such click is reported to EventCollector.
 */
package com.tencent.videolite.android.ui.topic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.gesture.TextViewHelper
import app.image.request.ImageRequestBuilder2
import app.impression.report.toReportParams
import app.route2.ActionUtils
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem
import com.tencent.videolite.android.datamodel.cctvjce.Impression
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton
import java.util.ArrayList
import n.z.h0.a.v2.report.ViewReportKt

open class HOFHonorRollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.hof_honor_roll_view

        const val EID_FOLLOW = "follow"

        // 标签之间的间距
        @JvmField
        val TAG_GAP = AppUIUtils.dip2px(2f)

        /**
         * The width of this many digits is reserved as tvRankScore's minimum, so scores of up to
         * five digits do not shift the neighbouring views.
         */
        const val RANK_SCORE_MAX_DIGITS = 5
        /**
         * Its measured text width becomes tvRank's minimum width, so ranks up to "100" line up
         * across rows.
         */
        const val RANK_MAX_NUMBER_STR = "100" //最大的排名
    }

    /**
     * These lateinit views are assigned in bindViews, which init calls right after inflating, so
     * they are ready once construction ends.
     */
    internal lateinit var tvRank: TextView
    internal lateinit var tvName: TextView
    private lateinit var vBgAvatar: View
    internal lateinit var tvIntro: TextView
    internal lateinit var tvRankScore: TextView
    internal lateinit var livRankTrend: LiteImageView
    internal lateinit var livAvatar: LiteImageView
    internal lateinit var llTags: LinearLayout
    internal lateinit var ivFollow: NormalFollowButton
    internal lateinit var vBottomDivider: View
    internal lateinit var tvNotInRank: TextView
    /**
     * This is the target for clicks on the row and on the avatar. While it is null those clicks
     * only get reported.
     */
    var action: Action? = null

    /**
     * The order matters: the layout must be inflated before bindViews can find its children, and
     * viewSettings reads the fields that bindViews assigns.
     */
    init {
        ViewGroup.inflate(context, LAYOUT_ID, this)
        bindViews()
        viewSettings()
    }

    /**
     * The initializer writes the backing field directly, so the setter and its ivFollow call run
     * only on later assignments. Assigning false keeps the follow button hidden.
     */
    var needFollow = true
        set(value) {
            ivFollow.setNeedKeepHide(!value)
            field = value
        }

    private fun addSingleTag(item: UserLabelItem?) {
        // A null item adds nothing and leaves no gap for itself.
        if (item == null) return

        val view = LiteImageView(context)
        // The item's size is converted from dp to pixels, for example 20x10 becomes dip2px(20) by
        // dip2px(10).
        val lp = LinearLayout.LayoutParams(
            AppUIUtils.dip2px(item.width.toFloat()),
            AppUIUtils.dip2px(item.height.toFloat())
        )
        // Every tag, including the first, gets TAG_GAP as its start margin.
        lp.marginStart = TAG_GAP
        view.layoutParams = lp
        llTags.addView(view)

        // A tag click dispatches that item's own action, not the row's `action`.
        view.setOnClickListener {
            ActionUtils.dispatchAction(context, item.action)
            EventCollector.getInstance().onViewClicked(it)
        }
        ImageRequestBuilder2.create()
            .loadStringWithScale(view, item.url, ImageView.ScaleType.FIT_XY)
            .execute()
    }

    private fun bindViews() {
        tvRank = findViewById(R.id.tv_rank)
        tvName = findViewById(R.id.tv_name)
        tvIntro = findViewById(R.id.tv_intro)
        tvRankScore = findViewById(R.id.tv_rank_score)
        livRankTrend = findViewById(R.id.liv_rank_trend)
        livAvatar = findViewById(R.id.liv_avatar)
        ivFollow = findViewById(R.id.iv_follow)
        vBottomDivider = findViewById(R.id.v_bottom_divider)
        llTags = findViewById(R.id.ll_tags)
        tvNotInRank = findViewById(R.id.tv_not_in_rank)
        vBgAvatar = findViewById(R.id.v_bg_avatar)
    }

    private fun jumpToPersonHomePage() {
        action?.let {
            ActionUtils.dispatchAction(context, it)
        }
    }

    private fun viewSettings() {
        // Both minimum widths are measured from each view's own text settings, so they follow its
        // font size.
        TextViewHelper.setMinWidthSafe(tvRank, TextViewHelper.getTextWidth(tvRank, RANK_MAX_NUMBER_STR))
        TextViewHelper.setMinWidthSafe(tvRankScore, TextViewHelper.getDigitsWidth(tvRankScore, RANK_SCORE_MAX_DIGITS))
        UIHelper.setCircleOutline(vBgAvatar)
        UIHelper.setCircleOutline(livAvatar)
        // The avatar has its own listener, so the avatar view itself is the one reported when it
        // is tapped.
        livAvatar.setOnClickListener {
            jumpToPersonHomePage()
            EventCollector.getInstance().onViewClicked(it)
        }
        setOnClickListener {
            jumpToPersonHomePage()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    fun setAvatar(avatarUrl: String?, roundColor: Int = Color.TRANSPARENT) {
        ImageRequestBuilder2.create()
            .loadString(livAvatar, avatarUrl)
            .setError(R.drawable.bg_place_holder_avatar_podium, ImageView.ScaleType.CENTER_CROP)
            .setPlaceholder(R.drawable.bg_place_holder_avatar_podium, ImageView.ScaleType.CENTER_CROP)
            .setCircleSize(roundColor, AppUIUtils.dip2px(2f))
            .setCacheEnabled(true)
            .execute()
    }

    fun setBottomDividerVisible(visible: Boolean) {
        vBottomDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the row and the avatar are affected; tag clicks and the follow button stay as they are.
     */
    fun setClicksEnabled(enabled: Boolean) {
        isClickable = enabled
        livAvatar.isClickable = enabled
    }

    fun setFollowActorItem(followActorItem: FollowActorItem?) {
        ivFollow.setFollowInfo(followActorItem?.followInfo)
    }

    fun setFollowBtnVisible(visible: Boolean) {
        ivFollow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFollowImpression(impression: Impression?) {
        // A null impression leaves any earlier bindings in place. The avatar always gets the fixed
        // id "user_account" with the same parameters as the follow button.
        impression?.let { impressionItem ->
            ViewReportKt.bindElementId(ivFollow, impressionItem.reportKey)
            ViewReportKt.bindElementParams(ivFollow, impressionItem.toReportParams())
            ViewReportKt.bindElementId(livAvatar, "user_account")
            ViewReportKt.bindElementParams(livAvatar, impressionItem.toReportParams())
        }
    }

    fun setInRankStyle(inRank: Boolean) {
        // INVISIBLE keeps the rank's space, so the other views keep their positions when
        // tvNotInRank is shown.
        tvRank.visibility = if (inRank) View.VISIBLE else View.INVISIBLE
        tvNotInRank.visibility = if (inRank) View.GONE else View.VISIBLE
    }

    fun setIntro(introTextInfo: TextInfo?) {
        ONAViewHelper.bindTextInfo(tvIntro, introTextInfo)
    }

    fun setName(nameTextInfo: TextInfo?) {
        ONAViewHelper.bindTextInfo(tvName, nameTextInfo)
    }

    fun setRank(rankTextInfo: TextInfo?) {
        ONAViewHelper.bindTextInfo(tvRank, rankTextInfo)
    }

    fun setRank(rank: String?) {
        // A null rank keeps the previous text, unlike the TextInfo overload, which hands the value
        // to ONAViewHelper.
        rank ?: return
        tvRank.text = rank
    }

    fun setRankScore(scoreTextInfo: TextInfo?) {
        ONAViewHelper.bindTextInfo(tvRankScore, scoreTextInfo)
    }

    fun setRankScore(score: Float?) {
        if (score == null) {
            tvRankScore.visibility = View.INVISIBLE
        } else {
            tvRankScore.visibility = View.VISIBLE
            // toInt truncates toward zero, so 99.9 shows as "99". A null score hides the view but
            // keeps its space.
            tvRankScore.text = score.toInt().toString()
        }
    }

    fun setRankTrend(trendIconUrl: String?) {
        // A null or empty URL removes the icon from the layout rather than loading nothing.
        if (trendIconUrl.isNullOrEmpty()) {
            livRankTrend.visibility = View.GONE
        } else {
            livRankTrend.visibility = View.VISIBLE
            ImageRequestBuilder2.create()
                .loadString(livRankTrend, trendIconUrl)
                .setError(org.cybergarage.R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(org.cybergarage.R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .execute()
        }
    }

    fun setTags(userLabelItem: ArrayList<UserLabelItem?>?) {
        // Old tags are cleared first so a reused row does not pile them up. A null or empty list
        // leaves the row with no tags.
        llTags.removeAllViews()
        if (userLabelItem.isNullOrEmpty()) return

        for (item in userLabelItem) {
            addSingleTag(item)
        }
    }
}
