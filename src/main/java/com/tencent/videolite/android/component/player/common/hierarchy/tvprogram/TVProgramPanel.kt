/*
 * Shows a TV program schedule over the player when an UpdateTvProgramDataEvent arrives, passes the
 * event's data to a TVProgramContentView, and hides it on a panel click, host event 1, a switch to
 * a portrait screen style, or a request from the content view. The constructor registers the panel
 * with the event bus, the gravity control manager and the host event dispatcher, and release
 * removes all three, so each panel should be released. Showing happens in two stages: the panel
 * view becomes visible at once, while the content view animates in and gets its pid, channel and
 * live time only when the animation ends.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvprogram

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
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.TVProgramContentView
import com.tencent.videolite.android.component.player.event.HostEventListener
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import app.feed.player.detail.ZalreZoApi
import org.greenrobot.eventbus.Subscribe

/**
 * @explain 直播间节目单
 *
 * */
class TVProgramPanel : BasePanel {

    private val tvProgramContentView: TVProgramContentView

    constructor(playerContext: PlayerContext?, resId: Int, parentLayer: Layer?) : super(
        playerContext,
        resId,
        parentLayer
    ) {
        // The unchecked cast throws if panel_tv_program is missing or has another type.
        tvProgramContentView = mPanelView.findViewById(R.id.panel_tv_program) as TVProgramContentView
        mPanelView.setOnClickListener { view ->
            hide()
            EventCollector.getInstance().onViewClicked(view)
        }
        getEventBus().register(this)

        // Property initializers run before this secondary constructor body, so the observer and
        // listener declared below are already set here.
        GravityControlManager.getInstance().registerObserver(mInterceptGravityControlObserver)

        val hostEventDispatcher = mPlayerContext.hostEventDispatcher
        hostEventDispatcher?.register(mHostEventListener)
    }

    private val mHostEventListener: HostEventListener = object : HostEventListener {

        override fun onHostEvent(event: Int): Boolean {
            // The event is consumed only while the panel is showing, and false reports it
            // unhandled.
            if (event == 1 && this@TVProgramPanel.isShowing) {
                this@TVProgramPanel.hide()
                return true
            }
            return false
        }

        override fun getLevel(): Int {
            return 3
        }
    }

    /**
     * Answers true exactly while the panel view is VISIBLE.
     */
    private val mInterceptGravityControlObserver =
        GravityControlManager.GravityControlObserver { mPanelView.visibility == View.VISIBLE }

    @Subscribe
    fun onUpdateTvProgramDataEvent(event: UpdateTvProgramDataEvent) {
        val data = event.tvProgramDataBean
        // Show runs before binding, so the panel becomes visible even when binding is skipped
        // below.
        show()
        showTvProgramView(data)
    }

    private fun showTvProgramView(tvProgramDataBean: TvProgramDataBean) {
        val it = mPlayerContext.activity
        // Without a FragmentActivity, nothing is bound or animated.
        val context = if (it is FragmentActivity) it else return
        tvProgramContentView.apply {
            activity = context
            // The bridge captures this event's bean, so each event replaces it, and hideTvProgram
            // hides the whole panel, not just the content view.
            bridge = object : TVProgramContentView.Bridge {

                override val zalreZoApi: ZalreZoApi?
                    get() = tvProgramDataBean.zalreZoApi

                override fun hideTvProgram() {
                    hide()
                }
            }
            showWithAnimation(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(
                    animation: android.animation.Animator,
                    isReverse: Boolean
                ) {
                    UIHelper.setViewVisibility(this@apply, View.VISIBLE)
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Data is applied only after the entrance animation finishes.
                    this@apply.setData(
                        tvProgramDataBean.pid,
                        tvProgramDataBean.channel,
                        tvProgramDataBean.tvLiveTime
                    )
                }
            })

        }
    }

    override fun show() {
        super.show()
        UIHelper.setViewVisibility(mPanelView, View.VISIBLE)
    }

    override fun hide() {
        super.hide()
        // The panel view goes GONE only in the animation callback, so until then the gravity
        // observer still answers true.
        tvProgramContentView.hideWithAnimation {
            UIHelper.setViewVisibility(mPanelView, View.GONE)
        }
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        // Only the two portrait styles hide a showing panel, and other styles leave it as it is.
        if ((event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW || event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) && this.isShowing) {
            hide()
        }
    }

    override fun release() {
        super.release()
        getEventBus().unregister(this)
        mPlayerContext.hostEventDispatcher?.unregister(mHostEventListener)
        GravityControlManager.getInstance().unregisterObserver(mInterceptGravityControlObserver)
    }


}
