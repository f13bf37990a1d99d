/*
 * Pairs an app name with a scheme string and maps them to JCE tags 0 and 1. Unlike the
 * neighbouring structs, both tags are required on read and both are written without null checks. A
 * stream missing either tag therefore fails to decode.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class H5SkipSchemeInfo extends JceStruct {
  public String appName;

  public String scheme;

  public H5SkipSchemeInfo() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12044, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.appName = "";
    this.scheme = "";
  }

  public H5SkipSchemeInfo(String appName, String scheme) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12044, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, appName, scheme);
      return;
    }
    this.appName = "";
    this.scheme = "";
    // The arguments replace the empty defaults exactly as given, null included.
    this.appName = appName;
    this.scheme = scheme;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12044, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // Both reads are required, so decoding fails when either tag 0 or tag 1 is absent.
    this.appName = jceInputStream.readString(0, true);
    this.scheme = jceInputStream.readString(1, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12044, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    jceOutputStream.write(this.appName, 0);
    jceOutputStream.write(this.scheme, 1);
  }
}
