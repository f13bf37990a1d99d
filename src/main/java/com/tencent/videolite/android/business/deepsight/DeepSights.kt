/*
 * Holds the shared helpers for the DeepSight news feed: date-stamp formatting, content-type codes,
 * closest-index search, and flags that mark group boundaries around date bars. Date-bar titles are
 * kept in two 64-entry LRU caches, and each tab's filter and date are stored per Context in weak
 * maps. Stamps are in seconds and are multiplied by 1000 before becoming a Date. The put methods
 * must run before the matching get methods return anything other than their defaults.
 */
package com.tencent.videolite.android.business.deepsight

import android.content.Context
import androidx.collection.LruCache
import app.config.flags.RemoteConfig
import app.route2.ActionUtils
import com.tencent.videolite.android.business.framework.model.NewsDateBarModel
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterType
import com.tencent.videolite.android.business.framework.model.deepsight.GroupNewsItem
import com.tencent.videolite.android.business.framework.model.deepsight.NewsDateBar
import app.feed.model.SimpleItem
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsAnnualDates
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsDateBarItem
import app.obmetec.typed.KvBoolean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

object DeepSights {

    const val TARGET_POSITION_INVALID = -1

    const val KEY_FILTER_DATE = "filterDate"
    const val KEY_CONTENT_TYPE = "contentType"
    const val KEY_TOP_DATE = "topDate"

    const val EMPTY_FEEDS_TIPS = "没有更多内容了"

    private const val KEY_CHANNELS_PAGE_CONFIG = "deep_sight_channel"
    private const val KEY_CHANNELS_PAGE_TITLE = "deep_sight_channel"

    private const val DEFAULT_CHANNELS_PAGE_TITLE = "全部品类"

    private const val CACHE_SIZE = 64

    // 是否引导过深视号的用户
    private const val KEY_DS_GUIDED = "ds_guided"
    /**
     * Persisted flag that reads false until setDeepSightGuided writes true.
     */
    private val KV_DS_GUIDED = KvBoolean(KEY_DS_GUIDED, false)

    // 目前深视仅支持的内容过滤器
    val SUPPORTED_FILTERS = setOf(
        DeepSightFilterType.ALL,
        DeepSightFilterType.VIDEO,
        DeepSightFilterType.IMAGE_AND_TEXT
    )

    // 品类页面配置标题
    val channelPageTitle by lazy {
        // Read once, on first access; later changes to the remote value are not seen in this
        // process.
        RemoteConfig.getStringOr(KEY_CHANNELS_PAGE_CONFIG, KEY_CHANNELS_PAGE_TITLE, DEFAULT_CHANNELS_PAGE_TITLE)
    }

    /**
     * Both caches evict the least recently used stamp once 64 are held, after which the title
     * getters return "" for it.
     */
    private val dateStampToDateBarTitles = LruCache<Long, String>(CACHE_SIZE)
    private val dateStampToReadingDateBarTitles = LruCache<Long, String>(CACHE_SIZE)
    /**
     * Weak keys let a Context's per-tab map go away once the Context is no longer referenced
     * elsewhere.
     */
    private val contextToTabFilters = WeakHashMap<Context, MutableMap<String, DeepSightFilterType>>()
    private val contextToTabDate = WeakHashMap<Context, MutableMap<String, ONANewsDateBarItem>>()

    /**
     * Requires a list sorted ascending; on an exact tie the lower index wins. Example: [10,20,30]
     * with target 25 gives insertion point 2; 25-20 <= 30-25, so index 1 is returned.
     */
    fun findClosestIndexUniqueSorted(list: List<Int>, target: Int): Int?{
        if (list.isEmpty()) return null
        val index = list.binarySearch(target)
        if (index >= 0) {
            return index
        }
        val insertionPoint = -(index + 1)
        return when (insertionPoint) {
            // The target is below every element, so the first index is the closest.
            0 -> 0
            // The target is above every element, so the last index is the closest.
            list.size -> list.lastIndex
            else -> {
                val before = insertionPoint - 1
                if (target - list[before] <= list[insertionPoint] - target) before else insertionPoint
            }
        }
    }

