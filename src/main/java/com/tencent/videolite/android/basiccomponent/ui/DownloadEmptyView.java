/*
 * Reuses the community empty-state view, except that setOnRefreshListener is overridden without
 * calling the superclass, so the inherited onRefreshListener is never set through it. Each
 * constructor and the override first offer the call to a redirector under id 10034.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import refresh.ui.api.RefreshListener;

public class DownloadEmptyView extends CommunityEmptyView {
   public DownloadEmptyView(@NonNull Context context) {
      super(context);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10034, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, context);
      }
   }

   public DownloadEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10034, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, context, attrs);
      }
   }

   public DownloadEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10034, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
      }
   }

   // The refresh listener is ignored here.
   @Override
   public void setOnRefreshListener(RefreshListener listener) {
      // Because the superclass setter is never reached, a tap on the center layout finds no
      // listener and only reports the click to EventCollector, unless the public onRefreshListener
      // field is assigned directly.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10034, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, listener);
      }
   }
}
