/*
 * Wraps a NavTabInfo that may be null and builds a FollowNavItem from the model. The constructor
 * and createItem each defer to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.FollowNavItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowNavModel extends SimpleModel<NavTabInfo> {
  public FollowNavModel(@Nullable NavTabInfo tag) {
    super(tag);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2410, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, tag);
    }
  }
  
  @Override
  @NotNull
  public SimpleItem<?> createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2410, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, this);
    }
    // The local path always returns a new item, which keeps the @NotNull promise even when the
    // wrapped NavTabInfo is null.
    return new FollowNavItem(this);
  }
}