    // 返回"yyyy-MM-dd"样式日期
    fun formatDateStamp(dateStamp: Long): String {
        val date = Date(dateStamp * 1000)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Formats in UTC, whereas getDateStruct reads the Date in the device's default time zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    /**
     * Same codes as getDateRequestContentType, returned as strings.
     */
    fun getClientContentType(type: DeepSightFilterType): String {
        return when (type) {
            DeepSightFilterType.ALL ->          "0"
            DeepSightFilterType.IMAGE_AND_TEXT -> "1"
            DeepSightFilterType.VIDEO ->        "2"
        }
    }

    fun getDateBarTitle(dateStamp: Long): String = dateStampToDateBarTitles[dateStamp] ?: ""

    fun getDateByTab(context: Context, tab: String): ONANewsDateBarItem {
        // Returns a new empty ONANewsDateBarItem when the Context or tab has nothing stored.
        return contextToTabDate[context]?.get(tab) ?: ONANewsDateBarItem()
    }

    fun getDateClientValue(dateStamp: Long?): String {
        if (dateStamp == null) return ""
        val dateStruct = getDateStruct(dateStamp)
        return String.format("%04d-%02d-%02d", dateStruct[0], dateStruct[1], dateStruct[2])
    }

    fun getDateRequestContentType(type: DeepSightFilterType): Int {
        return when (type) {
            DeepSightFilterType.ALL ->          0
            DeepSightFilterType.IMAGE_AND_TEXT ->  1
            DeepSightFilterType.VIDEO ->        2
        }
    }

    fun getDateStruct(dateStamp: Long): IntArray {
        val date = Date(dateStamp * 1000)
        // The Date getters count years from 1900 and months from 0, hence the +1900 and +1.
        return intArrayOf(date.year + 1900, date.month + 1, date.date)
    }

    fun getFilterTypeByTab(context: Context, tab: String): DeepSightFilterType {
        // Defaults to ALL when no filter was stored for this Context and tab.
        return contextToTabFilters[context]?.get(tab) ?: DeepSightFilterType.ALL
    }

    fun getReadingDateBarTitle(dateStamp: Long): String = dateStampToReadingDateBarTitles[dateStamp] ?: ""

    fun hasDeepSightGuided(): Boolean {
        return KV_DS_GUIDED.get()
    }

    fun jumpToSearchActivity(context: Context) {
        val action = Action()
        action.url = "zalnetia://pelvania.com/SearchActivity?isGatherInfo=1"
        ActionUtils.dispatchAction(context, action)
    }

    fun mockNewsAnnualDates(dateStamp: Long): List<ONANewsAnnualDates> {

        // Builds one year whose twelve month lists are all empty except the stamp's month, which
        // holds only its day. Example: a stamp on 5 March gives months[2] = [5].
        val result = ONANewsAnnualDates()
        val dateStruct = getDateStruct(dateStamp)
        result.year = dateStruct[0]
        result.months = ArrayList(List(12) { ArrayList<Int>() })
        // 只在当前月份中放入当天
        for (i in 0..11) {
            if (i + 1 == dateStruct[1]) {
                result.months.set(i, arrayListOf(dateStruct[2]))
            }
        }
        return mutableListOf(result)
    }

    fun needFilterDateBar(
        newModels: List<*>,
        dateBar: NewsDateBar?
    ) : Boolean {
        if (dateBar == null) return false

        newModels.forEach {
            if (it is NewsDateBarModel) {
                // Assumes every NewsDateBarModel wraps an ONANewsDateBarItem; any other origin
                // data makes this cast throw.
                if ((it.mOriginData as ONANewsDateBarItem).dateStamp == dateBar.dateStamp) {
                    return true
                }
            }
        }
        return false
    }

    fun putDateStampToDateBarTitle(dateStamp: Long, dateBarTitle: String?) {
        // A null title is ignored, so an existing cached title for the stamp is kept.
        if (dateBarTitle == null) return

        dateStampToDateBarTitles.put(dateStamp, dateBarTitle)
    }

    fun putDateStampToReadingDateBarTitle(dateStamp: Long, dateBarTitle: String?) {
        if (dateBarTitle == null) return

        dateStampToReadingDateBarTitles.put(dateStamp, dateBarTitle)
    }

    fun putTabDate(context: Context, tab: String, date: ONANewsDateBarItem) {
        // Fetches or creates the tab map and stores it back, so the first put for a Context
        // registers it.
        val tabDates = contextToTabDate[context] ?: mutableMapOf()
        tabDates[tab] = date
        contextToTabDate[context] = tabDates
    }

    fun putTabFilterType(context: Context, tab: String, filterType: DeepSightFilterType) {
        val tabFilters = contextToTabFilters[context] ?: mutableMapOf()
        tabFilters[tab] = filterType
        contextToTabFilters[context] = tabFilters
    }

    fun setDeepSightGuided() {
        KV_DS_GUIDED.writeBooleanSafe(true)
    }

    // 将 GroupNewsItem 类型的新闻item标记为组内第一条/最后一条
    fun setNewsItemIsFirst(item: Any?, isFirst: Boolean) {
        if (item is GroupNewsItem) {
            item.setIsFirstNewsInGroup(isFirst)
        }
    }

    // 见setNewsItemIsFirst
    fun setNewsItemIsLast(item: Any?, isLast: Boolean) {
        if (item is GroupNewsItem) {
            item.setIsLastNewsInGroup(isLast)
        }
    }

    /**
     * 将日期bar前一条标记为组内最后一条，后一条标记为组内第一条
     */
    fun updateDateBarAround(i: Int, allData: ArrayList<SimpleItem<Any>>) {
        // Both neighbours are bounds-checked, so a date bar at either end of the list only updates
        // the side that exists.
        if (i - 1 >= 0) {
            setNewsItemIsLast(allData[i - 1], true)
        }
        if (i + 1 <= allData.size - 1) {
            setNewsItemIsFirst(allData[i + 1], true)
        }
    }

    /**
     * mode 为 1001 时，按下一条是否为日期bar更新 listLastIndex 处新闻的组内最后一条标记
     */
    fun updateLastNewsItemStyleWhenPull(
        mode: Int,
        allData: ArrayList<SimpleItem<Any>>,
        listLastIndex: Int
    ) {
        if (mode != 1001) return

        // The last item has no successor to compare with, so its flag is left unchanged.
        if (listLastIndex + 1 >= allData.size) return

        // Sets the flag to true or false depending on whether the next item is a date bar.
        setNewsItemIsLast(allData[listLastIndex], allData[listLastIndex + 1] is NewsDateBar)
    }

    /**
     * mode 为 1001 时，取消新数据之后那一条新闻的组内第一条标记
     */
    fun updateOldTopNewsItemIfNeeded(
        mode: Int,
        list: List<Any>,
        allData: ArrayList<SimpleItem<Any>>
    ) {
        if (mode != 1001) return

        val entranceIndex = list.size
        // The check keeps entranceIndex + 1 in range. Example: with a list of 3 and allData of 10,
        // the first-in-group flag is cleared on index 4.
        if (entranceIndex < allData.size - 1) {
            setNewsItemIsFirst(allData[entranceIndex + 1], false)
        }
    }
}
