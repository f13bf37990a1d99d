/*
 * Request message for temporary credentials, serialized with JCE: writeTo emits the three fields
 * under tags 0 to 2, and readFrom reads them back by the same tags, so those tag numbers are the
 * wire contract with the peer. Every method first asks PatchRedirectCenter for a redirector under
 * class id 12035 and its own slot number. When one is returned, the call is handed to it and the
 * body below is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTmpCredentialsRequest extends JceStruct {
  public int fileType;

  public int timeout;

  public String suffix;

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12035, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, stream);
      return;
    }
    // Only tag 0 is marked required. The current field value is passed as the default, so an
    // optional int tag that is absent keeps what the field already held.
    fileType = stream.read(fileType, 0, true);
    timeout = stream.read(timeout, 1, false);
    suffix = stream.readString(2, false);
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12035, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(fileType, 0);
    stream.write(timeout, 1);
    // A null suffix is left out, so tag 2 is absent on the wire, which readFrom accepts because it
    // reads tag 2 as optional. Example: new GetTmpCredentialsRequest(3, 60, null) writes only tags
    // 0 and 1.
    if (suffix != null) {
      stream.write(suffix, 2);
    }
  }

  public GetTmpCredentialsRequest() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12035, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    fileType = 0;
    timeout = 0;
    suffix = "";
  }

  public GetTmpCredentialsRequest(int fileType, int timeout, String suffix) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12035, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, new Object[] { this, Integer.valueOf(fileType), Integer.valueOf(timeout), suffix });
      return;
    }
    this.fileType = 0;
    this.timeout = 0;
    this.suffix = "";
    this.fileType = fileType;
    this.timeout = timeout;
    this.suffix = suffix;
  }
}
