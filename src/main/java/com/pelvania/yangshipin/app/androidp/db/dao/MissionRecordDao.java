/*
 * Maps MissionRecord entities to and from the MISSION_RECORD SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The bindValues overloads copy an
 * entity's thirteen fields into a prepared statement, and the readEntity overloads either build a
 * new entity from a cursor row or refill an existing one. Column order is shared by the Properties
 * ordinals, the CREATE TABLE column list, the 1-based bind indexes and the cursor offsets, so all
 * four must change together. The table has no primary key, so the key methods return null or
 * false. Every constructor and method first asks PatchRedirectCenter for a redirector under its
 * own id pair and, when one is returned, hands it the call in place of the rest of its body.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvania.yangshipin.app.androidp.db.missionrecord.MissionRecord;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "MISSION_RECORD".
 * Every member first hands its call to the patch redirector, if one is installed.
 */
public class MissionRecordDao extends AbstractDao {

    /**
     * The SQL in createTable and dropTable spells this name out literally instead of using the
     * constant, so a rename must touch those strings too.
     */
    public static final String TABLENAME = "MISSION_RECORD";

    /**
     * Properties of entity MissionRecord.
     */
    public static class Properties {

        /**
         * Each Property below pairs an ordinal with a column. The ordinal is the offset readEntity
         * adds to the cursor position and is one less than the bind index used in bindValues.
         */
        public final static Property Uuid;

        public final static Property ItemId;

        public final static Property ItemType;

        public final static Property Action;

        public final static Property Count;

        public final static Property Duration;

        public final static Property ContinueDuration;

        public final static Property ActionExtraInfo;

        public final static Property Timestamp;

        public final static Property Extra1;

        public final static Property Extra2;

        public final static Property Extra3;

        public final static Property Extra4;

        static {
            // The static initializer looks its redirector up under 11194, while the DAO's own
            // members use 11195. Each call site has its own short id.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11194, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                // A patched initializer leaves the properties unset
                Uuid = null;
                ItemId = null;
                ItemType = null;
                Action = null;
                Count = null;
                Duration = null;
                ContinueDuration = null;
                ActionExtraInfo = null;
                Timestamp = null;
                Extra1 = null;
                Extra2 = null;
                Extra3 = null;
                Extra4 = null;
            } else {
                // Arguments are ordinal, Java type, entity field name, primary-key flag and column
                // name. The flag is false for all thirteen properties, which matches getKey and
                // hasKey having no key to report.
                Uuid = new Property(0, String.class, "uuid", false, "UUID");
                ItemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
                ItemType = new Property(2, String.class, "itemType", false, "ITEM_TYPE");
                Action = new Property(3, String.class, "action", false, "ACTION");
                // Count, Duration, ContinueDuration and Timestamp use Long rather than long, so an
                // absent value can be stored as SQL NULL instead of zero. They back INTEGER
                // columns.
                Count = new Property(4, Long.class, "count", false, "COUNT");
                Duration = new Property(5, Long.class, "duration", false, "DURATION");
                ContinueDuration = new Property(6, Long.class, "continueDuration", false, "CONTINUE_DURATION");
                ActionExtraInfo = new Property(7, String.class, "actionExtraInfo", false, "ACTION_EXTRA_INFO");
                Timestamp = new Property(8, Long.class, "timestamp", false, "TIMESTAMP");
                Extra1 = new Property(9, String.class, "extra1", false, "EXTRA1");
                Extra2 = new Property(10, String.class, "extra2", false, "EXTRA2");
                Extra3 = new Property(11, String.class, "extra3", false, "EXTRA3");
                Extra4 = new Property(12, String.class, "extra4", false, "EXTRA4");
            }
        }

