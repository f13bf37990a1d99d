/*
 * Shared helpers for feed pages that record outcomes in a DataParser.ParseResult and turn server
 * TemplateItems into ItemServerInfo models. The empty-response handlers count emptiness as success
 * only on the last page in mode 1002; otherwise they mark failure with errorType 1. Network errors
 * use errorType 2. parseAndAddItemsForNested decodes each item through the refresh manager's
 * dataParserProxy, tags it with its group id and duplicate flag, lets the caller adjust it, and
 * appends it to the caller's list.
 */
package com.tencent.videolite.android.business.framework.fragment

import com.tencent.videolite.android.component.log.LogTools
import app.pagelist.state.DataParser
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import refresh.ui.api.ObjectCodec
import app.feed.server.ItemServerInfo
import com.tencent.videolite.android.datamodel.cctvjce.Paging
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem

object CommonFeeds {
    private const val TAG = "CommonFeeds"

    const val INVALID_NESTED_CHILD_POSITION = -1

    const val EMPTY_TIPS = "暂无数据"

    @JvmStatic
    fun onOriginResponseEmpty(paging: Paging?, mode: Int, result: DataParser.ParseResult,
                              emptyTips: String = "暂无数据"): Boolean {
        // Example: hasNextPage 0 and mode 1002 gives success and returns true; any other case
        // fails with code -2000 and the caller's emptyTips, returning false.
        if (onLastPage(paging, mode)) {
            result.success = true
            return true
        }
        result.success = false
        result.errorCode = -2000
        result.errorMsg = emptyTips
        result.errorType = 1
        return false
    }

    fun onParsedModelsEmpty(paging: Paging?, mode: Int, result: DataParser.ParseResult): Boolean {
        // Same rule as onOriginResponseEmpty, but with code -2001 and a fixed message, so
        // emptiness after parsing is told apart from an empty raw response.
        if (onLastPage(paging, mode)) {
            result.success = true
            return true
        }
        result.success = false
        result.errorCode = -2001
        result.errorMsg = "暂无数据"
        result.errorType = 1
        return false
    }

    /**
     * A null paging yields null, which is not 0, so the result is false; hasNextPage 1 or any mode
     * other than 1002 also gives false.
     */
    @JvmStatic
    fun onLastPage(paging: Paging?, mode: Int): Boolean =
            paging?.hasNextPage?.toInt() == 0 && mode == 1002

    /**
     * 处理请求的网络业务错误；
     * return true 表示已经处理过了；
     */
    @JvmStatic
    fun onRequestError(result: DataParser.ParseResult, errorCode: Int, errorMsg: String?): Boolean {
        // Code 0 means no error: result is left untouched and false tells the caller to keep
        // parsing.
        return if (errorCode == 0) {
            false
        } else {
            result.success = false
            result.errorCode = errorCode
            result.errorMsg = errorMsg
            result.errorType = 2
            true
        }
    }

    /**
     * 普通数据适配处理
     */
    fun parseAndAddItems(data: ArrayList<TemplateItem>, list: MutableList<Any?>?,
                         refreshManager: RefreshManager,
                         preHandleModel: ((model: ItemServerInfo) -> Unit)? = {}) {
        // Passing null for isStickyModel means the returned index is always
        // INVALID_NESTED_CHILD_POSITION, so it is dropped.
        parseAndAddItemsForNested(data, list, refreshManager, preHandleModel, null)
    }

    /**
     * @param list 解析的数据都会添加到这个集合中
     * @param preHandleModel 预处理解析数据
     * @param isStickyModel 是否是固定model
     *
     * @return 如果没有父类对象则返回[INVALID_NESTED_CHILD_POSITION],否则返回父类对象的排序位置
     */
    fun parseAndAddItemsForNested(data: ArrayList<TemplateItem>, list: MutableList<Any?>?,
                                  refreshManager: RefreshManager,
                                  preHandleModel: ((model: ItemServerInfo) -> Unit)?,
                                  isStickyModel: ((model: ItemServerInfo) -> Boolean)?): Int {
        var parentIndex: Int = INVALID_NESTED_CHILD_POSITION
        val logBuilder = StringBuilder()
        // index counts positions in data, including items that fail to parse; with data
        // [unparseable, sticky] parentIndex becomes 1 while list gains only one entry.
        for ((index, bean) in data.withIndex()) {
            val itemData = doParseItem(refreshManager.dataParserProxy, bean)
            //在一次批量添加中, 我们只记录一个子cell的信息.
            if (itemData != null) {
                logBuilder.append(index)
                        .append("-").append(bean.itemType).append(" | ")
                itemData.serverId = bean.groupId
                itemData.isAllowDuplicate = bean.duplicate.toInt() == 1
                // Only the first sticky model is recorded; later ones are added but do not move
                // parentIndex.
                if (isStickyModel?.invoke(itemData) == true && parentIndex == INVALID_NESTED_CHILD_POSITION) {
                    parentIndex = index
                }
                // Runs after serverId and isAllowDuplicate are set, so the hook sees the tagged
                // model before it is appended.
                preHandleModel?.invoke(itemData)
                // list may be null only when no item parses; it is dereferenced as soon as one
                // model is added.
                list!!.add(itemData)
            }
        }

        return parentIndex
    }

    @JvmStatic
    fun doParseItem(dataParserProxy: ObjectCodec, templateItem: TemplateItem,
                    tag: String? = "CommonFeeds"): ItemServerInfo? {
        // Any parse exception, a null result or a non-ItemServerInfo result lands in the catch and
        // yields null, so that item is skipped.
        try {
            // The item type, turned into a string, selects the decoder.
            val itemData = dataParserProxy.decode(templateItem, "" + templateItem.itemType)
            return itemData as ItemServerInfo
        } catch (e: Throwable) {
            LogTools.logVerbose2(tag, "parse error  itemType = ${templateItem.itemType}")
            return null
        }
    }
}
