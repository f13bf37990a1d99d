package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVGuidePosterItem;

import app.feed.model.SimpleItem;


import org.jetbrains.annotations.NotNull;

public final class TVGuidePosterModel extends SimpleModel<ONATVGuidePosterItem> {
   @Override
   @NotNull
   public SimpleItem<?> createItem() {
      // a hotfix patch may take over this method
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3396, (short)2);
      return redirector != null ? (SimpleItem)redirector.redirect((short)2, this) : (SimpleItem)(new TVGuidePosterItem(this));
   }

   public TVGuidePosterModel(@NotNull ONATVGuidePosterItem tag) {
      super(tag);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3396, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this, tag);
      }
   }
}
