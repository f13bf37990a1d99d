/*
 * Holds an int errCode (required tag 0), an error message (tag 1) and a list of FollowActorItem
 * (tag 2) for JCE encoding. readFrom decodes the list using the static cache_recommendItemList,
 * whose single element tells the stream the element type. writeTo mirrors the tags and skips a
 * null message or list. Each method first defers to a PatchRedirectCenter redirector when one is
 * registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CPRecResponse extends JceStruct {
    public static ArrayList<FollowActorItem> cache_recommendItemList;
    public int errCode;
    public String errMsg;
    public ArrayList<FollowActorItem> recommendItemList;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11854, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is required, so a stream without tag 0 fails to decode; the field's current
        // value is passed as the default argument.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.recommendItemList = ((ArrayList)stream.read(cache_recommendItemList, 2, false));
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11854, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // A fresh instance has errMsg set to an empty string, so tag 1 is written with no text;
        // only an explicit null leaves it out.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        if (this.recommendItemList != null) {
            stream.write(this.recommendItemList, 2);
        }
    }

    public CPRecResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11854, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.recommendItemList = null;
    }

    public CPRecResponse(int errCode, String errMsg, ArrayList<FollowActorItem> recommendItemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11854, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, recommendItemList});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.recommendItemList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.recommendItemList = recommendItemList;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11854, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once per class; if a redirector handles the static block instead, this
            // template list is not created here.
            cache_recommendItemList = new ArrayList();
            FollowActorItem item = new FollowActorItem();
            cache_recommendItemList.add(item);
        }
    }
}
