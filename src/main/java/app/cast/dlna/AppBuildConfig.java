/*
 * Holds build constants for the cast module, plus EXTRA_CONFIG, which is set to null in the static
 * initializer after the redirector is consulted.
 */
package app.cast.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppBuildConfig {
    /**
     * The literal String, boolean and int constants are compile-time constants, so the Java
     * compiler copies their values into the code that reads them; changing one requires
     * recompiling those readers.
     */
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLE_BETA = false;
    public static final boolean ENABLE_CAST = true;
    public static final boolean ENABLE_DEBUG_PANEL = false;
    public static final boolean ENABLE_TEST_MODE = false;
    public static final String EXTRA_CONFIG;
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.dlna";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";

    public AppBuildConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(762, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(762, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
        }
        // A static final field assigned in a static block must be set exactly once, so this
        // assignment runs whether or not a redirector handled index 2; EXTRA_CONFIG is read at run
        // time rather than inlined.
        EXTRA_CONFIG = null;
    }
}
