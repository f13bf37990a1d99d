/*
 * Holds build-time constants for one module and lets an installed hotfix patch take over class
 * setup and construction. The static block asks PatchRedirectCenter for a redirector under index 2
 * and the constructor under index 1, both with the same class number; when one comes back, control
 * passes to it.
 */
package app.config.evvivo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EvvivoConfig {

  /**
   * The primitive and String constants here are compile-time constants that javac copies into
   * callers, so callers must be rebuilt when one changes.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.evvivo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 301090;
  public static final String VERSION_NAME = "3.1.9.25908";
  public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
  public static final String BUILD_TIME = "2025-09-08,10:00:00";
  public static final boolean ENABLE_PATCH = true;
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_CRASH_REPORT = false;
  public static final boolean ENABLE_TRACING = false;
  public static final String PATCH_TAG = null;

  static {
    // An installed hotfix patch may take over class initialization.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(917, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2);
    }
  }

  public EvvivoConfig() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(917, (short) 1);
    if (redirector != null) {
      // The instance is passed along, unlike the static call above, which has none.
      redirector.redirect((short) 1, this);
    }
  }
}
