/*
 * Shows and hides a TV channel program list over the player, driven by events on the player's
 * global event bus. A TvChannelProgramVisibleChangeEvent is the switch: a true flag shows the
 * panel and wires the list view through a bridge built from the event's bean, and a false flag
 * hides it with an animation. Host events, entering picture-in-picture and switching to portrait
 * close the list by posting that event rather than calling hide() directly. A reload request is
 * held in isNeedUpdate until the next program change, and release() must run to undo the two
 * registrations made in init.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvchannelprogram

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelProgramVisibleChangeEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleLandToLandEvent
import com.tencent.videolite.android.component.player.event.HostEventListener
import com.tencent.videolite.android.component.player.zalrezo.event.PlayerChannelProgramReloadEvent
import com.tencent.videolite.android.component.player.zalrezo.event.TvProgramChangeEvent
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.meta.PlayerState
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver
import app.feed.player.detail.ZalreZoApi
import org.greenrobot.eventbus.Subscribe

class TVChannelProgramPanel(playerContext: PlayerContext?, resId: Int, parentLayer: Layer?) :
    TVBasePanel(playerContext, resId, parentLayer) {

    /**
     * Null when parentLayer is null, so every use goes through a null check or a safe call.
     */
    private val tvChannelProgramView: TVChannelProgramView? =
        parentLayer?.getPanelView(R.id.tv_channel_program_view) as TVChannelProgramView?

    internal var channelId: String = ""

    /**
     * Set only by a reload event that arrives while the panel is showing. It is read and cleared
     * by onTvProgramChangeEvent, and reset() also clears it.
     */
    private var isNeedUpdate = false

    private val mHostEventListener: HostEventListener = object : HostEventListener {
        override fun onHostEvent(eventType: Int): Boolean {
            // Claims event type 1 whenever the panel is showing and returns true even when
            // canHandle() blocks the hide. Any other type, or a hidden panel, returns false.
            if (eventType == 1 && isShowing) {
                if (canHandle()) {
                    mPlayerContext?.globalEventBus?.post(TvChannelProgramVisibleChangeEvent(null, false))
                }
                return true
            }
            return false
        }

        override fun getLevel(): Int {
            return 3
        }
    }

    private val onPictureInPictureListener: PictureInPictureModeObserver.IOnPictureInPictureListener =
        object : PictureInPictureModeObserver.IOnPictureInPictureListener {
            // Closes the program list when the activity enters picture-in-picture mode.
            override fun onPipModeChanged(isInPipMode: Boolean, activity: Activity) {
                // Closes by posting the hide event, so the list closes through the same subscriber
                // path as every other close.
                if (isInPipMode && isShowing) {
                    mPlayerContext?.globalEventBus?.post(TvChannelProgramVisibleChangeEvent(null, false))
                }
            }

            override fun onUserLeaveHint(activity: Activity) {
            }

            override fun pausePipPlay() {
            }
        }

    /**
     * Both registrations made here are undone in release(), so a panel that is never released
     * stays registered.
     */
    init {
        initView()
        mPlayerContext?.hostEventDispatcher?.register(mHostEventListener)
        PictureInPictureModeObserver.register(onPictureInPictureListener)
    }

    private fun showTvChannelProgramView(tvProgramDataBean: TvProgramDataBean?) {
        val programView = tvChannelProgramView
        if (programView != null) {
            val activity = mPlayerContext.activity
            programView.activity = if (activity is FragmentActivity) activity else null
            // channelId and pid come from the bean's player context and become null if any link in
            // that chain is null.
            programView.channelId = tvProgramDataBean?.zalreZoApi?.playerContext?.videoInfo?.channelId
            programView.pid = tvProgramDataBean?.zalreZoApi?.playerContext?.videoInfo?.pid
            programView.bridge = object : TVChannelProgramView.Bridge {
                override val zalreZoApi: ZalreZoApi?
                    get() = tvProgramDataBean?.zalreZoApi

                override fun hideTvChannelProgram() {
                    hide()
                }

                override fun showTvChannelProgram() {
                    show()
                }

                // The view reports the user's selection back through this call. The values stay on
                // the panel until reset() clears them.
                override fun updateSelectedChannelIdAndPid(channelId: String, pid: String) {
                    this@TVChannelProgramPanel.channelId = channelId
                    this@TVChannelProgramPanel.pid = pid
                }
            }
            programView.showWithAnimation()
        }
    }

    /**
     * super.hide() runs right away, before the animation callback. The panel view, quit button and
     * background are restored only when the animation finishes. 8 and 0 passed to
     * setViewVisibility match View.GONE and View.VISIBLE.
     */
    override fun hide() {
        val programView = tvChannelProgramView
        if (programView != null) {
            programView.hideWithAnimation {
                UIHelper.setViewVisibility(mPanelView, 8)
                UIHelper.setViewVisibility(tvQuiteFullscreen, 8)
                val resources = mPlayerContext?.context?.resources
                if (resources != null) {
                    val color = resources.getColor(R.color.transparent)
                    playerContainer?.setBackgroundColor(color)
                }
                mPlayerContext?.globalEventBus?.post(MainControllerVisibilityEvent(1))
            }
        }
        super.hide()
    }

    @Subscribe
    fun onPlayerChannelProgramReloadEvent(reloadEvent: PlayerChannelProgramReloadEvent) {
        // A reload that arrives while the panel is hidden is ignored.
        if (isShowing) {
            isNeedUpdate = true
        }
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        // Switching to the portrait style while the list is open closes it.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW && isShowing) {
            mPlayerContext.globalEventBus.post(TvChannelProgramVisibleChangeEvent(null, false))
        }
    }

    @Subscribe
    fun onPlayerScreenStyleLandToLandEvent(event: PlayerScreenStyleLandToLandEvent) {
        if (isShowing) {
            tvChannelProgramView?.updatePlayerScreenOrientation()
        }
    }

    @Subscribe
    fun onTvChannelProgramVisibleChangeEvent(event: TvChannelProgramVisibleChangeEvent) {
        if (event.isShow) {
            // show() runs first, so the panel is visible with a black background before the list
            // animates in.
            show()
            showTvChannelProgramView(event.tvProgramDataBean)
        } else {
            hide()
        }
    }

    @Subscribe
    fun onTvProgramChangeEvent(event: TvProgramChangeEvent) {
        // When the panel is hidden, a pending reload is dropped so it cannot apply to a later
        // showing.
        if (!isShowing) {
            isNeedUpdate = false
            return
        }
        // For example, a reload arrives while showing and sets the flag to true. The next program
        // change calls updateSelectedInfo and clears the flag, so the change after that only calls
        // updateRedWithPlay.
        if (isNeedUpdate) {
            tvChannelProgramView?.updateSelectedInfo()
        } else {
            tvChannelProgramView?.updateRedWithPlay()
        }
        isNeedUpdate = false
    }

    @Subscribe
    fun onUpdatePlayerStateEvent(event: UpdatePlayerStateEvent) {
        val inTvProgramMode = mPlayerContext?.playerInfo?.isEnterTvProgramMode == true
        // Outside both TV program mode and TV channel mode, the quit button is hidden even when
        // the panel is not showing.
        if (!inTvProgramMode) {
            val inTvChannelMode = mPlayerContext?.playerInfo?.isEnterTvChannelMode == true
            if (!inTvChannelMode) {
                UIHelper.setViewVisibility(tvQuiteFullscreen, 8)
                return
            }
        }
        if (!isShowing) {
            return
        }
        // During ad processing, the quit-fullscreen button replaces the view's back control, and
        // reportQuite(true) runs on every such state update. Otherwise the back control returns.
        if (PlayerState.inADProcess(event.playerState)) {
            reportQuite(true)
            UIHelper.setViewVisibility(tvQuiteFullscreen, 0)
            tvChannelProgramView?.updateBackVisible(8)
        } else {
            UIHelper.setViewVisibility(tvQuiteFullscreen, 8)
            tvChannelProgramView?.updateBackVisible(0)
        }
    }

    override fun release() {
        super.release()
        mPlayerContext.hostEventDispatcher?.unregister(mHostEventListener)
        PictureInPictureModeObserver.unRegister(onPictureInPictureListener)
    }

    override fun reset() {
        // Clears touch tracking, the selection and the pending reload before the base reset runs.
        mDownX = 0.0f
        mDownY = 0.0f
        isScrolling = false
        channelId = ""
        pid = ""
        isNeedUpdate = false
        super.reset()
    }

    override fun show() {
        super.show()
        UIHelper.setViewVisibility(mPanelView, 0)
        val resources = mPlayerContext?.context?.resources
        if (resources != null) {
            // The background goes black while the list is open; the hide callback sets it back to
            // transparent.
            val color = resources.getColor(R.color.black)
            playerContainer?.setBackgroundColor(color)
        }
    }
}
