/*
 * Binds the widget_login_check layout to a holder that keeps its LinearLayout root and a single
 * ImageView. inflate builds the tree from the layout and passes it to bind. bind finds the image
 * by id and wraps both views through the constructor. Every method checks PatchRedirectCenter
 * under key 1925 first, using its own short index. A returned redirector handles the call in place
 * of the code below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WidgetLoginCheckBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView checkView;

  public WidgetLoginCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1925, (short) 1);
    if (redirector != null) {
      // With a redirector, the fields are not assigned; it receives this instance and both views.
      redirector.redirect((short) 1, this, rootView, checkView);
      return;
    }
    this.rootView = rootView;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1925, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Same object as getRoot_2, exposed as a View for the ViewBinding contract.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1925, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetLoginCheckBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1925, (short) 3);
    if (redirector != null) {
      return (WidgetLoginCheckBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoginCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1925, (short) 4);
    if (redirector != null) {
      return (WidgetLoginCheckBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false and then calling addView leaves the returned root as the layout root
    // whether or not it is attached. Passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.widget_login_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginCheckBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1925, (short) 5);
    if (redirector != null) {
      return (WidgetLoginCheckBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // There is only one lookup, so a break from this labeled block always reports check_view as
    // the missing id.
    missingId: {
      id = R.id.check_view;
      ImageView checkView = rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new WidgetLoginCheckBinding((LinearLayout) rootView, checkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
