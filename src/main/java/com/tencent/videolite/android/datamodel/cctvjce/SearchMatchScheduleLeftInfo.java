/*
 * Carries three TextInfo lines as a JCE struct under tags 0, 1 and 2, all required. Each method
 * first checks PatchRedirectCenter for a redirector and, if one exists, hands the call over
 * instead of running its own body. readFrom fills the fields using the static cache_ templates as
 * type hints. writeTo writes all three in tag order with no null checks.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchMatchScheduleLeftInfo extends JceStruct {
    /**
     * Templates passed to readFrom so the stream knows each tag holds a TextInfo; they are created
     * once in the static block.
     */
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    public TextInfo firstLine;
    public TextInfo secondLine;
    public TextInfo thirdLine;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12480, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
        }
    }

    /**
     * All three lines start null and must be set before writeTo, since it writes them unchecked.
     */
    public SearchMatchScheduleLeftInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12480, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
    }

    public SearchMatchScheduleLeftInfo(TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12480, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, firstLine, secondLine, thirdLine);
            return;
        }
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12480, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each line is required, so a stream missing tag 0, 1 or 2 fails to decode.
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 0, true);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 1, true);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12480, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written in the same 0, 1, 2 tag order that readFrom reads them.
        jceOutputStream.write(this.firstLine, 0);
        jceOutputStream.write(this.secondLine, 1);
        jceOutputStream.write(this.thirdLine, 2);
    }
}
