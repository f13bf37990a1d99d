/*
 * Binds the landscape operate layout: a FrameLayout root with a collapse ImageView and a
 * WelsaRenPlayerView. The one-argument inflate forwards to the three-argument form. That form
 * inflates R.layout.sync_listen_landscape_operate_view_layout, attaches the root if asked and
 * passes it to bind. bind finds both children by id and constructs the binding, or throws naming
 * the first id it could not find. Each constructor and method first asks PatchRedirectCenter for a
 * redirector under class number 1821 and delegates to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerView;

public final class WelsaRenLandscapeOperateViewLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView collapseIv;

  @NonNull
  public WelsaRenPlayerView welsaRenOperateView;

  public WelsaRenLandscapeOperateViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collapseIv, @NonNull WelsaRenPlayerView welsaRenOperateView) {
    // With a redirector present, none of the three fields is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1821, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, collapseIv, welsaRenOperateView);
      return;
    }
    this.rootView = rootView;
    this.collapseIv = collapseIv;
    this.welsaRenOperateView = welsaRenOperateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1821, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WelsaRenLandscapeOperateViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1821, (short) 3);
    if (redirector != null) {
      return (WelsaRenLandscapeOperateViewLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaRenLandscapeOperateViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1821, (short) 4);
    if (redirector != null) {
      return (WelsaRenLandscapeOperateViewLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation is told not to attach; addView below does it when requested, and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.sync_listen_landscape_operate_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaRenLandscapeOperateViewLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1821, (short) 5);
    if (redirector != null) {
      return (WelsaRenLandscapeOperateViewLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the most recent lookup's id so the code after the labelled block can report which
    // view was absent.
    int id;
    missingId: {
      // collapse_iv is checked before sync_listen_operate_view, so if both are absent only
      // collapse_iv is reported.
      id = R.id.collapse_iv;
      ImageView collapseIv = rootView.findViewById(id);
      if (collapseIv == null) {
        break missingId;
      }

      // The view under this id is assigned to a WelsaRenPlayerView variable, so a view of another
      // class there fails with ClassCastException rather than the missing-view error.
      id = R.id.sync_listen_operate_view;
      WelsaRenPlayerView welsaRenOperateView = rootView.findViewById(id);
      if (welsaRenOperateView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a root of another type
      // throws ClassCastException at this point.
      return new WelsaRenLandscapeOperateViewLayoutBinding((FrameLayout) rootView, collapseIv,
          welsaRenOperateView);
    }
    // For example, a layout without sync_listen_operate_view leaves id at that resource, and the
    // exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
