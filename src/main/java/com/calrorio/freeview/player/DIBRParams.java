/*
 * Extends CameraCfg with two view indices, view0 and view1, and a float weight, on top of the
 * inherited width, height and ten doubles. Like its parent, each member hands the call to a
 * redirector from PatchRedirectCenter when one is returned.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DIBRParams extends CameraCfg {
  public int view0;
  public int view1;
  public float weight;

  @Override
  public String toString() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16608,(short)3);
    if ($redirector_!=null) {
      return (String) $redirector_.redirect((short)3,(Object) this);
    } else {
      // The whole string is built here rather than through super.toString(). It repeats the
      // parent's ten doubles, without width or height, and then adds view0, view1 and weight.
      StringBuilder sb = new StringBuilder();
      sb.append("DIBRParams{").append("QW=").append(QW)
              .append(", QX=").append(QX)
              .append(", QY=").append(QY)
              .append(", QZ=").append(QZ)
              .append(", TX=").append(TX)
              .append(", TY=").append(TY)
              .append(", TZ=").append(TZ)
              .append(", k0=").append(k0)
              .append(", k1=").append(k1)
              .append(", k2=").append(k2)
              .append(", view0=").append(view0)
              .append(", view1=").append(view1)
              .append(", weight=").append(weight)
              .append("}");
      return sb.toString();
    }
  }

  /**
   * The implicit CameraCfg() call runs first, including its own redirector lookup.
   */
  public DIBRParams() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16608,(short)1);
    if ($redirector_!=null) {
      $redirector_.redirect((short)1,(Object) this);
    }
  }

  public DIBRParams(int width, int height, double QW, double QX, double QY, double QZ, double TX, double TY, double TZ, double k0, double k1, double k2, int view0, int view1, float weight) {
    // Java requires the super call first, so the inherited fields are assigned, or CameraCfg's
    // redirector is used, before this class's redirector is checked. A redirector found here only
    // takes the place of assigning view0, view1 and weight.
    super(width, height, QW, QX, QY, QZ, TX, TY, TZ, k0, k1, k2);
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16608,(short)2);
    if ($redirector_!=null) {
      $redirector_.redirect((short)2,(Object) this,(Object)width,(Object)height,(Object) QW,(Object) QX,(Object) QY,(Object) QZ,(Object) TX,(Object) TY,(Object) TZ,(Object) k0,(Object) k1,(Object) k2,(Object)view0,(Object)view1,(Object) weight);
    } else {
      this.view0 = view0;
      this.view1 = view1;
      this.weight = weight;
    }
  }
}
