/*
 * Decodes and encodes a config response under JCE tags 0 to 2: an error code, an error message and
 * a nested PointEnterCfg. The static PointEnterCfg instance is the type template readFrom hands to
 * the reader. Each entry point defers to a redirector under class id 12609 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UcenterCfgResponse extends JceStruct {

    public static PointEnterCfg cache_pointEnterCfg;
    public int errCode;
    public String errMsg;
    public PointEnterCfg pointEnterCfg;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12609, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required, so a stream without tag 0 fails to decode. errMsg and pointEnterCfg
        // may be absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.pointEnterCfg = (PointEnterCfg) jceInputStream.read(cache_pointEnterCfg, 2, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12609, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tag 0 is always written, and tags 1 and 2 only when non-null. A default instance
        // therefore writes tags 0 and 1.
        jceOutputStream.write(this.errCode, 0);

        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }

        PointEnterCfg pointEnterCfg = this.pointEnterCfg;
        if (pointEnterCfg != null) {
            jceOutputStream.write(pointEnterCfg, 2);
        }
    }


    static {
        // When the initializer is redirected, cache_pointEnterCfg is not created in this block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12609, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_pointEnterCfg = new PointEnterCfg();
        }
    }


    public UcenterCfgResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12609, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.pointEnterCfg = null;
    }


    public UcenterCfgResponse(int errCode, String errMsg, PointEnterCfg pointEnterCfg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12609, (short) 2);
        if (redirector != null) {
            // The arguments are packed into an explicit Object array, with errCode boxed as an
            // Integer, before being handed to the redirector.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, pointEnterCfg});
            return;
        }
        // The defaults are replaced by the arguments exactly as given.
        this.errCode = 0;
        this.errMsg = "";
        this.pointEnterCfg = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.pointEnterCfg = pointEnterCfg;
    }
}
