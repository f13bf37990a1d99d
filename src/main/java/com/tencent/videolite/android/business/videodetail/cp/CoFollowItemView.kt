/*
 * Renders one row of a collaborator list: avatar, name, intro, mark label, image tags and a follow
 * button, and sends exposure and click reports for it. A list binder fills the row through the
 * public setters. The row shares its follow-state handling with FollowPresenterImpl, which is
 * bound through setFollowInfo and onAttachedToWindow and unbound on detach. The presenter calls
 * back into setFollowState to restyle the button and into onFollow to persist a change. Follow
 * reports read the follow state cached under the FollowInfo's data key, so that key must be stored
 * before any follow report is sent.
 */
package com.tencent.videolite.android.business.videodetail.cp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo
import com.tencent.videolite.android.datamodel.cctvjce.Impression
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem
import com.tencent.videolite.android.follow.FollowStateBean
import com.tencent.videolite.android.followimpl.helper.FollowableView

import app.ai.digest.markdown.PageIdProvider
import app.ai.digest.markdown.PageReporter2
import app.follow.CacheHolder
import app.follow.loop.view.FollowHelper
import app.follow.loop.view.FollowPresenterImpl
import app.image.request.ImageRequestBuilder2
import app.impression.report.toReportParams
import app.route2.ActionUtils
import app.ui.mark.MarkLabelViewKt

class CoFollowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), FollowableView {
    companion object {
        private val LAYOUT_RES = R.layout.co_follow_item_view
        /**
         * Start margin given to every tag image, the first one included, so the tag row begins 4dp
         * away from whatever precedes it.
         */
        private val TAG_GAP = AppUIUtils.dip2px(4.0f)
        const val SIZE_MARK_LABEL = 14f
    }

    private lateinit var tvName: TextView
    private lateinit var tvIntro: TextView
    private lateinit var livAvatar: LiteImageView
    private lateinit var llTags: LinearLayout
    private lateinit var tvFollow: TextView
    private lateinit var vTopDivider: View
    private lateinit var mlvMarkLabel: MarkLabelView

    var action: Action? = null
    private var followInfo: FollowInfo? = null

    /**
     * Key used to look up the cached follow state for reports; it stays null until setFollowInfo
     * runs.
     */
    private var followInfoDataKey: String? = null

    /**
     * Each assignment, null included, immediately sends an "account_bar" exposure report, so
     * setting the same impression twice reports twice.
     */
    var impression: Impression? = null
        set(value) {
            field = value
            reportAfterSetImpression(value)
        }

    private val followController by lazy { FollowPresenterImpl() }

    /**
     * Order matters: the layout must be inflated before bindViews can find the children, and the
     * lateinit fields must be set before viewSettings attaches listeners to them.
     */
    init {
        ViewGroup.inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
    }

    /**
     * Builds one clickable tag image sized from the item's width and height in dp (for example
     * 30x14 becomes dip2px(30) x dip2px(14)), appends it to the tag row and loads its url
     * stretched to fit.
     */
    private fun addSingleTag(labelItem: UserLabelItem) {
        val imageView = LiteImageView(context)
        val layoutParams =
            LinearLayout.LayoutParams(AppUIUtils.dip2px(labelItem.width.toFloat()), AppUIUtils.dip2px(labelItem.height.toFloat()))
        layoutParams.marginStart = TAG_GAP
        imageView.layoutParams = layoutParams
        llTags.addView(imageView)
        imageView.setOnClickListener {
            ActionUtils.dispatchAction(context, labelItem.action)
            EventCollector.getInstance().onViewClicked(it)
        }
        ImageRequestBuilder2.create().loadStringWithScale(
            imageView,
            labelItem.url,
            ImageView.ScaleType.FIT_XY
        ).execute()
    }

    private fun bindViews() {
        tvName = findViewById(R.id.tv_name)
        tvIntro = findViewById(R.id.tv_intro)
        livAvatar = findViewById(R.id.liv_avatar)
        llTags = findViewById(R.id.ll_tags)
        tvFollow = findViewById(R.id.tv_follow)
        mlvMarkLabel = findViewById(R.id.mlv_poster_marklabel)
        vTopDivider = findViewById(R.id.v_top_divider)
    }

    /* 跳转到CP主页 */
    private fun jumpCpHomePage() {
        ActionUtils.dispatchAction(context, action)
    }

    // Reports a click or an exposure of this card with the impression's params
    private fun report(eid: String, impression: Impression?, isClick: Boolean, state: Int? = null) {
        // Impression params are added after card_type, so an impression key named card_type would
        // replace it; state is added last and overrides any state key from the impression.
        val params = mutableMapOf<String, Any>(
            "card_type" to "collab_list_item",
        )
        impression?.toReportParams()?.let { params.putAll(it) }
        if (state != null) {
            params["state"] = state
        }
        val realEid = eid
        val pageId = PageIdProvider.currentPageId()
        if (isClick) {
            PageReporter2.reportClickWithParams(realEid, pageId, params)
        } else {
            PageReporter2.reportImpressionWithParams(realEid, pageId, params)
        }
    }

