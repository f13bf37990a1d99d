/*
 * Holds one upload as a record: a key, a list of UploadTask entries, a state and a map of extras.
 * A record is filled from an UploadTask2, either in the constructor or later through
 * setUploadBuilder, which copies the task name, sub-tasks and extras. As each part finishes,
 * updateUploadUrl stores its URL on the matching entry and marks it succeeded. Every method first
 * asks PatchRedirectCenter for a redirector; when one is returned, the call is handed to it and
 * the method's own body is skipped.
 */
package com.tencent.videolite.android.upload.meta;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import upload.task.UploadTask2;

/**
 * 上传实体
 */
public class UploadRecord implements Serializable {

    /**
     * Written to JSON as taskId. setUploadBuilder fills it from UploadTask2.getTaskName(), the
     * same name UploadApiImpl uses as the key in TaskRegistry.
     */
    @SerializedName("taskId")
    public String mUniqueKey;

    @SerializedName("tasks")
    public List<UploadTask> mTaskList;

    @Expose(serialize = false, deserialize = false)
    public UploadState mUploadState;

    @Expose(serialize = false, deserialize = false)
    public Map<String, Object> mExtraMap;

    /**
     * Each getter and setter reads or writes the public field only when no redirector is returned;
     * code that uses the fields directly skips that lookup.
     */
    public Map<String, Object> getExtraMap() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 10);
        if (_redirector != null) {
            return (Map<String, Object>) _redirector.redirect((short) 10, (Object) this);
        }
        return this.mExtraMap;
    }

    public List<UploadTask> getTaskList() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 6);
        if (_redirector != null) {
            return (List<UploadTask>) _redirector.redirect((short) 6, (Object) this);
        }
        return this.mTaskList;
    }

    public String getUniqueKey() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 4);
        if (_redirector != null) {
            return (String) _redirector.redirect((short) 4, (Object) this);
        }
        return this.mUniqueKey;
    }

    public UploadState getUploadState() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 8);
        if (_redirector != null) {
            return (UploadState) _redirector.redirect((short) 8, (Object) this);
        }
        return this.mUploadState;
    }

    public void setExtraMap(Map<String, Object> extraMap) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 11);
        if (_redirector != null) {
            _redirector.redirect((short) 11, this, extraMap);
        } else {
            this.mExtraMap = extraMap;
        }
    }

    public void setTaskList(List<UploadTask> taskList) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 7);
        if (_redirector != null) {
            _redirector.redirect((short) 7, this, taskList);
        } else {
            this.mTaskList = taskList;
        }
    }

    public void setUniqueKey(String uniqueKey) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 5);
        if (_redirector != null) {
            _redirector.redirect((short) 5, this, uniqueKey);
        } else {
            this.mUniqueKey = uniqueKey;
        }
    }

    /**
     * Replaces the key, task list and extras with the task's values but leaves mUploadState
     * unchanged, so a record reused by UploadApiImpl.submit keeps its current state.
     */
    public void setUploadBuilder(@NonNull UploadTask2 uploadTask) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 3);
        if (_redirector != null) {
            _redirector.redirect((short) 3, this, uploadTask);
            return;
        }
        this.mTaskList = uploadTask.getSubTasks();
        this.mExtraMap = uploadTask.getExtras();
        this.mUniqueKey = uploadTask.getTaskName();
    }

    public void setUploadState(UploadState uploadState) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 9);
        if (_redirector != null) {
            _redirector.redirect((short) 9, this, uploadState);
        } else {
            this.mUploadState = uploadState;
        }
    }

    /**
     * Records one finished part: the entry at index gets the URL and is marked succeeded. A null
     * list, a null entry or an index not below the list size is ignored; with three tasks, index 3
     * fails size() > index (3 > 3), and nothing changes.
     */
    public void updateUploadUrl(int index, String result) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 12);
        if (_redirector != null) {
            _redirector.redirect((short) 12, this, Integer.valueOf(index), result);
            return;
        }
        UploadTask uploadTask;
        if (this.mTaskList != null && this.mTaskList.size() > index && (uploadTask = this.mTaskList.get(index)) != null) {
            uploadTask.setUrl(result);
            uploadTask.setSucceed(true);
        }
    }

    /**
     * Starts in WAITING. Gson uses a no-argument constructor when one exists, so a record read
     * from JSON also begins WAITING unless its state is set afterwards.
     */
    public UploadRecord() {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 1);
        if (_redirector != null) {
            _redirector.redirect((short) 1, this);
            return;
        }
        this.mUploadState = UploadState.WAITING;
    }

    /**
     * The state is set first because setUploadBuilder never touches mUploadState; when the
     * redirector is active, neither step runs.
     */
    public UploadRecord(@NonNull UploadTask2 uploadTask) {
        IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(12789, (short) 2);
        if (_redirector != null) {
            _redirector.redirect((short) 2, this, uploadTask);
            return;
        }
        this.mUploadState = UploadState.WAITING;
        setUploadBuilder(uploadTask);
    }
}
