/*
 * Carries the result of a login call: an error code and message, an inner token, and optional
 * token info blocks, serialized under JCE tags 0 to 6. readFrom requires tags 0 and 1 and treats
 * the rest as optional. writeTo mirrors this by always writing errCode and innerToken and skipping
 * any other field that is null. Each method defers to a PatchRedirectCenter redirector when one
 * exists for its index. Reading relies on the static cache instances to know which struct type to
 * decode each tag into.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewLoginResponse extends JceStruct {

    public NewLoginResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12175, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        innerToken = null;
        wxUserTokenInfo = null;
        qqUserTokenInfo = null;
        // strErrMsg starts as an empty string rather than null, so a freshly built response still
        // writes tag 4 in writeTo.
        strErrMsg = "";
        hwUserTokenInfo = null;
        userTokenInfo = null;
    }

    public NewLoginResponse(int errCode, STInnerToken innerToken, WXUserTokenInfo wxUserTokenInfo, QQUserTokenInfo qqUserTokenInfo, String strErrMsg,
                            HWUserTokenInfo hwUserTokenInfo,
                            UserTokenInfo userTokenInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12175, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), innerToken, wxUserTokenInfo, qqUserTokenInfo,
                    strErrMsg, hwUserTokenInfo, userTokenInfo);
            return;
        }
        this.errCode = 0;
        this.innerToken = null;
        this.wxUserTokenInfo = null;
        this.qqUserTokenInfo = null;
        this.strErrMsg = "";
        this.hwUserTokenInfo = null;
        this.userTokenInfo = null;
        this.errCode = errCode;
        this.innerToken = innerToken;
        this.wxUserTokenInfo = wxUserTokenInfo;
        this.qqUserTokenInfo = qqUserTokenInfo;
        this.strErrMsg = strErrMsg;
        this.hwUserTokenInfo = hwUserTokenInfo;
        this.userTokenInfo = userTokenInfo;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12175, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Only errCode and innerToken are read with the required flag set to true. Tags 2 to 6 may
        // be absent from the input.
        errCode = stream.read(errCode, 0, true);
        innerToken = (STInnerToken) stream.read(cache_innerToken, 1, true);
        wxUserTokenInfo = (WXUserTokenInfo) stream.read(cache_wxUserTokenInfo, 2, false);
        qqUserTokenInfo = (QQUserTokenInfo) stream.read(cache_qqUserTokenInfo, 3, false);
        strErrMsg = stream.readString(4, false);
        hwUserTokenInfo = (HWUserTokenInfo) stream.read(cache_hwUserTokenInfo, 5, false);
        userTokenInfo = (UserTokenInfo) stream.read(cache_userTokenInfo, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12175, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(errCode, 0);
        // innerToken is written without a null check, unlike the fields after it, which matches
        // its required status on read.
        stream.write(innerToken, 1);
        if (wxUserTokenInfo != null)
            stream.write(wxUserTokenInfo, 2);
        if (qqUserTokenInfo != null)
            stream.write(qqUserTokenInfo, 3);
        if (strErrMsg != null)
            stream.write(strErrMsg, 4);
        if (hwUserTokenInfo != null)
            stream.write(hwUserTokenInfo, 5);
        if (userTokenInfo != null)
            stream.write(userTokenInfo, 6);
    }

    public int errCode;
    public QQUserTokenInfo qqUserTokenInfo;
    public String strErrMsg;
    public WXUserTokenInfo wxUserTokenInfo;
    public STInnerToken innerToken;
    public HWUserTokenInfo hwUserTokenInfo;
    public UserTokenInfo userTokenInfo;
    public static STInnerToken cache_innerToken;
    public static WXUserTokenInfo cache_wxUserTokenInfo;
    public static QQUserTokenInfo cache_qqUserTokenInfo;
    public static HWUserTokenInfo cache_hwUserTokenInfo;
    public static UserTokenInfo cache_userTokenInfo;

    static {
        // One template instance per nested struct type is built once at class load. It is then
        // shared by every readFrom call on this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12175, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_innerToken = new STInnerToken();
            cache_wxUserTokenInfo = new WXUserTokenInfo();
            cache_qqUserTokenInfo = new QQUserTokenInfo();
            cache_hwUserTokenInfo = new HWUserTokenInfo();
            cache_userTokenInfo = new UserTokenInfo();
        }
    }
}
