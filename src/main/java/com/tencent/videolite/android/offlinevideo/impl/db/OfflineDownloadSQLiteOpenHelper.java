/*
 * Base helper for the offline-download database. onCreate builds two tables, one with a row per
 * downloaded video and one with a row per album group. Version changes in either direction run no
 * migration. The nested cursor window ignores the usual reference-count release and is freed only
 * when close calls releaseReferences.
 */
package com.tencent.videolite.android.offlinevideo.impl.db;

import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class OfflineDownloadSQLiteOpenHelper extends SQLiteOpenHelper {
    protected MyCursorWindow cursorWindow;

    private static class MyCursorWindow extends CursorWindow {
        public MyCursorWindow() {
            super("OfflineCursorWindow");
        }

        public void releaseReferences() {
            // Calls the base release directly; this is the only way to reach it, because the
            // override below is empty.
            super.onAllReferencesReleased();
        }

        @Override
        protected void onAllReferencesReleased() {
            // does nothing; the window is only released through releaseReferences()
        }

        @Override
        public void close() {

        }
    }

    protected OfflineDownloadSQLiteOpenHelper() {
        super(null, null, 0, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has the table. The table
        // declares no key or unique column, so each insert of the same vid adds another row.
        String sql_1 = "CREATE TABLE IF NOT EXISTS offline_download_single("
                + "vid TEXT,"
                + "group_id TEXT,"
                + "video_name TEXT,"
                + "definition TEXT,"
                + "poster_url TEXT,"
                + "charge_flag INTEGER DEFAULT 0,"
                + "download_status INTEGER DEFAULT 0,"
                + "error_code INTEGER DEFAULT 0,"
                + "copyright TEXT,"
                + "rank_index INTEGER DEFAULT 0,"
                + "global_id TEXT,"
                + "offline_limit_time INTEGER DEFAULT 0,"
                + "download_finish_time INTEGER DEFAULT 0,"
                + "scenes TEXT,"
                + "no_watch_record INTEGER DEFAULT 0,"
                + "ui_type INTEGER DEFAULT 0,"
                + "skip_start INTEGER DEFAULT 0,"
                + "skip_end INTEGER DEFAULT 0,"
                + "total_file_size INTEGER DEFAULT 0,"
                + "create_time INTEGER DEFAULT 0)";
        db.execSQL(sql_1);

        // ON CONFLICT IGNORE means that inserting a group id that already exists keeps the
        // existing row and silently drops the new one.
        String sql_2 = "CREATE TABLE IF NOT EXISTS offline_download_group ("
                + "group_download_group_id TEXT,"
                + "group_album_name TEXT,"
                + "group_cover_url TEXT, " + "UNIQUE(group_download_group_id) ON CONFLICT IGNORE )";
        db.execSQL(sql_2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The empty body replaces the default, which throws on a downgrade, so an older version number
     * leaves the tables as they are.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        super.close();
        cursorWindow.releaseReferences();
    }
}
