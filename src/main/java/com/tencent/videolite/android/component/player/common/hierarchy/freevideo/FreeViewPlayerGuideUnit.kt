/*
 * Shows a one-time guide panel during free-view playback, inflating it from a ViewStub the first
 * time playback reaches PLAYING while a persisted flag is still set. Events from the player's
 * global bus drive it: loads, screen-style changes and state updates. While the guide is showing,
 * its gravity observer reports true. The constructor registers both listeners, and release() must
 * remove them.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.freevideo

import android.view.View
import android.view.ViewStub

import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager
import com.tencent.videolite.android.common.config.kv.KvKeys
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.common.ui.panelview.FreeViewPlayerGuideView
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.meta.PlayerState

import org.greenrobot.eventbus.Subscribe

/**
 * 免费视频，引导用户切换到横屏播放
 */
class FreeViewPlayerGuideUnit(playerContext: PlayerContext, resId: Int) : BaseUnit(playerContext, resId) {

    /**
     * Returns false before the guide is inflated, because the view is still null.
     */
    val interceptGravityControlObserver: GravityControlManager.GravityControlObserver =
        GravityControlManager.GravityControlObserver {
            // 免费视频横屏提示，显示后拦截掉重力感应
            freeViewPlayerGuideView?.isShowing() == true
        }
    private var freeViewPanelViewStub: ViewStub? = null
    private var freeViewPlayerGuideView: FreeViewPlayerGuideView? = null

    init {
        mPlayerContext.globalEventBus.register(this)
        GravityControlManager.getInstance().registerObserver(interceptGravityControlObserver)
    }

    override fun initView(panel: Panel?, vararg resId: Int) {
        // Needs a non-null panel, and resId[0] must resolve to a ViewStub, or this throws.
        freeViewPanelViewStub = panel!!.getUnitView(resId[0]) as ViewStub
    }

    override fun reset() {

    }

    @Subscribe
    fun onLoadVideoEvent(event: LoadVideoEvent) {
        // Hides a guide left over from an earlier free-view video when a non-free video loads.
        if (!mPlayerContext.isFreeViewPlayer) {
            UIHelper.setViewVisibility(freeViewPlayerGuideView, View.GONE)
        }
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        // Only LANDSCAPE_LW counts as full screen; every other style passes false.
        updatePlayerScreenStyle(event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW)
    }

    @Subscribe
    fun onPlayerStateEventChanged(event: UpdatePlayerStateEvent) {
        // All three checks must pass, so a free-view video entering PLAYING shows the guide only
        // while the stored flag is true.
        if (KvKeys.KV_NEED_SHOW_FREE_VIEW.get() && mPlayerContext.isFreeViewPlayer && event.playerState == PlayerState.PLAYING) {
            initFreeViewPlayerGuideView()
            UIHelper.setViewVisibility(freeViewPlayerGuideView, View.VISIBLE)
            updatePlayerScreenStyle(
                mPlayerContext?.playerInfo?.isFullScreen == true
            )
            // Clearing the flag stops later PLAYING events from showing the guide again.
            KvKeys.KV_NEED_SHOW_FREE_VIEW.put(false)
        }
    }

    private fun initFreeViewPlayerGuideView() {
        // A ViewStub can be inflated only once, so the inflated view is cached and reused.
        if (freeViewPlayerGuideView == null) {
            freeViewPlayerGuideView = freeViewPanelViewStub?.inflate() as FreeViewPlayerGuideView
        }
    }

    private fun updatePlayerScreenStyle(isFullScreen: Boolean) {
        freeViewPlayerGuideView?.updatePlayerScreenStyle(isFullScreen)
    }

    override fun release() {
        super.release()
        mPlayerContext.globalEventBus.unregister(this)
        GravityControlManager.getInstance().unregisterObserver(interceptGravityControlObserver)
    }
}
