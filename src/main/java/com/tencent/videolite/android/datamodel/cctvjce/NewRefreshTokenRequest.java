/*
 * Represents a token refresh request with device info, a list of current login tokens and an int
 * mask, encoded as JCE tags 1 to 3 with no tag 0. The static block runs before any constructor and
 * prepares the templates that readFrom needs for the device struct and the list element type.
 * Every member first checks PatchRedirectCenter and hands the call to the redirector when one is
 * present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NewRefreshTokenRequest extends JceStruct {

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12178, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_stDevInfo = new STDevInfo();
            // The list holds one blank CurLoginToken to act as the element template for tag 2.
            cache_vecLoginToken = new ArrayList<>();
            CurLoginToken token = new CurLoginToken();
            NewRefreshTokenRequest.cache_vecLoginToken.add(token);
        }
    }

    public NewRefreshTokenRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12178, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        stDevInfo = null;
        vecLoginToken = null;
        refreshTypeMask = 0;
    }

    public NewRefreshTokenRequest(STDevInfo stDevInfo, ArrayList<CurLoginToken> vecLoginToken, int refreshTypeMask) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12178, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{
                    this, stDevInfo, vecLoginToken, Integer.valueOf(refreshTypeMask)
            });
            return;
        }
        this.stDevInfo = null;
        this.vecLoginToken = null;
        this.refreshTypeMask = 0;
        this.stDevInfo = stDevInfo;
        this.vecLoginToken = vecLoginToken;
        this.refreshTypeMask = refreshTypeMask;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12178, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // All three tags are optional. For refreshTypeMask, the field's current value is passed in
        // as the default argument to read.
        stDevInfo = (STDevInfo) stream.read(cache_stDevInfo, 1, false);
        vecLoginToken = (ArrayList) stream.read(cache_vecLoginToken, 2, false);
        refreshTypeMask = stream.read(refreshTypeMask, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12178, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (stDevInfo != null)
            stream.write(stDevInfo, 1);
        if (vecLoginToken != null)
            stream.write(vecLoginToken, 2);
        // refreshTypeMask is always written, even when it is zero. A null device info or null
        // token list produces no tag.
        stream.write(refreshTypeMask, 3);
    }

    public STDevInfo stDevInfo;
    public int refreshTypeMask;
    public ArrayList<CurLoginToken> vecLoginToken;
    public static STDevInfo cache_stDevInfo;
    public static ArrayList<CurLoginToken> cache_vecLoginToken;
}
