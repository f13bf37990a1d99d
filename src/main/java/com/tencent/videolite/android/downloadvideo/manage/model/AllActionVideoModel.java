/*
 * A list-row model with no wrapped item that carries two flags, all-pausing and visibility, and
 * builds an AllActionVideoItem for itself. Every method first asks PatchRedirectCenter for a
 * redirector under its own index. When one is returned, the call is handed to it and the local
 * body is skipped.
 */
package com.tencent.videolite.android.downloadvideo.manage.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.downloadvideo.manage.item.AllActionVideoItem;

import app.feed.model.SimpleItem;

public class AllActionVideoModel extends SimpleModel<String> {
  /**
   * Public, so code that writes it directly bypasses the redirect check in setIsAllPausing.
   */
  public boolean isAllPausing;
  public boolean isVisible;

  public boolean isIsAllPausing() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8676, (short) 3);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 3, (Object) this);
    }
    return isAllPausing;
  }

  public void setIsAllPausing(boolean isAllPausing) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8676, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, (Object) this, isAllPausing);
    } else {
      this.isAllPausing = isAllPausing;
    }
  }

  public boolean isVisible() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8676, (short) 5);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 5, (Object) this);
    }
    return isVisible;
  }

  public void setVisible(boolean visible) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8676, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, (Object) this, visible);
    } else {
      this.isVisible = visible;
    }
  }

  public AllActionVideoModel() {
    // Passes null as the wrapped item. isVisible starts true only when no redirector takes over
    // the constructor; otherwise it keeps the false default.
    super(null);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8676, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, (Object) this);
    } else {
      this.isVisible = true;
    }
  }

  /**
   * Builds a fresh AllActionVideoItem bound to this model on each call that is not redirected.
   */
  @Override
  public SimpleItem createItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8676, (short) 2);
    if (redirector != null) {
      return (SimpleItem) redirector.redirect((short) 2, (Object) this);
    }
    return new AllActionVideoItem(this);
  }
}
