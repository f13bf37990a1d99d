/*
 * Binds the portrait favorite control layout: a ConstraintLayout root with an ImageView, a
 * LottieAnimationView and a TextView. inflate creates the tree and passes the root to bind, which
 * locates the three children by id and constructs the binding. getRoot then returns the stored
 * root. Every member first checks PatchRedirectCenter under a common first key and its own second
 * key, and returns early when a redirector is found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * The three child references and the root are public mutable fields set only by the constructor
 * below.
 */
public final class PortraitUgcFavoriteBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivFavorite;

  @NonNull
  public LottieAnimationView lavFavorite;

  @NonNull
  public TextView tvFavorite;

  public PortraitUgcFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull LottieAnimationView lavFavorite,
      @NonNull TextView tvFavorite) {
    // Each member first hands off to a hot-patch redirector when one is installed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1807, (short) 1);
    // After this early return none of the four fields has been set.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivFavorite, lavFavorite, tvFavorite);
      return;
    }
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.lavFavorite = lavFavorite;
    this.tvFavorite = tvFavorite;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRoot_2 so the interface method returns View while callers needing the
    // concrete ConstraintLayout can use getRoot_2 directly.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1807, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1807, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitUgcFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1807, (short) 3);
    if (redirector != null) {
      return (PortraitUgcFavoriteBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and false, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitUgcFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1807, (short) 4);
    if (redirector != null) {
      return (PortraitUgcFavoriteBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false with a real parent means the parent only generates layout params;
    // attaching is done by addView, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_ugc_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitUgcFavoriteBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1807, (short) 5);
    if (redirector != null) {
      return (PortraitUgcFavoriteBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the most recent lookup, so the failure path reports the view that ended the
    // search.
    int id;
    missingId: {
      // Lookups run iv_favorite, lav_favorite, tv_favorite. If iv_favorite and lav_favorite
      // resolve but tv_favorite does not, id equals R.id.tv_favorite and the message names it.
      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.lav_favorite;
      LottieAnimationView lavFavorite = rootView.findViewById(id);
      if (lavFavorite == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException once all children are found.
      return new PortraitUgcFavoriteBinding((ConstraintLayout) rootView, ivFavorite, lavFavorite,
          tvFavorite);
    }
    // Entered only through a break; supplies the resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
