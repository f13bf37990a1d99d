/*
 * Maps TaskRecord objects to rows of the TASK_RECORD SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal and column name, createTable and dropTable manage the
 * schema, bindValues copies an entity into a prepared statement, and readEntity and readKey
 * rebuild entities and keys from a cursor. Ordinals 0 to 13 are shared by the CREATE TABLE column
 * order, the bind slots (ordinal plus one) and the cursor offsets, so adding or moving a column
 * means changing all of them together. Every method and constructor first asks PatchRedirectCenter
 * for a redirector under a fixed pair of ids; when one is returned, the call goes to it and the
 * local logic is skipped.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvania.yangshipin.app.androidp.db.jifen.TaskRecord;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_RECORD".
 */
public class TaskRecordDao extends AbstractDao<TaskRecord, Long> {

    /**
     * Must match the table name written out in createTable and dropTable, which spell it as a
     * literal instead of reading this constant.
     */
    public static final String TABLENAME = "TASK_RECORD";

    /**
     * Properties of entity TaskRecord.
     */
    public static class Properties {
        /**
         * Primary key on the "_id" column; the true flag marks it as the key, and ordinal 0 makes
         * it cursor column offset+0 and bind slot 1.
         */
        public final static Property Id;
        public final static Property CreateTime;
        public final static Property UpdateTime;
        public final static Property TargetId;
        public final static Property UserId;
        public final static Property TaskType;
        public final static Property VideoPlayedTime;
        public final static Property OriginVideoLength;
        /**
         * Held as a Boolean on the entity but stored in an INTEGER column as 1 or 0, converted in
         * bindValues and readEntity.
         */
        public final static Property IsPlayedFinish;
        public final static Property Key1;
        public final static Property Key2;
        public final static Property Key3;
        public final static Property Key4;
        public final static Property Key5;

        static {
            // Runs once when Properties is first loaded; because every field is final, each branch
            // has to assign all fourteen, so the redirected branch lists them all as well.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9959, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                // Redirected: the properties are left unset here.
                Id = null;
                CreateTime = null;
                UpdateTime = null;
                TargetId = null;
                UserId = null;
                TaskType = null;
                VideoPlayedTime = null;
                OriginVideoLength = null;
                IsPlayedFinish = null;
                Key1 = null;
                Key2 = null;
                Key3 = null;
                Key4 = null;
                Key5 = null;
            } else {
                // The arguments are ordinal, Java type, entity field name, primary-key flag and
                // column name; the ordinal here must equal the position of the column in
                // createTable and the cursor offset used in readEntity.
                Id = new Property(0, Long.class, "id", true, "_id");
                CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
                UpdateTime = new Property(2, Long.class, "updateTime", false, "UPDATE_TIME");
                TargetId = new Property(3, String.class, "targetId", false, "TARGET_ID");
                UserId = new Property(4, String.class, "userId", false, "USER_ID");
                TaskType = new Property(5, String.class, "taskType", false, "TASK_TYPE");
                VideoPlayedTime = new Property(6, String.class, "videoPlayedTime", false, "VIDEO_PLAYED_TIME");
                OriginVideoLength = new Property(7, String.class, "originVideoLength", false, "ORIGIN_VIDEO_LENGTH");
                IsPlayedFinish = new Property(8, Boolean.class, "isPlayedFinish", false, "IS_PLAYED_FINISH");
                Key1 = new Property(9, String.class, "key1", false, "KEY1");
                Key2 = new Property(10, String.class, "key2", false, "KEY2");
                Key3 = new Property(11, String.class, "key3", false, "KEY3");
                Key4 = new Property(12, String.class, "key4", false, "KEY4");
                Key5 = new Property(13, String.class, "key5", false, "KEY5");
            }
        }

