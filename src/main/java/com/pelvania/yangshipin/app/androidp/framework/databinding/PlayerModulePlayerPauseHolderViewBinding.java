/*
 * Binds the pause placeholder layout, whose single required view is a LiteImageView with id
 * holder_view. Unlike an inflate that returns a fresh root, this inflate always adds the layout
 * into the given parent and then binds the parent itself, so getRoot returns that parent.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerPauseHolderViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LiteImageView holderView;

  public PlayerModulePlayerPauseHolderViewBinding(@NonNull View rootView,
      @NonNull LiteImageView holderView) {
    // A non-null redirector takes over the call and the fields are left unassigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, holderView);
      return;
    }
    this.rootView = rootView;
    this.holderView = holderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPauseHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPauseHolderViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // @NonNull is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so binding
    // parent is the same as binding that result; holder_view is then searched for among all of
    // parent's descendants.
    inflater.inflate(R.layout.player_module_player_pause_holder_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerPauseHolderViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPauseHolderViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      id = R.id.holder_view;
      LiteImageView holderView = rootView.findViewById(id);
      if (holderView == null) {
        break missingId;
      }

      // rootView is whatever view was passed in; from inflate it is the parent ViewGroup, which is
      // why this binding types it only as View.
      return new PlayerModulePlayerPauseHolderViewBinding(rootView, holderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
