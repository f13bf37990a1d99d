/*
 * Describes a team as an icon string plus name and score TextInfo structs, encoded under JCE tags
 * 0, 1 and 2. Two static TextInfo instances act as type templates for decoding the nested structs.
 * Each member defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TeamInfo extends JceStruct {

    /**
     * These static templates are passed to the decoder only to identify the struct type to create
     * for tags 1 and 2. They are shared by all instances.
     */
    public static TextInfo cache_name;
    public static TextInfo cache_score;
    public String icon;
    public TextInfo name;
    public TextInfo score;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12580, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
            cache_score = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12580, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // icon and name are required on read, so a stream missing tag 0 or tag 1 fails to
            // decode. score is optional and becomes null when absent.
            this.icon = jceInputStream.readString(0, true);
            this.name = (TextInfo) jceInputStream.read(cache_name, 1, true);
            this.score = (TextInfo) jceInputStream.read(cache_score, 2, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12580, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        // icon and name are written without a null check. They are expected to be non-null before
        // encoding, which keeps tags 0 and 1 present for the required reads.
        jceOutputStream.write(this.icon, 0);
        jceOutputStream.write(this.name, 1);
        // Only score is guarded, so a team without a score encodes just tags 0 and 1.
        if (this.score != null) {
            jceOutputStream.write(this.score, 2);
        }
    }

    public TeamInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12580, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.icon = "";
            // The no-argument constructor leaves name null, so name has to be assigned before
            // writeTo is called.
            this.name = null;
            this.score = null;
        }
    }

    public TeamInfo(String icon, TextInfo name, TextInfo score) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12580, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    this, icon, name, score);
            return;
        }
        this.icon = "";
        this.name = null;
        this.score = null;
        // The defaults are overwritten with the arguments as given, with no checks for null.
        this.icon = icon;
        this.name = name;
        this.score = score;
    }
}
