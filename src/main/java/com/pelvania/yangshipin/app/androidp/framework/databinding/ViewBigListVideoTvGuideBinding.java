/*
 * Binds the view_big_list_video_tv_guide layout, a LinearLayout root that also serves as the
 * container for a poster frame, a gap view, an icon, a poster image and two TextViews. The inflate
 * overloads produce the tree and delegate to bind. bind checks six ids in a fixed order and either
 * builds the binding through the constructor or throws NullPointerException naming the first
 * missing id. Each method and the constructor first ask PatchRedirectCenter for a redirector and
 * return its result, skipping the local code, when one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewBigListVideoTvGuideBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public FrameLayout flPoster;

  @NonNull
  public View ivGap;

  @NonNull
  public LiteImageView ivIcon;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public TextView tvBook;

  @NonNull
  public TextView tvGuideText;

  public ViewBigListVideoTvGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout flPoster, @NonNull View ivGap,
      @NonNull LiteImageView ivIcon, @NonNull LiteImageView poster, @NonNull TextView tvBook,
      @NonNull TextView tvGuideText) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1854, (short) 1);
    if (redirector != null) {
      // All eight views go to the redirector and the assignments below are skipped, so on this
      // path the fields are not set here.
      redirector.redirect((short) 1, this, rootView, container, flPoster, ivGap, ivIcon, poster, tvBook,
          tvGuideText);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.flPoster = flPoster;
    this.ivGap = ivGap;
    this.ivIcon = ivIcon;
    this.poster = poster;
    this.tvBook = tvBook;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1854, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot and getRootLayout share one result on the plain path, since getRoot only forwards to
    // getRootLayout.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1854, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBigListVideoTvGuideBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1854, (short) 3);
    if (redirector != null) {
      return (ViewBigListVideoTvGuideBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form inflates with no parent, so the root has no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigListVideoTvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1854, (short) 4);
    if (redirector != null) {
      return (ViewBigListVideoTvGuideBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater only uses parent for layout params here. Attaching happens in the addView call
    // below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_big_list_video_tv_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigListVideoTvGuideBinding bind(@NonNull View rootView) {
    // A registered hot-patch redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1854, (short) 5);
    if (redirector != null) {
      return (ViewBigListVideoTvGuideBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // container is the root itself, cast before any lookup. A root that is not a LinearLayout
      // therefore throws ClassCastException before any id is checked, and container and rootView
      // end up as the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fl_poster;
      FrameLayout flPoster = rootView.findViewById(id);
      if (flPoster == null) {
        break missingId;
      }

      id = R.id.iv_gap;
      // ivGap is fetched as a plain View, so any view class with the iv_gap id passes the check.
      View ivGap = rootView.findViewById(id);
      if (ivGap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      LiteImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      // Lookups run in the order fl_poster, iv_gap, iv_icon, poster, tv_book, tv_guide_text. If
      // iv_icon and tv_book are both missing, only iv_icon is reported, because the first break
      // ends the search with id holding R.id.iv_icon.
      id = R.id.tv_guide_text;
      TextView tvGuideText = rootView.findViewById(id);
      if (tvGuideText == null) {
        break missingId;
      }

      return new ViewBigListVideoTvGuideBinding((LinearLayout) rootView, container, flPoster, ivGap,
          ivIcon, poster, tvBook, tvGuideText);
    }
    // getResourceName turns the integer id left by the break into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
