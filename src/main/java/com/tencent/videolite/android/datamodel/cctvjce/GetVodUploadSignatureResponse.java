/*
 * Response with an error code, an optional message, a signature string and a long id under JCE
 * tags 0 to 3. Three of the four tags are marked required on read (errCode, signature and id), and
 * only errMsg may be missing. writeTo likewise skips only a null errMsg. Each method defers to a
 * PatchRedirectCenter redirector under class id 12040 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetVodUploadSignatureResponse extends JceStruct {
  public int errCode;

  public String errMsg;

  public String signature;

  public long id;

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12040, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, stream);
      return;
    }
    errCode = stream.read(errCode, 0, true);
    errMsg = stream.readString(1, false);
    // Tags 2 and 3 are marked required, so the stream does not treat their absence as a default
    // value the way it does for errMsg.
    signature = stream.readString(2, true);
    id = stream.read(id, 3, true);
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12040, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(errCode, 0);
    if (errMsg != null) {
      stream.write(errMsg, 1);
    }
    // Written without a null check, in line with tag 2 being required on read.
    stream.write(signature, 2);
    stream.write(id, 3);
  }

  public GetVodUploadSignatureResponse() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12040, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    errCode = 0;
    errMsg = "";
    signature = "";
    id = 0L;
  }

  public GetVodUploadSignatureResponse(int errCode, String errMsg, String signature, long id) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12040, (short) 2);
    if (redirector != null) {
      // errCode is boxed as Integer and id as Long before being forwarded with the instance and
      // strings.
      redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, signature, Long.valueOf(id));
      return;
    }
    this.errCode = 0;
    this.errMsg = "";
    this.signature = "";
    this.id = 0L;
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.signature = signature;
    this.id = id;
  }
}
