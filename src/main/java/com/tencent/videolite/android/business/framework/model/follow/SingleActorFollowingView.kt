/*
 * A horizontal-list item that shows one actor's avatar, name, mark label and a follow button, and
 * opens the actor's page when tapped. Callers fill it through the public setters. setFollowInfo
 * stores the follow data and binds it to the follow controller. The view binds again on attach and
 * unbinds on detach. The follow controller receives taps on the follow button. setFollowState
 * redraws the button and sends a report that carries the impression set earlier by setReportBy.
 */
package com.tencent.videolite.android.business.framework.model.follow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo
import com.tencent.videolite.android.datamodel.cctvjce.Impression
import com.tencent.videolite.android.follow.FollowStateBean
import com.tencent.videolite.android.followimpl.helper.FollowableView
import app.ui.mark.MarkLabelViewKt
import app.follow.loop.view.FollowPresenterImpl
import app.follow.loop.view.FollowHelper
import app.image.request.ImageRequestBuilder2
import app.route2.ActionUtils

class SingleActorFollowingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FollowableView {

    companion object {
        private val LAYOUT_RES: Int =
            R.layout.single_actor_following_view

        /**
         * Converted from dip to pixels once, when the companion object is first initialized.
         */
        private val FOLLOW_RADIUS: Float = AppUIUtils.dip2px(4f).toFloat()

        /**
         * Names longer than this many characters are shortened through FollowHelper.ellipsize.
         */
        private const val MAX_LENGTH_ACTOR_NAME = 4
    }

    /**
     * Kept so onAttachedToWindow can bind the same info again after a detach.
     */
    private var followInfo: FollowInfo? = null

    /**
     * Stays null until setReportBy gets a non-null value; both report calls pass this field.
     */
    private var impression: Impression? = null

    var action: Action? = null

    private lateinit var livAvatar: LiteImageView

    private lateinit var tvActorName: TextView

    private lateinit var clFollow: ConstraintLayout

    private lateinit var ivFollow: ImageView

    private lateinit var tvFollow: TextView

    private lateinit var mlvMarkLabel: MarkLabelView

    /**
     * Created on first use, which is the first bind, attach or follow tap, not in init.
     */
    private val followController: FollowPresenterImpl by lazy { FollowPresenterImpl() }

    /**
     * Order matters: the layout must be inflated before bindViews can find its children, and
     * viewSettings needs those bound views.
     */
    init {
        View.inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
    }

    private fun bindViews() {
        livAvatar = findViewById(R.id.liv_avatar)
        tvActorName = findViewById(R.id.tv_actor_name)
        clFollow = findViewById(R.id.cl_follow)
        ivFollow = findViewById(R.id.iv_follow)
        tvFollow = findViewById(R.id.tv_follow)
        mlvMarkLabel = findViewById(R.id.mlv_poster_marklabel)
    }

    private fun jumpToCpHomePage() {
        ActionUtils.dispatchAction(context, action)
    }

    private fun onFollowClick(v: View) {
        followController.onActionClick(v, action)
    }

    private fun viewSettings() {
        UIHelper.setCircleOutline(livAvatar)
        UIHelper.setRoundRectOutline(clFollow, FOLLOW_RADIUS)
        // The follow container has its own listener, so taps on it go to the follow controller,
        // not to the root listener below.
        clFollow.setOnClickListener {
            onFollowClick(it)
            EventCollector.getInstance().onViewClicked(it)
        }
        setOnClickListener {
            jumpToCpHomePage()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds with the stored info, which stays null until setFollowInfo is called.
        followController.bind(this, followInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        followController.unbind(this)
    }

    override fun onFollow(followInfo: FollowInfo?, newState: Int) {
        FollowHelper.saveFollow(followInfo, newState)
    }

    fun setActorName(actorName: String?) {
        // A null name returns early and leaves whatever text the view already shows.
        val name = actorName ?: return
        // For example, a 6-character name is passed to ellipsize with limit 4, while a 4-character
        // name is shown unchanged.
        if (name.length > MAX_LENGTH_ACTOR_NAME) {
            tvActorName.text = FollowHelper.ellipsize(name, MAX_LENGTH_ACTOR_NAME)
        } else {
            tvActorName.text = name
        }
    }

    fun setAvatar(imgUrl: String?) {
        ImageRequestBuilder2.create()
            .loadString(livAvatar, imgUrl)
            .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
            .execute()
    }

    fun setFirstStyle(isFirst: Boolean) {
        // Only the left padding changes: UIHelper.DIP_16_PX for the first item, otherwise 0.
        UIHelper.setPaddingIfChanged(
            this,
            if (isFirst) UIHelper.DIP_16_PX else 0,
            -100,
            -100,
            -100
        )
    }

    fun setFollowInfo(followInfo: FollowInfo?) {
        this.followInfo = followInfo
        // Binds right away, so a view that is already attached picks up new info without waiting
        // for an attach.
        followController.bind(this, followInfo)
    }

    override fun setFollowState(followState: Int, source: FollowableView.Source) {
        // The followed state hides the icon and uses muted colors with the "followed" report id;
        // any other state shows the icon in red with "follow".
        val isFollowed = FollowStateBean.isFollowState(followState)
        val clickReportId: String
        if (isFollowed) {
            //已关注状态
            ivFollow.visibility = View.GONE
            tvFollow.text = "已关注"
            tvFollow.setTextColor(ColorUtils.getColor(R.color.color_C2C4CB))
            clFollow.setBackgroundColor(ColorUtils.getColor(R.color.color_F7F7F8))
            clickReportId = "followed"
        } else {
            //未关注状态
            ivFollow.visibility = View.VISIBLE
            tvFollow.text = "关注"
            tvFollow.setTextColor(ColorUtils.getColor(R.color.white))
            clFollow.setBackgroundColor(ColorUtils.getColor(R.color.color_d7000f))
            clickReportId = "follow"
        }
        // Reported on every state change, with whatever impression setReportBy last stored, which
        // may be null.
        CoFollows.INSTANCE.reportFollow(clFollow, clickReportId, "collab_slide_item", impression)
    }

    fun setMarkLabel(poster: DecorPoster?) {
        MarkLabelViewKt.bindDecor(mlvMarkLabel, poster, MarkLabelViewKt.DEFAULT_LABEL_SIZE)
    }

    fun setReportBy(obj: Impression?) {
        // A null argument returns early, keeping the earlier impression and sending no account-bar
        // report.
        val impression = obj ?:return
        this.impression = impression
        CoFollows.INSTANCE.reportAccountBar(this, "collab_slide_item", impression)
    }

}
