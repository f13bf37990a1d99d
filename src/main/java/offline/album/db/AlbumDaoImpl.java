/*
 * Stores AlbumRecord objects in the SQLite table offline_album_record through an AlbumDbHelper
 * that the constructor creates with the application context. Writes turn each record into
 * ContentValues via toContentValues and pass them to the helper's insert, update and delete
 * methods, which report success as booleans; reads run query2 and copy cursor columns into
 * AlbumRecordRow objects. The helper obtains the table's CREATE statement from this class through
 * the static getCreateTableSql. Each method first checks PatchRedirectCenter and hands the call
 * over when a redirector exists.
 */
package offline.album.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppInitializer;
import app.ui.util.IoUtils;
import offline.album.AlbumRecord;

@SuppressWarnings("unused")
public class AlbumDaoImpl implements AlbumDao {

    public static final String TAG = "OfflineModule[DbImpl]";

    public OfflineDbHelper dbHelper;

    public static final long INVALID_TIME = -1L;

    public static final String TABLE_NAME = "offline_album_record";
    public static final String COLUMN_ALBUM_ID = "album_id";
    public static final String COLUMN_LAST_MODIFIED = "last_modified_time_ms";
    public static final String COLUMN_EXT_DATA = "ext_data";
    public static final String WHERE_ALBUM_ID = COLUMN_ALBUM_ID + "=?";
    /**
     * Column list for both queries, in the order album id, last modified, ext data; it is left
     * null when a redirector takes over the static initializer.
     */
    public static final String[] PROJECTION;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            PROJECTION = null;
        } else {
            PROJECTION = new String[]{COLUMN_ALBUM_ID, COLUMN_LAST_MODIFIED, COLUMN_EXT_DATA};
        }
    }

    // 供 AlbumDbHelper 获取建表语句
    public static String getCreateTableSql(AlbumDaoImpl impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, impl);
        }
        // Static entry so AlbumDbHelper can reach the private buildCreateTableSql through the
        // instance it holds.
        return impl.buildCreateTableSql();
    }

    public AlbumDaoImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The helper and its open database live as long as this object, and every DAO method below
        // goes through dbHelper.
        dbHelper = new AlbumDbHelper(this, AppInitializer.getContext());
    }

    private ContentValues toContentValues(AlbumRecord albumRecord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 10);
        if (redirector != null) {
            return (ContentValues) redirector.redirect((short) 10, this, albumRecord);
        }
        ContentValues values = new ContentValues();
        // Every row written here stores INVALID_TIME (-1) as its last-modified time, whatever the
        // record's lastModifiedTimeMs holds, so findById and getAll read back -1 for rows written
        // by this class.
        values.put(COLUMN_ALBUM_ID, albumRecord.getAlbumId());
        // todo 考虑下时间插入的细节
        values.put(COLUMN_LAST_MODIFIED, INVALID_TIME);
        values.put(COLUMN_EXT_DATA, albumRecord.getExtData());
        return values;
    }

    @Override
    public boolean deleteAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Runs a full-table DELETE; false comes back only when the helper catches an SQLException.
        return dbHelper.deleteAll(TABLE_NAME);
    }

    @Override
    public boolean update(AlbumRecord albumRecord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, albumRecord);
        }
        ContentValues values = toContentValues(albumRecord);
        // The record's own albumId selects the row, and the same id is also written back in
        // values, so the key column keeps its value.
        String[] whereArgs = {albumRecord.getAlbumId()};
        return dbHelper.update2(TABLE_NAME, values, WHERE_ALBUM_ID, whereArgs);
    }

    @Override
    public boolean updateAll(List<AlbumRecord> albumRecords) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, albumRecords);
        }
        // Null or empty input returns false without touching the database.
        if (albumRecords == null || albumRecords.isEmpty()) return false;
        List<ContentValues> valuesList = new ArrayList<>(albumRecords.size());
        for (AlbumRecord albumRecord : albumRecords) {
            valuesList.add(toContentValues(albumRecord));
        }
        // COLUMN_ALBUM_ID tells the helper which key in each ContentValues holds the id used as
        // that row's where argument.
        return dbHelper.updateAll(TABLE_NAME, valuesList, WHERE_ALBUM_ID, COLUMN_ALBUM_ID);
    }

    @Override
    public AlbumRecord findById(final String albumId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 2);
        if (redirector != null) {
            return (AlbumRecord) redirector.redirect((short) 2, this, albumId);
        }
        Cursor cursor = null;
        try {
            // The UNIQUE(album_id) constraint allows at most one matching row, and the loop
            // returns on its first iteration anyway.
            cursor = dbHelper.query2(TABLE_NAME, PROJECTION, WHERE_ALBUM_ID, new String[]{albumId});
            // No cursor or no rows gives null, the same result as a failed query, so callers
            // cannot tell a missing album from an error.
            if (cursor == null || cursor.getCount() <= 0) return null;
            while (cursor.moveToNext()) {
                AlbumRecordRow albumRecord = new AlbumRecordRow();
                albumRecord.setAlbumId(cursor.getString(cursor.getColumnIndex(COLUMN_ALBUM_ID)));
                albumRecord.setLastModifiedTimeMs(cursor.getLong(cursor.getColumnIndex(COLUMN_LAST_MODIFIED)));
                albumRecord.setExtData(cursor.getString(cursor.getColumnIndex(COLUMN_EXT_DATA)));
                return albumRecord;
            }
        } catch (Exception e) {
            // Any exception ends in null; the finally block closes the cursor on this path and on
            // both early returns.
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    @Override
    public boolean deleteById(String albumId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, albumId);
        }
        String[] whereArgs = {albumId};
        // Deleting an id with no row still returns true, since the helper reports only whether an
        // exception occurred.
        return dbHelper.delete2(TABLE_NAME, WHERE_ALBUM_ID, whereArgs);
    }

    @Override
    public boolean insert(AlbumRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, record);
        }
        // A null record returns false; a record whose albumId already exists is dropped by ON
        // CONFLICT IGNORE, leaving the stored row unchanged, so changes to it must go through
        // update.
        if (record == null) return false;
        ContentValues values = toContentValues(record);
        return dbHelper.insert2(TABLE_NAME, values);
    }

    @Override
    public boolean insertAll(List<AlbumRecord> albumRecords) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, albumRecords);
        }
        // Null or empty input returns false before any transaction starts.
        if (albumRecords == null || albumRecords.isEmpty())
            return false;
        List<ContentValues> valuesList = new ArrayList<>(albumRecords.size());
        for (AlbumRecord albumRecord : albumRecords) {
            ContentValues values = toContentValues(albumRecord);
            valuesList.add(values);
        }
        // The helper inserts the whole list inside one transaction.
        return dbHelper.insertAll(TABLE_NAME, valuesList);
    }

    @Override
    public Map<String, AlbumRecord> getAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 3);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 3, this);
        }
        Cursor query = null;
        try {
            query = dbHelper.query2(TABLE_NAME, PROJECTION, null, null);
            // An empty table or a failed query returns null rather than an empty map, so callers
            // must check for null.
            if (query == null || query.getCount() <= 0) return null;
            Map<String, AlbumRecord> recordMap = null;
            while (query.moveToNext()) {
                AlbumRecordRow albumRecord = null;
                // The map is created on the first row; after the count check above, a cursor that
                // reaches this loop always yields a map.
                if (recordMap == null)
                    recordMap = new HashMap<>();
                albumRecord = new AlbumRecordRow();
                albumRecord.setAlbumId(query.getString(query.getColumnIndex(COLUMN_ALBUM_ID)));
                albumRecord.setLastModifiedTimeMs(query.getLong(query.getColumnIndex(COLUMN_LAST_MODIFIED)));
                albumRecord.setExtData(query.getString(query.getColumnIndex(COLUMN_EXT_DATA)));
                // Keyed by album id; UNIQUE(album_id) keeps keys from colliding.
                recordMap.put(albumRecord.getAlbumId(), albumRecord);
            }
            return recordMap;
        } catch (Throwable tr) {
            // Any throwable, errors included, is swallowed and reported as null.
            return null;
        } finally {
            IoUtils.closeQuietly(query);
        }
    }

    // ----------------------------------- 以下是 DDL ---------------------------------------
    /**
     * create table offline_album_record (
     * album_id TEXT,
     * last_modified_time_ms BIGINT,
     * ext_data TEXT,
     * UNIQUE(album_id) ON CONFLICT IGNORE
     * )
     */
    private String buildCreateTableSql() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9414, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        // With ON CONFLICT IGNORE on the unique album_id, inserting an existing id is silently
        // skipped; IF NOT EXISTS lets the statement run when the table already exists.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append(COLUMN_ALBUM_ID + " TEXT,");
        sb.append(COLUMN_LAST_MODIFIED + " BIGINT,");
        sb.append(COLUMN_EXT_DATA + " TEXT");
        sb.append(", UNIQUE(" + COLUMN_ALBUM_ID + ") ON CONFLICT IGNORE");
        sb.append(" )");
        return sb.toString();
    }
}
