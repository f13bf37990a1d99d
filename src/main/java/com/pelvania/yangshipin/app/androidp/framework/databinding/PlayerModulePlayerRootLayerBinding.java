/*
 * Binds the views of the player root layer layout to typed fields, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a view already built from that layout. bind
 * looks up each required child and passes them to the constructor only when all of them are found.
 * Every method first asks PatchRedirectCenter for a redirector. When one is returned, the method
 * hands its arguments to it and skips the rest of its own body.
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
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;

public final class PlayerModulePlayerRootLayerBinding implements ViewBinding {
  /**
   * Outermost FrameLayout of the layout, which getRoot returns; the three fields below are views
   * found inside it.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout hideModeView;

  @NonNull
  public PlayerRootView qqlivePlayerRootView;

  @NonNull
  public EasyImageView rootBack;

  public PlayerModulePlayerRootLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hideModeView, @NonNull PlayerRootView qqlivePlayerRootView,
      @NonNull EasyImageView rootBack) {
    // The first value passed to getRedirector is the same in every method of this class, while the
    // second differs per method. The field assignments below run only when no redirector is
    // returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1748, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, hideModeView, qqlivePlayerRootView, rootBack);
      return;
    }
    this.rootView = rootView;
    this.hideModeView = hideModeView;
    this.qqlivePlayerRootView = qqlivePlayerRootView;
    this.rootBack = rootBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1748, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerRootLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1748, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerRootLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and attachToParent false, the result has no parent and takes no layout
    // parameters from one, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerRootLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1748, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerRootLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent. A non-null parent still supplies the layout parameters. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_root_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerRootLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1748, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerRootLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its ID in id before the null test, so a break leaves id naming the first
    // missing view. For example, if hide_mode_view is found but qqlive_player_root_view is not,
    // the exception names qqlive_player_root_view and root_back is never looked up.
    missingId: {
      id = R.id.hide_mode_view;
      FrameLayout hideModeView = rootView.findViewById(id);
      if (hideModeView == null) {
        break missingId;
      }

      id = R.id.qqlive_player_root_view;
      PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
      if (qqlivePlayerRootView == null) {
        break missingId;
      }

      id = R.id.root_back;
      EasyImageView rootBack = rootView.findViewById(id);
      if (rootBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other view type throws
      // ClassCastException here even when all children were found.
      return new PlayerModulePlayerRootLayerBinding((FrameLayout) rootView, hideModeView,
          qqlivePlayerRootView, rootBack);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
