// Stand-in for TDDatabaseUtil of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.utils;

public class TDDatabaseUtil {
    public static void closeDB(android.database.sqlite.SQLiteDatabase a0) {}
    public static android.database.sqlite.SQLiteDatabase createDB(java.lang.String a0) { return null; }
    public static boolean createTable(android.database.sqlite.SQLiteDatabase a0, java.lang.String a1) { return false; }
    public static long deleteToDB(android.database.sqlite.SQLiteDatabase a0, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) { return 0; }
    public static long insertToDB(android.database.sqlite.SQLiteDatabase a0, java.lang.Object a1, java.lang.Object a2, android.content.ContentValues a3) { return 0; }
    public static android.database.Cursor queryToDB(android.database.sqlite.SQLiteDatabase a0, java.lang.String a1, java.lang.String[] a2, java.lang.Object a3, java.lang.Object a4) { return null; }
    public static android.database.Cursor queryToDB(android.database.sqlite.SQLiteDatabase a0, java.lang.String a1, java.lang.String[] a2, java.lang.String a3, java.lang.String[] a4) { return null; }
    public static long updateToDB(android.database.sqlite.SQLiteDatabase a0, java.lang.Object a1, android.content.ContentValues a2, java.lang.String a3, java.lang.String[] a4) { return 0; }
    public static long updateToDB(android.database.sqlite.SQLiteDatabase a0, java.lang.String a1, android.content.ContentValues a2, java.lang.String a3, java.lang.String[] a4) { return 0; }
}
