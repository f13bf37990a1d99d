package com.tencent.videolite.android.business.videolive.view.lottery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.live.interactive.BannerContract
import com.tencent.videolite.android.business.videolive.view.lottery.data.BannerItemType
import com.tencent.videolite.android.business.videolive.view.lottery.vh.BaseVHLoopBanner
import com.tencent.videolite.android.business.videolive.view.lottery.vh.VHLotteryBanner
import com.tencent.videolite.android.business.videolive.view.lottery.vh.VHVoteBanner

/**
 * Pages of the interactive loop banner. With more than one banner, a copy of the last page comes
 * first and a copy of the first page comes last, so the pager can loop; getStartItemIndex is the
 * first real page.
 */
open class LiveInteractiveLoopAdapter(private val bannerItems: List<BannerContract>) :
    RecyclerView.Adapter<BaseVHLoopBanner>() {

    fun getRealItemCount(): Int = bannerItems.size

    fun getStartItemIndex(): Int = if (getRealItemCount() <= 1) 0 else 1

    /** Maps a pager position to an index into the banners; the two end pages wrap around. */
    fun getRealIndex(pagerPosition: Int): Int {
        val itemCount = itemCount
        return when {
            itemCount <= 1 -> 0
            pagerPosition == 0 -> itemCount - 3
            pagerPosition == itemCount - 1 -> 0
            else -> pagerPosition - 1
        }
    }

    override fun getItemCount(): Int = if (getRealItemCount() > 1) getRealItemCount() + 2 else getRealItemCount()

    override fun getItemViewType(position: Int): Int = bannerItems[getRealIndex(position)].bannerType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVHLoopBanner {
        return if (viewType == BannerItemType.VOTE.ordinal) {
            VHVoteBanner(LiveVoteView(parent.context))
        } else {
            VHLotteryBanner(LiveLotteryEntryView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: BaseVHLoopBanner, position: Int) {
        holder.bind(bannerItems[getRealIndex(position)])
    }
}
