/*
 * Binds the item_ic_num_view layout, whose root is a FrameLayout, to fields for its image and text
 * children. inflate builds the tree and passes its root to bind, which looks up both children by
 * ID and throws if either is absent; every entry point defers first to a redirector from
 * PatchRedirectCenter when one is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemIcNumViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView medalIv;

  @NonNull
  public TextView medalNumTv;

  public ItemIcNumViewBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView medalIv,
      @NonNull TextView medalNumTv) {
    // When the redirector handles construction, this constructor returns before assigning any
    // field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1290, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, medalIv, medalNumTv);
      return;
    }
    this.rootView = rootView;
    this.medalIv = medalIv;
    this.medalNumTv = medalNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View for the ViewBinding interface; getRoot_2 gives the
    // FrameLayout type.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1290, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1290, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemIcNumViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1290, (short) 3);
    if (redirector != null) {
      return (ItemIcNumViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attachment, so the new root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIcNumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1290, (short) 4);
    if (redirector != null) {
      return (ItemIcNumViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false keeps the returned view as the layout root; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_ic_num_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIcNumViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1290, (short) 5);
    if (redirector != null) {
      return (ItemIcNumViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id records the ID of the lookup in progress, so after a break it names the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.medal_iv;
      LiteImageView medalIv = (LiteImageView) rootView.findViewById(id);
      if (medalIv == null) {
        break missingId;
      }

      id = R.id.medal_num_tv;
      TextView medalNumTv = (TextView) rootView.findViewById(id);
      if (medalNumTv == null) {
        break missingId;
      }

      // The cast expects the root of the bound tree to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ItemIcNumViewBinding((FrameLayout) rootView, medalIv, medalNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
