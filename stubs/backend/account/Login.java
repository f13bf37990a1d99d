package backend.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.CurLoginToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewGetTicketRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewGetTicketResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLogoutRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLogoutResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.UserTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.STInnerToken;
import com.tencent.videolite.android.datamodel.CLogicComm.UserInfo;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeResponse;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CheckUserVipBindResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LatelyLoginUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LoginNoticeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VuidLoginInfo;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Job 40, log in by phone: GetCode / NewGetTicket "send" a code (to the stand-in's log), CheckCode
 * checks it, NewLogin with the phone and that code opens a session of the data's user of that phone
 * (token type 104: openid = phone, code); NewRefreshToken renews it by its refresh token, NewLogout
 * closes it. LoginNotice answers the user last logged in on the calling device. The carrier's
 * one-key token (type 103) and the other login kinds are not served: their SDKs are absent.
 */
final class Login {

    /** Token types of CurLoginToken: phone and code at login, oauth (openid, access, refresh) at refresh. */
    private static final int PHONE = 104;
    private static final int SECONDS = 7200;

    private Login() {
    }

    static void register() {
        Backend.register("GetCode", (request, head) -> {
            GetCodeRequest get = (GetCodeRequest) request;
            GetCodeResponse response = new GetCodeResponse();
            response.error_msg = "";
            if (!isPhone(get.id)) {
                response.error_code = 1001;
                response.error_msg = "手机号格式不正确";
                return response;
            }
            Accounts.sendCode(get.id);
            return response;
        });
        Backend.register("NewGetTicket", (request, head) -> {
            NewGetTicketRequest get = (NewGetTicketRequest) request;
            NewGetTicketResponse response = new NewGetTicketResponse();
            response.strErrMsg = "";
            response.ticket = "";
            if (!isPhone(get.strId)) {
                response.errCode = 1001;
                response.strErrMsg = "手机号格式不正确";
                return response;
            }
            Accounts.sendCode(get.strId);
            response.ticketExpireTime = System.currentTimeMillis() / 1000 + 300;
            return response;
        });
        Backend.register("CheckCode", (request, head) -> {
            CheckCodeRequest check = (CheckCodeRequest) request;
            CheckCodeResponse response = new CheckCodeResponse();
            response.error_msg = "";
            if (!Accounts.codeMatches(check.id, check.code)) {
                response.error_code = Accounts.WRONG_CODE;
                response.error_msg = "验证码错误，请重新输入";
            }
            return response;
        });
        Backend.register("NewLogin", (request, head) -> {
            NewLoginRequest login = (NewLoginRequest) request;
            OauthTokenInfo phone = token(login.curLoginTokenList, PHONE);
            if (phone == null) {
                throw new Refused(404, "only the phone login is served");
            }
            NewLoginResponse response = new NewLoginResponse();
            response.strErrMsg = "";
            JsonObject user = Accounts.byPhone(phone.strOpenid);
            if (!Accounts.codeMatches(phone.strOpenid, phone.strCode)) {
                response.errCode = Accounts.WRONG_CODE;
                response.strErrMsg = "验证码错误，请重新输入";
            } else if (user == null) {
                response.errCode = Accounts.NO_USER;
                response.strErrMsg = "该手机号未注册";
            } else {
                String[] session = Accounts.openSession(user);
                response.userTokenInfo = tokenInfo(user, session);
                response.innerToken = innerToken(user, session);
                String guid = login.stDevInfo == null ? "" : login.stDevInfo.guid;
                JsonObject record = new JsonObject();
                record.addProperty("guid", guid == null ? "" : guid);
                record.addProperty("userId", Data.string(user, "userId"));
                Store.of("account/logins").add(record);
            }
            return response;
        });
        Backend.register("NewRefreshToken", (request, head) -> {
            NewRefreshTokenRequest refresh = (NewRefreshTokenRequest) request;
            OauthTokenInfo oauth = token(refresh.curLoginTokenList, PHONE);
            JsonObject user = oauth == null ? null : Accounts.byRefreshToken(oauth.strRefreshtoken);
            NewRefreshTokenResponse response = new NewRefreshTokenResponse();
            response.strErrMsg = "";
            if (user == null) {
                response.errCode = 1107;
                response.strErrMsg = "登录已过期，请重新登录";
                return response;
            }
            String[] session = Accounts.openSession(user);
            response.userTokenInfo = tokenInfo(user, session);
            response.innerToken = innerToken(user, session);
            return response;
        });
        Backend.register("NewLogout", (request, head) -> {
            NewLogoutRequest logout = (NewLogoutRequest) request;
            NewLogoutResponse response = new NewLogoutResponse();
            response.strErrMsg = "";
            if (logout.innerToken == null || !Accounts.closeSession(logout.innerToken.lUserid, logout.innerToken.strVideotoken)) {
                response.errCode = 1107;
                response.strErrMsg = "登录已过期";
            }
            return response;
        });
        Backend.register("LoginNotice", (request, head) -> {
            LoginNoticeResponse response = new LoginNoticeResponse();
            response.errMsg = "";
            JsonObject last = null;
            synchronized (Store.of("account/logins")) {
                for (Object record : Store.of("account/logins")) {
                    if (Data.string((JsonObject) record, "guid").equals(head.guid)) {
                        last = (JsonObject) record;
                    }
                }
            }
            JsonObject user = last == null ? null : Accounts.byId(Data.string(last, "userId"));
            if (user != null) {
                response.commonLoginType = 1;
                response.userInfo = new LatelyLoginUserInfo(0, Data.string(user, "avatar"), Data.string(user, "nick"), 5,
                        Accounts.masked(Data.string(user, "phone")));
            }
            return response;
        });
        // The other accounts of the caller's VIP (users.json "vipBind": user ids), to log in with instead.
        Backend.register("CheckUserVipBind", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            CheckUserVipBindResponse response = new CheckUserVipBindResponse();
            response.errMsg = "";
            response.bindHint = "";
            response.logins = new ArrayList<>();
            if (caller.has("vipBind")) {
                for (JsonElement id : caller.getAsJsonArray("vipBind")) {
                    JsonObject other = Accounts.byId(id.getAsString());
                    if (other != null) {
                        VuidLoginInfo info = new VuidLoginInfo();
                        info.vuid = Accounts.number(other);
                        info.nick = Data.string(other, "nick");
                        info.bindType = 5;
                        response.logins.add(info);
                    }
                }
            }
            response.hasBind = !response.logins.isEmpty();
            return response;
        });
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static OauthTokenInfo token(List<CurLoginToken> tokens, int type) {
        if (tokens != null) {
            for (CurLoginToken token : tokens) {
                if (token.eTokenType == type && token.stOauthTokenInfo != null) {
                    return token.stOauthTokenInfo;
                }
            }
        }
        return null;
    }

    private static UserTokenInfo tokenInfo(JsonObject user, String[] session) {
        UserTokenInfo info = new UserTokenInfo();
        info.stOauthTokenInfo = new OauthTokenInfo();
        info.stOauthTokenInfo.strOpenid = Data.string(user, "phone");
        info.stOauthTokenInfo.strAccesstoken = session[0];
        info.stOauthTokenInfo.strRefreshtoken = session[1];
        info.stOauthTokenInfo.dwAccesstokenExpireTime = SECONDS;
        info.stOauthTokenInfo.strAppid = "";
        info.stOauthTokenInfo.strCode = "";
        info.stUserInfo = new UserInfo();
        info.stUserInfo.vuid = Accounts.number(user);
        info.stUserInfo.strNick = Data.string(user, "nick");
        info.stUserInfo.strHead = Data.string(user, "avatar");
        return info;
    }

    private static STInnerToken innerToken(JsonObject user, String[] session) {
        STInnerToken token = new STInnerToken();
        token.lUserid = Accounts.number(user);
        token.strVideotoken = session[0];
        token.dwExpireTime = SECONDS;
        return token;
    }
}
