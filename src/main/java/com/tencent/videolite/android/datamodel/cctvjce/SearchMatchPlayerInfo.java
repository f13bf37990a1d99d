/*
 * Holds a rank, an icon string, a title and two lines of TextInfo, serialized with JCE under tags
 * 0 to 4. Its layout matches the first five tags of SearchMatchIntegralInfo. As there, every tag
 * is required on read and written without a null check. The static TextInfo templates tell
 * readFrom how to decode the four struct tags, and each constructor, method and the static block
 * hand the call to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchMatchPlayerInfo extends JceStruct {
    /**
     * Four templates, one per TextInfo tag, shared by every instance.
     */
    public static TextInfo cache_rank;
    public static TextInfo cache_title;
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public TextInfo rank;
    public String icon;
    public TextInfo title;
    public TextInfo firstLine;
    public TextInfo secondLine;

    public SearchMatchPlayerInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12478, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.rank = null;
        // icon starts as the empty string, and the TextInfo fields start null.
        this.icon = "";
        this.title = null;
        this.firstLine = null;
        this.secondLine = null;
    }

    public SearchMatchPlayerInfo(TextInfo rank, String icon, TextInfo title, TextInfo firstLine, TextInfo secondLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12478, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rank, icon, title, firstLine, secondLine);
            return;
        }
        // Defaults first, then the arguments, so the final state is exactly what was passed in,
        // nulls included.
        this.rank = null;
        this.icon = "";
        this.title = null;
        this.firstLine = null;
        this.secondLine = null;
        this.rank = rank;
        this.icon = icon;
        this.title = title;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    static {
        // When index 5 is redirected, this block creates no templates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12478, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_rank = new TextInfo();
            cache_title = new TextInfo();
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12478, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing required tag makes the read throw at that point; fields read before it keep
        // the values just decoded.
        this.rank = (TextInfo) jceInputStream.read(cache_rank, 0, true);
        // icon is required, so a read that succeeds never leaves it null.
        this.icon = jceInputStream.readString(1, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 2, true);
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 3, true);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 4, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12478, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // All five fields are written unconditionally, in the same tag order readFrom expects.
        jceOutputStream.write(this.rank, 0);
        jceOutputStream.write(this.icon, 1);
        jceOutputStream.write(this.title, 2);
        jceOutputStream.write(this.firstLine, 3);
        jceOutputStream.write(this.secondLine, 4);
    }
}
