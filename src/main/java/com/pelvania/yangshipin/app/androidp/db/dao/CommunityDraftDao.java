/*
 * Maps CommunityDraft objects to rows of the COMMUNITY_DRAFT SQLite table through greenDAO's
 * AbstractDao, with a Long primary key. Properties holds one column descriptor per field,
 * createTable and dropTable manage the schema, the two bindValues methods write an entity into a
 * prepared statement, and readKey and the two readEntity methods rebuild values from a cursor. All
 * of them depend on one column order: descriptor ordinal n is cursor column offset+n and statement
 * parameter n+1. Each method and constructor asks PatchRedirectCenter for a redirector, and in the
 * methods a returned redirector receives the call and its arguments while the method's own body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Keyed by the Long id column, so AbstractDao's load, delete and update calls work through getKey
 * and hasKey below, and new rows get their key back through updateKeyAfterInsert.
 */
public class CommunityDraftDao extends AbstractDao<CommunityDraft, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable; changing
     * one without the others splits the DAO from its table.
     */
    public static final String TABLENAME = "COMMUNITY_DRAFT";

    /**
     * Properties of entity CommunityDraft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * These descriptors stay null until the static block assigns them, and query code that
         * references them reads whatever that block left in place.
         */
        public static Property Id;
        public static Property UserId;
        public static Property UpdateTime;
        public static Property PostId;
        public static Property CircleId;
        public static Property CircleAction;
        public static Property CircleName;
        public static Property CircleIconUrl;
        public static Property Content;
        public static Property UploadRecordId;
        public static Property UploadRecordJson;
        public static Property UploadSuccess;
        public static Property State;
        public static Property Type;
        public static Property PostTransType;
        public static Property TransOriginTitle;
        public static Property TransOriginImageUrlArrayJson;
        public static Property TransOriginVideo;
        public static Property TransOriginActionUrl;
        public static Property Key1;
        public static Property Key2;
        public static Property Key3;
        public static Property Key4;
        public static Property Key5;

        static {
            // The static block uses the redirector id 9948, while the DAO's own methods use 9949;
            // the short argument picks one entry point within each id.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9948, (short) 2);
            // When a redirector is returned only its redirect call runs, and none of the Property
            // fields below is assigned by this block.
            if (redirector != null) {
                redirector.redirect((short) 2);
            } else {
                // The first constructor argument is the ordinal, which must equal the column's
                // position in createTable and in the readEntity offsets; true marks the primary
                // key, and "_id" is the column name used in SQL.
                Id = new Property(0, Long.class, "id", true, "_id");
                UserId = new Property(1, String.class, "userId", false, "USER_ID");
                UpdateTime = new Property(2, Long.class, "updateTime", false, "UPDATE_TIME");
                PostId = new Property(3, String.class, "postId", false, "POST_ID");
                CircleId = new Property(4, String.class, "circleId", false, "CIRCLE_ID");
                CircleAction = new Property(5, String.class, "circleAction", false, "CIRCLE_ACTION");
                CircleName = new Property(6, String.class, "circleName", false, "CIRCLE_NAME");
                CircleIconUrl = new Property(7, String.class, "circleIconUrl", false, "CIRCLE_ICON_URL");
                Content = new Property(8, String.class, "content", false, "CONTENT");
                UploadRecordId = new Property(9, String.class, "uploadRecordId", false, "UPLOAD_RECORD_ID");
                UploadRecordJson = new Property(10, String.class, "uploadRecordJson", false, "UPLOAD_RECORD_JSON");
                // Declared as Boolean but stored in an INTEGER column; the bindValues and
                // readEntity methods convert it to and from 1 and 0.
                UploadSuccess = new Property(11, Boolean.class, "uploadSuccess", false, "UPLOAD_SUCCESS");
                // Integer values go through bindLong on write and getInt on read, so stored values
                // outside the int range would not survive a read.
                State = new Property(12, Integer.class, "state", false, "STATE");
                Type = new Property(13, String.class, "type", false, "TYPE");
                PostTransType = new Property(14, String.class, "postTransType", false, "POST_TRANS_TYPE");
                TransOriginTitle = new Property(15, String.class, "transOriginTitle", false, "TRANS_ORIGIN_TITLE");
                TransOriginImageUrlArrayJson = new Property(16, String.class, "transOriginImageUrlArrayJson", false, "TRANS_ORIGIN_IMAGE_URL_ARRAY_JSON");
                TransOriginVideo = new Property(17, String.class, "transOriginVideo", false, "TRANS_ORIGIN_VIDEO");
                TransOriginActionUrl = new Property(18, String.class, "transOriginActionUrl", false, "TRANS_ORIGIN_ACTION_URL");
                Key1 = new Property(19, String.class, "key1", false, "KEY1");
                Key2 = new Property(20, String.class, "key2", false, "KEY2");
                Key3 = new Property(21, String.class, "key3", false, "KEY3");
                Key4 = new Property(22, String.class, "key4", false, "KEY4");
                Key5 = new Property(23, String.class, "key5", false, "KEY5");
            }
        }

        /**
         * Only static members are used here; the instance constructor does nothing beyond offering
         * itself to a redirector.
         */
        public Properties() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9948, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }


    /**
     * super(config) must run before the redirector lookup because Java requires the superclass
     * constructor call first; a returned redirector then gets this DAO and the config.
     */
    public CommunityDraftDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
        }
    }
    
    /**
     * Same as the single-argument constructor but also hands the DaoSession to AbstractDao, and
     * passes it on to a redirector when one is returned.
     */
    public CommunityDraftDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, config, daoSession);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Static, so a redirector receives only the database and the flag, with no DAO instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, db, ifNotExists);
            return;
        }
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", which makes a
        // repeated call leave an existing table untouched instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 23; AUTOINCREMENT on _id lets SQLite pick the
        // key when the id parameter is left unbound, and adding or moving a column means changing
        // Properties, both bindValues methods and both readEntity methods in step.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMUNITY_DRAFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"UPDATE_TIME\" INTEGER," + // 2: updateTime
                "\"POST_ID\" TEXT," + // 3: postId
                "\"CIRCLE_ID\" TEXT," + // 4: circleId
                "\"CIRCLE_ACTION\" TEXT," + // 5: circleAction
                "\"CIRCLE_NAME\" TEXT," + // 6: circleName
                "\"CIRCLE_ICON_URL\" TEXT," + // 7: circleIconUrl
                "\"CONTENT\" TEXT," + // 8: content
                "\"UPLOAD_RECORD_ID\" TEXT," + // 9: uploadRecordId
                "\"UPLOAD_RECORD_JSON\" TEXT," + // 10: uploadRecordJson
                "\"UPLOAD_SUCCESS\" INTEGER," + // 11: uploadSuccess
                "\"STATE\" INTEGER," + // 12: state
                "\"TYPE\" TEXT," + // 13: type
                "\"POST_TRANS_TYPE\" TEXT," + // 14: postTransType
                "\"TRANS_ORIGIN_TITLE\" TEXT," + // 15: transOriginTitle
                "\"TRANS_ORIGIN_IMAGE_URL_ARRAY_JSON\" TEXT," + // 16: transOriginImageUrlArrayJson
                "\"TRANS_ORIGIN_VIDEO\" TEXT," + // 17: transOriginVideo
                "\"TRANS_ORIGIN_ACTION_URL\" TEXT," + // 18: transOriginActionUrl
                "\"KEY1\" TEXT," + // 19: key1
                "\"KEY2\" TEXT," + // 20: key2
                "\"KEY3\" TEXT," + // 21: key3
                "\"KEY4\" TEXT," + // 22: key4
                "\"KEY5\" TEXT);"); // 23: key5
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // A returned redirector takes over the drop, and the SQL below is not executed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, db, ifExists);
            return;
        }
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, so dropping a missing
        // table is not an error; with false, SQLite reports one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMUNITY_DRAFT\"";
        db.execSQL(sql);
    }

    /**
     * Writes an entity into greenDAO's DatabaseStatement wrapper; parameter numbers are ordinal+1
     * because SQLite parameters start at 1, so content, ordinal 8, is bound at 9.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CommunityDraft entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, stmt, entity);
            return;
        }
        // Clearing first matters because the statement can be reused: any field that is null in
        // this entity is left unbound and so becomes SQL NULL, instead of keeping the value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, and on insert SQLite then assigns the next
        // AUTOINCREMENT value, which updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
 
        String postId = entity.getPostId();
        if (postId != null) {
            stmt.bindString(4, postId);
        }
 
        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(5, circleId);
        }
 
        String circleAction = entity.getCircleAction();
        if (circleAction != null) {
            stmt.bindString(6, circleAction);
        }
 
        String circleName = entity.getCircleName();
        if (circleName != null) {
            stmt.bindString(7, circleName);
        }
 
        String circleIconUrl = entity.getCircleIconUrl();
        if (circleIconUrl != null) {
            stmt.bindString(8, circleIconUrl);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String uploadRecordId = entity.getUploadRecordId();
        if (uploadRecordId != null) {
            stmt.bindString(10, uploadRecordId);
        }
 
        String uploadRecordJson = entity.getUploadRecordJson();
        if (uploadRecordJson != null) {
            stmt.bindString(11, uploadRecordJson);
        }
 
        // True is stored as 1 and false as 0, while null stays unbound and is stored as NULL, so
        // the column keeps three states: true, false and unknown.
        Boolean uploadSuccess = entity.getUploadSuccess();
        if (uploadSuccess != null) {
            stmt.bindLong(12, uploadSuccess ? 1L: 0L);
        }
 
        // The Integer is widened to long for bindLong; null leaves parameter 13 unbound.
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(13, state);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
 
        String postTransType = entity.getPostTransType();
        if (postTransType != null) {
            stmt.bindString(15, postTransType);
        }
 
        String transOriginTitle = entity.getTransOriginTitle();
        if (transOriginTitle != null) {
            stmt.bindString(16, transOriginTitle);
        }
 
        String transOriginImageUrlArrayJson = entity.getTransOriginImageUrlArrayJson();
        if (transOriginImageUrlArrayJson != null) {
            stmt.bindString(17, transOriginImageUrlArrayJson);
        }
 
        String transOriginVideo = entity.getTransOriginVideo();
        if (transOriginVideo != null) {
            stmt.bindString(18, transOriginVideo);
        }
 
        String transOriginActionUrl = entity.getTransOriginActionUrl();
        if (transOriginActionUrl != null) {
            stmt.bindString(19, transOriginActionUrl);
        }
 
        String key1 = entity.getKey1();
        if (key1 != null) {
            stmt.bindString(20, key1);
        }
 
        String key2 = entity.getKey2();
        if (key2 != null) {
            stmt.bindString(21, key2);
        }
 
        String key3 = entity.getKey3();
        if (key3 != null) {
            stmt.bindString(22, key3);
        }
 
        String key4 = entity.getKey4();
        if (key4 != null) {
            stmt.bindString(23, key4);
        }
 
        String key5 = entity.getKey5();
        if (key5 != null) {
            stmt.bindString(24, key5);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement; the two
     * methods must stay identical in parameter numbers and conversions, or rows written through
     * one path would read back differently.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CommunityDraft entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, stmt, entity);
            return;
        }
        // Cleared for the same reason as in the other bindValues: a reused statement must not
        // carry a previous entity's values into fields that are null here.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
 
        String postId = entity.getPostId();
        if (postId != null) {
            stmt.bindString(4, postId);
        }
 
        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(5, circleId);
        }
 
        String circleAction = entity.getCircleAction();
        if (circleAction != null) {
            stmt.bindString(6, circleAction);
        }
 
        String circleName = entity.getCircleName();
        if (circleName != null) {
            stmt.bindString(7, circleName);
        }
 
        String circleIconUrl = entity.getCircleIconUrl();
        if (circleIconUrl != null) {
            stmt.bindString(8, circleIconUrl);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String uploadRecordId = entity.getUploadRecordId();
        if (uploadRecordId != null) {
            stmt.bindString(10, uploadRecordId);
        }
 
        String uploadRecordJson = entity.getUploadRecordJson();
        if (uploadRecordJson != null) {
            stmt.bindString(11, uploadRecordJson);
        }
 
        // Same 1 and 0 encoding as the other bindValues, which the readEntity methods reverse with
        // a non-zero test.
        Boolean uploadSuccess = entity.getUploadSuccess();
        if (uploadSuccess != null) {
            stmt.bindLong(12, uploadSuccess ? 1L: 0L);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(13, state);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
 
        String postTransType = entity.getPostTransType();
        if (postTransType != null) {
            stmt.bindString(15, postTransType);
        }
 
        String transOriginTitle = entity.getTransOriginTitle();
        if (transOriginTitle != null) {
            stmt.bindString(16, transOriginTitle);
        }
 
        String transOriginImageUrlArrayJson = entity.getTransOriginImageUrlArrayJson();
        if (transOriginImageUrlArrayJson != null) {
            stmt.bindString(17, transOriginImageUrlArrayJson);
        }
 
        String transOriginVideo = entity.getTransOriginVideo();
        if (transOriginVideo != null) {
            stmt.bindString(18, transOriginVideo);
        }
 
        String transOriginActionUrl = entity.getTransOriginActionUrl();
        if (transOriginActionUrl != null) {
            stmt.bindString(19, transOriginActionUrl);
        }
 
        String key1 = entity.getKey1();
        if (key1 != null) {
            stmt.bindString(20, key1);
        }
 
        String key2 = entity.getKey2();
        if (key2 != null) {
            stmt.bindString(21, key2);
        }
 
        String key3 = entity.getKey3();
        if (key3 != null) {
            stmt.bindString(22, key3);
        }
 
        String key4 = entity.getKey4();
        if (key4 != null) {
            stmt.bindString(23, key4);
        }
 
        // Key5 is ordinal 23, so it lands on parameter 24, the last of the 24 columns created by
        // createTable.
        String key5 = entity.getKey5();
        if (key5 != null) {
            stmt.bindString(24, key5);
        }
    }

    /**
     * Reads only the primary key, from the first column of this entity's slice of the cursor,
     * without building a CommunityDraft.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, this, cursor, offset);
        }
        // A NULL id column yields null rather than 0, since getLong would return 0 for NULL and
        // hide a missing key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommunityDraft readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which lets rows whose columns
        // start later in the cursor be read with the same code.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 8);
        if (redirector != null) {
            return (CommunityDraft) redirector.redirect((short) 8, this, cursor, offset);
        }
        // Builds a fresh entity whose constructor arguments follow ordinal order; with offset 3,
        // for example, userId comes from cursor column 4 and key5 from column 26.
        CommunityDraft entity = new CommunityDraft(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // updateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // postId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // circleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // circleAction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // circleName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // circleIconUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uploadRecordId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uploadRecordJson
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // uploadSuccess
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // postTransType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // transOriginTitle
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // transOriginImageUrlArrayJson
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // transOriginVideo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // transOriginActionUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // key1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // key2
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // key3
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // key4
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // key5
        );
        // Every field whose column holds NULL is passed as null, so the entity mirrors the row's
        // NULLs exactly.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunityDraft entity, int offset) {
        // Fills an existing entity from the cursor instead of allocating one; the arguments are
        // packed into an Object array when a redirector takes the call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 9);
        if (redirector != null) {
            // The offset is boxed with Integer.valueOf because the redirector receives its
            // arguments as an Object array.
            redirector.redirect((short) 9, new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        // Each setter runs even when its column is NULL, so fields that were set on the entity
        // before the call are overwritten with null rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPostId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCircleId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCircleAction(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCircleName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCircleIconUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUploadRecordId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUploadRecordJson(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Reads back the 1 or 0 written by bindValues; any non-zero stored value becomes true, for
        // example 1 gives true and 0 gives false, while NULL stays null.
        entity.setUploadSuccess(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPostTransType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTransOriginTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTransOriginImageUrlArrayJson(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTransOriginVideo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTransOriginActionUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setKey1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setKey2(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setKey3(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setKey4(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Key5 is read from offset+23, the last column of the slice, matching ordinal 23 and
        // parameter 24 in bindValues.
        entity.setKey5(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CommunityDraft entity, long rowId) {
        // Both the entity and the boxed row id go to a redirector in an Object array when one is
        // returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10, new Object[]{this, entity, Long.valueOf(rowId)});
        }
        // Stores the row id SQLite assigned on insert into the entity, so after inserting a draft
        // with a null id, hasKey returns true and later updates or deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommunityDraft entity) {
        // A returned redirector supplies the key and the entity's own id is not read.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, this, entity);
        }
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommunityDraft entity) {
        // A returned redirector supplies the answer, which is unboxed from Boolean.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, this, entity)).booleanValue();
        }
        // True only once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }
 
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // A returned redirector's Boolean result replaces the fixed answer below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9949, (short) 13);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 13, this)).booleanValue();
        }
        // Returning true tells greenDAO that entities of this type can be refreshed in place,
        // which the three-argument readEntity supports by overwriting every field.
        return true;
    }
    
}
