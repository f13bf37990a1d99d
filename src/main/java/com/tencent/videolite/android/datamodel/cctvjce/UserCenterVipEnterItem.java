/*
 * Holds four display strings (title, subtitle, sales text and card image) under optional JCE tags
 * 0 to 3. Both constructors default every field to the empty string, and writeTo skips null
 * fields. readFrom reads each tag by number and needs no prototypes, since every field is a
 * string. Each member first defers to a PatchRedirectCenter redirector when one is returned for
 * its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 我的tab会员入口
 */
public final class UserCenterVipEnterItem extends JceStruct {
    
    public String title;
    public String subTitle;
    public String sales;
    public String cardImg;
    
    public UserCenterVipEnterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12617, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.subTitle = "";
        this.sales = "";
        this.cardImg = "";
    }
    
    public UserCenterVipEnterItem(String title, String subTitle, String sales, String cardImg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12617, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, subTitle, sales, cardImg);
            return;
        }
        // The defaults are overwritten straight away, so a null argument is kept as null and is
        // later left out by writeTo.
        this.title = "";
        this.subTitle = "";
        this.sales = "";
        this.cardImg = "";
        this.title = title;
        this.subTitle = subTitle;
        this.sales = sales;
        this.cardImg = cardImg;
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12617, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags are read with the same numbering writeTo uses, and all four are optional.
        this.title = stream.readString(0, false);
        this.subTitle = stream.readString(1, false);
        this.sales = stream.readString(2, false);
        this.cardImg = stream.readString(3, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12617, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // A null field emits no tag, while an empty string is still written under its tag.
        if (this.title != null) {
            stream.write(this.title, 0);
        }
        
        if (this.subTitle != null) {
            stream.write(this.subTitle, 1);
        }
        
        if (this.sales != null) {
            stream.write(this.sales, 2);
        }
        
        if (this.cardImg != null) {
            stream.write(this.cardImg, 3);
        }
        
    }
}
