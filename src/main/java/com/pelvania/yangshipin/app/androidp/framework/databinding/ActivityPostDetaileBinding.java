/*
 * Wraps the activity_post_detaile layout. Its binding holds only the root ConstraintLayout and
 * looks up no children. inflate creates the tree and passes it to bind. Every member asks
 * PatchRedirectCenter under key 1011 with its own index for a redirector and defers to one if
 * present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityPostDetaileBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  public ActivityPostDetaileBinding(@NonNull ConstraintLayout rootView) {
    // A non-null redirector takes over construction, and rootView is then not assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1011, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1011, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityPostDetaileBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1011, (short) 3);
    if (redirector != null) {
      return (ActivityPostDetaileBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1011, (short) 4);
    if (redirector != null) {
      return (ActivityPostDetaileBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only for layout params, and attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_post_detaile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetaileBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1011, (short) 5);
    if (redirector != null) {
      return (ActivityPostDetaileBinding) redirector.redirect((short) 5, rootView);
    }
    // No findViewById call runs before the cast, so this check is what rejects a null rootView. It
    // throws NullPointerException with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, any ConstraintLayout is accepted. A root of another type throws
    // ClassCastException.
    return new ActivityPostDetaileBinding((ConstraintLayout) rootView);
  }
}
