/*
 * Binds the layout_player_free_view layout, whose root is itself a FreeViewPlayerGuideView, so the
 * binding holds only that root. inflate creates the tree and passes it to bind, which checks for
 * null, casts it, and passes it to the constructor. Each method first asks PatchRedirectCenter for
 * a redirector under its own index, and a returned redirector's result replaces the rest of the
 * method.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.FreeViewPlayerGuideView;

public final class LayoutPlayerFreeViewBinding implements ViewBinding {
  @NonNull
  public FreeViewPlayerGuideView rootView;

  /**
   * The root is the only view stored, since this layout has no child ids to look up.
   */
  public LayoutPlayerFreeViewBinding(@NonNull FreeViewPlayerGuideView rootView) {
    // Each method first hands over to an installed hotfix patch, if there is one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2, so a redirector on index 2 or 6 decides what callers see.
    return getRoot_2();
  }

  @NonNull
  public FreeViewPlayerGuideView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 2);
    if (redirector != null) {
      return (FreeViewPlayerGuideView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutPlayerFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 3);
    if (redirector != null) {
      return (LayoutPlayerFreeViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 4);
    if (redirector != null) {
      return (LayoutPlayerFreeViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated unattached so bind receives the guide view itself; a non-null parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.layout_player_free_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerFreeViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1641, (short) 5);
    if (redirector != null) {
      return (LayoutPlayerFreeViewBinding) redirector.redirect((short) 5, rootView);
    }
    // With no children to search, the explicit null check is the only missing-view check, and its
    // message is simply the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new LayoutPlayerFreeViewBinding((FreeViewPlayerGuideView) rootView);
  }
}
