/*
 * Groups three TextInfo parts, countText, unitText and conceptText, as a JCE struct with tags 0, 1
 * and 2, all of them optional. writeTo skips any part that is null. readFrom reads each tag with
 * required false, so a partly filled stream still decodes. The static block builds one TextInfo
 * template per field, which readFrom hands to the reader to name the struct type to build. As
 * elsewhere, each method runs its own body only when PatchRedirectCenter returns no redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class StatisticsInfo extends JceStruct {
    /**
     * Decoding templates shared by all instances. They are not the decoded values.
     */
    public static TextInfo cache_countText;
    public static TextInfo cache_unitText;
    public static TextInfo cache_conceptText;
    public TextInfo conceptText;
    public TextInfo countText;
    public TextInfo unitText;

    public StatisticsInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12528, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three parts start null, so a default instance writes no tags at all.
        this.countText = null;
        this.unitText = null;
        this.conceptText = null;
    }

    public StatisticsInfo(TextInfo countText, TextInfo unitText, TextInfo conceptText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12528, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, countText, unitText, conceptText);
            return;
        }
        this.countText = null;
        this.unitText = null;
        this.conceptText = null;
        this.countText = countText;
        this.unitText = unitText;
        this.conceptText = conceptText;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12528, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each part is checked on its own, so any subset of the three can be sent.
        if (this.countText != null) {
            jceOutputStream.write(this.countText, 0);
        }
        if (this.unitText != null) {
            jceOutputStream.write(this.unitText, 1);
        }
        if (this.conceptText != null) {
            jceOutputStream.write(this.conceptText, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12528, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These lines run only when no redirector is returned for the static initializer.
            // Otherwise none of the three templates is created here.
            cache_countText = new TextInfo();
            cache_unitText = new TextInfo();
            cache_conceptText = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12528, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each optional read leaves a missing part to the reader's result for an absent tag
        // instead of throwing.
        this.countText = (TextInfo) jceInputStream.read(cache_countText, 0, false);
        this.unitText = (TextInfo) jceInputStream.read(cache_unitText, 1, false);
        this.conceptText = (TextInfo) jceInputStream.read(cache_conceptText, 2, false);
    }
}
