/*
 * Response holding an error code, a message and a list of H5SkipSchemeInfo entries, read from and
 * written to JCE tags 0, 1 and 2. The static initializer builds a one-element list that serves
 * only as a type template when reading tag 2. Every method defers to a patch redirector when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class H5PridaZaResponse extends JceStruct {
  /**
   * The single sample H5SkipSchemeInfo tells the stream which element type to decode for each
   * entry of tag 2.
   */
  public static ArrayList<H5SkipSchemeInfo> cache_configs;

  public int errcode;

  public String errmsg;

  public ArrayList<H5SkipSchemeInfo> configs;

  public H5PridaZaResponse() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12043, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.errcode = 0;
    this.errmsg = "";
    this.configs = null;
  }

  public H5PridaZaResponse(int errcode, String errmsg, ArrayList<H5SkipSchemeInfo> configs) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12043, (short) 2);
    if (redirector != null) {
      // The int argument is boxed so it can travel in the Object array passed to the redirector.
      redirector.redirect((short) 2, new Object[] {this, Integer.valueOf(errcode), errmsg, configs});
      return;
    }
    this.errcode = 0;
    this.errmsg = "";
    this.configs = null;
    this.errcode = errcode;
    this.errmsg = errmsg;
    this.configs = configs;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12043, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // errcode is required, and its current value is passed as the fallback the stream API takes;
    // the message and list are optional.
    this.errcode = jceInputStream.read(this.errcode, 0, true);
    this.errmsg = jceInputStream.readString(1, false);
    this.configs = (ArrayList) jceInputStream.read(cache_configs, 2, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12043, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    jceOutputStream.write(this.errcode, 0);
    String str = this.errmsg;
    if (str != null) {
      jceOutputStream.write(str, 1);
    }

    // A null list writes no tag 2, but an empty list is still written.
    ArrayList<H5SkipSchemeInfo> list = this.configs;
    if (list != null) {
      jceOutputStream.write(list, 2);
    }

  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12043, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      cache_configs = new ArrayList<>();
      cache_configs.add(new H5SkipSchemeInfo());
    }
  }

}
