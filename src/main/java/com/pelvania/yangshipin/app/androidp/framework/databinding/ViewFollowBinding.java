/*
 * Holds the LinearLayout root of the view_follow layout together with its iv_follow_add image and
 * tv_follow text, found by id. inflate creates the view tree and passes its root to bind, which
 * resolves the two children and throws on the first one absent. Each method checks
 * PatchRedirectCenter first, with a key shared across the class and an index of its own. A
 * returned redirector handles the whole call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewFollowBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivFollowAdd;

  @NonNull
  public TextView tvFollow;

  public ViewFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFollowAdd,
      @NonNull TextView tvFollow) {
    // If a redirector exists, construction is handed to it and the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2007, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivFollowAdd, tvFollow);
      return;
    }
    this.rootView = rootView;
    this.ivFollowAdd = ivFollowAdd;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Falls back to getRoot_2, so the result can come from a redirector on index 2 even when index
    // 6 has none.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2007, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2007, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2007, (short) 3);
    if (redirector != null) {
      return (ViewFollowBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and false, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2007, (short) 4);
    if (redirector != null) {
      return (ViewFollowBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches here, so the root returned is always the layout's own root for
    // bind. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2007, (short) 5);
    if (redirector != null) {
      return (ViewFollowBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_follow_add;
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // rather than reaching the null check.
      ImageView ivFollowAdd = rootView.findViewById(id);
      if (ivFollowAdd == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      return new ViewFollowBinding((LinearLayout) rootView, ivFollowAdd, tvFollow);
    }
    // id names whichever lookup failed. For example, if iv_follow_add exists but tv_follow does
    // not, the message carries R.id.tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
