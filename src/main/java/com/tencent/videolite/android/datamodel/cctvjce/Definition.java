/*
 * Holds a value with a short name and a long name, all three strings required under JCE tags 0, 1
 * and 2. readFrom fails on a stream missing any of them. writeTo writes all three without null
 * checks, so both sides treat every field as mandatory. Each method hands off to a
 * PatchRedirectCenter redirector instead when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Definition extends JceStruct
{

    public String value;

    //短名称
    public String sName;

    //长名称
    public String lName;

    /**
     * Because each tag is required, a missing tag cannot leave a field null here; decoding fails
     * instead.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11929, (short)4);
        if(redirector != null) {
            redirector.redirect((short)4, new Object[] {
                    this, jceInputStream
            });
            return;
        } else {
            value = jceInputStream.readString(0, true);
            sName = jceInputStream.readString(1, true);
            lName = jceInputStream.readString(2, true);
            return;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11929, (short)3);
        if(redirector != null) {
            redirector.redirect((short)3, new Object[] {
                    this, jceOutputStream
            });
            return;
        } else {
            jceOutputStream.write(value, 0);
            jceOutputStream.write(sName, 1);
            jceOutputStream.write(lName, 2);
            return;
        }
    }

    /**
     * Empty strings, so a fresh instance can be written with all three tags present.
     */
    public Definition()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11929, (short)1);
        if(redirector != null) {
            redirector.redirect((short)1, new Object[] {
                    this
            });
        } else {
            value = "";
            sName = "";
            lName = "";
        }
    }

    /**
     * Overwrites the empty defaults with the arguments, nulls included.
     */
    public Definition(String value, String sName, String lName)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11929, (short)2);
        if(redirector != null) {
            redirector.redirect((short)2, new Object[] {
                    this, value, sName, lName
            });
            return;
        } else {
            this.value = "";
            this.sName = "";
            this.lName = "";
            this.value = value;
            this.sName = sName;
            this.lName = lName;
            return;
        }
    }
}
