/*
 * Binds the item_switch_env layout, whose FrameLayout root doubles as envBg and contains one
 * TextView found by the env_text id. inflate builds the view tree and hands its root to bind,
 * which casts the root, looks up the text view and constructs the holder. The constructor and each
 * method first ask PatchRedirectCenter for a redirector under this class's key and the member's
 * index. When one is returned, they return its result and skip the local code.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSwitchEnvBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout envBg;

  @NonNull
  public TextView envText;

  public ItemSwitchEnvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout envBg,
      @NonNull TextView envText) {
    // If redirected, rootView, envBg and envText are not assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16709, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, envBg, envText);
      return;
    }
    this.rootView = rootView;
    this.envBg = envBg;
    this.envText = envText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16709, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root through the typed getter, widened to View.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16709, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSwitchEnvBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16709, (short) 3);
    if (redirector != null) {
      return (ItemSwitchEnvBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16709, (short) 4);
    if (redirector != null) {
      return (ItemSwitchEnvBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching, then adds the view only when asked. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_switch_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchEnvBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16709, (short) 5);
    if (redirector != null) {
      return (ItemSwitchEnvBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // envBg is the root view, not a looked-up child, so it is the same object as rootView. A
      // root that is not a FrameLayout throws ClassCastException here, before env_text is
      // searched.
      FrameLayout envBg = (FrameLayout) rootView;

      id = R.id.env_text;
      TextView envText = rootView.findViewById(id);
      if (envText == null) {
        break missingId;
      }

      return new ItemSwitchEnvBinding((FrameLayout) rootView, envBg, envText);
    }
    // Only env_text is looked up, so it is the one id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
