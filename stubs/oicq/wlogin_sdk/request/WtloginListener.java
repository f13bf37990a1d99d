// Stand-in for the wtlogin SDK's listener (the code's obfuscated v.a.e.g_2): results of quick login and ticket refresh.
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {
    public void OnException(ErrMsg errMsg, int cmd, WUserSigInfo userSigInfo) {
    }

    public void OnGetStWithoutPasswd(String uin, long appId, long accountAppId, int flag, long expiredTime,
            WUserSigInfo userSigInfo, int result, ErrMsg errMsg) {
    }

    public void onQuickLogin(String uin, WtloginHelper.c_2 quickLoginParam, int result, ErrMsg errMsg) {
    }
}
