/*
 * Shows and hides the DLNA channel program view as a player panel. Visibility is driven by
 * TvChannelVisibleChangeEvent on the event bus, and only events tagged with the DLNA source are
 * acted on. Panel clicks, host event code 1, entering picture-in-picture and switching to
 * PORTRAIT_SW do not hide the panel directly. Instead they post a DLNA hide event, which comes
 * back through onTvChannelVisibleChangeEvent. The init block registers with the event bus, host
 * dispatcher and picture-in-picture observer, and release undoes each of these.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvdlnachannel

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelVisibleChangeEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannel.TVBaseChannelView
import com.tencent.videolite.android.component.player.event.HostEventListener
import com.tencent.videolite.android.component.player.zalrezo.event.TvProgramChangeEvent
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver

import app.feed.player.detail.ZalreZoApi

class TVDlnaChannelPanel(
    playerContext: PlayerContext?,
    resId: Int,
    parentLayer: Layer?
) :
    BasePanel(playerContext, resId, parentLayer) {
    /**
     * Taken from the parent layer by id; when the layer is null this is null and every call on the
     * view below is skipped.
     */
    private val tvDlnaChannelView: TVDlnaChannelView? =
        parentLayer?.getPanelView(R.id.tv_dlna_channel_view) as TVDlnaChannelView?
    private var channelId = ""
    /**
     * Written by the view through the bridge's updateSelectedChannelIdAndPid and cleared back to
     * empty in reset.
     */
    private var pid = ""

    private val mHostEventListener = object : HostEventListener {
        override fun onHostEvent(eventCode: Int): Boolean {
            // Only code 1 is handled, and only while the panel is showing; returning true marks it
            // as consumed, every other case returns false.
            if (eventCode == 1) {
                if (this@TVDlnaChannelPanel.isShowing()) {
                    mPlayerContext?.globalEventBus?.post(TvChannelVisibleChangeEvent(null, SourcePlayerType.DLNA, false))
                    return true
                }
            }
            return false
        }

        override fun getLevel(): Int {
            return 3
        }
    }

    private val onPictureInPictureListener: PictureInPictureModeObserver.IOnPictureInPictureListener =
        object : PictureInPictureModeObserver.IOnPictureInPictureListener {
            override fun onUserLeaveHint(activity: Activity) {}

            override fun onPipModeChanged(isInPictureInPictureMode: Boolean, activity: Activity) {
                // Only the switch into picture-in-picture matters; leaving it does nothing.
                if (isInPictureInPictureMode) {
                    if (isShowing) {
                        mPlayerContext?.globalEventBus?.post(TvChannelVisibleChangeEvent(null, SourcePlayerType.DLNA, false))
                    }
                }
            }

            override fun pausePipPlay() {}
        }

    init {
        // Tapping the panel itself posts a hide event rather than calling hide, so clicks follow
        // the same event path as the other triggers.
        mPanelView.setOnClickListener { v ->
            mPlayerContext?.globalEventBus?.post(TvChannelVisibleChangeEvent(null, SourcePlayerType.DLNA, false))
            EventCollector.getInstance().onViewClicked(v)
        }
        eventBus?.register(this)
        mPlayerContext?.hostEventDispatcher?.register(mHostEventListener)
        PictureInPictureModeObserver.register(onPictureInPictureListener)
    }

    override fun show() {
        super.show()
        // Visibility is set after super.show so the panel view becomes VISIBLE even if the base
        // class does not change it.
        UIHelper.setViewVisibility(mPanelView, View.VISIBLE)
    }

    override fun hide() {
        // The panel goes GONE and the controller event is posted only in the animation callback,
        // while super.hide below runs at once.
        tvDlnaChannelView?.hideWithAnimation {
            UIHelper.setViewVisibility(mPanelView, View.GONE)
            mPlayerContext?.globalEventBus?.post(MainControllerVisibilityEvent(1))
        }
        super.hide()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onTvChannelVisibleChangeEvent(event: TvChannelVisibleChangeEvent) {
        // 此次事件只处理 dlna 时
        if (event.sourcePlayerType != SourcePlayerType.DLNA) {
            return
        }
        // Showing first makes the panel visible, then fills and animates the view; a null bean
        // leaves channelId, pid and the bridge's API as null.
        if (event.isShow) {
            show()
            showTvChannelProgramView(event.tvProgramDataBean)
        } else {
            hide()
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun onTvProgramChangeEvent(event: TvProgramChangeEvent) {
        if (isShowing) {
            // Program changes are passed to the view only while the panel is visible.
            tvDlnaChannelView?.programChange()
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        // Only the PORTRAIT_SW style closes an open panel; other styles leave it as it is.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            if (isShowing) {
                mPlayerContext?.globalEventBus?.post(TvChannelVisibleChangeEvent(null, SourcePlayerType.DLNA, false))
            }
        }
    }

    /**
     * 展示视频频道视图
     */
    private fun showTvChannelProgramView(programDataBean: TvProgramDataBean?) {
        tvDlnaChannelView?.let {
            // 恢复选中状态
            it.activity = mPlayerContext.activity as? FragmentActivity
            // Each step of the chain may be null, giving a null channelId or pid on the view.
            it.channelId = programDataBean?.zalreZoApi?.playerContext?.videoInfo?.channelId
            it.pid = programDataBean?.zalreZoApi?.playerContext?.videoInfo?.pid
            // The bridge lets the view open or close this panel and report the channel and pid the
            // user picks back into this panel's fields.
            it.setBridge(object : TVBaseChannelView.Bridge {
                override fun getZalreZoApi(): ZalreZoApi? {
                    return programDataBean?.zalreZoApi
                }

                override fun showTvChannelProgram() {
                    show()
                }

                override fun hideTvChannelProgram() {
                    hide()
                }

                override fun updateSelectedChannelIdAndPid(channelId: String, pid: String) {
                    this@TVDlnaChannelPanel.channelId = channelId
                    this@TVDlnaChannelPanel.pid = pid
                }
            })
            it.showWithAnimation()
        }
    }

    override fun reset() {
        // Selection is cleared before the base reset runs.
        channelId = ""
        pid = ""
        super.reset()
    }

    override fun release() {
        // Undoes the three registrations made in init, so the released panel no longer reacts to
        // bus, host or picture-in-picture events.
        eventBus?.unregister(this)
        mPlayerContext.hostEventDispatcher?.unregister(mHostEventListener)
        PictureInPictureModeObserver.unRegister(onPictureInPictureListener)
        super.release()
    }
}
