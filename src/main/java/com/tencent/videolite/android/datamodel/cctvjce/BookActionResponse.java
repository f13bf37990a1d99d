/*
 * Carries the answer to a booking request: a required error code at tag 0 and five optional
 * strings at tags 1 to 5 for the message, data key, jump URL and booking code and text. Encoding
 * and decoding mirror each other tag for tag, and every method first checks for a redirector under
 * key 11842.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BookActionResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String dataKey;
    public String jumpUrl;
    public String bookCode;
    public String bookTxt;

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11842, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        // errCode is the only required tag; a response without it fails to decode.
        this.errCode = _ios.read(this.errCode, 0, true);
        this.errMsg = _ios.readString(1, false);
        this.dataKey = _ios.readString(2, false);
        this.jumpUrl = _ios.readString(3, false);
        this.bookCode = _ios.readString(4, false);
        this.bookTxt = _ios.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11842, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode is always written, and every string after it is written only when non-null.
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.dataKey != null) {
            _os.write(this.dataKey, 2);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 3);
        }
        if (this.bookCode != null) {
            _os.write(this.bookCode, 4);
        }
        if (this.bookTxt != null) {
            _os.write(this.bookTxt, 5);
        }
    }

    /**
     * bookCode and bookTxt are not assigned here and keep the Java default null, so writeTo skips
     * tags 4 and 5 until they are set.
     */
    public BookActionResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11842, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.dataKey = "";
        this.jumpUrl = "";
    }

    /**
     * Only the first four fields are taken as arguments; bookCode and bookTxt stay null and must
     * be assigned directly if they are to be sent.
     */
    public BookActionResponse(int errCode, String errMsg, String dataKey, String jumpUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11842, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, dataKey, jumpUrl);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.dataKey = "";
        this.jumpUrl = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.dataKey = dataKey;
        this.jumpUrl = jumpUrl;
    }
}
