/*
 * Grid entry made of a type string, an image URL, a title, a click action and an impression,
 * serialized as JCE tags 0 to 4. Tag 0 is the only required one: readFrom demands it, and writeTo
 * writes it without a null check. The other tags are optional on read and skipped on write when
 * null. The static Action and Impression objects act as decoding templates for tags 3 and 4.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MineGridItem extends JceStruct {
    
    public static Action cache_action; // 点击跳转
    public static Impression cache_impression;
    
    public String type;
    public String imgUrl;
    public String title;
    public Action action; // 点击跳转
    public Impression impression;
    
    public MineGridItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12141, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        type = "";
        imgUrl = "";
        title = "";
        action = null;
        impression = null;
    }
    
    public MineGridItem(
            String typeIn,
            String imgUrlIn,
            String titleIn,
            Action actionIn,
            Impression impressionIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12141, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, typeIn, imgUrlIn, titleIn, actionIn, impressionIn);
            return;
        }
        this.type = typeIn;
        this.imgUrl = imgUrlIn;
        this.title = titleIn;
        this.action = actionIn;
        this.impression = impressionIn;
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12141, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load and passed to readFrom so the stream knows which struct
            // type tags 3 and 4 hold.
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12141, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A required read, so a payload without tag 0 fails here instead of producing an item with
        // no type.
        type = jceInputStream.readString(0, true);
        imgUrl = jceInputStream.readString(1, false);
        title = jceInputStream.readString(2, false);
        action = (Action) jceInputStream.read(cache_action, 3, false);
        impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12141, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // type must be non-null before writeTo. It is written unconditionally so that tag 0 is
        // always present for the required read on the other side.
        jceOutputStream.write(type, 0);
        if (imgUrl != null) {
            jceOutputStream.write(imgUrl, 1);
        }
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
    }
}
