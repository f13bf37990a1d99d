/*
 * Links a TV program bean and a program panel to the view's Bridge callbacks. Show, hide and
 * channel selection go to the panel, and the bean's ZalreZoApi is passed through.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvchannel

import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean
import app.feed.player.detail.ZalreZoApi
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannelprogram.TVChannelProgramPanel
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannelprogram.TVChannelProgramView

internal class TvChannelBridge(private val bean : TvProgramDataBean?,
                      private val panel : TVChannelProgramPanel
                      ) : TVChannelProgramView.Bridge {
    /**
     * Read again from the bean on each access, and null when no bean was given.
     */
    override val zalreZoApi: ZalreZoApi?
        get() = bean?.zalreZoApi

    override fun hideTvChannelProgram() {
        panel.hide()
    }

    override fun showTvChannelProgram() {
        panel.show()
    }

    /**
     * Sets the channel id on the panel before the pid.
     */
    override fun updateSelectedChannelIdAndPid(channelId: String, pid: String) {
        panel.channelId = channelId
        panel.setPid(pid)
    }

}
