/*
 * Wraps the close icon and title text of the view_bottom_dialog_title layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout, optionally attach it to a parent, and
 * pass the root to bind. bind checks that both child views exist, in the order close icon then
 * title, before calling the constructor. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, delegates the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewBottomDialogTitleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to RelativeLayout before storing it
   * here.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView ivDialogClose;

  @NonNull
  public TextView tvDialogTitle;

  public ViewBottomDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextView tvDialogTitle) {
    // A returned redirector takes the constructor's arguments instead, and then none of the fields
    // are assigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivDialogClose, tvDialogTitle);
      return;
    }
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBottomDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 3);
    if (redirector != null) {
      return (ViewBottomDialogTitleBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with no parent, so no layout params from a parent apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 4);
    if (redirector != null) {
      return (ViewBottomDialogTitleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with false builds layout params from the parent without attaching; attaching
    // happens only through addView below, which fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_bottom_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomDialogTitleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1858, (short) 5);
    if (redirector != null) {
      return (ViewBottomDialogTitleBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, after a break out of this block, it identifies the
    // view that was missing.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ViewBottomDialogTitleBinding((RelativeLayout) rootView, ivDialogClose,
          tvDialogTitle);
    }
    // Converts the failing id to its resource name for the exception message, for example a name
    // ending in id/tv_dialog_title if only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
