/*
 * Stores cast-device records in one SQLite table and reads them back as DeviceInfo objects. The
 * constructor opens the database once into the shared db field. loadAll, update and the private
 * existence check all use that field, and it stays null if opening fails. update decides per
 * device whether to insert or update by looking for a row with the same udn, while loadAll returns
 * every row. Table creation and the version-2 column migration run through the SQLiteOpenHelper
 * callbacks.
 */
package com.tencent.qqlive.module.dlna;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "DLNA_device_db";
    public static final int DB_VERSION = 2;

    public static final String TABLE_DLNA = "dlna";
    public static final String TAG = "DBHelper";
    //Field Name
    public static final String FIELD_UDN = "udn_model";
    public static final String FIELD_SUPPORT_MEDIA = "media";
    public static final String FIELD_SELECTED_TIME = "selected";
    public static final String FIELD_WIFI = "wifi";
    public static final String FIELD_FRIENDLY_NAME = "friendlyName";
    public static final String LOCATION_URL = "location_url";
    public static final String FIELD_SELECTED_TIME_LIST = "selected_list";
    public static final String[] FIELDS_ALL = new String[]{FIELD_UDN, FIELD_SUPPORT_MEDIA, FIELD_SELECTED_TIME, FIELD_WIFI, FIELD_FRIENDLY_NAME, LOCATION_URL, FIELD_SELECTED_TIME_LIST};

    /**
     * Set only in the constructor. If it stays null, loadAll catches the failure and returns an
     * empty list, and update logs one error per device.
     */
    public SQLiteDatabase db;

    public DBHelper(Context context) {
        // The application context is passed, so the helper holds no shorter-lived context.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        try {
            db = getReadableDatabase();
        } catch (Exception ex) {
            DlnaLog.e(TAG, ex);
        }
    }

    /**
     * Matches on udn alone, ignoring wifi. A null or empty udn counts as absent, so update always
     * inserts such a device.
     */
    private boolean isExistUdn(String udn) {
        if (TextUtils.isEmpty(udn)) {
            return false;
        }
        Cursor cursor = db.query(TABLE_DLNA, null, FIELD_UDN + " = ? ", new String[]{udn}, null, null,
                null);
        if (cursor != null) {
            try {
                return cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        }
        return false;
    }

    /***
     * 加载数据
     */
    public synchronized List<DeviceInfo> loadAll() {
        List<DeviceInfo> infos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows come back ordered by the wifi column, so devices seen on the same network sit
            // next to each other in the list.
            cursor = db.query(TABLE_DLNA, FIELDS_ALL, null, null, null, null, FIELD_WIFI);
            while (cursor.moveToNext()) {
                // Each getColumnIndex lookup finds its column because FIELDS_ALL is the
                // projection.
                String udn = cursor.getString(cursor.getColumnIndex(FIELD_UDN));
                int media = cursor.getInt(cursor.getColumnIndex(FIELD_SUPPORT_MEDIA));
                long time = cursor.getLong(cursor.getColumnIndex(FIELD_SELECTED_TIME));
                String selectedTimeList = cursor.getString(cursor.getColumnIndex(FIELD_SELECTED_TIME_LIST));
                String wifi = cursor.getString(cursor.getColumnIndex(FIELD_WIFI));
                String friendlyName = cursor.getString(cursor.getColumnIndex(FIELD_FRIENDLY_NAME));
                String location = cursor.getString(cursor.getColumnIndex(LOCATION_URL));
                DeviceInfo deviceInfo = new DeviceInfo(udn, wifi, time, media, friendlyName, location, selectedTimeList);
                infos.add(deviceInfo);
                DlnaLog.i(TAG, String.format("load() ssid=%s udn=%s name=%s time=%d location=%s", wifi, udn, friendlyName, time, location));
            }
        } catch (Exception ex) {
            DlnaLog.e(TAG, ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return infos;
    }

    /***
     * Update data to database
     */
    public synchronized void update(List<DeviceInfo> deviceInfos) {
        for (DeviceInfo deviceInfo : deviceInfos) {
            ContentValues values = new ContentValues();
            values.put(FIELD_UDN, deviceInfo.udn);
            values.put(FIELD_SUPPORT_MEDIA, deviceInfo.getMediaType());
            values.put(FIELD_WIFI, deviceInfo.getSSID());
            values.put(FIELD_SELECTED_TIME, deviceInfo.getSelectedTime());
            values.put(FIELD_FRIENDLY_NAME, deviceInfo.getDeviceFriendlyName());
            values.put(FIELD_SELECTED_TIME_LIST, deviceInfo.getSelectedTimeList());
            // A null location url is stored as an empty string, so loadAll later reads back ""
            // instead of null.
            String locationUrl = "";
            if (deviceInfo.getLocationUrl() != null) {
                locationUrl =  deviceInfo.getLocationUrl();
            }
            values.put(LOCATION_URL, locationUrl);
            try {
                // Because the check ignores wifi, the update branch rewrites every row carrying
                // this udn, including its wifi value. Example: udn U saved under wifi A, then
                // passed in with wifi B, leaves one row whose wifi is B instead of adding a second
                // row.
                if (!isExistUdn(deviceInfo.udn)) {
                    long id = db.insert(TABLE_DLNA, null, values);
                    DlnaLog.i(TAG, String.format("Insert(name=%s, udn=%s, time=%d, location=%s) id=%d", deviceInfo.getDeviceFriendlyName(), deviceInfo.udn, deviceInfo.getSelectedTime(), locationUrl, id));
                } else {
                    int n = db.update(TABLE_DLNA, values, FIELD_UDN + " = ? ", new String[]{deviceInfo.udn});
                    DlnaLog.i(TAG, String.format("Update(name=%s, udn=%s, time=%d,location=%s) ret=%d", deviceInfo.getDeviceFriendlyName(), deviceInfo.udn, deviceInfo.getSelectedTime(), locationUrl, n));
                }
            } catch (Exception ex) {
                // A failure for one device is logged and the loop continues. No transaction wraps
                // the list, so earlier devices stay written.
                DlnaLog.e(TAG, ex);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db == null) {
            DlnaLog.e(TAG, "onCreate db is null");
            return;
        }
        try {
            // UNIQUE(wifi, udn) with ON CONFLICT REPLACE makes an insert repeating an existing
            // pair replace the old row. The reserved column is never read or written by this
            // class.
            db.execSQL("CREATE TABLE " + TABLE_DLNA + "(" + FIELD_UDN + " VARCHAR," + FIELD_SUPPORT_MEDIA + " INTEGER," + FIELD_SELECTED_TIME + " INTEGER," + FIELD_WIFI + " VARCHAR," + FIELD_FRIENDLY_NAME + " VARCHAR," + LOCATION_URL + " VARCHAR," + FIELD_SELECTED_TIME_LIST + " text," + "reserved VARCHAR, UNIQUE(" + FIELD_WIFI + "," + FIELD_UDN + ") ON CONFLICT REPLACE )");
        } catch (SQLiteException ex) {
            DlnaLog.e(TAG, ex);
            // After a failed create, the error is logged and the passed database is closed,
            // leaving no table behind.
            db.close();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases created at version 1 lack selected_list, which loadAll and update need. Fresh
        // version-2 databases already get it from onCreate.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE "+ TABLE_DLNA + " ADD COLUMN " + FIELD_SELECTED_TIME_LIST + " text;");
        }
    }
}
