/*
 * Holds the stored consent, policy dialog, ad id and splash timing values as static typed
 * key-value handles that other code reads and writes directly. The static initializer creates
 * every handle with its storage key and default once, when the class loads. If a redirector is
 * registered, it runs instead and none of the local assignments happen, leaving the fields to
 * whatever it sets.
 */
package app.config.flags;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvBoolean;
import app.obmetec.typed.KvInteger;
import app.obmetec.typed.KvLong;
import app.obmetec.typed.KvString;

public class PolicyStorage {

    /**
     * 用户是否同意授权
     */
    public static KvBoolean userAuthorization ;

    /**
     * 用户是否同意隐私协议
     */
    public static KvBoolean agreePolicy ;

    /**
     * 用户同意隐私协议时间
     */
    public static KvLong agreePolicyTime ;

    /**
     * 首次需要弹出引导
     */
    public static KvBoolean firstGuide ;

    /**
     * 广告Id
     */
    public static KvString adZdId ;

    /**
     * 广告Id保存时间戳
     */
    public static KvLong adZdIdSaveTime ;

    /**
     * 开屏显示超时时间
     */
    public static KvLong splashOvertime ;

    /**
     * 上次开屏显示时间
     */
    public static KvLong splashLastShowTime ;

    /**
     * 用户是否同意修改后的隐私协议
     */
    public static KvBoolean agreeChangedPolicy ;

    /**
     *  是否已经展示过隐私政策变更弹窗
     */
    public static KvBoolean hadShownPolicyChangeDialog ;

    /**
     *  隐私政策变更后是否需要弹窗
     */
    public static KvBoolean needShowPolicyChangeDialog ;

    /**
     * 政策版本号
     */
    public static KvInteger policyChangedVersion ;

    /**
     * 政策弹窗标题
     */
    public static KvString policyDialogTitle ;

    /**
     * 政策弹窗内容
     */
    public static KvString policyDialogContent ;

    /**
     * 隐私协议弹框是否正在显示,默认为false
     */
    public static KvBoolean showingPolicyDialog ;

    /**
     * Instances carry no state; the constructor only hands off to a redirector when one is
     * registered.
     */
    public PolicyStorage(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10395, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // Defaults apply when a key was never written: most consent and dialog flags start false,
        // while firstGuide and agreeChangedPolicy start true. Time values and the policy version
        // start at -1, except agreePolicyTime at 0 and splashOvertime at 300000, and strings start
        // empty.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10395, (short) 2);
        if (redirector != null){
            redirector.redirect((short) 2);
        }else {
            userAuthorization = new KvBoolean("business_config_user_authorization", false);
            agreePolicy = new KvBoolean("kv_user_if_agree_policy", false);
            // The agreement time and ad id keys are upper-case strings unlike the rest, so any
            // other code reading the same stored values must match that case exactly.
            agreePolicyTime = new KvLong("KV_USER_WHEN_AGREE_POLICY", 0L);
            firstGuide = new KvBoolean("kv_first_guide", true);
            adZdId = new KvString("KV_AD_ZD_ID", "");
            adZdIdSaveTime = new KvLong("KV_AD_ZD_ID_SAVE_TIME",-1L);
            splashOvertime = new KvLong("splash_overtime", 300000L);
            splashLastShowTime = new KvLong("kv_splash_last_show_time", -1L);
            agreeChangedPolicy = new KvBoolean("kv_user_if_agree_changed_policy", true);
            hadShownPolicyChangeDialog = new KvBoolean("kv_had_show_policy_change_dialog", false);
            needShowPolicyChangeDialog = new KvBoolean("kv_need_show_policy_change_dialog", false);
            policyChangedVersion = new KvInteger("kv_policy_changed_ver", -1);
            policyDialogTitle = new KvString("kv_policy_dialog_title", "");
            policyDialogContent = new KvString("kv_policy_dialog_content", "");
            showingPolicyDialog = new KvBoolean("kv_is_showing_policy_dialog", false);
        }
    }
}
