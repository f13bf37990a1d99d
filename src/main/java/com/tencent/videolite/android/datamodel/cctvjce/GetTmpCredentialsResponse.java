/*
 * Response carrying an error code, an optional message and a Credentials struct under JCE tags 0
 * to 2, with tags 0 and 2 marked required on read. The static block builds cache_credentials once
 * per class load, and readFrom passes it to the stream as the type template for decoding tag 2.
 * Each method and the static initializer defer to a PatchRedirectCenter redirector under class id
 * 12036 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTmpCredentialsResponse extends JceStruct {
  /**
   * Shared template instance passed to readFrom's decode of tag 2 to give the expected struct
   * type; no instance field is set to it here.
   */
  public static Credentials cache_credentials;

  public int errCode;

  public String errMsg;

  public Credentials credentials;

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12036, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, stream);
      return;
    }
    errCode = stream.read(errCode, 0, true);
    errMsg = stream.readString(1, false);
    credentials = (Credentials) stream.read(cache_credentials, 2, true);
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12036, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(errCode, 0);
    if (errMsg != null) {
      stream.write(errMsg, 1);
    }
    // Credentials is written unconditionally, as tag 2 is marked required in readFrom.
    stream.write(credentials, 2);
  }

  public GetTmpCredentialsResponse() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12036, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    errCode = 0;
    errMsg = "";
    // Starts null, so a default-constructed response holds no credentials until readFrom or the
    // caller sets one.
    credentials = null;
  }

  public GetTmpCredentialsResponse(int errCode, String errMsg, Credentials credentials) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12036, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, new Object[] { this, Integer.valueOf(errCode), errMsg, credentials });
      return;
    }
    this.errCode = 0;
    this.errMsg = "";
    this.credentials = null;
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.credentials = credentials;
  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12036, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      // Runs only when no slot-5 redirector exists; otherwise this template is not created here.
      cache_credentials = new Credentials();
    }
  }
}
