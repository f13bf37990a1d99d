/*
 * Binds the widget_preview_bottom_bar layout to a holder that keeps its RelativeLayout root and
 * two TextViews. inflate produces the tree and forwards it to bind. bind finds both TextViews by
 * id and builds the holder, or throws naming the first id it could not find. Every method begins
 * by asking PatchRedirectCenter for a redirector under key 1927 with a per-method short index. A
 * non-null redirector takes over the call and the local code is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WidgetPreviewBottomBarBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView mBtnBack;

  @NonNull
  public TextView mBtnNext;

  public WidgetPreviewBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mBtnBack, @NonNull TextView mBtnNext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1927, (short) 1);
    if (redirector != null) {
      // Redirected construction passes this instance and both views onward, and no field is set
      // here.
      redirector.redirect((short) 1, this, rootView, mBtnBack, mBtnNext);
      return;
    }
    this.rootView = rootView;
    this.mBtnBack = mBtnBack;
    this.mBtnNext = mBtnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1927, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens the RelativeLayout from getRoot_2 to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1927, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetPreviewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1927, (short) 3);
    if (redirector != null) {
      return (WidgetPreviewBottomBarBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreviewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1927, (short) 4);
    if (redirector != null) {
      return (WidgetPreviewBottomBarBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is inflated without attaching and then added explicitly, so the returned binding
    // wraps the layout root rather than parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_preview_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreviewBottomBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1927, (short) 5);
    if (redirector != null) {
      return (WidgetPreviewBottomBarBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // mBtnBack is searched before mBtnNext. Example: if only mBtnNext is missing, id holds
    // R.id.mBtnNext at the break, and that resource name ends up in the exception message.
    missingId: {
      id = R.id.mBtnBack;
      TextView mBtnBack = rootView.findViewById(id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mBtnNext;
      TextView mBtnNext = rootView.findViewById(id);
      if (mBtnNext == null) {
        break missingId;
      }

      // Reached only when both buttons exist. The root must also be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new WidgetPreviewBottomBarBinding((RelativeLayout) rootView, mBtnBack, mBtnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
