/*
 * A linear layout manager for the circle home page that keeps a reference to its fragment and
 * reports that it can never scroll horizontally, so the list handles only vertical drags. Both
 * members defer to a PatchRedirectCenter redirector (id 2071) when one is present.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CircleHomePageLayoutManager extends OffsetLinearLayoutManager {

  private final CircleHomePageFragment fragment;

  public CircleHomePageLayoutManager(CircleHomePageFragment fragment, Context context,
      int orientation,
      boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.fragment = fragment;
    // The redirector check comes after super because Java requires the superclass constructor call
    // to be the first statement.
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2071, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this, fragment, context, orientation, reverseLayout);
    }
  }

  @Override
  public boolean canScrollHorizontally() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2071, (short) 2);
    if (iPatchRedirector != null) {
      return (boolean) iPatchRedirector.redirect((short) 2, this);
    }
    return false;
  }
}
