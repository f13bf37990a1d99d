/*
 * Shows one actor in the portrait player as a round avatar, a shortened name and a follow button,
 * inflated from a layout into this ConstraintLayout. The constructor inflates, binds the child
 * views, then sets up the click behaviour. Callers then fill it through the setters and assign
 * action, which a tap on the whole view dispatches. setReportBy attaches reporting data to the
 * view and its follow button.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.follow.loop.view.FollowHelper
import app.image.request.ImageRequestBuilder2
import app.route2.ActionUtils
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.business.framework.model.follow.CoFollows
import com.tencent.videolite.android.business.videodetail.feed.view.NormalFollowButton
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo
import com.tencent.videolite.android.datamodel.cctvjce.Impression

class PortraitActorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var livAvatar: LiteImageView
    private lateinit var ivFollow: NormalFollowButton
    private lateinit var tvName: TextView
    var action: Action? = null

    companion object {
        private const val MAX_LENGTH_ACTOR_NAME = 4

        private val LAYOUT_RES = R.layout.view_actor
        private const val HOR_EXPAND_DP = 10f
        private const val BOTTOM_EXPAND_DP = 2f
    }

    init {
        // Inflation must come before bindViews, since findViewById only finds the inflated
        // children and the lateinit fields would throw if read unbound.
        inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
    }

    private fun bindViews() {
        livAvatar = findViewById(R.id.liv_avatar)
        ivFollow = findViewById(R.id.iv_follow)
        tvName = findViewById(R.id.tv_name)
    }

    private fun expandFollowClickArea() {
        val parentView = ivFollow.parent as ViewGroup
        // Posting waits until the parent has laid out ivFollow; before layout getHitRect would
        // return an empty rect.
        parentView.post {
            val expandRect = Rect()
            ivFollow.getHitRect(expandRect)
            // The hit area grows by 10dp on the left and right and 2dp at the bottom, with the top
            // unchanged; setting touchDelegate replaces any delegate the parent already had.
            expandRect.left -= AppUIUtils.dip2px(HOR_EXPAND_DP)
            expandRect.right += AppUIUtils.dip2px(HOR_EXPAND_DP)
            expandRect.bottom += AppUIUtils.dip2px(BOTTOM_EXPAND_DP)
            parentView.touchDelegate = TouchDelegate(expandRect, ivFollow)
        }
    }


    private fun viewSettings() {
        setOnClickListener { view ->
            ActionUtils.dispatchAction(context, action)
            EventCollector.getInstance().onViewClicked(view)
        }

        //expand ivFollow clickArea
        expandFollowClickArea()
    }

    fun setAvatar(url: String?) {
        ImageRequestBuilder2.create()
            .loadString(livAvatar, url)
            .setCacheEnabled(true)
            .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
            .setCircleSize(ColorUtils.parseColor("#80F6F6F6"), AppUIUtils.dip2px(1f))
            .execute()
    }

    fun setFollowInfo(followInfo: FollowInfo?) {
        ivFollow.followInfo = followInfo
    }

    fun setName(name: String?) {
        // A null name returns early and leaves the previous text in place.
        name ?: return
        // Only names longer than four characters go through ellipsize with a limit of 4; a
        // four-character name is shown unchanged.
        if (name.length > MAX_LENGTH_ACTOR_NAME) {
            tvName.text = FollowHelper.ellipsize(name, MAX_LENGTH_ACTOR_NAME)
        } else {
            tvName.text = name
        }
    }

    fun setReportBy(impression: Impression?) {
        // A null impression skips all reporting for this view.
        impression ?: return
        with(CoFollows.INSTANCE) {
            // The whole view and the follow button share the "collab_slide_item" tag, and the
            // button also gets "follow".
            reportAccountBar(this@PortraitActorView, "collab_slide_item", impression)
            reportFollow(ivFollow, "follow", "collab_slide_item", impression)
        }
    }
}
