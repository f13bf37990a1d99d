/*
 * Shows a clear-mode gesture view over the player only while the screen style is PORTRAIT_LW and
 * hides it otherwise, including during picture-in-picture. One PortraitClearModeGestureListener
 * drives both the scale and plain gesture detectors on that view and calls back into this panel,
 * which serves as its ClearModePanelCallback and ClearModeScaleGestureBridge. Entering or leaving
 * clear mode writes the mode into playerInfo, then posts a bus event and notifies
 * PortraitClearModeObserver; bus requests reach the same two methods. The panel registers on the
 * event bus at construction and must have release() called to unregister.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModePanelCallback
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeScaleGestureBridge
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearModeGestureListener
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearModeObserver
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent
import com.tencent.videolite.android.component.player.portraitplayer.event.OnExitPortraitClearModeEvent
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestClearModeEvent
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestExitClearModeEvent

import org.greenrobot.eventbus.Subscribe

class PortraitClearModeGesturePanel(
    playerContext: PlayerContext?,
    resId: Int,
    parentLayer: Layer?
) : BasePanel(playerContext, resId, parentLayer), ClearModePanelCallback, ClearModeScaleGestureBridge {
    private val onClearModeGestureListener: PortraitClearModeGestureListener
    /**
     * The cast throws ClassCastException during construction unless the panel layout's root view
     * is a ClearModeGestureView.
     */
    private var gestureView: ClearModeGestureView = mPanelView as ClearModeGestureView
    /**
     * Set from OnPortraitSeekingEvent and cleared when a touch sequence ends; while true,
     * multi-point gestures are refused.
     */
    private var isSeeking = false

    init {
        // The listener has to exist before initGesture() below, because both detectors are built
        // around it.
        onClearModeGestureListener = PortraitClearModeGestureListener(this)
        // Paired with eventBus.unregister(this) in release().
        eventBus.register(this)
        initGesture()
        // Sets the starting visibility from the current screen style, because no style-change
        // event may arrive before the first touch.
        updateVisibility()
    }

    private fun initGesture() {
        gestureView.apply {
            setUgcPanelCallback(this@PortraitClearModeGesturePanel)
            // The same listener object feeds both detectors, so pinch and tap or scroll handling
            // share its state.
            setScaleGestureDetector(ScaleGestureDetector(mPlayerContext.context, onClearModeGestureListener))
            setGestureDetector(GestureDetector(mPlayerContext.context, onClearModeGestureListener))
        }
    }

    private fun updateVisibility() {
        if (playerInfo.playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW)
            showGesturePanel()
        else hideGesturePanel()
    }

    private fun hideGesturePanel() {
        // Returns early when already hidden, so repeated events do not set visibility again.
        if (gestureView.visibility == View.GONE) return
        gestureView.visibility = View.GONE
    }

    private fun showGesturePanel() {
        if (gestureView.visibility == View.VISIBLE) return
        gestureView.visibility = View.VISIBLE
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        // Reads the new style from the event rather than from playerInfo.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            showGesturePanel()
        } else {
            hideGesturePanel()
        }
    }

    @Subscribe
    fun onLoadVideoEvent(event: LoadVideoEvent) {
        updateVisibility()
    }

    @Subscribe
    fun onPictureInPictureModeChangedEvent(event: PictureInPictureModeChangeEvent) {
        // Picture-in-picture always hides the panel; leaving it re-checks the screen style instead
        // of showing unconditionally.
        if (event.isInPictureInPictureMode) hideGesturePanel()
        else updateVisibility()
    }

    @Subscribe
    fun onPortraitSeekingEvent(event: OnPortraitSeekingEvent) {
        isSeeking = event.isSeeking
    }

    @Subscribe
    fun onRequestClearModeEvent(event: RequestClearModeEvent) {
        // A request while already in clear mode is ignored; otherwise clear mode is entered in
        // IDLE mode.
        if (isClearMode) return
        enterClearMode(PortraitClearMode.IDLE, event.needVibrate)
    }

    @Subscribe
    fun onRequestExitClearModeEvent(event: RequestExitClearModeEvent) {
        // Outside clear mode the request does nothing, so a duplicate exit request has no effect.
        if (!isClearMode) return
        exitClearMode(event.justChangeState)
    }

    override fun onTouchEventEnd() {
        // Lets the listener finish its gesture on up or cancel, then clears the seeking flag so
        // the next touch can use multiple fingers again.
        onClearModeGestureListener.onTouchEventUpOrCancel()
        isSeeking = false
    }

    override val isClearMode: Boolean
        get() = playerInfo.isPortraitClearMode

    override fun enterClearMode(mode: PortraitClearMode, needVibrate: Boolean) {
        // Checked before the mode is written below, so the haptic pulse fires only on a real entry
        // into clear mode and only when the caller asks for it.
        if (!isClearMode && needVibrate) {
            PortraitClears.performClearModeHapticFeedBack(playerView)
        }
        // The mode is stored before the event is posted, so subscribers that read playerInfo
        // already see it.
        playerInfo.currentPortraitClearMode = mode
        eventBus.post(OnEnterPortraitClearModeEvent(mode))
        PortraitClearModeObserver.INSTANCE.notifyChanged(mPlayerContext.activity, mode)
    }

    override fun exitClearMode(justChangeState: Boolean) {
        playerInfo.currentPortraitClearMode = PortraitClearMode.NONE
        // With justChangeState, only the stored mode is reset: no exit event, haptic pulse or
        // observer notification, and the vertical scroll interception is left as it is.
        if (justChangeState) return
        eventBus.post(OnExitPortraitClearModeEvent())
        PortraitClears.performClearModeHapticFeedBack(playerView)
        PortraitClearModeObserver.INSTANCE.notifyChanged(mPlayerContext.activity, PortraitClearMode.NONE)
        // Turns the vertical scroll interception off once clear mode is fully exited.
        PortraitClears.interceptPortraitVPScroll(gestureView, false)
    }

    override val currentClearMode: PortraitClearMode
        get() = playerInfo.currentPortraitClearMode

    override val playerView: View?
        get() = mPlayerContext?.videoViewWrapper?.view

    override val playerFrameView: View?
        get() = gestureView.getPlayerFrameView()

    override fun reportEnterClearMode(byGesture: Boolean) {
        ClearModeReporter.reportEnterScreenClearMode(mPlayerContext?.playerReporter, byGesture)
    }

    override fun reportExitClearMode(byGesture: Boolean) {
        ClearModeReporter.reportExitScreenClearMode(mPlayerContext?.playerReporter, byGesture)
    }

    override val isLongPressMode: Boolean
        get() = PortraitLongPressStatus.isLongPressIng(playerInfo.portraitLongPressStatus)

    override fun canDetectMultiPointsMotion(event: MotionEvent?): Boolean {
        // Multi-point motion counts only when the shared helper accepts the event and no seek is
        // in progress.
        return PortraitClears.canDetectMultiPointsMotion(event, mPlayerContext) && !isSeeking
    }

    override val isEnterMultiPoints: Boolean
        get() = gestureView.isEnterMultiPoints()

    override fun release() {
        super.release()
        // Unregisters from the bus so this panel stops receiving player events after release.
        eventBus.unregister(this)
    }
}
