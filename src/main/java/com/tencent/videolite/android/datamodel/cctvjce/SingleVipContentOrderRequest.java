/*
 * Holds a productId, an itemType and an itemId and encodes them as JCE tags 0, 1 and 2. Unlike the
 * optional fields in the neighbouring structs, all three are read as required and written without
 * a null check. Each method first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SingleVipContentOrderRequest extends JceStruct {
    public String itemId;
    public String itemType;
    public String productId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12514, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // These are required reads: if any of tags 0, 1 or 2 is missing, the JCE reader rejects
        // the message instead of falling back to a default.
        this.productId = jceInputStream.readString(0, true);
        this.itemType = jceInputStream.readString(1, true);
        this.itemId = jceInputStream.readString(2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12514, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // All three tags are written every time, matching the required reads, so output from this
        // method always carries tags 0, 1 and 2.
        jceOutputStream.write(this.productId, 0);
        jceOutputStream.write(this.itemType, 1);
        jceOutputStream.write(this.itemId, 2);
    }

    public SingleVipContentOrderRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12514, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Empty-string defaults give all three tags a value to write on a freshly built request.
        this.productId = "";
        this.itemType = "";
        this.itemId = "";
    }

    public SingleVipContentOrderRequest(String productId, String itemType, String itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12514, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, productId, itemType, itemId);
            return;
        }
        this.productId = "";
        this.itemType = "";
        this.itemId = "";
        this.productId = productId;
        this.itemType = itemType;
        this.itemId = itemId;
    }
}
