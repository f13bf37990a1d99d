/*
 * Binds layout_h5_float_tips, whose views are inflated straight into a caller's parent, so the
 * binding's root is that parent rather than a view of the layout. It holds an error LinearLayout,
 * a LoadingFlashView and a retry TextView, all found by ID. inflate requires the parent and then
 * calls bind on it. Each method first asks PatchRedirectCenter for a redirector under the class's
 * fixed key and its own short index, and a returned redirector's result replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public final class LayoutH5FloatTipsBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LinearLayout h5FloatErrorLl;

  @NonNull
  public LoadingFlashView h5FloatLoading;

  @NonNull
  public TextView h5FloatRetryTv;

  public LayoutH5FloatTipsBinding(@NonNull View rootView, @NonNull LinearLayout h5FloatErrorLl,
      @NonNull LoadingFlashView h5FloatLoading, @NonNull TextView h5FloatRetryTv) {
    // Hand the call to an installed hot patch, if any.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1554, (short) 1);
    // When redirected, this constructor leaves all four fields unassigned.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, h5FloatErrorLl, h5FloatLoading,
          h5FloatRetryTv);
      return;
    }
    this.rootView = rootView;
    this.h5FloatErrorLl = h5FloatErrorLl;
    this.h5FloatLoading = h5FloatLoading;
    this.h5FloatRetryTv = h5FloatRetryTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1554, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutH5FloatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1554, (short) 3);
    if (redirector != null) {
      return (LayoutH5FloatTipsBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent throws a NullPointerException with the message "parent"; no form of inflate
    // works without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so the layout's views
    // become descendants of parent and the lookups in bind run on parent.
    inflater.inflate(R.layout.layout_h5_float_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutH5FloatTipsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1554, (short) 4);
    if (redirector != null) {
      return (LayoutH5FloatTipsBinding) redirector.redirect((short) 4, rootView);
    }
    // id tracks the lookup in progress. For example, if the first two lookups succeed and
    // h5_float_retry_tv is missing, that is the ID named in the exception.
    int id;
    missingId: {
      id = R.id.h5_float_error_ll;
      LinearLayout h5FloatErrorLl = rootView.findViewById(id);
      if (h5FloatErrorLl == null) {
        break missingId;
      }

      id = R.id.h5_float_Loading;
      LoadingFlashView h5FloatLoading = rootView.findViewById(id);
      if (h5FloatLoading == null) {
        break missingId;
      }

      id = R.id.h5_float_retry_tv;
      TextView h5FloatRetryTv = rootView.findViewById(id);
      if (h5FloatRetryTv == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, since the root may be any View.
      return new LayoutH5FloatTipsBinding(rootView, h5FloatErrorLl, h5FloatLoading, h5FloatRetryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
