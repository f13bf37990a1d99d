/*
 * Tracks which news ids were watched, with a 512-entry memory cache in front of NewsRecordDB.
 * Saving marks the cache through HandlerUtils.post and writes a NewsRecord on the IO thread. The
 * sync query reads only the cache, while QueryRunnable falls back to the database, refills the
 * cache on a hit and posts the answer back.
 */
package com.tencent.videolite.android.business.deepsight

import android.util.LruCache
import android.view.View

import com.pelvania.yangshipin.app.androidp.db.NewsRecordDB
import com.pelvania.yangshipin.app.androidp.db.newsrecord.NewsRecord
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.HandlerUtils

import java.lang.ref.WeakReference

import app.threading.ThreadDispatcher

object NewsWatchRecords {
    private val newsIdTag = R.id.tag_news_id
    // Marker stored in the cache for news ids that have been watched
    private val VALUE = Any()
    /**
     * Past 512 entries the least recently used id is evicted, and then reads as unwatched to
     * queryRecordExist until an async query reloads it.
     */
    private val recordsCache = LruCache<String, Any>(512)

    fun bindNewsIdOnView(view: View?, newsId: String?) {
        if (newsId.isNullOrEmpty()) {
            return
        }
        view?.setTag(newsIdTag, newsId)
    }

    fun getNewsIdFromView(view: View?): String? {
        return view?.getTag(newsIdTag) as String?
    }

    /**
     * A view tagged "a" checked against "b" gives false, and a null view or empty id also gives
     * false.
     */
    fun isViewHaveNewsId(view: View?, newsId: String?): Boolean {
        if (newsId.isNullOrEmpty()) {
            return false
        }
        view ?: return false

        return getNewsIdFromView(view) == newsId
    }

    fun saveRecord(newsId: String?) {
        saveRecord(newsId, null)
    }

    fun saveRecord(newsId: String?, dateStamp: Long?) {
        if (newsId.isNullOrEmpty()) {
            return
        }
        // The cache put and the database write are dispatched separately, so a sync query right
        // after saving can return false until the posted put runs.
        HandlerUtils.post {
            recordsCache.put(newsId, VALUE)
        }
        ThreadDispatcher.getInstance().runOnIoThread {
            saveNewsToDB(newsId, dateStamp)
        }
    }

    fun queryRecordExist(newsId: String?): Boolean {
        return queryRecordExist(newsId, null)
    }

    fun queryRecordExistAsync(newsId: String?, callback: QueryCallback) {
        queryRecordExistAsync(newsId, null, callback)
    }

    fun queryRecordExist(newsId: String?, dateStamp: Long?): Boolean {
        // Only the cache is consulted and dateStamp is ignored here, so date-aware lookups happen
        // only in the database path.
        return recordsCache.get(newsId) == VALUE
    }

    fun queryRecordExistAsync(newsId: String?, dateStamp: Long?, callback: QueryCallback) {
        // An empty id returns without ever invoking the callback.
        if (newsId.isNullOrEmpty()) {
            return
        }
        ThreadDispatcher.getInstance().runOnIoThread(QueryRunnable(newsId, dateStamp, callback))
    }

    class QueryRunnable(
        newsId: String,
        dateStamp: Long?,
        queryCallback: QueryCallback
    ) : Runnable {
        var newsId: String
        var dateStamp: Long? = null
        // Held weakly so a pending query does not keep the caller alive
        var wrQueryCallback: WeakReference<QueryCallback>

        init {
            this.newsId = newsId
            this.dateStamp = dateStamp
            wrQueryCallback = WeakReference<QueryCallback>(queryCallback)
        }

        /**
         * The result is always posted through HandlerUtils and is dropped if the callback was
         * collected.
         */
        override fun run() {
            var isRecordExist = queryRecordExist(newsId, dateStamp)
            if (!isRecordExist) {
                isRecordExist = queryFromDBAndSaveCache()
            }
            HandlerUtils.post {
                val queryCallback = wrQueryCallback.get()
                queryCallback?.onResult(newsId, dateStamp, isRecordExist)
            }
        }

        /**
         * A hit is copied into the cache so later synchronous queries see it.
         */
        private fun queryFromDBAndSaveCache(): Boolean {
            val exist = NewsRecordDB.queryNewsIdExist(newsId, dateStamp)
            if (exist) {
                HandlerUtils.post {
                    recordsCache.put(newsId, VALUE)
                }
            }
            return exist
        }
    }

    private fun saveNewsToDB(newsId: String?, dateStamp: Long?) {
        val newsRecord = NewsRecord()
        newsRecord.setNewsId(newsId)
        newsRecord.setDateStamp(dateStamp)
        NewsRecordDB.insertOrUpdateNewsRecord(newsRecord)
    }

    interface QueryCallback {
        fun onResult(newsId: String?, dateStamp: Long?, contained: Boolean)
    }
}
