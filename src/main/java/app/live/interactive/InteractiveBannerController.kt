/*
 * Keeps a lottery banner and a vote banner in the loop layout's bannerItems list in step with poll
 * responses, and calls notifyState when either banner is added or removed. onPollResponse runs
 * both sync paths and notifies once if either reports a change. The first non-empty interact list
 * registers a single tick callback. Each tick re-checks the last stored list, refreshes visibility
 * and may show the join-lottery view on the hosting fragment. The lottery banner is kept at index
 * 0 and the vote banner is appended at the end.
 */
package app.live.interactive

import app.live.room.routing.LiveLotteryHelper
import app.ui.util.TickManager
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment
import com.tencent.videolite.android.business.videolive.VideoLiveFragment
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse
import com.tencent.videolite.android.datamodel.cctvjce.VoteDataInfo

class InteractiveBannerController(private val loopLayout: LiveInteractiveLoopLayout) {

    /**
     * Presenter currently placed in bannerItems, or null when none is shown; the same rule holds
     * for voteBanner.
     */
    private var detailBanner: LotteryBannerPresenter? = null
    private var voteBanner: VoteBannerPresenter? = null
    /**
     * Last interact list received, kept so each tick can re-check it without a new poll.
     */
    private var interactInfos: ArrayList<InteractInfo>? = null
    /**
     * First active entry from the last check, or null; the join-lottery check reads it.
     */
    private var validInfo: InteractInfo? = null

    /**
     * Set once and never reset, so each controller registers at most one tick callback.
     */
    @Volatile
    private var tickScheduled = false

    /**
     * Both results are stored in vals before the or, so the vote data is applied even when the
     * detail side already changed.
     */
    fun onPollResponse(resp: LivePollResponse?) {
        if (resp == null) return
        val detailChanged = applyInteractInfos(resp.interactInfo)
        val voteChanged = applyVoteData(resp.voteDataInfo)
        if (detailChanged || voteChanged) {
            notifyBannerState()
        }
    }

    fun onDetailResponse(resp: LiveDetailResponse?) {
    }

    // Holds the controller weakly and unregisters itself once the controller is gone.
    private class WeakTickCallback(target: Any?) : TickManager.WeakTarget(target) {
        override fun onTick() {
            val target = targetRef.get()
            if (target == null) {
                TickManager.unregister(this)
                return
            }
            if (target is InteractiveBannerController) {
                target.refreshBanners()
            }
        }
    }

    /**
     * The callback holds this controller only weakly and unregisters itself after the controller
     * is collected.
     */
    private fun scheduleTick() {
        if (tickScheduled) return
        tickScheduled = true
        TickManager.register(WeakTickCallback(this))
    }

    /**
     * The list is stored even when it is null or empty, so later ticks see the cleared state and
     * drop the lottery banner.
     */
    private fun applyInteractInfos(infos: ArrayList<InteractInfo>?): Boolean {
        interactInfos = infos
        if (!infos.isNullOrEmpty()) {
            scheduleTick()
        }
        return syncDetailBanner(infos)
    }

    /**
     * Returns true only when a banner was created or removed. Re-placing an existing banner, or
     * having nothing to remove, gives false.
     */
    private fun syncDetailBanner(infos: ArrayList<InteractInfo>?): Boolean {
        return if (findValidInfo(infos)) {
            ensureDetailBanner()
        } else {
            removeDetailBanner()
        }
    }

    /**
     * Scans in list order and the first active entry wins. For example, with [inactive, A active,
     * B active], A is chosen. With no active entry, validInfo is cleared.
     */
    private fun findValidInfo(infos: ArrayList<InteractInfo>?): Boolean {
        if (infos == null) return false
        for (info in infos) {
            if (LiveLotteryHelper.isActive(info)) {
                dispatchValidInfo(info)
                return true
            }
        }
        validInfo = null
        return false
    }

    /**
     * Only the two known fragment types are told about the new entry; any other owner just leaves
     * it stored here.
     */
    private fun dispatchValidInfo(info: InteractInfo) {
        validInfo = info
        val owner = loopLayout.lifecycleOwner
        if (owner is VideoLiveFragment) {
            owner.updateValidInteractInfo(validInfo)
        } else if (owner is PortraitLiveFragment) {
            owner.updateValidInfo(validInfo)
        }
    }

    // Returns true only when a new banner was created; an existing one is just moved back to the front.
    private fun ensureDetailBanner(): Boolean {
        val banner = detailBanner
        if (banner == null) {
            // Creation fails when the layout has no lifecycle owner or bridge; detailBanner then
            // stays null and a later call tries again.
            val newBanner = createDetailBanner() ?: return false
            detailBanner = newBanner
            insertDetailBanner(newBanner)
            return true
        }
        insertDetailBanner(banner)
        return false
    }

