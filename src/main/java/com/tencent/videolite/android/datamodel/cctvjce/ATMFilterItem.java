/*
 * Describes one filter entry as a type string at JCE tag 0, a TextInfo name at tag 1 and a list of
 * Long values at tag 2, all optional on both read and write. writeTo skips any null field, and
 * readFrom uses the static templates to decode the struct and list tags. Each constructor and
 * method consults PatchRedirectCenter under class number 11788 first and defers to any redirector
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ATMFilterItem extends JceStruct {
    public static TextInfo cache_name;
    /**
     * One-element template whose 0L entry marks the list elements as Long for the reader; the
     * value itself is not used as data.
     */
    public static ArrayList<Long> cache_validData;
    public String type;

    public TextInfo name;

    public ArrayList<Long> validData;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11788, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags are read in the same ascending order, 0, 1, 2, that writeTo emits them.
        this.type = jceInputStream.readString(0, false);
        this.name = (TextInfo) jceInputStream.read(cache_name, 1, false);
        this.validData = (ArrayList) jceInputStream.read(cache_validData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11788, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 0);
        }
        TextInfo name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        ArrayList<Long> validData = this.validData;
        if (validData != null) {
            jceOutputStream.write(validData, 2);
        }
    }

    public ATMFilterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11788, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = "";
        this.name = null;
        this.validData = null;
    }

    public ATMFilterItem(String type, TextInfo name, ArrayList<Long> validData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11788, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, name, validData);
            return;
        }
        // Fields get the no-argument defaults first and then the arguments as given, so name and
        // validData are shared with the caller.
        this.type = "";
        this.name = null;
        this.validData = null;
        this.type = type;
        this.name = name;
        this.validData = validData;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11788, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The templates are built only when no redirector is returned for index 5; otherwise
            // the redirector takes over the static setup.
            cache_name = new TextInfo();
            cache_validData = new ArrayList<>();
            cache_validData.add(0L);
        }
    }
}
