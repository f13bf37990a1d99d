/*
 * Holds a token refresh reply made of a required result code, an optional message, user token
 * info, an inner token and a map of OpenapiInnerToken values keyed by string, at JCE tags 0 to 4.
 * It follows the login reply's layout except that errCode is a long and there is no hasLogoff
 * field, so openapiInnerToken sits at tag 4 instead of tag 5. Static cache_ objects act as decode
 * templates, and every constructor and method hands off to a patch redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.STInnerToken;

import java.util.HashMap;
import java.util.Map;

public final class NewRefreshTokenResponse extends JceStruct {
    public static UserTokenInfo cache_userTokenInfo;
    public static STInnerToken cache_innerToken;
    public static Map<String, OpenapiInnerToken> cache_openapiInnerToken;
    public long errCode;
    public String strErrMsg;
    public UserTokenInfo userTokenInfo;
    public STInnerToken innerToken;
    public Map<String, OpenapiInnerToken> openapiInnerToken;

    static {
        // The map template needs one entry so the reader can learn the key and value types. These
        // statics stay null if a redirector handles the block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11749, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_userTokenInfo = new UserTokenInfo();
            cache_innerToken = new STInnerToken();
            cache_openapiInnerToken = new HashMap<>();
            OpenapiInnerToken openapiInnerToken = new OpenapiInnerToken();
            cache_openapiInnerToken.put("", openapiInnerToken);
        }
    }

    public NewRefreshTokenResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11749, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // writeTo on a fresh instance writes only tags 0 and 1, since the nested tokens and map
        // start null while the message starts empty but non-null.
        this.errCode = 0L;
        this.strErrMsg = "";
        this.userTokenInfo = null;
        this.innerToken = null;
        this.openapiInnerToken = null;
    }

    public NewRefreshTokenResponse(long errCode, String strErrMsg, UserTokenInfo userTokenInfo, STInnerToken innerToken, Map<String, OpenapiInnerToken> openapiInnerToken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11749, (short) 2);
        if (redirector != null) {
            // errCode is boxed as a Long here because this field is a long, unlike the int result
            // codes of the other responses.
            redirector.redirect((short) 2, this, Long.valueOf(errCode), strErrMsg, userTokenInfo, innerToken,
                    openapiInnerToken);
            return;
        }
        this.errCode = 0L;
        this.strErrMsg = "";
        this.userTokenInfo = null;
        this.innerToken = null;
        this.openapiInnerToken = null;
        // Arguments replace the defaults as given, and a null object argument makes writeTo omit
        // that tag.
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
        this.userTokenInfo = userTokenInfo;
        this.innerToken = innerToken;
        this.openapiInnerToken = openapiInnerToken;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11749, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Passing the long field as the default selects the long overload, so tag 0 is decoded as
        // a long, and it is read as required.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
        this.userTokenInfo = (UserTokenInfo) jceInputStream.read(cache_userTokenInfo, 2, false);
        this.innerToken = (STInnerToken) jceInputStream.read(cache_innerToken, 3, false);
        this.openapiInnerToken = (Map) jceInputStream.read(cache_openapiInnerToken, 4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11749, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written as a long at tag 0, and each object field follows only when
        // non-null.
        jceOutputStream.write(this.errCode, 0);
        String strErrMsg = this.strErrMsg;
        if (strErrMsg != null) {
            jceOutputStream.write(strErrMsg, 1);
        }
        UserTokenInfo userTokenInfo = this.userTokenInfo;
        if (userTokenInfo != null) {
            jceOutputStream.write(userTokenInfo, 2);
        }
        STInnerToken innerToken = this.innerToken;
        if (innerToken != null) {
            jceOutputStream.write(innerToken, 3);
        }
        Map<String, OpenapiInnerToken> openapiInnerToken = this.openapiInnerToken;
        if (openapiInnerToken != null) {
            jceOutputStream.write(openapiInnerToken, 4);
        }
    }
}
