/*
 * Sends a list of watch records to ask for their posters, as a JCE struct with one optional list
 * at tag 0. readFrom and writeTo use that tag, and the constructors set or clear the list. Each
 * method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WatchRecordPostersV1Request extends JceStruct {
    /**
     * Template list with one empty WatchRecordV1 that readFrom passes so the reader knows the
     * element type of tag 0.
     */
    public static ArrayList<WatchRecordV1> cache_recordList;
    public ArrayList<WatchRecordV1> recordList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12683, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Unlike the delete and upload requests, tag 0 here is optional, so a stream without
            // the list still decodes.
            this.recordList = (ArrayList) jceInputStream.read(cache_recordList, 0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12683, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null recordList writes nothing, so the encoded struct is empty; the no-arg constructor
        // leaves the list null.
        if (this.recordList != null) {
            jceOutputStream.write(this.recordList, 0);
        }
    }

    public WatchRecordPostersV1Request() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12683, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.recordList = null;
    }

    public WatchRecordPostersV1Request(ArrayList<WatchRecordV1> recordList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12683, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, recordList);
            return;
        }
        this.recordList = null;
        this.recordList = recordList;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12683, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_recordList = new ArrayList();
            cache_recordList.add(new WatchRecordV1());
        }
    }
}
