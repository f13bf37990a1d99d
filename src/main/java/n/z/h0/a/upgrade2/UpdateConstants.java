/*
 * Holds the string keys and integer codes for the upgrade request and its type field, the log
 * tags, and a persisted string value keyed upgrade_version. Most members are compile-time
 * constants; only upgradeVersionStore and LOG_TAG are set at class load, in the static block.
 */
package n.z.h0.a.upgrade2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvString;

public class UpdateConstants {

    /**
     * Tags are built from this prefix; for example, TAG_INIT is Upgrade_Init.
     */
    public static final String TAG_PREFIX = "Upgrade_";
    public static final String TAG_INIT = TAG_PREFIX + "Init";
    public static final String TAG_INFO = TAG_PREFIX + "Info";

    /*****************JSON field*********************/
    public static final String KEY_TYPE = "type";
    public static final int TYPE_APP_UPGRADE = 1;  //应用升级：包括左侧About本应用
    public static final int TYPE_SILENT_UPGRADE = 2;  //静默升级：启动时，从后台切到前台

    /*****************Request*********************/
    public static final String KEY_OS = "os";
    public static final int OS_ANDROID = 1;//android
    public static final int OS_AOSP = 2;//aosp
    public static final int OS_IOS = 3;//ios
    public static final int OS_PC = 4;//pc

    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_PLATFORM = "platform"; //平台标识

    public static final int PLATFORM_ANDROID = 1;  //android
    public static final int PLATFORM_AOSP = 2;  //aosp:包括tvos
    public static final int PLATFORM_IOS = 3;  //ios
    public static final int PLATFORM_IOS_HD = 4;  //ios hd版
    public static final int PLATFORM_WEB = 5;  //Web
    public static final int PLATFORM_PAD = 6;  //平板

    public static final String KEY_APP_VERSION_NAME = "app_version_name"; //app版本名称
    public static final String KEY_APP_VERSION_CODE = "app_version_code"; //app版本编码
    public static final String KEY_APP_VERSION_BUILD = "app_version_build";
    public static final String KEY_APP_PLATFORM = "app_platform";
    public static final int APP_PLATFORM_ANDROID = 67;  //android版本

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_TYPE = "device_type";
    public static final String KEY_MARKET_ID = "market_id";
    public static final String KEY_CPU = "cpu";
    public static final String KEY_QQ = "qq";
    public static final String KEY_GUID = "guid";
    public static final String KEY_IN_EXPERIENCE = "inExperience";

    /**
     * KvString stored under upgrade_version with an empty-string default, assigned in the static
     * block.
     */
    public static KvString upgradeVersionStore;

    /**
     * Not final because the static block assigns it; UpdateChecker.checkVersion logs with it.
     */
    public static String LOG_TAG;
    public static final String KEY_QQ_LOG = "qqlog";

    static {
        // When a redirector exists, neither static field is assigned here, and both stay null
        // unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9753, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            upgradeVersionStore = new KvString("upgrade_version"/*版本号存储*/, "");
            LOG_TAG = "Upgrade";
        }
    }

    /**
     * Holds only the redirector hook; the class is used through its static members.
     */
    public UpdateConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9753, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


}
