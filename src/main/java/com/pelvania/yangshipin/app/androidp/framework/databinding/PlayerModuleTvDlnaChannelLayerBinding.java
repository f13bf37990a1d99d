/*
 * Binds the inflated player_module_tv_dlna_channel_layer layout to typed fields: inflate builds
 * the view tree and hands its root to bind, which checks for the one required child and passes the
 * views to the constructor. Each method first asks PatchRedirectCenter for a redirector under this
 * class's id and a per-method slot (1 constructor, 2 getRoot, 3 and 4 the inflate overloads, 5
 * bind). When one is returned, the call goes to it and the method's own body is skipped.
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
import com.tencent.videolite.android.component.player.common.hierarchy.tvdlnachannel.TVDlnaChannelView;

public final class PlayerModuleTvDlnaChannelLayerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind passes this same object as rootTvDlnaChannel
   * too, so both fields refer to one view.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout rootTvDlnaChannel;

  @NonNull
  public TVDlnaChannelView tvDlnaChannelView;

  public PlayerModuleTvDlnaChannelLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootTvDlnaChannel, @NonNull TVDlnaChannelView tvDlnaChannelView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rootTvDlnaChannel, tvDlnaChannelView);
      // On this path none of the assignments below run, so the fields hold whatever the redirector
      // sets.
      return;
    }
    this.rootView = rootView;
    this.rootTvDlnaChannel = rootTvDlnaChannel;
    this.tvDlnaChannelView = tvDlnaChannelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleTvDlnaChannelLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 3);
    if (redirector != null) {
      return (PlayerModuleTvDlnaChannelLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleTvDlnaChannelLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 4);
    if (redirector != null) {
      return (PlayerModuleTvDlnaChannelLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so inflate returns the layout's own root for bind, while a non-null
    // parent still lets the inflater build layout params for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.player_module_tv_dlna_channel_layer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleTvDlnaChannelLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1862, (short) 5);
    if (redirector != null) {
      return (PlayerModuleTvDlnaChannelLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
    RelativeLayout rootTvDlnaChannel = (RelativeLayout) rootView;

    TVDlnaChannelView tvDlnaChannelView = rootView.findViewById(R.id.tv_dlna_channel_view);
    // A layout without tv_dlna_channel_view fails here, and the message carries the id's resource
    // name from getResourceName.
    if (tvDlnaChannelView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_dlna_channel_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlayerModuleTvDlnaChannelLayerBinding((RelativeLayout) rootView, rootTvDlnaChannel,
        tvDlnaChannelView);
  }
}
