/*
 * Binds the view_multi_live_player_container layout. Its FrameLayout root is stored twice, as
 * rootView and as multiPlayerControllerView, and it contains mute, back and full-screen image
 * views. The inflate overloads create that layout and pass its root to bind, which finds the three
 * images by ID and throws on the first one missing. Each method first asks PatchRedirectCenter for
 * a redirector keyed by this class's number and a method index, and delegates to it when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewQuataVanPlayerContainerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView ivMute;

  @NonNull
  public ImageView multiPlayerBack;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public FrameLayout multiPlayerControllerView;

  @NonNull
  public ImageView multiPlayerFull;

  public ViewQuataVanPlayerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMute, @NonNull ImageView multiPlayerBack,
      @NonNull FrameLayout multiPlayerControllerView, @NonNull ImageView multiPlayerFull) {
    // With a redirector present, the call returns before any field is assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1888, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivMute, multiPlayerBack, multiPlayerControllerView,
          multiPlayerFull);
      return;
    }
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.multiPlayerBack = multiPlayerBack;
    this.multiPlayerControllerView = multiPlayerControllerView;
    this.multiPlayerFull = multiPlayerFull;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1888, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, so the typed and untyped accessors return the same rootView unless
    // either one is redirected.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1888, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewQuataVanPlayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1888, (short) 3);
    if (redirector != null) {
      return (ViewQuataVanPlayerContainerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuataVanPlayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1888, (short) 4);
    if (redirector != null) {
      return (ViewQuataVanPlayerContainerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout inflated is view_multi_live_player_container. parent only supplies layout
    // parameters, and attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_multi_live_player_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuataVanPlayerContainerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1888, (short) 5);
    if (redirector != null) {
      return (ViewQuataVanPlayerContainerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is updated before each lookup so the exception can name the view that was not found.
      // The lookup order iv_mute, multi_player_back, multi_player_full decides which one is
      // reported when several are absent.
      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.multi_player_back;
      ImageView multiPlayerBack = rootView.findViewById(id);
      if (multiPlayerBack == null) {
        break missingId;
      }

      // Taken from the root, so no check is needed; it sits between lookups but can never trigger
      // the break.
      FrameLayout multiPlayerControllerView = (FrameLayout) rootView;

      id = R.id.multi_player_full;
      ImageView multiPlayerFull = rootView.findViewById(id);
      if (multiPlayerFull == null) {
        break missingId;
      }

      return new ViewQuataVanPlayerContainerBinding((FrameLayout) rootView, ivMute, multiPlayerBack,
          multiPlayerControllerView, multiPlayerFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
