/*
 * A ConstraintLayout that shows one podium ranking entry: the constructor inflates the layout,
 * binds the child views and wires clicks, and callers then fill it through the setters and restyle
 * it with updateUIStyleBy. The style and the avatar share avatarBorderColor, which setAvatarUrl
 * reads when it builds its image request, so updateUIStyleBy must run first for the border to take
 * the style's color. Until then the color is 0. Clicks on the container or the avatar dispatch
 * whatever the action field holds at click time.
 */
package com.tencent.videolite.android.ui.topic.view

import com.example.evvivo.R as EvvivoR
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.image.request.ImageRequestBuilder2
import app.impression.report.toReportParams
import app.route2.ActionUtils
import app.topic.rank.style.PodiumRankStyle
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton
import n.z.h0.a.v2.report.ViewReportKt

/**
 * 单个领奖台视图
 */
class SinglePodiumRankingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        val LAYOUT_RES = R.layout.single_pod_ranking_view

        // 头像边框宽度
        private val AVATAR_BORDER: Int = AppUIUtils.dip2px(3f)

        // 背景圆角半径；
        private val BG_RADIUS: Float = AppUIUtils.dip2px(12f).toFloat()
    }

    private lateinit var vBg: View                      // 领奖台背景
    private lateinit var glBgTop: Guideline             // 背景顶部参考线
    private lateinit var vAvatarBg: View                // 头像背景
    private lateinit var livAvatar: LiteImageView       // 头像
    private lateinit var ivRank: ImageView              // 排名标识
    private lateinit var ivFollow: NormalFollowButton      // 关注按钮
    private lateinit var tvName: TextView               // 名称
    private lateinit var tvScore: TextView              // 分数
    private lateinit var livTag: LiteImageView          // 用户标签

    // 点击 View 触发的 Action
    var action: Action? = null

    // 头像边框颜色
    private var avatarBorderColor: Int = 0

    init {
        // Inflating with this as root attaches the children, so it must come before bindViews or
        // every findViewById lookup would find nothing.
        inflate(context, LAYOUT_RES, this)

        bindViews()
        // Runs after bindViews because it touches vBg and livAvatar, which are lateinit and would
        // throw if read unassigned.
        viewSettings()
    }

    private fun bindViews() {
        glBgTop = findViewById(R.id.gl_bg_top)
        vBg = findViewById(EvvivoR.id.v_bg)
        ivRank = findViewById(R.id.iv_rank)
        livAvatar = findViewById(EvvivoR.id.liv_avatar)
        ivFollow = findViewById(EvvivoR.id.iv_follow)
        tvName = findViewById(EvvivoR.id.tv_name)
        livTag = findViewById(EvvivoR.id.liv_tag)
        tvScore = findViewById(R.id.tv_score)
        vAvatarBg = findViewById(R.id.v_avatar_bg)
    }

    private fun doAction() {
        ActionUtils.dispatchAction(context, action)
    }

    private fun setImpression(item: FollowActorItem?) {
        // A null item leaves any earlier report bindings on the two views as they were.
        item ?: return
        ViewReportKt.bindElementId(ivFollow, item.impression?.reportKey)
        ViewReportKt.bindElementParams(ivFollow, item.impression.toReportParams())
        ViewReportKt.bindElementId(livAvatar, item.actorItem?.impression?.reportKey)
        ViewReportKt.bindElementParams(livAvatar, item.actorItem?.impression.toReportParams())
    }

    private fun viewSettings() {
        UIHelper.setRoundRectOutline(vBg, BG_RADIUS)
        // The avatar has its own listener, so a tap on it reports the avatar view to
        // EventCollector rather than the container.
        livAvatar.setOnClickListener {
            doAction()
            EventCollector.getInstance().onViewClicked(it)
        }
        setOnClickListener {
            doAction()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * 设置头像，支持 URL；
     */
    fun setAvatarUrl(url: String?) {
        // The border color is captured now, so a later updateUIStyleBy call does not recolor an
        // avatar already requested.
        ImageRequestBuilder2.create()
            .loadString(livAvatar, url)
            .setCircleSize(avatarBorderColor, AVATAR_BORDER)
            .setCacheEnabled(true)
            .setError(EvvivoR.drawable.bg_place_holder_avatar_podium, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(EvvivoR.drawable.bg_place_holder_avatar_podium, ImageView.ScaleType.FIT_XY)
            .execute()
    }

    /**
     * 设置关注的演员信息；
     */
    fun setFollowActorItem(followActorItem: FollowActorItem?) {
        // A null item still clears the button's follow info through a null argument, but
        // setImpression then returns early.
        ivFollow.setFollowInfo(followActorItem?.followInfo)
        setImpression(followActorItem)
    }

    /**
     * 设置名称；
     */
    fun setName(name: String?) {
        // Null or empty input keeps whatever text the view already showed.
        if (name.isNullOrEmpty()) return
        tvName.text = name
    }

    /**
     * 设置榜单的值（注意：和 [setUserTag] 区分开，一个是结果数值，一个是榜单标签）；
     */
    fun setScore(score: String?) {
        if (score.isNullOrEmpty()) return
        tvScore.text = score
    }

    /**
     * 设置用户标签；
     * @param tag 标签图标的原图 URL；
     * @param width 标签宽度，dp，为 0 时不调整尺寸
     * @param height 标签高度，dp，为 0 时不调整尺寸
     */
    fun setUserTag(tag: String?, width: Int? = 0, height: Int? = 0, action: Action?) {

        // 没有资源或者没有配置尺寸就不展示
        if (tag.isNullOrEmpty() || width == null || height == null) {
            // Width and height default to 0, so this branch hides the tag only for a missing URL
            // or an explicit null size.
            livTag.visibility = View.GONE
            return
        }

        livTag.visibility = View.VISIBLE

        // Both sizes must be nonzero: width 20 and height 16 become dip2px(20f) by dip2px(16f). If
        // either is 0, the layout size is left untouched.
        if (width != 0 && height != 0) {
            UIHelper.setLayoutSize(livTag, AppUIUtils.dip2px(width.toFloat()), AppUIUtils.dip2px(height.toFloat()))
        }

        // This uses the action parameter, not the field, so the tag can route somewhere other than
        // the container.
        livTag.setOnClickListener {
            ActionUtils.dispatchAction(context, action)
            EventCollector.getInstance().onViewClicked(it)
        }

        ImageRequestBuilder2.create()
            .loadStringWithScale(livTag, tag, ImageView.ScaleType.FIT_XY)
            .execute()
    }

    /**
     * 更新领奖台样式；
     */
    fun updateUIStyleBy(config: PodiumRankStyle) {

        // 这颜色是头像边框的颜色
        this.avatarBorderColor = config.textColor

        // config.size is applied as given, without dip2px, unlike the dp sizes in setUserTag.
        UIHelper.setLayoutSize(livAvatar, config.size, config.size)
        UIHelper.setLayoutSize(vAvatarBg, config.size, config.size)

        // A radius of half the side turns the square into a circle, so size 120 gives radius 60.
        UIHelper.setRoundRectOutline(vAvatarBg, config.size / 2f)
        // The background starts config.margin pixels below the top, leaving that strip above it.
        glBgTop.setGuidelineBegin(config.margin)

        // 分数使用 badge color
        tvScore.setTextColor(config.badgeColor)

        // 分数字号
        tvScore.setTextSize(config.textSize.toFloat())

        // 背景
        vBg.setBackgroundResource(config.backgroundRes)

        // 排名标识
        ivRank.setImageResource(config.iconRes)
    }
}
