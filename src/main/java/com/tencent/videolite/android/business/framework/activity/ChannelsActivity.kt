/*
 * Hosts a full-screen ChannelsPageView whose channel list and title come from data keyed by the
 * launch intent. onCreate installs the view as content, then parseIntent reads a ChannelsBean from
 * the intent through SchemeRouter, hands its receiverHashCode to the page and fills the page from
 * Channels and DeepSights. After that the status bar is made transparent and the page is pushed
 * down by the status bar height.
 */
package com.tencent.videolite.android.business.framework.activity

import android.os.Bundle
import android.view.ViewGroup
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.business.deepsight.DeepSights
import com.tencent.videolite.android.business.framework.bean.ChannelsBean
import com.tencent.videolite.android.business.framework.model.channels.Channels
import com.tencent.videolite.android.business.framework.ui.ChannelsPageView
import app.route.SchemeRouter
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem
import app.home.cache.FullScreenHelper

class ChannelsActivity : CommonActivity() {
    /**
     * Built on first access, which is setContentView in onCreate; MATCH_PARENT makes it fill the
     * window.
     */
    private val pageView: ChannelsPageView by lazy {
        ChannelsPageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    private var bean: ChannelsBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(pageView)
        // Runs after setContentView so pageView already exists; the intent must parse into a
        // ChannelsBean, since its value is dereferenced with !!.
        parseIntent()
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2)
        // only the top margin changes, so the page starts below the status bar
        UIHelper.setMargins(pageView,
                -100,
                UIHelper.getStatusBarHeight(this),
                -100,
                -100)
    }

    private fun parseIntent() {
        bean = SchemeRouter.parseIntent(intent, ChannelsBean::class.java)
        // Set before the lookup because getChannels reads the key back from pageView.
        pageView.receiverHashCode = bean!!.receiverHashCode
        val channels: List<SubChannelItem>? = Channels.getChannels(pageView.receiverHashCode)
        // When nothing is stored for that key, the page keeps whatever channels it already had.
        if (channels != null) {
            pageView.setChannels(channels)
        }
        pageView.setPageTitle(DeepSights.channelPageTitle)
    }

    override fun getPageId(): String {
        return "page_deep_vision_channel_edit"
    }
}
