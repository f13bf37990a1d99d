/*
 * Wraps the share-more overlay layout in typed view references. inflate builds the layout
 * detached, adds it to a parent only on request, and hands it to bind, which looks up each
 * required child by ID and passes them to the constructor. Every method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own slot; when one is
 * returned, the call is forwarded to it and the local body is skipped. getRoot goes through
 * getRootLayout, so a redirector on either slot changes what getRoot returns.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;

public final class PlayerModulePlayerOverlayShareMoreLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public IconListView iconList;

  /**
   * bind sets this to the same object as rootView, because the layout's root is itself the overlay
   * panel and gets no separate child lookup.
   */
  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public TextView shareTo;

  public PlayerModulePlayerOverlayShareMoreLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull IconListView iconList, @NonNull RelativeLayout overlayPanel,
      @NonNull TextView shareTo) {
    // When a redirector exists, the fields stay unassigned here and the redirector receives this
    // and all four views instead.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1732, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, iconList, overlayPanel, shareTo);
      return;
    }
    this.rootView = rootView;
    this.iconList = iconList;
    this.overlayPanel = overlayPanel;
    this.shareTo = shareTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1732, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1732, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayShareMoreLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1732, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayShareMoreLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent with attachToParent false, so the root view gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayShareMoreLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1732, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayShareMoreLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The local path inflates with attachToRoot false so the returned view is the layout root
    // rather than the parent, which bind needs; the parent only supplies layout params. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_module_player_overlay_share_more_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayShareMoreLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1732, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayShareMoreLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each failed lookup breaks out with id still holding the ID being looked up; for example, if
    // icon_list is found but share_to is not, id equals R.id.share_to when control reaches the
    // throw.
    missingId: {
      id = R.id.icon_list;
      IconListView iconList = rootView.findViewById(id);
      if (iconList == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, before share_to is checked.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.share_to;
      TextView shareTo = rootView.findViewById(id);
      if (shareTo == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayShareMoreLayerBinding((RelativeLayout) rootView, iconList,
          overlayPanel, shareTo);
    }
    // getResourceName turns the numeric ID into its resource name for the message; an ID with no
    // name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
