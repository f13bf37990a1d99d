/*
 * SQLiteOpenHelper at schema version 1 for the local store. onCreate builds three tables: events,
 * with an autoincrement event_id, content, status, send_count and timestamp; config, keyed by
 * type; and user, keyed by uid. It also builds an index on events.status. A downgrade drops
 * everything and recreates it in one transaction, then reports code 7001. An upgrade only logs the
 * version change.
 */
package com.tencent.odk.player.client.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.odk.player.client.exception.ClearScreenModel;
import com.tencent.odk.player.client.util.PlayerLog;

public class EventDbHelper extends SQLiteOpenHelper
{

    public EventDbHelper(Context context, String name)
    {
        // The version passed here is 1. Opening a database stored with a higher version therefore
        // triggers onDowngrade, and opening one with a lower version triggers onUpgrade.
        super(context, name, null, 1);
        this.name = "";
        this.context = null;
        this.name = name;
        // The helper keeps the application context rather than the context passed in. The reporter
        // in onDowngrade uses this stored context.
        this.context = context.getApplicationContext();
    }

    /**
     * Drops the three tables and the status index. IF EXISTS makes each statement a no-op for
     * objects that are missing.
     */
    private void dropTables(SQLiteDatabase db)
    {
        db.execSQL("DROP TABLE IF EXISTS events ");
        db.execSQL("DROP TABLE IF EXISTS config ");
        db.execSQL("DROP TABLE IF EXISTS user ");
        db.execSQL("DROP INDEX IF EXISTS status_idx ");
    }

    @Override
    public synchronized void close()
    {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String sql = "create table if not exists events(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT, status INTEGER, send_count INTEGER, timestamp LONG)";
        db.execSQL(sql);
        // The index on status supports lookups by the events status column.
        sql = "CREATE INDEX if not exists status_idx ON events(status)";
        db.execSQL(sql);
        sql = "create table if not exists config(type INTEGER PRIMARY KEY NOT NULL, content TEXT, md5sum TEXT, version INTEGER)";
        db.execSQL(sql);
        sql = "create table if not exists user(uid TEXT PRIMARY KEY, user_type INTEGER, app_ver TEXT, ts LONG)";
        db.execSQL(sql);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // If any statement throws, setTransactionSuccessful is skipped, so endTransaction rolls
        // back and the old tables stay as they were.
        try
        {
            db.beginTransaction();
            dropTables(db);
            onCreate(db);
            db.setTransactionSuccessful();
        }
        catch (Throwable e)
        {
            PlayerLog.error("onDowngrade", e);
        }
        finally
        {
            db.endTransaction();
        }
        // This report runs after the finally block whether the rebuild committed or rolled back,
        // with 0 passed as the count.
        ClearScreenModel.getInstance(context).report(null, 7001, "current version is " + oldVersion + " down to version :" + newVersion, 0L);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // No version has its own case, so every upgrade only logs and leaves the existing tables
        // unchanged.
        switch (oldVersion)
        {
        
        default:
            PlayerLog.info((new StringBuilder("upgrade DB from oldVersion ")).append(oldVersion).append(" to newVersion ").append(newVersion).toString());
            break;
        }
    }

    public String name;
    public Context context;
}
