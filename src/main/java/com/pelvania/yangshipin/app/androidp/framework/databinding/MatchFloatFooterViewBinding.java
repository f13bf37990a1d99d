/*
 * Binds a footer layout whose only bound view is its LinearLayout root. No child is looked up by
 * id. inflate creates the view and bind wraps it. Each method first checks PatchRedirectCenter and
 * hands the call to the redirector it returns, if any.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MatchFloatFooterViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Stores the root as given. If a redirector handles the call, it returns before this assignment.
   */
  public MatchFloatFooterViewBinding(@NonNull LinearLayout rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static MatchFloatFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 3);
    if (redirector != null) {
      return (MatchFloatFooterViewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with false yields a detached view that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchFloatFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 4);
    if (redirector != null) {
      return (MatchFloatFooterViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached and then adds the view manually. A true attachToParent therefore needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.match_float_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchFloatFooterViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 5);
    if (redirector != null) {
      return (MatchFloatFooterViewBinding) redirector.redirect((short) 5, rootView);
    }
    // This is the only check bind makes, because there are no child lookups. A null root throws
    // here, and a non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MatchFloatFooterViewBinding((LinearLayout) rootView);
  }
}
