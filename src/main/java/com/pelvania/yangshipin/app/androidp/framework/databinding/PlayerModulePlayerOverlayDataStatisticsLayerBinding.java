/*
 * Holds typed references to the views of the player_module_player_overlay_data_statistics_layer
 * layout, whose root is a RelativeLayout that also serves as overlayPanel. The one-argument
 * inflate delegates with no parent. The three-argument inflate inflates the layout, adds the root
 * to the parent if asked, and passes it to bind. bind finds the close ImageView and a ViewStub by
 * id, or throws naming the first missing id. Each method first asks PatchRedirectCenter for a
 * redirector under class key 1723 and hands the call over if one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerOverlayDataStatisticsLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView ivWebViewClose;

  @NonNull
  public RelativeLayout overlayPanel;

  /**
   * Holds the stub itself, not the view it inflates later. ViewStub.inflate returns that later
   * view, and this field does not update when the stub is inflated.
   */
  @NonNull
  public ViewStub playerModulePlayerWebView;

  public PlayerModulePlayerOverlayDataStatisticsLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWebViewClose, @NonNull RelativeLayout overlayPanel,
      @NonNull ViewStub playerModulePlayerWebView) {
    // Method index 1. If a redirector is returned, it receives this instance and all arguments,
    // and the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1723, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, ivWebViewClose, overlayPanel, playerModulePlayerWebView);
        return;
    }
    this.rootView = rootView;
    this.ivWebViewClose = ivWebViewClose;
    this.overlayPanel = overlayPanel;
    this.playerModulePlayerWebView = playerModulePlayerWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1723, (short) 2);
    if (redirector != null) {
        return (RelativeLayout) redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayDataStatisticsLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1723, (short) 3);
    if (redirector != null) {
        return (PlayerModulePlayerOverlayDataStatisticsLayerBinding) redirector.redirect((short) 3, (Object) inflater);
    }
    // Passing no parent and false creates a detached view, so the caller must place getRoot() into
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDataStatisticsLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1723, (short) 4);
    if (redirector != null) {
        return (PlayerModulePlayerOverlayDataStatisticsLayerBinding) redirector.redirect((short) 4, (Object) inflater, (Object) parent, (Object) Boolean.valueOf(attachToParent));
    }
    // attachToRoot stays false so that a given parent can still supply layout params, and the add
    // happens by hand below.
    View root = inflater.inflate(R.layout.player_module_player_overlay_data_statistics_layer, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDataStatisticsLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1723, (short) 5);
    if (redirector != null) {
        return (PlayerModulePlayerOverlayDataStatisticsLayerBinding) redirector.redirect((short) 5, (Object) rootView);
    }
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_webView_close;
      ImageView ivWebViewClose = rootView.findViewById(id);
      if (ivWebViewClose == null) {
        break missingId;
      }

      // The root itself is the panel, so this step does no lookup and leaves id unchanged. A root
      // that is not a RelativeLayout throws ClassCastException rather than the missing-view
      // exception.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      // A ViewStub removes itself from its parent when it inflates, so this lookup finds the stub
      // only before it has been inflated.
      id = R.id.player_module_player_webView;
      ViewStub playerModulePlayerWebView = rootView.findViewById(id);
      if (playerModulePlayerWebView == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayDataStatisticsLayerBinding((RelativeLayout) rootView,
          ivWebViewClose, overlayPanel, playerModulePlayerWebView);
    }
    // id holds whichever lookup failed, either iv_webView_close or player_module_player_webView,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
