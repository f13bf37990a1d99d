/*
 * Binds the channels_page_view layout to a holder with one field per view. The layout is a
 * ConstraintLayout root with a close ImageView, a Layer helper, a RecyclerView and a title
 * TextView. inflate builds the layout without attaching it, optionally adds it to the parent, and
 * then calls bind. bind looks the four children up by id and fails if any is absent. Every method
 * first asks PatchRedirectCenter for a redirector and, if one exists, returns what it produces in
 * place of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelsPageViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivClose;

  @NonNull
  public Layer layer;

  @NonNull
  public RecyclerView rvContents;

  @NonNull
  public TextView tvPageTitle;

  public ChannelsPageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull Layer layer, @NonNull RecyclerView rvContents, @NonNull TextView tvPageTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1045, (short) 1);
    if (redirector != null) {
      // Returning here bypasses all five assignments, so the fields stay null unless the redirect
      // call sets them.
      redirector.redirect((short) 1, this, rootView, ivClose, layer, rvContents, tvPageTitle);
      return;
    }
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layer = layer;
    this.rvContents = rvContents;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1045, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ChannelsPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1045, (short) 3);
    if (redirector != null) {
      return (ChannelsPageViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1045, (short) 4);
    if (redirector != null) {
      return (ChannelsPageViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the returned view as the ConstraintLayout root that bind casts, rather
    // than parent. When attachToParent is true, addView is called on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.channels_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsPageViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1045, (short) 5);
    if (redirector != null) {
      return (ChannelsPageViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Falls through to report the first missing view by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the lookup that returned
      // null. For example, if iv_close and layer are found but rv_contents is not, the exception
      // reports rv_contents and tv_page_title is never searched.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layer;
      // The Layer helper is found like any other child view. A view under this id of another class
      // throws ClassCastException instead of reaching the null check.
      Layer layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = rootView.findViewById(id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException here, not with the missing-view
      // message.
      return new ChannelsPageViewBinding((ConstraintLayout) rootView, ivClose, layer, rvContents,
          tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
