/*
 * Wraps a FollowingRelateInfo that may be null and builds a FollowTopicListItem from the model.
 * Both the constructor and createItem hand the call to a PatchRedirectCenter redirector when one
 * is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.FollowTopicListItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowTopicListModel extends SimpleModel<FollowingRelateInfo> {
  public FollowTopicListModel(@Nullable FollowingRelateInfo tag) {
    super(tag);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2411, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, tag);
    }
  }
  
  @Override
  @NotNull
  public SimpleItem<?> createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2411, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, this);
    }
    // A new item is returned on every local call, so the @NotNull result holds even when the
    // wrapped FollowingRelateInfo is null.
    return new FollowTopicListItem(this);
  }
}
