/*
 * Binds the hof_me_honor_roll_view layout, a ConstraintLayout root with an HOFHonorRollView and a
 * login TextView as its two required children. inflate produces the root view and bind resolves
 * the two children, returning a binding or throwing when either is missing. As in its sibling
 * bindings, each method checks PatchRedirectCenter for a redirector under its own index first and
 * defers to it when one is present.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.view.HOFHonorRollView;

public final class HofMeHonorRollViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public HOFHonorRollView hofHonorRollView;

  @NonNull
  public TextView tvLogin;

  public HofMeHonorRollViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HOFHonorRollView hofHonorRollView, @NonNull TextView tvLogin) {
    // If a redirector exists, the three references are handed to it and the fields here stay
    // unassigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16687, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, hofHonorRollView, tvLogin);
      return;
    }
    this.rootView = rootView;
    this.hofHonorRollView = hofHonorRollView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16687, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static HofMeHonorRollViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16687, (short) 3);
    if (redirector != null) {
      return (HofMeHonorRollViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HofMeHonorRollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16687, (short) 4);
    if (redirector != null) {
      return (HofMeHonorRollViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so inflate returns the layout root rather than the parent. Attaching,
    // when asked for, is done by hand next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.hof_me_honor_roll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HofMeHonorRollViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16687, (short) 5);
    if (redirector != null) {
      return (HofMeHonorRollViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // hof_honor_roll_view is checked before tv_login, so if both are missing, the error names
      // hof_honor_roll_view.
      id = R.id.hof_honor_roll_view;
      HOFHonorRollView hofHonorRollView = rootView.findViewById(id);
      if (hofHonorRollView == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Casting requires the root element of the layout to be a ConstraintLayout.
      return new HofMeHonorRollViewBinding((ConstraintLayout) rootView, hofHonorRollView, tvLogin);
    }
    // Only the break paths reach this line. getResourceName turns the failing id into its
    // package:type/entry name for the message, for example one ending in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
