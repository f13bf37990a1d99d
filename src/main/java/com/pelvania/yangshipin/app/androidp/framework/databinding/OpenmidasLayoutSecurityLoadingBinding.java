/*
 * Binds the loading layout, a RelativeLayout root holding one ImageView found as midasSecurityImg,
 * to public fields. inflate creates the view tree and hands its root to bind, which returns the
 * binding or throws if the image view is absent. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, uses it instead of its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OpenmidasLayoutSecurityLoadingBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView midasSecurityImg;

  public OpenmidasLayoutSecurityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView midasSecurityImg) {
    // A hotfix patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1649, (short) 1);
    // When redirected, construction ends here and neither rootView nor midasSecurityImg is
    // assigned by this code.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, midasSecurityImg);
      return;
    }
    this.rootView = rootView;
    this.midasSecurityImg = midasSecurityImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1649, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The View-typed getRoot defers to the RelativeLayout-typed getRoot_2, each under its own
    // redirect code.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1649, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static OpenmidasLayoutSecurityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1649, (short) 3);
    if (redirector != null) {
      return (OpenmidasLayoutSecurityLoadingBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form inflates with no parent, so the root gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenmidasLayoutSecurityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1649, (short) 4);
    if (redirector != null) {
      return (OpenmidasLayoutSecurityLoadingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attachment is never left to the inflater; the root is added to the parent below, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.openmidas_layout_security_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenmidasLayoutSecurityLoadingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1649, (short) 5);
    if (redirector != null) {
      return (OpenmidasLayoutSecurityLoadingBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      id = R.id.midasSecurityImg;
      // Because the result is assigned to an ImageView, a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-view error.
      ImageView midasSecurityImg = rootView.findViewById(id);
      if (midasSecurityImg == null) {
        break missingId;
      }

      // bind requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new OpenmidasLayoutSecurityLoadingBinding((RelativeLayout) rootView, midasSecurityImg);
    }
    // Reached only when midasSecurityImg is absent, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
