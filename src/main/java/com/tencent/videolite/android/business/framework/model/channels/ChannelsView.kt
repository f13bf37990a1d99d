package com.tencent.videolite.android.business.framework.model.channels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.utils.AppUtils
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem
import app.fold.FoldTransitionGuard
import n.z.h0.a.v2.report.ReportCenter

/**
 * Horizontal strip of sub-channel tabs backed by a RecyclerView, with a separate menu control that
 * appears only when the tabs cannot be spread evenly across the window.
 */
class ChannelsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var rvChannels: RecyclerView
    private lateinit var llMenu: LinearLayout
    private lateinit var clmChannels: CenterLayoutManager
    private lateinit var dataBuilder: SectionedItemList
    /**
     * Holds the models for the current sub-channel list; each setSubChannels call clears and
     * refills it, then appends it to dataBuilder.
     */
    private lateinit var indicatorModels: ArrayList<SingleChannelModel>
    private lateinit var adapter: SimpleAdapter

    /**
     * Order matters: inflate must run before bindViews so findViewById finds the children, and
     * bindViews must run before viewSettings, which uses rvChannels and llMenu.
     */
    init {
        clmChannels = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        indicatorModels = arrayListOf()
        inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
    }

    private fun bindViews() {
        rvChannels = findViewById(R.id.rv_channels)
        llMenu = findViewById(R.id.ll_edit)
    }

    private fun viewSettings() {
        dataBuilder = SectionedItemList()
        rvChannels.layoutManager = clmChannels
        // The adapter reads from dataBuilder, so later changes to dataBuilder appear on screen
        // only after notifyDataSetChanged.
        adapter = SimpleAdapter(rvChannels, dataBuilder)
        rvChannels.adapter = adapter
        // With no item animator, full data-set refreshes redraw rows without change animations.
        rvChannels.itemAnimator = null
        // Tags the menu with EID_MORE and registers it for exposure reporting.
        ReportCenter.getReportProvider().setElementId(llMenu, EID_MORE)
        ReportCenter.getReportProvider().bindExposure(llMenu)
        ReportCenter.getReportProvider().traverseExposure()
    }

    fun setOnChannelsMenuClickListener(listener: OnClickListener?) {
        llMenu.setOnClickListener(listener)
    }

    fun setOnItemClickListener(listener: SimpleAdapter.OnItemListener) {
        adapter.setOnItemListener(listener)
    }

    /**
     * Rebuilds the whole list from scratch, so passing an empty list leaves no tabs and scrolls to
     * position 0.
     */
    fun setSubChannels(subChannels: List<SubChannelItem>) {
        indicatorModels.clear()
        dataBuilder.clearContent()
        val averageSpace: Float = Channels.computeAverageSpace(
            FoldTransitionGuard.getWindowWidth(context), subChannels
        )
        // A negative average space means the tabs do not fit the window width. For example, -5
        // shows the menu and turns off average mode, while 12.7 with three tabs hides the menu and
        // spaces the tabs by 12, since toInt truncates.
        val fitsWidth = averageSpace >= 0
        // A single tab never uses average mode, even when it fits.
        val needAverageStrategy = fitsWidth && subChannels.size > 1
        updateMenuVisibility(!fitsWidth)
        val selectedPosition =
            addSingleChannels(subChannels, needAverageStrategy, averageSpace.toInt())
        dataBuilder.appendContentModels(indicatorModels)
        adapter.notifyDataSetChanged()
        smoothScrollTo(selectedPosition)
    }

    private fun updateMenuVisibility(visible: Boolean) {
        llMenu.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun addSingleChannels(
        subChannels: List<SubChannelItem>,
        needAverageStrategy: Boolean,
        averageSpace: Int
    ): Int {
        // Stays 0 when no item is selected; when several items are selected, the last one wins.
        var selectedIndex = 0
        subChannels.forEachIndexed { index, subChannelItem ->
            val select = subChannelItem.isSelect
            val indicatorModel = SingleChannelModel(subChannelItem)
            if (needAverageStrategy) {
                indicatorModel.setUseAverageMode(true)
                indicatorModel.setAverageSpace(averageSpace)
            } else {
                indicatorModel.setUseAverageMode(false)
            }
            indicatorModels.add(indicatorModel)
            if (select) {
                selectedIndex = index
            }
        }
        return selectedIndex
    }

    /**
     * Only refreshes the rows from the existing models and centres position; the models are not
     * rebuilt here.
     */
    fun updateWhenPositionChanged(position: Int) {
        adapter.notifyDataSetChanged()
        smoothScrollTo(position)
    }

    private fun smoothScrollTo(startIndex: Int) {
        // Centres the item at startIndex through RecyclerHelper, passing 200 as its third
        // argument.
        RecyclerHelper.scrollToCenter(rvChannels, startIndex, 200)
    }

    companion object {
        const val EID_MORE = "deep_sight_channel_more"

        val LAYOUT_RES: Int = R.layout.view_channels

        // 编辑按钮的宽度
        val EDIT_BUTTON_WIDTH = AppUtils.dip2px(38f)
    }
}
