// Stand-in for TDDatabaseUtil of the offline download SDK, which is not served: plain SQLite helpers; a failed call answers -1 (or null for open/query).
package com.tencent.qqlive.offlinedownloader.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TDDatabaseUtil {
    public static SQLiteDatabase createDB(String path) {
        try {
            return SQLiteDatabase.openOrCreateDatabase(path, null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void closeDB(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public static int createTable(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static long insertToDB(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        try {
            return db.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            return -1;
        }
    }

    public static long updateToDB(SQLiteDatabase db, String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return db.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            return -1;
        }
    }

    public static long deleteToDB(SQLiteDatabase db, String table, String whereClause, String[] whereArgs) {
        try {
            return db.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            return -1;
        }
    }

    public static Cursor queryToDB(SQLiteDatabase db, String table, String[] columns, String selection, String[] selectionArgs) {
        try {
            return db.query(table, columns, selection, selectionArgs, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }
}
