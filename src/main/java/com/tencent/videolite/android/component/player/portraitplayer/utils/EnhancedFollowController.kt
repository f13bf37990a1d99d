/*
 * Decides when a portrait video player shows a follow prompt view, and shows it at most once while
 * a page stays selected. onAttach binds the controller to a player context and follow item, works
 * out whether the video is excluded and whether a showing chance remains, and registers on the
 * default EventBus. Each onTick call counts playing time and, once disableShowView lets it
 * through, uses up a chance through EnhancedFollowCounters and shows the view. Page-switch events
 * and onDetach reset this state and hide the view. Report calls from the view are passed to the
 * player reporter.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils

import android.view.View
import base.app.module.common.actor.util.ActorItemUtils
import app.config.flags.RemoteConfig
import base.app.module.common.component.page.portrait.util.PortraitFragmentUtils
import com.tencent.videolite.android.business.framework.report.SReporter as ViewReporter
import app.follow.CacheHolder
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailSeriesFragment
import com.tencent.videolite.android.business.videodetail.portrait.PortraitFeedFragment
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerState
import com.tencent.videolite.android.component.player.meta.PlayerStyle
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitViewPageSelectedEvent
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitEnhancedFollowView
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem
import com.tencent.videolite.android.follow.FollowStateBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.functions.Function0

class EnhancedFollowController(private val enhancedFollowView: PortraitEnhancedFollowView) {

    companion object {
        const val TAG = "EnhancedFollowController"

        /**
         * The view is not shown once duration minus currentPosition is at or below this value, in
         * the same units as those fields.
         */
        const val SAFE_LEFT_DURATION = 5000L

        // 展示前需要的播放秒数，取自配置，默认30
        private val SHOW_PLAYBACK_COUNT_SEC: Long by lazy {
            RemoteConfig.getLong("enhanced_follow", "show_playback_sec", 30L)
        }
    }

    private var followActorItem: FollowActorItem? = null
    private var playerContext: PlayerContext? = null

    var hasShown = false
        private set

    // 是否还有展示次数
    private var hasChance = true

    // 播放时长
    private var playbackTimeSec: Long = -1L

    /**
     * onAttach is skipped when the incoming vid equals this one. onDetach clears it so the same
     * vid can attach again.
     */
    private var vid: String = ""

    private var isDisabledVideo: Boolean = false

    /**
     * The host fragment is used directly when it is a PortraitFeedFragment; otherwise
     * PortraitFragmentUtils looks it up. The result is the key for EnhancedFollowCounters.
     */
    private val pcf: CommonFragment?
        get() = when {
            playerContext?.host?.fragment is PortraitFeedFragment -> playerContext?.host?.fragment as CommonFragment?
            else -> PortraitFragmentUtils.getCommonFragment(playerContext)
        }

    private fun initParams(context: PlayerContext) {
        vid = context.vid ?: ""
        // Non-portrait styles always keep a chance, though onTick returns early for them anyway.
        hasChance =
            if (!isPortraitVideo()) true
            else EnhancedFollowCounters.hasChance(pcf, vid)
        LogTools.logInfo2(TAG, "onAttach $baseLogInfo")
    }

    private fun isPortraitVideo(): Boolean = when (playerContext?.playerStyle) {
        PlayerStyle.PORTRAIT_VIDEO, PlayerStyle.PORTRAIT_FEED_VIDEO -> true
        else -> false
    }

    fun onAttach(followActorItem: FollowActorItem?, playerContext: PlayerContext) {
        // A repeat attach for the same vid changes nothing, so counters are not checked again.
        if (vid == playerContext.vid) return

        this.followActorItem = followActorItem
        this.playerContext = playerContext

        initParams(playerContext)

        // greenrobot EventBus throws when a subscriber registers twice, so this check guards
        // repeat attaches with a new vid.
        if (EventBus.getDefault().isRegistered(this).not())
            EventBus.getDefault().register(this)

        // With no follow item, the method returns after registering, so ticks still run but
        // isDisabledVideo is not recomputed.
        if (followActorItem == null) {
            return
        } else
            checkIsDisabledVideo(followActorItem, playerContext)

        logIfDisabledCpType()
    }

    private fun logIfDisabledCpType() {
        if (isDisabledVideo.not()) return
        LogTools.logInfo2(TAG, "onAttach $baseLogInfo, isDisabledCp=true")
    }

    private fun checkIsDisabledVideo(followActorItem: FollowActorItem, context: PlayerContext) {
        // Any one of these four conditions marks the video as disabled for the prompt.
        isDisabledVideo = context.videoInfo?.isDetailFollowItemHide() == true
                || context.videoInfo?.videoType == 1L
                || followActorItem.actorItem?.cpCategory == 1
                || ActorItemUtils.isDisabledActor(followActorItem)
    }

    // 原则:
    // 1，只要满足程序上的几种情况，我这里就不显示
    // 2，传入skipShow时直接跳过，跳过的时候不要消耗次数
    private fun disableShowView(skipShow: Boolean): Boolean {
        // 时间兜底是0，直接关
        if (!hasChance) return true
        // A config value of zero or below turns the feature off.
        if (SHOW_PLAYBACK_COUNT_SEC <= 0) return true
        if (skipShow) return true
        if (hasShown) return true
        if (isDisabledVideo) return true
        if (playerContext?.videoInfo?.isDetailFollowItemHide() == true) return true
        if (playerContext?.host?.fragment is PortraitDetailSeriesFragment) return true
        // Any open float view or dialog on the host fragment blocks the prompt.
        if ((playerContext?.host?.fragment as? CommonFragment)?.floatViewAndDialogCount?.let { it > 0 } == true) return true
        // An actor who is already followed blocks the prompt. actorKey is empty when the follow
        // item has no data key.
        if (FollowStateBean.isFollowState(CacheHolder.getCache().getFollowState(actorKey))) return true
        if (playbackTimeSec < SHOW_PLAYBACK_COUNT_SEC) return true
        val context = playerContext ?: return true
        if (context.playerInfo.isPortraitClearMode()) return true
        if (context.isCasting()) return true
        if (context.playerInfo.isInPip()) return true
        val current = context.videoInfo?.currentPosition ?: 0L
        val duration = context.videoInfo?.duration ?: 0L
        // Example: duration 60000 and position 56000 leave 4000, which is at most 5000, so the
        // prompt is skipped.
        if (duration - current <= SAFE_LEFT_DURATION) return true

        return false
    }

    private val actorKey: String
        get() = followActorItem?.followInfo?.dataKey ?: ""

    private val baseLogInfo: String
        get() = "vid=$vid, title =${playerContext?.videoInfo?.title}  ${followActorItem?.actorItem?.nickName?.text}"

    // 页面切换时，离开的页面重置，进入的页面重新检查展示次数
    @Subscribe
    fun onPortraitViewPageSelected(event: OnPortraitViewPageSelectedEvent) {
        // An event whose two sides have the same vid is ignored.
        if (event.lastPlayerContext?.vid == event.currentPlayerContext?.vid) return
        // The controller whose context left the screen resets, and the one whose context came in
        // checks its chance again.
        if (playerContext == event.lastPlayerContext) onPageUnselected()
        else if (playerContext == event.currentPlayerContext) onPageSelected()
    }

    private fun onPageUnselected() {
        reset()
    }

    private fun reset() {
        playbackTimeSec = -1L

        hasShown = false
        // Setting this back to true leaves the real count to the next onPageSelected or onAttach.
        hasChance = true

        hideFollowViewIfNeeded()
    }

    private fun onPageSelected() {
        hasChance = EnhancedFollowCounters.hasChance(pcf, vid)
        val s = "onPageSelected: $baseLogInfo check hasChance=$hasChance"
    }

    fun onTick(skipShow: Boolean) {
        if (isPortraitVideo().not()) return

        // Time only grows while playing, so paused or buffering ticks do not count.
        if (playerContext?.playerInfo?.state == PlayerState.PLAYING)
            playbackTimeSec++

        if (disableShowView(skipShow)) return
        // These two flags make every later tick return early. The chance is used up only here, so
        // ticks that are skipped never use one.
        hasShown = true
        hasChance = false
        EnhancedFollowCounters.consumeChance(pcf, vid)

        enhancedFollowView.show()
        // The fullscreen style update is posted 100 ms after show.
        enhancedFollowView.postDelayed({
            updateFullscreenStyle()
        }, 100L)
    }

    fun onDetach() {
        LogTools.logInfo2(TAG, "onDetach $baseLogInfo, playbackTime=$playbackTimeSec")
        vid = ""

        reset()

        EventBus.getDefault().unregister(this)
    }

    private fun hideFollowViewIfNeeded() {
        if (enhancedFollowView.visibility == View.VISIBLE) {
            enhancedFollowView.hide()
        }
    }

    private lateinit var hideCallbackFunc: () -> Unit

    private lateinit var reporter: ViewReporter

    /**
     * Gives the view its hide callback and reporter. Hiding the view then posts a fullscreen style
     * update, and report calls from the view reach onReport.
     */
    init {
        hideCallbackFunc = {
            updateFullscreenStyle()
        }

        reporter = object : ViewReporter() {
            override fun report(view: View, type: String, eventId: String, params: MutableMap<String, String>?) {
                onReport(view, type, eventId, params)
            }
        }

        enhancedFollowView.hideCallbackFunction = hideCallbackFunc
        enhancedFollowView.reporter = reporter
    }

    private fun updateFullscreenStyle() {
        playerContext?.globalEventBus?.post(UpdateFullScreenEvent(playerContext?.videoInfo))
    }


    /**
     * Only the types "imp" and "clck" are forwarded, and other types are dropped. Nothing happens
     * when there is no player context or reporter.
     */
    private fun onReport(view: View, type: String, eventId: String, params: MutableMap<String, String>?) {
        playerContext?.playerReporter?.apply {
            when (type) {
                "imp" -> reportImpressionWithParams(eventId, params as Map<String, Any>?)
                "clck" -> reportClickWithParams(eventId, params as Map<String, Any>?)
            }
        }
    }
}
