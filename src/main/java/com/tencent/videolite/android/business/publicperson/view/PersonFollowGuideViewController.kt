/*
 * Shows a bottom banner over an Activity's content view that invites the user to follow an actor,
 * and hides it again after a delay. The caller first passes an actor item to setFollowActorItem.
 * That resets the per-item flags, finds or adds the single banner view in the content frame, and
 * binds the avatar, label and follow info. showFollowGuide then checks those flags and the shared
 * state before showing. The companion state is shared by every instance in the process: the key of
 * the last actor shown and the keys whose banner the user closed.
 */
package com.tencent.videolite.android.business.publicperson.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem
import com.tencent.videolite.android.follow.FollowStateBean
import com.tencent.videolite.android.followimpl.FollowDataCenter
import com.tencent.videolite.android.basicapi.utils.DisplayUtils
import lib.video.android.base.util.follow.isDisabledFollowGuide

class PersonFollowGuideViewController {

    companion object {
        private const val HIDE_DELAY_MILLIS = 10 * 1000L
        private val GUIDE_VIEW_ID: Int = R.id.person_follow_guide_view
        /**
         * Because this is shared across instances, a controller bound to the same actor key as the
         * last show gets isLastVisited set and does not show the banner again.
         */
        private var lastShownActorKey: String = ""

        // Actor keys whose guide was closed by the user
        private val FOLLOW_ACTORS_CLOSE_BY_USER: HashSet<String> by lazy { HashSet() }
    }

    private var isDisabledCp = false
    private var isLastVisited = false
    private var hasShown = false
    private var followActorItem: FollowActorItem? = null
    private val context: Context?
    private var guideView: PersonFollowGuideView? = null
    private val actorKey: String?
        get() = followActorItem?.followInfo?.dataKey

    constructor(context: Context?) {
        this.context = context
    }

    private fun createOrReuseGuideView() {
        // Only an Activity has a content frame to attach to; any other context leaves guideView
        // null, so the later calls do nothing.
        if (context == null || context !is Activity) {
            return
        }
        (context as Activity).findViewById<ViewGroup>(android.R.id.content).also {
            // Looking the view up by its fixed id reuses a banner that another controller already
            // added to the same Activity, so a second one is not stacked.
            guideView = it.findViewById(GUIDE_VIEW_ID)
            if (guideView == null) {
                createGuideView(context as Activity)
                it.addView(guideView)
            }
        }
    }

    private fun createGuideView(it: Activity) {
        guideView = PersonFollowGuideView(it).also {
            it.id = GUIDE_VIEW_ID
            // It starts hidden; only showFollowGuide makes it visible.
            it.visibility = View.GONE
            it.setPadding(
                UIHelper.getHorizontalPadding(),
                0,
                UIHelper.getHorizontalPadding(),
                DisplayUtils.dpToPx(34),
            )
            it.bringToFront()
        }.apply {
            // The banner fills the width, wraps its height and is pinned to the bottom of the
            // content frame.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun initGuideViewBy(followActorItem: FollowActorItem) {
        guideView?.also {
            it.setFollowInfo(followActorItem.followInfo)
            it.setMarkLabel(followActorItem.actorItem?.decorPoster)
            it.setAvatar(followActorItem.actorItem?.headUrl)
            it.setOnCloseClickListener {
                onUserCloseClick()
                EventCollector.getInstance().onViewClicked(it)
            }
        }
    }

    fun setFollowActorItem(followActorItem: FollowActorItem?) {
        this.followActorItem = followActorItem
        // An item without follow info is still stored, but the flags and the banner keep their
        // previous state.
        followActorItem?.followInfo ?: return
        initParams(followActorItem)
        createOrReuseGuideView()
        initGuideViewBy(followActorItem)
    }

    private fun initParams(item: FollowActorItem) {
        hasShown = false
        // A cpCategory of 1, or the item's own disabled flag, blocks the guide for this item.
        isDisabledCp = item.actorItem?.cpCategory == 1
                || item.isDisabledFollowGuide()
        isLastVisited = lastShownActorKey == actorKey
    }

    /**
     * Returns true on the first blocking rule. The follow-state lookup is reached only when no
     * local flag or closed key matches, and an actor with no key is checked as the empty string.
     */
    private fun isGuideDisabled(item: FollowActorItem?): Boolean {
        if (hasShown) {
            return true
        }
        item ?: return true
        if (isDisabledCp) {
            return true
        }
        if (isLastVisited) {
            return true
        }
        val followActorItemDataKey = actorKey ?: ""
        if (followActorItemDataKey in FOLLOW_ACTORS_CLOSE_BY_USER) {
            return true
        }

        if (FollowStateBean.isFollowState(
                FollowDataCenter.getInstance().getFollowState(
                    followActorItemDataKey
                )
            )
        ) {
            return true
        }
        return false
    }

    private fun onUserCloseClick() {
        hideFollowGuide()
        actorKey?.also {
            FOLLOW_ACTORS_CLOSE_BY_USER.add(it)
        }
    }

    fun hideFollowGuide() {
        guideView?.also {
            if (it.visibility == View.VISIBLE) {
                it.hide()
            }
        }
    }

    fun showFollowGuide() {
        if (isGuideDisabled(followActorItem)) {
            return
        }
        hasShown = true
        // The key is recorded before showing, so the next item bound with the same key counts as
        // last visited.
        lastShownActorKey = actorKey ?: ""
        guideView?.also {
            it.show()
        }
        // Schedules the automatic hide after ten seconds.
        guideView?.hide(HIDE_DELAY_MILLIS)
    }

    fun onPause() {
        guideView?.also {
            if (it.visibility == View.VISIBLE) {
                // Pausing cancels the pending hide; onResume schedules it again with the full
                // delay, not the time that was left.
                it.removeHideRunnable()
            }
        }
    }

    fun onResume() {
        guideView?.also {
            if (it.visibility == View.VISIBLE) {
                it.hide(HIDE_DELAY_MILLIS)
            }
        }
    }

    /**
     * Drops the pending hide and the close listener, whose lambda refers back to this controller.
     */
    fun release() {
        guideView?.also {
            it.removeHideRunnable()
            it.setOnCloseClickListener(null)
        }
    }
}
