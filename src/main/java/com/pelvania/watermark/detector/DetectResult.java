/*
 * Serializable snapshot of one watermark detection, copying timing, confidence and content-ID
 * values from a SyncNowDetectorListener.PayloadEvent. Both constructors set the content-ID fields
 * to an empty string and -1 first, so those defaults remain when no ContentID is attached. When a
 * redirector is registered, the constructor defers to it instead.
 */
package com.pelvania.watermark.detector;

import com.pelvivex.syncnow.SyncNowDetectorListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class DetectResult implements Serializable {
    public String awmTechnology;
    public double timeStamp;
    public float confidence;
    public int referenceTime;
    public int offset;
    public int timeCodeNtamMsb;
    public int timeCodeNtamLsb;

    public String contentIDValue;
    public long contentIDLsb;
    public long contentIDMsb;

    public DetectResult() {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9981, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        } else {
            // An empty value with both halves at -1 marks a result that carries no content ID.
            this.contentIDValue = "";
            this.contentIDLsb = -1;
            this.contentIDMsb = -1;
        }
    }

    public DetectResult(SyncNowDetectorListener.PayloadEvent payloadEvent) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9981, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) payloadEvent);
            return;
        }
        this.contentIDValue = "";
        this.contentIDLsb = -1;
        this.contentIDMsb = -1;
        awmTechnology = payloadEvent.awmTechnology;
        timeStamp = payloadEvent.timeStamp;
        confidence = payloadEvent.confidence;
        referenceTime = payloadEvent.referenceTime;
        offset = payloadEvent.offset;
        timeCodeNtamMsb = payloadEvent.timeCodeNtamMsb;
        timeCodeNtamLsb = payloadEvent.timeCodeNtamLsb;
        SyncNowDetectorListener.ContentID contentID = payloadEvent.contentID;
        // A null ContentID leaves the defaults in place. payloadEvent itself must be non-null, or
        // the first field copy throws.
        if (contentID != null) {
            contentIDValue = contentID.value;
            contentIDLsb = contentID.lsb;
            contentIDMsb = contentID.msb;
        }
    }
}
