/*
 * Binds the portrait_favorite_tips_view layout, which supplies a jump icon, a constraint Layer, a
 * jump label, a tips label and a jump view, by inflating it into a caller-supplied parent. inflate
 * attaches the layout's views to the parent and binds the parent itself, so rootView is the
 * caller's container; bind then requires all five ids to be present. Each method first tries a
 * PatchRedirectCenter redirector under its own index and skips its local body if one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitFavoriteTipsViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView ivJump;

  /**
   * A ConstraintLayout Layer helper, looked up by id in the same way as the ordinary views.
   */
  @NonNull
  public Layer layerJump;

  @NonNull
  public TextView tvJump;

  @NonNull
  public TextView tvTips;

  @NonNull
  public View vJump;

  public PortraitFavoriteTipsViewBinding(@NonNull View rootView, @NonNull ImageView ivJump,
      @NonNull Layer layerJump, @NonNull TextView tvJump, @NonNull TextView tvTips,
      @NonNull View vJump) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivJump, layerJump, tvJump, tvTips, vJump);
      return;
    }
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.layerJump = layerJump;
    this.tvJump = tvJump;
    this.tvTips = tvTips;
    this.vJump = vJump;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitFavoriteTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 3);
    if (redirector != null) {
      return (PortraitFavoriteTipsViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A parent is required because inflation attaches into it; null fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and discards the returned view; bind searches the
    // parent for the five children.
    inflater.inflate(R.layout.portrait_favorite_tips_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PortraitFavoriteTipsViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1882, (short) 4);
    if (redirector != null) {
      return (PortraitFavoriteTipsViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // Five lookups run in field order, each setting id first; with iv_jump, layer_jump and tv_jump
    // present but tv_tips missing, the break leaves id at tv_tips and v_jump is never searched.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = rootView.findViewById(id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.layer_jump;
      Layer layerJump = rootView.findViewById(id);
      if (layerJump == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_jump;
      View vJump = rootView.findViewById(id);
      if (vJump == null) {
        break missingId;
      }

      // All five lookups succeeded here, so every field in the new binding is non-null, matching
      // its annotation.
      return new PortraitFavoriteTipsViewBinding(rootView, ivJump, layerJump, tvJump, tvTips, vJump);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
