/*
 * Abstract upload service. Callers build a task with createTask, fill it in and submit it, or call
 * upload with a source and string arguments. Listeners and per-key controls such as pause, cancel,
 * remove and isUploading are addressed by a string key. createTask is the only method with a body:
 * unless a redirector answers, it returns UploadTask2.create().
 */
package upload.task;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import upload.listener.UploadListener;
import upload.listener.UploadSource;

public abstract class UploadManager {
    public abstract void addListener(@NonNull String key, @NonNull UploadListener uploadListener);

    public abstract void cancel(@NonNull String key);

    public abstract boolean isUploading(@NonNull String key);

    public abstract void pause(@NonNull String key);

    public abstract void remove(@NonNull String key);

    public abstract void removeListener(@NonNull String key, @NonNull UploadListener uploadListener);

    public abstract void submit(@NonNull UploadTask2 task);

    public abstract void upload(@NonNull UploadSource uploadSource, @NonNull String... args);

    public UploadManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12784, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public UploadTask2 createTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12784, (short) 2);
        if (redirector != null) {
            return (UploadTask2) redirector.redirect((short) 2, this);
        }
        return UploadTask2.create();
    }
}
