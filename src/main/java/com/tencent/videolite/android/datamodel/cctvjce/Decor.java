/*
 * Describes one decoration with a type, a position, optional main text, an optional mark image URL
 * and optional layout info, serialized with JCE under tags 0 to 4. type and position are required
 * on read and always written; the other three fields are optional and skipped on write when null.
 * The static TextInfo and LayoutInfo instances are prototypes that tell readFrom which struct type
 * to decode tags 2 and 4 into. Every method defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Decor extends JceStruct {

    public static TextInfo cache_primeText;
    public static LayoutInfo cache_layoutInfo;
    //类型
    public byte type;

    //位置
    public byte position;

    //主文案
    public TextInfo primeText;

    public String markImageUrl;

    //布局信息
    public LayoutInfo layoutInfo;

    /**
     * A missing tag 0 or 1 makes decoding fail. A missing tag 2, 3 or 4 leaves its field null, so
     * users of primeText, markImageUrl and layoutInfo must allow for null.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11927, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, jceInputStream);
            return;
        }
        this.type = jceInputStream.read(this.type, 0, true);
        this.position = jceInputStream.read(this.position, 1, true);
        this.primeText = (TextInfo) jceInputStream.read(cache_primeText, 2, false);
        this.markImageUrl = jceInputStream.readString(3, false);
        this.layoutInfo = (LayoutInfo) jceInputStream.read(cache_layoutInfo, 4, false);
    }

    /**
     * When present, the nested TextInfo and LayoutInfo are written through their own JCE
     * serialization under tags 2 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11927, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.type, 0);
        jceOutputStream.write(this.position, 1);
        TextInfo textInfo = this.primeText;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 2);
        }
        String markImageUrl = this.markImageUrl;
        if (markImageUrl != null) {
            jceOutputStream.write(markImageUrl, 3);
        }
        LayoutInfo layoutInfo = this.layoutInfo;
        if (layoutInfo != null) {
            jceOutputStream.write(layoutInfo, 4);
        }
    }

    static {
        // Builds the two prototypes only if no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11927, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5);
        } else {
            cache_primeText = new TextInfo();
            cache_layoutInfo = new LayoutInfo();
        }
    }

    /**
     * primeText and layoutInfo default to null, so writeTo on a fresh instance emits only tags 0,
     * 1 and 3.
     */
    public Decor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11927, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
            return;
        }
        this.type = 0;
        this.position = 0;
        this.primeText = null;
        this.markImageUrl = "";
        this.layoutInfo = null;
    }

    /**
     * The arguments replace the defaults as given, nulls included.
     */
    public Decor(byte type, byte position, TextInfo primeText, String markImageUrl, LayoutInfo layoutInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11927, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, Byte.valueOf(type), Byte.valueOf(position), primeText, markImageUrl, layoutInfo);
            return;
        }
        this.type = 0;
        this.position = 0;
        this.primeText = null;
        this.markImageUrl = "";
        this.layoutInfo = null;
        this.type = type;
        this.position = position;
        this.primeText = primeText;
        this.markImageUrl = markImageUrl;
        this.layoutInfo = layoutInfo;
    }

}
