package app.config.build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_EXTRA;
    public static final boolean FEATURE_ENABLED = true;
    public static final boolean SECONDARY_FEATURE_ENABLED = false;
    public static final boolean EXTRA_FEATURE_ENABLED = false;
    public static final boolean OPTIONAL_FEATURE_ENABLED = false;
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.business.omg";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10416, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        BUILD_EXTRA = null;
    }

    public BuildConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10416, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
