/*
 * Maps an article info record to a JCE struct: three id or type strings under tags 0 to 2, a long
 * count under tag 3, a visibility flag under tag 4 and a string under tag 5. Every field is
 * optional on read, and strings are written only when non-null. As in the other structs,
 * PatchRedirectCenter is checked first (class id 11832), and a returned redirector replaces the
 * default body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ArticleInfo extends JceStruct {
    public String targetId;
    public String objectId;
    public String objectType;
    public long num;
    public boolean isShow;
    public String firstValue;
    /**
     * Because num and isShow are passed as defaults, an absent tag 3 or 4 keeps the values already
     * on the instance, such as 0 and false after the default constructor.
     */
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11832, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        this.targetId = stream.readString(0, false);
        this.objectId = stream.readString(1, false);
        this.objectType = stream.readString(2, false);
        this.num = stream.read(this.num, 3, false);
        this.isShow = stream.read(this.isShow, 4, false);
        this.firstValue = stream.readString(5, false);
    }

    /**
     * num and isShow are always emitted, so a count of 0 still appears as tag 3. Null strings
     * leave their tags out.
     */
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11832, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        if(null != this.targetId) {
            stream.write(this.targetId, 0);
        }

        if(null != this.objectId) {
            stream.write(this.objectId, 1);
        }

        if(null != this.objectType) {
            stream.write(this.objectType, 2);
        }

        stream.write(this.num, 3);
        stream.write(this.isShow, 4);
        if(null != this.firstValue) {
            stream.write(this.firstValue, 5);
        }

    }

    /**
     * Unlike the sibling response structs, isShow starts false.
     */
    public ArticleInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11832, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.targetId = "";
        this.objectId = "";
        this.objectType = "";
        this.num = 0L;
        this.isShow = false;
        this.firstValue = "";
    }

    /**
     * Stores the arguments directly, replacing the defaults just assigned. Null strings are kept.
     */
    public ArticleInfo(String targetId, String objectId, String objectType, long num, boolean isShow, String firstValue) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11832, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, targetId, objectId, objectType, Long.valueOf(num), Boolean.valueOf(isShow), firstValue);
            return;
        }

        this.targetId = "";
        this.objectId = "";
        this.objectType = "";
        this.num = 0L;
        this.isShow = false;
        this.firstValue = "";
        this.targetId = targetId;
        this.objectId = objectId;
        this.objectType = objectType;
        this.num = num;
        this.isShow = isShow;
        this.firstValue = firstValue;
    }
}
