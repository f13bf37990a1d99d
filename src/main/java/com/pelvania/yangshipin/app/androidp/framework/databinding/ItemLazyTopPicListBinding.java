/*
 * Binds the item_lazy_top_pic_list layout inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. The single inflate method attaches the layout to the parent
 * and calls bind on that parent. bind then searches it for five required children: a title pop
 * view, empty and loading views, a recycler view and a swipe-to-load layout. As in the other
 * methods, a non-null redirector from PatchRedirectCenter takes over the call and supplies the
 * return value.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class ItemLazyTopPicListBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received. It is typed as View because
   * no cast is applied.
   */
  @NonNull
  public View rootView;

  @NonNull
  public VideoCompletedTitlePopView completeVideoTitleTipLayout;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView recyclerView;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public ItemLazyTopPicListBinding(@NonNull View rootView,
      @NonNull VideoCompletedTitlePopView completeVideoTitleTipLayout,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
      @NonNull ImpressionRecyclerView recyclerView,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // A hot patch may replace any method body through the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1297, (short) 1);
    if (redirector != null) {
      // This constructor sets no fields on this path, so all six stay null unless the forwarded
      // call assigns them.
      redirector.redirect((short) 1, this, rootView, completeVideoTitleTipLayout, emptyInclude,
          loadingInclude, recyclerView, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.completeVideoTitleTipLayout = completeVideoTitleTipLayout;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.recyclerView = recyclerView;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1297, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLazyTopPicListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1297, (short) 3);
    if (redirector != null) {
      return (ItemLazyTopPicListBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's content to parent. Each
    // call adds another copy of the content to parent.
    inflater.inflate(R.layout.item_lazy_top_pic_list, parent);
    // Binding the parent, rather than the inflated result, makes the parent the root and finds the
    // children under it.
    return bind(parent);
  }

  @NonNull
  public static ItemLazyTopPicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1297, (short) 4);
    if (redirector != null) {
      return (ItemLazyTopPicListBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    // id tracks the child being looked up, so the first absent one among the five is the one named
    // in the exception. For example, a missing loading view stops the search after empty_include
    // succeeds.
    missingId: {
      id = R.id.complete_video_title_tip_layout;
      VideoCompletedTitlePopView completeVideoTitleTipLayout = rootView.findViewById(id);
      if (completeVideoTitleTipLayout == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ImpressionRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new ItemLazyTopPicListBinding(rootView, completeVideoTitleTipLayout, emptyInclude,
          loadingInclude, recyclerView, swipeToLoadLayout);
    }
    // getResourceName renders the numeric ID as a readable resource name; an unknown ID makes it
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
