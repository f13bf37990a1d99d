/*
 * Holds the views of the feed bottom-progress layout: a FrameLayout root with one seek bar inside.
 * The inflate overloads build the layout, add it to a parent only when asked, and hand the new
 * root to bind, which finds the seek bar and builds the object. Every method first asks
 * PatchRedirectCenter for a redirector under 1662 and its own method number, and when one exists
 * the call and arguments go to it and its result is returned instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleFeedBottomProgressViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public AppCompatSeekBar bottomSeekBar;

  public PlayerModuleFeedBottomProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar bottomSeekBar) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bottomSeekBar);
      return;
    }
    this.rootView = rootView;
    this.bottomSeekBar = bottomSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRoot_2, so a redirector at number 6 and then one at number 2 can each take
    // over.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleFeedBottomProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 3);
    if (redirector != null) {
      return (PlayerModuleFeedBottomProgressViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Builds a detached view with no parent, so no parent layout params are applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleFeedBottomProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 4);
    if (redirector != null) {
      return (PlayerModuleFeedBottomProgressViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so inflate returns the layout's own root; passing true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.player_module_feed_bottom_progress_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleFeedBottomProgressViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 5);
    if (redirector != null) {
      return (PlayerModuleFeedBottomProgressViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // bottom_seek_bar is the only required child; the search covers the root and all its
      // descendants.
      AppCompatSeekBar bottomSeekBar = rootView.findViewById(R.id.bottom_seek_bar);
      if (bottomSeekBar == null) {
        id = R.id.bottom_seek_bar;
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PlayerModuleFeedBottomProgressViewBinding((FrameLayout) rootView, bottomSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
