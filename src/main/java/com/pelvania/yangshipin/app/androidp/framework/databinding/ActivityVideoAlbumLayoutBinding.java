/*
 * Binds the activity_video_album_layout layout: a LinearLayout root plus eleven child views, among
 * them a SwipeToLoadLayout, an ImpressionRecyclerView, a BottomStorageView, empty and loading
 * views and four TextViews. inflate inflates the layout, optionally attaches it to a parent and
 * passes the view to bind, which looks every child up by id and throws with the resource name of
 * the first one absent. Each method first asks PatchRedirectCenter for a redirector under its own
 * index and, when one exists, returns its result instead of running the body.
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

public final class ActivityVideoAlbumLayoutBinding implements ViewBinding {
  /**
   * The layout's root; getRoot and getRootLayout both return it.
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

  @NonNull
  public TextView tvTitle;

  public ActivityVideoAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomStorageView bsvCacheTip, @NonNull DownloadEmptyView emptyInclude,
      @NonNull ImageView ivDownloadBack, @NonNull LinearLayout llEdit,
      @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvAllSelect,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    // All twelve fields are assigned only when no redirector is found.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1024, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView,bsvCacheTip,emptyInclude,ivDownloadBack,llEdit,loadingInclude,swipeTarget,swipeToLoadLayout,tvAllSelect,tvDelete,tvEdit,
          tvTitle);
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1024, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so that method's redirector check also runs on this path.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1024, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1024, (short) 3);
    if (redirector != null) {
      return (ActivityVideoAlbumLayoutBinding) redirector.redirect((short) 3, inflater);
    }

    // Same as passing a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1024, (short) 4);
    if (redirector != null) {
      return (ActivityVideoAlbumLayoutBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,attachToParent});
    }
    // attachToRoot is always false here, so parent only supplies layout params; the root is added
    // by hand next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAlbumLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1024, (short) 5);
    if (redirector != null) {
      return (ActivityVideoAlbumLayoutBinding) redirector.redirect((short) 5, rootView);
    }

    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null result; only when all eleven
    // views are found does the return below run, otherwise control falls through to the error
    // after the block.
    missingId: {
      id = R.id.bsv_cache_tip;
      // findViewById searches the whole subtree under rootView, so each view may sit nested inside
      // other children rather than directly under the root.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityVideoAlbumLayoutBinding((LinearLayout) rootView, bsvCacheTip, emptyInclude,
          ivDownloadBack, llEdit, loadingInclude, swipeTarget, swipeToLoadLayout, tvAllSelect,
          tvDelete, tvEdit, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tv_title yields a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
