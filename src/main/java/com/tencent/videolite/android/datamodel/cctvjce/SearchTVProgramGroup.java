/*
 * Holds a titled list of TV tab program items and converts it to and from the Jce tagged binary
 * format, with the title under tag 0 and the list under tag 1, both read as required. Every
 * constructor and both conversion methods first ask PatchRedirectCenter for a redirector under
 * class id 12491 and a per-member index. When one is returned, it receives the call and the normal
 * body is skipped. readFrom and writeTo must keep the same tag numbers, and readFrom relies on the
 * static template list being built before any read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchTVProgramGroup extends JceStruct {
    public String title;
    public ArrayList<SearchTVTabProgramItem> programList;

    public SearchTVProgramGroup() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12491, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = "";
        this.programList = null;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * this object.
     */
    public SearchTVProgramGroup(String title, ArrayList<SearchTVTabProgramItem> programList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12491, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, programList);
            return;
        }
        this.title = "";
        this.programList = null;
        this.title = title;
        this.programList = programList;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12491, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.title = jceInputStream.readString(0, true);
        // The true flag makes tag 1 required here, matching writeTo, which writes the list with no
        // null check.
        this.programList = (ArrayList) jceInputStream.read(cache_programList, 1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12491, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.programList, 1);
    }

    public static ArrayList<SearchTVTabProgramItem> cache_programList;

    // Template instances the Jce reader uses to know the element type.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12491, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_programList = new ArrayList<>();
            cache_programList.add(new SearchTVTabProgramItem());
        }
    }
}
