/*
 * Carries a single dataKey string and serializes it as optional JCE tag 0. Each method first
 * defers to a patch redirector when one is registered for this class id and method index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class H5PridaZaRequest extends JceStruct {
  public String dataKey;

  public H5PridaZaRequest() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12042, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.dataKey = "";
  }

  public H5PridaZaRequest(String dataKey) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12042, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, dataKey);
      return;
    }
    // The empty default is overwritten by the argument, so passing null leaves dataKey null.
    this.dataKey = "";
    this.dataKey = dataKey;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12042, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // The tag is optional, so a stream without tag 0 still decodes.
    this.dataKey = jceInputStream.readString(0, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12042, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    // A null dataKey writes nothing, which makes the encoded output empty.
    String str = this.dataKey;
    if (str != null) {
      jceOutputStream.write(str, 0);
    }

  }
}
