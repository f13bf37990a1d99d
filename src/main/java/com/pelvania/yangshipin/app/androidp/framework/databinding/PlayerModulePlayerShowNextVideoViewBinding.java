/*
 * Binds the next-video layout, a LinearLayout root holding one required TextView, to typed fields.
 * inflate builds the layout detached from any parent, adds it to the parent if asked, and then
 * hands the root to bind. bind finds the text view, checks that it exists and builds the instance.
 * Each method first consults PatchRedirectCenter and, when given a redirector, returns its result
 * instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerShowNextVideoViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Text view found under R.id.video_name inside rootView.
   */
  @NonNull
  public TextView videoName;

  public PlayerModulePlayerShowNextVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoName) {
    // The assignments below are reached only when getRedirector returns null; a redirected call
    // returns before touching either field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1749, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, videoName);
      return;
    }
    this.rootView = rootView;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1749, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerShowNextVideoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1749, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerShowNextVideoViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout parameters taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerShowNextVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1749, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerShowNextVideoViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is never attached by the inflater itself, so the returned view is the layout
    // root. attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_show_next_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerShowNextVideoViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1749, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerShowNextVideoViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // With a single required child, id can only hold R.id.video_name when the block is left by
    // break.
    missingId: {
      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new PlayerModulePlayerShowNextVideoViewBinding((LinearLayout) rootView, videoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
