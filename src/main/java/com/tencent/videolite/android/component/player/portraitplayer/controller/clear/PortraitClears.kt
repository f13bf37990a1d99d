/*
 * Stateless helpers for the portrait player's clear mode, exposed to Java as static calls. They
 * read clear-mode and screen-style flags from the given PlayerContext's playerInfo, decide whether
 * a touch may start a clear-mode gesture, and request leaving clear mode through the global event
 * bus. The only side effects are posting RequestExitClearModeEvent, haptic feedback and
 * dispatching a boolean through the BoolStateSubject singleton.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.clear

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.touch.BoolStateSubject
import app.touch.TouchTracker
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerInfo
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.meta.PlayerState
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestExitClearModeEvent

object PortraitClears {
    /**
     * View id from the framework R class for the clear-mode gesture view.
     */
    @JvmField
    val ID_CLEAR_MODE_GESTURE: Int = R.id.portrait_lw_clear_gesture_view

    /**
     * 若处于清屏模式则请求退出，返回是否发出了退出请求
     *
     * @param justChangeState 传给退出清屏事件的参数
     */
    @JvmStatic
    fun exitIfInPortraitClearMode(portraitView: PortraitView?, justChangeState: Boolean = false): Boolean {
        // A null view or null playContext ends the elvis chain, so the result is false and nothing
        // is posted.
        return portraitView?.playContext?.run {
            exitIfInPortraitClearMode(this, justChangeState)
        } ?: false
    }

    /**
     * 若处于清屏模式则请求退出，返回是否发出了退出请求
     *
     * @param justChangeState 传给退出清屏事件的参数
     */
    @JvmStatic
    fun exitIfInPortraitClearMode(playerContext: PlayerContext, justChangeState: Boolean = false): Boolean {
        return if (!playerContext.playerInfo.isPortraitClearMode) {
            false
        } else if (playerContext.playerInfo.playerScreenStyle != PlayerScreenStyle.PORTRAIT_LW && !justChangeState) {
            false
        } else {
            playerContext.globalEventBus.post(RequestExitClearModeEvent(justChangeState))
            true
        }
    }


    /**
     * 是否在清屏模式的手势中
     */
    @JvmStatic
    fun inClearModeGesture(playerContext: PlayerContext?): Boolean {
        // A null context or playerInfo gives null, which never equals MOTION, so the result is
        // false.
        return playerContext?.playerInfo?.getCurrentPortraitClearMode() == PortraitClearMode.MOTION
    }

    /**
     * 是否是清屏模式
     */
    @JvmStatic
    fun isClearMode(playerContext: PlayerContext?): Boolean {
        return playerContext?.playerInfo?.isPortraitClearMode ?: false
    }

    /**
     * 打印Detector的状态
     */
    @JvmStatic
    fun logDetector(det: ScaleGestureDetector): String {
        return "GestureDetector: " +
                "x,y = [" + det.focusX + ", " + det.focusY + "] " +
                "scaleFactor = " + det.scaleFactor + " " +
                "isInProgress =  " + det.isInProgress + " " +
                "currentSpan = " + det.currentSpan + "  "
    }

    /**
     * 是否需要清屏模式渲染
     */
    @JvmStatic
    fun needClearMode(playerContext: PlayerContext): Boolean {
        // Rendering is needed only in PORTRAIT_LW while TouchTracker reports no touch on the
        // activity.
        return playerContext.playerInfo.playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW
                && !TouchTracker.isTouching(playerContext.activity)
    }


    /**
     * 判断当前事件是否为可触发清屏模式的双指手势
     */
    @JvmStatic
    fun canDetectMultiPointsMotion(ev: MotionEvent?, playerContext: PlayerContext?): Boolean {
        if (ev == null || playerContext == null) return false
        if (!needClearMode(playerContext)) {
            return false
        }
        // Exactly two pointers qualify. A three-finger event returns false.
        return ev.pointerCount == 2
    }

    /**
     * 触感反馈
     *
     * @param v 搭载视图，为null时不反馈
     */
    @JvmStatic
    fun performClearModeHapticFeedBack(v: View?) {
        if (v != null) {
            // Uses the system long-press feedback constant.
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    /**
     * 播放状态是否有效（非试看超时）
     */
    @JvmStatic
    fun isValidPlayState(portraitVideoView: PortraitView?): Boolean {
        if (portraitVideoView == null) return false
        return portraitVideoView.playContext?.run {
            // Only the try-play timeout state counts as invalid. A missing playContext yields
            // false.
            this.playerInfo.state != PlayerState.TRY_PLAY_TIMEOUT
        } ?: false
    }


    /**
     * The same check on the player context itself.
     */
    @JvmStatic
    fun isValidPlayState(playerContext: PlayerContext?): Boolean {
        if (playerContext == null) return false
        return playerContext.playerInfo?.state != PlayerState.TRY_PLAY_TIMEOUT
    }

    @JvmStatic
    fun interceptPortraitVPScroll(v: View?, intercept: Boolean) {
        // The view argument is not read. The flag goes to the shared BoolStateSubject, so every
        // subscriber to it receives it.
        BoolStateSubject.getInstance().dispatchState(intercept)
    }


}
