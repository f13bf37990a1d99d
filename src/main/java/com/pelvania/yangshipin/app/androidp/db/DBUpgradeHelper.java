/*
 * Migrates the greenDAO database schema between numbered versions. upgradeDB is the entry point:
 * it runs the step methods in rising order and updates its local oldVersion after each step, so
 * one call can climb several versions. It falls back to dbReset on a downgrade or on any
 * exception. Every static method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.db;

import com.pelvania.yangshipin.app.androidp.db.dao.DaoMaster;
import com.pelvania.yangshipin.app.androidp.db.dao.TaskRecordDao;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import org.greenrobot.greendao.database.Database;

public class DBUpgradeHelper {

    /**
     * Worked example: from 140 it runs db140To160, then db160To161, then createAllTables, because
     * oldVersion is reassigned between the checks. A start of 200 or 282 only runs
     * createAllTables. Any other older start version passes all three checks and nothing changes.
     * Equal versions do nothing.
     */
    public static void upgradeDB(Database db, int oldVersion, int newVersion) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9945, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)});
            return;
        }
        LogTools.logInfo2("greenDAO", "upgrading " + oldVersion + " to " + newVersion);
        try {
            if (newVersion > oldVersion) {
                if (oldVersion == 140) {
                    db140To160(db);
                    oldVersion = 160;
                }

                if (oldVersion == 160) {
                    db160To161(db);
                    oldVersion = 161;
                }

                // Reached directly for starts at 161, 200 or 282, and through the chain for 140
                // and 160.
                if (oldVersion == 161 || oldVersion == 200 || oldVersion == 282) {
                    DaoMaster.createAllTables(db, true);
                }

            } else if (newVersion < oldVersion) {
                // No step maps a downgrade, so every table is dropped and rebuilt, and all stored
                // rows are lost.
                dbReset(db);
            }
        } catch (Exception e) {
            LogTools.logInfo2("greenDAO", "upgrading error" + e.toString());
            // A failure in any step also ends in a full reset. An exception thrown by dbReset
            // itself is not caught here and leaves this method.
            dbReset(db);
        }
    }

    public static void db140To160(Database db) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9945, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, db);
            return;
        }
        LogTools.logInfo2("greenDAO", "db140To160");
        DaoMaster.createAllTables(db, true);
        // Rebuild the DRAFT table through a temporary copy so existing rows are kept
        String tempTableName = "_DRAFT_" + System.currentTimeMillis();

        // The millisecond suffix keeps the temporary name from clashing with a leftover copy, so
        // the original name is free for the new schema.
        db.execSQL("ALTER TABLE \"DRAFT\" RENAME TO \"" + tempTableName + "\";");

        db.execSQL("CREATE TABLE \"DRAFT\" (\"_id\"  INTEGER PRIMARY KEY AUTOINCREMENT,\"CREATE_TIME\"  INTEGER,\"VIDEO_FILE_PATH\"  TEXT,\"VIDEO_URL\"  TEXT,\"SAVE2_ALBUM\"  INTEGER,\"AGREE_PROTOCOL\"  INTEGER,\"VIDEO_COVER_IMAGE_PATH\"  TEXT,\"VIDEO_COVER_URL\"  TEXT,\"TITLE\"  TEXT,\"TOPIC_JSON_LIST\"  TEXT,\"VIDEO_DESC\"  TEXT,\"PHONE_NUM\"  TEXT,\"PLAY_DURATION\"  TEXT,\"USER_ID\"  TEXT,\"UPLOAD_PROGRESS\"  INTEGER,\"VIDEO_TOTAL_SIZE\"  INTEGER,\"KEY1\" TEXT,\"KEY2\" TEXT,\"KEY3\" TEXT,\"KEY4\" TEXT,\"KEY5\" TEXT);");

        // Copies every listed column by name, _id included, so row ids survive. If the old table
        // lacks any listed column, the statement throws and upgradeDB resets the whole database.
        db.execSQL("INSERT INTO \"DRAFT\" (\"_id\", \"CREATE_TIME\", \"VIDEO_FILE_PATH\", \"VIDEO_URL\", \"SAVE2_ALBUM\", \"AGREE_PROTOCOL\", \"VIDEO_COVER_IMAGE_PATH\", \"VIDEO_COVER_URL\", \"TITLE\", \"TOPIC_JSON_LIST\", \"VIDEO_DESC\", \"PHONE_NUM\", \"PLAY_DURATION\", \"USER_ID\", \"UPLOAD_PROGRESS\", \"VIDEO_TOTAL_SIZE\", \"KEY1\", \"KEY2\", \"KEY3\", \"KEY4\", \"KEY5\") SELECT \"_id\", \"CREATE_TIME\", \"VIDEO_FILE_PATH\", \"VIDEO_URL\", \"SAVE2_ALBUM\", \"AGREE_PROTOCOL\", \"VIDEO_COVER_IMAGE_PATH\", \"VIDEO_COVER_URL\", \"TITLE\", \"TOPIC_JSON_LIST\", \"VIDEO_DESC\", \"PHONE_NUM\", \"PLAY_DURATION\", \"USER_ID\", \"UPLOAD_PROGRESS\", \"VIDEO_TOTAL_SIZE\", \"KEY1\", \"KEY2\", \"KEY3\", \"KEY4\", \"KEY5\" FROM \""
                + tempTableName + "\";");

        // Runs only after the copy has succeeded, so the rows are never held in just the temporary
        // table at the end.
        db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\";");
    }

    public static void db160To161(Database db) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9945, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, db);
            return;
        }
        LogTools.logInfo2("greenDAO", "db160To161");
        // The task record table is dropped and recreated rather than migrated, so its existing
        // rows are discarded.
        TaskRecordDao.dropTable(db, true);
        TaskRecordDao.createTable(db, true);
    }

    public static void dbReset(Database db) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9945, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, db);
            return;
        }
        LogTools.logInfo2("greenDAO", "dbReset");
        // The drop has to come before the create; the result is the full set of tables, all empty.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
    }

    /**
     * Holds no state; the class is used through its static methods.
     */
    public DBUpgradeHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9945, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