    private fun reportAfterSetImpression(impression: Impression?) {
        report("account_bar", impression, false)
    }

    private fun reportFollow(isClick: Boolean) {
        // Reads the state from the cache rather than from the view, so the report reflects the
        // stored state for followInfoDataKey; followed maps to state 2 with eid "followed",
        // otherwise state 1 with eid "follow".
        val isFollowed = FollowStateBean.isFollowState(CacheHolder.getCache().getFollowState(followInfoDataKey))
        val state: Int
        val eid: String
        if (isFollowed) {
            state = 2
            eid = "followed"
        } else {
            state = 1
            eid = "follow"
        }
        report(eid, impression, isClick, state)
    }

    private fun viewSettings() {
        // The click is reported before the presenter handles it, so the reported eid and state
        // describe the state before the toggle.
        tvFollow.setOnClickListener {
            reportFollow(true)
            followController.onActionClick(it, action)
            EventCollector.getInstance().onViewClicked(it)
        }
        // Tapping the avatar opens the same page as the whole card, but only the avatar tap sends
        // an "account_bar" click report.
        livAvatar.setOnClickListener {
            jumpCpHomePage()
            report("account_bar", impression, true)
            EventCollector.getInstance().onViewClicked(it)
        }
        setOnClickListener {
            jumpCpHomePage()
            EventCollector.getInstance().onViewClicked(it)
        }
        // Gives the follow button 4dp rounded corners through an outline, so the solid background
        // colors set in setFollowState are clipped to that shape.
        UIHelper.setRoundRectOutline(tvFollow, AppUIUtils.dip2px(4.0f).toFloat())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds on every attach with the last FollowInfo, which may be null if setFollowInfo was
        // never called; the detach below unbinds so a recycled or removed row stops receiving
        // updates.
        followController.bind(this, followInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        followController.unbind(this)
    }

    /**
     * Called back when a follow change happens for this view; it only stores the new state through
     * FollowHelper.
     */
    override fun onFollow(followInfo: FollowInfo?, followState: Int) {
        FollowHelper.saveFollow(followInfo, followState)
    }

    /**
     * Switches the button between a grey followed style and a red unfollowed style; the source
     * argument does not affect the result.
     */
    override fun setFollowState(state: Int, source: FollowableView.Source) {
        val isFollowed = FollowStateBean.isFollowState(state)
        if (isFollowed) {
            tvFollow.text = "已关注"
            tvFollow.setBackgroundColor(ColorUtils.getColor(R.color.color_f5f6f9))
            tvFollow.setTextColor(ColorUtils.getColor(R.color.color_747884))
        } else {
            tvFollow.text = "关注"
            tvFollow.setBackgroundColor(ColorUtils.getColor(R.color.color_d7000f))
            tvFollow.setTextColor(ColorUtils.getColor(R.color.white))
        }
    }

    fun setAvatar(avatarUrl: String?) {
        // Uses the same circular placeholder while loading and on failure, draws a 1dp ring around
        // the image, and allows the result to be cached.
        ImageRequestBuilder2.create()
            .loadString(livAvatar, avatarUrl)
            .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
            .setCircleSize(ColorUtils.getColor(R.color.color_e6e6e6), AppUIUtils.dip2px(1.0f))
            .setCacheEnabled(true)
            .execute()
    }

    fun setFollowInfo(followInfo: FollowInfo?) {
        this.followInfo = followInfo
        // The key is stored before reportFollow because that report looks up the cached state by
        // this key.
        followController.bind(this, followInfo)
        followInfoDataKey = followInfo?.dataKey
        reportFollow(false)
    }

    fun setIntro(introTextInfo: TextInfo?) {
        ONAViewHelper.bindTextInfo(tvIntro, introTextInfo)
    }

    fun setMarkLabel(decorPoster: DecorPoster?) {
        MarkLabelViewKt.bindDecor(mlvMarkLabel, decorPoster, SIZE_MARK_LABEL)
    }

    fun setName(nameTextInfo: TextInfo?) {
        ONAViewHelper.bindTextInfo(tvName, nameTextInfo)
    }

    fun setTags(userLabelItem: ArrayList<UserLabelItem>?) {
        // Clearing first keeps rebinding from piling up old tags; a null or empty list leaves the
        // row empty.
        llTags.removeAllViews()
        if (userLabelItem.isNullOrEmpty()) {
            return
        }
        for (item in userLabelItem) {
            addSingleTag(item)
        }
    }

    fun setTopDividerVisible(visible: Boolean) {
        // GONE instead of INVISIBLE, so a hidden divider takes no space in the layout.
        vTopDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
