/*
 * Request holding only a dataKey string, stored as optional JCE tag 0. readFrom and writeTo use
 * that one tag. Every method first checks PatchRedirectCenter under class id 12039 and defers to a
 * redirector if one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetVodUploadSignatureRequest extends JceStruct {
  public String dataKey;

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12039, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, stream);
      return;
    }
    dataKey = stream.readString(0, false);
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12039, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, stream);
      return;
    }
    // A null key writes nothing, leaving an empty struct body; readFrom accepts that because tag 0
    // is optional.
    if (dataKey != null) {
      stream.write(dataKey, 0);
    }
  }

  public GetVodUploadSignatureRequest() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12039, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    dataKey = "";
  }

  public GetVodUploadSignatureRequest(String dataKey) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12039, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, dataKey);
      return;
    }
    this.dataKey = "";
    // The empty-string default is replaced by the argument, so passing null leaves dataKey null
    // and writeTo then omits tag 0.
    this.dataKey = dataKey;
  }
}
