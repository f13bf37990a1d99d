/*
 * Wraps the inflated pip pannel view layout as a ViewBinding that holds its RelativeLayout root
 * and the ProgressBar inside it. A caller reaches the binding through inflate, which funnels into
 * bind, and bind finds the progress bar by ID before calling the constructor. Each method first
 * checks PatchRedirectCenter for a redirector keyed by this class and its method index, and if one
 * exists it returns the redirector's result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerPipPannelViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ProgressBar progressBarPip;

  public PlayerModulePlayerPipPannelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarPip) {
    // With a redirector present for index 1, this instance and both views go to it, and neither
    // field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1738, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, progressBarPip);
      return;
    }
    this.rootView = rootView;
    this.progressBarPip = progressBarPip;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1738, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootLayout, so the two root getters return the same RelativeLayout unless
    // either one is redirected.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1738, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPipPannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1738, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPipPannelViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPipPannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1738, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPipPannelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates unattached and adds the root to parent afterwards when attachToParent is
    // set; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_module_player_pip_pannel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPipPannelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1738, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPipPannelViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A null lookup breaks out of this block with id still set to progress_bar_pip, which the
    // message below then reports.
    missingId: {
      id = R.id.progress_bar_pip;
      ProgressBar progressBarPip = rootView.findViewById(id);
      if (progressBarPip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after the child was already found.
      return new PlayerModulePlayerPipPannelViewBinding((RelativeLayout) rootView, progressBarPip);
    }

    // getResourceName gives the readable resource name for the missing ID, so the message names
    // progress_bar_pip rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
