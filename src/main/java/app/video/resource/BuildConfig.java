package app.video.resource;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean FEATURE_ENABLED = true;
    public static final boolean TEST_MODE = false;
    public static final String OPTIONAL_TAG = null;
    public static final String REFRESH_MANAGER_PACKAGE = "com.tencent.videolite.android.component.refreshmanager";
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_LOG = false;
    public static final boolean STRICT_MODE = false;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10866, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
    }

    public BuildConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10866, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
