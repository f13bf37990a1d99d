/*
 * Holds a web page item, made of inner resource info, an ad flag and a type number, and serializes
 * it through JCE tags 0 to 2. The poster is required on read, and all three fields are always
 * written, so writeTo expects poster to be set. Redirectors under id 12398 can take over
 * construction, the static setup and both stream methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 网页界面结构
 */
public final class ONAWebViewItem extends JceStruct {

    public static PosterInfo cache_poster;


    /**
     * 内部资源信息
     */
    public PosterInfo poster;


    /**
     * 是否为广告
     */
    public boolean isAd;


    /**
     * 类型
     */
    public int type;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12398, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing tag 0 fails decoding; missing tags 1 and 2 leave isAd and type at their
        // current values, which are false and 0 on a new object.
        this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
        this.isAd = jceInputStream.read(this.isAd, 1, false);
        this.type = jceInputStream.read(this.type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12398, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.poster, 0);
        // isAd and type have no null form, so they are always written; a default object writes
        // false and 0 rather than leaving those tags out.
        jceOutputStream.write(this.isAd, 1);
        jceOutputStream.write(this.type, 2);
    }

    public ONAWebViewItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12398, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.isAd = false;
        this.type = 0;
    }

    public ONAWebViewItem(PosterInfo poster, boolean isAd, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12398, (short) 2);
        if (redirector != null) {
            // The redirect arguments are boxed into an Object array in the same order as the
            // parameters, with this first.
            redirector.redirect((short) 2, new Object[]{this, poster, Boolean.valueOf(isAd), Integer.valueOf(type)});
            return;
        }
        this.poster = null;
        this.isAd = false;
        this.type = 0;
        this.poster = poster;
        this.isAd = isAd;
        this.type = type;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12398, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
        }
    }
}
