/*
 * Binds the dlna_portrait_stop_view layout: a LinearLayout root that also serves as the close
 * container, holding a close icon and a close label. The inflate overloads end in bind, which
 * finds the two children by id and throws an exception naming the first one absent. Every entry
 * point asks PatchRedirectCenter for a redirector under class number 1115 and its own index. When
 * one exists, the entry point returns its result without running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DlnaPortraitStopViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView textViewClose;

  /**
   * This is the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public LinearLayout textViewCloseContainer;

  @NonNull
  public TextView textViewCloseText;

  public DlnaPortraitStopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textViewClose, @NonNull LinearLayout textViewCloseContainer,
      @NonNull TextView textViewCloseText) {
    // A redirected constructor returns early, so none of the four fields is assigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, textViewClose, textViewCloseContainer,
          textViewCloseText);
      return;
    }
    this.rootView = rootView;
    this.textViewClose = textViewClose;
    this.textViewCloseContainer = textViewCloseContainer;
    this.textViewCloseText = textViewCloseText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DlnaPortraitStopViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 3);
    if (redirector != null) {
      return (DlnaPortraitStopViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaPortraitStopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 4);
    if (redirector != null) {
      return (DlnaPortraitStopViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated unattached and added afterwards, so a null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dlna_portrait_stop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaPortraitStopViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1115, (short) 5);
    if (redirector != null) {
      return (DlnaPortraitStopViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The icon is looked up first. If it is missing, the container cast below never runs.
      id = R.id.text_view_close;
      ImageView textViewClose = rootView.findViewById(id);
      if (textViewClose == null) {
        break missingId;
      }

      // The container is taken from the root, not by id. A root that is not a LinearLayout throws
      // ClassCastException here, after the icon lookup succeeded but before the label is checked.
      LinearLayout textViewCloseContainer = (LinearLayout) rootView;

      id = R.id.text_view_close_text;
      TextView textViewCloseText = rootView.findViewById(id);
      if (textViewCloseText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object as
      // textViewCloseContainer.
      return new DlnaPortraitStopViewBinding((LinearLayout) rootView, textViewClose,
          textViewCloseContainer, textViewCloseText);
    }
    // id holds whichever of the two lookups failed, since the container step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
