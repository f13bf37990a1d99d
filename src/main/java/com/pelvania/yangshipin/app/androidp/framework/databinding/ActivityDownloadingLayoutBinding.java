/*
 * Binds the root and ten child views of the activity_downloading_layout layout. It has the same
 * fields, types and lookup order as ActivityDownloadLayoutBinding; only the inflated layout and
 * the first argument given to getRedirector differ. inflate builds the layout unattached,
 * optionally adds it to a parent, then calls bind. bind resolves every required child by ID and
 * either builds the binding or throws naming the first missing view. Each method first asks
 * PatchRedirectCenter for a redirector. If one is returned, the method hands the call over and
 * skips its own body.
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
import com.tencent.videolite.android.basiccomponent.ui.DownloadEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.downloadvideo.manage.storage.BottomStorageView;

public final class ActivityDownloadingLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns. bind sets it from the view it was given, not from a
   * lookup.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public BottomStorageView bsvCacheTip;

  @NonNull
  public DownloadEmptyView emptyInclude;

  @NonNull
  public ImageView ivDownloadBack;

  @NonNull
  public LinearLayout llEdit;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public TextView tvAllSelect;

  @NonNull
  public TextView tvDelete;

  @NonNull
  public TextView tvEdit;

  public ActivityDownloadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomStorageView bsvCacheTip, @NonNull DownloadEmptyView emptyInclude,
      @NonNull ImageView ivDownloadBack, @NonNull LinearLayout llEdit,
      @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvAllSelect,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    // When redirected, this constructor returns before any field is set, leaving all eleven null
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(999, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bsvCacheTip, emptyInclude, ivDownloadBack,
          llEdit, loadingInclude, swipeTarget, swipeToLoadLayout, tvAllSelect, tvDelete, tvEdit);
      return;
    }
    this.rootView = rootView;
    this.bsvCacheTip = bsvCacheTip;
    this.emptyInclude = emptyInclude;
    this.ivDownloadBack = ivDownloadBack;
    this.llEdit = llEdit;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvAllSelect = tvAllSelect;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The index passed here matches the one passed to redirect. Every method uses its own index, 1
    // to 5, and casts the redirector's result to its return type.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(999, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(999, (short) 3);
    if (redirector != null) {
      return (ActivityDownloadingLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and attachToParent false, so the result is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(999, (short) 4);
    if (redirector != null) {
      // The three arguments are passed as one Object array, with the boolean boxed.
      return (ActivityDownloadingLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches. When attachToParent is true the root is added by hand, so root
    // stays the layout's own root, and a null parent in that case makes parent.addView throw.
    View root = inflater.inflate(R.layout.activity_downloading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadingLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(999, (short) 5);
    if (redirector != null) {
      return (ActivityDownloadingLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup below either succeeds or breaks to the throw with id still set to the view just
    // searched for. For example, if ll_edit and tv_delete are both missing, the message names
    // ll_edit because it comes first.
    missingId: {
      id = R.id.bsv_cache_tip;
      // A view with this ID but a different class throws ClassCastException here rather than being
      // treated as missing.
      BottomStorageView bsvCacheTip = rootView.findViewById(id);
      if (bsvCacheTip == null) {
        break missingId;
      }

      id = R.id.empty_include;
      DownloadEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.iv_download_back;
      ImageView ivDownloadBack = rootView.findViewById(id);
      if (ivDownloadBack == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      // swipe_target is found by searching all descendants of the root, so it does not need to be
      // a direct child of it.
      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given something other than a
      // LinearLayout.
      return new ActivityDownloadingLayoutBinding((LinearLayout) rootView, bsvCacheTip, emptyInclude,
          ivDownloadBack, llEdit, loadingInclude, swipeTarget, swipeToLoadLayout, tvAllSelect,
          tvDelete, tvEdit);
    }
    // The failing ID is converted to its full resource name, in package:id/name form, and appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
