/*
 * Decides when to float a guide beside the favorite button during portrait playback, and builds a
 * tips dialog when the favorite state changes. The host must call onAttach first, which stores the
 * PlayerContext, clears per-page state and registers on EventBus; onDetach unregisters. The host
 * calls onTick repeatedly: it counts ticks while PLAYING, and once checkDisable lets every
 * condition pass, it posts the show runnable and a delayed hide. setCollectionStyle turns the
 * feature on by marking the video a collection and hooking favoriteView's state callback.
 * Page-selection events reset state for the controller whose context is leaving.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailSeriesFragment
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.meta.PlayerState
import com.tencent.videolite.android.component.player.meta.PlayerStyle
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerFavoriteView
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitViewPageSelectedEvent
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitFavoriteGuideView
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitFavoriteTipsDialog
import com.tencent.videolite.android.util.FullScreens
import kotlin.reflect.KFunction0
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.tencent.videolite.android.basicapi.utils.DisplayUtils
import app.config.flags.RemoteConfig

public class PortraitFavoriteController(
  private val favoriteView: PortraitVideoPlayerFavoriteView,
  private val favoriteGuideView: PortraitFavoriteGuideView
) {

  private var playerContext: PlayerContext? = null
  private var isCollectionVideo: Boolean = false
  /**
   * Per-page flag, cleared by resetParams; the companion HAS_SHOWN is shared by every instance and
   * never cleared here, so the guide shows at most once while the class stays loaded.
   */
  var hasShown: Boolean = false
    private set
  private var hasCollected: Boolean = false

  // 播放时长
  private var playbackTime: Long = -1
  /**
   * playbackTime is counted in onTick calls, not clock time, and starts at -1 so the first playing
   * tick brings it to 0.
   */
  private val showGuideRunnable: Runnable = Runnable { runShowFavoriteGuide() }
  private val hideRunnable: Runnable = Runnable { hideGuide() }
  private val favoriteStateCallback: PortraitVideoPlayerFavoriteView.FavoriteStateCallback =
    PortraitVideoPlayerFavoriteView.FavoriteStateCallback { isFavorite: Boolean, isByClick: Boolean, isByDataSet: Boolean ->
      onFavoriteStateChanged(isFavorite, isByClick, isByDataSet) }
  private val onConfigurationChangedCallback: KFunction0<Unit> = ::onConfigurationChanged

  init {
    favoriteGuideView.setOnConfigurationChangedCallback(onConfigurationChangedCallback)
  }

  /**
   * Returns true to suppress the guide. Checks run in order, so cheap flags short-circuit the view
   * and player lookups. When favoriteView is already favorited it also sets hasCollected, so later
   * ticks stop at that earlier check.
   */
  private fun checkDisable(isEnhancedFollowGuided: Boolean): Boolean {
    // 满足下列任一条件则不显示指引
    if (HAS_SHOWN) {
      return true
    }
    if (hasCollected) {
      return true
    }
    if (SHOW_PLAYBACK_COUNT_TIME <= 0) {
      return true
    }
    if (isEnhancedFollowGuided) {
      return true
    }
    if (!isCollectionVideo) {
      return true
    }
    if (favoriteView.isFavoriteState) {
      hasCollected = true
      return true
    }
    // 如果处在剧集列表中，则不显示追剧弹窗
    val fragment = (playerContext?.host?.fragment as? CommonFragment)
    if (fragment is PortraitDetailSeriesFragment) {
      return true
    }

    // 如果Fragment处在浮层状态，则不显示追剧弹窗
    if (fragment?.floatViewAndDialogCount ?: 0 > 0) {
      return true
    }

    // 时长限制
    if (playbackTime < SHOW_PLAYBACK_COUNT_TIME) {
      return true
    }
    // Without a context the guide is never shown.
    val context = playerContext ?: return true
    // 清屏模式
    if (context.playerInfo.isPortraitClearMode) {
      return true
    }

//    播放中投屏，不允许展示追剧框
    if (context.isCasting) {
      return true
    }

    // 判断是否画中画，如果是画中画，则不显示追剧弹窗
    if (context.playerInfo.isInPip) {
      return true
    }

    val currentPlaybackTime = context.videoInfo?.currentPosition ?: 0L
    val playerDuration = context.videoInfo?.duration ?: 0L
    // Missing video info gives 0 - 0 = 0, which suppresses. Example: duration 60000 and position
    // 56000 leave 4000, which is within 5000, so suppressed.
    if (playerDuration - currentPlaybackTime <= SAFE_LEFT_DURATION) {
      // 剩余时长不足
      return true
    }
    return false
  }

  private fun hideGuide() {
    if (favoriteGuideView.visibility == View.VISIBLE) {
      favoriteGuideView.visibility = View.GONE
    }
  }

  private fun isPortraitVideo(): Boolean =
    playerContext?.playerStyle == PlayerStyle.PORTRAIT_VIDEO
        || playerContext?.playerStyle == PlayerStyle.PORTRAIT_FEED_VIDEO

  private fun onConfigurationChanged() {
    hideGuide()
  }

  private fun onFavoriteStateChanged(isFavorite: Boolean, isByClick: Boolean, isByDataSet: Boolean) {
    // The dialog attempt comes first, and the guide is hidden only when the new state is
    // favorited.
    tryShowDialog(isFavorite, isByClick, isByDataSet)
    if (isFavorite) {
      hideGuide()
    }
  }

  fun onAttach(playerContext: PlayerContext?) {
    this.playerContext = playerContext
    if (playerContext == null) {
      return
    }
    resetParams()
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  fun onDetach() {
    EventBus.getDefault().unregister(this)
  }

  private fun onPageUnselected() {
    resetParams()
    // Drops the pending delayed hide and runs it now, so the guide disappears immediately instead
    // of after DELAY_HIDE.
    favoriteView.removeCallbacks(hideRunnable)
    hideRunnable.run()
  }

  @Subscribe
  public fun onPortraitViewPageSelected(event: OnPortraitViewPageSelectedEvent) {
    // A selection that keeps the same vid counts as no page change and is ignored.
    if (event.lastPlayerContext?.vid == event.currentPlayerContext?.vid) {
      return
    }
    // Only the controller whose context is the page being left resets; the newly selected one
    // calls an empty handler.
    if (playerContext == event.lastPlayerContext) {
      onPageUnselected()
    } else if (playerContext == event.currentPlayerContext) {
      onPageSelected()
    }
  }

  private fun onPageSelected() {
  }

  private fun resetParams() {
    hasShown = false
    hasCollected = false
    playbackTime = -1
  }

  fun onTick(isEnhancedFollowGuided: Boolean) {
    if (!isPortraitVideo()) {
      return
    }
    if (playerContext?.playerInfo?.state == PlayerState.PLAYING) {
      // Ticks while paused or buffering do not add to playbackTime, but the checks below still run
      // on every tick.
      ++playbackTime
    }
    if (checkDisable(isEnhancedFollowGuided)) {
      return
    }
    // Both flags are set before the guide is posted, so the next tick stops at the first check.
    HAS_SHOWN = true
    hasShown = true
    showFavoriteGuide()
  }

  private fun runShowFavoriteGuide() {
    var locations = IntArray(2)
    favoriteView.getLocationOnScreen(locations)
    // Guide top is the favorite button's screen Y plus 3dp. In immersive mode the status bar
    // height is subtracted, because screen coordinates there include the status bar.
    var guideY = locations[1] + DisplayUtils.dpToPx(3)
    if (FullScreens.isImmersive()) {
      guideY -= UIHelper.getStatusBarHeight(favoriteView.context)
    }
    favoriteGuideView.visibility = View.VISIBLE
    UIHelper.setMargins(
      favoriteGuideView,
      -100, guideY,
      DisplayUtils.dpToPx(56F),
      -100
    )
  }

  private fun showFavoriteGuide() {
    // Posting defers positioning to the view's message queue; the hide follows DELAY_HIDE (3000)
    // later. The impression report is sent right away.
    favoriteView.post(showGuideRunnable)
    favoriteView.postDelayed(hideRunnable, DELAY_HIDE)
    playerContext?.playerReporter?.reportImpressionWithParams(EID, mapOf("video_id" to playerContext?.videoInfo?.vid))
  }

  fun setCollectionStyle() {
    isCollectionVideo = true
    // 调整favoriteView顺序
    (favoriteView.parent as? ViewGroup)?.apply {
      // Removing and re-adding puts favoriteView at child index 1 of its parent.
      removeView(favoriteView)
      addView(favoriteView, 1)
    }
    // 未追显示“追剧”，已追显示“已追”
    favoriteView.emptyNotFavoriteText = "追剧"
    favoriteView.emptyFavoriteText = "已追"
    favoriteView.useSelfTips = true
    // 监听收藏状态变化
    favoriteView.favoriteStateCallback = favoriteStateCallback
  }

  private fun tryShowDialog(isFavorite: Boolean, isByClick: Boolean, isByDataSet: Boolean) {
    // 忽略数据源切回
    if (isByDataSet) {
      return
    }
    if (playerContext?.playerInfo?.isActive != true) {
      return
    }
    val activity = playerContext?.activity as? FragmentActivity ?: return
    // The dialog uses the full-screen style only when the screen style is LANDSCAPE_LW; a missing
    // vid or cid is reported as an empty string.
    PortraitFavoriteTipsDialog.Builder.create()
      .setFavoriteStyle(isFavorite)
      .setFullScreen(playerContext?.playerInfo?.playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW)
      .setFm(activity.supportFragmentManager)
      .setReportParams(
        mapOf(
          "item_id" to (playerContext?.videoInfo?.vid ?: ""),//(String) 视频videoID
          "item_type" to "1", //视频为1
          "cid" to (playerContext?.videoInfo?.cid ?: "")
        )
      )
      .build()
  }

  companion object {
    private const val EID = "toast_collection_guide"
    //退避时长，单次播放满该时长，关闭后，不在显示追剧引导
    private const val SAFE_LEFT_DURATION = 5 * 1000L
    private const val DELAY_HIDE = 3 * 1000L

    /**
     * Read from remote config once, on first use, then kept; defaults to 30, and a value of 0 or
     * less disables the guide entirely.
     */
    private val SHOW_PLAYBACK_COUNT_TIME by lazy {
      RemoteConfig.getLong("favorite_guide", "show_time", 30L)
    }
    private var HAS_SHOWN: Boolean = false
  }
}
