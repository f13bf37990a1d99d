/*
 * Holds a user's isVip and loginType ints and the headUrl, nickName and phone strings, and maps
 * them to optional JCE tags 0 to 4. readFrom and writeTo keep the same tag order. Each method
 * yields to a PatchRedirectCenter redirector under id 12071 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LatelyLoginUserInfo extends JceStruct {
    public String headUrl;
    public int isVip;
    public int loginType;
    public String nickName;
    public String phone;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12071, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag here is optional; for the int tags the current value is the fallback when the
        // tag is absent.
        this.isVip = jceInputStream.read(this.isVip, 0, false);
        this.headUrl = jceInputStream.readString(1, false);
        this.nickName = jceInputStream.readString(2, false);
        // loginType is read as a plain int; nothing in this class ties it to the LOTIN_TYPE
        // values.
        this.loginType = jceInputStream.read(this.loginType, 3, false);
        this.phone = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12071, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The ints are always written, while a null headUrl, nickName or phone leaves its tag out
        // of the stream.
        jceOutputStream.write(this.isVip, 0);
        String headUrl = this.headUrl;
        if (headUrl != null) {
            jceOutputStream.write(headUrl, 1);
        }
        String nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
        jceOutputStream.write(this.loginType, 3);
        String phone = this.phone;
        if (phone != null) {
            jceOutputStream.write(phone, 4);
        }
    }

    public LatelyLoginUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12071, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.isVip = 0;
        this.headUrl = "";
        this.nickName = "";
        this.loginType = 0;
        this.phone = "";
    }

    /**
     * Defaults are assigned first and then replaced by the arguments, so null strings passed in
     * stay null and are later skipped by writeTo.
     */
    public LatelyLoginUserInfo(int isVip, String headUrl, String nickName, int loginType, String phone) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12071, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(isVip), headUrl, nickName, Integer.valueOf(loginType), phone);
            return;
        }
        this.isVip = 0;
        this.headUrl = "";
        this.nickName = "";
        this.loginType = 0;
        this.phone = "";
        this.isVip = isVip;
        this.headUrl = headUrl;
        this.nickName = nickName;
        this.loginType = loginType;
        this.phone = phone;
    }
}
