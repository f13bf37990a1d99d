/*
 * Shows a topic panel made of a navigation list, which holds one sticky model, above a vertical
 * contents list. setDataAndInit fills both lists. A click on the navigation item looks up a target
 * position and smooth-scrolls the contents there, possibly in several steps taken from
 * SmoothScrollerHelper, with the next step started each time the contents list goes idle. While
 * the user drags the contents, the sticky item's indicator follows the first visible item's
 * indexId. The panel's height is set to the contents' children height plus the navigation bar
 * height.
 */
package com.tencent.videolite.android.business.framework.model.view.newspaper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel
import com.tencent.videolite.android.business.framework.model.SubChannelListModel
import com.tencent.videolite.android.business.framework.model.item.SubChannelListItem
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import n.z.h0.a.u.f.n.layout.ChildrenHeightListener

class TopicClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        val LAYOUT_RES = R.layout.layout_tv_newspaper_topic_cluster
    }

    private val rvNavigation: RecyclerView
    private val rvContents: NestedChildRecycleView
    private val navigationLLM = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private val contentsLLM = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    private val navigationDataBuilder: SectionedItemList
    private val navigationAdapter: SimpleAdapter
    private val contentsDataBuilder: SectionedItemList
    private val contentsAdapter: SimpleAdapter

    private val smoothScroller: TopSmoothScroller
    private val smoothScrollerHelper = SmoothScrollerHelper()

    /**
     * Maps an indexId to its position in the contents list; a null map or a missing key makes a
     * navigation click target position 0, e.g. {"a" to 5} sends indexId "a" to 5 and "b" to 0.
     */
    var indexIdToPositionMap: Map<String, Int>? = null

    /**
     * Recomputed on every contents update from the type of the last model.
     */
    private var hasLoadingMoreModel = false

    // 导航栏点击时调用，用于切换显示Sticky
    var mockStickyFunc: (() -> Unit)? = null

    /**
     * Set only while a drag is in progress and cleared on idle, so programmatic smooth scrolls
     * never switch the sticky indicator.
     */
    private var isScrollByUser: Boolean = false

    /**
     * Only a SubChannelListItem here receives indicator switches; any other item type is ignored
     * by the casts below.
     */
    private var stickyModelItem: SimpleItem<*>? = null

    private val onSizerItemClickListener = object : SimpleAdapter.OnItemListener() {
        override fun onClick(holder: RecyclerView.ViewHolder?, position: Int, id: Int) {
            onNavigationItemClick(holder, position, id)
        }
    }

    private val onUseChildrenHeightListener = object : ChildrenHeightListener {
        override fun onUseChildrenHeight(height: Int) {
            // The resize runs in a later posted message rather than inside the children-height
            // callback itself.
            HandlerUtils.post {
                updateHeightWhenNotMuchModels(height)
            }
        }
    }

    private val onContentsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onContentsScroll(dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            this@TopicClusterView.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Both lists use separate SectionedItemList builders and adapters; only the navigation adapter
     * gets the click listener.
     */
    init {
        // Inflate 布局
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        // 获取导航Rv与内容Rv
        rvNavigation = findViewById(R.id.rv_navigation_bar)
        rvContents = findViewById(R.id.rv_contents)
        // 导航条初始化
        rvNavigation.layoutManager = navigationLLM
        navigationDataBuilder = SectionedItemList()
        navigationAdapter = SimpleAdapter(rvNavigation, navigationDataBuilder).apply {
            setOnItemListener(onSizerItemClickListener)
        }
        rvNavigation.adapter = navigationAdapter
        // 主题内容条初始化
        rvContents.layoutManager = contentsLLM
        contentsDataBuilder = SectionedItemList()
        contentsAdapter = SimpleAdapter(rvContents, contentsDataBuilder)
        rvContents.adapter = contentsAdapter

        rvContents.addOnScrollListener(onContentsScrollListener)
        // SmoothScroller
        smoothScroller = TopSmoothScroller(context)
        // Children-height mode is also switched on again in updateTopicContentsBy before each data
        // swap.
        rvContents.setUseChildrenHeight(true)
        rvContents.setOnUseChildrenHeightListener(onUseChildrenHeightListener)
    }

    /**
     * 用于SmoothScrollerHelper中步骤使用。
     */
    private fun continueSmoothScroll() {
        if (!smoothScrollerHelper.hasNext()) {
            return
        }
        // A non-smooth step consumes two targets: an instant jump to the first, then, one message
        // later, a smooth scroll to the second.
        if (smoothScrollerHelper.nextUseSmooth()) {
            useSmoothScrollerTo(smoothScrollerHelper.next())
        } else {
            contentsLLM.scrollToPositionWithOffset(smoothScrollerHelper.next(), 0)
            post {
                useSmoothScrollerTo(smoothScrollerHelper.next())
            }
        }
    }

    /**
     * Contents滚动时调用，用于更新Navigation条目高亮文案。
     */
    private fun onContentsScroll(dx: Int, dy: Int) {
        if (dx == 0 && dy == 0) return

        if (!isScrollByUser) return

        val pos = contentsLLM.findFirstVisibleItemPosition()

        // A null item or indexId is still passed on to switchIndicatorByIndexId.
        val curIndexId = contentsAdapter.getItem(pos)?.indexId
        (stickyModelItem as? SubChannelListItem)?.switchIndicatorByIndexId(curIndexId)
    }

    /**
     * 导航栏点击时调用。
     */
    private fun onNavigationItemClick(holder: RecyclerView.ViewHolder?, position: Int, id: Int) {
        (holder?.itemView?.tag as? SubChannelListModel)?.let { model ->
            val indexId = model.curSubChannelItem.indexId
            // The map lookup falls back to 0 so a click always has a target position.
            val position = if (indexIdToPositionMap == null || !indexIdToPositionMap!!.containsKey(indexId)) 0 else indexIdToPositionMap!![indexId]
            // 仅当移动至非第一个Item时，需要更新Sticky条目
            if (model.curPosition != 0) {
                // 更新Sticky条目
                mockStickyFunc?.invoke()
            }
            // Nested scrolling stays off during the programmatic scroll until the next touch
            // reaches dispatchTouchEvent.
            rvContents.isNestedScrollingEnabled = false
            // The helper plans steps from the current first visible position to the target, and a
            // multi-step plan tells the scroller to lengthen its scroll time.
            smoothScrollerHelper.setDistance(contentsLLM.findFirstVisibleItemPosition(), position!!)
            smoothScroller.setNeedIncreaseScrollTime(smoothScrollerHelper.isMoreSteps())
            useSmoothScrollerTo(smoothScrollerHelper.next())
        }
    }

    private fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isScrollByUser = false
                // Each idle state advances the step sequence, so a multi-step scroll proceeds one
                // idle at a time.
                continueSmoothScroll()
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                isScrollByUser = true
            }
        }
    }

    /**
     * 使用RV中Children的高度加上导航栏高度作为自身的高度。
     */
    private fun updateHeightWhenNotMuchModels(height: Int) {
        // The navigation bar height is added because the children height covers only the contents
        // list, e.g. 600 plus a 120 bar gives 720.
        UIHelper.setLayoutSize(this@TopicClusterView, -100, height + rvNavigation.height)
    }

    private fun updateNavigationViewBy(model: SimpleModel<*>) {
        // Clearing first keeps exactly one navigation model, which is why getItem(0) is the sticky
        // item.
        navigationDataBuilder.clearContent()
        navigationDataBuilder.appendContentModel(model)
        // 由该函数添加的model条目，唯一
        stickyModelItem = navigationDataBuilder.getItem(0)
        navigationAdapter.notifyDataSetChanged()
    }

    private fun updateTopicContentsBy(list: List<SimpleModel<*>>) {
        rvContents.setUseChildrenHeight(true)
        // Laid-out child views are dropped before the builder is refilled.
        rvContents.removeAllViewsInLayout()
        contentsDataBuilder.clearContent()
        contentsDataBuilder.appendContentModels(list)
        // An empty list makes last() throw NoSuchElementException, so callers must pass at least
        // one model.
        hasLoadingMoreModel = list.last() is LoadingMoreModel
        contentsAdapter.notifyDataSetChanged()
    }

    private fun useSmoothScrollerTo(positionForIndex: Int) {
        // A value of -1 from the helper means there is no target, and nothing is started.
        if (positionForIndex == -1) {
            return
        }

        // The same scroller instance is reused for every step, so the deceleration flag and target
        // are reset before each start.
        smoothScroller.setNeedDeceleration(smoothScrollerHelper.needDeceleration())
        smoothScroller.targetPosition = positionForIndex
        contentsLLM.startSmoothScroll(smoothScroller)
    }

    /**
     * Runs for every touch before children see it, so any user touch interrupts a programmatic
     * scroll sequence.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 触摸时恢复内容列表的嵌套滑动，并重置分步滚动
        if (!rvContents.isNestedScrollingEnabled) {
            rvContents.isNestedScrollingEnabled = true
        }
        smoothScrollerHelper.restore()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The navigation model is set before the contents, so stickyModelItem is ready before any
     * scroll callback reads it.
     */
    public fun setDataAndInit(stickyModel: SimpleModel<*>, models: List<SimpleModel<*>>) {
        updateNavigationViewBy(stickyModel)
        updateTopicContentsBy(models)
    }
}
