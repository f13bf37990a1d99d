/*
 * Log tag strings for the upload implementation; each specific tag is TAG_PREFIX plus a suffix, so
 * filtering on the prefix catches all three.
 */
package app.upload.tag;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UploadLogTags {
    public static final String TAG_API = "UploadImpl_Api";
    public static final String TAG_INIT = "UploadImpl_Init";
    public static final String TAG_OBSERVER = "UploadImpl_Observer";
    public static final String TAG_PREFIX = "UploadImpl_";

    public UploadLogTags() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12802, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
