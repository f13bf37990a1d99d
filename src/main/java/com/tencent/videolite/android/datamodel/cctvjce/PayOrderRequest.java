/*
 * Carries a pay-order request as a JCE struct. writeTo puts each field under a numeric tag and
 * readFrom reads the same tags back, so the tag numbers must match in both methods and with the
 * peer that decodes them. Tags 0 to 2 are read as required and tags 3 and 4 as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PayOrderRequest extends JceStruct {

    /**
     * Shared type template for tag 3. readFrom passes this list to the stream instead of the
     * instance field. The static block gives it one String entry, so list elements are read as
     * strings.
     */
    public static ArrayList<String> cache_purchaseContent = new ArrayList<>();
    public String productId  = "";
    public int    channel    = 0;
    public String sign       = "";
    public ArrayList<String> purchaseContent = null;
    public String purchaseType = "";

    public PayOrderRequest() {

    }

    public PayOrderRequest(String productId,
                           int channel,
                           String sign,
                           ArrayList<String> purchaseContent,
                           String purchaseType) {
        this.productId = productId;
        this.channel = channel;
        this.sign = sign;
        this.purchaseContent = purchaseContent;
        this.purchaseType = purchaseType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.productId, 0);
        _os.write(this.channel, 1);
        _os.write(this.sign, 2);
        // A null list or purchaseType is not written, so the reader finds no tag 3 or 4. This
        // matches readFrom, which reads both as optional.
        if (null != this.purchaseContent) {
            _os.write(this.purchaseContent, 3);
        }
        if (null != this.purchaseType) {
            _os.write(this.purchaseType, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.productId = _is.readString(0, true);
        this.channel = _is.read(this.channel, 1, true);
        this.sign = _is.readString(2, true);
        this.purchaseContent = (ArrayList<String>) _is.read(cache_purchaseContent, 3, false);
        this.purchaseType = _is.readString(4, false);
    }

    static {
        cache_purchaseContent.add("");			//cache_purchaseContent添加初始化值
    }
}
