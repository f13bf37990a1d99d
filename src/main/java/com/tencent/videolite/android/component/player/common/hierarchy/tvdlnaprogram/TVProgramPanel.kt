/*
 * Shows a TV program listing inside the player when an UpdateTvProgramDataEvent arrives on the
 * player event bus, animating the content view in and out. The init block wires the panel to three
 * sources, the event bus, the host event dispatcher and GravityControlManager, and release()
 * unregisters each of them. The panel closes when it is tapped, when host event 1 arrives while it
 * is showing, when the screen style changes to a portrait style, or when the content view asks
 * through its bridge.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvdlnaprogram

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean
import com.tencent.videolite.android.component.player.common.event.dlna.UpdateTvProgramDataEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.event.HostEventListener
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import app.feed.player.detail.ZalreZoApi

import org.greenrobot.eventbus.Subscribe

class TVProgramPanel(playerContext: PlayerContext?, resId: Int, parentLayer: Layer?) : BasePanel(playerContext, resId, parentLayer) {
    private val tvProgramContentView: TVProgramContentView
    private val mInterceptGravityControlObserver: GravityControlManager.GravityControlObserver
    private val mHostEventListener: HostEventListener

    init {
        tvProgramContentView = mPanelView.findViewById(R.id.panel_tv_program)
        // A tap anywhere on the panel's root view closes it, and the click is still reported to
        // EventCollector.
        mPanelView.setOnClickListener { v: View ->
            hide()
            EventCollector.getInstance().onViewClicked(v)
        }
        val resultBus = getEventBus()
        resultBus.register(this)
        mHostEventListener = object : HostEventListener {
            override fun onHostEvent(eventId: Int): Boolean {
                // Claims the event by returning true only if the panel was showing and has just
                // been hidden; any other event id, or a hidden panel, returns false.
                if (eventId == 1) {
                    if (isShowing()) {
                        hide()
                        return true
                    }
                }
                return false
            }

            override fun getLevel(): Int {
                return 3
            }
        }
        // Reports true exactly while the panel view is VISIBLE, so the answer follows show() and
        // the delayed GONE set in hide().
        mInterceptGravityControlObserver = GravityControlManager.GravityControlObserver {
            mPanelView.visibility == View.VISIBLE
        }
        GravityControlManager.getInstance().registerObserver(mInterceptGravityControlObserver)

        mPlayerContext.hostEventDispatcher?.register(mHostEventListener)
    }

    private fun showTvProgramView(bean: TvProgramDataBean) {
        val activity = mPlayerContext.activity
        // The elvis applies only to the else branch, so a non-FragmentActivity host makes this
        // method return before the content view is given its activity, bridge or data.
        val fragmentActivity = if (activity is FragmentActivity) activity else null ?: return

        tvProgramContentView.setActivity(fragmentActivity)
        // The bridge is rebuilt on each update, so zalreZoApi always reads from the latest bean.
        tvProgramContentView.setBridge(object : TVProgramContentView.Bridge {
            override val zalreZoApi: ZalreZoApi?
                get() = bean.zalreZoApi

            override fun hideTvProgram() {
                hide()
            }
        })
        // The content view becomes visible when the enter animation starts, but the program data
        // is only set once the animation ends.
        tvProgramContentView.showWithAnimation(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                tvProgramContentView.setData(bean.pid, bean.channel, bean.tvLiveTime)
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                UIHelper.setViewVisibility(tvProgramContentView, View.VISIBLE)
            }
        })
    }

    override fun hide() {
        super.hide()
        // The root panel view is set to GONE only after the exit animation finishes, so it stays
        // visible while the content animates out.
        tvProgramContentView.hideWithAnimation{
            UIHelper.setViewVisibility(mPanelView, View.GONE)
        }
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        val playerScreenStyle = event.newPlayerScreenStyle
        if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW || playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            // 竖屏的时候直接关掉投屏面板
            if (isShowing()) {
                hide()
            }
        }
    }

    @Subscribe
    fun onUpdateTvProgramDataEvent(event: UpdateTvProgramDataEvent) {
        val tvProgramDataBean = event.tvProgramDataBean
        // show() makes the panel view visible first, so the content view's enter animation runs
        // inside a visible container.
        show()
        showTvProgramView(tvProgramDataBean)
    }

    override fun release() {
        super.release()
        // Unregistering from all three sources stops a released panel from receiving further
        // events, host events or gravity checks.
        getEventBus().unregister(this)
        mPlayerContext.hostEventDispatcher?.unregister(mHostEventListener)
        GravityControlManager.getInstance().unregisterObserver(mInterceptGravityControlObserver)
    }

    override fun show() {
        super.show()
        UIHelper.setViewVisibility(mPanelView, View.VISIBLE)
    }
}
