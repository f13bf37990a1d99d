/*
 * Holds one session's DAOs over a shared database. The constructor clones each of the six
 * DaoConfig entries from the map built by DaoMaster, gives every clone an identity scope of the
 * requested type, builds a DAO around it and registers that DAO under its entity class. The
 * getters hand out those DAOs, and clear() empties each config's identity scope. All methods
 * except getMissionRecordDao first ask PatchRedirectCenter for a redirector and, if one exists,
 * call it in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.db.dao;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.pelvania.yangshipin.app.androidp.db.jifen.TaskRecord;
import com.pelvania.yangshipin.app.androidp.db.missionrecord.MissionRecord;
import com.pelvania.yangshipin.app.androidp.db.newsrecord.NewsRecord;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession
        extends AbstractDaoSession {
    /**
     * Per-session copy of the DraftDao config; each config/DAO pair below follows the same
     * pattern, with the DAO built around its own config.
     */
    public DaoConfig draftDaoConfig;
    public DraftDao draftDao;
    public DaoConfig taskRecordDaoConfig;
    public TaskRecordDao taskRecordDao;
    public DaoConfig communityDraftDaoConfig;
    public CommunityDraftDao communityDraftDao;
    public DaoConfig goShootDraftDaoConfig;
    public GoShootDraftDao goShootDraftDao;
    public DaoConfig newsRecordDaoConfig;
    public NewsRecordDao newsRecordDao;
    public DaoConfig missionRecordDaoConfig;
    public MissionRecordDao missionRecordDao;

    /**
     * Empties the identity scope of each of the six configs, dropping this session's cached
     * entities so later loads read from the database; stored rows are untouched.
     */
    public void clear() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 2);
        if (patchRedirectCenter != null) {
            patchRedirectCenter.redirect((short) 2, this);
        } else {
            this.draftDaoConfig.clearIdentityScope();
            this.taskRecordDaoConfig.clearIdentityScope();
            this.communityDraftDaoConfig.clearIdentityScope();
            this.goShootDraftDaoConfig.clearIdentityScope();
            this.newsRecordDaoConfig.clearIdentityScope();
            this.missionRecordDaoConfig.clearIdentityScope();
        }
    }

    public CommunityDraftDao getCommunityDraftDao() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 5);
        if (patchRedirectCenter != null) {
            return (CommunityDraftDao) patchRedirectCenter.redirect((short) 5, this);
        } else {
            return this.communityDraftDao;
        }
    }

    public DraftDao getDraftDao() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 3);
        if (patchRedirectCenter != null) {
            return (DraftDao) patchRedirectCenter.redirect((short) 3, this);
        } else {
            return this.draftDao;
        }
    }

    public GoShootDraftDao getGoShootDraftDao() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 6);
        if (patchRedirectCenter != null) {
            return (GoShootDraftDao) patchRedirectCenter.redirect((short) 6, this);
        } else {
            return this.goShootDraftDao;
        }
    }

    public NewsRecordDao getNewsRecordDao() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 7);
        if (patchRedirectCenter != null) {
            return (NewsRecordDao) patchRedirectCenter.redirect((short) 7, this);
        } else {
            return this.newsRecordDao;
        }
    }

    /**
     * Returns the field directly with no redirector lookup, unlike the other getters, so a patch
     * cannot take over this one.
     */
    public MissionRecordDao getMissionRecordDao() {
        return this.missionRecordDao;
    }

    public TaskRecordDao getTaskRecordDao() {
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 4);
        if (patchRedirectCenter != null) {
            return (TaskRecordDao) patchRedirectCenter.redirect((short) 4, this);
        } else {
            return this.taskRecordDao;
        }
    }

    /**
     * Expects paramMap to hold a DaoConfig for all six DAO classes, as registered by the DaoMaster
     * constructor; a missing key makes get return null and the following clone call throw.
     */
    public DaoSession(Database paramDatabase, IdentityScopeType paramIdentityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> paramMap) {
        super(paramDatabase);
        IPatchRedirector patchRedirectCenter = PatchRedirectCenter.getRedirector(9952, (short) 1);
        if (patchRedirectCenter != null) {
            patchRedirectCenter.redirect((short) 1, this, paramDatabase, paramIdentityScopeType, paramMap);
        } else {
            // Cloning puts this session's identity scope on its own copy rather than on the config
            // shared in the map, so sessions do not share caches.
            this.draftDaoConfig = paramMap.get(DraftDao.class).clone();
            this.draftDaoConfig.initIdentityScope(paramIdentityScopeType);
            this.taskRecordDaoConfig = paramMap.get(TaskRecordDao.class).clone();
            this.taskRecordDaoConfig.initIdentityScope(paramIdentityScopeType);
            this.communityDraftDaoConfig = paramMap.get(CommunityDraftDao.class).clone();
            this.communityDraftDaoConfig.initIdentityScope(paramIdentityScopeType);
            this.goShootDraftDaoConfig = paramMap.get(GoShootDraftDao.class).clone();
            this.goShootDraftDaoConfig.initIdentityScope(paramIdentityScopeType);
            this.newsRecordDaoConfig = paramMap.get(NewsRecordDao.class).clone();
            this.newsRecordDaoConfig.initIdentityScope(paramIdentityScopeType);
            this.missionRecordDaoConfig = paramMap.get(MissionRecordDao.class).clone();
            this.missionRecordDaoConfig.initIdentityScope(paramIdentityScopeType);
            // Each DAO is built only after its config has an identity scope, and receives this
            // session so it can reach the other DAOs.
            this.draftDao = new DraftDao(this.draftDaoConfig, this);
            this.taskRecordDao = new TaskRecordDao(this.taskRecordDaoConfig, this);
            this.communityDraftDao = new CommunityDraftDao(this.communityDraftDaoConfig, this);
            this.goShootDraftDao = new GoShootDraftDao(this.goShootDraftDaoConfig, this);
            this.newsRecordDao = new NewsRecordDao(this.newsRecordDaoConfig, this);
            this.missionRecordDao = new MissionRecordDao(this.missionRecordDaoConfig, this);
            // Maps each entity class to its DAO so the generic entity methods inherited from
            // AbstractDaoSession find the right one, e.g. a Draft passed to insert goes to
            // draftDao.
            registerDao(Draft.class, this.draftDao);
            registerDao(TaskRecord.class, this.taskRecordDao);
            registerDao(CommunityDraft.class, this.communityDraftDao);
            registerDao(GoShootDraft.class, this.goShootDraftDao);
            registerDao(NewsRecord.class, this.newsRecordDao);
            registerDao(MissionRecord.class, this.missionRecordDao);
        }
    }
}
