package com.tencent.videolite.android.business.framework.model.news7x24

import android.graphics.Color
import app.config.flags.AppContextHolder
import n.z.h0.a.v2.report.ReportCenter
import app.ai.digest.markdown.CctvTextUtils
import app.ai.digest.markdown.PageReporter2
import app.impression.report.ImpressionHelper
import app.shared.core.base.util.math.MathUtils
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.datamodel.cctvjce.Impression
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo

/**
 * 7x24小时新闻
 */
object News7x24Hours {

    const val MAX_PAGES_COUNT = 3
    const val MAX_NEWS_COUNT_PER_PAGE = 3

    /**
     * Computed once, on first read, from the screen width at that moment, so later rotation or
     * resizing does not change it.
     */
    val singleItemHeight: Int by lazy {
        computeSingleItemHeight()
    }

    /**
     * Room for one page: MAX_NEWS_COUNT_PER_PAGE rows plus 12dp and 4dp of spacing; for example,
     * 40px rows at 3dp-per-px density give 3*40 + 36 + 12 = 168px.
     */
    val listViewHeight: Int by lazy {
        // 三条条目高度加上间距
        singleItemHeight * MAX_NEWS_COUNT_PER_PAGE + AppUIUtils.dip2px(12.0f) + AppUIUtils.dip2px(
            4.0f
        )
    }

    /**
     * Measures one line of size-14 text laid out across the full screen width, then adds 12dp of
     * padding.
     */
    private fun computeSingleItemHeight(): Int {
        // 标题占位文字
        val textInfo = TextInfo().apply {
            text = "占位"
            textSize = "14"
        }
        // 标题高度
        val height = CctvTextUtils.getTextHeight(
            textInfo,
            UIHelper.getContextScreenWidth(AppContextHolder.getAppContext()).toFloat(),
            14,
            1
        )
        // padding 12
        return height + AppUIUtils.dip2px(12.0f)
    }

    /**
     * 有头条时填充分页, 每页一条头条加普通新闻
     * @param topNewsList   头条新闻列表
     * @param normalNewsMaxNum  每页普通新闻数
     * @param pageCount   最大页数
     * @param newsList   普通新闻列表
     * @param pageItems   填充结果
     */
    fun fillHasTopNewsPageItems(
        topNewsList: ArrayList<SingleNewsItem>,
        normalNewsMaxNum: Int,
        pageCount: Int,
        newsList: ArrayList<SingleNewsItem>,
        pageItems: MutableList<News7x24HourPageItem>
    ) {
        // 根据头条数量计算页数
        val calcPageCount = MathUtils.calcPageCount(pageCount, topNewsList.size)
        // 最大新闻数量:pageCount * normalNewsMaxNum
        val realNewsCount = minOf(newsList.size, pageCount * normalNewsMaxNum)
        for (i in 0 until calcPageCount) {
            val tempList = mutableListOf<SingleNewsItem>()
            // 头条循环取用
            val singleNewsItem = topNewsList[i % topNewsList.size]
            tempList.add(singleNewsItem)
            // Page i takes normal-news slots i*normalNewsMaxNum up to but not including
            // (i+1)*normalNewsMaxNum, after its headline.
            for (j in i * normalNewsMaxNum until (i + 1) * normalNewsMaxNum) {
                // 新闻索引
                val index = (j % (pageCount * normalNewsMaxNum))
                // normalNewsMaxNum*pageCount内的新闻数量有效
                if (index < realNewsCount) {
                    // Slots at or past realNewsCount are skipped, so with 4 news and 2 per page,
                    // the third page holds only its headline.
                    tempList.add(newsList[index])
                }
            }
            pageItems.add(News7x24HourPageItem(tempList))
        }
    }

    /**
     * 只有新闻, 无头条时按页填充
     * @param pageCount   最大页数
     * @param normalNewsMaxNum  每页最多显示新闻数
     * @param newsList   新闻列表
     * @param pageItems   填充结果
     */
    fun fillEmptyTopNewsPageItems(
        pageCount: Int,
        normalNewsMaxNum: Int,
        newsList: ArrayList<SingleNewsItem>,
        pageItems: MutableList<News7x24HourPageItem>
    ) {
        // Exactly pageCount pages are always added, even empty ones; 3 news, 3 pages and 2 per
        // page give [0,1], [2], [].
        for (i in 0 until pageCount) {
            val tempList = mutableListOf<SingleNewsItem>()
            for (j in i * normalNewsMaxNum until (i + 1) * normalNewsMaxNum) {
                if (j < newsList.size) {
                    tempList.add(newsList[j])
                }
            }
            pageItems.add(News7x24HourPageItem(tempList))
        }
    }

    /**
     * Null, empty or unparsable strings count as white, so callers fall back to the
     * white-background case.
     */
    fun isWhiteBgColor(colorString: String?): Boolean {
        return if (colorString.isNullOrEmpty()) {
            true
        } else {
            try {
                val color = Color.parseColor(colorString)
                // parseColor returns ARGB as a signed Int, and opaque white 0xFFFFFFFF is -1;
                // "#FFFFFF" matches, "#FEFFFFFF" does not.
                color == -1
            } catch (e: Exception) {
                true
            }
        }
    }

    /**
     * A null impression sends nothing; otherwise its report params become the event map for a
     * "clck" event on the current page.
     */
    fun reportClick(impression: Impression?) {
        if (impression == null) {
            return
        }
        val map = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams)
        PageReporter2.reportEvent(
            "clck",
            impression.reportKey,
            ReportCenter.getCurPageId(),
            map
        )
    }
}
