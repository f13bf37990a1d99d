/*
 * Holds a follow-list reply of an error code, a message and a list of FollowActorItem, serialized
 * as JCE tags 0 to 2. readFrom requires only errCode and treats the message and list as optional,
 * and writeTo skips them when null. The static cache_allFollowActorList is shared by all instances
 * and only tells the reader the list's element type. Each method hands its call to a redirector
 * from PatchRedirectCenter when one is returned and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MyAllFollowResponse extends JceStruct {
    /**
     * Template list with one FollowActorItem, used only to tell the reader the element type of tag
     * 2.
     */
    public static ArrayList<FollowActorItem> cache_allFollowActorList;
    public int errCode;
    public String errMsg;
    public ArrayList<FollowActorItem> allFollowActorList;

    public MyAllFollowResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.allFollowActorList = null;
    }

    /**
     * Arguments are stored as given over the defaults, so a null list stays null and is left out
     * by writeTo.
     */
    public MyAllFollowResponse(int errCode, String errMsg, ArrayList<FollowActorItem> allFollowActorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 2);
        if (redirector != null) {
            // Arguments are passed as an explicit Object array holding this instance and the boxed
            // errCode, rather than as separate arguments.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, allFollowActorList});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.allFollowActorList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.allFollowActorList = allFollowActorList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required; errMsg and the list at tags 1 and 2 may be missing from the input.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.allFollowActorList = (ArrayList) jceInputStream.read(cache_allFollowActorList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is a primitive and always written; the message and list are written only when
        // non-null.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.allFollowActorList != null) {
            jceOutputStream.write(this.allFollowActorList, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load unless a redirector handles the initializer, in which case
            // the template stays null.
            cache_allFollowActorList = new ArrayList<>();
            cache_allFollowActorList.add(new FollowActorItem());
        }
    }
}
