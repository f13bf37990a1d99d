/*
 * Declares remote configuration switches as static Cfg fields and creates each one with a key
 * string and an initial value in the static initializer. The fields are not final and start null,
 * so they hold objects only after class initialization. When a redirector is found under class id
 * 9986, the else branch is skipped and the fields stay null unless the redirected code sets them.
 */
package app.cloudconfig;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.cloudconfig.configData.CfgInteger;
import com.tencent.qqlive.cloudconfig.configData.CfgLong;
import com.tencent.qqlive.cloudconfig.configData.CfgString;

public final class CloudConfig {

    /**
     * 设置秒播功能打开开关，1=true,0=false,默认为1
     */
    public static CfgInteger QUICK_PLAY_OPEN;

    /**
     * 设置播放列表秒播功能打开开关，1=true,0=false,默认为1
     */
    public static CfgInteger QUICK_PLAY_BY_VID_OPEN;

    /**
     * 首页重复打开问题的处理开关，1=解决问题,0=维持原样,默认为1
     */
    public static CfgInteger SOLVE_HOME_REPEAT_OPEN;

    /**
     * 播放器缓存开关，1=true,0=false,默认为1
     */
    public static CfgInteger PLAYER_CACHE_OPEN;

    /**
     * Created with 1, like most integer switches here; the exceptions are BIND_CELLPHONE_OPEN and
     * MTA_BEACON_REPORT_OPEN at 0, and the retry values at 5 and 1000.
     */
    public static CfgInteger SHOW_UNICOM_CARRIER;

    /**
     * Created with a relative path, "/h5/coop-pay", rather than a full URL.
     */
    public static CfgString HOLLYWOOD_COOP_PAY_URL;

    public static CfgInteger MAX_VIP_INFO_RETRY_TIMES;

    public static CfgInteger VIP_INFO_RETRY_GAP;


    public static CfgInteger MI_PUSH_OPEN;

    public static CfgInteger OPPO_PUSH_OPEN;

    public static CfgInteger MEIZU_PUSH_OPEN;

    public static CfgInteger HUAWEI_PUSH_OPEN;

    public static CfgInteger SELF_PUSH_OPEN;

    public static CfgInteger VIVO_PUSH_OPEN;


    public static CfgInteger XG_PUSH_OPEN;

    /**
     * 登录页的版本
     */
    public static CfgLong BIG_LOGIN_PAGE_VERSION;


    /**
     * 新绑定手机的开关和tips
     */
    public static CfgInteger BIND_CELLPHONE_OPEN;

    /**
     * Its initial value is HTML markup, not plain text, so whatever shows it must render tags such
     * as p, br and font or they appear literally.
     */
    public static CfgString BIND_CONFLICT_TIP;

    public static CfgInteger BIND_CONFLICT_LOGIN_ORIGIN_BUTTON;

    public static CfgInteger BIND_CONFLICT_STILL_BIND_BUTTON;


    public static CfgInteger MTA_BEACON_REPORT_OPEN;

    public static CfgInteger TVLIVE_COMPLETION_RETRY_FLAG;


    static {
        // Method id 2 is the class initializer; when redirected, none of the assignments in the
        // else branch run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9986, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // Each Cfg object gets a key string and an initial value; for the four documented
            // switches, the 1 passed here matches the default their comments state.
            QUICK_PLAY_OPEN = new CfgInteger("open_quick_play", 1);
            QUICK_PLAY_BY_VID_OPEN = new CfgInteger("open_quick_play_by_vid", 1);
            SOLVE_HOME_REPEAT_OPEN = new CfgInteger("solve_home_activity_repeat", 1);
            PLAYER_CACHE_OPEN = new CfgInteger("open_player_cache", 1);
            SHOW_UNICOM_CARRIER = new CfgInteger("show_unicom_carrier", 1);
            HOLLYWOOD_COOP_PAY_URL = new CfgString("hollywood_coop_pay_url", "/h5/coop-pay");
            MAX_VIP_INFO_RETRY_TIMES = new CfgInteger("max_vip_info_retry_times", 5);
            VIP_INFO_RETRY_GAP = new CfgInteger("vip_info_retry_gap", 1000);

            MI_PUSH_OPEN = new CfgInteger("mi_push_open", 1);
            OPPO_PUSH_OPEN = new CfgInteger("oppo_push_open", 1);
            MEIZU_PUSH_OPEN = new CfgInteger("meizu_push_open", 1);
            HUAWEI_PUSH_OPEN = new CfgInteger("huawei_push_open", 1);
            SELF_PUSH_OPEN = new CfgInteger("self_push_open", 1);
            VIVO_PUSH_OPEN = new CfgInteger("vivo_push_open", 1);
            XG_PUSH_OPEN = new CfgInteger("xg_push_open", 1);
            // The only CfgLong here, created with -1L, which is below any non-negative version
            // number.
            BIG_LOGIN_PAGE_VERSION = new CfgLong("big_login_page_open_version", -1L);

            // Starts at 0, unlike the push switches above.
            BIND_CELLPHONE_OPEN = new CfgInteger("bind_cellphone_open", 0);

            BIND_CONFLICT_TIP = new CfgString("bind_conflict_page_tip", "<p>检测到该手机号已注册，建议使用原手机号登录并使用。</br></br>若仍然要绑定，需将原账号注销，<font color=\"red\">原账号将不再存在，原账号内所有数据将无法恢复！</font>使用手机号将登录到新账号。不建议这样操作。</p>");
            BIND_CONFLICT_LOGIN_ORIGIN_BUTTON = new CfgInteger("bind_conflict_page_login_origin_button_display", 1);
            BIND_CONFLICT_STILL_BIND_BUTTON = new CfgInteger("bind_conflict_page_still_bind_button_display", 1);

            // Also starts at 0.
            MTA_BEACON_REPORT_OPEN = new CfgInteger("mta_beacon_is_report_open", 0);

            TVLIVE_COMPLETION_RETRY_FLAG = new CfgInteger("tvlive_completion_retry_flag", 1);
        }
    }


    /**
     * Has no body beyond the redirector check, since all state is static.
     */
    public CloudConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9986, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
    }
}
