/*
 * SQLiteOpenHelper at schema version 1 for the events, config, user and io_stat tables. onCreate
 * uses "if not exists", so it can run again over an existing schema. onUpgrade only logs and
 * leaves the tables untouched. onDowngrade drops everything and recreates it inside one
 * transaction, then reports the version change.
 */
package com.tencent.odk.client.jobs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.client.utils.OdkLogger;

public class LocalDbHelper extends SQLiteOpenHelper {

	public String dbName = "";
	public Context appContext = null;

	public LocalDbHelper(Context context, String name) {
		super(context, name, null, 1);
		this.dbName = name;
		// Keeps the application context, which onDowngrade passes to ErrorReporter.
		this.appContext = context.getApplicationContext();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// event_id is the autoincrement row id that the delete and recover jobs match in their
		// where clauses. status gets its own index on the next line.
		db.execSQL("create table if not exists events(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT, status INTEGER, send_count INTEGER, timestamp LONG)");
		db.execSQL("CREATE INDEX if not exists status_idx ON events(status)");
		db.execSQL("create table if not exists config(type INTEGER PRIMARY KEY NOT NULL, content TEXT, md5sum TEXT, version INTEGER)");
		db.execSQL("create table if not exists user(uid TEXT PRIMARY KEY, user_type INTEGER, app_ver TEXT, ts LONG)");
		db.execSQL("create table if not exists io_stat(event_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT)");
	}

	private void dropAllTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS events ");
		db.execSQL("DROP TABLE IF EXISTS config ");
		db.execSQL("DROP TABLE IF EXISTS user ");
		// IF EXISTS stops each drop from failing when a table or the index is absent, so the
		// rebuild also works on a partial schema.
		db.execSQL("DROP INDEX IF EXISTS status_idx ");
		db.execSQL("DROP TABLE IF EXISTS io_stat ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		OdkLogger.logInfo("upgrade DB from oldVersion " + oldVersion
				+ " to newVersion " + newVersion);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// If a step fails, the error is logged and endTransaction runs without
		// setTransactionSuccessful, so SQLite rolls the drops back. The report below is sent in
		// either case, with count 0.
		try {
		db.beginTransaction();
		dropAllTables(db);
		onCreate(db);
		db.setTransactionSuccessful();
		} catch(Throwable e) {
			OdkLogger.logErrorWithThrowable("onDowngrade", e);
		} finally {
			db.endTransaction();
		}
		ErrorReporter
				.getInstance(appContext)
				.report(null,
						7001,
						"current version is " + oldVersion + " down to version :"
								+ newVersion, 0);
	}

	@Override
	public synchronized void close() {
		super.close();
	}

}
