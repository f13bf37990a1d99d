package app.obmetec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BuildConfig {
   public static final boolean DEBUG = false;
   public static final String APPLICATION_ID = "com.tencent.videolite.android.kv";
   public static final String BUILD_TYPE = "release";
   public static final String VERSION_NAME = "3.1.9.25908";
   public static final int VERSION_CODE = 301090;
   public static final String GIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
   public static final String BUILD_TIME = "2025-09-08,10:00:00";
   public static final boolean FEATURE_ON = true;
   public static final boolean FEATURE_OFF = false;
   public static final boolean FEATURE_OFF_EXTRA = false;
   public static final boolean FEATURE_OFF_RESERVED = false;
   public static final String EXTRA_INFO;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11321, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2);
      }
      EXTRA_INFO = null;
   }

   public BuildConfig() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11321, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this);
      }

   }
}
