/*
 * Plain data holder for a width, a height and ten doubles, QW through k2. The full constructor
 * fills these fields, and the empty one leaves them at zero. Every member first asks
 * PatchRedirectCenter for a redirector and, if one exists, passes the call to it instead of
 * running its body. DIBRParams extends this class, and ExtVideoParam.setCameraCfg creates
 * instances of it.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CameraCfg {
  public int width;
  public int height;
  public double QW;
  public double QX;
  public double QY;
  public double QZ;
  public double TX;
  public double TY;
  public double TZ;
  public double k0;
  public double k1;
  public double k2;

  @Override
  public String toString() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16606,(short)3);
    if ($redirector_!=null) {
      return (String) $redirector_.redirect((short)3,(Object) this);
    } else {
      // The string lists the ten double fields in declaration order but leaves out width and
      // height.
      StringBuilder sb = new StringBuilder();
      sb.append("CameraCfg{").append("QW=").append(QW)
              .append(", QX=").append(QX)
              .append(", QY=").append(QY)
              .append(", QZ=").append(QZ)
              .append(", TX=").append(TX)
              .append(", TY=").append(TY)
              .append(", TZ=").append(TZ)
              .append(", k0=").append(k0)
              .append(", k1=").append(k1)
              .append(", k2=").append(k2)
              .append("}");
      return sb.toString();
    }
  }

  /**
   * Leaves every field at zero, for callers that set the fields directly afterwards.
   */
  public CameraCfg() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16606,(short)1);
    if ($redirector_!=null) {
      $redirector_.redirect((short)1,(Object) this);
    }
  }

  /**
   * Each argument is copied into the field of the same name with no range checks.
   */
  public CameraCfg(int width, int height, double QW, double QX, double QY, double QZ, double TX, double TY, double TZ, double k0, double k1, double k2) {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16606,(short)2);
    if ($redirector_!=null) {
      $redirector_.redirect((short)2,(Object) this,(Object)width,(Object)height,(Object) QW,(Object) QX,(Object) QY,(Object) QZ,(Object) TX,(Object) TY,(Object) TZ,(Object) k0,(Object) k1,(Object) k2);
    } else {
      this.width = width;
      this.height = height;
      this.QW = QW;
      this.QX = QX;
      this.QY = QY;
      this.QZ = QZ;
      this.TX = TX;
      this.TY = TY;
      this.TZ = TZ;
      this.k0 = k0;
      this.k1 = k1;
      this.k2 = k2;
    }
  }
}
