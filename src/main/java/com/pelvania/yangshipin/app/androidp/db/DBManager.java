/*
 * Keeps one shared greenDAO session over the draft.db database and offers save, query and delete
 * helpers for video drafts, task records, community drafts and quick-shoot drafts (GoShootDraft).
 * init must run before the helpers do real work. Until daoSession is set, most loaders return an
 * empty list or null. Most queries are limited to the current user read from KvConfig.userId, and
 * entities saved without a user id get that same id. Each method and the constructor first ask
 * PatchRedirectCenter for a redirector keyed by 9944 and a per-method number; when one is
 * returned, the call is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.db;

import android.content.Context;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.db.dao.CommunityDraftDao;
import com.pelvania.yangshipin.app.androidp.db.dao.DaoMaster;
import com.pelvania.yangshipin.app.androidp.db.dao.DaoSession;
import com.pelvania.yangshipin.app.androidp.db.dao.DraftDao;
import com.pelvania.yangshipin.app.androidp.db.dao.GoShootDraftDao;
import com.pelvania.yangshipin.app.androidp.db.dao.TaskRecordDao;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.pelvania.yangshipin.app.androidp.db.jifen.TaskRecord;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {

    /**
     * The single shared instance, created lazily by getInstance under the class lock.
     */
    public static DBManager mDBManager;
    /**
     * Null until init runs; the loaders check it so that calls made before init return empty
     * results instead of failing.
     */
    public DaoSession daoSession;
    /**
     * Tasks queued by addAfterInitMission and run by init; the copy-on-write list lets other
     * threads add while the loop in checkMissionsAfterInit walks a snapshot.
     */
    public CopyOnWriteArrayList<Runnable> missionsAfterInit;
    /**
     * Set to true at the very end of init, after the queued tasks have run; volatile so other
     * threads see the new value without locking.
     */
    public volatile boolean hasInit;

    public static final String TAG = "DBManager";

    public DBManager() {
        // hotfix hook: every method first asks the patch center for a replacement
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        missionsAfterInit = new CopyOnWriteArrayList<Runnable>();
    }

    /**
     * Synchronized on the class, so two first callers cannot each create an instance.
     */
    public static synchronized DBManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 2);
        if (redirector != null) {
            return (DBManager) redirector.redirect((short) 2);
        }
        if (mDBManager == null) {
            mDBManager = new DBManager();
        }
        return mDBManager;
    }

    /**
     * Tasks added here are run only by checkMissionsAfterInit inside init, so a task added after
     * init has finished is not run by this class; hasInit() tells a caller which case applies.
     */
    public void addAfterInitMission(Runnable mission) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, mission);
            return;
        }
        missionsAfterInit.add(mission);
    }

    public boolean hasInit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return hasInit;
    }

    /**
     * The order matters: the session is built from the writable database before the queued tasks
     * run, so those tasks can already use the helpers here, and hasInit turns true only after all
     * of them have returned.
     */
    public void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        //greenDAO
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "draft.db");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        // On devices flagged as low-memory, greenDAO's static QueryBuilder flags are set, which
        // logs SQL text and bound values for every query in the process.
        if (AppContextHolder.isLowMemoryDevice()){
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
        checkMissionsAfterInit();
        hasInit =true;
    }

    private void checkMissionsAfterInit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Tasks run one after another on the thread that called init; an exception from one
        // propagates out of init, skips the remaining tasks and leaves hasInit false.
        for (Runnable r : missionsAfterInit) {
            r.run();
        }
    }

    /**
     * Returns true only when the final update or insert call completed without throwing; a null
     * draft, an empty path or a missing video file returns false before any database call.
     */
    public boolean saveDraft(Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, draft);
        }
        boolean success = false;
        if (draft == null) {
            return false;
        }
        try {
            if (TextUtils.isEmpty(draft.getVideoFilePath())) {
                //没有草稿的视频文件,不保存
                return false;
            }

            File videoFile = new File(draft.getVideoFilePath());
            if (!videoFile.exists()) {
                //视频文件不存在,不保存
                return false;
            }

            // Filling in the current user's id keeps the draft visible to the user-scoped queries
            // in loadDrafts and loadDraftByVideoFilePath.
            if (TextUtils.isEmpty(draft.getUserId())) {
                draft.setUserId((String) KvConfig.userId.get());
            }

            // A draft with a primary key is updated in place. A draft without one is first matched
            // by video path within the current user; on a match it takes that row's id, so saving
            // the same file again rewrites the earlier row instead of adding a second one.
            if (draft.getId() != null) {
                success = updateDraft(draft);
            } else {
                Draft draftSame = loadDraftByVideoFilePath(draft.getVideoFilePath());
                if (draftSame != null) {
                    draft.setId(draftSame.getId());
                    success = updateDraft(draft);
                } else {
                    // loadDrafts(true) returns the user's drafts sorted newest CreateTime first,
                    // so the last element is the oldest.
                    List<Draft> drafts = loadDrafts(true);
                    int maxCount = 100;
                    if (AppContextHolder.isLowMemoryDevice()){
                        maxCount = 10;
                    }
                    // At most one row is removed per save. For example, with maxCount 100 and 101
                    // stored drafts, drafts.get(100), the oldest, is deleted before the new draft
                    // is inserted.
                    if (drafts != null && drafts.size() > maxCount) {
                        delDraft(drafts.get(drafts.size() - 1));
                    }
                    success = insertDraft(draft);
                }
            }
        } catch (Exception e) {
            // An exception in the file check, the lookups or the cap is printed, and false is
            // returned because success was not yet assigned.
            e.printStackTrace();
        }
        return success;
    }


    /**
     * pageIndex is zero-based. With pageIndex 2 and pageSize 20, the query skips 40 rows and
     * returns at most 20 of the current user's drafts, newest CreateTime first.
     */
    public List<Draft> loadDrafts(int pageIndex, int pageSize, boolean clear) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 15);
        if (redirector != null) {
            return (List) redirector.redirect((short) 15,
                    new Object[]{this, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), Boolean.valueOf(clear)});
        }
        if (daoSession == null) {
            return new ArrayList<>();
        }
        // detachAll empties the DAO's identity scope, so the query builds entity objects from the
        // database instead of reusing cached instances that may hold older values.
        if (clear) {
            daoSession.getDraftDao().detachAll();
        }
        return daoSession.getDraftDao().queryBuilder()
                .where(DraftDao.Properties.UserId.eq(KvConfig.userId.get()))
                .orderDesc(DraftDao.Properties.CreateTime)
                .offset(pageIndex * pageSize)
                .limit(pageSize)
                .build()
                .list();
    }

    /**
     * Loads the whole following page with clear false, keeping the cached entities of the current
     * page. For pageIndex 0 and pageSize 20 it asks for rows 20 to 39 and returns true if at least
     * one exists.
     */
    public boolean hasNextPage(int pageIndex, int pageSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17,
                    new Object[]{this, Integer.valueOf(pageIndex), Integer.valueOf(pageSize)});
        }
        List<Draft> listNextPage = loadDrafts(pageIndex + 1, pageSize, false);
        return listNextPage != null && !listNextPage.isEmpty();
    }

    /**
     * 该方法加载草稿后没有detach
     */
    public List<Draft> loadDrafts(boolean clear) {
        // No paging: all of the current user's drafts are read, newest CreateTime first; the empty
        // list covers a session or DAO that is not available.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 16);
        if (redirector != null) {
            return (List) redirector.redirect((short) 16, this, clear);
        }
        if (daoSession == null || daoSession.getDraftDao() == null) {
            return new ArrayList<>();
        }
        if (clear) {
            daoSession.getDraftDao().detachAll();
        }

        return daoSession.getDraftDao().queryBuilder()
                .where(DraftDao.Properties.UserId.eq(KvConfig.userId.get()))
                .orderDesc(DraftDao.Properties.CreateTime)
                .build()
                .list();
    }

    /**
     * Any exception from the insert, including one caused by a missing session, is printed and
     * reported as false rather than thrown.
     */
    private boolean insertDraft(Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, draft);
        }
        try {
            daoSession.getDraftDao().insert(draft);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Updates the row with the draft's id; errors become false so saveDraft can return the result
     * directly.
     */
    private boolean updateDraft(Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, draft);
        }
        try {
            daoSession.getDraftDao().update(draft);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Single-entity delete used by the cap in saveDraft and by delDraft(String); errors become
     * false.
     */
    private boolean delDraft(Draft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, draft);
        }
        try {
            daoSession.getDraftDao().delete(draft);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 删除草稿
     */
    public boolean delDraft(String videoFilePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, videoFilePath);
        }
        // An empty path returns false without querying.
        if (TextUtils.isEmpty(videoFilePath)) {
            return false;
        }
        // The lookup is limited to the current user, so only that user's draft for this path is
        // targeted.
        Draft draft = loadDraftByVideoFilePath(videoFilePath);
        return delDraft(draft);
    }

    /**
     * deleteInTx removes the given drafts in one transaction; an exception is printed and reported
     * as false.
     */
    public boolean delDraft(List<Draft> drafts) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, drafts);
        }
        try {
            daoSession.getDraftDao().deleteInTx(drafts);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * deleteAll clears the whole draft table with no user condition, unlike the loaders, which
     * only see the current user's rows.
     */
    public boolean delAllDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        try {
            daoSession.getDraftDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 通过视频文件路径加载草稿
     */
    public Draft loadDraftByVideoFilePath(String videoFilePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 8);
        if (redirector != null) {
            return (Draft) redirector.redirect((short) 8, this, videoFilePath);
        }
        // Before init there is no session, so the lookup reports no draft.
        if (daoSession == null) {
            return null;
        }
        // Both the path and the current user must match. If several rows match, the first row the
        // query returns is used.
        List<Draft> dataList = daoSession.getDraftDao().queryBuilder()
                .where(DraftDao.Properties.VideoFilePath.eq(videoFilePath),
                        DraftDao.Properties.UserId.eq(KvConfig.userId.get()))
                .build().list();
        if (null != dataList && dataList.size() > 0) {
            return dataList.get(0);
        } else {
            {
                return null;
            }
        }
    }

    /**
     * 更新任务状态信息
     */
    public boolean saveAndUpdateTaskRecord(TaskRecord taskRecord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this, taskRecord);
        }
        boolean isInsertSuc = false;
        // A record without a target id is rejected. The target id, together with task type and
        // user, is what insertAndUpdateTaskRecord uses to find an existing row.
        if (taskRecord == null) {
            return false;
        }

        try {
            if (TextUtils.isEmpty(taskRecord.getTargetId())) {
                return false;
            }
            // Missing user ids are filled from the current user, the same id the lookup in
            // insertAndUpdateTaskRecord filters on.
            if (TextUtils.isEmpty(taskRecord.getUserId())) {
                taskRecord.setUserId((String) KvConfig.userId.get());
            }

            isInsertSuc = insertAndUpdateTaskRecord(taskRecord);
        } catch (Exception e) {
            // Exceptions are logged under TAG and printed, and the method returns false.
            LogTools.logVerbose2(TAG, "saveAndUpdateTaskRecord exception = " + e);
            e.printStackTrace();
        }
        return isInsertSuc;
    }

    /**
     * 插入或者更新任务状态信息
     */
    private synchronized boolean insertAndUpdateTaskRecord(TaskRecord taskRecord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this, taskRecord);
        }
        // Synchronized on this instance, so two concurrent saves through this method cannot both
        // find no row for the same target and type and both insert.
        boolean isInsertSuc = false;
        try {
            // Looks up rows for the current user, this target id and this task type. When any
            // exist, each is updated; otherwise the passed record is inserted as a new row.
            List<TaskRecord> taskRecords = queryByTaskTargetIdAndTaskType(taskRecord.getTargetId(), taskRecord.getTaskType());
            if (taskRecords != null && taskRecords.size() > 0) {
                for (int i = 0; i < taskRecords.size(); i++) {
                    TaskRecord taskRecord1 = taskRecords.get(i);
                    // Only the target id and the two time fields are copied onto each stored row.
                    // Its other fields keep their stored values, and the passed record itself is
                    // not written in this branch.
                    taskRecord1.setTargetId(taskRecord.getTargetId());
                    taskRecord1.setCreateTime(taskRecord.getCreateTime());
                    taskRecord1.setUpdateTime(taskRecord.getUpdateTime());
                    daoSession.getTaskRecordDao().update(taskRecord1);
                }
            } else {
                daoSession.getTaskRecordDao().insert(taskRecord);
            }
            // Reached only when the lookup and every update or the insert completed without
            // throwing.
            isInsertSuc = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInsertSuc;
    }

    /**
     * 插入任务状态信息
     */
    private boolean insertTaskRecord(TaskRecord taskRecord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this, taskRecord);
        }
        // Plain insert with no lookup for an existing row; exceptions are printed and give false.
        boolean isInsertSuc = false;
        try {
            daoSession.getTaskRecordDao().insert(taskRecord);
            isInsertSuc = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInsertSuc;
    }


    /**
     * 更新任务状态信息
     */
    private boolean updateTaskRecord(TaskRecord taskRecord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this, taskRecord);
        }
        // Updates the row matching the record's key; exceptions are printed and give false.
        boolean isInsertSuc = false;
        try {
            daoSession.getTaskRecordDao().update(taskRecord);

            isInsertSuc = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInsertSuc;
    }


    /**
     * 删除任务状态信息
     */
    public synchronized boolean dellTaskRecordTargetId(String targetId, String taskType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 25);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 25, this, targetId, taskType);
        }
        boolean issucs = false;
        try {
            // Only the current user's rows with this target id and task type are deleted, in one
            // transaction. No match deletes nothing and still returns true.
            String userId = (String) KvConfig.userId.get();
            List<TaskRecord> taskRecords = daoSession.getTaskRecordDao().queryBuilder()
                    .where(TaskRecordDao.Properties.UserId.eq(userId),
                            TaskRecordDao.Properties.TargetId.eq(targetId),
                            TaskRecordDao.Properties.TaskType.eq(taskType)).build().list();
            daoSession.getTaskRecordDao().deleteInTx(taskRecords);
            issucs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return issucs;
    }


    /**
     * 删除所有任务状态信息
     */
    public synchronized boolean delAllTaskRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        boolean issucs = false;
        try {
            // Removes every task record of the current user in one transaction; other users'
            // records stay.
            String userId = (String) KvConfig.userId.get();
            List<TaskRecord> taskRecords = daoSession.getTaskRecordDao().queryBuilder().where(TaskRecordDao.Properties.UserId.eq(userId)).build().list();
            daoSession.getTaskRecordDao().deleteInTx(taskRecords);
            issucs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return issucs;
    }

    public List<TaskRecord> queryByTaskTargetIdAndTaskType(String targetId, String taskType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 24);
        if (redirector != null) {
            return (List) redirector.redirect((short) 24, this, targetId, taskType);
        }
        // An empty list before init; otherwise every row of the current user with this target id
        // and task type.
        if (daoSession == null) {
            return new ArrayList<>();
        }
        List<TaskRecord> dataList = daoSession.getTaskRecordDao().queryBuilder()
                .where(TaskRecordDao.Properties.UserId.eq(KvConfig.userId.get()),
                        TaskRecordDao.Properties.TargetId.eq(targetId),
                        TaskRecordDao.Properties.TaskType.eq(taskType)).build().list();
        return dataList;
    }

    public List<TaskRecord> queryByTaskType(String taskType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 22);
        if (redirector != null) {
            return (List) redirector.redirect((short) 22, this, taskType);
        }
        // An empty list before init; otherwise every row of the current user with this task type.
        if (daoSession == null) {
            return new ArrayList<>();
        }
        List<TaskRecord> dataList = daoSession.getTaskRecordDao().queryBuilder()
                .where(TaskRecordDao.Properties.UserId.eq(KvConfig.userId.get()),
                        TaskRecordDao.Properties.TaskType.eq(taskType)).build().list();
        return dataList;
    }

    /**
     * 保存草稿到草稿箱,有id则更新
     */
    public synchronized boolean saveCommunityDraft(CommunityDraft draft) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 26);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 26, this, draft);
        }
        boolean success = false;
        if (draft == null) {
            return false;
        }
        try {
            // Missing user ids are filled from the current user, so the user-scoped community
            // loaders can find the draft.
            if (TextUtils.isEmpty(draft.getUserId())) {
                draft.setUserId((String) KvConfig.userId.get());
            }

            // Each save stamps updateTime with the current time. The community loaders sort by it,
            // so the most recently saved draft comes first.
            draft.setUpdateTime(System.currentTimeMillis());
            // With an id, the row is updated. Without one, greenDAO's save chooses insert or
            // update by whether the entity has a key, which here means an insert.
            if (draft.getId() != null) {
                daoSession.getCommunityDraftDao().update(draft);
            } else {
                daoSession.getCommunityDraftDao().save(draft);
            }
            // Any exception, including one from a missing session, leaves success false.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 按保存时间降序查看草稿
     */
    public List<CommunityDraft> loadCommunityDraftByUserId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 29);
        if (redirector != null) {
            return (List) redirector.redirect((short) 29, this);
        }
        // Delegates with the current user's id.
        return loadCommunityDraftByUserId((String) KvConfig.userId.get());
    }

    /**
     * 按保存时间降序查看草稿
     */
    public List<CommunityDraft> loadCommunityDraftByUserId(String userId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 30);
        if (redirector != null) {
            return (List) redirector.redirect((short) 30, this, userId);
        }
        // Delegates with clear true, so the list is built from the database rather than from
        // cached entities.
        return loadCommunityDraftByUserId(userId, true);
    }

    /**
     * 按保存时间降序查看草稿
     */
    public synchronized List<CommunityDraft> loadCommunityDraftByUserId(String userId, boolean clear) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 31);
        if (redirector != null) {
            return (List) redirector.redirect((short) 31, new Object[]{this, userId, Boolean.valueOf(clear)});
        }
        // Unlike the other community loaders, the user comes from the argument, not from
        // KvConfig.userId; results are newest UpdateTime first.
        if (daoSession == null) {
            return new ArrayList<>();
        }
        if (clear) {
            daoSession.getCommunityDraftDao().detachAll();
        }
        return daoSession.getCommunityDraftDao().queryBuilder()
                .where(CommunityDraftDao.Properties.UserId.eq(userId))
                .orderDesc(CommunityDraftDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * 按帖子id查草稿
     */
    public List<CommunityDraft> loadCommunityDraftByPostId(String postId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 27);
        if (redirector != null) {
            return (List) redirector.redirect((short) 27, this, postId);
        }
        // The post id lookup goes through loadCommunityDraftBy, which also limits results to the
        // current user and drops cached entities first.
        return loadCommunityDraftBy(CommunityDraftDao.Properties.PostId, postId, true);
    }

    /**
     * 按上传id查草稿
     */
    public List<CommunityDraft> loadCommunityDraftByUploadTaskId(String uploadTaskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 28);
        if (redirector != null) {
            return (List) redirector.redirect((short) 28, this, uploadTaskId);
        }
        // Upload task ids are matched against the UploadRecordId column.
        return loadCommunityDraftBy(CommunityDraftDao.Properties.UploadRecordId, uploadTaskId, true);
    }

    /**
     * 按圈子id查草稿
     */
    public List<CommunityDraft> loadCommunityDraftByCircleId(String circleId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 32);
        if (redirector != null) {
            return (List) redirector.redirect((short) 32, this, circleId);
        }
        // Delegates with clear true, so cached entities are dropped before querying.
        return loadCommunityDraftByCircleId(circleId, true);
    }

    public List<CommunityDraft> loadCommunityDraftByCircleId(String circleId, boolean clear) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 33);
        if (redirector != null) {
            return (List) redirector.redirect((short) 33, new Object[]{this, circleId, Boolean.valueOf(clear)});
        }
        // The circle id lookup also goes through loadCommunityDraftBy, with the caller choosing
        // whether to detach cached entities.
        return loadCommunityDraftBy(CommunityDraftDao.Properties.CircleId, circleId, clear);
    }


    /**
     * 删除草稿
     */
    public synchronized boolean delCommunityDraft(List<CommunityDraft> drafts) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 38);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 38, this, drafts);
        }
        try {
            // One transaction for the whole list; an exception is printed and reported as false.
            daoSession.getCommunityDraftDao().deleteInTx(drafts);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean delCommunityDraftByPostId(String postId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 35);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 35, this, postId);
        }
        // deleteBy returns false for an empty post id without deleting anything.
        return deleteBy(CommunityDraftDao.Properties.PostId, postId);
    }

    public boolean delCommunityDraftByUploadId(String uploadTaskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 36);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 36, this, uploadTaskId);
        }
        // Matches the upload task id against the UploadRecordId column through deleteBy.
        return deleteBy(CommunityDraftDao.Properties.UploadRecordId, uploadTaskId);
    }


    /**
     * Shared lookup for a single column value plus the current user, newest UpdateTime first. It
     * is synchronized on this instance like the community writers, so a detachAll here does not
     * run while one of them is working.
     */
    private synchronized List<CommunityDraft> loadCommunityDraftBy(Property property, String value, boolean clear) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 34);
        if (redirector != null) {
            return (List) redirector.redirect((short) 34, new Object[]{this, property, value, Boolean.valueOf(clear)});
        }
        if (daoSession == null) {
            return new ArrayList<>();
        }
        if (clear) {
            daoSession.getCommunityDraftDao().detachAll();
        }
        return daoSession.getCommunityDraftDao().queryBuilder()
                .where(property.eq(value)
                        , CommunityDraftDao.Properties.UserId.eq(KvConfig.userId.get())
                )
                .orderDesc(CommunityDraftDao.Properties.UpdateTime)
                .build()
                .list();
    }

    /**
     * Deletes every community draft whose column equals value, with no user condition added. The
     * query and the deleteInTx run as two steps under this instance's lock.
     */
    private synchronized boolean deleteBy(Property property, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 37);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 37, this, property, value);
        }
        boolean success = false;
        try {
            // An empty value returns false before any query, so an empty id never matches rows.
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            List<CommunityDraft> drafts = daoSession.getCommunityDraftDao().queryBuilder()
                    .where(property.eq(value))
                    .build()
                    .list();

            daoSession.getCommunityDraftDao().deleteInTx(drafts);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**插入或更新速拍草稿*/
    public synchronized boolean insertOrUpdateGoShoot(GoShootDraft draft){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 39);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 39, this, draft);
        }
        boolean isSuc = false;
        // Returns false for a null draft or before init.
        if(draft == null || daoSession == null){
            return false;
        }

        try{
            // Missing user ids are filled from the current user, which the GoShoot queries filter
            // on.
            if(TextUtils.isEmpty(draft.getUserId())){
                draft.setUserId((String) KvConfig.userId.get());
            }

            // A null id marks a new row. The session's generic insert and update pass the entity
            // to the DAO registered for its class.
            if(draft.getId() == null){
                daoSession.insert(draft);
            }else{
                daoSession.update(draft);
            }
            isSuc = true;
        }catch (Exception e){
            // Errors are only logged, not printed, and are reported as false.
            LogTools.logVerbose2(TAG,"insertOrUpdateGoShoot : exception:"+e.toString());
        }

        return isSuc;
    }

    /**
     * 查询某用户所有速拍任务
     */
    public synchronized List<GoShootDraft> queryAllGoShootDraftsByUserId(String userId){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 40);
        if (redirector != null) {
            return (List) redirector.redirect((short) 40, this, userId);
        }
        // An empty user id gives an empty list without querying.
        if(daoSession == null || TextUtils.isEmpty(userId)){
            return new ArrayList<>();
        }
        // Each GoShoot query first detaches cached entities, so callers get objects freshly read
        // from the database.
        daoSession.getGoShootDraftDao().detachAll();
        return daoSession.getGoShootDraftDao().queryBuilder()
                        .where(GoShootDraftDao.Properties.UserId.eq(userId))
                        .build()
                        .list();
    }

    /**
     * 查询某用户下参与某活动的速拍任务
     */
    public synchronized List<GoShootDraft> queryActGoShootDrafts(String userId,String actId){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 41);
        if (redirector != null) {
            return (List) redirector.redirect((short) 41, this, userId, actId);
        }
        // Before init, or for an empty user id, an empty list is returned; otherwise rows must
        // match both the user and the act id.
        if(daoSession == null || TextUtils.isEmpty(userId)){
            return new ArrayList<>();
        }
        daoSession.getGoShootDraftDao().detachAll();
        return daoSession.getGoShootDraftDao().queryBuilder()
                .where(GoShootDraftDao.Properties.UserId.eq(userId),GoShootDraftDao.Properties.ActId.eq(actId))
                .build()
                .list();
    }

    /**
     * 查询速拍任务详情
     */
    public synchronized GoShootDraft queryGoShootDraftById(long id){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 42);
        if (redirector != null) {
            return (GoShootDraft) redirector.redirect((short) 42, this, id);
        }
        // Before init there is no draft to return.
        if(daoSession == null){
            return null;
        }
        daoSession.getGoShootDraftDao().detachAll();
        // The id is the primary key, so at most one row matches; null is returned when none does.
        List<GoShootDraft> gsdList = daoSession.getGoShootDraftDao().queryBuilder().where(GoShootDraftDao.Properties.Id.eq(id))
                .build()
                .list();
        if(gsdList != null && !gsdList.isEmpty()){
            return gsdList.get(0);
        }
        return null;
    }

    /**
     * 根据id删除速拍任务
     */
    public synchronized boolean deleteGoShootDraft(long id){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 44);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 44, this, id);
        }
        // Before init the deletion is only logged and reported as false.
        if(daoSession == null){
            LogTools.logVerbose2(TAG,"daoSession is null when deleteGoShoot: "+id);
            return false;
        }
        boolean isSuc = false;
        try{
            //将任务中的相册图片存储到本地
            savePictureList(queryGoShootDraftById(id));
            // The images are copied into the snapshot list first, because the row cannot be read
            // after deleteByKey. queryGoShootDraftById takes this instance's lock again, which
            // Java allows for the thread already holding it.
            daoSession.getGoShootDraftDao().deleteByKey(id);
            isSuc= true;
        }catch (Exception e){
            LogTools.logVerbose2(TAG,"deleteGoShootDraft : exception:"+e);
        }
        return isSuc;
    }

    /**
     * 根据实体删除速拍任务
     */
    public synchronized boolean deleteGoShootDraft(GoShootDraft draft){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 43);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 43, this, draft);
        }
        // Before init the deletion is only logged and reported as false.
        if(daoSession == null){
            LogTools.logVerbose2(TAG,"daoSession is null when deleteGoShoot: "+draft);
            return false;
        }
        boolean isSuc = false;
        try{
            //将任务中的相册图片存储到本地
            savePictureList(draft);
            // Images are taken from the passed object rather than reread from the database, and
            // the row is then deleted by that entity's key.
            daoSession.getGoShootDraftDao().delete(draft);
            isSuc= true;
        }catch (Exception e){
            LogTools.logVerbose2(TAG,"deleteGoShootDraft : exception:"+e.toString());
        }
        return isSuc;
    }

    /*将任务中的相册图片存储到本地*/
    private synchronized void savePictureList(GoShootDraft shootDraft){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9944, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, shootDraft);
            return;
        }
        // A null draft or a null image list leaves the stored list untouched.
        if(shootDraft ==null || shootDraft.getImageList() ==null){
            return;
        }
        // Reads the stored list and starts an empty one when none exists. This draft's image paths
        // are appended, including paths already present, and the combined list is written back.
        ArrayList<String> kvPics = KvConfig.snapshotPictureList.get();
        if(kvPics == null){
            kvPics = new ArrayList<>();
        }
        kvPics.addAll(shootDraft.getImageList());
        // The read, append and write run under this instance's lock, so two deletions made through
        // this class do not overwrite each other's additions.
        KvConfig.snapshotPictureList.set(kvPics);
    }
}
