/*
 * Static helpers for the login flow. They map integer codes to LoginState and LoginType, build an
 * STDevInfo device description, render login requests, responses and tokens as log text, parse
 * longs with a fallback, and send a login return-code report. The formatters nest:
 * formatRefreshTokenRequest calls formatDevInfo and formatTokenList, which calls formatLoginToken
 * for each entry, and both response formatters call formatUserTokenInfo. Each formatter returns
 * null for null input.
 */
package app.login;

import android.annotation.SuppressLint;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.constants.LoginState;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.CurLoginToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.UserTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.STDevInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DeviceUtils;

public final class LoginUtils {

    /**
     * Only 0 maps to NORMAL; every other value, negatives included, is treated as OVERDUE.
     */
    public static LoginState toLoginState(int state) {
        if (state == 0) {
            return LoginState.NORMAL;
        } else {
            return LoginState.OVERDUE;
        }
    }

    /**
     * Codes 0, 1, 2, 4 and 5 map to NONE, WX, QQ, WEIBO and MOBILE; 3 and any unlisted value fall
     * back to NONE, so toLoginType(3) returns NONE.
     */
    public static LoginType toLoginType(int type) {
        if (type == 0) {
            return LoginType.NONE;
        } else if (type == 2) {
            return LoginType.QQ;
        } else if (type == 1) {
            return LoginType.WX;
        } else if (type == 4) {
            return LoginType.WEIBO;
        } else if (type == 5) {
            return LoginType.MOBILE;
        }
        return LoginType.NONE;
    }

    /**
     * Fills a new STDevInfo on every call: empty pushToken, platform type 8, the device id from
     * AppUtils, and DeviceUtils.deviceSignature as strFromInfo.
     */
    public static STDevInfo createDevInfo() {

        STDevInfo stDevInfo = new STDevInfo();
        stDevInfo.pushToken = "";
        stDevInfo.wDevPlatType = 8;
        stDevInfo.devid = AppUtils.getDeviceId();
        AppInfoProvider infoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        // The guid comes from the registered AppInfoProvider's process name. Without a provider it
        // stays empty and a tracer report records the failure, but the method still returns the
        // object.
        if (infoProvider != null) {
            stDevInfo.guid = infoProvider.getProcessName();
        } else {
            stDevInfo.guid = "";
            LogTools.dispatchReport("SimpleTracer", "LoginImpl_Request", "", "createDevInfo error : IBusinessConfig is null");
        }
        stDevInfo.strFromInfo = DeviceUtils.deviceSignature;
        return stDevInfo;
    }

