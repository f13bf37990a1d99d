/*
 * Carries one user entry for live messages: a numeric id, a nickname, a user Action, a VIP flag
 * and a VIP Action. It maps these to and from JCE tags 0 to 4. The two static Action templates
 * guide readFrom when it decodes the nested structs. writeTo mirrors readFrom tag for tag. Every
 * method and the static block defer to a redirector whenever PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveMsgUserInfo
        extends JceStruct {
    /**
     * Template objects for tags 2 and 4, created once in the static block and shared by all
     * instances. Decoding uses them to know which struct type to build.
     */
    public static Action cache_userAction;


    public static Action cache_vipAction;

    public long vuid;

    public String nickname;

    public Action userAction;

    public boolean isVip;

    public Action vipAction;

    public LiveMsgUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12099, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.vuid = 0L;
        this.nickname = "";
        this.userAction = null;
        this.isVip = false;
        this.vipAction = null;
    }

    public LiveMsgUserInfo(long vuid, String nickname, Action userAction, boolean isVip, Action vipAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12099, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(vuid), nickname, userAction, Boolean.valueOf(isVip),
                    vipAction);
            return;
        }
        this.vuid = vuid;
        this.nickname = nickname;
        this.userAction = userAction;
        this.isVip = isVip;
        this.vipAction = vipAction;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12099, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_userAction = new Action();
            cache_vipAction = new Action();
        }
    }

    /**
     * All five tags are optional. A missing primitive tag leaves the field at its current value,
     * which is 0 or false on a fresh instance.
     */
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12099, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.vuid = stream.read(this.vuid, 0, false);
        this.nickname = stream.readString(1, false);
        this.userAction = ((Action) stream.read(cache_userAction, 2, false));
        this.isVip = stream.read(this.isVip, 3, false);
        this.vipAction = ((Action) stream.read(cache_vipAction, 4, false));
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12099, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.vuid, 0);
        if (this.nickname != null) {
            stream.write(this.nickname, 1);
        }
        // Action fields are skipped when null. vuid and isVip are always sent, so even a default
        // instance writes tags 0, 1 and 3.
        if (this.userAction != null) {
            stream.write(this.userAction, 2);
        }
        stream.write(this.isVip, 3);
        if (this.vipAction != null) {
            stream.write(this.vipAction, 4);
        }
    }
}
