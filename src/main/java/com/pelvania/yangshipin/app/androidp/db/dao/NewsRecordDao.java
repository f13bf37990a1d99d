/*
 * Maps NewsRecord objects to rows of the NEWS_RECORD table through greenDAO, using three columns:
 * an autoincrement _id key, a unique NEWS_ID text and a DATE_STAMP integer. Properties describes
 * those columns for query building, and createTable and dropTable manage the schema. bindValues
 * writes entity fields into statement parameters 1 to 3, and readKey and readEntity read them back
 * from a cursor at a caller-given column offset. Every method first asks PatchRedirectCenter for a
 * redirector; if one is returned, the arguments go to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvania.yangshipin.app.androidp.db.newsrecord.NewsRecord;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO whose entity key is the Long value held in the _id column.
 */
public class NewsRecordDao extends AbstractDao<NewsRecord, Long> {
    
    public static final String TABLENAME = "NEWS_RECORD";
    
    /**
     * Properties of entity NewsRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property NewsId;
        public final static Property DateStamp;

        static {
            IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9957, (short) 2);
            if (_redirector != null) {
                _redirector.redirect((short) 2);
                // A patched initializer leaves the properties unset
                Id = null;
                NewsId = null;
                DateStamp = null;
            } else {
                // The ordinals 0, 1 and 2 must match the cursor offsets in readEntity and the
                // parameter indexes 1, 2 and 3 in bindValues. The true flag marks Id as the
                // primary key, stored in column "_id".
                Id = new Property(0, Long.class, "id", true, "_id");
                NewsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
                DateStamp = new Property(2, Long.class, "dateStamp", false, "DATE_STAMP");
            }
        }

        public Properties() {
            IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9957, (short) 1);
            if (_redirector != null) {
                _redirector.redirect((short) 1, this);
            }
        }
    }
    

    public NewsRecordDao(DaoConfig config) {
        // super runs before the redirector check, so the base DAO is configured even when a
        // redirector takes over.
        super(config);
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 1);
        if (_redirector != null) {
            _redirector.redirect((short) 1, this, config);
        }
    }
    
    public NewsRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 2);
        if (_redirector != null) {
            _redirector.redirect((short) 2, this, config, daoSession);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 3);
        if (_redirector != null) {
            _redirector.redirect((short) 3, db, ifNotExists);
            return;
        }
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "NEWS_RECORD" (...), so
        // an existing table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on NEWS_ID makes SQLite reject a second row with the same newsId on a plain
        // insert, while several NULL newsIds are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NEWS_ID\" TEXT UNIQUE ," + // 1: newsId
                "\"DATE_STAMP\" INTEGER);"); // 2: dateStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 4);
        if (_redirector != null) {
            _redirector.redirect((short) 4, db, ifExists);
            return;
        }
        // With ifExists false this is DROP TABLE "NEWS_RECORD", which fails when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists? "IF EXISTS " : "") + "\"NEWS_RECORD\"";
        db.execSQL(sql);
    }
    
    @Override
    public final void bindValues(DatabaseStatement stmt, NewsRecord entity) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 5);
        if (_redirector != null) {
            _redirector.redirect((short) 5, this, stmt, entity);
            return;
        }
        // The statement is reused across entities, and a null field skips its bind. Clearing first
        // leaves that slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based and follow column order. A null id leaves _id unbound,
            // so SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
 
        Long dateStamp = entity.getDateStamp();
        if (dateStamp != null) {
            stmt.bindLong(3, dateStamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NewsRecord entity) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 6);
        if (_redirector != null) {
            _redirector.redirect((short) 6, this, stmt, entity);
            return;
        }
        // Same binding as the DatabaseStatement variant above, for Android's SQLiteStatement; a
        // change to one must be mirrored in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
 
        Long dateStamp = entity.getDateStamp();
        if (dateStamp != null) {
            stmt.bindLong(3, dateStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 7);
        if (_redirector != null) {
            return (Long) _redirector.redirect((short) 7, this, cursor, offset);
        }
        // offset is the cursor column where this entity's columns start, so with offset 3 the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsRecord readEntity(Cursor cursor, int offset) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 8);
        if (_redirector != null) {
            return (NewsRecord) _redirector.redirect((short) 8, this, cursor, offset);
        }
        // Each column is read as null when NULL, so a row (5, "abc", NULL) yields NewsRecord(5L,
        // "abc", null).
        NewsRecord entity = new NewsRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // dateStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsRecord entity, int offset) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 9);
        if (_redirector != null) {
            // This redirect takes an Object array, with offset boxed as an Integer.
            _redirector.redirect((short) 9, new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        // All three fields are overwritten in place, including setting them to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateStamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(NewsRecord entity, long rowId) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 10);
        if (_redirector != null) {
            return (Long) _redirector.redirect((short) 10, new Object[]{this, entity, Long.valueOf(rowId)});
        }
        // The row id SQLite returned for the insert becomes the entity's id and is also returned
        // as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewsRecord entity) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 11);
        if (_redirector != null) {
            return (Long) _redirector.redirect((short) 11, this, entity);
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NewsRecord entity) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 12);
        if (_redirector != null) {
            return (Boolean) _redirector.redirect((short) 12, this, entity);
        }
        // True only once an id is set, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(9958, (short) 13);
        if (_redirector != null) {
            return (Boolean) _redirector.redirect((short) 13, this);
        }
        // Returning true tells the base DAO that an existing NewsRecord can have its fields
        // overwritten in place by the three-argument readEntity.
        return true;
    }
    
}
