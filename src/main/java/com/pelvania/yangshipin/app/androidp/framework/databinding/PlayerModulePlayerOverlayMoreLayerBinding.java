/*
 * Wraps the "more" overlay layout in a typed holder for two IconListViews, a TextView, and the
 * root RelativeLayout, which also serves as the overlay panel. inflate builds the view tree and
 * calls bind. bind resolves the three required children by ID and throws on the first one missing;
 * only a full set reaches the constructor. Every member first asks the patch redirect center for a
 * redirector, using class number 1731 and an index from 1 to 6. A non-null redirector takes over
 * the call and the local body is skipped.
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

public final class PlayerModulePlayerOverlayMoreLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public IconListView iconList;

  @NonNull
  public IconListView moreList;

  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public TextView shareTo;

  public PlayerModulePlayerOverlayMoreLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull IconListView iconList, @NonNull IconListView moreList,
      @NonNull RelativeLayout overlayPanel, @NonNull TextView shareTo) {
    // When redirected, the five fields are left for the redirector to set, and the assignments
    // below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1731, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, iconList, moreList, overlayPanel, shareTo);
      return;
    }
    this.rootView = rootView;
    this.iconList = iconList;
    this.moreList = moreList;
    this.overlayPanel = overlayPanel;
    this.shareTo = shareTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1731, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through the RelativeLayout-typed getter, so both of its redirect checks, index 6 then
    // index 2, apply.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1731, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayMoreLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1731, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayMoreLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayMoreLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1731, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayMoreLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that any parent only contributes layout params. Adding to the
    // parent happens below, and doing so with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_overlay_more_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayMoreLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1731, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayMoreLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The children are checked in the order icon_list, more_list, share_to. For example, a layout
    // lacking both lists reports icon_list, because the first break wins.
    missingId: {
      id = R.id.icon_list;
      // The result type is inferred from the variable. A view with this ID that is not an
      // IconListView throws ClassCastException rather than taking the missing-ID path.
      IconListView iconList = rootView.findViewById(id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.more_list;
      IconListView moreList = rootView.findViewById(id);
      if (moreList == null) {
        break missingId;
      }

      // The panel is the root itself and is cast between the list lookups and the share_to lookup,
      // so a non-RelativeLayout root throws here only after both lists were found.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.share_to;
      TextView shareTo = rootView.findViewById(id);
      if (shareTo == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayMoreLayerBinding((RelativeLayout) rootView, iconList,
          moreList, overlayPanel, shareTo);
    }
    // id still holds the ID whose lookup returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
