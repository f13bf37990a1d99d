/*
 * Holds a rank, an icon string, a title and four lines of text, serialized with JCE under tags 0
 * to 6. Every tag is required on read and written with no null check, so an entry is all or
 * nothing on the wire. readFrom decodes the tags in the same ascending order that writeTo emits
 * them, using the shared TextInfo templates for the six text fields. All constructors and methods,
 * and the static block, defer to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchMatchIntegralInfo extends JceStruct {
    /**
     * Six separate TextInfo templates, one per struct tag, shared by all instances.
     */
    public static TextInfo cache_rank;
    public static TextInfo cache_title;
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    public static TextInfo cache_fourthLine;
    public TextInfo rank;
    public String icon;
    public TextInfo title;
    public TextInfo firstLine;
    public TextInfo secondLine;
    public TextInfo thirdLine;
    public TextInfo fourthLine;

    public SearchMatchIntegralInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12477, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.rank = null;
        // icon is the only non-null default; all TextInfo fields start null even though writeTo
        // writes them with no null check.
        this.icon = "";
        this.title = null;
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
    }

    public SearchMatchIntegralInfo(TextInfo rank, String icon, TextInfo title, TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine, TextInfo fourthLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12477, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rank, icon, title, firstLine, secondLine, thirdLine, fourthLine);
            return;
        }
        // Reset to defaults and then overwritten, so the result holds exactly the arguments.
        this.rank = null;
        this.icon = "";
        this.title = null;
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.rank = rank;
        this.icon = icon;
        this.title = title;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
    }

    static {
        // If index 5 is redirected, this block does not create the six templates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12477, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_rank = new TextInfo();
            cache_title = new TextInfo();
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
            cache_fourthLine = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12477, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is required, and the first missing one makes the read throw at that point.
        // Fields assigned before it keep their newly read values, while later fields keep their
        // old ones.
        this.rank = (TextInfo) jceInputStream.read(cache_rank, 0, true);
        // icon is read as a required string, so an absent tag 1 fails instead of yielding null.
        this.icon = jceInputStream.readString(1, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 2, true);
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 3, true);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 4, true);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 5, true);
        this.fourthLine = (TextInfo) jceInputStream.read(cache_fourthLine, 6, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12477, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Every field is written with no null check, in tag order 0 to 6, matching readFrom.
        jceOutputStream.write(this.rank, 0);
        jceOutputStream.write(this.icon, 1);
        jceOutputStream.write(this.title, 2);
        jceOutputStream.write(this.firstLine, 3);
        jceOutputStream.write(this.secondLine, 4);
        jceOutputStream.write(this.thirdLine, 5);
        jceOutputStream.write(this.fourthLine, 6);
    }
}
