/*
 * Build-time constants describing this build, plus feature switches, all held as static finals.
 * The static initializer only consults the patch redirector and then fixes EXTRA_INFO to null, and
 * the constructor does nothing else either.
 */
package app.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Build information constants.
 */
public final class BuildInfo {
    public static final String APPLICATION_ID = "com.elvomex.icc";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String GIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean DEBUG = false;
    
    /**
     * These switches are compile-time constants, so Java inlines them into the classes that read
     * them; changing one means recompiling every class that uses it.
     */
    public static final boolean ENABLE_ICC_BINDING = true;
    public static final boolean ENABLE_STRICT_MODE = false;
    public static final boolean ENABLE_TRACE = false;
    public static final boolean ENABLE_CRASH_REPORT = false;
    public static final String EXTRA_INFO;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12696, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        }
        // Assigned after the redirect with no early return, because a blank static final must be
        // assigned on every path through the initializer.
        EXTRA_INFO = null;
    }
    
    public BuildInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12696, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
