/*
 * Binds one honor-roll ranking entry to a RecyclerView row whose item view must be a
 * HOFHonorRollView. updateViewBy copies the rank fields and the followed actor's details into that
 * view.
 */
package com.tencent.videolite.android.ui.topic.model

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.videolite.android.datamodel.cctvjce.ONAHonorRollEntry
import com.tencent.videolite.android.ui.topic.view.HOFHonorRollView

import n.z.h0.a.f3.topic.TopicPageHelper

class VHHonorRoll(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws ClassCastException if the holder is built with any other view type.
     */
    val honorRollView: HOFHonorRollView = itemView as HOFHonorRollView

    fun updateViewBy(data: ONAHonorRollEntry, isLast: Boolean) {
        // With no rankInfo the method returns before any setter runs, leaving the view as it was.
        val userRankInfo = data.rankInfo ?: return
        // Only the final row hides its divider.
        honorRollView.setBottomDividerVisible(!isLast)
        honorRollView.setFollowActorItem(userRankInfo.followItem)
        // Each actor field becomes null when followItem or actorItem is missing.
        honorRollView.action = userRankInfo.followItem?.actorItem?.action
        honorRollView.setName(userRankInfo.followItem?.actorItem?.nickName)
        honorRollView.setIntro(userRankInfo.followItem?.actorItem?.introduction)
        honorRollView.setAvatar(userRankInfo.followItem?.actorItem?.headUrl)
        honorRollView.setRankScore(data.rankInfo.score)
        honorRollView.setRank(userRankInfo.rank)
        honorRollView.setRankTrend(userRankInfo.trendDirection)
        honorRollView.setTags(TopicPageHelper.INSTANCE.buildUserLabels(userRankInfo))
        // followItem may be absent; only report the impression when it exists
        userRankInfo.followItem?.let { honorRollView.setFollowImpression(it.impression) }
    }
}
