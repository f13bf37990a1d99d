/*
 * A player UI unit that connects a FollowGuideView to the shared FollowGuideManager under an
 * integer key and relays player state to it. The constructor registers the unit on the player's
 * global event bus. Screen style, controller visibility, audio mode, lock and product panel
 * changes go to the manager, while host lifecycle changes go straight to the view. Follow data
 * comes from SetActorFollowInfoEvent or, failing that, from the video info, and is pushed to the
 * manager and the view together with a report map. The view's show and hide callbacks are posted
 * back as FollowGuideVisibilityChangeEvent, and initView has to run before any event that reaches
 * the lateinit view.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer

import android.text.TextUtils
import com.tencent.videolite.android.business.follow.guide.FollowGuideManager
import app.feed.model2.FlagHolder
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.common.event.host_events.HostLifecycleEvent
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerLockStateEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.ProductPanelVisibilityChangedEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent
import com.tencent.videolite.android.component.player.common.ui.panelview.FollowGuideView
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel
import com.tencent.videolite.android.component.player.liveplayer.event.FollowGuideVisibilityChangeEvent
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowGuideTipsUnit(playerContext: PlayerContext, resId: Int) :
    BaseUnit(playerContext, resId) {
    /**
     * Assigned only in initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var followGuideView: FollowGuideView
    private var actorItem: FollowActorItem? = null
    /**
     * Key the view is bound under in FollowGuideManager: first the host fragment's hashCode, later
     * possibly the detail fragment id. While it is null, no binding or unbinding happens.
     */
    private var followGuideKey: Int? = null
    override fun initView(panel: Panel?, vararg resId: Int) {
        // The first resId is the view's id, and panel must be non-null or the !! throws.
        followGuideView = panel!!.getUnitView(resId[0]) as FollowGuideView
        // The key has to be set before binding, because binding is skipped when it is null.
        setFollowGuideKey()
        followGuideKey?.let {
            FollowGuideManager.getInstance().bindFollowGuideView(it, followGuideView)
        }
        followGuideView.setContext(mPlayerContext?.host?.activity)
        followGuideView.setOnShowCallback(object : FollowGuideView.OnShowCallback {
            override fun onShow() {
                onFollowGuideViewShown()
            }

            override fun onHide() {
                onFollowGuideViewHidden()
            }
        })
    }

    override fun reset() {}
    override fun release() {
        super.release()
        // Unregistering stops handlers from touching the view after release; unbinding uses
        // whatever key is current at this point.
        mPlayerContext.globalEventBus.unregister(this)
        followGuideKey?.let {
            FollowGuideManager.getInstance().unbindFollowGuideView(it)
        }
    }

    /**
     * Built fresh on every read, and empty when there is no video info. For example, an empty vid
     * with pid "p1" gives item_id "p1" and item_type 2, while a non-empty vid gives item_type 1.
     * is_fullscr is always 1, and owner_id is added only when both the actor item and its
     * followInfo exist.
     */
    private val reportMap: HashMap<String, Any>
        private get() {
            val jsonObj = HashMap<String, Any>()
            val videoInfo = videoInfo ?: return jsonObj
            if (TextUtils.isEmpty(videoInfo.vid)) {
                jsonObj["item_id"] = videoInfo.pid
                jsonObj["item_type"] = 2
            } else {
                jsonObj["item_id"] = videoInfo.vid
                jsonObj["item_type"] = 1
            }
            jsonObj["is_fullscr"] = 1
            if (actorItem != null) {
                if (actorItem!!.followInfo != null) {
                    jsonObj["owner_id"] = actorItem!!.followInfo!!.dataKey
                }
            }
            return jsonObj
        }

    /**
     * 外部设置了follow数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetActorFollowInfoEvent(event: SetActorFollowInfoEvent) {
        // The event data may be null, in which case setData falls back to the video info's actor
        // item.
        actorItem = event.data
        setData()
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        FollowGuideManager.getInstance().onScreenStyleChanged(event.newPlayerScreenStyle)
    }

    // MainController可见事件
    @Subscribe
    fun onControllerVisibilityEvent(event: MainControllerVisibilityEvent) {
        LogTools.F(
            TAG,
            "onControllerVisibilityEvent: " + event.needHide() + "," + mPlayerContext.playerInfo.playerStyle + "," + playerInfo.isPlayerForeground
        )
        // Controller visibility changes are dropped while the player is not in the foreground, so
        // the manager keeps its last value.
        if (!playerInfo.isPlayerForeground) {
            return
        }
        FollowGuideManager.getInstance().onControllerVisibilityChanged(event.needHide())
    }

    // 生命周期事件
    @Subscribe
    fun onHostLifecycleEvent(event: HostLifecycleEvent) {
        val state = event.hostLifeCycleState
        // Lifecycle states other than these four are ignored.
        if (state == PlayerHostLifeCycleState.ON_BACKGROUND || state == PlayerHostLifeCycleState.ON_PAUSE) {
            followGuideView.onPause()
        } else if (state == PlayerHostLifeCycleState.ON_RESUME || state == PlayerHostLifeCycleState.ON_FRONT) {
            followGuideView.onResume()
        }
    }

    /**
     * 声音播放切换
     */
    @Subscribe
    fun onAudioModeChangedEvent(event: FlagHolder) {
        FollowGuideManager.getInstance().onAudioModeChanged(event.getEnabled())
    }

    /**
     * 锁屏状态切换
     */
    @Subscribe
    fun onLockStateChangedEvent(event: PlayerLockStateEvent) {
        FollowGuideManager.getInstance().onLockStateChanged(event.isLockState)
    }

    /**
     * 商品面板显示状态切换
     */
    @Subscribe
    fun onProductPanelVisibilityChangedEvent(event: ProductPanelVisibilityChangedEvent) {
        FollowGuideManager.getInstance().onProductPanelVisibilityChanged(event.isVisible)
    }

    private fun setData() {
        // The video info is used only when no item is set, so an item from SetActorFollowInfoEvent
        // takes precedence.
        if (actorItem == null) {
            actorItem = videoInfo?.getFollowActorItem()
        }
        FollowGuideManager.getInstance().setActorItem(actorItem)
        followGuideView.setData(actorItem)
        // The report map is read after actorItem is settled, so owner_id matches the data the view
        // was given.
        followGuideView.setReportMap(reportMap)
    }

    private fun onFollowGuideViewShown() {
        LogTools.F(TAG, "onFollowGuideViewShown")
        if (mPlayerContext != null) {
            if (mPlayerContext.globalEventBus != null) {
                mPlayerContext.globalEventBus.post(FollowGuideVisibilityChangeEvent(true))
            }
        }
    }

    private fun onFollowGuideViewHidden() {
        LogTools.F(TAG, "onFollowGuideViewHidden")
        if (mPlayerContext != null) {
            if (mPlayerContext.globalEventBus != null) {
                mPlayerContext.globalEventBus.post(FollowGuideVisibilityChangeEvent(false))
            }
        }
    }

    @Subscribe
    fun onSmoothPageEnvChangedEvent(event: SmoothPageEnvChangedEvent) {
        // Only on entering Detail with a ZalreZoFragment host is the view bound again, under
        // the detail fragment id.
        if (event.newSmoothPageEnvType === SmoothPageEnvType.Detail) {
            val fragment = mPlayerContext?.host?.fragment
            if (fragment is ZalreZoFragment) {
                // This replaces the hashCode key without unbinding the earlier one here, and
                // release later unbinds only this latest key.
                followGuideKey = fragment.detailFragmentId
                followGuideKey?.let {
                    FollowGuideManager.getInstance().bindFollowGuideView(it, followGuideView)
                }
            }
        }
    }

    private fun setFollowGuideKey() {
        // Becomes null when the host or its fragment is missing, which leaves the view unbound.
        followGuideKey = mPlayerContext?.host?.fragment?.hashCode()
    }

    companion object {
        private const val TAG = "FollowGuideTipsUnit"
    }

    init {
        // Because the unit registers during construction, its handlers can run before initView has
        // assigned followGuideView.
        mPlayerContext.globalEventBus.register(this)
    }
}
