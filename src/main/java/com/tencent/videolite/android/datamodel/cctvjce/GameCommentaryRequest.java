/*
 * Carries a string pid and a long timeCursor at JCE tags 0 and 1 and converts them in both
 * directions. Each method defers to a redirector with 13354 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameCommentaryRequest extends JceStruct {
  public String pid;
  public long timeCursor;

  public void readFrom(JceInputStream inputStream) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13354, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }

    // pid is the only field read with required set to true, so decoding depends on tag 0 being
    // present. timeCursor falls back to its current value, which is 0L on a new object.
    this.pid = inputStream.readString(0, true);
    this.timeCursor = inputStream.read(this.timeCursor, 1, false);
  }

  public void writeTo(JceOutputStream outputStream) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13354, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    // Both fields are written every time, so a default request sends pid as an empty string and
    // timeCursor as 0.
    outputStream.write(this.pid, 0);
    outputStream.write(this.timeCursor, 1);
  }

  public GameCommentaryRequest() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13354, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.pid = "";
    this.timeCursor = 0L;
  }

  public GameCommentaryRequest(String pid, long timeCursor) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13354, (short) 2);
    if (redirector != null) {
      redirector.redirect(
          (short) 2, new Object[] {this, pid, Long.valueOf(timeCursor)});
      return;
    }
    this.pid = "";
    this.timeCursor = 0L;
    this.pid = pid;
    this.timeCursor = timeCursor;
  }
}
