/*
 * Helpers for the lottery interaction in a live room: time-window checks against server time, a
 * per-pid record of answered interactions, countdown formatting, banner lookup inside a
 * ViewPager2, and window-size and lifecycle checks. markInteracted fills answeredInteractIds and
 * shouldShowPop reads it. Once an interaction is recorded for a pid, its pop no longer shows for
 * that pid. Every function first asks PatchRedirectCenter for a redirector and returns that
 * redirector's result instead when one is present.
 */
package app.live.room.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.videolite.android.business.videolive.view.lottery.vh.BaseVHLoopBanner
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo

import app.live.interactive.WindowRect
import app.ui.util.TimeUtils

/**
 * 直播间抽奖相关的工具函数。
 */
object LiveLotteryHelper {
    private const val TAG = "LiveLotteries"
    const val MODE_SINGLE = 1
    const val MODE_MULTI = 2

    /**
     * Maps a pid to the interaction IDs recorded for it. Entries are only added, never removed, by
     * this object, so they last as long as the singleton.
     */
    private val answeredInteractIds = HashMap<String, MutableSet<String>>()

    /**
     * 判断当前互动是否仍处于可参与的时间范围。
     */
    @JvmStatic
    fun isActive(info: InteractInfo?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(5987, 7.toShort())
        if (redirector != null) {
            return redirector.redirect(7.toShort(), info) as Boolean
        }
        if (info == null) {
            return false
        }
        val now = TimeUtils.getServerTimeMillis()
        // Both ends are inclusive. With startTime 1000 and endTime 2000, a server time of exactly
        // 2000 still counts as active.
        return now >= info.startTime && now <= info.endTime
    }

    /**
     * 记录已参与的互动 ID，用于控制弹层展示规则。
     */
    @JvmStatic
    fun markInteracted(pid: String, interactId: String?) {
        val redirector = PatchRedirectCenter.getRedirector(5987, 6.toShort())
        if (redirector != null) {
            redirector.redirect(6.toShort(), pid, interactId)
            return
        }
        // A null ID is logged and dropped, leaving the record unchanged.
        if (interactId == null) {
            LogTools.logVerbose2(TAG, "interactId is null")
            return
        }
        if (answeredInteractIds.containsKey(pid)) {
            answeredInteractIds[pid]?.add(interactId)
        } else {
            // The first ID for a pid creates its set. Recording the same ID again changes nothing,
            // because the set keeps one copy.
            answeredInteractIds[pid] = HashSet<String>().apply { add(interactId) }
        }
    }

    /**
     * 判断是否应该展示抽奖弹层。
     */
    @JvmStatic
    fun shouldShowPop(pid: String, info: InteractInfo?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(5987, 5.toShort())
        if (redirector != null) {
            return redirector.redirect(5.toShort(), pid, info) as Boolean
        }
        // A popScreenTime of zero or less disables the pop for this interaction.
        if (info == null || info.popScreenTime <= 0L) {
            return false
        }
        val now = TimeUtils.getServerTimeMillis()
        // The pop window runs from popScreenTime to interactEndTime, both inclusive. It is
        // separate from the startTime/endTime window that isActive uses.
        if (now < info.popScreenTime || now > info.interactEndTime) {
            return false
        }
        if (answeredInteractIds.containsKey(pid)) {
            // The pop shows only when info.id is not in the pid's set. For example, after
            // markInteracted("p1", "a"), an info with id "a" gives false for "p1" but still true
            // for "p2".
            return !(answeredInteractIds[pid]?.contains(info.id) ?: false)
        }
        return true
    }

    /**
     * 将倒计时格式化为 mm:ss。
     */
    fun getCountdownText(countdownTimer: TimeUtils.TimeSpan): String {
        val redirector = PatchRedirectCenter.getRedirector(5987, 3.toShort())
        if (redirector != null) {
            return redirector.redirect(3.toShort(), this, countdownTimer) as String
        }
        return formatCountdown(countdownTimer.minutes, countdownTimer.seconds)
    }

    /**
     * 获取当前 ViewPager 上指定位置的 RecyclerView ViewHolder。
     */
    fun findBannerAt(position: Int, vp2LoopContainer: ViewPager2): BaseVHLoopBanner? {
        val redirector = PatchRedirectCenter.getRedirector(5987, 2.toShort())
        if (redirector != null) {
            return redirector.redirect(2.toShort(), this, position, vp2LoopContainer) as BaseVHLoopBanner?
        }
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the cast
        // fails if that child is anything else.
        val recyclerView = vp2LoopContainer.getChildAt(0) as RecyclerView
        // Returns null when no holder is laid out for that adapter position, for example a page
        // far off screen.
        return recyclerView.findViewHolderForAdapterPosition(position) as BaseVHLoopBanner?
    }

    /**
     * 判断传入的窗口大小是否不合法（为空或任一边小于 100）。
     */
    fun isSizeInvalid(rect: WindowRect?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(5987, 8.toShort())
        if (redirector != null) {
            return redirector.redirect(8.toShort(), this, rect) as Boolean
        }
        // Only posX and posY are compared. A rect at posX 50 and posY 300 is invalid, while
        // exactly 100 passes.
        return rect == null || rect.posX < 100 || rect.posY < 100
    }

    /**
     * 判断 owner 的生命周期是否至少处于 RESUMED。
     */
    fun isResumed(owner: LifecycleOwner?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(5987, 9.toShort())
        if (redirector != null) {
            return redirector.redirect(9.toShort(), this, owner) as Boolean
        }
        // A null owner yields false rather than throwing.
        return owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
    }

    private fun formatCountdown(minutes: Int, seconds: Int): String {
        val redirector = PatchRedirectCenter.getRedirector(5987, 4.toShort())
        if (redirector != null) {
            return redirector.redirect(4.toShort(), this, minutes, seconds) as String
        }
        // Each part goes through padTwoDigits and the two are joined with a colon, giving mm:ss.
        return TimeUtils.padTwoDigits(minutes) + ":" + TimeUtils.padTwoDigits(seconds)
    }
}
