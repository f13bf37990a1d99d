/*
 * A column-details page built on TVGuideDetailsView. It regroups models parsed from the network so
 * that the head model becomes one column-collection model. It also moves a header background image
 * and a colored top strip in step with scrolling. onHeaderOffset scales the image from its top
 * edge. onScrolled scrolls the image along with the list and picks the strip's color from how far
 * the image has scrolled.
 */
package com.tencent.videolite.android.ui.newspaper.column

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.model.newspaper.ColumnCollectionClusterData
import com.tencent.videolite.android.business.framework.model.newspaper.ColumnsCollectionClusterModel
import app.ai.digest.markdown.ColorBlender
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import app.config.flags.AppContextHolder
import com.tencent.videolite.android.ui.newspaper.TVGuideDetailsView
import kotlin.math.min

class TVGuideColumnDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TVGuideDetailsView(context, attrs, defStyleAttr) {
    companion object {
        const val HEAD_ITEM_VISIBLE_COLOR = "#F9F2EB" // 专栏item再次可见的状态
        @JvmField
        val DISTANCE_GRADIENT = AppUIUtils.dip2px(245f) //渐变开始距离
        @JvmField
        val HEIGHT_GRADIENT = AppUIUtils.dip2px(106f + 33f).toFloat() //渐变高度
    }

    private val ivPageTopBg: ImageView //栏目背景
    private val vTopBg: View //渐变背景

    private var linearGradientUtil: ColorBlender

    init {
        ivPageTopBg = findViewById(R.id.iv_page_top_bg)
        vTopBg = findViewById(R.id.v_top_bg)
        // Blends from the light tint toward white; onScrolled reads it with a ratio across the
        // gradient band.
        linearGradientUtil = ColorBlender(Color.parseColor(HEAD_ITEM_VISIBLE_COLOR), Color.WHITE)
    }

    // 栏目模块化
    override fun fillOrSplitListOnParseFromNetwork(
        modelList: java.util.ArrayList<Any?>,
        orderedList: MutableList<Any?>?
    ) {
        // With a head index, only models up to and including the head reach orderedList, and no
        // loading-more footer is appended.
        if (getChildModelHeadIndex() != -1) {
            addColumnsCollectionModel(modelList, orderedList!!, getChildModelHeadIndex())
        } else {
            orderedList!!.addAll(modelList)
            addFooterModelIfNeeded(orderedList)
        }
    }

    // 头部之前的model直接加入，头部的model包装为一个栏目集合model
    private fun addColumnsCollectionModel(modelList: java.util.ArrayList<Any?>,
                                          orderedList: MutableList<Any?>, headIndex: Int) {
        orderedList.addAll(modelList.slice(0 until headIndex))
        // The head entry must be a SimpleModel, or the cast throws ClassCastException.
        var columnCluster = ColumnCollectionClusterData((modelList[headIndex] as SimpleModel<*>))
        orderedList.add(ColumnsCollectionClusterModel(columnCluster))
    }

    private fun addFooterModelIfNeeded(orderedList: MutableList<Any?>) {
        // A list of four entries gets no footer; five or more gets loadingMoreModel appended.
        if (orderedList.size < 5) {
            return
        }
        orderedList.add(loadingMoreModel)
    }
    fun setFullScreenStyle() {
        UIHelper.setMargins(titleBar, -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100)
    }

    override fun getLayoutRes(): Int {
        return R.layout.newspaper_column_details_page
    }

    override fun onHeaderOffset(verticalOffset: Int) {
        try {
            ivPageTopBg.pivotY = 0.0f
            // For example, with height 400 and offset -100 the scale is 0.75; an offset of 0 gives
            // 1. Pivot 0 keeps the top edge fixed while scaling.
            val v =
                min(verticalOffset / ivPageTopBg.height.toFloat() + 1,
                    java.lang.Float.MAX_VALUE)
            ivPageTopBg.scaleX = v
            ivPageTopBg.scaleY = v
        } catch (e: Exception) {
            // Exceptions from reading or scaling the image are logged and swallowed, so header
            // movement never crashes the page.
            LogTools.logVerboseException("NewspaperDetailsView", e)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        ivPageTopBg.scrollBy(0, dy)
        // The strip stays hidden only while the image sits at its unscrolled position.
        if (ivPageTopBg.scrollY == 0) {
            vTopBg.visibility = View.GONE
        } else {
            vTopBg.visibility = View.VISIBLE
        }
        // The gradient applies only while item 0 is visible and the list can still scroll down;
        // otherwise the strip is white.
        if (swipeTargetLLM.findFirstVisibleItemPosition() == 0 && swipeTarget.canScrollVertically(
                1
            )) {
            val heightOffset = ivPageTopBg.scrollY - DISTANCE_GRADIENT
            //头部渐变栏目再次可见，需要设置另外的渐变色
            if (heightOffset >= 0) {
                // For example, at scrollY = DISTANCE_GRADIENT + HEIGHT_GRADIENT / 2 the ratio is
                // 0.5, halfway through the blend.
                val ratio = heightOffset / HEIGHT_GRADIENT.toFloat()
                vTopBg.setBackgroundColor(linearGradientUtil.colorAt(ratio))
            } else {
                vTopBg.setBackgroundColor(Color.parseColor(HEAD_ITEM_VISIBLE_COLOR))
            }
        } else { // 白色
            vTopBg.setBackgroundColor(Color.WHITE)
        }
    }
}
