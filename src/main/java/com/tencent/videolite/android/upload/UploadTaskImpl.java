package com.tencent.videolite.android.upload;

import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import com.tencent.videolite.android.upload.meta.UploadTask;
import com.tencent.videolite.android.uploadimpl.observer.UploadObserver;

import java.util.List;

import app.upload.FileUploadModel;
import app.upload.UploadCallback;
import upload.task.UploadJob;

/**
 * Uploads the files of one record one after another through FileUploadModel. Each success stores
 * the file's URL in the record; a failed file stays unsucceeded and the next one is sent. When
 * every file has been tried the record becomes FINISH, and listeners tell success per file.
 * Progress is reported as files done out of files in the record.
 */
public class UploadTaskImpl extends UploadJob implements UploadCallback {
    private final UploadRecord record;
    private FileUploadModel current;
    private int index;
    private boolean stopped;

    public UploadTaskImpl(UploadRecord record) {
        this.record = record;
    }

    @Override
    public synchronized void start() {
        stopped = false;
        if (record.getUploadState() != UploadState.UPLOADING) {
            record.setUploadState(UploadState.UPLOADING);
            UploadObserver.getInstance().dispatchStateChange(record.getUniqueKey(), UploadState.UPLOADING, record);
        }
        if (current != null) {
            return;
        }
        index = 0;
        uploadNext();
    }

    private void uploadNext() {
        List<UploadTask> tasks = record.getTaskList();
        int total = tasks == null ? 0 : tasks.size();
        while (index < total && (tasks.get(index) == null || tasks.get(index).isSucceed())) {
            index++;
        }
        if (index >= total) {
            current = null;
            record.setUploadState(UploadState.FINISH);
            UploadObserver.getInstance().dispatchStateChange(record.getUniqueKey(), UploadState.FINISH, record);
            return;
        }
        UploadTask task = tasks.get(index);
        FileUploadModel model = new FileUploadModel();
        model.setFilePath(task.getPath());
        model.setFileType(task.getType());
        model.setUploadRecord(record);
        model.setCallback(this);
        current = model;
        model.startUpload();
    }

    private void onFileDone() {
        List<UploadTask> tasks = record.getTaskList();
        index++;
        UploadObserver.getInstance().dispatchProgressChange(record.getUniqueKey(), index,
                tasks == null ? 0 : tasks.size(), record);
        if (stopped) {
            current = null;
        } else {
            uploadNext();
        }
    }

    @Override
    public synchronized void onUploadSuccess(String uniqueKey, String url, UploadRecord uploadRecord) {
        record.updateUploadUrl(index, url);
        onFileDone();
    }

    @Override
    public synchronized void onFail(String uniqueKey) {
        onFileDone();
    }

    /**
     * The file in flight finishes, but no further file is started and the record waits again.
     */
    @Override
    public synchronized void pause() {
        stopped = true;
        record.setUploadState(UploadState.WAITING);
        UploadObserver.getInstance().dispatchStateChange(record.getUniqueKey(), UploadState.WAITING, record);
    }

    @Override
    public void resume() {
        start();
    }

    /**
     * Results of the file in flight are no longer taken.
     */
    @Override
    public synchronized void cancel() {
        stopped = true;
        if (current != null) {
            current.clearCallback();
            current = null;
        }
        record.setUploadState(UploadState.WAITING);
    }

    @Override
    public UploadRecord getRecord() {
        return record;
    }

    @Override
    public int getStatus() {
        UploadState state = record.getUploadState();
        return state == null ? UploadState.WAITING.ordinal() : state.ordinal();
    }
}
