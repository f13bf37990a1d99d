/*
 * Wraps the inflated pip layer layout as a ViewBinding that holds its FrameLayout root and the
 * PipPanelView found inside it. Building one runs from the one-argument inflate to the
 * three-argument inflate, then to bind, which looks up the child view and calls the constructor.
 * Every method first asks PatchRedirectCenter for a redirector under this class's key and its own
 * method index. When one is returned, the call is handed to it and the rest of the method is
 * skipped.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.PipPanelView;

public final class PlayerModulePlayerPipLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout pipLayer;

  @NonNull
  public PipPanelView pipPanelView;

  public PlayerModulePlayerPipLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pipLayer, @NonNull PipPanelView pipPanelView) {
    // A non-null redirector for index 1 gets this instance and all three views, and the field
    // assignments below are then skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1737, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, pipLayer, pipPanelView);
      return;
    }
    this.rootView = rootView;
    this.pipLayer = pipLayer;
    this.pipPanelView = pipPanelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1737, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so when index 6 has no redirector, a redirector on index 2 still
    // changes what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1737, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPipLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1737, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPipLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the root is inflated but not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPipLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1737, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPipLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching and then adds the root by hand below when asked; parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_pip_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPipLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1737, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPipLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // The root doubles as pipLayer, so a root that is not a FrameLayout fails here with
    // ClassCastException before any child lookup.
    FrameLayout pipLayer = (FrameLayout) rootView;

    int id;
    // The labeled block lets a failed lookup break out while id still holds the ID that was not
    // found, so the exception below can name it.
    missingId: {
      id = R.id.pip_panel_view;
      PipPanelView pipPanelView = rootView.findViewById(id);
      if (pipPanelView == null) {
        break missingId;
      }

      return new PlayerModulePlayerPipLayerBinding((FrameLayout) rootView, pipLayer, pipPanelView);
    }

    // Turns the int ID into its full resource name for the message, here the name of
    // pip_panel_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
