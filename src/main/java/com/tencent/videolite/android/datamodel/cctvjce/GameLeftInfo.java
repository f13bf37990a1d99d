/*
 * Holds a decoration URL and three TextInfo lines at Jce tags 0 to 3, and every field is required
 * in both directions. readFrom reads each tag as required, and writeTo writes each field without a
 * null check. Three separate static TextInfo templates tell the reader which struct to build for
 * tags 1 to 3. Each member hands off to a redirector from PatchRedirectCenter under class id 11993
 * when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameLeftInfo extends JceStruct {
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    public String decorUrl;
    public TextInfo firstLine;
    public TextInfo secondLine;
    public TextInfo thirdLine;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11993, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.decorUrl = jceInputStream.readString(0, true);
        // Each line is read as required, so a message missing any of tags 1 to 3 cannot be decoded
        // into this struct.
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 1, true);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 2, true);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 3, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11993, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.decorUrl, 0);
        // The no-argument constructor leaves all three lines null, so they must be assigned before
        // writeTo is called.
        jceOutputStream.write(this.firstLine, 1);
        jceOutputStream.write(this.secondLine, 2);
        jceOutputStream.write(this.thirdLine, 3);
    }

    public GameLeftInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11993, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.decorUrl = "";
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
    }

    public GameLeftInfo(String decorUrl, TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11993, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decorUrl, firstLine, secondLine, thirdLine);
            return;
        }
        this.decorUrl = "";
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        // The struct stores the caller's TextInfo objects directly without copying them, so later
        // changes to those objects show up when this is serialized.
        this.decorUrl = decorUrl;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11993, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created once when the class loads and shared by every readFrom call, only as type
            // templates.
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
        }
    }
}
