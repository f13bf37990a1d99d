/*
 * Binds the dialog_detail_loading layout, a FrameLayout root holding a single LoadingFlashView, to
 * typed fields. inflate creates the layout and passes its root to bind, which finds the loading
 * view by id and builds the binding, or throws a NullPointerException naming the id when that view
 * is absent. Each method first asks PatchRedirectCenter under class number 1082 with its own
 * method index, and a returned redirector takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public final class DialogDetailLoadingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LoadingFlashView loading;

  public DialogDetailLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingFlashView loading) {
    // A returned redirector makes the constructor return before rootView and loading are assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1082, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, loading);
      return;
    }
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1082, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so a redirector on index 2 also shapes this result when index 6
    // has none.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1082, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1082, (short) 3);
    if (redirector != null) {
      return (DialogDetailLoadingBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1082, (short) 4);
    if (redirector != null) {
      return (DialogDetailLoadingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated detached so the returned view is the layout root; attaching follows only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_detail_loading, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailLoadingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1082, (short) 5);
    if (redirector != null) {
      return (DialogDetailLoadingBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      id = R.id.loading;
      // A view under this id of a type other than LoadingFlashView throws ClassCastException
      // instead of reaching the missing-id message.
      LoadingFlashView loading = (LoadingFlashView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, otherwise the cast throws ClassCastException.
      return new DialogDetailLoadingBinding((FrameLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
