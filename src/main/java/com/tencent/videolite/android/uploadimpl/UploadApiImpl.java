/*
 * Implements UploadManager by driving upload jobs kept in TaskRegistry under each task's name.
 * submit moves onto the IO thread, where it either refreshes and restarts the job already
 * registered for that name or builds a new one from an UploadRecord and registers it. cancel,
 * pause, resume and remove look a job up by key and act on it, logging and doing nothing when the
 * key is unknown. Listeners are held by the UploadObserver singleton, apart from the registry.
 * Every method except remove first hands the call to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.uploadimpl;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import com.tencent.videolite.android.uploadimpl.observer.UploadObserver;

import app.threading.ThreadDispatcher;
import app.upload2.UploadFactory;
import upload.listener.UploadListener;
import upload.listener.UploadSource;
import upload.task.TaskRegistry;
import upload.task.UploadJob;
import upload.task.UploadManager;
import upload.task.UploadTask2;

public class UploadApiImpl
extends UploadManager {
    /**
     * Wraps the task in a new UploadRecord, which starts WAITING with the task's name, sub-tasks
     * and extras, and has UploadFactory's creator build the job. It neither registers nor starts
     * the job; submit does both.
     */
    @NonNull
    private UploadJob createUploadTask(@NonNull UploadTask2 task) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 3);
        if (patchRedirector != null) {
            return (UploadJob)patchRedirector.redirect((short)3, (Object)this, (Object)task);
        }
        return UploadFactory.getCreator().createTask(new UploadRecord(task));
    }

    @Override
    public void cancel(@NonNull String key) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)6, (Object)this, (Object)key);
            return;
        }
        // The key is the task name, because submit registers jobs under UploadTask2.getTaskName().
        UploadJob task = TaskRegistry.getTask(key);
        if (task == null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", "cancel, no task");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", new StringBuilder().append("cancel : ").append(task.getRecord()).toString());
        // This method does not touch the registry itself; remove is the variant that also drops
        // the key.
        task.cancel();
    }

    @Override
    public boolean isUploading(@NonNull String key) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 10);
        if (patchRedirector != null) {
            return (Boolean)patchRedirector.redirect((short)10, (Object)this, (Object)key);
        }
        UploadJob task = TaskRegistry.getTask(key);
        // Returns true only when a job is registered, it has a record, and that record's state is
        // UPLOADING. WAITING, a missing record or an unknown key all give false.
        return task != null && task.getRecord() != null && task.getRecord().getUploadState() == UploadState.UPLOADING;
    }

    @Override
    public void pause(@NonNull String key) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, (Object)this, (Object)key);
            return;
        }
        UploadJob task = TaskRegistry.getTask(key);
        if (task == null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", "pause, no task");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", new StringBuilder().append("pause : ").append(task.getRecord()).toString());
        task.pause();
    }

    @Override
    public void addListener(@NonNull String key, @NonNull UploadListener listener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)8, (Object)this, (Object)key, (Object)listener);
            return;
        }
        // Registration uses the key alone, with no TaskRegistry lookup here, so a listener can be
        // added before its job is submitted.
        UploadObserver.getInstance().register(key, listener);
    }

    /**
     * A deleted upload: its job is cancelled and dropped from the registry. An unknown key is only
     * logged.
     */
    @Override
    public void remove(@NonNull String key) {
        UploadJob task = TaskRegistry.getTask(key);
        if (task == null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", "remove, no task");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", new StringBuilder().append("remove : ").append(task.getRecord()).toString());
        task.cancel();
        // Unlike cancel(key), this also takes the key out of the collection returned by
        // TaskRegistry.getAllTasks(), the same registry that submit consults through getTask.
        TaskRegistry.getAllTasks().remove(key);
    }

    public void resume(@NonNull String key) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5, (Object)this, (Object)key);
            return;
        }
        UploadJob task = TaskRegistry.getTask(key);
        if (task == null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", "resume, no task");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", new StringBuilder().append("resume : ").append(task.getRecord()).toString());
        task.resume();
    }

    @Override
    public synchronized void submit(@NonNull final UploadTask2 task) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, (Object)this, (Object)task);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable(){
            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12792, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short)1, (Object)this, UploadApiImpl.this, task);
                }
            }

            @Override
            public void run() {
                UploadJob job;
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12792, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short)2, (Object)this);
                    return;
                }
                // A job already registered under this name is reused. Its record takes the new
                // task's name, sub-tasks and extras but keeps its state, and the job is started
                // again rather than replaced.
                UploadJob oldTask = TaskRegistry.getTask(task.getTaskName());
                if (oldTask != null) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", "UploadImpl_Api", "", new StringBuilder().append("get running task : ").append(oldTask.getRecord()).toString());
                    oldTask.getRecord().setUploadBuilder(task);
                    oldTask.start();
                    return;
                }
                job = oldTask == null ? UploadApiImpl.this.createUploadTask(task) : oldTask;
                // Registration comes before start so that cancel, pause and isUploading can find
                // the job by name while it runs.
                TaskRegistry.putTask(task.getTaskName(), job);
                LogTools.dispatchAction("SimpleTracer", "UploadImpl_Api", "", "start");
                job.start();
            }
        });
    }

    @Override
    public void removeListener(String key, UploadListener uploadListener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)9, (Object)this, (Object)key, (Object)uploadListener);
            return;
        }
        // Unregisters through the same UploadObserver singleton that addListener uses.
        UploadObserver.getInstance().unregister(key, uploadListener);
    }

    public UploadApiImpl() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, (Object)this);
        }
    }

    @Override
    public void upload(@NonNull UploadSource uploadSource, @NonNull String ... keys) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12793, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)7, (Object)this, (Object)uploadSource, (Object)keys);
        }
    }

}
