/*
 * Carries a token refresh request made of a list of current login tokens, device info and a map of
 * OpenapiInnerToken values keyed by string, at optional JCE tags 0, 1 and 2. writeTo emits each
 * field only when non-null, and readFrom reads the fields back in the same order against static
 * templates filled once in the static block. A transient tag object is attached for callers and is
 * neither written nor read. Each constructor, the static block and both methods defer to a patch
 * redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.STDevInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NewRefreshTokenRequest extends JceStruct {
    public static ArrayList<CurLoginToken> cache_curLoginTokenList;
    public static STDevInfo cache_stDevInfo;
    public static Map<String, OpenapiInnerToken> cache_openapiInnerToken;
    public ArrayList<CurLoginToken> curLoginTokenList;
    public STDevInfo stDevInfo;
    public Map<String, OpenapiInnerToken> openapiInnerToken;

    static {
        // The list and map templates each get one element so the reader can infer the element, key
        // and value types. If a redirector handles this block, they remain null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11748, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_curLoginTokenList = new ArrayList<>();
            cache_curLoginTokenList.add(new CurLoginToken());
            cache_stDevInfo = new STDevInfo();
            cache_openapiInnerToken = new HashMap<>();
            OpenapiInnerToken openapiInnerToken = new OpenapiInnerToken();
            cache_openapiInnerToken.put("", openapiInnerToken);
        }
    }


    /**
     * The account the caller attaches for its callbacks to read back; not written to the stream.
     */
    private transient Object tag;

    /**
     * Kept out of both encoding methods, so it survives readFrom on the same object.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public NewRefreshTokenRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11748, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has all three fields null, so writeTo emits nothing.
        this.curLoginTokenList = null;
        this.stDevInfo = null;
        this.openapiInnerToken = null;
    }

    public NewRefreshTokenRequest(ArrayList<CurLoginToken> curLoginTokenList, STDevInfo stDevInfo, Map<String, OpenapiInnerToken> openapiInnerToken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11748, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, curLoginTokenList, stDevInfo, openapiInnerToken);
            return;
        }
        this.curLoginTokenList = null;
        this.stDevInfo = null;
        this.openapiInnerToken = null;
        // The list and map are kept by reference, so changes the caller makes afterwards appear in
        // the next writeTo.
        this.curLoginTokenList = curLoginTokenList;
        this.stDevInfo = stDevInfo;
        this.openapiInnerToken = openapiInnerToken;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11748, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // No tag here is read as required, and the tag numbers match those used in writeTo below.
        this.curLoginTokenList = (ArrayList) jceInputStream.read(cache_curLoginTokenList, 0, false);
        this.stDevInfo = (STDevInfo) jceInputStream.read(cache_stDevInfo, 1, false);
        this.openapiInnerToken = (Map) jceInputStream.read(cache_openapiInnerToken, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11748, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<CurLoginToken> curLoginTokenList = this.curLoginTokenList;
        if (curLoginTokenList != null) {
            jceOutputStream.write(curLoginTokenList, 0);
        }
        STDevInfo stDevInfo = this.stDevInfo;
        if (stDevInfo != null) {
            jceOutputStream.write(stDevInfo, 1);
        }
        // The map goes at tag 2 here, while the login and refresh responses place
        // openapiInnerToken at tag 5 and 4, so its tag depends on the message type.
        Map<String, OpenapiInnerToken> openapiInnerToken = this.openapiInnerToken;
        if (openapiInnerToken != null) {
            jceOutputStream.write(openapiInnerToken, 2);
        }
    }
}
