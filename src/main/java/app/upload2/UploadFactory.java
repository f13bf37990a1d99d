/*
 * Static access point for upload task creation and for the application context. A static
 * initializer installs an UploadTaskProvider as creatorProvider, and getCreator returns whatever
 * creatorProvider.get() yields. getAppContext reads the app.config.flags AppContextHolder.
 */
package app.upload2;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.upload.meta.UploadRecord;

import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import upload.task.UploadJob;

public class UploadFactory {
    /**
     * Public and non-final, so callers can replace the provider and change what getCreator
     * returns.
     */
    public static SingletonFactory<UploadTaskCreator> creatorProvider;

    public interface UploadTaskCreator {
        UploadJob createTask(UploadRecord uploadRecord);
    }

    public UploadFactory() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12797, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public static UploadTaskCreator getCreator() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12797, (short) 3);
        if (iPatchRedirector != null) {
            return (UploadTaskCreator) iPatchRedirector.redirect((short) 3);
        }
        // Throws NullPointerException if creatorProvider is null, which is the case when the
        // static initializer was redirected without setting it.
        return creatorProvider.get();
    }

    public static Context getAppContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12797, (short) 2);
        if (iPatchRedirector != null) {
            return (Context) iPatchRedirector.redirect((short) 2);
        }
        return AppContextHolder.getContext();
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12797, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4);
        } else {
            // UploadTaskProvider extends the raw SingletonFactory type, so this assignment
            // compiles through an unchecked conversion.
            creatorProvider = new UploadTaskProvider();
        }
    }
}
