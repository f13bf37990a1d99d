/*
 * Wraps one inflated video_definition_shdr_item tree in an object whose fields point at its views,
 * so callers skip repeated lookups. inflate builds the tree and hands it to bind, and bind finds
 * each child by id or reports the first absent id in a NullPointerException. Every method first
 * asks PatchRedirectCenter for a redirector, using this class's fixed key and its own index from 1
 * to 6. When one comes back, the call goes to it and its result replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class VideoDefinitionShdrItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView definitionVipIcon;

  /**
   * Not a child lookup: bind stores the root itself here, so item and rootView are the same
   * object.
   */
  @NonNull
  public RelativeLayout item;

  @NonNull
  public ImageView ivHdrAv;

  @NonNull
  public View vTopDivider;

  public VideoDefinitionShdrItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView definitionVipIcon, @NonNull RelativeLayout item,
      @NonNull ImageView ivHdrAv, @NonNull View vTopDivider) {
    // When redirected, the redirector gets this and all five views, and the fields here stay
    // unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1835, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, definitionVipIcon, item, ivHdrAv, vTopDivider);
      return;
    }
    this.rootView = rootView;
    this.definitionVipIcon = definitionVipIcon;
    this.item = item;
    this.ivHdrAv = ivHdrAv;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1835, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Because getRoot goes through getRootLayout, a redirector for index 2 also changes getRoot's
    // result while index 6 has none.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1835, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideoDefinitionShdrItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1835, (short) 3);
    if (redirector != null) {
      return (VideoDefinitionShdrItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDefinitionShdrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1835, (short) 4);
    if (redirector != null) {
      return (VideoDefinitionShdrItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false returns the layout's own root, which bind needs, rather than the
    // parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.video_definition_shdr_item, parent, false);
    // Passing true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDefinitionShdrItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1835, (short) 5);
    if (redirector != null) {
      return (VideoDefinitionShdrItemBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id looked up, so any break leaves behind the id of the first view that was
    // not found.
    missingId: {
      id = R.id.definition_vip_icon;
      LiteImageView definitionVipIcon = rootView.findViewById(id);
      if (definitionVipIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-id error.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.iv_hdr_av;
      ImageView ivHdrAv = rootView.findViewById(id);
      if (ivHdrAv == null) {
        break missingId;
      }

      id = R.id.v_top_divider;
      View vTopDivider = rootView.findViewById(id);
      if (vTopDivider == null) {
        break missingId;
      }

      return new VideoDefinitionShdrItemBinding((RelativeLayout) rootView, definitionVipIcon, item,
          ivHdrAv, vTopDivider);
    }
    // Example: with iv_hdr_av absent, id is R.id.iv_hdr_av and the message ends with its full name
    // in package:id/iv_hdr_av form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
