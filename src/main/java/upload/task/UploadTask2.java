/*
 * Builder-style description of an upload: a name, a list of UploadTask sub-tasks and a map of
 * extras. The setters return this so they can be chained, and submit then hands the object to the
 * upload API. create and the constructor give an empty sub-task list, a null name and null extras.
 * Every method first defers to a redirector when PatchRedirectCenter returns one.
 */
package upload.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.upload.UploadApiProvider;

public class UploadTask2 {
    /**
     * Stays null until addExtras receives a non-null map, so getExtras can return null.
     */
    public Map<String, Object> extras;
    /**
     * Created in the constructor and afterwards only cleared and refilled, so the same list object
     * stays in place across setSubTasks calls.
     */
    public List<UploadTask> subTasks;
    public String taskName;

    public static UploadTask2 create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 2);
        if (redirector != null) {
            return (UploadTask2) redirector.redirect((short) 2);
        }
        return new UploadTask2();
    }

    public List<UploadTask> getSubTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 7);
        if (redirector != null) {
            // Returns the internal list itself, so changes made through it change this task.
            return (List) redirector.redirect((short) 7, this);
        }
        return this.subTasks;
    }

    public String getTaskName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return this.taskName;
    }

    public void submit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        } else {
            // Passes this object itself, not a copy, to the upload API.
            UploadApiProvider.getUploadApi().submit(this);
        }
    }

    public UploadTask2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.subTasks = new ArrayList();
        }
    }

    public Map<String, Object> getExtras() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 8);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 8, this);
        }
        return this.extras;
    }

    public UploadTask2 setTaskName(@NonNull String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 3);
        if (redirector != null) {
            return (UploadTask2) redirector.redirect((short) 3, this, name);
        }
        // A null or empty name is ignored and the previous name is kept.
        if (!TextUtils.isEmpty(name)) {
            this.taskName = name;
        }
        return this;
    }

    public UploadTask2 setSubTasks(List<UploadTask> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 4);
        if (redirector != null) {
            return (UploadTask2) redirector.redirect((short) 4, this, list);
        }
        // A null list leaves the sub-tasks unchanged. A non-null list replaces them by copying its
        // elements, so later edits to the caller's list do not reach this task.
        if (list != null) {
            this.subTasks.clear();
            this.subTasks.addAll(list);
        }
        return this;
    }

    public UploadTask2 addExtras(@NonNull Map<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12785, (short) 5);
        if (redirector != null) {
            return (UploadTask2) redirector.redirect((short) 5, this, map);
        }
        if (map != null) {
            // The first map is copied into a new HashMap and later maps are merged in, with a
            // repeated key taking the newer value. Example: {a=1} then {a=2, b=3} gives {a=2,
            // b=3}.
            if (this.extras == null) {
                this.extras = new HashMap(map);
            } else {
                this.extras.putAll(map);
            }
        }
        return this;
    }
}
