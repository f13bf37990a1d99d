/*
 * Holds the login reply: a required result code, an optional message, user token info, an inner
 * token, a hasLogoff int and a map of OpenapiInnerToken values keyed by string. The fields travel
 * as JCE tags 0 to 5, written in ascending order by writeTo and read back in the same order by
 * readFrom. Static cache_ objects, filled once, act as type templates for the struct and map
 * fields during decoding. Every constructor and method hands off to a patch redirector when one is
 * returned and then skips its own body.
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

public final class NewLoginResponse extends JceStruct {
    public static UserTokenInfo cache_userTokenInfo;
    public static STInnerToken cache_innerToken;
    public static Map<String, OpenapiInnerToken> cache_openapiInnerToken;
    public int errCode;
    public String strErrMsg;
    public UserTokenInfo userTokenInfo;
    public STInnerToken innerToken;
    public int hasLogoff;
    public Map<String, OpenapiInnerToken> openapiInnerToken;

    static {
        // The map template holds one entry so the reader can learn both the key and value types,
        // which an empty map would not provide. When a redirector handles this block, the
        // templates stay unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11745, (short) 5);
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

    public NewLoginResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11745, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // New instances start with an empty but non-null message and null nested fields, so
        // writeTo on a fresh response writes tags 0, 1 and 4 only.
        this.errCode = 0;
        this.strErrMsg = "";
        this.userTokenInfo = null;
        this.innerToken = null;
        this.hasLogoff = 0;
        this.openapiInnerToken = null;
    }

    public NewLoginResponse(int errCode, String strErrMsg, UserTokenInfo userTokenInfo, STInnerToken innerToken, int hasLogoff, Map<String, OpenapiInnerToken> openapiInnerToken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11745, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), strErrMsg, userTokenInfo, innerToken,
                    Integer.valueOf(hasLogoff), openapiInnerToken);
            return;
        }
        this.errCode = 0;
        this.strErrMsg = "";
        this.userTokenInfo = null;
        this.innerToken = null;
        this.hasLogoff = 0;
        this.openapiInnerToken = null;
        // Arguments are stored as given after the defaults, so passing null for any object field
        // makes writeTo drop its tag.
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
        this.userTokenInfo = userTokenInfo;
        this.innerToken = innerToken;
        this.hasLogoff = hasLogoff;
        this.openapiInnerToken = openapiInnerToken;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11745, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only errCode is required. hasLogoff passes its current value as the fallback when tag 4
        // is absent, and the map cast relies on the reader building a map from the template.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
        this.userTokenInfo = (UserTokenInfo) jceInputStream.read(cache_userTokenInfo, 2, false);
        this.innerToken = (STInnerToken) jceInputStream.read(cache_innerToken, 3, false);
        this.hasLogoff = jceInputStream.read(this.hasLogoff, 4, false);
        this.openapiInnerToken = (Map) jceInputStream.read(cache_openapiInnerToken, 5, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11745, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The primitive fields at tags 0 and 4 are always written; each object field is written
        // only when non-null.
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
        jceOutputStream.write(this.hasLogoff, 4);
        Map<String, OpenapiInnerToken> openapiInnerToken = this.openapiInnerToken;
        if (openapiInnerToken != null) {
            jceOutputStream.write(openapiInnerToken, 5);
        }
    }
}
