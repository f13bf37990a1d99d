/*
 * Binds the views of the layout_common_feed_with_search layout to typed public fields. Those views
 * are a RelativeLayout root, empty and loading placeholders, a filter list, a search bar made of a
 * hint, an icon and a container, and a feed list inside a swipe-to-load layout. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each child by resource id and builds the
 * instance only when all eight are found. Every method first asks PatchRedirectCenter for a
 * redirector under this class's id and its own index, and hands the whole call to it when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The fields are public and not final, so callers can reassign them; in this class only the
 * constructor sets them.
 */
public final class LayoutCommonFeedWithSearchBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public RecyclerView filterList;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public TextView searchHintTv;

  @NonNull
  public ImageView searchIcon;

  @NonNull
  public RelativeLayout searchInputContainer;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public LayoutCommonFeedWithSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull RecyclerView filterList,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull TextView searchHintTv,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchInputContainer,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // Index 1 marks the constructor; a redirector receives this and all nine views, and the early
    // return means this body assigns none of the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16611, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, filterList, loadingInclude,
          searchHintTv, searchIcon, searchInputContainer, swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.filterList = filterList;
    this.loadingInclude = loadingInclude;
    this.searchHintTv = searchHintTv;
    this.searchIcon = searchIcon;
    this.searchInputContainer = searchInputContainer;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // With a redirector present, the root comes from it rather than from the rootView field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16611, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutCommonFeedWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16611, (short) 3);
    if (redirector != null) {
      return (LayoutCommonFeedWithSearchBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFeedWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16611, (short) 4);
    if (redirector != null) {
      return (LayoutCommonFeedWithSearchBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_common_feed_with_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a child is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFeedWithSearchBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16611, (short) 5);
    if (redirector != null) {
      return (LayoutCommonFeedWithSearchBinding) redirector.redirect((short) 5, rootView);
    }
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup sets id before calling findViewById, and a null result breaks straight to the
    // throw. Lookups stop at the first absent view, so if both filter_list and search_icon are
    // missing, only filter_list is reported.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = (RecyclerView) rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.search_hint_tv;
      TextView searchHintTv = (TextView) rootView.findViewById(id);
      if (searchHintTv == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input_container;
      RelativeLayout searchInputContainer = (RelativeLayout) rootView.findViewById(id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eight children were found.
      return new LayoutCommonFeedWithSearchBinding((RelativeLayout) rootView, emptyInclude,
          filterList, loadingInclude, searchHintTv, searchIcon, searchInputContainer, swipeTarget,
          swipeToLoadLayout);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding failure surfaces as a NullPointerException, so that is the type a caller must
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
