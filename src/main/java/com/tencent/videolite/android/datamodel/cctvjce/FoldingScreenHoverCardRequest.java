/*
 * Wraps a required list of WatchRecordV1 entries at JCE tag 0. readFrom decodes that list through
 * the one-element cache_recordList template built in the static block, and writeTo writes the list
 * with no null check. Each method first gives a PatchRedirectCenter redirector the chance to take
 * the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FoldingScreenHoverCardRequest extends JceStruct {

    /**
     * This list template holds one WatchRecordV1, whose type tells the stream how to build each
     * decoded element.
     */
    public static ArrayList<WatchRecordV1> cache_recordList;

    public ArrayList<WatchRecordV1> recordList;

    /**
     * recordList starts null, so a caller must set it before writeTo, which writes it unchecked.
     */
    public FoldingScreenHoverCardRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11970, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.recordList = null;
    }

    public FoldingScreenHoverCardRequest(ArrayList<WatchRecordV1> recordList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11970, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, recordList);
            return;
        }
        this.recordList = null;
        this.recordList = recordList;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11970, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is required, so decoding fails when the list is missing.
        this.recordList = (ArrayList) _is.read(cache_recordList, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11970, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The list is written unconditionally, unlike the optional fields elsewhere, because
        // readFrom requires this tag.
        _os.write(this.recordList, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11970, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_recordList = new ArrayList<>();
            cache_recordList.add(new WatchRecordV1());
        }
    }
}
