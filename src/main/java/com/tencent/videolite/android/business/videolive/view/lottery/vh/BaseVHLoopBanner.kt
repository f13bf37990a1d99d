/*
 * View holders for the pages of the interactive loop banner, one for lotteries and one for votes.
 * bind hands the item to the subclass's onBind and then moves the holder's single poll subscriber
 * from the previously bound item to the new one. After that, each poll response from the current
 * item's pollObserver reaches onPollResponse, which the subclass renders. Folding and unfolding
 * are passed through to the page view the holder wraps.
 */
package com.tencent.videolite.android.business.videolive.view.lottery.vh

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.live.interactive.BannerContract
import app.live.room.routing.LiveLotteryHelper
import app.live.subject.Subscriber
import com.tencent.videolite.android.business.videolive.view.lottery.LiveLotteryEntryView
import com.tencent.videolite.android.business.videolive.view.lottery.LiveVoteView
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse

/**
 * One page of the interactive loop banner. A page follows its presenter's poll data while bound.
 */
abstract class BaseVHLoopBanner(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The item whose poll data this holder follows; null until the first bind.
     */
    private var bannerItem: BannerContract? = null

    /**
     * One subscriber instance per holder, so removeSubscriber in bind can find the same object
     * that addSubscriber registered.
     */
    private val pollSubscriber = Subscriber<LivePollResponse> { onPollResponse(it) }

    fun bind(item: BannerContract) {
        // Unsubscribing from the old item first keeps a recycled holder from also rendering poll
        // data of a page it no longer shows.
        bannerItem?.pollObserver?.removeSubscriber(pollSubscriber)
        bannerItem = item
        // onBind runs before subscribing, so the view is configured before any poll response is
        // handled.
        onBind(item)
        item.pollObserver?.addSubscriber(pollSubscriber)
    }

    protected abstract fun onBind(item: BannerContract)

    protected abstract fun onPollResponse(response: LivePollResponse)

    abstract fun foldView(needAnimation: Boolean)

    abstract fun unfoldView(needAnimation: Boolean)

    protected fun currentItem(): BannerContract? = bannerItem

    companion object {
        /**
         * Makes the page fill the pager and returns the same view, so it can be used inline in a
         * subclass's super-constructor call.
         */
        fun matchParent(view: View): View {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }
    }
}

/** Lottery page: shows the first active interaction of the poll data. */
class VHLotteryBanner(private val entryView: LiveLotteryEntryView) : BaseVHLoopBanner(matchParent(entryView)) {

    override fun onBind(item: BannerContract) {
        entryView.setBaseConfig(item.lifecycleOwner, item.bridge)
        entryView.setPlayerReporter(item.panelListener)
    }

    override fun onPollResponse(response: LivePollResponse) {
        // Shows only the first entry that LiveLotteryHelper.isActive accepts; with no active entry
        // or no interactInfo, the view keeps whatever it showed before.
        response.interactInfo?.firstOrNull { LiveLotteryHelper.isActive(it) }?.let { entryView.updateInfo(it) }
    }

    override fun foldView(needAnimation: Boolean) = entryView.foldView(needAnimation)

    override fun unfoldView(needAnimation: Boolean) = entryView.unfoldView(needAnimation)
}

/** Vote page: shows the poll's vote data. */
class VHVoteBanner(private val voteView: LiveVoteView) : BaseVHLoopBanner(matchParent(voteView)) {

    private var voteViewUrl: String? = null

    override fun onBind(item: BannerContract) {
        // Only a VoteBannerPresenter carries a vote URL; any other item leaves it null. The value
        // is kept so later poll responses at onPollResponse pass the same URL.
        voteViewUrl = (item as? app.live.interactive.VoteBannerPresenter)?.voteViewUrl
        voteView.loadData(item.pid, voteViewUrl, item.lifecycleOwner, item.bridge)
        voteView.setPlayerReporter(item.panelListener)
    }

    override fun onPollResponse(response: LivePollResponse) {
        voteView.setPullVoteData(response.voteDataInfo, voteViewUrl)
    }

    override fun foldView(needAnimation: Boolean) = voteView.foldView(needAnimation)

    override fun unfoldView(needAnimation: Boolean) = voteView.unfoldView(needAnimation)
}
