/*
 * Binds the views of the dialog_authorization layout, four TextViews and a LinearLayout under a
 * RelativeLayout root, to typed fields. inflate creates the layout and passes its root to bind.
 * bind looks up the five child views by id, throws on the first absent one, and otherwise builds
 * the binding through the constructor, which just keeps the references. Each method defers
 * entirely to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogAuthorizationBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView cancelView;

  @NonNull
  public TextView contentView;

  /**
   * Declared as LinearLayout; the view with id linear_layout must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public LinearLayout linearLayout;

  @NonNull
  public TextView sureView;

  @NonNull
  public TextView titleView;

  /**
   * Only assigns fields; a caller that uses this directly instead of bind must pass real views
   * itself.
   */
  public DialogAuthorizationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView contentView,
      @NonNull LinearLayout linearLayout, @NonNull TextView sureView, @NonNull TextView titleView) {
    // Hotfix hook: a registered patch replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16626, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cancelView, contentView, linearLayout,
          sureView, titleView);
      return;
    }
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.linearLayout = linearLayout;
    this.sureView = sureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16626, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16626, (short) 3);
    if (redirector != null) {
      return (DialogAuthorizationBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the result is a detached view whose root layout
    // attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16626, (short) 4);
    if (redirector != null) {
      return (DialogAuthorizationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates unattached and adds the view afterwards, so bind gets the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16626, (short) 5);
    if (redirector != null) {
      return (DialogAuthorizationBinding) redirector.redirect((short) 5, rootView);
    }
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      // cancel_view is checked first; if it and title_view are both absent, the message names
      // cancel_view, because the block exits at the first null.
      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sure_view;
      TextView sureView = rootView.findViewById(id);
      if (sureView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogAuthorizationBinding((RelativeLayout) rootView, cancelView, contentView,
          linearLayout, sureView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
