/*
 * Carries a token refresh result: a long error code and a message under JCE tags 1 and 2, followed
 * by optional WX, QQ, inner and general user token blocks under tags 3 to 6. Unlike the login
 * response, errCode is a long, the message is required and the inner token is optional. The static
 * templates built at class load tell readFrom which struct to decode for each optional tag. Each
 * member yields to a PatchRedirectCenter redirector when one is returned for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewRefreshTokenResponse extends JceStruct
{

    static 
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12179, (short) 5);
        if (redirector != null)
        {
            redirector.redirect((short)5);
        }
        else
        {
            // One template per optional struct type is created once and shared by every readFrom
            // call.
            cache_wxUserTokenInfo = new WXUserTokenInfo();
            cache_qqUserTokenInfo = new QQUserTokenInfo();
            cache_innerToken = new STInnerToken();
            cache_userTokenInfo = new UserTokenInfo();
        }
    }

    public NewRefreshTokenResponse()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12179, (short) 1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        // strErrMsg defaults to an empty string so that the unconditional write of tag 2 has a
        // value for a default-built response.
        errCode = 0L;
        strErrMsg = "";
        wxUserTokenInfo = null;
        qqUserTokenInfo = null;
        innerToken = null;
        userTokenInfo = null;
    }

    public NewRefreshTokenResponse(long errCode, String strErrMsg, WXUserTokenInfo wxUserTokenInfo, QQUserTokenInfo qqUserTokenInfo, STInnerToken innerToken, UserTokenInfo userTokenInfo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12179, (short) 2);
        if (redirector != null)
        {
            redirector.redirect((short)2, this, Long.valueOf(errCode), strErrMsg, wxUserTokenInfo, qqUserTokenInfo,
                    innerToken, userTokenInfo);
            return;
        }
        this.errCode = 0L;
        this.strErrMsg = "";
        this.wxUserTokenInfo = null;
        this.qqUserTokenInfo = null;
        this.innerToken = null;
        this.userTokenInfo = null;
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
        this.wxUserTokenInfo = wxUserTokenInfo;
        this.qqUserTokenInfo = qqUserTokenInfo;
        this.innerToken = innerToken;
        this.userTokenInfo = userTokenInfo;
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12179, (short) 4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // Both errCode and strErrMsg are read as required, and tags 3 to 6 are optional.
        errCode = stream.read(errCode, 1, true);
        strErrMsg = stream.readString(2, true);
        wxUserTokenInfo = (WXUserTokenInfo)stream.read(cache_wxUserTokenInfo, 3, false);
        qqUserTokenInfo = (QQUserTokenInfo)stream.read(cache_qqUserTokenInfo, 4, false);
        innerToken = (STInnerToken)stream.read(cache_innerToken, 5, false);
        userTokenInfo = (UserTokenInfo)stream.read(cache_userTokenInfo, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12179, (short) 3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        stream.write(errCode, 1);
        // strErrMsg is written without a null check to match its required read. A default-built
        // response writes only tags 1 and 2, because all four token blocks start as null.
        stream.write(strErrMsg, 2);
        if (wxUserTokenInfo != null)
        {
            stream.write(wxUserTokenInfo, 3);
        }
        if (qqUserTokenInfo != null)
        {
            stream.write(qqUserTokenInfo, 4);
        }
        if (innerToken != null)
        {
            stream.write(innerToken, 5);
        }
        if (userTokenInfo != null)
        {
            stream.write(userTokenInfo, 6);
        }
    }

    public long errCode;
    public String strErrMsg;
    public WXUserTokenInfo wxUserTokenInfo;
    public QQUserTokenInfo qqUserTokenInfo;
    public STInnerToken innerToken;
    public UserTokenInfo userTokenInfo;
    public static WXUserTokenInfo cache_wxUserTokenInfo;
    public static QQUserTokenInfo cache_qqUserTokenInfo;
    public static STInnerToken cache_innerToken;
    public static UserTokenInfo cache_userTokenInfo;
}
