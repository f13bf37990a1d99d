package app.eventbus.index.log.api;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildConfig {
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_CONSOLE = true;
    public static final boolean ENABLE_FILE = false;
    public static final boolean ENABLE_REMOTE = false;
    public static final boolean ENABLE_TRACE = false;
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String LIBRARY_PACKAGE_NAME = "com.tencent.videolite.android.component.log";
    public static final String SOURCE_TAG;
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12725, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
            SOURCE_TAG = null;
        } else {
            SOURCE_TAG = null;
        }
    }

    public BuildConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12725, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
