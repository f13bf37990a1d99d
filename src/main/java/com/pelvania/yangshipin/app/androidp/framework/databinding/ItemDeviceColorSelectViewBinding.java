/*
 * Wraps a view tree inflated from item_device_color_select_view: the root FrameLayout, which also
 * serves as container, plus bg_view and poster_iv found by id. inflate builds the tree and calls
 * bind, bind checks each required child and calls the constructor, and getRoot returns rootView
 * through getRoot_2. Each method first asks PatchRedirectCenter for a redirector under key 1242
 * and its own index and, if one is returned, returns its result in place of the body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemDeviceColorSelectViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout bgView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public LiteImageView posterIv;

  public ItemDeviceColorSelectViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgView, @NonNull FrameLayout container,
      @NonNull LiteImageView posterIv) {
    // Fields are set only on the path where no redirector is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1242, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bgView, container, posterIv);
      return;
    }
    this.rootView = rootView;
    this.bgView = bgView;
    this.container = container;
    this.posterIv = posterIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1242, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1242, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDeviceColorSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1242, (short) 3);
    if (redirector != null) {
      return (ItemDeviceColorSelectViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceColorSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1242, (short) 4);
    if (redirector != null) {
      return (ItemDeviceColorSelectViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here and the view is added by hand, so bind always receives the
    // layout's own root; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_device_color_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceColorSelectViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1242, (short) 5);
    if (redirector != null) {
      return (ItemDeviceColorSelectViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // bg_view is looked up before the root is cast, so a missing bg_view is reported as a
      // NullPointerException even when the root is not a FrameLayout.
      id = R.id.bg_view;
      FrameLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // container and rootView end up as the same object; this cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.poster_iv;
      LiteImageView posterIv = rootView.findViewById(id);
      if (posterIv == null) {
        break missingId;
      }

      return new ItemDeviceColorSelectViewBinding((FrameLayout) rootView, bgView, container,
          posterIv);
    }
    // id still names the lookup that failed, for example R.id.poster_iv when bg_view was found but
    // poster_iv was not, and getResourceName turns it into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
