/*
 * Binds portrait_favorite_tips_dialog, a layout whose root is a ConstraintLayout holding a
 * PortraitFavoriteTipsView and a touch-background view. The inflate overloads build a detached
 * root and can add it to a parent, bind casts that root and finds the two children by id, and
 * getRoot returns the root through the ConstraintLayout-typed getRoot_2. Each method first asks
 * PatchRedirectCenter for a redirector under its own index and skips its local body when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitFavoriteTipsView;

public final class PortraitFavoriteTipsDialogBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both fields, so any change made
   * through either reference affects one view.
   */
  @NonNull
  public ConstraintLayout clFavoriteTips;

  @NonNull
  public PortraitFavoriteTipsView favoriteTips;

  @NonNull
  public View vTouchBg;

  public PortraitFavoriteTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFavoriteTips, @NonNull PortraitFavoriteTipsView favoriteTips,
      @NonNull View vTouchBg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clFavoriteTips, favoriteTips, vTouchBg);
      return;
    }
    this.rootView = rootView;
    this.clFavoriteTips = clFavoriteTips;
    this.favoriteTips = favoriteTips;
    this.vTouchBg = vTouchBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both getters return the root; getRoot only widens the type to View for the ViewBinding
    // interface and checks its own redirector index before calling getRoot_2.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitFavoriteTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 3);
    if (redirector != null) {
      return (PortraitFavoriteTipsDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates detached with no parent, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitFavoriteTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 4);
    if (redirector != null) {
      return (PortraitFavoriteTipsDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false so the dialog root, not the parent, is returned, and it is
    // added by hand only when asked; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.portrait_favorite_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitFavoriteTipsDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1881, (short) 5);
    if (redirector != null) {
      return (PortraitFavoriteTipsDialogBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root is cast rather than looked up, so no id check covers it; a root that is not a
      // ConstraintLayout throws ClassCastException here, before either lookup runs.
      ConstraintLayout clFavoriteTips = (ConstraintLayout) rootView;

      // Lookups run in order: if favorite_tips is missing, v_touch_bg is never searched and the
      // error names favorite_tips.
      id = R.id.favorite_tips;
      PortraitFavoriteTipsView favoriteTips = rootView.findViewById(id);
      if (favoriteTips == null) {
        break missingId;
      }

      id = R.id.v_touch_bg;
      View vTouchBg = rootView.findViewById(id);
      if (vTouchBg == null) {
        break missingId;
      }

      // Both children are non-null at this point, and the root is cast a second time for the
      // rootView argument.
      return new PortraitFavoriteTipsDialogBinding((ConstraintLayout) rootView, clFavoriteTips,
          favoriteTips, vTouchBg);
    }
    // Reached only through a break, so id holds the id of the missing view, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
