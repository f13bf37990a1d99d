package com.pelvania.rmp;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2);
    }
  }
  public static final String APK_BASE_ON_COMMIT_ID = "19281a9e0621eb511bb4772afad2fbecfd3cb7ad";
  public static final String BUILD_TIMESTAMP = "2026-07-09,16:00:00";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.pelvania.rmp";
  public static final boolean THIS_APK_IS_GO_TO_ONLINE = true;
  public static final boolean THIS_IS_CONNECT_TO_DEBUG_SERVER = false;
  public static final boolean THIS_IS_GRAY_APK = false;
  public static final String GRAY_APK_VERSION = null;
  public static final boolean THIS_IS_PRE_INSTALL_APK = false;

  public BuildConfig() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }
}
