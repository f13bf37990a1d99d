/*
 * Binds the item_fllow_list layout, so callers reach its poster image, animation view, mark text
 * and mark label through typed fields. The FrameLayout root also serves as the follow container.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind resolves the children by id in a fixed order and throws an exception naming the first
 * id it cannot find. Each method returns a patch redirector's result instead of running its body
 * when the patch center supplies one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemFllowListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView fllowPosterView;

  /**
   * When created by bind, this is the same FrameLayout as rootView.
   */
  @NonNull
  public FrameLayout followContainer;

  @NonNull
  public LottieAnimationView livingAnim;

  @NonNull
  public TextView markText;

  @NonNull
  public MarkLabelView posterMarklabel;

  public ItemFllowListBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView fllowPosterView, @NonNull FrameLayout followContainer,
      @NonNull LottieAnimationView livingAnim, @NonNull TextView markText,
      @NonNull MarkLabelView posterMarklabel) {
    // Hot-patch hook: a registered redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1252, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fllowPosterView, followContainer, livingAnim,
          markText, posterMarklabel);
      return;
    }
    this.rootView = rootView;
    this.fllowPosterView = fllowPosterView;
    this.followContainer = followContainer;
    this.livingAnim = livingAnim;
    this.markText = markText;
    this.posterMarklabel = posterMarklabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1252, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the typed accessor, letting a redirector on either method override the stored
    // root.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1252, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFllowListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1252, (short) 3);
    if (redirector != null) {
      return (ItemFllowListBinding) redirector.redirect((short) 3, inflater);
    }
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFllowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1252, (short) 4);
    if (redirector != null) {
      return (ItemFllowListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the layout root is what gets bound. Attachment happens by hand
    // afterward, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fllow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFllowListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1252, (short) 5);
    if (redirector != null) {
      return (ItemFllowListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Each lookup records its id first, so a break reports the right view. For example, if the
      // poster and animation views resolve but mark_text does not, the message names
      // R.id.mark_text.
      id = R.id.fllow_poster_view;
      LiteImageView fllowPosterView = rootView.findViewById(id);
      if (fllowPosterView == null) {
        break missingId;
      }

      // The cast comes after the poster lookup, so a missing poster is reported as a missing view.
      // A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout followContainer = (FrameLayout) rootView;

      id = R.id.living_anim;
      LottieAnimationView livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.mark_text;
      TextView markText = rootView.findViewById(id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // The root fills both the rootView and followContainer parameters.
      return new ItemFllowListBinding(followContainer, fllowPosterView, followContainer,
          livingAnim, markText, posterMarklabel);
    }
    // Only a break reaches this point. getResourceName converts the last recorded id into the full
    // name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