    private fun createDetailBanner(): LotteryBannerPresenter? {
        val lifecycleOwner = loopLayout.lifecycleOwner ?: return null
        val bridge = loopLayout.interactiveBannerBridge ?: return null
        val presenter = LotteryBannerPresenter(loopLayout.bundleBean, lifecycleOwner, bridge)
        presenter.setDetailObserver(loopLayout.detailObserver)
        presenter.setPollObserver(loopLayout.pollObserver)
        presenter.setPanelListener(loopLayout.playerReporter)
        return presenter
    }

    /**
     * A lottery presenter already at slot 0 is overwritten; otherwise the banner is inserted at
     * the front. For example, [vote] becomes [lottery, vote].
     */
    private fun insertDetailBanner(banner: LotteryBannerPresenter) {
        if (loopLayout.bannerItems.size >= 1) {
            if (loopLayout.bannerItems[0] !is LotteryBannerPresenter) {
                loopLayout.bannerItems.add(0, banner)
            } else {
                loopLayout.bannerItems[0] = banner
            }
        } else {
            loopLayout.bannerItems.add(banner)
        }
    }

    /**
     * Removes by equality from bannerItems, then clears the field so a later ensure creates a
     * fresh presenter.
     */
    private fun removeDetailBanner(): Boolean {
        if (detailBanner == null) return false
        loopLayout.bannerItems.remove(detailBanner!!)
        detailBanner = null
        return true
    }

    /**
     * The vote banner is shown only when the data is non-null and isShow is set; in every other
     * case it is removed.
     */
    private fun applyVoteData(voteData: VoteDataInfo?): Boolean {
        return if (voteData != null) {
            if (voteData.isShow) {
                ensureVoteBanner(voteData)
            } else {
                removeVoteBanner()
            }
        } else {
            removeVoteBanner()
        }
    }

    /**
     * An existing vote banner is left in place, so this returns true only when a new one is
     * created and appended.
     */
    private fun ensureVoteBanner(voteData: VoteDataInfo): Boolean {
        if (voteBanner == null) {
            val newBanner = createVoteBanner() ?: return false
            voteBanner = newBanner
            loopLayout.bannerItems.add(newBanner)
            return true
        }
        return false
    }

    private fun createVoteBanner(): VoteBannerPresenter? {
        val lifecycleOwner = loopLayout.lifecycleOwner ?: return null
        val bridge = loopLayout.interactiveBannerBridge ?: return null
        val presenter = VoteBannerPresenter(loopLayout.bundleBean, lifecycleOwner, bridge)
        presenter.setDetailObserver(loopLayout.detailObserver)
        presenter.setPollObserver(loopLayout.pollObserver)
        presenter.setPanelListener(loopLayout.playerReporter)
        return presenter
    }

    private fun removeVoteBanner(): Boolean {
        if (voteBanner == null) return false
        loopLayout.bannerItems.remove(voteBanner!!)
        voteBanner = null
        return true
    }

    /**
     * Runs on every tick and only re-syncs the lottery banner. Visibility and the join-lottery
     * check run even when nothing changed.
     */
    private fun refreshBanners() {
        val detailChanged = syncDetailBanner(interactInfos)
        if (detailChanged) {
            notifyBannerState()
        }
        updateVisibility()
        showJoinLotteryIfValid()
    }

    private fun updateVisibility() {
        loopLayout.updateVisibility()
    }

    private fun notifyBannerState() {
        loopLayout.notifyState()
    }

    /**
     * Nothing is shown without a lifecycle owner. The pid and validInfo decide the popup through
     * shouldShowPop.
     */
    private fun showJoinLotteryIfValid() {
        val pid = loopLayout.bundleBean.pid
        if (loopLayout.lifecycleOwner == null) {
            return
        }
        if (LiveLotteryHelper.shouldShowPop(pid, validInfo)) {
            if (loopLayout.lifecycleOwner is VideoLiveFragment) {
                showVideoJoinLottery()
            } else if (loopLayout.lifecycleOwner is PortraitLiveFragment) {
                showPortraitJoinLottery()
            }
        }
    }

    /**
     * If the fragment shows the view, the layout is unfolded and looping is stopped so the banner
     * stays on screen.
     */
    private fun showVideoJoinLottery() {
        val isShow = (loopLayout.lifecycleOwner as VideoLiveFragment).tryShowJoinLotteryView(validInfo?.id)
        if (isShow) {
            loopLayout.forceUnfoldView()
            loopLayout.loopBannerManager.setLoopEnabled(false)
        }
    }

    private fun showPortraitJoinLottery() {
        val isShow = (loopLayout.lifecycleOwner as PortraitLiveFragment).tryShowJoinLotteryView(validInfo?.id)
        if (isShow) {
            loopLayout.forceUnfoldView()
            loopLayout.loopBannerManager.setLoopEnabled(false)
        }
    }
}
