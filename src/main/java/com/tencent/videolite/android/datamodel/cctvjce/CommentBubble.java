/*
 * Holds three color strings for a comment bubble: an author color, an atmosphere color and a
 * gradient background color. It converts them to and from JCE tags 0 to 2. A registered redirector
 * can take over any constructor or stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentBubble
  extends JceStruct
{
  public String authorColor;
  public String atmosphereColor;
  public String gradBgColor;
  
  public CommentBubble()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11894, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    // Empty strings are the defaults, so a fresh instance writes all three tags with empty values
    // rather than omitting them.
    this.authorColor = "";
    this.atmosphereColor = "";
    this.gradBgColor = "";
  }
  
  public CommentBubble(String authorColor, String atmosphereColor, String gradBgColor)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11894, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, authorColor, atmosphereColor, gradBgColor);
      return;
    }
    this.authorColor = "";
    this.atmosphereColor = "";
    this.gradBgColor = "";
    // The arguments are stored unchecked. A null argument makes writeTo skip that tag.
    this.authorColor = authorColor;
    this.atmosphereColor = atmosphereColor;
    this.gradBgColor = gradBgColor;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11894, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // All three tags are optional, so a message carrying any subset of the colors decodes.
    this.authorColor = stream.readString(0, false);
    this.atmosphereColor = stream.readString(1, false);
    this.gradBgColor = stream.readString(2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11894, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // Each color is written only when it is non-null, in the same tag order readFrom uses.
    if (this.authorColor != null) {
      stream.write(this.authorColor, 0);
    }
    if (this.atmosphereColor != null) {
      stream.write(this.atmosphereColor, 1);
    }
    if (this.gradBgColor != null) {
      stream.write(this.gradBgColor, 2);
    }
  }
}
