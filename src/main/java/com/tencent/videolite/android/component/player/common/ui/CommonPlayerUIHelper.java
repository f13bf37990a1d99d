/*
 * Static helper that changes a view inside a RelativeLayout from horizontal-only centring to
 * centring on both axes.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommonPlayerUIHelper {

   public CommonPlayerUIHelper() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7316, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      }

   }

   public static void setCenterInRL(View view) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7316, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, view);
      } else {
         // Null views and views whose params are not RelativeLayout params are left untouched.
         if (view != null && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
            // Removes CENTER_HORIZONTAL (14) and adds CENTER_IN_PARENT (13). The top margin is
            // cleared so that it does not push the view off vertical centre.
            lp.removeRule(14);
            lp.addRule(13);
            lp.topMargin = 0;
            // Setting the params again makes the view lay out with the edited rules.
            view.setLayoutParams(lp);
         }

      }
   }
}
