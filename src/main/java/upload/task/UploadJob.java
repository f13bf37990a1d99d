/*
 * Abstract upload job with the lifecycle controls start, pause, resume and cancel, plus accessors
 * for its UploadRecord and an integer status. TaskRegistry stores instances by key. The
 * constructor only checks for a redirector.
 */
package upload.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.upload.meta.UploadRecord;

public abstract class UploadJob {
    public abstract void cancel();

    public abstract UploadRecord getRecord();

    public abstract int getStatus();

    public abstract void pause();

    public abstract void resume();

    public abstract void start();

    public UploadJob() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12786, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
