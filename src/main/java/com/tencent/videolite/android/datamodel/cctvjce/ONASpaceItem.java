/*
 * Carries a height and four colour strings and converts them to and from the JCE tagged binary
 * format using tags 1 to 5. writeTo always writes height but writes each string only when it is
 * non-null, and readFrom reads all five as optional. Each constructor, method and the static
 * initializer first checks PatchRedirectCenter under class id 12352 with its own index. If a
 * redirector is returned, the call goes to it instead of running the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASpaceItem extends JceStruct {

  public int height;

  public String bgColor;

  public String darkBgColor;

  public String gradientBgColorStart;

  public String gradientBgColorEnd;

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12352, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    // Tag numbering starts at 1 here, not 0, and readFrom uses the same tags.
    stream.write(this.height, 1);
    String bgColor = this.bgColor;
    if (bgColor != null) {
      stream.write(bgColor, 2);
    }
    String darkBgColor = this.darkBgColor;
    if (darkBgColor != null) {
      stream.write(darkBgColor, 3);
    }
    String gradientBgColorStart = this.gradientBgColorStart;
    if (gradientBgColorStart != null) {
      stream.write(gradientBgColorStart, 4);
    }
    String gradientBgColorEnd = this.gradientBgColorEnd;
    if (gradientBgColorEnd != null) {
      stream.write(gradientBgColorEnd, 5);
    }
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12352, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    // The current height is passed as the fallback value, so after the no-argument constructor a
    // stream without tag 1 leaves height at 0.
    this.height = stream.read(this.height, 1, false);
    this.bgColor = stream.readString(2, false);
    this.darkBgColor = stream.readString(3, false);
    this.gradientBgColorStart = stream.readString(4, false);
    this.gradientBgColorEnd = stream.readString(5, false);
  }

  public ONASpaceItem(int height, String bgColor, String darkBgColor, String gradientBgColorStart,
      String gradientBgColorEnd) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12352, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, Integer.valueOf(height), bgColor, darkBgColor,
          gradientBgColorStart, gradientBgColorEnd);
      return;
    }
    // The defaults are replaced immediately by the arguments, so passing null for a colour stores
    // null, which writeTo then leaves out.
    this.height = 0;
    this.bgColor = "";
    this.darkBgColor = "";
    this.gradientBgColorStart = "";
    this.gradientBgColorEnd = "";
    this.height = height;
    this.bgColor = bgColor;
    this.darkBgColor = darkBgColor;
    this.gradientBgColorStart = gradientBgColorStart;
    this.gradientBgColorEnd = gradientBgColorEnd;
  }

  public ONASpaceItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12352, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    // The defaults are empty strings, not null, so a default instance writes all five tags.
    this.height = 0;
    this.bgColor = "";
    this.darkBgColor = "";
    this.gradientBgColorStart = "";
    this.gradientBgColorEnd = "";
  }
}
