/*
 * Maps GoShootDraft objects to rows of the SQLite table GO_SHOOT_DRAFT through greenDAO's
 * AbstractDao, with the Long id as key. Properties describes the 23 columns by ordinal,
 * createTable and dropTable issue the DDL, bindValues copies an entity's fields into a prepared
 * statement, and the readKey and readEntity methods turn cursor rows back into entities. The
 * column order in createTable, the Property ordinals, the bind indexes (ordinal plus one) and the
 * cursor offsets (offset plus ordinal) all have to agree, so a column change must touch every one
 * of them together. Every method and constructor first asks PatchRedirectCenter for a redirector
 * by a fixed pair of numbers; when one is returned, the call is forwarded to it and the local body
 * is skipped.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GO_SHOOT_DRAFT".
*/
public class GoShootDraftDao extends AbstractDao<GoShootDraft, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "GO_SHOOT_DRAFT";

    /**
     * Properties of entity GoShootDraft.
*/
    public static class Properties {
        // Not final: the static initializer may be handed to a patch instead of assigning them.
        public static Property Id;
        public static Property UserId;
        public static Property CreateTime;
        public static Property UpdateTime;
        public static Property PostId;
        public static Property Title;
        public static Property Content;
        public static Property Images;
        public static Property Video;
        public static Property VideoRatio;
        public static Property VideoCover;
        public static Property ImagesCOS;
        public static Property VideoCOS;
        public static Property VideoCoverCOS;
        public static Property ActId;
        public static Property ActName;
        public static Property Source;
        public static Property IsExifOn;
        public static Property Exif;
        public static Property IsGeoOn;
        public static Property Geo;
        public static Property Status;
        public static Property Scheme;

        static {
            // A non-null redirector takes the if branch, so none of the assignments below run here
            // and setting the fields is left to the redirected call.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9955, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
            } else {
                // Arguments are ordinal, Java type, entity field name, primary-key flag and column
                // name; Id is the only key and maps to the column "_id", and each ordinal is the
                // column's position within the entity's block of cursor columns.
                Id = new Property(0, Long.class, "id", true, "_id");
                UserId = new Property(1, String.class, "userId", false, "USER_ID");
                CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
                UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
                PostId = new Property(4, String.class, "postId", false, "POST_ID");
                Title = new Property(5, String.class, "title", false, "TITLE");
                Content = new Property(6, String.class, "content", false, "CONTENT");
                Images = new Property(7, String.class, "images", false, "IMAGES");
                Video = new Property(8, String.class, "video", false, "VIDEO");
                // Held as Float in the entity but stored in a REAL column, so bindValues widens it
                // with bindDouble and readEntity narrows it back with getFloat.
                VideoRatio = new Property(9, Float.class, "videoRatio", false, "VIDEO_RATIO");
                VideoCover = new Property(10, String.class, "videoCover", false, "VIDEO_COVER");
                ImagesCOS = new Property(11, String.class, "imagesCOS", false, "IMAGES_COS");
                VideoCOS = new Property(12, String.class, "videoCOS", false, "VIDEO_COS");
                VideoCoverCOS = new Property(13, String.class, "videoCoverCOS", false, "VIDEO_COVER_COS");
                ActId = new Property(14, String.class, "actId", false, "ACT_ID");
                ActName = new Property(15, String.class, "actName", false, "ACT_NAME");
                Source = new Property(16, Integer.class, "source", false, "SOURCE");
                // Boolean properties are stored in INTEGER columns as 1 or 0; IsGeoOn below uses
                // the same encoding.
                IsExifOn = new Property(17, Boolean.class, "isExifOn", false, "IS_EXIF_ON");
                Exif = new Property(18, String.class, "exif", false, "EXIF");
                IsGeoOn = new Property(19, Boolean.class, "isGeoOn", false, "IS_GEO_ON");
                Geo = new Property(20, String.class, "geo", false, "GEO");
                Status = new Property(21, Integer.class, "status", false, "STATUS");
                Scheme = new Property(22, String.class, "scheme", false, "SCHEME");
            }
        }

        /**
         * The fields are static and set in the static block, so this constructor does nothing
         * unless a redirector is returned, which then receives the new instance.
         */
        public Properties() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9955, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    };


    /**
     * super(config) must run first as Java requires; the redirector, if any, then receives the
     * built object and the config, and nothing else runs locally.
     */
    public GoShootDraftDao(DaoConfig config) {
        super(config);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
        }
    }
    
    /**
     * Same as the other constructor, but also passes the session to AbstractDao and to the
     * redirector.
     */
    public GoShootDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, config, daoSession);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When redirected, the table is not created here at all; the return stops the local SQL
        // from running too.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, db, ifNotExists);
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "GO_SHOOT_DRAFT"
        // (...), so calling it on an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint: INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite pick the id
        // when it is bound as NULL; every other column allows NULL, which is how bindValues stores
        // absent fields.
        db.execSQL("CREATE TABLE " + constraint + "\"GO_SHOOT_DRAFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER," + // 3: updateTime
                "\"POST_ID\" TEXT," + // 4: postId
                "\"TITLE\" TEXT," + // 5: title
                "\"CONTENT\" TEXT," + // 6: content
                "\"IMAGES\" TEXT," + // 7: images
                "\"VIDEO\" TEXT," + // 8: video
                "\"VIDEO_RATIO\" REAL," + // 9: videoRatio
                "\"VIDEO_COVER\" TEXT," + // 10: videoCover
                "\"IMAGES_COS\" TEXT," + // 11: imagesCOS
                "\"VIDEO_COS\" TEXT," + // 12: videoCOS
                "\"VIDEO_COVER_COS\" TEXT," + // 13: videoCoverCOS
                "\"ACT_ID\" TEXT," + // 14: actId
                "\"ACT_NAME\" TEXT," + // 15: actName
                "\"SOURCE\" INTEGER," + // 16: source
                "\"IS_EXIF_ON\" INTEGER," + // 17: isExifOn
                "\"EXIF\" TEXT," + // 18: exif
                "\"IS_GEO_ON\" INTEGER," + // 19: isGeoOn
                "\"GEO\" TEXT," + // 20: geo
                "\"STATUS\" INTEGER," + // 21: status
                "\"SCHEME\" TEXT);"); // 22: scheme
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, db, ifExists);
            return;
        }
        // For example ifExists false gives DROP TABLE "GO_SHOOT_DRAFT", which fails if the table
        // is missing, while true adds IF EXISTS and tolerates that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GO_SHOOT_DRAFT\"";
        db.execSQL(sql);
    }

    /**
     * Used through greenDAO's Database wrapper; it must stay in step with the SQLiteStatement
     * overload below, which binds the same values at the same indexes.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GoShootDraft entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, stmt, entity);
            return;
        }
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL; without it a reused statement would keep a previous entity's value for any field
        // that is null now.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so index = ordinal + 1; a null id leaves parameter 1 NULL
        // and the AUTOINCREMENT key assigns a new id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
 
        String postId = entity.getPostId();
        if (postId != null) {
            stmt.bindString(5, postId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(8, images);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(9, video);
        }
 
        // The Float is widened to double for bindDouble, e.g. 0.5625f is stored as the REAL
        // 0.5625.
        Float videoRatio = entity.getVideoRatio();
        if (videoRatio != null) {
            stmt.bindDouble(10, videoRatio);
        }
 
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(11, videoCover);
        }
 
        String imagesCOS = entity.getImagesCOS();
        if (imagesCOS != null) {
            stmt.bindString(12, imagesCOS);
        }
 
        String videoCOS = entity.getVideoCOS();
        if (videoCOS != null) {
            stmt.bindString(13, videoCOS);
        }
 
        String videoCoverCOS = entity.getVideoCoverCOS();
        if (videoCoverCOS != null) {
            stmt.bindString(14, videoCoverCOS);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(15, actId);
        }
 
        String actName = entity.getActName();
        if (actName != null) {
            stmt.bindString(16, actName);
        }
 
        // Integer values are widened to long for bindLong; status at index 22 is bound the same
        // way.
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(17, source);
        }
 
        // True binds 1 and false binds 0, while null binds nothing and stays NULL, so all three
        // states survive a round trip through readEntity.
        Boolean isExifOn = entity.getIsExifOn();
        if (isExifOn != null) {
            stmt.bindLong(18, isExifOn ? 1L: 0L);
        }
 
        String exif = entity.getExif();
        if (exif != null) {
            stmt.bindString(19, exif);
        }
 
        Boolean isGeoOn = entity.getIsGeoOn();
        if (isGeoOn != null) {
            stmt.bindLong(20, isGeoOn ? 1L: 0L);
        }
 
        String geo = entity.getGeo();
        if (geo != null) {
            stmt.bindString(21, geo);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(22, status);
        }
 
        String scheme = entity.getScheme();
        if (scheme != null) {
            stmt.bindString(23, scheme);
        }
    }

    /**
     * Overload for a raw Android SQLiteStatement; the order and null handling repeat the
     * DatabaseStatement version field for field.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GoShootDraft entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, stmt, entity);
            return;
        }
        // Cleared for the same reason as in the other overload: skipped null fields must come out
        // NULL, not stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        // Times are Long values stored as INTEGER; nothing here converts or checks their unit.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
 
        String postId = entity.getPostId();
        if (postId != null) {
            stmt.bindString(5, postId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(8, images);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(9, video);
        }
 
        // Same Float-to-double widening as in the other overload.
        Float videoRatio = entity.getVideoRatio();
        if (videoRatio != null) {
            stmt.bindDouble(10, videoRatio);
        }
 
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(11, videoCover);
        }
 
        String imagesCOS = entity.getImagesCOS();
        if (imagesCOS != null) {
            stmt.bindString(12, imagesCOS);
        }
 
        String videoCOS = entity.getVideoCOS();
        if (videoCOS != null) {
            stmt.bindString(13, videoCOS);
        }
 
        String videoCoverCOS = entity.getVideoCoverCOS();
        if (videoCoverCOS != null) {
            stmt.bindString(14, videoCoverCOS);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(15, actId);
        }
 
        String actName = entity.getActName();
        if (actName != null) {
            stmt.bindString(16, actName);
        }
 
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(17, source);
        }
 
        // Same 1, 0 or NULL encoding as in the other overload.
        Boolean isExifOn = entity.getIsExifOn();
        if (isExifOn != null) {
            stmt.bindLong(18, isExifOn ? 1L: 0L);
        }
 
        String exif = entity.getExif();
        if (exif != null) {
            stmt.bindString(19, exif);
        }
 
        Boolean isGeoOn = entity.getIsGeoOn();
        if (isGeoOn != null) {
            stmt.bindLong(20, isGeoOn ? 1L: 0L);
        }
 
        String geo = entity.getGeo();
        if (geo != null) {
            stmt.bindString(21, geo);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(22, status);
        }
 
        String scheme = entity.getScheme();
        if (scheme != null) {
            stmt.bindString(23, scheme);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so the key is always read
     * from offset + 0, the _id column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, this, cursor, offset);
        }
        // A NULL _id gives null instead of getLong's 0, so a missing key is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset + 0 to offset + 22 in ordinal order; offset is non-zero when the row
     * also holds other columns before this entity's block.
     */
    @Override
    public GoShootDraft readEntity(Cursor cursor, int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 8);
        if (redirector != null) {
            return (GoShootDraft) redirector.redirect((short) 8, this, cursor, offset);
        }
        // Arguments go positionally into GoShootDraft's all-fields constructor, so their order
        // must match its parameter list; each NULL column becomes null, and a nonzero boolean
        // column becomes true, e.g. 1 gives true, 0 false and NULL null.
        GoShootDraft entity = new GoShootDraft(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // postId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // images
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // videoRatio
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoCover
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imagesCOS
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // videoCOS
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // videoCoverCOS
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // actId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // actName
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // source
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isExifOn
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // exif
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isGeoOn
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // geo
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // scheme
        );
        // A new object is built on every call; the three-argument readEntity below refills an
        // existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoShootDraft entity, int offset) {
        // Passes its arguments as an Object array with offset boxed, unlike the shorter calls
        // elsewhere.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 9);
        if (redirector != null) {
            // Returns right after forwarding, so the setters below are skipped and the entity is
            // filled only by the redirected call.
            redirector.redirect((short) 9, new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        // Overwrites every field of the given entity, including the id, with the row at offset;
        // fields whose column is NULL are set to null, not left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPostId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImages(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getFloat narrows the stored REAL back to the entity's Float.
        entity.setVideoRatio(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setVideoCover(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImagesCOS(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideoCOS(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideoCoverCOS(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setActId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setActName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSource(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        // getShort(...) != 0 maps any nonzero stored value to true, so 1 gives true, 0 false and
        // NULL null.
        entity.setIsExifOn(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setExif(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsGeoOn(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setGeo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setScheme(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GoShootDraft entity, long rowId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 10);
        if (redirector != null) {
            // rowId is boxed with Long.valueOf because the redirector takes Objects.
            return (Long) redirector.redirect((short) 10, new Object[]{this, entity, Long.valueOf(rowId)});
        }
        // rowId is the id SQLite assigned on insert; copying it into the entity keeps later
        // updates and deletes keyed to that row, e.g. rowId 42 sets id 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoShootDraft entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, this, entity);
        }
        // A null entity yields a null key instead of throwing; otherwise the key is whatever id
        // the entity holds, which may still be null before insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoShootDraft entity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, entity);
        }
        // True only when getId() is non-null, i.e. the entity already carries an id.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9956, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        // Returns true when not redirected; this is the value greenDAO reads when deciding whether
        // this entity type supports being updated.
        return true;
    }
    
}
