/*
 * Holds a pay-order reply as a JCE struct whose writeTo and readFrom use matching tags 0 to 4.
 * Only errCode at tag 0 is written every time and read as required.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PayOrderResponse extends JceStruct {
    public int    errCode       = 0;
    public String errMsg        = "";
    public String payInfo       = "";
    public String orderId       = "";
    public String transactionId = "";

    public PayOrderResponse() {

    }

    public PayOrderResponse(int errCode,
                            String errMsg,
                            String payInfo,
                            String orderId,
                            String transactionId) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.payInfo = payInfo;
        this.orderId = orderId;
        this.transactionId = transactionId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        // Each string is written only when it is non-null. This is why readFrom reads tags 1 to 4
        // as optional instead of requiring them.
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.payInfo) {
            _os.write(this.payInfo, 2);
        }
        if (null != this.orderId) {
            _os.write(this.orderId, 3);
        }
        if (null != this.transactionId) {
            _os.write(this.transactionId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current errCode is passed as the fallback value, but the tag is marked required, so
        // tag 0 must be present in the input.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.payInfo = _is.readString(2, false);
        this.orderId = _is.readString(3, false);
        this.transactionId = _is.readString(4, false);
    }

}