        /**
         * Instances hold no state; the fields are static, and the constructor only gives the
         * redirector a chance to run.
         */
        public Properties() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9959, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }


    public TaskRecordDao(DaoConfig config) {
        // Java requires the superclass call first, so any redirector receives an already
        // configured DAO.
        super(config);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
        }
    }
    
    public TaskRecordDao(DaoConfig config, DaoSession daoSession) {
        // Same as the single-argument constructor, but also passes the owning DaoSession to
        // AbstractDao.
        super(config, daoSession);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, config, daoSession);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, db, Boolean.valueOf(ifNotExists));
            return;
        }
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS "TASK_RECORD"",
        // so calling it when the table already exists does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on "_id" makes SQLite hand out ids that are never reused after deletes;
        // every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER," + // 1: createTime
                "\"UPDATE_TIME\" INTEGER," + // 2: updateTime
                "\"TARGET_ID\" TEXT," + // 3: targetId
                "\"USER_ID\" TEXT," + // 4: userId
                "\"TASK_TYPE\" TEXT," + // 5: taskType
                "\"VIDEO_PLAYED_TIME\" TEXT," + // 6: videoPlayedTime
                "\"ORIGIN_VIDEO_LENGTH\" TEXT," + // 7: originVideoLength
                "\"IS_PLAYED_FINISH\" INTEGER," + // 8: isPlayedFinish
                "\"KEY1\" TEXT," + // 9: key1
                "\"KEY2\" TEXT," + // 10: key2
                "\"KEY3\" TEXT," + // 11: key3
                "\"KEY4\" TEXT," + // 12: key4
                "\"KEY5\" TEXT);"); // 13: key5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, db, Boolean.valueOf(ifExists));
            return;
        }
        // For example ifExists true gives DROP TABLE IF EXISTS "TASK_RECORD", which does not fail
        // when the table is absent; all stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TaskRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, stmt, entity);
            return;
        }
        // Statements are reused across entities, so bindings left over from the previous entity
        // are cleared first; fields skipped below because they are null are then bound as SQL
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(4, targetId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindString(6, taskType);
        }
 
        String videoPlayedTime = entity.getVideoPlayedTime();
        if (videoPlayedTime != null) {
            stmt.bindString(7, videoPlayedTime);
        }
 
        String originVideoLength = entity.getOriginVideoLength();
        if (originVideoLength != null) {
            stmt.bindString(8, originVideoLength);
        }
 
        Boolean isPlayedFinish = entity.getIsPlayedFinish();
        if (isPlayedFinish != null) {
            // true is written as 1 and false as 0; readEntity reads any non-zero value back as
            // true.
            stmt.bindLong(9, isPlayedFinish ? 1L: 0L);
        }
 
        String key1 = entity.getKey1();
        if (key1 != null) {
            stmt.bindString(10, key1);
        }
 
        String key2 = entity.getKey2();
        if (key2 != null) {
            stmt.bindString(11, key2);
        }
 
        String key3 = entity.getKey3();
        if (key3 != null) {
            stmt.bindString(12, key3);
        }
 
        String key4 = entity.getKey4();
        if (key4 != null) {
            stmt.bindString(13, key4);
        }
 
        String key5 = entity.getKey5();
        if (key5 != null) {
            stmt.bindString(14, key5);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload slot for slot through greenDAO's DatabaseStatement
     * wrapper; the two must be changed together or rows written through each path will differ.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TaskRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, stmt, entity);
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(4, targetId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        String taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindString(6, taskType);
        }
 
        String videoPlayedTime = entity.getVideoPlayedTime();
        if (videoPlayedTime != null) {
            stmt.bindString(7, videoPlayedTime);
        }
 
        String originVideoLength = entity.getOriginVideoLength();
        if (originVideoLength != null) {
            stmt.bindString(8, originVideoLength);
        }
 
        Boolean isPlayedFinish = entity.getIsPlayedFinish();
        if (isPlayedFinish != null) {
            stmt.bindLong(9, isPlayedFinish ? 1L: 0L);
        }
 
        String key1 = entity.getKey1();
        if (key1 != null) {
            stmt.bindString(10, key1);
        }
 
        String key2 = entity.getKey2();
        if (key2 != null) {
            stmt.bindString(11, key2);
        }
 
        String key3 = entity.getKey3();
        if (key3 != null) {
            stmt.bindString(12, key3);
        }
 
        String key4 = entity.getKey4();
        if (key4 != null) {
            stmt.bindString(13, key4);
        }
 
        String key5 = entity.getKey5();
        if (key5 != null) {
            stmt.bindString(14, key5);
        }
    }

    @Override
    public Long getKey(TaskRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, this, entity);
        }
        // A null entity yields a null key here, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, this, entity)).booleanValue();
        } else {
            // The entity must be non-null here, as it is dereferenced directly; true means the row
            // already has an id, whether assigned or loaded.
            return entity.getId() != null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 13);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 13, this)).booleanValue();
        } else {
            // Tells AbstractDao that TaskRecord has setters, so it may write keys and column
            // values into existing instances, as updateKeyAfterInsert and the three-argument
            // readEntity do.
            return true;
        }
    }
    
    public Long readKeyAt(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, this, cursor, Integer.valueOf(offset));
        }
        // The key is the first selected column, so it is read at offset+0; a NULL column yields
        // null, not 0, which getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskRecord readEntity(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 8);
        if (redirector != null) {
            return (TaskRecord) redirector.redirect((short) 8, this, cursor, Integer.valueOf(offset));
        }
        // Arguments follow the TaskRecord constructor order, which matches the ordinals; column
        // offset+8 becomes a Boolean via getShort() != 0, and any other NULL column becomes a null
        // field, never 0 or an empty string.
        TaskRecord entity = new TaskRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // updateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // targetId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // taskType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoPlayedTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // originVideoLength
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isPlayedFinish
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // key1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // key2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // key3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // key4
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // key5
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskRecord entity, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, cursor, entity, Integer.valueOf(offset));
            return;
        }
        // Fills an existing instance column by column instead of allocating one, using the same
        // offsets and NULL rules as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTargetId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoPlayedTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOriginVideoLength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A stored 1 (or any non-zero value) sets true, 0 sets false, and NULL leaves the field
        // null rather than false.
        entity.setIsPlayedFinish(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setKey1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKey2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKey3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKey4(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKey5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(TaskRecord entity, long rowId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10, this, entity, Long.valueOf(rowId));
        }
        // After an insert returns rowId, for example 42, the entity's id becomes 42 so later
        // hasKey calls see a key and updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9960, (short) 20);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 20, this, cursor, Integer.valueOf(offset));
        }
        // Delegates to readKeyAt, so both read the key from offset+0 with the same NULL handling.
        return readKeyAt(cursor, offset);
    }
}
