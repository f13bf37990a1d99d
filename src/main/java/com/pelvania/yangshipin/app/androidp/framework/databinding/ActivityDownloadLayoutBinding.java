/*
 * Binds the root and ten child views of the activity_download_layout layout. The children are a
 * BottomStorageView, a DownloadEmptyView, an ImageView, a nested LinearLayout, a LoadingFlashView,
 * an ImpressionRecyclerView, a SwipeToLoadLayout and three TextViews, all under a LinearLayout
 * root. inflate builds the layout and hands its root to bind. bind finds each required child by ID
 * in a fixed order and throws a NullPointerException naming the first one it cannot find;
 * otherwise it passes all the views to the constructor. Each method first asks PatchRedirectCenter
 * for a redirector. When one is returned, the method delegates the call to it and skips the local
 * body.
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

public final class ActivityDownloadLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so it is the inflated
   * layout's root and not any parent it was added to.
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

  public ActivityDownloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomStorageView bsvCacheTip, @NonNull DownloadEmptyView emptyInclude,
      @NonNull ImageView ivDownloadBack, @NonNull LinearLayout llEdit,
      @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvAllSelect,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    // On the redirected path this constructor assigns none of the eleven fields, so they stay null
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(998, (short) 1);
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
    // Each method uses its own index, 1 to 5 in declaration order, both for the lookup and for the
    // redirect call. The redirector's result is cast to the declared return type.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(998, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(998, (short) 3);
    if (redirector != null) {
      return (ActivityDownloadLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates detached, by delegating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(998, (short) 4);
    if (redirector != null) {
      // The arguments go to the redirector as an Object array, with attachToParent boxed by
      // Boolean.valueOf.
      return (ActivityDownloadLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToParent false and then calling addView keeps root as the layout's own
    // root, which bind needs. If attachToParent is true and parent is null, parent.addView throws.
    View root = inflater.inflate(R.layout.activity_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(998, (short) 5);
    if (redirector != null) {
      return (ActivityDownloadLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Ten lookups follow in a fixed order, and the first null breaks out with id left at that
    // view's ID. For example, if swipe_target and tv_edit are both missing, the exception names
    // swipe_target.
    missingId: {
      id = R.id.bsv_cache_tip;
      // A view with this ID but of another class throws ClassCastException at this assignment
      // instead of reaching the null check.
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

      // findViewById searches all descendants of the root, so swipe_target is found even when it
      // sits inside swipe_to_load_layout rather than directly under the root.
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

      // The cast of the root throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ActivityDownloadLayoutBinding((LinearLayout) rootView, bsvCacheTip, emptyInclude,
          ivDownloadBack, llEdit, loadingInclude, swipeTarget, swipeToLoadLayout, tvAllSelect,
          tvDelete, tvEdit);
    }
    // getResourceName turns the failing ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
