/*
 * Holds an error code and two int interval values and converts them to and from JCE tags 0 to 2.
 * Only the error code is required on read. Each method defers to a PatchRedirectCenter redirector
 * under id 12085 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveCommentListIntervalResponse extends JceStruct {
    public int errCode;
    public int refreshInterval;

    public int refreshLiveCommentInterval;

    /**
     * Defaults are errCode 0, refreshInterval 5 and refreshLiveCommentInterval 30. These survive
     * decoding when the stream omits tag 1 or tag 2.
     */
    public LiveCommentListIntervalResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12085, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.refreshInterval = 5;
        this.refreshLiveCommentInterval = 30;
    }

    /**
     * The defaults are set first and then replaced by the three arguments, so any int passed here,
     * including 0, takes effect.
     */
    public LiveCommentListIntervalResponse(int errCode, int refreshInterval, int refreshLiveCommentInterval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12085, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(errCode), Integer.valueOf(refreshInterval),
                    Integer.valueOf(refreshLiveCommentInterval)});
            return;
        }
        this.errCode = 0;
        this.refreshInterval = 5;
        this.refreshLiveCommentInterval = 30;
        this.errCode = errCode;
        this.refreshInterval = refreshInterval;
        this.refreshLiveCommentInterval = refreshLiveCommentInterval;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12085, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // All three ints are always written, so an encoding from this class carries tags 1 and 2
        // even when they equal the defaults.
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.refreshInterval, 1);
        jceOutputStream.write(this.refreshLiveCommentInterval, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12085, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // Optional reads pass the current value as the default. Decoding a stream that holds only
        // tag 0 into a default-constructed object leaves refreshInterval at 5 and
        // refreshLiveCommentInterval at 30.
        this.refreshInterval = jceInputStream.read(this.refreshInterval, 1, false);
        this.refreshLiveCommentInterval = jceInputStream.read(this.refreshLiveCommentInterval, 2, false);
    }
}
