/*
 * Holds two strings, strInfo and strEncryptInfo, mapped to optional JCE tags 0 and 1. The
 * no-argument constructor starts both as empty strings. Every method first checks the patch
 * redirect center and hands the call over when a redirector is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HWUserTokenInfo extends JceStruct {
  public String strInfo;

  public String strEncryptInfo;

  public HWUserTokenInfo() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12046, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.strInfo = "";
    this.strEncryptInfo = "";
  }

  public HWUserTokenInfo(String strInfo, String strEncryptInfo) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12046, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, strInfo, strEncryptInfo);
      return;
    }
    this.strInfo = "";
    this.strEncryptInfo = "";
    // The arguments replace the empty defaults, so null arguments stay null.
    this.strInfo = strInfo;
    this.strEncryptInfo = strEncryptInfo;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12046, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // Both tags are optional, so decoding succeeds on a stream that carries neither.
    this.strInfo = jceInputStream.readString(0, false);
    this.strEncryptInfo = jceInputStream.readString(1, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12046, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    // Null fields are skipped, so only non-null strings produce tags.
    String str = this.strInfo;
    if (str != null) {
      jceOutputStream.write(str, 0);
    }

    str = this.strEncryptInfo;
    if (str != null) {
      jceOutputStream.write(str, 1);
    }

  }
}
