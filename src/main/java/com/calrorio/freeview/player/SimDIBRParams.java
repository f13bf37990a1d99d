/*
 * Carries two view indices and a float weight, set together by the three-argument constructor and
 * printed by toString. Each method can hand over to a redirector under class index 16646.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SimDIBRParams {
  public float weight;
  public int view0;
  public int view1;

  /**
   * Without a redirector, view0 and view1 stay 0 and weight stays 0.0f.
   */
  public SimDIBRParams() {
    // A registered hotfix patch, if any, is notified of construction.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this});
    }
  }

  /**
   * Values are stored as given; neither the indices nor the weight are range-checked.
   */
  public SimDIBRParams(int view0, int view1, float weight) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(view0), Integer.valueOf(view1), Float.valueOf(weight)});
    } else {
      this.view0 = view0;
      this.view1 = view1;
      this.weight = weight;
    }
  }

  /**
   * Lists view0, view1 and weight in that order inside braces.
   */
  public String toString() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16646, (short) 3);
    if (redirector != null) {
      return (String) redirector.redirect((short) 3, new Object[]{this});
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("SimDIBRParams{");
      builder.append(", view0=");
      builder.append(this.view0);
      builder.append(", view1=");
      builder.append(this.view1);
      builder.append(", weight=");
      builder.append(this.weight);
      builder.append("}");
      return builder.toString();
    }
  }
}
