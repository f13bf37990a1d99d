/*
 * Binds the permission-instruction dialog layout, whose root is a LinearLayout holding two
 * TextViews found by the ids text and title. inflate builds the layout and passes its root to
 * bind, which checks that both children exist before constructing the binding. Every method first
 * offers the call to a redirector from PatchRedirectCenter and skips its own body when one is
 * returned.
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

public final class DialogPermissionInstructBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * 内容
   */
  @NonNull
  public TextView text;

  /**
   * 标题
   */
  @NonNull
  public TextView title;

  public DialogPermissionInstructBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView title) {
    // With a redirector present, the instance and the three views go to it and no field is set
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, text, title);
      return;
    }
    this.rootView = rootView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root as getRoot_2, typed as View; the two methods redirect under different
    // indices.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogPermissionInstructBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 3);
    if (redirector != null) {
      return (DialogPermissionInstructBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 4);
    if (redirector != null) {
      return (DialogPermissionInstructBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is never attached during inflation; attachment happens only through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_instruct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInstructBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 5);
    if (redirector != null) {
      return (DialogPermissionInstructBinding) redirector.redirect((short) 5, rootView);
    }
    // id tracks the current lookup, so after a break it names the missing view; text is checked
    // before title, so if both are absent, only text is reported.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new DialogPermissionInstructBinding((LinearLayout) rootView, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
