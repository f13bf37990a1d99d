/*
 * Binds the view_full_version layout, a LinearLayout root whose views include a collect
 * FrameLayout, an ImageView and a LottieAnimationView, a LiteImageView poster and three TextViews.
 * bind looks the child views up by id in a fixed order and throws on the first one that is absent.
 * inflate builds the view tree and passes its root to bind. Each method first checks
 * PatchRedirectCenter under class number 1876 and its own method number, and a returned redirector
 * replaces the method's body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewFullVersionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public FrameLayout collect;

  @NonNull
  public ImageView collectIv;

  @NonNull
  public LottieAnimationView collectLv;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView description;

  @NonNull
  public TextView fullText;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public TextView title;

  public ViewFullVersionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout collect,
      @NonNull ImageView collectIv, @NonNull LottieAnimationView collectLv,
      @NonNull LinearLayout container, @NonNull TextView description, @NonNull TextView fullText,
      @NonNull LiteImageView poster, @NonNull TextView title) {
    // A redirected constructor returns before any field is set, so assigning all nine fields is
    // left to the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1876, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, collect, collectIv, collectLv, container, description, fullText, poster, title);
      return;
    }
    this.rootView = rootView;
    this.collect = collect;
    this.collectIv = collectIv;
    this.collectLv = collectLv;
    this.container = container;
    this.description = description;
    this.fullText = fullText;
    this.poster = poster;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1876, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Method number 6 routes getRoot separately; without a redirect it returns the same
    // LinearLayout as getRoot_2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1876, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public static ViewFullVersionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1876, (short) 3);
    if (redirector != null) {
      return (ViewFullVersionBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form inflates with no parent and no attachment, so the root's layout params
    // are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1876, (short) 4);
    if (redirector != null) {
      return (ViewFullVersionBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is passed as false and the add is done by hand, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_full_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullVersionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1876, (short) 5);
    if (redirector != null) {
      return (ViewFullVersionBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order and only the first missing id is reported, e.g. if both
      // collect_lv and title are absent, the message names collect_lv.
      id = R.id.collect;
      FrameLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collect_lv;
      LottieAnimationView collectLv = rootView.findViewById(id);
      if (collectLv == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself cast to LinearLayout, so container and
      // rootView refer to one object. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.full_text;
      TextView fullText = rootView.findViewById(id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewFullVersionBinding((LinearLayout) rootView, collect, collectIv, collectLv,
          container, description, fullText, poster, title);
    }
    // The message carries the qualified resource name, such as package:id/full_text when full_text
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
