/*
 * Records locally, in the database, that a credit task target was reached, keyed by target id and
 * task type stored as a string. processTask is the entry point: it returns at once when the user
 * is not logged in. Otherwise, on an IO thread, it stops if a record already exists, else saves
 * one. It then passes all records of that type to CreditTaskManager for checking. The static
 * isTaskDone and recordTask delegate to the instance's private query and save, and
 * removeTaskRecord deletes a record.
 */
package com.tencent.videolite.android.credit;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.jifen.TaskRecord;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;

import java.util.List;

import app.credit.CreditTaskManager;

/**
 * @description: 积分系统的通用任务记录逻辑
 */
public class CommonCreditLogic {

    public final static String TAG = "CommonCreditLogic";

    public interface ResultCallback {
        void onResult(Object result);
    }

    public CommonCreditLogic() {

    }

    /**
     * 记录未完成的任务，并交给任务管理检查该类型的任务记录
     *
     * @param dataKey        任务目标id
     * @param taskTargetType 任务类型
     */
    public void processTask(final String dataKey, final int taskTargetType) {
        // The login check runs on the caller's thread before any database work, so logged-out
        // calls store nothing.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LogTools.logInfo2(TAG, "doStateTask !LoginServer.get().isLogin()");
            return;
        }

        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                boolean hasTaskRecord = isTaskDone(CommonCreditLogic.this, dataKey, taskTargetType);
                // A repeated dataKey for the same type returns here, so CreditTaskManager is only
                // asked to check when a new record was just saved.
                if (hasTaskRecord) {
                    LogTools.logInfo2(TAG, "doStateTask taskHasDone, dataKey = " + dataKey + ",taskTargetType = " + taskTargetType);
                    return;
                }
                //保存任务记录到数据库
                recordTask(CommonCreditLogic.this, taskTargetType, dataKey);
                //查询该类型的全部记录并交给任务管理检查
                List<TaskRecord> taskRecordList = DBManager.getInstance().queryByTaskType(String.valueOf(taskTargetType));
                CreditTaskManager.getInstance().checkTasksForTargetType(taskRecordList, taskTargetType);
            }
        });
    }

    private void saveTaskRecord(int taskTargetType, final String taskTargetId) {
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setTargetId(taskTargetId);
        taskRecord.setCreateTime(System.currentTimeMillis());
        // Create and update times come from two separate clock reads, so they can differ slightly.
        taskRecord.setUpdateTime(System.currentTimeMillis());
        taskRecord.setTaskType(String.valueOf(taskTargetType));
        DBManager.getInstance().saveAndUpdateTaskRecord(taskRecord);
    }

    private boolean hasTaskRecord(final String taskTargetId, int taskType) {
        List<TaskRecord> taskRecords = DBManager.getInstance().queryByTaskTargetIdAndTaskType(taskTargetId,
                String.valueOf(taskType));
        // Both a null result and an empty list count as no record.
        return null != taskRecords && taskRecords.size() > 0;
    }

    /**
     * 删除本地保存的任务记录
     */
    public void removeTaskRecord(String taskTargetId, int taskType) {
        // Once deleted, a later processTask call for the same id and type records it and triggers
        // checking again.
        DBManager.getInstance().dellTaskRecordTargetId(taskTargetId, String.valueOf(taskType));
    }

    /**
     * 查询任务是否完成
     */
    public static boolean isTaskDone(CommonCreditLogic commonCreditLogic, String taskTargetId, int taskType) {
        // "Done" here means only that a local record exists for this id and type.
        return commonCreditLogic.hasTaskRecord(taskTargetId, taskType);
    }

    /**
     * 记录任务已完成
     */
    public static void recordTask(CommonCreditLogic commonCreditLogic, int taskType, String taskTargetId) {
        commonCreditLogic.saveTaskRecord(taskType, taskTargetId);
    }
}
