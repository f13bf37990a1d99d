package com.pelvania.yangshipin.app.androidp.db;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import com.pelvania.yangshipin.app.androidp.db.dao.DaoSession;
import com.pelvania.yangshipin.app.androidp.db.dao.MissionRecordDao;
import com.pelvania.yangshipin.app.androidp.db.missionrecord.MissionRecord;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.collections.CollectionsKt;

@Metadata(
        d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0010\u001a\u00020\u0011H\u0007J\u0012\u0010\u0012\u001a\u00020\u00112\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0007J\b\u0010\u0015\u001a\u00020\u0011H\u0007J\u0012\u0010\u0016\u001a\u00020\u00112\b\u0010\u0017\u001a\u0004\u0018\u00010\u0006H\u0007J\u0018\u0010\u0018\u001a\u00020\u00112\u000e\u0010\u0019\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u001aH\u0007J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00140\u001aH\u0007J\u001e\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00140\u001a2\u0006\u0010\u001d\u001a\u00020\u00042\u0006\u0010\u001e\u001a\u00020\u0004H\u0007J\b\u0010\u001f\u001a\u00020 H\u0007J\u0012\u0010!\u001a\u00020\u00112\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082T\u00a2\u0006\u0002\n\0R\u001c\u0010\u0007\u001a\n \t*\u0004\u0018\u00010\b0\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u001c\u0010\f\u001a\n \t*\u0004\u0018\u00010\r0\r8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006\""},
        d2 = {"Lcom/pelvania/yangshipin/app/androidp/db/TaskRecordDB;", "", "()V", "MAX_VOLUME", "", "TAG", "", "daoSession", "Lcom/pelvania/yangshipin/app/androidp/db/dao/DaoSession;", "kotlin.jvm.PlatformType", "getDaoSession", "()Lcom/pelvania/yangshipin/app/androidp/db/dao/DaoSession;", "missionRecordDao", "Lcom/pelvania/yangshipin/app/androidp/db/dao/MissionRecordDao;", "getMissionRecordDao", "()Lcom/pelvania/yangshipin/app/androidp/db/dao/MissionRecordDao;", "checkAndLimitVolume", "", "delete", "record", "Lcom/pelvania/yangshipin/app/androidp/db/missionrecord/MissionRecord;", "deleteAll", "deleteByUuid", "uuid", "deleteByUuids", "uuids", "", "getAll", "getByOffset", "offset", "limit", "getCount", "", "insertOrUpdate", "db_release"},
        k = 1,
        mv = {1, 8, 0},
        xi = 48
)
public final class TaskRecordDB {
    public static final int MAX_VOLUME = 10000;
    @NotNull
    public static final String TAG = "CCTVTaskRecordDB";
    @NotNull
    public static final com.pelvania.yangshipin.app.androidp.db.TaskRecordDB INSTANCE;

