/*
 * Opens the SQLite file offline_download.db at version 1 and wraps insert, bulk insert, query,
 * update, bulk update and delete calls for subclasses, which supply only the CREATE statement. The
 * constructor opens the database right away through ensureOpen, trying a writable handle and
 * falling back to a readable one; each operation then fetches the handle via getOpenedDatabase,
 * which retries opening while the field is still null. Most write methods catch failures and
 * return false instead of throwing, and the bulk methods group their statements in one
 * transaction. Every method first checks PatchRedirectCenter and hands the call over when a
 * redirector exists.
 */
package offline.album.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings(value = "DanglingJavadoc")
public abstract class OfflineDbHelper extends SQLiteOpenHelper {

    public static final String TAG = "OfflineModule[DbHelper]";

    public static final String DB_NAME = "offline_download.db";

    /**
     * Cached handle shared by all operations; set by ensureOpen and left null when both open
     * attempts fail.
     */
    public SQLiteDatabase database;

    public static final int DB_VERSION = 1;

    public OfflineDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Opening here makes SQLiteOpenHelper call onCreate, and therefore the subclass's
        // createTableSql, during this super constructor, before the subclass constructor body has
        // run.
        ensureOpen();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, database);
            return;
        }
        // The whole schema comes from the subclass as a single statement.
        database.execSQL(createTableSql());
    }

    // 子类实现建表语句
    public abstract String createTableSql();

    // 升级数据库必须在此处完成版本升级
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 3);
        if (redirector != null) {
            // Without a redirector this method does nothing, so raising DB_VERSION alone would
            // leave existing tables as they are.
            redirector.redirect((short) 3, new Object[]{this, sqLiteDatabase, Integer.valueOf(i), Integer.valueOf(i1)});
        }
    }

    private void ensureOpen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Once the field is set, later calls do no work; a failed open is retried only while it is
        // still null.
        if (database != null) return;
        try {
            database = getWritableDatabase();
            LogTools.dispatchAction("SimpleTracer", TAG, "", "createDbSuccess");
        } catch (Throwable tr) {
            LogTools.dispatchReportWithThrowable("SimpleTracer", TAG, "", "getWritableDatabase error", tr);
            try {
                // Fallback after a write-open failure; if this also throws, database stays null
                // and getOpenedDatabase returns null.
                database = getReadableDatabase();
            } catch (Throwable e) {
                LogTools.dispatchReportWithThrowable("SimpleTracer", TAG, "", "getReadableDatabase error", e);
            }
        }
    }

    private SQLiteDatabase getOpenedDatabase() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 12);
        if (redirector != null) {
            return (SQLiteDatabase) redirector.redirect((short) 12, this);
        }
        ensureOpen();
        return database;
    }

    @Override
    public synchronized void close() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.close();
    }

    public boolean insert2(String table, ContentValues values) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, table, values);
        }
        LogTools.logDebug2(TAG, "insert table: " + table + " values " + values);
        try {
            // The row id returned by insert is ignored, so true means only that no exception was
            // thrown.
            getOpenedDatabase().insert(table, null, values);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    public boolean insertAll(String table, List<ContentValues> valuesList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, table, valuesList);
        }
        LogTools.logDebug2(TAG, "insertAll table: " + table);
        final SQLiteDatabase database = getOpenedDatabase();
        try {
            database.beginTransaction();
            for (ContentValues values : valuesList) {
                database.insert(table, null, values);
            }
        } catch (Throwable tr) {
            // Both this path and the normal path mark the transaction successful before ending it,
            // so rows inserted before the throw are committed while the method returns false.
            database.setTransactionSuccessful();
            database.endTransaction();
            return false;
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return true;
    }

    public Cursor query2(String table, String[] projection, String whereClause, String[] whereArgs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 5);
        if (redirector != null) {
            return (Cursor) redirector.redirect((short) 5, this, table, projection, whereClause, whereArgs);
        }
        // Not wrapped in try; the caller owns the returned cursor and must close it, as findById
        // and getAll do in their finally blocks. No order is requested, so row order is left to
        // SQLite.
        return getOpenedDatabase().query(table, projection, whereClause, whereArgs, null, null, null);
    }

    public boolean update2(String table, ContentValues values, String whereClause, String[] whereArgs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, table, values, whereClause, whereArgs);
        }
        LogTools.logDebug2(TAG, "update table: " + table + " values " + values + " whereClause " + whereClause + " whereArgs " + Arrays.toString(whereArgs));
        try {
            // Success does not depend on how many rows matched; zero matched rows still returns
            // true.
            getOpenedDatabase().update(table, values, whereClause, whereArgs);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }


    public boolean updateAll(String table, List<ContentValues> valuesList, String whereClause, String whereArg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, table, valuesList, whereClause, whereArg);
        }
        LogTools.logDebug2(TAG, "updateAll, table: " + table + ", primaryKey: " + whereArg);
        final SQLiteDatabase database = getOpenedDatabase();
        try {
            database.beginTransaction();
            for (ContentValues values : valuesList) {
                // 以主键更新
                String id = values.getAsString(whereArg);
                // whereArg names the column whose value in each ContentValues becomes that row's
                // where argument, e.g. with whereArg album_id and values holding album_id=a1, the
                // update binds a1 to album_id=?.
                database.update(table, values, whereClause, new String[]{id});
            }
        } catch (Throwable tr) {
            // As in insertAll, updates done before the failure are committed.
            database.setTransactionSuccessful();
            database.endTransaction();
            return false;
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return true;
    }

    public boolean delete2(String table, String whereClause, String[] whereArgs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, table, whereClause, whereArgs);
        }
        LogTools.logVerbose2(TAG, "delete table: " + table + " whereClause " + whereClause + " whereArgs " + Arrays.toString(whereArgs));
        try {
            getOpenedDatabase().delete(table, whereClause, whereArgs);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    public boolean deleteAll(String table) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9410, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, table);
        }
        LogTools.logDebug2(TAG, "deleteAll, table: " + table);
        try {
            // The table name is concatenated into the SQL, so it must be a fixed table name such
            // as TABLE_NAME.
            getOpenedDatabase().execSQL("delete from " + table);
        } catch (SQLException e) {
            // Only SQLException becomes false; any other throwable propagates to the caller.
            return false;
        }
        return true;
    }
}
