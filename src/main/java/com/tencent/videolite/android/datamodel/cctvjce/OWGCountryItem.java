/*
 * Holds three strings (an icon URL, a name and a grade) and encodes them under JCE tags 0, 1 and 2
 * in that order. The no-arg constructor sets each one to an empty string, readFrom decodes each as
 * optional, and writeTo emits only the non-null ones. An object therefore round-trips as long as
 * both sides use the same tag numbers. Every method first checks PatchRedirectCenter and, when a
 * redirector comes back, hands the call to it and skips its own body. No nested structures are
 * involved, so this class needs no static template instances.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 国家
 */
public final class OWGCountryItem extends JceStruct {

    public String countryIconUrl;
    public String countryName;
    public String countryGrade;

    public OWGCountryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12400, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.countryIconUrl = "";
        this.countryName = "";
        this.countryGrade = "";
    }

    /**
     * The empty-string defaults are replaced at once by the arguments, so a null argument stays
     * null.
     */
    public OWGCountryItem(String countryIconUrl, String countryName, String countryGrade) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12400, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, countryIconUrl, countryName, countryGrade);
            return;
        }
        this.countryIconUrl = "";
        this.countryName = "";
        this.countryGrade = "";
        this.countryIconUrl = countryIconUrl;
        this.countryName = countryName;
        this.countryGrade = countryGrade;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12400, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Optional reads: a tag missing from the input does not make decoding fail.
        this.countryIconUrl = jceInputStream.readString(0, false);
        this.countryName = jceInputStream.readString(1, false);
        this.countryGrade = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12400, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is copied to a local, null-checked, then written. A null field leaves its
        // tag out entirely, which the optional reads in readFrom accept.
        String countryIconUrl = this.countryIconUrl;
        if (countryIconUrl != null) {
            jceOutputStream.write(countryIconUrl, 0);
        }
        String countryName = this.countryName;
        if (countryName != null) {
            jceOutputStream.write(countryName, 1);
        }
        String countryGrade = this.countryGrade;
        if (countryGrade != null) {
            jceOutputStream.write(countryGrade, 2);
        }
    }
}