        /**
         * Properties holds only static fields, so this constructor does nothing beyond offering
         * the call to its redirector.
         */
        public Properties() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11194, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

    }


    public MissionRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        // Java requires super(config) to run first, so the redirector only ever sees an instance
        // whose base AbstractDao setup is already done.
        super(config);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
        }
    }
    
    public MissionRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        // Same as the single-argument constructor, but also passes the session to AbstractDao; the
        // redirector receives both arguments.
        super(config, daoSession);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, config, daoSession);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // createTable is static, so the redirector gets only db and ifNotExists, with no instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, db, ifNotExists);
            return;
        }
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // \"MISSION_RECORD\"". The same prefix is reused for the index statement, so both are
        // skipped together when they already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is declared UNIQUE, so inserting a second row with the same non-null uuid fails
        // with a constraint error. SQLite still allows several rows whose UUID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MISSION_RECORD\" (" +
                "\"UUID\" TEXT UNIQUE ," + // 0: uuid
                "\"ITEM_ID\" TEXT," + // 1: itemId
                "\"ITEM_TYPE\" TEXT," + // 2: itemType
                "\"ACTION\" TEXT," + // 3: action
                "\"COUNT\" INTEGER," + // 4: count
                "\"DURATION\" INTEGER," + // 5: duration
                "\"CONTINUE_DURATION\" INTEGER," + // 6: continueDuration
                "\"ACTION_EXTRA_INFO\" TEXT," + // 7: actionExtraInfo
                "\"TIMESTAMP\" INTEGER," + // 8: timestamp
                "\"EXTRA1\" TEXT," + // 9: extra1
                "\"EXTRA2\" TEXT," + // 10: extra2
                "\"EXTRA3\" TEXT," + // 11: extra3
                "\"EXTRA4\" TEXT);"); // 12: extra4
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MISSION_RECORD_UUID" +
                " ON \"MISSION_RECORD\"" +
                " (\"UUID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, db, ifExists);
            return;
        }
        // For example, ifExists false gives DROP TABLE "MISSION_RECORD", which raises an SQL error
        // if the table is absent; true makes it a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISSION_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload further down
     * performs the same mapping and must be kept in step with this one.
     */
    public final void bindValues(DatabaseStatement stmt, MissionRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, stmt, entity);
            return;
        }
        // A compiled statement can be reused for many entities. Clearing first means every field
        // skipped below binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        // Null fields are simply not bound, which relies on the clearBindings call above to leave
        // them NULL.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }
 
        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(3, itemType);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(4, action);
        }
 
        Long count = entity.getCount();
        if (count != null) {
            // SQLite bind indexes are 1-based while Property ordinals are 0-based. For example,
            // Count has ordinal 4 and binds at index 5, and the Long is unboxed into bindLong's
            // long.
            stmt.bindLong(5, count);
        }
 
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
 
        Long continueDuration = entity.getContinueDuration();
        if (continueDuration != null) {
            stmt.bindLong(7, continueDuration);
        }
 
        String actionExtraInfo = entity.getActionExtraInfo();
        if (actionExtraInfo != null) {
            stmt.bindString(8, actionExtraInfo);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(9, timestamp);
        }
 
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            // Indexes 10 through 13 carry extra1 to extra4, matching ordinals 9 through 12 in
            // Properties and the last four columns of createTable.
            stmt.bindString(10, extra1);
        }
 
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(11, extra2);
        }
 
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(12, extra3);
        }
 
        String extra4 = entity.getExtra4();
        if (extra4 != null) {
            stmt.bindString(13, extra4);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, stmt, entity);
            return;
        }
        bindValues(stmt, (MissionRecord) entity);
    }

    /**
     * Same field-to-index mapping as the DatabaseStatement overload, applied directly to Android's
     * SQLiteStatement. Only the statement type differs.
     */
    public final void bindValues(SQLiteStatement stmt, MissionRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, stmt, entity);
            return;
        }
        // Cleared for the same reason as in the other overload, so nulls don't inherit an earlier
        // row's bindings.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }
 
        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(3, itemType);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(4, action);
        }
 
        Long count = entity.getCount();
        if (count != null) {
            stmt.bindLong(5, count);
        }
 
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
 
        Long continueDuration = entity.getContinueDuration();
        if (continueDuration != null) {
            stmt.bindLong(7, continueDuration);
        }
 
        String actionExtraInfo = entity.getActionExtraInfo();
        if (actionExtraInfo != null) {
            stmt.bindString(8, actionExtraInfo);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(9, timestamp);
        }
 
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(10, extra1);
        }
 
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(11, extra2);
        }
 
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(12, extra3);
        }
 
        String extra4 = entity.getExtra4();
        if (extra4 != null) {
            stmt.bindString(13, extra4);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, stmt, entity);
            return;
        }
        bindValues(stmt, (MissionRecord) entity);
    }

    /**
     * With no key column there is nothing to read from the cursor, so the key is always null
     * unless redirected.
     */
    public Void readKey_2(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 7);
        if (redirector != null) {
            return (Void) redirector.redirect((short) 7, this, cursor, offset);
        }
        return null;
    }    

    @Override
    public Object readKey(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 20);
        if (redirector != null) {
            return redirector.redirect((short) 20, this, cursor, offset);
        }
        // Delegates to readKey_2, so the generic path also yields null.
        return readKey_2(cursor, offset);
    }

    /**
     * Builds a new MissionRecord from the thirteen columns starting at offset. Each column that is
     * SQL NULL becomes a Java null instead of an empty string or zero.
     */
    public MissionRecord readEntity_2(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 8);
        if (redirector != null) {
            return (MissionRecord) redirector.redirect((short) 8, this, cursor, offset);
        }
        // Worked example: with offset 0, column 4 is read by getLong as count. With offset 5, for
        // a joined query whose first five columns belong to another table, count comes from column
        // 9 and extra4 from column 17.
        MissionRecord entity = new MissionRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // action
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // count
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // continueDuration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // actionExtraInfo
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // timestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extra2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extra3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // extra4
        );
        return entity;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 21);
        if (redirector != null) {
            return redirector.redirect((short) 21, this, cursor, offset);
        }
        // Generic readEntity returns the newly built entity as Object for AbstractDao.
        return readEntity_2(cursor, offset);
    }
     
    /**
     * Refills an existing entity in place instead of allocating one. All thirteen setters run, so
     * a NULL column clears the field rather than leaving an old value.
     */
    public void readEntity(Cursor cursor, MissionRecord entity, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 9);
        if (redirector != null) {
            // This redirect passes its arguments as an explicit Object array, boxing offset as an
            // Integer.
            redirector.redirect((short) 9, new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        // Offsets here must match readEntity_2 exactly; a shift in one but not the other would
        // load values into the wrong fields depending on which path was taken.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setContinueDuration(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setActionExtraInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setExtra1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtra2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtra3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtra4(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        // Casts the generic entity and refills it through the typed overload.
        readEntity(cursor, (MissionRecord) entity, offset);
    }
    
    /**
     * rowId is ignored because the entity has no key field to receive it.
     */
    public final Void updateKeyAfterInsert(MissionRecord entity, long rowId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 10);
        if (redirector != null) {
            return (Void) redirector.redirect((short) 10, new Object[]{this, entity, Long.valueOf(rowId)});
        }
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 16);
        if (redirector != null) {
            return redirector.redirect((short) 16, new Object[]{this, entity, Long.valueOf(rowId)});
        }
        // Generic form casts to MissionRecord and returns whatever the typed version gives, which
        // is null when not redirected.
        return updateKeyAfterInsert((MissionRecord) entity, rowId);
    }
    
    /**
     * Returns null for every entity since MissionRecord defines no primary key.
     */
    public Void getKey(MissionRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 11);
        if (redirector != null) {
            return (Void) redirector.redirect((short) 11, this, entity);
        }
        return null;
    }

    @Override
    public Object getKey(Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 15);
        if (redirector != null) {
            return redirector.redirect((short) 15, this, entity);
        }
        return getKey((MissionRecord) entity);
    }

    /**
     * Always false when not redirected, consistent with getKey returning null.
     */
    public boolean hasKey(MissionRecord entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, entity);
        }
        return false;
    }

    @Override
    public boolean hasKey(Object entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, entity);
        }
        // The (Boolean) cast in the redirected branch is unboxed to the primitive return type.
        return hasKey((MissionRecord) entity);
    }

    @Override
    public final boolean isEntityUpdateable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11195, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        return true;
    }
    
}
