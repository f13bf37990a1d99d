/*
 * Carries four text fields and two long values as a JCE struct, encoded and decoded under numeric
 * tags 0 to 5. Each constructor and codec method first asks PatchRedirectCenter for a redirector
 * under class id 12406 and its own method index. When one is returned, the call is handed over and
 * the body below is skipped. readFrom and writeTo must keep the same tag for each field, because
 * the tag, not the order of Java fields, pairs a value with its field in the stream.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OpenVipConfig extends JceStruct {

    public String tryLookText;
    public String wholeText;
    public String tryLookSubscript;
    public String definitionSubscript;
    /**
     * startTime and endTime default to 0 and are always written, so a reader cannot tell an unset
     * time from an explicit 0.
     */
    public long   startTime;
    public long   endTime;

    public OpenVipConfig() {
        // Index 1 is this constructor. The indices run 1 for the no-arg constructor, 2 for the
        // full constructor, 3 for writeTo, 4 for readFrom and 5 for a static initializer where a
        // class has one.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12406, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        tryLookText = "";
        wholeText = "";
        tryLookSubscript = "";
        definitionSubscript = "";
        startTime = 0L;
        endTime = 0L;
    }

    public OpenVipConfig(String tryLookText, String wholeText, String tryLookSubscript,
                         String definitionSubscript, long startTime, long endTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12406, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tryLookText, wholeText, tryLookSubscript, definitionSubscript,
                    Long.valueOf(startTime), Long.valueOf(endTime));
            return;
        }
        // The blank defaults are replaced at once by the arguments, so a null argument leaves the
        // field null and writeTo then drops its tag.
        this.tryLookText = "";
        this.wholeText = "";
        this.tryLookSubscript = "";
        this.definitionSubscript = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.tryLookText = tryLookText;
        this.wholeText = wholeText;
        this.tryLookSubscript = tryLookSubscript;
        this.definitionSubscript = definitionSubscript;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12406, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        tryLookText = jceInputStream.readString(0, false);
        wholeText = jceInputStream.readString(1, false);
        tryLookSubscript = jceInputStream.readString(2, false);
        definitionSubscript = jceInputStream.readString(3, false);
        // Passing the current value as the default means an absent tag 4 or 5 leaves the field as
        // it was, 0 after the no-arg constructor.
        startTime = jceInputStream.read(startTime, 4, false);
        endTime = jceInputStream.read(endTime, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12406, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null strings are skipped rather than written, so tags 0 to 3 can be missing from the
        // output; readFrom reads all four as optional.
        if (tryLookText != null) {
            jceOutputStream.write(tryLookText, 0);
        }
        if (wholeText != null) {
            jceOutputStream.write(wholeText, 1);
        }
        if (tryLookSubscript != null) {
            jceOutputStream.write(tryLookSubscript, 2);
        }
        if (definitionSubscript != null) {
            jceOutputStream.write(definitionSubscript, 3);
        }
        jceOutputStream.write(startTime, 4);
        jceOutputStream.write(endTime, 5);
    }

}
