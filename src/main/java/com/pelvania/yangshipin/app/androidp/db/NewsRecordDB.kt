/*
 * Stores and looks up news records through the session that DBManager returns on each access. Both
 * methods are synchronized on this object, and both log and return false when the session or news
 * id is missing.
 */
package com.pelvania.yangshipin.app.androidp.db

import com.pelvania.yangshipin.app.androidp.db.dao.NewsRecordDao
import com.pelvania.yangshipin.app.androidp.db.newsrecord.NewsRecord

import app.icc.IccLogger

object NewsRecordDB {

    private const val TAG = "NewsRecordDB"

    private val daoSession
        get() = DBManager.getInstance().daoSession

    /**
     * 新增或更新新闻记录.
     */
    @JvmStatic
    @Synchronized
    fun insertOrUpdateNewsRecord(record: NewsRecord?): Boolean {
        return if (daoSession == null || record == null) {
            IccLogger.logInfo(TAG, "daoSession is null or record is null")
            false
        } else if (record.newsId.isNullOrEmpty()) {
            IccLogger.logInfo(TAG, "newsId is null or empty")
            false
        } else {
            try {
                // A null date stamp is saved as 0, the value the query treats as "any date".
                if (record.dateStamp == null) {
                    record.dateStamp = 0L
                }
                // A record with no id is new and is inserted; otherwise the existing row is
                // updated.
                if (record.id == null) {
                    daoSession.insert(record)
                } else {
                    daoSession.update(record)
                }
                true
            } catch (e: Exception) {
                IccLogger.logInfo(TAG, "insertOrUpdateNewsRecord error $e")
                false
            }
        }
    }

    /**
     * 根据新闻id及日期戳查询记录是否存在.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun queryNewsIdExist(newsId: String?, dateStamp: Long? = 0): Boolean {
        if (daoSession == null) {
            IccLogger.logInfo(TAG, "daoSession is null")
            return false
        }
        if (newsId.isNullOrEmpty()) {
            IccLogger.logInfo(TAG, "newsId is null or empty")
            return false
        }

        val ql = daoSession.newsRecordDao.queryBuilder()
                .where(NewsRecordDao.Properties.NewsId.eq(newsId))

        // 0 表示不按日期过滤
        if (dateStamp != null && dateStamp != 0L) {
            // Example: with the default 0, any row with that newsId counts; passing 20 also
            // requires DateStamp 20.
            ql.where(NewsRecordDao.Properties.DateStamp.eq(dateStamp))
        }

        return ql.count() > 0
    }

}
