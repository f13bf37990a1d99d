/*
 * The default UploadFactory.UploadTaskCreator turns each UploadRecord into a new UploadTaskImpl
 * and keeps a reference to the UploadTaskProvider that built it.
 */
package app.upload2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.upload.UploadTaskImpl;
import com.tencent.videolite.android.upload.meta.UploadRecord;

import upload.task.UploadJob;

public class DefaultUploadTaskCreator implements UploadFactory.UploadTaskCreator {
    public final UploadTaskProvider owner;

    public DefaultUploadTaskCreator(UploadTaskProvider uploadTaskProvider) {
        // owner is assigned before the redirector check, so it is set even when the constructor is
        // redirected.
        this.owner = uploadTaskProvider;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12794, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, uploadTaskProvider);
        }
    }

    @Override // app.upload2.UploadFactory.UploadTaskCreator
    public UploadJob createTask(UploadRecord uploadRecord) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12794, (short) 2);
        // No caching: each call returns a fresh task for the given record.
        return iPatchRedirector != null ? (UploadJob) iPatchRedirector.redirect((short) 2, this, uploadRecord) : new UploadTaskImpl(uploadRecord);
    }
}
