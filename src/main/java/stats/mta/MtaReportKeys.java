/*
 * Collects the string keys and event names used to build statistics reports, as compile-time
 * constants so every caller spells a field the same way. The values mix naming styles: prefixed
 * forms such as iRetCode or sGuid sit next to snake_case forms such as page_id. Several pairs
 * cover one idea in both styles, such as guid and guidKey, or imei and imeiKey. The class has no
 * state; its constructor only offers itself to a redirector under class number 12744.
 */
package stats.mta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MtaReportKeys {
    public static final String accCmd = "iAccCmd";
    public static final String actionType = "action_type";
    public static final String appEndTime = "app_end_time";
    /**
     * Spelling and case are part of the value: iAppid is a different string from iAppId, so
     * editing a constant changes the key that gets written.
     */
    public static final String appId = "iAppid";
    public static final String appLiveTime = "app_live_time";
    public static final String appProtocol = "AppPro";
    public static final String appStartTime = "app_start_time";
    public static final String appVersion = "app_ver";
    public static final String av = "av";
    public static final String button = "button";
    public static final String callType = "call_type";
    public static final String cTime = "iCTime";
    public static final String channelId = "channel_id";
    /**
     * channelId and channelIdKey hold different strings, so a map filled through both keeps two
     * entries, unlike the alveRex pair.
     */
    public static final String channelIdKey = "iChannelId";
    public static final String clientExperimentId = "client_experiment_id";
    public static final String compress = "iCompress";
    public static final String dateType = "date_type";
    public static final String deviceModel = "dev_model";
    public static final String dnsTime = "iDNSTime";
    public static final String dTime = "iDtime";
    public static final String eventAppAction = "boss_app_action";
    public static final String eventButtonItemClick = "common_button_item_click";
    public static final String eventGetAbConfig = "app_get_ab_cloud_config";
    public static final String eventJceRequest = "video_jcerequest_event";
    public static final String eventActiconClick = "video_jce_aticon_click";
    public static final String eventBossAlverexError = "boss_alverex_error";
    public static final String eventPageView = "video_jce_page_view";
    public static final String eventPageViewStayTime = "video_jce_page_view_stay_time";
    public static final String eventPayVipGood = "video_jce_pay_vip_good";
    public static final String eventPayVipOpen = "video_jce_pay_vip_open";
    public static final String eventPosterExposure = "video_jce_poster_exposure";
    public static final String eventSearchCancel = "search_cancel";
    public static final String eventSearchDelete = "search_delete";
    public static final String eventSearchEnter = "search_enter";
    public static final String eventVipBtnClick = "video_jce_vip_btn_click";
    public static final String eventPushClicked = "push_msg_clicked";
    public static final String eventPushReceived = "push_msg_receiver";
    public static final String device = "sDevice";
    public static final String from = "from";
    public static final String guid = "sGuid";
    /**
     * The prefixes cross here: guid holds sGuid while guidKey holds guid, the reverse of the
     * channelId, imei and wxOpenId pairs, where the Key constant carries the prefixed form.
     */
    public static final String guidKey = "guid";
    public static final String host = "sHost";
    public static final String imei = "imei";
    /**
     * imeiKey and imsiKey share the s prefix, while imei alone uses the plain lower-case form.
     */
    public static final String imeiKey = "sIMEI";
    public static final String imsiKey = "sIMSI";
    public static final String jceBodyCode = "iJceBodyCode";
    public static final String jceHeadCode = "iJceHeadCode";
    public static final String mainLogin = "main_login";
    public static final String manufacturer = "mf";
    public static final String modId = "mod_id";
    public static final String nacState = "iNACState";
    public static final String netFrame = "NetFrame";
    public static final String netState = "netstate";
    public static final String netType = "iNet";
    public static final String networkType = "network_type";
    public static final String nTime = "iNTime";
    public static final String omgBizId = "omgbizid";
    /**
     * alveRex and alveRexKey hold the same string, so a map filled through both keeps only the last
     * value written.
     */
    public static final String alveRex = "alverex";
    public static final String alveRexKey = "alverex";
    public static final String operator = "iOper";
    public static final String os = "sOs";
    public static final String packetLen = "iPacketLen";
    public static final String pageId = "page_id";
    public static final String pageStep = "page_step";
    public static final String platform = "iPlatform";
    public static final String pt = "pt";
    public static final String qq = "iQQ";
    public static final String qqOpenId = "qq_openid";
    public static final String redirectCount = "iRedirect";
    public static final String refPageId = "ref_page_id";
    public static final String reportKey = "reportKey";
    public static final String reportParams = "reportParams";
    public static final String retCode = "iRetCode";
    public static final String retryCount = "iRetry";
    public static final String sampleRate = "fSampleRate";
    public static final String screen = "sScreen";
    public static final String sendPacketLen = "iSendPacketLen";
    public static final String serverIp = "sServerIp";
    public static final String sTime = "iSTime";
    public static final String srvCmd = "iSrvCmd";
    public static final String stgwRequestId = "stgwRequestId";
    public static final String tabId = "TabId";
    public static final String testRetCode = "iTestRetCode";
    public static final String timeStamp = "iTimeStamp";
    public static final String transProtocol = "TransPro";
    public static final String userIpv6 = "UserIPV6";
    public static final String vipFlag = "isVip";
    public static final String vuid = "vuid";
    public static final String vUserId = "vuserid";
    public static final String wxOpenId = "wx_openid";
    /**
     * wxOpenId and wxOpenIdKey differ in prefix and case (wx_openid against iWx_openid), so they
     * never overwrite each other in one map.
     */
    public static final String wxOpenIdKey = "iWx_openid";
    public static final String seq = "iSeq";
    public static final String errCode = "err_code";
    public static final String errMsg = "err_msg";

    public MtaReportKeys() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12744, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
