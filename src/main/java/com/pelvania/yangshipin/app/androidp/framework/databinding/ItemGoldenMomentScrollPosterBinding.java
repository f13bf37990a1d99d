/*
 * Binds the children of the item_golden_moment_scroll_poster layout, whose root is a FrameLayout,
 * to typed fields for poster, medal, text and share views. The one-argument inflate calls the
 * three-argument form with no parent. That form inflates the layout and hands the root to bind,
 * which looks up each required child and constructs the instance. Each method first asks
 * PatchRedirectCenter for a redirector keyed by this class and its method index and, if one
 * exists, returns the redirector's result instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemGoldenMomentScrollPosterBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView atmosphereBgView;

  @NonNull
  public TextView firstTextView;

  @NonNull
  public LiteImageView goldenMedalBgView;

  @NonNull
  public ImageView goldenMedalView;

  @NonNull
  public TextView medalNumberView;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public FrameLayout posterContainer;

  @NonNull
  public LiteImageView scrollPosterView;

  @NonNull
  public TextView secondTextView;

  @NonNull
  public FrameLayout shareView;

  public ItemGoldenMomentScrollPosterBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView atmosphereBgView, @NonNull TextView firstTextView,
      @NonNull LiteImageView goldenMedalBgView, @NonNull ImageView goldenMedalView,
      @NonNull TextView medalNumberView, @NonNull FrameLayout posterContainer,
      @NonNull LiteImageView scrollPosterView, @NonNull TextView secondTextView,
      @NonNull FrameLayout shareView) {
    // Hot-patch hook: a loaded patch may replace this body
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1277, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, atmosphereBgView, firstTextView,
          goldenMedalBgView, goldenMedalView, medalNumberView, posterContainer, scrollPosterView,
          secondTextView, shareView);
      // A forwarded call leaves every field of this instance unassigned by this constructor.
      return;
    }
    this.rootView = rootView;
    this.atmosphereBgView = atmosphereBgView;
    this.firstTextView = firstTextView;
    this.goldenMedalBgView = goldenMedalBgView;
    this.goldenMedalView = goldenMedalView;
    this.medalNumberView = medalNumberView;
    this.posterContainer = posterContainer;
    this.scrollPosterView = scrollPosterView;
    this.secondTextView = secondTextView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1277, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGoldenMomentScrollPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1277, (short) 3);
    if (redirector != null) {
      return (ItemGoldenMomentScrollPosterBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldenMomentScrollPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1277, (short) 4);
    if (redirector != null) {
      return (ItemGoldenMomentScrollPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating without attaching makes the call return the inflated root itself, not the parent,
    // so bind receives the view it expects, and the parent can still supply layout params.
    View root = inflater.inflate(R.layout.item_golden_moment_scroll_poster, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldenMomentScrollPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1277, (short) 5);
    if (redirector != null) {
      return (ItemGoldenMomentScrollPosterBinding) redirector.redirect((short) 5, rootView);
    }
    // Carries the ID currently being looked up, so after a break it names the first missing view
    // in lookup order.
    int id;
    missingId: {
      id = R.id.atmosphere_bg_view;
      // findViewById checks the root and all its descendants. A match of the wrong class fails the
      // assignment with ClassCastException instead of breaking out.
      LiteImageView atmosphereBgView = rootView.findViewById(id);
      if (atmosphereBgView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.golden_medal_bg_view;
      LiteImageView goldenMedalBgView = rootView.findViewById(id);
      // Example: if atmosphere_bg_view and first_text_view are present but golden_medal_bg_view is
      // not, the break happens here with id still R.id.golden_medal_bg_view, and the exception
      // names that resource.
      if (goldenMedalBgView == null) {
        break missingId;
      }

      id = R.id.golden_medal_view;
      ImageView goldenMedalView = rootView.findViewById(id);
      if (goldenMedalView == null) {
        break missingId;
      }

      id = R.id.medal_number_view;
      TextView medalNumberView = rootView.findViewById(id);
      if (medalNumberView == null) {
        break missingId;
      }

      // Taken from the root by cast, so this step cannot break out. A root that is not a
      // FrameLayout throws ClassCastException here, after the first five lookups have passed.
      FrameLayout posterContainer = (FrameLayout) rootView;

      id = R.id.scroll_poster_view;
      LiteImageView scrollPosterView = rootView.findViewById(id);
      if (scrollPosterView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.share_view;
      FrameLayout shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      // The cast root passed first is the same object as posterContainer.
      return new ItemGoldenMomentScrollPosterBinding((FrameLayout) rootView, atmosphereBgView,
          firstTextView, goldenMedalBgView, goldenMedalView, medalNumberView, posterContainer,
          scrollPosterView, secondTextView, shareView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