    private final DaoSession getDaoSession() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 2);
        return (DaoSession) (redirector != null ? redirector.redirect((short) 2, this) : DBManager.getInstance().daoSession);
    }

    private final MissionRecordDao getMissionRecordDao() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 3);
        if (redirector != null) {
            return (MissionRecordDao) redirector.redirect((short) 3, this);
        } else {
            return this.getDaoSession().getMissionRecordDao();
        }
    }

    // Deletes the oldest rows so that at most 10000 records remain.
    @JvmStatic
    public static final synchronized void checkAndLimitVolume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            DaoSession daoSession = INSTANCE.getDaoSession();
            AbstractDao missionRecordDao = daoSession != null ? daoSession.getMissionRecordDao() : null;
            if (missionRecordDao == null) {
                return;
            }

            long count = missionRecordDao.count();
            if (count > 10000L) {
                long excess = count - 10000L;
                LogTools.logInfo("CCTVTaskRecordDB", "checkAndLimitVolume: delete " + excess + " records");

                try {
                    String sql = "DELETE FROM " + missionRecordDao.getTablename() + " WHERE rowid IN (SELECT rowid FROM " + missionRecordDao.getTablename() + " ORDER BY rowid ASC LIMIT " + excess + ")";
                    Database database = missionRecordDao.getDatabase();
                    if (database != null) {
                        database.execSQL(sql);
                    }
                } catch (Exception e) {
                    LogTools.logError("CCTVTaskRecordDB", "checkAndLimitVolume: " + e);
                }

            }
        }
    }

    @JvmStatic
    public static final synchronized void delete(@Nullable MissionRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, record);
        } else if (INSTANCE.getDaoSession() != null && record != null) {
            try {
                INSTANCE.getDaoSession().delete(record);
            } catch (Exception e) {
                LogTools.logError("CCTVTaskRecordDB", "delete: " + e);
            }

        } else {
            LogTools.logError("CCTVTaskRecordDB", "delete: daoSession is null or record is null");
        }
    }

    @JvmStatic
    public static final synchronized void deleteAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
        } else {
            try {
                AbstractDao missionRecordDao = INSTANCE.getDaoSession().getMissionRecordDao();
                if (missionRecordDao != null) {
                    missionRecordDao.deleteAll();
                }
            } catch (Exception e) {
                LogTools.logError("CCTVTaskRecordDB", "deleteAll: " + e);
            }

        }
    }

    @JvmStatic
    public static final synchronized void deleteByUuid(@Nullable String uuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, uuid);
        } else if (INSTANCE.getMissionRecordDao() != null && uuid != null) {
            try {
                INSTANCE.getMissionRecordDao().queryBuilder().where(MissionRecordDao.Properties.Uuid.eq(uuid)).buildDelete().executeDeleteWithoutDetachingEntities();
                // The bulk delete leaves cached entities attached, so they are dropped here.
                INSTANCE.getMissionRecordDao().detachAll();
            } catch (Exception e) {
                LogTools.logError("CCTVTaskRecordDB", "deleteByUuid: " + e);
            }

        } else {
            LogTools.logError("CCTVTaskRecordDB", "deleteByUuid: missionRecordDao is null or uuid is null");
        }
    }

    @JvmStatic
    public static final synchronized void deleteByUuids(@Nullable List<String> uuids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, uuids);
        } else if (INSTANCE.getMissionRecordDao() != null && uuids != null) {
            try {
                INSTANCE.getMissionRecordDao().queryBuilder().where(MissionRecordDao.Properties.Uuid.in(uuids)).buildDelete().executeDeleteWithoutDetachingEntities();
                INSTANCE.getMissionRecordDao().detachAll();
            } catch (Exception e) {
                LogTools.logError("CCTVTaskRecordDB", "deleteByUuids: " + e);
            }

        } else {
            LogTools.logError("CCTVTaskRecordDB", "deleteByUuids: missionRecordDao is null or uuids is null");
        }
    }

    @JvmStatic
    @NotNull
    public static final synchronized List<MissionRecord> getAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 7);
        List list;
        if (redirector != null) {
            return (List) redirector.redirect((short) 7);
        } else {
            DaoSession daoSession = INSTANCE.getDaoSession();
            AbstractDao missionRecordDao = daoSession != null ? daoSession.getMissionRecordDao() : null;
            if (missionRecordDao != null) {
                list = missionRecordDao.loadAll();
            } else {
                list = null;
            }

            return list == null ? CollectionsKt.emptyList() : list;
        }
    }

    @JvmStatic
    @NotNull
    public static final synchronized List<MissionRecord> getByOffset(int offset, int limit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, new Object[]{offset, limit});
        } else {
            DaoSession daoSession = INSTANCE.getDaoSession();
            AbstractDao missionRecordDao = daoSession != null ? daoSession.getMissionRecordDao() : null;
            if (missionRecordDao == null) {
                return CollectionsKt.emptyList();
            } else {
                try {
                    List res = missionRecordDao.queryBuilder().offset(offset).limit(limit).list();
                    return res;
                } catch (Exception e) {
                    LogTools.logError("CCTVTaskRecordDB", "getByOffset: " + e);
                    return CollectionsKt.emptyList();
                }
            }
        }
    }

    @JvmStatic
    public static final synchronized long getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 5);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 5);
        } else {
            DaoSession daoSession = INSTANCE.getDaoSession();
            AbstractDao missionRecordDao = daoSession != null ? daoSession.getMissionRecordDao() : null;
            return missionRecordDao == null ? 0L : missionRecordDao.count();
        }
    }

    @JvmStatic
    public static final synchronized void insertOrUpdate(@Nullable MissionRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, record);
        } else if (INSTANCE.getDaoSession() != null && record != null) {
            try {
                INSTANCE.getDaoSession().insertOrReplace(record);
            } catch (Exception e) {
                LogTools.logError("CCTVTaskRecordDB", "insertOrUpdate: " + e + "  " + record);
            }

        } else {
            LogTools.logError("CCTVTaskRecordDB", "insertOrUpdate: daoSession is null or record is null");
        }
    }

    public TaskRecordDB() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11183, (short) 13);
        // INSTANCE stays null when a patch takes over the initializer.
        TaskRecordDB instance = null;
        if (redirector != null) {
            redirector.redirect((short) 13);
        } else {
            instance = new TaskRecordDB();
        }
        INSTANCE = instance;
    }
}
