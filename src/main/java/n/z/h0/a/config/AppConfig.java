/*
 * Build-time constants read by other code, plus a SIGNATURE field that class initialization fixes
 * at null.
 */
package n.z.h0.a.config;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppConfig {

    /**
     * Primitive and String constants like these are compile-time constants, so Java copies their
     * values into the classes that use them; changing one needs those classes recompiled.
     */
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.tencent.videolite.android.datamodel";

    public static final String BUILD_TYPE = "release";

    /**
     * The same number appears as the literal "301090" returned by getVersionCode in
     * UpgradeImplHelper; that literal is not read from here, so changing one leaves the other as
     * it is.
     */
    public static final int VERSION_CODE = 301090;

    public static final String VERSION_NAME = "3.1.9.25908";

    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    public static final String SIGNATURE;

    public static final boolean ENABLE_UPDATES = true;
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean ENABLE_DEBUG_TOOLS = false;
    public static final boolean ENABLE_STRICT_MODE = false;

    static {
        // A class-level hook with no instance argument, run once when the class is first
        // initialized.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11362, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // Stays null whether or not the call is redirected.
        SIGNATURE = null;
    }

    public AppConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11362, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
