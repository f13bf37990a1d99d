/*
 * Gives typed access to the portrait_video_feed_seek_bar_view layout: a RelativeLayout root
 * holding two AppCompatSeekBar views and a LottieAnimationView. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves each child by id and throws if one is absent;
 * bind can also be called directly on an existing root. getRoot forwards to getRoot_2, so the root
 * is returned as a View for ViewBinding and as a RelativeLayout otherwise. The constructor and
 * each method begin by asking PatchRedirectCenter for a redirector, keyed by this class and the
 * member's index, and return its result instead of running the body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitVideoFeedSeekBarViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public AppCompatSeekBar barPlaySeekBarAct;

  @NonNull
  public AppCompatSeekBar barPlaySeekBarDef;

  @NonNull
  public LottieAnimationView portraitLoading;

  public PortraitVideoFeedSeekBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar barPlaySeekBarAct, @NonNull AppCompatSeekBar barPlaySeekBarDef,
      @NonNull LottieAnimationView portraitLoading) {
    // The redirected path returns early, so the four fields are set only when no redirector is
    // found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, barPlaySeekBarAct, barPlaySeekBarDef, portraitLoading);
      return;
    }
    this.rootView = rootView;
    this.barPlaySeekBarAct = barPlaySeekBarAct;
    this.barPlaySeekBarDef = barPlaySeekBarDef;
    this.portraitLoading = portraitLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Unpatched, this ends in the rootView field via getRoot_2.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoFeedSeekBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 3);
    if (redirector != null) {
      return (PortraitVideoFeedSeekBarViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoFeedSeekBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 4);
    if (redirector != null) {
      return (PortraitVideoFeedSeekBarViewBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the view itself; passing false keeps the returned view as the
    // layout root for bind, and the optional addView follows. attachToParent true with a null
    // parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.portrait_video_feed_seek_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoFeedSeekBarViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 5);
    if (redirector != null) {
      return (PortraitVideoFeedSeekBarViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the id that failed. The views are checked in the order act, def, loading, so only the first
    // missing one is reported.
    int id;
    missingId: {
      id = R.id.bar_play_seek_bar_act;
      AppCompatSeekBar barPlaySeekBarAct = (AppCompatSeekBar) rootView.findViewById(id);
      if (barPlaySeekBarAct == null) {
        break missingId;
      }

      id = R.id.bar_play_seek_bar_def;
      AppCompatSeekBar barPlaySeekBarDef = (AppCompatSeekBar) rootView.findViewById(id);
      if (barPlaySeekBarDef == null) {
        break missingId;
      }

      // Both seek bars were found if control reaches here, so a failure on this lookup always
      // reports portrait_loading.
      id = R.id.portrait_loading;
      LottieAnimationView portraitLoading = (LottieAnimationView) rootView.findViewById(id);
      if (portraitLoading == null) {
        break missingId;
      }

      // Reaching this line means all three children were found; the RelativeLayout cast throws
      // ClassCastException if the root view is of another type.
      return new PortraitVideoFeedSeekBarViewBinding((RelativeLayout) rootView, barPlaySeekBarAct,
          barPlaySeekBarDef, portraitLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form Missing required view with ID: followed by the name from
    // getResourceName, for example package:id/portrait_loading when the loading view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
