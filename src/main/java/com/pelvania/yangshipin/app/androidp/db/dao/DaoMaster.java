/*
 * Sets up the greenDAO schema for six DAO tables at schema version 313 and hands out sessions over
 * one database. The constructor registers each DAO class into the inherited config map, and
 * newDaoSession later passes that map to DaoSession. The static createAllTables and dropAllTables
 * apply the same six DAOs to a given Database. The nested OpenHelper uses createAllTables when a
 * database is first created and DBUpgradeHelper when the stored version differs. Every method
 * first asks PatchRedirectCenter for a redirector under its own id and, when one is returned,
 * calls it instead of the body; constructors still run their super or this call first.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvania.yangshipin.app.androidp.db.DBUpgradeHelper;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; when a stored database has another
     * version, Android calls onUpgrade or onDowngrade, so a file at 312 gets onUpgrade(db, 312,
     * 313).
     */
    public static final int SCHEMA_VERSION = 313;

    /**
     * Builds the tables by calling each DAO's createTable with the same flag, in a fixed order; a
     * new DAO must also be added to dropAllTables and to the constructor's registration to keep
     * the three in step.
     */
    public static void createAllTables(Database paramDatabase, boolean paramBoolean) {
        // A registered hot-patch redirector takes over the call instead of the original body.
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 1);
        if (patchRedirectCenter != null) {
            patchRedirectCenter.redirect((short) 1, paramDatabase, Boolean.valueOf(paramBoolean));
        } else {
            DraftDao.createTable(paramDatabase, paramBoolean);
            TaskRecordDao.createTable(paramDatabase, paramBoolean);
            CommunityDraftDao.createTable(paramDatabase, paramBoolean);
            GoShootDraftDao.createTable(paramDatabase, paramBoolean);
            NewsRecordDao.createTable(paramDatabase, paramBoolean);
            MissionRecordDao.createTable(paramDatabase, paramBoolean);
        }
    }

    /**
     * Mirror of createAllTables: drops the six tables in the same order and passes the flag
     * through unchanged to each DAO's dropTable.
     */
    public static void dropAllTables(Database paramDatabase, boolean paramBoolean) {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 2);
        if (patchRedirectCenter != null) {
            patchRedirectCenter.redirect((short) 2, paramDatabase, Boolean.valueOf(paramBoolean));
        } else {
            DraftDao.dropTable(paramDatabase, paramBoolean);
            TaskRecordDao.dropTable(paramDatabase, paramBoolean);
            CommunityDraftDao.dropTable(paramDatabase, paramBoolean);
            GoShootDraftDao.dropTable(paramDatabase, paramBoolean);
            NewsRecordDao.dropTable(paramDatabase, paramBoolean);
            MissionRecordDao.dropTable(paramDatabase, paramBoolean);
        }
    }

    /**
     * Open helper bound to SCHEMA_VERSION; Android calls onCreate for a new file and onUpgrade or
     * onDowngrade when the stored version differs from it.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        @Override
        public void onCreate(Database paramDatabase) {
            IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9950, (short) 2);
            if (patchRedirectCenter != null) {
                patchRedirectCenter.redirect((short) 2, this, paramDatabase);
            } else {
                // Runs only for a database that has just been created, so all six tables are made
                // here with the flag set to true.
                DaoMaster.createAllTables(paramDatabase, true);
            }
        }

        /**
         * Android's default onDowngrade throws, so this override instead logs both versions and
         * hands the database to DBUpgradeHelper with the old version above the new one, e.g. 314
         * down to 313.
         */
        @Override
        public void onDowngrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
            IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9950, (short) 4);
            if (patchRedirectCenter != null) {
                patchRedirectCenter.redirect((short) 4, new Object[]{this, paramSQLiteDatabase, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)});
            } else {
                LogTools.logInfo2("greenDAO", "onDowngrade: oldVersion is " + paramInt1 + "\tnewVersion is " + paramInt2);
                // The raw SQLiteDatabase is wrapped in a StandardDatabase because DBUpgradeHelper
                // takes greenDAO's Database type, the form onUpgrade already receives.
                DBUpgradeHelper.upgradeDB(new StandardDatabase(paramSQLiteDatabase), paramInt1, paramInt2);
            }
        }

        @Override
        public void onUpgrade(Database paramDatabase, int paramInt1, int paramInt2) {
            IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9950, (short) 3);
            if (patchRedirectCenter != null) {
                patchRedirectCenter.redirect((short) 3, new Object[]{this, paramDatabase, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)});
            } else {
                DBUpgradeHelper.upgradeDB(paramDatabase, paramInt1, paramInt2);
                // The superclass hook runs only after DBUpgradeHelper has finished with the
                // database.
                super.onUpgrade(paramDatabase, paramInt1, paramInt2);
            }
        }

        /**
         * Java requires the super call first, so the helper is already bound to the name and
         * SCHEMA_VERSION before the redirector is checked; there is no fallback body here.
         */
        public OpenHelper(Context paramContext, String paramString) {
            super(paramContext, paramString, SCHEMA_VERSION);
            IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9950, (short) 1);
            if (patchRedirectCenter != null) {
                patchRedirectCenter.redirect((short) 1, this, paramContext, paramString);
            }
        }
    }

    /**
     * Default session: delegates to newDaoSession, which uses IdentityScopeType.Session.
     */
    @Override
    public DaoSession newSession() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 8);
        if (patchRedirectCenter != null) {
            return (DaoSession) patchRedirectCenter.redirect((short) 8, this);
        } else {
            return newDaoSession();
        }
    }

    /**
     * Same result as newDaoSession(IdentityScopeType), typed as AbstractDaoSession to match the
     * inherited signature.
     */
    @Override
    public AbstractDaoSession newSession(IdentityScopeType paramIdentityScopeType) {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 7);
        if (patchRedirectCenter != null) {
            return (AbstractDaoSession) patchRedirectCenter.redirect((short) 7, this, paramIdentityScopeType);
        } else {
            return newDaoSession(paramIdentityScopeType);
        }
    }

    public DaoSession newDaoSession() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 5);
        if (patchRedirectCenter != null) {
            return (DaoSession) patchRedirectCenter.redirect((short) 5, this);
        } else {
            // Session scope gives the new session its own identity cache, built from the configs
            // registered in the constructor.
            return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
        }
    }

    public DaoSession newDaoSession(IdentityScopeType paramIdentityScopeType) {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 6);
        if (patchRedirectCenter != null) {
            return (DaoSession) patchRedirectCenter.redirect((short) 6, this, paramIdentityScopeType);
        } else {
            return new DaoSession(this.db, paramIdentityScopeType, this.daoConfigMap);
        }
    }

    /**
     * Wraps the platform database and chains to the Database constructor, so DAO registration is
     * done before this constructor's own redirector lookup.
     */
    public DaoMaster(SQLiteDatabase paramSQLiteDatabase) {
        this(new StandardDatabase(paramSQLiteDatabase));
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 3);
        if (patchRedirectCenter != null) {
            patchRedirectCenter.redirect((short) 3, this, paramSQLiteDatabase);
        }
    }

    /**
     * Each DAO class must be registered here, because DaoSession looks up and clones a config for
     * each one from daoConfigMap; an unregistered class gives a null entry and its clone call
     * throws.
     */
    public DaoMaster(Database paramDatabase) {
        super(paramDatabase, SCHEMA_VERSION);
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9951, (short) 4);
        if (patchRedirectCenter != null) {
            patchRedirectCenter.redirect((short) 4, this, paramDatabase);
        } else {
            registerDaoClass((Class) DraftDao.class);
            registerDaoClass(TaskRecordDao.class);
            registerDaoClass(CommunityDraftDao.class);
            registerDaoClass(GoShootDraftDao.class);
            registerDaoClass(NewsRecordDao.class);
            registerDaoClass((Class) MissionRecordDao.class);
        }
    }
}
