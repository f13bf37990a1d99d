/*
 * Wraps the lazy webview overlay layout in a typed holder. The inflate methods build the view tree
 * from the layout resource, bind finds the one required child, a ViewStub, and the constructor
 * stores the references. getRoot then returns the top LinearLayout. The constructor and every
 * method first ask the patch redirect center for a redirector, using class number 1728 and their
 * own index from 1 to 6. When one is returned, the call is forwarded to it and the local body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerOverlayLazyWebviewLayerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ViewStub lazyWebviewViewstub;

  @NonNull
  public LinearLayout overlayPanel;

  public PlayerModulePlayerOverlayLazyWebviewLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub lazyWebviewViewstub, @NonNull LinearLayout overlayPanel) {
    // When a redirector exists, the assignments below never run, so the fields hold only what the
    // redirector sets.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, lazyWebviewViewstub, overlayPanel);
      return;
    }
    this.rootView = rootView;
    this.lazyWebviewViewstub = lazyWebviewViewstub;
    this.overlayPanel = overlayPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Forwards to the LinearLayout-typed getter, so a plain getRoot call passes two redirect
    // checks, index 6 and then index 2.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayLazyWebviewLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLazyWebviewLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attach, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayLazyWebviewLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLazyWebviewLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false lets a non-null parent supply layout params, and the add
    // below happens only on request. A true attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_overlay_lazy_webview_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayLazyWebviewLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1728, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayLazyWebviewLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.lazy_webview_viewstub;
      ViewStub lazyWebviewViewstub = rootView.findViewById(id);
      if (lazyWebviewViewstub == null) {
        break missingId;
      }

      // The overlay panel is the root itself, so overlayPanel and rootView refer to the same view.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout overlayPanel = (LinearLayout) rootView;

      return new PlayerModulePlayerOverlayLazyWebviewLayerBinding((LinearLayout) rootView,
          lazyWebviewViewstub, overlayPanel);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout without
    // the stub reports the stub's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
