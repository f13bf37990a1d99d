/*
 * Binds the view_card layout, whose root is a RoundFrameLayout2 holding a CommentBgView
 * background, a FrameLayout card container, a LinearLayout levelOne and a RecyclerView levelTwo.
 * Callers inflate, with or without attaching to a parent, and the resulting root goes to bind.
 * bind resolves the four children in a fixed order and constructs the binding only if none is
 * missing. Otherwise it throws with the resource name of the first absent id. Each method checks
 * PatchRedirectCenter under key 1863 with a per-method index and delegates the whole call to a
 * returned redirector.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout2;

public final class ViewCardBinding implements ViewBinding {
  @NonNull
  public RoundFrameLayout2 rootView;

  @NonNull
  public CommentBgView bgImg;

  @NonNull
  public FrameLayout cardViewContainer;

  @NonNull
  public LinearLayout levelOne;

  @NonNull
  public RecyclerView levelTwo;

  public ViewCardBinding(@NonNull RoundFrameLayout2 rootView, @NonNull CommentBgView bgImg,
      @NonNull FrameLayout cardViewContainer, @NonNull LinearLayout levelOne,
      @NonNull RecyclerView levelTwo) {
    // With a redirector for index 1, the arguments go to it and no field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bgImg, cardViewContainer, levelOne, levelTwo);
      return;
    }
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cardViewContainer = cardViewContainer;
    this.levelOne = levelOne;
    this.levelTwo = levelTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot returns the root through getRootLayout, so both paths yield the same
    // RoundFrameLayout2 unless a redirector answers index 6 or index 2.
    return getRootLayout();
  }

  @NonNull
  public RoundFrameLayout2 getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 2);
    if (redirector != null) {
      return (RoundFrameLayout2) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 3);
    if (redirector != null) {
      return (ViewCardBinding) redirector.redirect((short) 3, inflater);
    }
    // This overload passes no parent and false, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 4);
    if (redirector != null) {
      return (ViewCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false keeps root pointing at the card itself rather than at
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.view_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // but before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 5);
    if (redirector != null) {
      return (ViewCardBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The lookup order is bg_img, card_view_container, level_one, level_two; only the first
    // missing id is ever reported. For example, if level_one and level_two are both absent, id
    // holds R.id.level_one at the break.
    missingId: {
      id = R.id.bg_img;
      CommentBgView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.card_view_container;
      FrameLayout cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.level_one;
      LinearLayout levelOne = rootView.findViewById(id);
      if (levelOne == null) {
        break missingId;
      }

      id = R.id.level_two;
      RecyclerView levelTwo = rootView.findViewById(id);
      if (levelTwo == null) {
        break missingId;
      }

      // The root cast requires a RoundFrameLayout2. A card bound from a root of any other class
      // throws ClassCastException after all four children were found.
      return new ViewCardBinding((RoundFrameLayout2) rootView, bgImg, cardViewContainer, levelOne,
          levelTwo);
    }
    // The failed id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
