/*
 * Supplies the upload API: a static factory built when the class loads makes a new UploadApiImpl
 * whenever asked to create one, and getUploadApi reads it through the factory's get.
 */
package app.upload;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.uploadimpl.UploadApiImpl;
import app.eventbus.index.SingletonFactory;
import upload.task.UploadManager;

public class UploadApiProvider {
    /**
     * Stays null when the patched initializer runs in place of the block below.
     */
    public static SingletonFactory<UploadManager> apiHolder;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12779, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3);
        } else {
            apiHolder = new SingletonFactory() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12778, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this);
                    }
                }

                public UploadManager createApi(Object... objArr) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12778, (short) 2);
                    return iPatchRedirector != null ? (UploadManager) iPatchRedirector.redirect((short) 2, (Object) this, objArr) : new UploadApiImpl();
                }

                @Override
                public Object create(Object[] objArr) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12778, (short) 3);
                    return iPatchRedirector != null ? iPatchRedirector.redirect((short) 3, (Object) this, (Object) objArr) : createApi(objArr);
                }
            };
        }
    }

    /**
     * Whether repeated calls share one instance depends on SingletonFactory.get; nothing is cached
     * here.
     */
    public static UploadManager getUploadApi() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12779, (short) 2);
        return iPatchRedirector != null ? (UploadManager) iPatchRedirector.redirect((short) 2) : apiHolder.get();
    }

    public UploadApiProvider() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12779, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
