/*
 * Binds the popup option dialog layout: a LinearLayout root holding a cancel TextView, a container
 * LinearLayout and a LinearLayout found by the id option_list. Callers get an instance from
 * inflate, which inflates the layout and calls bind, or from bind on an existing tree. Each method
 * may instead be forwarded to a redirector obtained from PatchRedirectCenter with this class's key
 * and the method's own index.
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

public final class DialogPopupOptionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView cancel;

  @NonNull
  public LinearLayout dialogContainer;

  @NonNull
  public LinearLayout optionList;

  public DialogPopupOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout optionList) {
    // A non-null redirector receives the instance and all four views, and the constructor returns
    // with the fields unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1094, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cancel, dialogContainer, optionList);
      return;
    }
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogContainer = dialogContainer;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2, typed as View, unless either redirect index is active.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1094, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1094, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogPopupOptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1094, (short) 3);
    if (redirector != null) {
      return (DialogPopupOptionBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1094, (short) 4);
    if (redirector != null) {
      return (DialogPopupOptionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached, then adds the root to parent only when asked; attachToParent true with a
    // null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.dialog_popup_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupOptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1094, (short) 5);
    if (redirector != null) {
      return (DialogPopupOptionBinding) redirector.redirect((short) 5, rootView);
    }
    // Lookups run as cancel, dialog_container, option_list, and id is reassigned before each, so a
    // break leaves it on the first missing one; e.g. with cancel present but dialog_container
    // absent, dialog_container is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.option_list;
      LinearLayout optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogPopupOptionBinding((LinearLayout) rootView, cancel, dialogContainer,
          optionList);
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
