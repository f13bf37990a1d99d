/*
 * Binds a layout whose root is itself a LiveGiftGridPanelView, exposing just that root. inflate
 * creates the view and hands it to bind, which only null-checks and casts it. Each method first
 * asks PatchRedirectCenter for a redirector and lets it handle the call when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.LiveGiftGridPanelView;

public final class PanelLiveGiftBinding implements ViewBinding {
  @NonNull
  public LiveGiftGridPanelView rootView;

  /**
   * Assigns the root only when no redirector took the call first.
   */
  public PanelLiveGiftBinding(@NonNull LiveGiftGridPanelView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveGiftGridPanelView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 2);
    if (redirector != null) {
      return (LiveGiftGridPanelView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PanelLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 3);
    if (redirector != null) {
      return (PanelLiveGiftBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 4);
    if (redirector != null) {
      return (PanelLiveGiftBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates detached and then adds the view if asked. A null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.panel_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLiveGiftBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 5);
    if (redirector != null) {
      return (PanelLiveGiftBinding) redirector.redirect((short) 5, rootView);
    }
    // bind has no child ids to check, so null is the only case reported with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LiveGiftGridPanelView. Any other view type throws a
    // ClassCastException here.
    return new PanelLiveGiftBinding((LiveGiftGridPanelView) rootView);
  }
}
