/*
 * Returns poster data for watch records as a JCE struct: a required error code at tag 0 and an
 * optional list of WatchRecordUiData at tag 1. Each method first asks PatchRedirectCenter for a
 * redirector and hands off to it if one is returned. The static initializer builds the
 * element-type template for the list.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WatchRecordPostersV1Response extends JceStruct {
    /**
     * Template list with one empty WatchRecordUiData. Building it runs WatchRecordUiData's own
     * static initializer, which in turn creates its WatchRecordV1 and DecorPoster templates.
     */
    public static ArrayList<WatchRecordUiData> cache_recordList;
    public int errCode;
    public ArrayList<WatchRecordUiData> recordList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12684, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The error code is required, so a reply without tag 0 fails to decode, while a missing
        // list is allowed.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.recordList = (ArrayList) jceInputStream.read(cache_recordList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12684, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // The list is written only when non-null, so an error reply built with the no-arg
        // constructor encodes just tag 0 with value 0.
        if (this.recordList != null) {
            jceOutputStream.write(this.recordList, 1);
        }
    }

    public WatchRecordPostersV1Response() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12684, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.recordList = null;
    }

    public WatchRecordPostersV1Response(int errCode, ArrayList<WatchRecordUiData> recordList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12684, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, errCode, recordList);
            return;
        }
        this.errCode = 0;
        this.recordList = null;
        this.errCode = errCode;
        this.recordList = recordList;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12684, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_recordList = new ArrayList();
            cache_recordList.add(new WatchRecordUiData());
        }
    }
}
