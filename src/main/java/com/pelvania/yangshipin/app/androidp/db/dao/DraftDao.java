/*
 * Maps Draft entities to and from the DRAFT SQLite table for greenDAO. createTable and dropTable
 * manage the schema, bindValues copies an entity's 21 fields into an insert or update statement,
 * and readEntityValue and readEntity rebuild an entity from a cursor row. One column order holds
 * in four places: column k of the CREATE TABLE text, cursor position offset+k, statement bind
 * index k+1 and Properties ordinal k all name the same field, so a new column must go at the same
 * position in each. The Object-typed overrides that AbstractDao calls cast to Draft and hand off
 * to the typed methods. After an insert, the generated row id is written back through
 * updateKeyAfterInsert, and hasKey and getKey then read it from the entity.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// Every method first asks the hot-patch center for a redirector; if a patch is installed, the call is forwarded to it.
public class DraftDao extends AbstractDao {

    /**
     * Name of the table managed here; createTable and dropTable write "DRAFT" into their SQL
     * directly rather than using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "DRAFT";

    /**
     * Builds the DAO from a config alone; any patch redirector runs only after the AbstractDao
     * superclass constructor has finished.
     */
    public DraftDao(DaoConfig config) {
        super(config);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
        }
    }

    /**
     * Same as the config-only constructor, but also passes the owning DaoSession up to
     * AbstractDao.
     */
    public DraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, config, daoSession);
        }
    }

    /**
     * Creates the DRAFT table; with ifNotExists false, running this when the table already exists
     * makes SQLite raise an error from execSQL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, db, ifNotExists);
            return;
        }
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        String constraint;
        // Only the IF NOT EXISTS prefix changes between the two modes; the column list is
        // identical.
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }

        sql.append(constraint);
        // Column types follow the entity: Long fields and both Boolean fields are INTEGER and
        // strings are TEXT, with no NOT NULL constraint, so every column may hold NULL. With
        // INTEGER PRIMARY KEY AUTOINCREMENT, _id aliases the SQLite rowid, and ids of deleted rows
        // are not reused.
        sql.append("\"DRAFT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CREATE_TIME\" INTEGER,\"VIDEO_FILE_PATH\" TEXT,\"VIDEO_URL\" TEXT,\"SAVE2_ALBUM\" INTEGER,\"AGREE_PROTOCOL\" INTEGER,\"VIDEO_COVER_IMAGE_PATH\" TEXT,\"VIDEO_COVER_URL\" TEXT,\"TITLE\" TEXT,\"TOPIC_JSON_LIST\" TEXT,\"VIDEO_DESC\" TEXT,\"PHONE_NUM\" TEXT,\"PLAY_DURATION\" TEXT,\"USER_ID\" TEXT,\"UPLOAD_PROGRESS\" INTEGER,\"VIDEO_TOTAL_SIZE\" INTEGER,\"KEY1\" TEXT,\"KEY2\" TEXT,\"KEY3\" TEXT,\"KEY4\" TEXT,\"KEY5\" TEXT);");
        db.execSQL(sql.toString());
    }

    /**
     * Drops the DRAFT table and every stored row; with ifExists false, dropping a missing table
     * makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, db, ifExists);
            return;
        }
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        String constraint;
        if (ifExists) {
            constraint = "IF EXISTS ";
        } else {
            constraint = "";
        }

        sql.append(constraint);
        sql.append("\"DRAFT\"");
        db.execSQL(sql.toString());
    }

    /**
     * Unpatched, reports Draft entities as updateable, which tells greenDAO that values such as
     * the inserted key can be set on an existing entity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        } else {
            return true;
        }
    }

    /**
     * Reads only the primary key, from cursor position offset+0, without building the rest of the
     * entity.
     */
    public Long readKeyValue(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, this, cursor, offset);
        } else {
            int index = offset + 0;
            Long key;
            // The NULL check comes first so that a missing id returns null instead of a number
            // read from a NULL cell.
            if (cursor.isNull(index)) {
                key = null;
            } else {
                key = cursor.getLong(index);
            }

            return key;
        }
    }

    /**
     * Builds a new Draft by passing all 21 columns to its constructor in column order. offset is
     * where this entity's columns start in the row; with offset 5, for example, the title comes
     * from position 13 and KEY5 from position 25.
     */
    public Draft readEntityValue(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 8);
        if (redirector != null) {
            return (Draft) redirector.redirect((short) 8, this, cursor, offset);
        }
        // Each column is checked with isNull so that SQL NULL becomes Java null. The two Boolean
        // columns are read as shorts and any nonzero value counts as true, so a stored 2 reads
        // back as true and only 0 reads as false.
        return new Draft(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != 0),
                cursor.isNull(offset + 5) ? null : Boolean.valueOf(cursor.getShort(offset + 5) != 0),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : Long.valueOf(cursor.getLong(offset + 14)),
                cursor.isNull(offset + 15) ? null : Long.valueOf(cursor.getLong(offset + 15)),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    /**
     * Fills an existing Draft from the row instead of allocating a new one, using the same
     * positions as readEntityValue. Every setter is called, so a column that is NULL in the row
     * overwrites any earlier value in the entity with null.
     */
    public void readEntity(Cursor cursor, Draft draft, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, cursor, draft, Integer.valueOf(offset)});
            return;
        }
        // Position offset+0 is _id; the remaining setters follow the CREATE TABLE column order up
        // to KEY5 at offset+20.
        draft.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        draft.setCreateTime(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        draft.setVideoFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        draft.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Boolean decoding matches readEntityValue: NULL gives null, 0 gives false and any other
        // value gives true.
        draft.setSave2Album(cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != 0));
        draft.setAgreeProtocol(cursor.isNull(offset + 5) ? null : Boolean.valueOf(cursor.getShort(offset + 5) != 0));
        draft.setVideoCoverImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        draft.setVideoCoverUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        draft.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        draft.setTopicJsonList(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        draft.setVideoDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        draft.setPhoneNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        draft.setPlayDuration(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        draft.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        draft.setUploadProgress(cursor.isNull(offset + 14) ? null : Long.valueOf(cursor.getLong(offset + 14)));
        draft.setVideoTotalSize(cursor.isNull(offset + 15) ? null : Long.valueOf(cursor.getLong(offset + 15)));
        draft.setKey1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        draft.setKey2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        draft.setKey3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        draft.setKey4(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        draft.setKey5(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    /**
     * Stores the row id returned by the insert as the entity's id and returns that same value.
     * Because _id is an INTEGER PRIMARY KEY, the rowid and _id are the same number, so an insert
     * that returns 42 leaves draft.getId() equal to 42.
     */
    public final Long updateKeyAfterInsert(Draft draft, long rowId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10, new Object[]{this, draft, Long.valueOf(rowId)});
        } else {
            draft.setId(rowId);
            return rowId;
        }
    }

    /**
     * Generic entry point used by AbstractDao; the entity is cast to Draft, so passing any other
     * type throws ClassCastException.
     */
    @Override
    public Object getKey(Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 15);
        if (redirector != null)
            return redirector.redirect((short) 15, this, entity);
        return this.getKey((Draft) entity);
    }

    /**
     * Generic form of readKeyValue; it returns the boxed Long, or null, as an Object.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 20);
        if (redirector != null)
            return redirector.redirect((short) 20, this, cursor, offset);
        return this.readKeyValue(cursor, offset);
    }

    /**
     * Generic form that casts to Draft and delegates to the typed updateKeyAfterInsert, which sets
     * the id.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 16);
        if (redirector != null)
            return redirector.redirect((short) 16, new Object[]{this, entity, Long.valueOf(rowId)});
        return this.updateKeyAfterInsert((Draft) entity, rowId);
    }

    /**
     * A Draft counts as keyed only when its id is non-null, which is the case after
     * updateKeyAfterInsert or after loading from a row whose _id is set.
     */
    public boolean hasKey(Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 12);
        if (redirector != null)
            return (Boolean) redirector.redirect((short) 12, this, draft);
        return draft.getId() != null;
    }

    /**
     * Casts the entity to Draft and delegates to the typed hasKey; a non-Draft argument throws
     * ClassCastException.
     */
    @Override
    public boolean hasKey(Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 14);
        if (redirector != null)
            return (Boolean) redirector.redirect((short) 14, this, entity);
        return this.hasKey((Draft) entity);
    }

    /**
     * Writes the entity into a greenDAO DatabaseStatement using bind indexes 1 to 21, which match
     * column order 0 to 20.
     */
    public final void bindValues(DatabaseStatement statement, Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, statement, draft);
            return;
        }
        // Statements may be reused across entities. Since null fields are skipped rather than
        // bound, clearing first is what leaves them NULL instead of carrying over the previous
        // entity's value.
        statement.clearBindings();
        Long longValue = draft.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns a new _id through
        // AUTOINCREMENT.
        if (longValue != null)
            statement.bindLong(1, longValue);
        longValue = draft.getCreateTime();
        if (longValue != null)
            statement.bindLong(2, longValue);
        String stringValue = draft.getVideoFilePath();
        if (stringValue != null)
            statement.bindString(3, stringValue);
        stringValue = draft.getVideoUrl();
        if (stringValue != null)
            statement.bindString(4, stringValue);
        // Booleans are stored as 1 or 0 to match the INTEGER columns and the nonzero check on the
        // read side.
        Boolean boolValue = draft.getSave2Album();
        if (boolValue != null)
            statement.bindLong(5, boolValue ? 1L : 0L);
        boolValue = draft.getAgreeProtocol();
        if (boolValue != null) {
            statement.bindLong(6, boolValue ? 1L : 0L);
        }
        stringValue = draft.getVideoCoverImagePath();
        if (stringValue != null)
            statement.bindString(7, stringValue);
        stringValue = draft.getVideoCoverUrl();
        if (stringValue != null)
            statement.bindString(8, stringValue);
        stringValue = draft.getTitle();
        if (stringValue != null)
            statement.bindString(9, stringValue);
        stringValue = draft.getTopicJsonList();
        if (stringValue != null)
            statement.bindString(10, stringValue);
        stringValue = draft.getVideoDesc();
        if (stringValue != null)
            statement.bindString(11, stringValue);
        stringValue = draft.getPhoneNum();
        if (stringValue != null)
            statement.bindString(12, stringValue);
        stringValue = draft.getPlayDuration();
        if (stringValue != null)
            statement.bindString(13, stringValue);
        stringValue = draft.getUserId();
        if (stringValue != null)
            statement.bindString(14, stringValue);
        // UPLOAD_PROGRESS and VIDEO_TOTAL_SIZE are bound as longs at indexes 15 and 16.
        longValue = draft.getUploadProgress();
        if (longValue != null)
            statement.bindLong(15, longValue);
        longValue = draft.getVideoTotalSize();
        if (longValue != null)
            statement.bindLong(16, longValue);
        // The five KEY columns occupy the last bind indexes, 17 through 21.
        stringValue = draft.getKey1();
        if (stringValue != null)
            statement.bindString(17, stringValue);
        stringValue = draft.getKey2();
        if (stringValue != null)
            statement.bindString(18, stringValue);
        stringValue = draft.getKey3();
        if (stringValue != null)
            statement.bindString(19, stringValue);
        stringValue = draft.getKey4();
        if (stringValue != null)
            statement.bindString(20, stringValue);
        stringValue = draft.getKey5();
        if (stringValue != null)
            statement.bindString(21, stringValue);
    }

    /**
     * Generic form for an Android SQLiteStatement; it casts to Draft and calls the typed
     * SQLiteStatement overload.
     */
    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, statement, entity);
            return;
        }
        this.bindValues(statement, (Draft) entity);
    }

    /**
     * Generic form for a greenDAO DatabaseStatement; it casts to Draft and calls the typed
     * DatabaseStatement overload.
     */
    @Override
    public void bindValues(DatabaseStatement statement, Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, statement, entity);
            return;
        }
        this.bindValues(statement, (Draft) entity);
    }

    /**
     * Returns the Draft's id, or null when the Draft itself is null; a null result also covers a
     * Draft that has not been inserted yet.
     */
    public Long getKey(Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 11);
        if (redirector != null)
            return (Long) redirector.redirect((short) 11, this, draft);
        if (draft != null)
            return draft.getId();
        return null;
    }

    /**
     * Android SQLiteStatement counterpart of the DatabaseStatement bindValues; both must bind the
     * same fields at the same indexes, or the two statement paths will store different rows.
     */
    public final void bindValues(SQLiteStatement statement, Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, statement, draft);
            return;
        }
        // Clearing first matters here for the same reason: skipped null fields stay NULL only
        // because earlier bindings were removed.
        statement.clearBindings();
        Long longValue = draft.getId();
        if (longValue != null)
            statement.bindLong(1, (long) longValue);
        longValue = draft.getCreateTime();
        if (longValue != null)
            statement.bindLong(2, (long) longValue);
        String stringValue = draft.getVideoFilePath();
        if (stringValue != null)
            statement.bindString(3, stringValue);
        stringValue = draft.getVideoUrl();
        if (stringValue != null)
            statement.bindString(4, stringValue);
        Boolean boolValue = draft.getSave2Album();
        if (boolValue != null)
            statement.bindLong(5, boolValue?1L:0L);
        boolValue = draft.getAgreeProtocol();
        // The reversed ternary still maps true to 1 and false to 0, the same as index 5 and the
        // other overload.
        if (boolValue != null)
            statement.bindLong(6, !boolValue?0L:1L);
        stringValue = draft.getVideoCoverImagePath();
        if (stringValue != null)
            statement.bindString(7, stringValue);
        stringValue = draft.getVideoCoverUrl();
        if (stringValue != null)
            statement.bindString(8, stringValue);
        stringValue = draft.getTitle();
        if (stringValue != null)
            statement.bindString(9, stringValue);
        stringValue = draft.getTopicJsonList();
        if (stringValue != null)
            statement.bindString(10, stringValue);
        stringValue = draft.getVideoDesc();
        if (stringValue != null)
            statement.bindString(11, stringValue);
        stringValue = draft.getPhoneNum();
        if (stringValue != null)
            statement.bindString(12, stringValue);
        stringValue = draft.getPlayDuration();
        if (stringValue != null)
            statement.bindString(13, stringValue);
        stringValue = draft.getUserId();
        if (stringValue != null)
            statement.bindString(14, stringValue);
        longValue = draft.getUploadProgress();
        if (longValue != null)
            statement.bindLong(15, (long) longValue);
        longValue = draft.getVideoTotalSize();
        if (longValue != null)
            statement.bindLong(16, (long) longValue);
        stringValue = draft.getKey1();
        if (stringValue != null)
            statement.bindString(17, stringValue);
        stringValue = draft.getKey2();
        if (stringValue != null)
            statement.bindString(18, stringValue);
        stringValue = draft.getKey3();
        if (stringValue != null)
            statement.bindString(19, stringValue);
        stringValue = draft.getKey4();
        if (stringValue != null)
            statement.bindString(20, stringValue);
        stringValue = draft.getKey5();
        if (stringValue != null)
            statement.bindString(21, stringValue);
    }

    /**
     * Generic form of the in-place read; it casts to Draft and delegates to the typed readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        this.readEntity(cursor, (Draft) entity, offset);
    }

    /**
     * Generic form that returns a newly built Draft from readEntityValue.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9954, (short) 21);
        if (redirector != null)
            return redirector.redirect((short) 21, this, cursor, offset);
        return this.readEntityValue(cursor, offset);
    }

    /**
     * Holds greenDAO Property descriptors for the DRAFT columns, used to name columns in queries.
     * Each ordinal equals the field's cursor position relative to offset.
     */
    public static class Properties {

        public static final org.greenrobot.greendao.Property AgreeProtocol;

        public static final org.greenrobot.greendao.Property CreateTime;

        public static final org.greenrobot.greendao.Property Id;

        public static final org.greenrobot.greendao.Property Key1;

        public static final org.greenrobot.greendao.Property Key2;

        public static final org.greenrobot.greendao.Property Key3;

        public static final org.greenrobot.greendao.Property Key4;

        public static final org.greenrobot.greendao.Property Key5;

        public static final org.greenrobot.greendao.Property PhoneNum;

        public static final org.greenrobot.greendao.Property PlayDuration;

        public static final org.greenrobot.greendao.Property Save2Album;

        public static final org.greenrobot.greendao.Property Title;

        public static final org.greenrobot.greendao.Property TopicJsonList;

        public static final org.greenrobot.greendao.Property UploadProgress;

        public static final org.greenrobot.greendao.Property UserId;

        public static final org.greenrobot.greendao.Property VideoCoverImagePath;

        public static final org.greenrobot.greendao.Property VideoCoverUrl;

        public static final org.greenrobot.greendao.Property VideoDesc;

        public static final org.greenrobot.greendao.Property VideoFilePath;

        public static final org.greenrobot.greendao.Property VideoTotalSize;

        public static final org.greenrobot.greendao.Property VideoUrl;

        static {
            // Unpatched, builds one Property per column; in the patched case all of them are
            // assigned null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9953, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                // A patched initializer leaves the properties unset.
                Id = null;
                CreateTime = null;
                VideoFilePath = null;
                VideoUrl = null;
                Save2Album = null;
                AgreeProtocol = null;
                VideoCoverImagePath = null;
                VideoCoverUrl = null;
                Title = null;
                TopicJsonList = null;
                VideoDesc = null;
                PhoneNum = null;
                PlayDuration = null;
                UserId = null;
                UploadProgress = null;
                VideoTotalSize = null;
                Key1 = null;
                Key2 = null;
                Key3 = null;
                Key4 = null;
                Key5 = null;
            } else {
                // Property arguments are ordinal, Java type, entity field name, primary-key flag
                // and column name. Only Id sets the primary-key flag, and it maps to "_id".
                Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
                CreateTime = new org.greenrobot.greendao.Property(1, Long.class, "createTime", false, "CREATE_TIME");
                VideoFilePath = new org.greenrobot.greendao.Property(2, String.class, "videoFilePath", false, "VIDEO_FILE_PATH");
                VideoUrl = new org.greenrobot.greendao.Property(3, String.class, "videoUrl", false, "VIDEO_URL");
                // Save2Album and AgreeProtocol are typed Boolean even though their columns are
                // INTEGER, which matches the 0/1 conversion in the bind and read methods.
                Save2Album = new org.greenrobot.greendao.Property(4, Boolean.class, "save2Album", false, "SAVE2_ALBUM");
                AgreeProtocol = new org.greenrobot.greendao.Property(5, Boolean.class, "agreeProtocol", false, "AGREE_PROTOCOL");
                VideoCoverImagePath = new org.greenrobot.greendao.Property(6, String.class, "videoCoverImagePath", false, "VIDEO_COVER_IMAGE_PATH");
                VideoCoverUrl = new org.greenrobot.greendao.Property(7, String.class, "videoCoverUrl", false, "VIDEO_COVER_URL");
                Title = new org.greenrobot.greendao.Property(8, String.class, "title", false, "TITLE");
                TopicJsonList = new org.greenrobot.greendao.Property(9, String.class, "topicJsonList", false, "TOPIC_JSON_LIST");
                VideoDesc = new org.greenrobot.greendao.Property(10, String.class, "videoDesc", false, "VIDEO_DESC");
                PhoneNum = new org.greenrobot.greendao.Property(11, String.class, "phoneNum", false, "PHONE_NUM");
                PlayDuration = new org.greenrobot.greendao.Property(12, String.class, "playDuration", false, "PLAY_DURATION");
                UserId = new org.greenrobot.greendao.Property(13, String.class, "userId", false, "USER_ID");
                UploadProgress = new org.greenrobot.greendao.Property(14, Long.class, "uploadProgress", false, "UPLOAD_PROGRESS");
                VideoTotalSize = new org.greenrobot.greendao.Property(15, Long.class, "videoTotalSize", false, "VIDEO_TOTAL_SIZE");
                // Key1 to Key5 take ordinals 16 to 20, the last positions in the table.
                Key1 = new org.greenrobot.greendao.Property(16, String.class, "key1", false, "KEY1");
                Key2 = new org.greenrobot.greendao.Property(17, String.class, "key2", false, "KEY2");
                Key3 = new org.greenrobot.greendao.Property(18, String.class, "key3", false, "KEY3");
                Key4 = new org.greenrobot.greendao.Property(19, String.class, "key4", false, "KEY4");
                Key5 = new org.greenrobot.greendao.Property(20, String.class, "key5", false, "KEY5");
            }
        }

        /**
         * Instance constructor; it only checks for a patch redirector, since every member of
         * Properties is static.
         */
        public Properties() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9953, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
