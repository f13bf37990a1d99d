/*
 * Holds the log tag strings for download code. Each tag joins one shared prefix to a subsystem
 * name, so all of them can be filtered together.
 */
package download.constants;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

final public class DownloadImplConstants {
    public static final String TAG_PREFIX = "DownloadImpl_";
    public static final String TAG_INIT = TAG_PREFIX + "Init";
    public static final String TAG_OBSERVER = TAG_PREFIX + "Observer";
    public static final String TAG_API = TAG_PREFIX + "Api";
    public static final String TAG_TASK_P2P = TAG_PREFIX + "Task_P2P";
    public static final String TAG_TASK_SYSTEM = TAG_PREFIX + "Task_System";
    public static final String TAG_TASK_HTTP = TAG_PREFIX + "Task_Http";

    /**
     * Construction first asks the redirect center for a handler under class id 10460, index 1. If
     * one is returned, it receives the new instance.
     */
    public DownloadImplConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10460, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
