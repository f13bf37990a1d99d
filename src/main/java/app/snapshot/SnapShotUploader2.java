/*
 * Uploads a draft's files as one named upload task and turns the outcome into numeric status codes
 * for a SnapshotDraftNotifier plus a one-shot success or failure callback. Callers configure it
 * with setTaskInfo, setResultListener and setCallback, then call start, which reports 1001 and
 * submits the upload when allFilesExist holds, or reports 1003 without uploading. The listener
 * registered under the upload key waits for the FINISH state and hands the record to an IO thread,
 * where handleRecord reports 1000 on full success, otherwise 1002 or 1003 depending on whether the
 * files still exist.
 */
package app.snapshot;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.util.List;

import app.threading.ThreadDispatcher;
import app.upload.UploadApiProvider;
import upload.task.UploadTask2;
import upload.listener.UploadListener;

/**
 * 短视频上传管理类
 */
public class SnapShotUploader2 {
    /** TAG */
    public static final String TAG = "SnapShotUploader";
    /** 上传Key */
    public String uploadKey;
    /** 上传任务列表*/
    public List<UploadTask> tasks;
    /** 上传状态回调 */
    public SnapshotDraftNotifier resultListener;
    /** 上传结束回调接口 */
    public UploadCallback callback;
    /**
     * 上传状态监听
     */
    public UploadListener uploadListener = new UploadListener() {
        // Progress is ignored; only state changes drive the result.
        @Override
        public void onProgress(long completed, long total, @NonNull UploadRecord record) {}

        @Override
        public void onStateChanged(@NonNull UploadState state, @NonNull UploadRecord record) {
            LogTools.logInfo2(TAG, state + "\t" + record);
            // Only FINISH is acted on, and the record is processed through runOnIoThread, so the
            // result listener and callback are invoked on an IO thread.
            if (state == UploadState.FINISH) {
                ThreadDispatcher.getInstance().runOnIoThread(() -> dispatchRecord(SnapShotUploader2.this, record));
            }
        }
    };

    /**
     * 结束回调
     */
    public abstract static class UploadCallback {
        /**
         * 上传成功后回调
         */
        public void onSuccess(UploadRecord record) {
        }

        /**
         * 上传失败后回调
         */
        public void onFailure(UploadRecord record) {
        }
    }

    /**
     * 创建上传器
     */
    public static SnapShotUploader2 create() {
        return new SnapShotUploader2();
    }

    public SnapShotUploader2() {
    }

    public static void dispatchRecord(SnapShotUploader2 uploader, UploadRecord record) {
        uploader.handleRecord(record);
    }

    /**
     * 根据上传文件列表状态，提供异常和正常状态的去处
     */
    public static int getResultCode(List<UploadTask> tasks) {
        // Example: a failed upload whose files all still exist reports 1002; if allFilesExist is
        // false it reports 1003, the same code start uses when it refuses to upload.
        return SnapShots.allFilesExist(tasks) ? 1002 : 1003;
    }

    private void handleRecord(UploadRecord record) {
        if (record == null) {
            return;
        }
        // A null record is ignored; any record whose tasks did not all succeed goes down the
        // failure path.
        if (SnapShots.isAllTasksSucceed(record)) {
            notifyCompleted(record);
        } else {
            notifyFailed(record);
        }
    }

    /**
     * 上传完成后的回调行为
     */
    private void notifyCompleted(@NonNull UploadRecord record) {
        // 移除上传监听
        UploadApiProvider.getUploadApi().removeListener(record.getUniqueKey(), uploadListener);
        notifyResult(1000);
        if (callback != null) {
            // The callback is cleared after firing so it runs at most once per setCallback, while
            // resultListener stays set for later codes.
            callback.onSuccess(record);
            callback = null;
        }
    }

    /**
     * 通知结果状态
     */
    private void notifyResult(int statusCode) {
        if (resultListener == null) {
            return;
        }
        resultListener.handleStatus(statusCode);
    }

    /**
     * 上传失败后的回调行为
     */
    private void notifyFailed(@NonNull UploadRecord record) {
        // The code is derived from the record's own task list, not from the tasks field set by
        // setTaskInfo.
        notifyResult(getResultCode(record.getTaskList()));
        if (callback != null) {
            callback.onFailure(record);
            callback = null;
        }
    }

    /**
     * 注册监听并启动上传任务
     */
    private void startUpload() {
        // 注册上传监听
        UploadApiProvider.getUploadApi().addListener(uploadKey, uploadListener);
        // The task name equals uploadKey, the key the listener was just registered under;
        // registering before submit lets state changes from the task's start reach the listener.
        UploadTask2.create().setTaskName(uploadKey).setSubTasks(tasks).submit();
    }

    /**
     * 调用者设置的状态监听器
     *
     * @param listener 状态监听器
     * @return 实例
     */
    public SnapShotUploader2 setResultListener(SnapshotDraftNotifier listener) {
        this.resultListener = listener;
        return this;
    }

    /**
     * 设置需要上传的文件
     *
     * @param tasks_ 草稿文件列表
     */
    public SnapShotUploader2 setTaskInfo(String uploadKey, List<UploadTask> tasks_) {
        this.uploadKey = uploadKey;
        this.tasks = tasks_;
        return this;
    }

    /**
     * @param callback 回调
     * @return 实例
     */
    public SnapShotUploader2 setCallback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    public SnapShotUploader2 start() {
        // tasks must be set through setTaskInfo first; 1001 is reported before the upload is
        // submitted, so it precedes any later result code.
        if (SnapShots.allFilesExist(tasks)) {
            /**
             * 保存和启动上传
             */
            notifyResult(1001);
            startUpload();
        } else {
            // Missing files end here with 1003: no listener is registered, nothing is submitted
            // and the callback is never invoked.
            notifyResult(1003);
        }
        return this;
    }

}
