/*
 * Subscribes to event-bus messages that move playback between the panoramic player and the normal
 * video player, and that reset its viewport. A switch stores the event's GL surface and its
 * PlayerRootView parent, makes this object the parent's listener, creates the wrapper once and
 * hands it to the media player API, then switches to it. A quit hides the surface and switches
 * back. Both paths reload the current video only when the event asks for it, and release drops the
 * listener and every held reference.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers

import android.opengl.GLSurfaceView
import android.view.View
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitFreeVideoPlayerEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchFreeVideoPlayerEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.ResetDefaultViewPortEvent
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView
import com.tencent.videolite.android.component.player.event.BaseEventMgr
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.utils.PipControllerUtils
import com.tencent.videolite.android.component.player.wrapper.FreeViewPlayerWrapper
import org.greenrobot.eventbus.Subscribe

/**
 * 全景播放器的事件中心
 */
class FreeViewVideoEventMgr(playerContext: PlayerContext) : BaseEventMgr(playerContext), PlayerRootView.IPlayerViewListener {

    private var view: GLSurfaceView? = null
    private var rootView: PlayerRootView? = null
    /**
     * Built on the first switch and reused by later switches until release clears it, after which
     * the next switch builds a new one.
     */
    private var freeViewPlayerWrapper: FreeViewPlayerWrapper? = null

    override fun getPlayerScreenStyle(): PlayerScreenStyle {
        return mPlayerContext.playerInfo.playerScreenStyle
    }

    override fun isPip(): Boolean {
        return PipControllerUtils.isInPip(mPlayerContext)
    }

    /**
     * 监听关闭全景视频播放器的消息
     */
    @Subscribe
    fun onQuitFreeVideoPlayer(event: QuitFreeVideoPlayerEvent) {
        //停止渲染
        UIHelper.z0(view, View.GONE)
        //切回普通视频播放器
        switchToVideoMediaPlayer()
        // Reload happens only on request and is skipped when the context holds no videoInfo.
        if (event.restoreMediaPlay) {
            mPlayerContext?.videoInfo?.let {
                mPlayerContext?.mediaPlayerApi?.loadVideo(it)
            }

        }


    }

    @Subscribe
    fun onResetDefaultViewPortEvent(event: ResetDefaultViewPortEvent) {
        // Does nothing before the first switch or after release, since the wrapper is null then.
        freeViewPlayerWrapper?.switchDefaultViewPort()
    }

    private fun switchToVideoMediaPlayer() {
        mPlayerContext?.mediaPlayerApi?.switchVideoMediaPlayer()
    }


    /**
     * 监听切换为全景播放器的命令
     * 1，如果原本的播放器releasePlayer时，没有销毁全景播放器，则直接切换
     * 2，否则重新创建全景播放器
     */
    @Subscribe
    fun onSwitchToFreeVideoPlayer(event: SwitchFreeVideoPlayerEvent) {
        this.view = event.view
        var parent = this.view?.parent
        // Requires the event's surface to sit directly inside a PlayerRootView.
        val p = parent as PlayerRootView
        this.rootView = p
        this.rootView?.setListener(this)

        if (freeViewPlayerWrapper == null) {
            freeViewPlayerWrapper = FreeViewPlayerWrapper(mPlayerContext, event.view, event.videoType)
            // Registration with the media player API happens only when the wrapper is created, so
            // later switches reuse the one already registered.
            mPlayerContext?.mediaPlayerApi?.setFreeViewMediaPlayer(freeViewPlayerWrapper)
        }
        mPlayerContext?.mediaPlayerApi?.switchFreeVideoMediaPlayer()
        if (event.restoreMediaPlay) {
            mPlayerContext.videoInfo?.let {
                mPlayerContext.mediaPlayerApi.loadVideo(it)
            }
        }

    }

    override fun release() {
        super.release()
        // Detaches so the root view stops calling back into this released manager.
        rootView?.setListener(null)
        view = null
        freeViewPlayerWrapper = null
    }

    /**
     * Size changes from the root view are ignored.
     */
    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
    }

}
