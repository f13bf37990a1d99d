/*
 * Binds the player_module_player_dlna_dialog layout, whose LinearLayout root holds one required
 * TextView, toast_tv. inflate creates the layout and passes its root to bind. bind finds toast_tv
 * and builds the binding, or throws with the id's name when toast_tv is absent. Each method, the
 * constructor included, first checks PatchRedirectCenter under key 1713 with its own slot, and
 * returns the redirector's result instead when one exists.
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

public final class PlayerModulePlayerDlnaDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView toastTv;

  public PlayerModulePlayerDlnaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toastTv) {
    // If a redirector takes this call, this constructor leaves rootView and toastTv unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1713, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, toastTv);
      return;
    }
    this.rootView = rootView;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1713, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both root getters return the same LinearLayout; this one widens it to View for the
    // ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1713, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerDlnaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1713, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerDlnaDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with a null parent and no attachment, so the result is a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerDlnaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1713, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerDlnaDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent is passed only to supply layout params, and the view is attached by hand below. So
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_dlna_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerDlnaDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1713, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerDlnaDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, id holds its resource id.
    int id;
    // With one required child, the block has a single early exit: toast_tv is absent, and id still
    // holds R.id.toast_tv for the message below.
    missingId: {
      id = R.id.toast_tv;
      TextView toastTv = rootView.findViewById(id);
      if (toastTv == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException here, after toast_tv was already found.
      return new PlayerModulePlayerDlnaDialogBinding((LinearLayout) rootView, toastTv);
    }
    // This line is reached only through the break, and it turns the id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
