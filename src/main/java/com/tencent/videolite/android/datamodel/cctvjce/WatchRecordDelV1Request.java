/*
 * Carries a request to delete watch records as a JCE struct: a list of records, a
 * delete-everything flag and a data version, under tags 0, 1 and 2. readFrom and writeTo use the
 * same tag numbers in the same order, so both sides of the wire agree. Every method and the static
 * initializer first ask PatchRedirectCenter for a redirector; if one is returned, the call goes to
 * it and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WatchRecordDelV1Request extends JceStruct {
    /**
     * Shared prototype list holding one empty WatchRecordV1; readFrom passes it so the JCE reader
     * knows the element type of tag 0.
     */
    public static ArrayList<WatchRecordV1> cache_delList;
    public ArrayList<WatchRecordV1> delList;
    public boolean isDeleteAll;
    public long dataVersion;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12678, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream without a delete list makes decoding fail.
        this.delList = (ArrayList) jceInputStream.read(cache_delList, 0, true);
        // Optional tags pass the current field value as the default, so when tag 1 or 2 is absent
        // the field keeps what it held, which is false and 0 after the no-arg constructor.
        this.isDeleteAll = jceInputStream.read(this.isDeleteAll, 1, false);
        this.dataVersion = jceInputStream.read(this.dataVersion, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12678, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.delList, 0);
        jceOutputStream.write(this.isDeleteAll, 1);
        jceOutputStream.write(this.dataVersion, 2);
    }

    public WatchRecordDelV1Request() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12678, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.delList = null;
        this.isDeleteAll = false;
        this.dataVersion = 0L;
    }

    public WatchRecordDelV1Request(ArrayList<WatchRecordV1> delList, boolean isDeleteAll, long dataVersion) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12678, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    new Object[]{this, delList, Boolean.valueOf(isDeleteAll), Long.valueOf(dataVersion)});
            return;
        }
        this.delList = null;
        this.isDeleteAll = false;
        this.dataVersion = 0L;
        // The list is kept by reference, so later edits by the caller are what writeTo sends.
        this.delList = delList;
        this.isDeleteAll = isDeleteAll;
        this.dataVersion = dataVersion;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12678, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // Built only when no redirector is registered; otherwise cache_delList stays null.
            cache_delList = new ArrayList();
            cache_delList.add(new WatchRecordV1());
        }
    }
}
