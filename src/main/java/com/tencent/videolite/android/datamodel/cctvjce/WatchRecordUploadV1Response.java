/*
 * Holds the reply to a watch-record upload as a Jce struct: an error code, a data version and an
 * optional list of WatchRecordV1 entries. readFrom and writeTo map the fields to fixed tags 0, 1
 * and 2, so both ends must agree on those numbers. Each method, constructor and the static
 * initializer first asks PatchRedirectCenter for a redirector. When one is returned, the call is
 * passed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WatchRecordUploadV1Response extends JceStruct {
    public int errCode;
    public long dataVersion;
    public ArrayList<WatchRecordV1> recordList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12687, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are marked required, so a stream lacking either makes the read fail. Tag 2
        // is optional and is read with cache_recordList as its template.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.dataVersion = jceInputStream.read(this.dataVersion, 1, true);
        this.recordList = (ArrayList) jceInputStream.read(cache_recordList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12687, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.dataVersion, 1);
        // A null list is left out of the stream rather than written, which the optional read of
        // tag 2 allows.
        if (this.recordList != null) {
            jceOutputStream.write(this.recordList, 2);
        }
    }

    public WatchRecordUploadV1Response() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12687, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.dataVersion = 0L;
        this.recordList = null;
    }

    public WatchRecordUploadV1Response(int errCode, long dataVersion, ArrayList<WatchRecordV1> recordList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12687, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(errCode), Long.valueOf(dataVersion), recordList});
            return;
        }
        // Defaults are set before the arguments are copied in, so the arguments win. The list is
        // kept by reference, not copied.
        this.errCode = 0;
        this.dataVersion = 0L;
        this.recordList = null;
        this.errCode = errCode;
        this.dataVersion = dataVersion;
        this.recordList = recordList;
    }

    /**
     * Template list holding one blank WatchRecordV1. readFrom passes it to the stream so the
     * stream knows which element type to build for tag 2. It is static, so every instance shares
     * it.
     */
    public static ArrayList<WatchRecordV1> cache_recordList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12687, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_recordList = new ArrayList<>();
            WatchRecordV1 watchRecordV1 = new WatchRecordV1();
            cache_recordList.add(watchRecordV1);
        }
    }
}
