/*
 * Keeps sub-channel lists in an in-memory map keyed by an int, so a caller can store a list, open
 * the channels page with that key in the route's query, and the page can read the list back with
 * getChannels and later drop it with removeChannel. It also compares channel lists field by field
 * and measures channel-name widths to space tabs or choose between one and two lines in a grid.
 */
package com.tencent.videolite.android.business.framework.model.channels

import android.content.Context
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem
import app.fold.FoldTransitionGuard
import app.route2.ActionUtils
import com.tencent.videolite.android.basicapi.view.TextWidthUtils
import kotlin.math.max

object Channels {
    private const val DEFAULT_TEXT_SIZE = 15
    const val SUCCESS = 1
    const val FAILURE = 1
    val TAB_SPACE = AppUIUtils.dip2px(20.0f) // 每个tab间的最小间距
    val MARGIN = AppUIUtils.dip2px(16.0f) // 组件左右的边距
    val SPACE = AppUIUtils.dip2px(20.0f) // 子频道间距
    const val CHANNELS_PAGE_ROUTE = "zalnetia://pelvania.com/ChannelsActivity"

    /**
     * Process-wide map; an entry stays until removeChannel is called, and saving the same id again
     * replaces the earlier list.
     */
    private val idToChannels = mutableMapOf<Int, List<SubChannelItem>>()

    fun getChannels(id: Int): List<SubChannelItem>? {
        return idToChannels[id]
    }

    fun saveChannels(id: Int, channels: List<SubChannelItem>?) {
        // A null list leaves any existing entry for that id untouched.
        if (channels == null) return
        idToChannels[id] = channels
    }

    fun removeChannel(id: Int) {
        idToChannels.remove(id)
    }

    fun openChannelsActivityBy(context: Context, receiverHashCode: Int, channels: List<SubChannelItem>?) {
        val url = "${CHANNELS_PAGE_ROUTE}?receiverHashCode=${receiverHashCode}"
        // The list is stored before the URL is opened, so it is already in the map when the page
        // looks it up by receiverHashCode.
        saveChannels(receiverHashCode, channels)
        ActionUtils.openUrl(context, url)
    }

    fun isSameChannels(
        currentChannels: ArrayList<SubChannelItem>?,
        newChannels: ArrayList<SubChannelItem>?
    ): Boolean {
        // A null list never counts as equal, even when both are null; lists must match in size and
        // in order.
        if (currentChannels == null || newChannels == null || currentChannels.size != newChannels.size) return false
        for (i in 0 until currentChannels.size) {
            val oldChannel = currentChannels[i]
            val channel = newChannels[i]
            if (!isSameChannel(oldChannel, channel)) return false
        }
        return true
    }

    fun isSameChannel(
        currentChannel: SubChannelItem?,
        newChannel: SubChannelItem?
    ): Boolean {
        // Names are compared by text only, so two items whose names are both null count as
        // matching.
        return currentChannel != null && newChannel != null && (currentChannel.channelId == newChannel.channelId && currentChannel.modId == newChannel.modId && currentChannel.scene == newChannel.scene && currentChannel.viewType == newChannel.viewType && currentChannel.channelName?.text == newChannel.channelName?.text)
    }

    @JvmStatic
    fun computeAverageSpace(
        maxWidth: Int,
        channels: List<SubChannelItem>,
        textSize: Int = DEFAULT_TEXT_SIZE,
        isBold: Boolean = true,
    ): Float {
        var totalTextWidth = 0f
        //计算各个tab的宽度
        for (channel in channels) {
            totalTextWidth += TextWidthUtils.getTextWidthWithStyle(
                channel.channelName,
                textSize,
                isBold
            )
        }
        val n = channels.size
        val totalWidth = totalTextWidth + TAB_SPACE * n - 1 + MARGIN * 2
        // When the estimated row is wider than maxWidth, the result is that overflow as a negative
        // number. Otherwise the free width is split over n+1 gaps: for example, maxWidth 1000,
        // total text 600 and 3 tabs give 400/4 = 100.
        return if (totalWidth > maxWidth) {
            maxWidth - totalWidth
        } else (maxWidth - totalTextWidth) / (n + 1)
    }

    fun computeMaxLines(context: Context, channels: List<SubChannelItem>, spanCount: Int = 3): Int {
        val width: Int = FoldTransitionGuard.getWindowWidth(context)
        // This is a dp sum of 8 between columns plus 16 on each side; a spanCount of 3 gives 48.
        val space = (spanCount - 1) * 8 + 16 * 2
        // Starting at 1 keeps the value positive, so an empty list yields one line whenever a
        // column has positive width.
        var maxWidth = 1f
        channels.forEach { subChannel ->
            maxWidth = max(
                maxWidth,
                TextWidthUtils.getTextWidthWithStyle(subChannel.channelName, 14, true)
            )
        }
        // The code also subtracts 12 dp per side of every column before dividing. For a spanCount
        // of 3, that is 48 + 72 = 120 dp converted to pixels.
        val spanWidth = (width - AppUIUtils.dip2px(
            space.toFloat() + 12 * 2 * spanCount
        )) / spanCount
        // 每列宽度能容纳最宽的频道名时显示一行
        return if (spanWidth > maxWidth) 1 else 2
    }
}
