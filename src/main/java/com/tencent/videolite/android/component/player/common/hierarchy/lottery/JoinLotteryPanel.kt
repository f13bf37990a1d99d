/*
 * Drives a PlayerJoinLotteryView from player event-bus events. The constructor registers on the
 * bus and casts the panel's view to the lottery view. Handlers then pass the video pid, the entry
 * view location and the interaction info into that view. show and hide switch visibility on both
 * the panel view and the lottery view. release unregisters the panel from the bus.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.lottery

import android.view.View

import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.LotteryEntryViewLocationEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.evnet.UpdateInteractInfoEvent
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerJoinLotteryView
import com.tencent.videolite.android.component.player.meta.PlayerContext

import org.greenrobot.eventbus.Subscribe

class JoinLotteryPanel(playerContext: PlayerContext?, resId: Int, parentLayer: Layer?) :
    BasePanel(playerContext, resId, parentLayer) {
    lateinit var joinLotteryView: PlayerJoinLotteryView

    init {
        getEventBus().register(this)
        initJoinLotteryView()
    }

    private fun initJoinLotteryView() {
        // The cast throws if the view inflated from resId is not a PlayerJoinLotteryView, so this
        // panel works only with that layout.
        joinLotteryView = mPanelView as PlayerJoinLotteryView
        joinLotteryView.setPlayerContext(mPlayerContext)
    }

    override fun hide() {
        super.hide()
        UIHelper.setViewVisibility(mPanelView, View.GONE)
        joinLotteryView.hide()
    }

    @Subscribe
    fun onLoadVideoEvent(event: LoadVideoEvent) {
        // Each load passes the new video's pid on, so the view follows the current video.
        val pid = event.getVideoInfo().getPid()
        joinLotteryView.setPid(pid)
    }

    @Subscribe
    fun onPlayerLotteryEntryViewLocationEvent(event: LotteryEntryViewLocationEvent) {
        val entryViewLocation = event.getEntryViewLocation()
        joinLotteryView.setEntryViewLocation(entryViewLocation)
    }

    @Subscribe
    fun onOverlayVisibilityEvent(event: OverlayVisibilityEvent) {
        // Overlay visibility changes need no handling here.
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        // Each screen style change posts a hide request for the join-lottery overlay; this panel
        // also receives that event, and its own handler does nothing.
        getEventBus().post(OverlayVisibilityEvent(LayerType.OVERLAY_JOIN_LOTTERY, false))
    }

    @Subscribe
    fun onUpdateInteractInfoEvent(event: UpdateInteractInfoEvent) {
        // A null interaction info returns early, so updateData is only called with non-null data.
        if (event.getInteractInfo() == null) {
            return
        }
        joinLotteryView.updateData(event.getInteractInfo())
    }

    override fun release() {
        super.release()
        joinLotteryView.release()
        // Unregistering stops bus events from reaching the view after it has been released.
        getEventBus().unregister(this)
    }

    override fun show() {
        super.show()
        mPanelView.setVisibility(View.VISIBLE)
        joinLotteryView.show()
    }
}
