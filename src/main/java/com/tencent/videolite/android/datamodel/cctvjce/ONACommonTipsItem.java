/*
 * Holds up to four lines of TextInfo plus an Impression as a JCE struct on tags 0 to 4, with only
 * the first line required. readFrom fills the fields from a stream using the static prototypes,
 * writeTo writes them back in tag order, and the constructors assign them. Each member and the
 * static block defer to a redirector from PatchRedirectCenter under class id 12220 when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommonTipsItem extends JceStruct {
    /**
     * Five separate prototype instances, one per tag, even though the four text prototypes share a
     * type.
     */
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    public static TextInfo cache_fourthLine;
    public static Impression cache_impression;
    public TextInfo firstLine;
    public TextInfo secondLine;
    public TextInfo thirdLine;
    public TextInfo fourthLine;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12220, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
            cache_fourthLine = new TextInfo();
            cache_impression = new Impression();
        }
    }

    /**
     * firstLine must be present at tag 0; the later lines and the impression are optional, so a
     * two-line tip may carry only tags 0 and 1.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12220, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 0, true);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 1, false);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 2, false);
        this.fourthLine = (TextInfo) jceInputStream.read(cache_fourthLine, 3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12220, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // firstLine is not null-checked, so it must be set before writeTo.
        jceOutputStream.write(this.firstLine, 0);
        // Lines two to four and the impression are each written only when non-null, so gaps are
        // allowed: with the first, second and fourth lines set and thirdLine null, tags 0, 1 and 3
        // are written.
        TextInfo secondLine = this.secondLine;
        if (secondLine != null) {
            jceOutputStream.write(secondLine, 1);
        }
        TextInfo thirdLine = this.thirdLine;
        if (thirdLine != null) {
            jceOutputStream.write(thirdLine, 2);
        }
        TextInfo fourthLine = this.fourthLine;
        if (fourthLine != null) {
            jceOutputStream.write(fourthLine, 3);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
    }

    public ONACommonTipsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12220, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.impression = null;
    }

    /**
     * Arguments are stored without checks; pass null for any of the last four to leave its tag out
     * of the output.
     */
    public ONACommonTipsItem(TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine, TextInfo fourthLine, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12220, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, firstLine, secondLine, thirdLine, fourthLine, impression);
            return;
        }
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.impression = null;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.impression = impression;
    }
}
