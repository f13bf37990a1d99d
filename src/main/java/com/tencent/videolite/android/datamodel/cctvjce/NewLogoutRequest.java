/*
 * Encodes a logout request as JCE tags 0 to 2: a required login type, plus optional device info
 * and an optional list of login tokens. writeTo and readFrom use the same tag numbers. The static
 * templates let readFrom know the device info type and the element type of the list. As in the
 * other members, a redirector returned by PatchRedirectCenter for the member's index takes over
 * the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NewLogoutRequest extends JceStruct {

    public NewLogoutRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12176, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        majorLoginType = 0;
        stDevInfo = null;
        vecLoginToken = null;
    }

    public NewLogoutRequest(int majorLoginType, STDevInfo stDevInfo, ArrayList<CurLoginToken> vecLoginToken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12176, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{
                    this, Integer.valueOf(majorLoginType), stDevInfo, vecLoginToken
            });
            return;
        }
        this.majorLoginType = 0;
        this.stDevInfo = null;
        this.vecLoginToken = null;
        this.majorLoginType = majorLoginType;
        this.stDevInfo = stDevInfo;
        this.vecLoginToken = vecLoginToken;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12176, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Only tag 0 is marked required. Device info and the token list may be missing from the
        // input.
        majorLoginType = stream.read(majorLoginType, 0, true);
        stDevInfo = (STDevInfo) stream.read(cache_stDevInfo, 1, false);
        vecLoginToken = (ArrayList) stream.read(cache_vecLoginToken, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12176, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // majorLoginType is always written, which satisfies the required read. A null device info
        // or null token list produces no tag.
        stream.write(majorLoginType, 0);
        if (stDevInfo != null)
            stream.write(stDevInfo, 1);
        if (vecLoginToken != null)
            stream.write(vecLoginToken, 2);
    }

    public int majorLoginType;
    public STDevInfo stDevInfo;
    public ArrayList<CurLoginToken> vecLoginToken;
    public static STDevInfo cache_stDevInfo;
    public static ArrayList<CurLoginToken> cache_vecLoginToken;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12176, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The template list carries one CurLoginToken so the reader has an element type for
            // tag 2.
            cache_stDevInfo = new STDevInfo();
            cache_vecLoginToken = new ArrayList<>();
            CurLoginToken token = new CurLoginToken();
            cache_vecLoginToken.add(token);
        }
    }
}
