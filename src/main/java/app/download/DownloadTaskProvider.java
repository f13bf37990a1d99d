/*
 * Hands out the DownloadController that download requests are submitted to. getTask reads the
 * static taskFactory, an anonymous SingletonFactory built in the static initializer. Its create
 * forwards to createController, which returns a new DownloadApiImpl. Any call whose redirector
 * lookup succeeds is handed to that redirector instead.
 */
package app.download;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;
import app.download.task.DownloadController;
import app.download2.DownloadApiImpl;

public class DownloadTaskProvider {

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10423, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            // Assigned only when no redirector is found for the static block. The later field
            // declaration has no initializer, so it leaves this value in place.
            taskFactory = new SingletonFactory() {
                {
                    // This is the anonymous factory's instance initializer, and it uses its own
                    // class id rather than the provider's.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10422, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                public DownloadController createController(Object... os) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10422, (short) 2);
                    if (redirector != null) {
                        return (DownloadController) redirector.redirect((short) 2, this, os);
                    }
                    return new DownloadApiImpl();
                }

                @Override
                public Object create(Object[] os) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10422, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, os);
                    }
                    return createController(os);
                }
            };
        }
    }

    public static SingletonFactory<DownloadController> taskFactory;

    public DownloadTaskProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10423, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static DownloadController getTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10423, (short) 2);
        if (redirector != null) {
            return (DownloadController) redirector.redirect((short) 2);
        }
        // DownloadRequest.dispatch reaches this method and submits through the controller it
        // returns.
        return taskFactory.get();
    }
}
