/*
 * Keeps the list of credit tasks from the server, decides from local action records when a task's
 * target is reached, and reports completion. refreshTasks chooses the authenticated or the guest
 * list request by login state; a successful reply replaces the contents of the shared taskList.
 * checkTasksForTargetType scans that list and calls completeTask for each open task whose count is
 * met. For a logged-in user, completeTask asks the server, updates the matching list entries and
 * hands the task to LotteryCreditLogic. For a guest, it hands over at most one task per calendar
 * day, gated by a stored date.
 */
package app.credit;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import app.eventbus.index.log.api.LogHelper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.config.flags.AppPrefs;
import app.eventbus.index.SingletonFactory;

import com.pelvania.yangshipin.app.androidp.db.jifen.TaskRecord;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Bury;
import com.tencent.videolite.android.datamodel.cctvjce.Task;
import com.tencent.videolite.android.datamodel.cctvjce.TaskCompleteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TaskCompleteResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TaskListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TaskListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TaskListWithAuthRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TaskListWithAuthResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CreditTaskManager {

  public static final String TAG = "CreditTaskManager";

  public static SingletonFactory<CreditTaskManager> instanceProvider = new SingletonFactory<CreditTaskManager>() {
    @Override
    public CreditTaskManager create(Object... params) {
      return new CreditTaskManager();
    }
  };

  public static CreditTaskManager getInstance() {
    return instanceProvider.get();
  }

  /**
   * The list object is created once and only refilled in place (clear then addAll), so references
   * returned by getTaskList stay valid across refreshes. Between those two calls a reader can see
   * it empty.
   */
  public CopyOnWriteArrayList<Task> taskList;

  /** 任务类型定义 */
  @IntDef({
      // Source-retention lint constraint only: values 0 to 8 are plain ints at runtime.
      // FollowCreditLogic passes TYPE_FOLLOW (6).
      TaskTypeDef.TYPE_RESERVE_LIVE,
      TaskTypeDef.TYPE_FOOTBALL,
      TaskTypeDef.TYPE_SHARE,
      TaskTypeDef.TYPE_LIKE_SHORT_VIDEO,
      TaskTypeDef.TYPE_LIKE_HOST,
      TaskTypeDef.TYPE_POST,
      TaskTypeDef.TYPE_FOLLOW,
      TaskTypeDef.TYPE_COMMENT,
      TaskTypeDef.TYPE_NEWS_SEARCH,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface TaskTypeDef {

    int TYPE_RESERVE_LIVE = 0;
    int TYPE_FOOTBALL = 1;
    int TYPE_SHARE = 2;
    int TYPE_LIKE_SHORT_VIDEO = 3;
    int TYPE_LIKE_HOST = 4;
    int TYPE_POST = 5;
    int TYPE_FOLLOW = 6;
    int TYPE_COMMENT = 7;
    int TYPE_NEWS_SEARCH = 8;
  }

  public CreditTaskManager() {
    taskList = new CopyOnWriteArrayList<>();
  }

  /**
   * 从服务器上获取任务数据
   */
  private void requestTaskListWithAuth() {
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setTag(new TaskListWithAuthRequest())
        .setStatePending()
        .setCallback(new BaseRequest.RequestCallback() {

          @Override
          public void onSuccess(int businessErrorCode, RequestData requestData,
              ResponseData responseData) {
            // Only a typed response with retCode 0 replaces the list. Any other reply, and
            // onFailure, leave the previous tasks in place.
            if (responseData != null && responseData.getResult() instanceof TaskListWithAuthResponse) {
              final TaskListWithAuthResponse response = (TaskListWithAuthResponse) responseData.getResult();
              if (response != null && response.retCode == 0) {
                LogTools.logVerbose2(TAG, "onSuccess TaskListWithAuthResponse.errcode == " + response.retCode);
                ArrayList<Task> tasks = response.taskList;
                getTaskList().clear();
                getTaskList().addAll(tasks);
              }
            }
          }

          @Override
          public void onFailure(int e, RequestData requestData, ResponseData responseData, Throwable throwable) {
            throwable.printStackTrace();
            LogTools.logVerbose2(TAG, "TaskListWithAuthResponse onFailure == " + e);
          }
        })
        .getRequestType();
  }

  /**
   * 向服务器请求任务完成，获取对应积分
   */
  private void requestTaskComplete(final Task task, @NonNull final TaskCompleteCallback callback) {

    // The request carries only the task id plus an empty string.
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setTag(new TaskCompleteRequest(task.id, ""))
        .setStatePending()
        .setCallback(new BaseRequest.RequestCallback() {

          @Override
          public void onSuccess(int businessErrorCode, RequestData requestData,
              ResponseData responseData) {
            if (responseData != null && responseData.getResult() instanceof TaskCompleteResponse) {
              final TaskCompleteResponse response = (TaskCompleteResponse) responseData.getResult();
              // Both the transport-level business code and the response retCode must be 0.
              // Otherwise neither onTaskCompleted nor onFailure is called, so the caller hears
              // nothing.
              if (businessErrorCode == 0) {
                if (response.retCode == 0) {
                  LogTools.logVerbose2(TAG, "requestTaskComplete onSuccess :task.id=" + task.id);
                  // Worked example for a repeatable task: with max 3 and completed 1, status stays
                  // 0 and completed becomes 2. With completed 2 it becomes 3, still status 0. The
                  // next success sees 3 > 3 is false and sets status 1 without incrementing.
                  if (task.maxCompleteCount > 1) {
                    if (task.maxCompleteCount > task.completedCount) {
                      task.status = 0;
                      task.completedCount = task.completedCount + 1;
                      LogTools.logVerbose2(TAG, "( completedCount < task.maxCompleteCount) task.status = 0; ");
                    } else {
                      task.status = 1;
                      LogTools.logVerbose2(TAG, "( completedCount >= task.maxCompleteCount)  task.status = 1;");
                    }
                  } else {
                    // A task with maxCompleteCount of 1 or less is closed after one successful
                    // report.
                    task.status = 1;
                    LogTools.logVerbose2(TAG, "task.maxCompleteCount <= 1; task.status = 1; ");
                  }
                  // The passed task may be a different object from the list entry after a refresh,
                  // so count and status are copied onto every entry with the same id. Every
                  // element is written back with set, matched or not.
                  for (int i = 0; i < getTaskList().size(); i++) {
                    Task taskLocal = getTaskList().get(i);
                    if (task.id == taskLocal.id) {
                      taskLocal.completedCount = task.completedCount;
                      taskLocal.status = task.status;
                    }
                    getTaskList().set(i, taskLocal);
                  }
                  // Runs after the list update, so the callback sees the new status in taskList.
                  callback.onTaskCompleted(task);
                }
              }
            }
          }

          @Override
          public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
            callback.onFailure();
            throwable.printStackTrace();
            LogTools.logVerbose2(TAG, "requestTaskComplete onFailure:errorCode=" + errorCode);
          }
        })
        .getRequestType();
  }

  /**
   * 从服务器上获取任务数据
   */
  private void requestTaskList() {
    // Guest variant of the list request; failures here only print the stack trace.
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setTag(new TaskListRequest())
        .setStatePending()
        .setCallback(new BaseRequest.RequestCallback() {

          @Override
          public void onSuccess(int businessErrorCode, RequestData requestData,
              ResponseData responseData) {
            if (responseData != null && responseData.getResult() instanceof TaskListResponse) {
              final TaskListResponse response = (TaskListResponse) responseData.getResult();
              if (response != null && response.retCode == 0) {
                LogHelper.logInfo(TAG, "onSuccess TaskListResponse.errcode == " + response.retCode);
                ArrayList<Task> tasks = response.taskList;
                getTaskList().clear();
                getTaskList().addAll(tasks);
              }
            }
          }

          @Override
          public void onFailure(int errorCode,
              RequestData requestData,
              ResponseData responseData,
              Throwable throwable) {
            throwable.printStackTrace();
          }
        })
        .getRequestType();
  }

  /**
   * 判断任务目标类型是否已完成
   */
  public void checkTasksForTargetType(List<TaskRecord> taskRecords, int clickTargetType) {
    // Null or empty records mean nothing can be counted, so no task is checked.
    if (taskRecords == null || taskRecords.isEmpty()) {
      LogTools.logInfo2(TAG, "checkTaskTargetTypeIsCompleted taskRecords is empty");
      return;
    }
    for (int i = 0; i < taskList.size(); i++) {
      Task task = taskList.get(i);
      if (task == null) {
        continue;
      }
      // 只判断状态为 0 的任务
      if (task.status != 0) {
        continue;
      }
      ArrayList<Bury> buryList = task.buryList;
      if (buryList == null || buryList.isEmpty()) {
        continue;
      }
      // Only the first bury entry sets the target type and required count.
      Bury bury = buryList.get(0);
      // bury.times must be non-zero or the modulo throws ArithmeticException. With times 3: 3 or 6
      // records finish the task, 4 does not, and 2 fails the size check.
      boolean isFinished = taskRecords.size() >= bury.times && taskRecords.size() % bury.times == 0;
      // No break follows, so one call can complete several tasks that share the target type.
      if (clickTargetType == bury.targetType && isFinished) {
        completeTask(task);
      }
    }
  }

  public CopyOnWriteArrayList<Task> getTaskList() {
    return taskList;
  }

  public void refreshTasks(){
    if(LoginServer.getInstance().isLoggedIn()){
      requestTaskListWithAuth();
    }else{
      requestTaskList();
    }
  }

  public void completeTask(final Task task){
    if(task == null) {
      return;
    }
    LogTools.logInfo2(TAG, "requestTaskComplete task id = "+task.id+",type = " + task.taskType + ",name = " + task.name);
    // Logged-in users get credit only after the server confirms; on failure only a log line is
    // written.
    if (LoginServer.getInstance().isLoggedIn()) {
      CreditTaskManager.getInstance().requestTaskComplete(task, new TaskCompleteCallback() {
        @Override
        public void onTaskCompleted(Task task) {
          String  taskCompleteTime = CreditManager.getTodayDate();
          // Marks today as the last completion day for any user, right before the task is queued
          // for the lottery tip.
          AppPrefs.TASK_COMPLETE_DATE.set(taskCompleteTime + "");
          LotteryCreditLogic.getInstance().enqueueTask(task);
        }

        @Override public void onFailure() {
          LogTools.logInfo2(TAG, "requestTaskComplete onFailuretype = "+task.taskType+",name = " + task.name);
        }
      });
    } else {
      // The guest path writes TASK_COMPLETE_DATE on every call but uses GUEST_TASK_COMPLETE_DATE
      // as a daily gate across all task types. The first guest completion today enqueues the task
      // and stores today; later ones the same day find equal strings and are dropped.
      String  taskCompleteTime = CreditManager.getTodayDate();
      AppPrefs.TASK_COMPLETE_DATE.set(taskCompleteTime + "");
      String taskCompleteTime2 = AppPrefs.GUEST_TASK_COMPLETE_DATE.get();
      if (!CreditManager.getTodayDate().equals(taskCompleteTime2)) {
        LotteryCreditLogic.getInstance().enqueueTask(task);
        taskCompleteTime = CreditManager.getTodayDate();
        AppPrefs.GUEST_TASK_COMPLETE_DATE.set(taskCompleteTime + "");
      }
    }
  }

  /**
   * Reports the outcome of requestTaskComplete; on a non-zero business or ret code neither method
   * is called.
   */
  public interface TaskCompleteCallback {

    void onTaskCompleted(Task task);

    void onFailure();
  }
}
