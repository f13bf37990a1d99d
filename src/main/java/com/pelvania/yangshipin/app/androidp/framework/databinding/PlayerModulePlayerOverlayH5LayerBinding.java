/*
 * Binds the H5 overlay layout, whose root panel holds a ViewStub for the web view, to typed
 * fields. inflate creates the tree from the layout resource and passes it to bind, which casts the
 * root to a RelativeLayout, finds the stub by id and either builds the binding or throws naming
 * the missing id. Every method first consults PatchRedirectCenter with key 1726 and its own index
 * and, when a redirector comes back, hands it the call instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerOverlayH5LayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Filled by casting the root in bind, so it always refers to the same object as rootView.
   */
  @NonNull
  public RelativeLayout overlayPanel;

  /**
   * Holds the stub itself; per ViewStub, the web view content is only created when the stub is
   * inflated, and the stub then replaces itself in the parent.
   */
  @NonNull
  public ViewStub playerModulePlayerWebView;

  public PlayerModulePlayerOverlayH5LayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlayPanel, @NonNull ViewStub playerModulePlayerWebView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1726, (short) 1);
    if (redirector != null) {
      // On a redirected construction the early return leaves all three fields null.
      redirector.redirect((short) 1, this, rootView, overlayPanel, playerModulePlayerWebView);
      return;
    }
    this.rootView = rootView;
    this.overlayPanel = overlayPanel;
    this.playerModulePlayerWebView = playerModulePlayerWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1726, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Without a redirector for index 6 this reuses getRoot_2, so both getters return the same
    // root.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1726, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayH5LayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1726, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayH5LayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayH5LayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1726, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayH5LayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated without attaching, so the result is the layout root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.player_module_player_overlay_h5_layer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayH5LayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1726, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayH5LayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.player_module_player_webView;
      // If the stub has already been inflated it is no longer in the tree, so binding such a view
      // reaches the missing-view exception.
      ViewStub playerModulePlayerWebView = (ViewStub) rootView.findViewById(id);
      if (playerModulePlayerWebView == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayH5LayerBinding((RelativeLayout) rootView, overlayPanel,
          playerModulePlayerWebView);
    }
    // The only lookup is the stub, so this message always names player_module_player_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
