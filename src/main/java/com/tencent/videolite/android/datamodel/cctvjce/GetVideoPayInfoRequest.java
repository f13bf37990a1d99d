/*
 * Request for a video's pay information, made of three string ids and three int values, all
 * optional JCE fields under tags 0 to 5. writeTo and readFrom walk the same tag order, so a new
 * field needs a new tag rather than a reused one. Methods defer to a PatchRedirectCenter
 * redirector under class id 12037 when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetVideoPayInfoRequest extends JceStruct {
  public String lid;

  public String cid;

  public String vid;

  public int type;

  public int queryType;

  public int payStatus;

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12037, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, stream);
      return;
    }
    // No tag here is required, so an empty message decodes without error; the ints fall back to
    // their current values through the default argument.
    lid = stream.readString(0, false);
    cid = stream.readString(1, false);
    vid = stream.readString(2, false);
    type = stream.read(type, 3, false);
    queryType = stream.read(queryType, 4, false);
    payStatus = stream.read(payStatus, 5, false);
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12037, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, stream);
      return;
    }
    // Null ids are omitted rather than written, so the reader sees those tags as absent.
    if (lid != null) {
      stream.write(lid, 0);
    }
    if (cid != null) {
      stream.write(cid, 1);
    }
    if (vid != null) {
      stream.write(vid, 2);
    }
    // Ints are always written, so a zero value still occupies its tag on the wire.
    stream.write(type, 3);
    stream.write(queryType, 4);
    stream.write(payStatus, 5);
  }

  public GetVideoPayInfoRequest() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12037, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    lid = "";
    cid = "";
    vid = "";
    type = 0;
    queryType = 0;
    payStatus = 0;
  }

  public GetVideoPayInfoRequest(String lid, String cid, String vid, int type, int queryType, int payStatus) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12037, (short) 2);
    if (redirector != null) {
      // The redirector receives the instance and all six arguments in declaration order, with the
      // ints boxed.
      redirector.redirect((short) 2, this, lid, cid, vid, Integer.valueOf(type), Integer.valueOf(queryType),
          Integer.valueOf(payStatus));
      return;
    }
    // Defaults are assigned first and then overwritten by the arguments, so the stored values are
    // exactly those passed, including null strings.
    this.lid = "";
    this.cid = "";
    this.vid = "";
    this.type = 0;
    this.queryType = 0;
    this.payStatus = 0;
    this.lid = lid;
    this.cid = cid;
    this.vid = vid;
    this.type = type;
    this.queryType = queryType;
    this.payStatus = payStatus;
  }
}