    @SuppressLint("DefaultLocale")
    public static String formatLoginToken(CurLoginToken curLoginToken) {
        // Returns null unless both the token and its OAuth info exist; app id a with token type 1
        // gives "[appID=a keyType=1".
        if (curLoginToken != null && curLoginToken.stOauthTokenInfo != null) {
            return String.format("[appID=%s keyType=%d",
                    curLoginToken.stOauthTokenInfo.strAppid,
                    curLoginToken.eTokenType);
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    public static String formatDevInfo(STDevInfo stDevInfo) {
        if (stDevInfo == null) return null;
        return String.format("wPlat=%d pushToken=%s guid=%s devid=%s strFrom=%s",
                stDevInfo.wDevPlatType, stDevInfo.pushToken,
                stDevInfo.guid, stDevInfo.devid,
                stDevInfo.strFromInfo);
    }

    @SuppressLint("DefaultLocale")
    public static String formatRefreshTokenRequest(NewRefreshTokenRequest newRefreshTokenRequest) {
        if (newRefreshTokenRequest == null) return null;

        // Outside debug builds the request details are replaced by the literal RELEASE, so device
        // ids and tokens are not written out.
        if (!AppContextHolder.isDebug()) {
            return "RELEASE";
        }
        return String.format("NewRefreshTokenRequest [devInfo=[%s] vecTokens=[%s]",
                formatDevInfo(newRefreshTokenRequest.stDevInfo),
                formatTokenList(newRefreshTokenRequest.curLoginTokenList));
    }

    @SuppressLint("DefaultLocale")
    public static String formatLoginResponse(NewLoginResponse response) {
        if (response == null) return null;

        // If formatUserTokenInfo yields null, String.format prints it as the word null inside the
        // brackets.
        return String.format("NewLoginResponse [errCode=%d errMsg=%s userTokenInfo=[%s]",
                response.errCode,
                response.strErrMsg,
                formatUserTokenInfo(response.userTokenInfo));
    }

    @SuppressLint("DefaultLocale")
    public static String formatRefreshTokenResponse(NewRefreshTokenResponse newRefreshTokenResponse) {
        // Unlike formatLoginResponse, a missing userTokenInfo makes the whole result null rather
        // than printing null inside the text.
        if (newRefreshTokenResponse == null || newRefreshTokenResponse.userTokenInfo == null) {
            return null;
        }
        return String.format("NewRefreshTokenResponse [errCode=%d errMsg=%s userTokenInfo=[%s]",
                newRefreshTokenResponse.errCode,
                newRefreshTokenResponse.strErrMsg,
                formatUserTokenInfo(newRefreshTokenResponse.userTokenInfo));
    }

    public static String formatUserTokenInfo(UserTokenInfo userTokenInfo) {
        if (userTokenInfo == null) return null;
        OauthTokenInfo oauthTokenInfo = userTokenInfo.stOauthTokenInfo;
        UserInfo userInfo = userTokenInfo.stUserInfo;

        // Both parts are required; if either the OAuth data or the user profile is absent, null is
        // returned.
        if (oauthTokenInfo == null || userInfo == null) {
            return null;
        }

        String userStr = String.format("strNick=%s strHead=%s strCity=%s strCountry=%s strProvince=%s strSex =%s ",
                userInfo.strNick,
                userInfo.strHead,
                userInfo.strCity,
                userInfo.strCountry,
                userInfo.strProvince,
                userInfo.strSex);

        // The token part begins with two spaces, separating it from the user part when the two are
        // joined below; it includes the raw access and refresh token strings.
        String tokenStr = String.format("  strAppid=%s strOpenid=%s strAccesstoken=%s strRefreshtoken=%s strCode=%s dwAccesstokenExpireTime=%d",
                oauthTokenInfo.strAppid,
                oauthTokenInfo.strOpenid,
                oauthTokenInfo.strAccesstoken,
                oauthTokenInfo.strRefreshtoken,
                oauthTokenInfo.strCode,
                oauthTokenInfo.dwAccesstokenExpireTime);
        return userStr + tokenStr;
    }

    public static CharSequence formatTokenList(ArrayList<CurLoginToken> tokens) {
        if (tokens == null) return null;
        
        // Each entry is written as index=token followed by ", ", trailing separator included. Two
        // tokens with app ids a and b and types 1 and 2 give "0=[appID=a keyType=1, 1=[appID=b
        // keyType=2, ". A null entry prints as null, and an empty list yields an empty builder.
        // The builder itself is returned, and 96 is only its starting capacity.
        StringBuilder sb = new StringBuilder(96);

        int size = tokens.size();
        for (int i=0;i<size;i++) {
            sb.append(i);
            sb.append('=');
            sb.append(formatLoginToken(tokens.get(i)));
            sb.append(", ");
        }
        return sb;
    }

    /**
     * Any NumberFormatException leaves def in place, whether it comes from null, non-numeric text
     * such as "abc", or a value beyond the long range; "42" gives 42.
     */
    public static long parseLongOrDefault(String longStr, long def) {
        long val = def;
        try {
            val = Long.parseLong(longStr);
        } catch (NumberFormatException ignored) {}
        return val;
    }

    public static void reportLoginRetcode(String loginType, int packageRetcode, int retcode)
    {
        // The event fields go into this map, which is nested under keyValues as udf_kv.
        Map<String, Object> values = new HashMap<>();
        values.put("eid","login_retcode");

        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        // The previous page id sits under ref_pg, while page depth and current page id are stored
        // as strings.
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId() + "");

        values.put("login_type", loginType);
        // packageRetcode is reported under errorType and retcode under errcode.
        values.put("errorType", packageRetcode);
        values.put("errcode", retcode);

        values.put("cur_pg", curPg);

        Map<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("udf_kv", values);
        // Common parameters are merged after udf_kv is put, so a common key named udf_kv would
        // overwrite it; the merged map is sent as an imp event.
        keyValues.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", keyValues, "");
    }

}
