/*
 * Binds the layout_full_scren_interact_h5 layout to typed references: a RelativeLayout root
 * holding an H5ErrorView and an H5InteractView. Both inflate overloads end in bind, which looks up
 * each child by ID and throws a NullPointerException naming the first ID it cannot find. Every
 * method first asks PatchRedirectCenter for a redirector under the class's fixed key and its own
 * short index. When one is returned, its result replaces the method body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.business.webview.view.H5ErrorView;

public final class LayoutFullScrenInteractH5Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public H5ErrorView fullScreenLoadingView;

  @NonNull
  public H5InteractView h5View;

  public LayoutFullScrenInteractH5Binding(@NonNull RelativeLayout rootView,
      @NonNull H5ErrorView fullScreenLoadingView, @NonNull H5InteractView h5View) {
    // Hand the call to an installed hot patch, if any.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1550, (short) 1);
    // When a redirector exists, the fields are not assigned here, so what the redirector does
    // decides their values.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fullScreenLoadingView, h5View);
      return;
    }
    this.rootView = rootView;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.h5View = h5View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1550, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutFullScrenInteractH5Binding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1550, (short) 3);
    if (redirector != null) {
      return (LayoutFullScrenInteractH5Binding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and a false flag mean the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScrenInteractH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1550, (short) 4);
    if (redirector != null) {
      return (LayoutFullScrenInteractH5Binding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is then done by hand. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_full_scren_interact_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScrenInteractH5Binding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1550, (short) 5);
    if (redirector != null) {
      return (LayoutFullScrenInteractH5Binding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // missing ID, so the message names the first absent view.
    missingId: {
      id = R.id.full_screen_loading_view;
      H5ErrorView fullScreenLoadingView = rootView.findViewById(id);
      if (fullScreenLoadingView == null) {
        break missingId;
      }

      id = R.id.h5_view;
      H5InteractView h5View = rootView.findViewById(id);
      if (h5View == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new LayoutFullScrenInteractH5Binding((RelativeLayout) rootView, fullScreenLoadingView,
          h5View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
