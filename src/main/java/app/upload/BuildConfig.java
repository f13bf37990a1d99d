package app.upload;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildConfig {
    public static final String BUILD_BRANCH;
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_DEBUG_UPLOAD = false;
    public static final boolean ENABLE_LOG = false;
    public static final boolean ENABLE_RELEASE_FLAG = true;
    public static final boolean ENABLE_TEST_MODE = false;
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.upload";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";

    public BuildConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12771, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12771, (short) 2);
        if (patchRedirector == null) {
            BUILD_BRANCH = null;
        } else {
            patchRedirector.redirect((short) 2);
            BUILD_BRANCH = null;
        }
    }
}
