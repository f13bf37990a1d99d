/*
 * A ConstraintLayout that lets the user pick one sub-channel from a title, a close button and a
 * three-column grid. The init block inflates the layout, binds the views, then wires the grid to
 * an adapter over a shared SectionedItemList, so setChannels is called after construction to fill
 * it. Tapping a cell reports the channel name, finishes the host Activity, posts the tapped
 * position on EventBus tagged with receiverHashCode, and removes that hash from Channels. The
 * close button only finishes the Activity and records the view click.
 */
package com.tencent.videolite.android.business.framework.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.videolite.android.business.framework.feed.ForceLayoutGridLayoutManager
import com.tencent.videolite.android.business.framework.model.channels.Channels
import app.timer.dialog.SubChannelHolder
import app.ai.digest.markdown.PageReporter2
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem
import n.z.h0.a.v2.report.ReportCenter
import org.greenrobot.eventbus.EventBus

/**
 * 选个子频道
 *
 * @param context
 * @param attrs
 * @param defStyleAttr
 */
class ChannelsPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Event id and parameter key that reportClick passes to PageReporter2.
         */
        const val EID = "deep_sight_channel_button"
        const val KEY_CHANNEL = "deep_sight_channel"

        private val LAYOUT_RES = R.layout.channels_page_view
    }

    /** 页面标题 */
    private lateinit var tvPageTitle: TextView

    /** 关闭按钮 */
    private lateinit var ivClose: ImageView

    /** 频道内容 */
    private lateinit var rvContents: RecyclerView

    private lateinit var contentAdapter: SimpleAdapter

    /**
     * Receiver hashcode
     */
    var receiverHashCode: Int = 0

    /**
     * Channels
     */
    private var channels: List<SubChannelItem>? = null

    /**
     * The adapter reads from this list, so cell models appended in setChannels become the grid's
     * items.
     */
    private val dataBuilder = SectionedItemList()

    private val onItemListener: SimpleAdapter.OnItemListener =
        object : SimpleAdapter.OnItemListener() {
            override fun onClick(holder: RecyclerView.ViewHolder, position: Int, extra: Int) {
                onItemClick(holder, position)
            }
        }

    init {
        inflate(context, LAYOUT_RES, this)

        // viewSettings reads the lateinit views, so bindViews must run first.
        bindViews()
        viewSettings()
    }

    /**
     * 设置页面标题
     *
     * @param title
     */
    fun setPageTitle(title: String) {
        tvPageTitle.text = title
    }

    /**
     * 设置频道
     *
     * @param channels
     */
    fun setChannels(channels: List<SubChannelItem>) {
        this.channels = channels
        // Models are appended in list order, so the adapter position of a cell equals its index in
        // channels, which reportClick relies on to find the name.
        dataBuilder
            .appendContentModels(
                ArrayList<SingleChannelCellModel>().apply {
                    // Computed once over all channels, so every cell gets the same lines value.
                    var maxLines: Int = Channels.computeMaxLines(context, channels)
                    channels.forEach {
                        add(
                            SingleChannelCellModel(it.channelName.text).apply {
                                // Only channels flagged isSelect are marked; the rest keep the
                                // model's default state.
                                if (it.isSelect) {
                                    setSelected(true)
                                }

                                lines = maxLines
                            }
                        )
                    }
                }
            )

        // Redraws the whole grid after the models change.
        contentAdapter.notifyDataSetChanged()
    }

    private fun bindViews() {
        tvPageTitle = findViewById(R.id.tv_page_title)
        ivClose = findViewById(R.id.iv_close)
        rvContents = findViewById(R.id.rv_contents)
    }

    private fun viewSettings() {
        val context = context

        // The 3 here sets the grid's column count; the decoration below also takes 3, so change
        // both together.
        rvContents.layoutManager = ForceLayoutGridLayoutManager(context, 3, rvContents)
        contentAdapter = SimpleAdapter(rvContents, dataBuilder).apply {
            setOnItemListener(onItemListener)
        }
        rvContents.adapter = contentAdapter
        rvContents.addItemDecoration(ChannelsItemDecoration(3))

        ivClose.setOnClickListener {
            // Finishing happens only when the view sits in an Activity; the click is recorded
            // either way.
            if (context is Activity) {
                context.finish()
            }
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    private fun onItemClick(holder: RecyclerView.ViewHolder?, position: Int) {
        // Reporting runs first, while channels and the page id are still current, before the
        // Activity finishes.
        reportClick(position)

        (context as? Activity)?.finish()

        // Passes null as the third argument and carries this view's receiverHashCode with the
        // chosen position.
        EventBus.getDefault().post(SubChannelHolder(receiverHashCode, position, null))
        Channels.removeChannel(receiverHashCode)
    }

    /**
     * 上报子频道点击
     *
     * @param position
     */
    private fun reportClick(position: Int) {
        val pageId = ReportCenter.getCurPageId()
        // For example, with channels [A, B, C], a tap at position 1 reports B's name; a null list
        // or null name yields an empty label.
        val eventLabel = channels?.get(position)?.channelName?.text ?: ""
        val reportData = mapOf(KEY_CHANNEL to eventLabel)

        PageReporter2.reportClickWithParams(
            EID,
            pageId,
            reportData
        )
    }
}
