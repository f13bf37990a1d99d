package com.pelvania.yangshipin.app.androidp.db;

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
