/*
 * Binds the dialog_switch_env layout, a RelativeLayout root with a RecyclerView, to typed fields.
 * inflate produces the view and passes it to bind. bind requires the env_list RecyclerView and
 * otherwise throws NullPointerException with that id's resource name; the constructor just records
 * the two views. When PatchRedirectCenter returns a redirector, each method hands its arguments to
 * it and returns its result instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogSwitchEnvBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView envList;

  /**
   * No checks here; bind calls this only after env_list was found.
   */
  public DialogSwitchEnvBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView envList) {
    // Hotfix hook: a registered patch replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16657, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, envList);
      return;
    }
    this.rootView = rootView;
    this.envList = envList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16657, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogSwitchEnvBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16657, (short) 3);
    if (redirector != null) {
      return (DialogSwitchEnvBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16657, (short) 4);
    if (redirector != null) {
      return (DialogSwitchEnvBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only for layout params; adding happens below, so bind always receives
    // the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchEnvBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16657, (short) 5);
    if (redirector != null) {
      return (DialogSwitchEnvBinding) redirector.redirect((short) 5, rootView);
    }
    // id stays set to the failed lookup so the exception can report it.
    int id;
    missingId: {
      id = R.id.env_list;
      RecyclerView envList = rootView.findViewById(id);
      if (envList == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, else ClassCastException.
      return new DialogSwitchEnvBinding((RelativeLayout) rootView, envList);
    }
    // getResourceName gives the id in package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
