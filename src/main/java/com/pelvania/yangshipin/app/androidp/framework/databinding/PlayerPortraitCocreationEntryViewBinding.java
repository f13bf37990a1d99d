/*
 * Binds the player_portrait_cocreation_entry_view layout: a ConstraintLayout root with an
 * ImageView, ivLink, and a TextView, tvNActors. inflate creates the tree and hands it to bind,
 * which finds both children by ID. It builds the binding only if both are present and otherwise
 * throws NullPointerException naming the first ID it could not find. getRoot returns the root
 * through the ConstraintLayout-typed getRoot_2. Each method first asks PatchRedirectCenter for a
 * redirector under key 1783 with its own index and, if one is returned, delegates to it and
 * returns its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerPortraitCocreationEntryViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivLink;

  @NonNull
  public TextView tvNActors;

  public PlayerPortraitCocreationEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLink, @NonNull TextView tvNActors) {
    // A redirected constructor returns before any of the three fields is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1783, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivLink, tvNActors);
      return;
    }
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.tvNActors = tvNActors;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1783, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates so that a redirector for index 2 covers the ViewBinding getRoot call as well.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1783, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerPortraitCocreationEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1783, (short) 3);
    if (redirector != null) {
      return (PlayerPortraitCocreationEntryViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPortraitCocreationEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1783, (short) 4);
    if (redirector != null) {
      return (PlayerPortraitCocreationEntryViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_portrait_cocreation_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPortraitCocreationEntryViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1783, (short) 5);
    if (redirector != null) {
      return (PlayerPortraitCocreationEntryViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so that after a break it still holds the ID that failed. For
    // example, if iv_link is found and tv_n_actors is not, the message names tv_n_actors.
    missingId: {
      id = R.id.iv_link;
      ImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tv_n_actors;
      TextView tvNActors = rootView.findViewById(id);
      if (tvNActors == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException even after both children are found.
      return new PlayerPortraitCocreationEntryViewBinding((ConstraintLayout) rootView, ivLink,
          tvNActors);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
