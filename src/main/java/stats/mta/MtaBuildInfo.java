/*
 * Holds fixed build constants for the statistics component as compile-time finals: build type and
 * time, commit hash, package name, version code and name, and feature switches. Only buildTag is
 * set at class load, to null, after static setup is offered to a redirector under class number
 * 12743. Because the other fields are constants, callers that use them compile the values into
 * their own code and must be rebuilt when the values change.
 */
package stats.mta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MtaBuildInfo {
    public static final String buildTag;
    public static final String buildType = "release";
    public static final String buildTime = "2025-09-08,10:00:00";
    public static final boolean enableMockData = false;
    public static final boolean enableProxy = false;
    public static final boolean enableStat = true;
    public static final boolean enableTestMode = false;
    public static final String gitCommitHash = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final boolean isDebug = false;
    public static final String packageName = "com.tencent.videolite.android.component.mta";
    public static final int versionCode = 301090;
    public static final String versionName = "3.1.9.25908";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12743, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        buildTag = null;
    }

    public MtaBuildInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12743, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
