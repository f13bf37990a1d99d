/*
 * Binds the widget_login_bottom_icon layout to a holder that keeps its RelativeLayout root, one
 * ImageView and two TextViews. inflate creates the tree and forwards it to bind. bind resolves the
 * three children by id and constructs the holder, or throws if any one is absent. Before its own
 * logic, each method asks PatchRedirectCenter for a redirector under key 1924 and a
 * method-specific short index. A non-null result takes over the call and its return value is used
 * instead.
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

public final class WidgetLoginBottomIconBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView iconMobile;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView tips;

  public WidgetLoginBottomIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconMobile, @NonNull TextView subTitle, @NonNull TextView tips) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1924, (short) 1);
    if (redirector != null) {
      // On redirect, the four views go to the redirector along with this instance, and no field is
      // assigned here.
      redirector.redirect((short) 1, this, rootView, iconMobile, subTitle, tips);
      return;
    }
    this.rootView = rootView;
    this.iconMobile = iconMobile;
    this.subTitle = subTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1924, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // ViewBinding requires a View root, so this returns the RelativeLayout from getRoot_2
    // unchanged.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1924, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetLoginBottomIconBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1924, (short) 3);
    if (redirector != null) {
      return (WidgetLoginBottomIconBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoginBottomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1924, (short) 4);
    if (redirector != null) {
      return (WidgetLoginBottomIconBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Example: with attachToParent true and a parent holding two children, inflation with false
    // creates a detached root, and addView then makes it the parent's third child. The binding
    // still wraps that child, not the parent.
    View root = inflater.inflate(R.layout.widget_login_bottom_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginBottomIconBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1924, (short) 5);
    if (redirector != null) {
      return (WidgetLoginBottomIconBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The three lookups run in order: icon_mobile, sub_title, tips. If the first two are found but
    // tips is not, id was last set to R.id.tips, so getResourceName below turns that id into the
    // message.
    missingId: {
      id = R.id.icon_mobile;
      ImageView iconMobile = rootView.findViewById(id);
      if (iconMobile == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The tree root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetLoginBottomIconBinding((RelativeLayout) rootView, iconMobile, subTitle,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
