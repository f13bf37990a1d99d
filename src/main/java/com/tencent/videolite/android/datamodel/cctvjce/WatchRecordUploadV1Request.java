/*
 * Uploads watch records together with a data version as a JCE struct, with the list at tag 0 and
 * the version at tag 1, both required. readFrom and writeTo keep the same tags in the same order.
 * Each method first defers to a PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WatchRecordUploadV1Request extends JceStruct {
    /**
     * Template list holding one empty WatchRecordV1 that tells the JCE reader what element type
     * tag 0 contains.
     */
    public static ArrayList<WatchRecordV1> cache_uploadList;
    public ArrayList<WatchRecordV1> uploadList;
    public long dataVersion;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12686, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are required, so a stream missing either the list or the version fails to
        // decode rather than leaving defaults in place.
        this.uploadList = (ArrayList) jceInputStream.read(cache_uploadList, 0, true);
        this.dataVersion = jceInputStream.read(this.dataVersion, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12686, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.uploadList, 0);
        jceOutputStream.write(this.dataVersion, 1);
    }

    public WatchRecordUploadV1Request() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12686, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.uploadList = null;
        this.dataVersion = 0L;
    }

    public WatchRecordUploadV1Request(ArrayList<WatchRecordV1> uploadList, long dataVersion) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12686, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, uploadList, Long.valueOf(dataVersion)});
            return;
        }
        this.uploadList = null;
        this.dataVersion = 0L;
        // The list is kept by reference, so the caller's later edits are what writeTo sends.
        this.uploadList = uploadList;
        this.dataVersion = dataVersion;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12686, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // Built only when no redirector is registered; otherwise cache_uploadList stays null.
            cache_uploadList = new ArrayList();
            cache_uploadList.add(new WatchRecordV1());
        }
    }
}
