/*
 * Gives typed references to the views of the activity_topic_list layout, so callers avoid repeated
 * lookups. inflate builds the layout and passes its root to bind. bind looks up eight child views
 * by id in a fixed order and hands them, with the root cast to LinearLayout, to the constructor.
 * getRoot returns that root by way of getRootLayout. Each method first asks PatchRedirectCenter
 * for a redirector under this class's key and its own index; if one is returned, the whole call
 * goes to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class ActivityTopicListBinding implements ViewBinding {
  /**
   * Holds the very view that was passed to bind, after the cast, so it is the top of the inflated
   * hierarchy and not a child found by id.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public EditText edTopicSearch;

  @NonNull
  public CommunityEmptyView emptyInclude;

  @NonNull
  public ImageView ivTopicClose;

  @NonNull
  public ImageView ivTopicSearch;

  @NonNull
  public LinearLayout llTopicList;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public ActivityTopicListBinding(@NonNull LinearLayout rootView, @NonNull EditText edTopicSearch,
      @NonNull CommunityEmptyView emptyInclude, @NonNull ImageView ivTopicClose,
      @NonNull ImageView ivTopicSearch, @NonNull LinearLayout llTopicList,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // If a redirector is returned, the constructor assigns nothing, so every field stays null
    // unless the redirector sets it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, edTopicSearch, emptyInclude, ivTopicClose,
          ivTopicSearch, llTopicList, loadingInclude, swipeTarget, swipeToLoadLayout);
      return;
    }
    this.rootView = rootView;
    this.edTopicSearch = edTopicSearch;
    this.emptyInclude = emptyInclude;
    this.ivTopicClose = ivTopicClose;
    this.ivTopicSearch = ivTopicSearch;
    this.llTopicList = llTopicList;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so that accessor's own redirect check also applies. The
    // LinearLayout it returns is widened to View, as the ViewBinding interface requires.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 3);
    if (redirector != null) {
      return (ActivityTopicListBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with attach false leaves the root detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 4);
    if (redirector != null) {
      return (ActivityTopicListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attach false and adds the view by hand afterwards, so bind always receives the
    // layout's own root and never the parent. Because of this, a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 5);
    if (redirector != null) {
      return (ActivityTopicListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Labelled block: each step stores its id before the lookup, so a break leaves id naming the
    // first view not found. For example, if ed_topic_search is found but empty_include is not, id
    // holds empty_include when control leaves the block.
    missingId: {
      id = R.id.ed_topic_search;
      EditText edTopicSearch = rootView.findViewById(id);
      if (edTopicSearch == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommunityEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.iv_topic_close;
      ImageView ivTopicClose = rootView.findViewById(id);
      if (ivTopicClose == null) {
        break missingId;
      }

      id = R.id.iv_topic_search;
      ImageView ivTopicSearch = rootView.findViewById(id);
      if (ivTopicSearch == null) {
        break missingId;
      }

      id = R.id.ll_topic_list;
      LinearLayout llTopicList = rootView.findViewById(id);
      if (llTopicList == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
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

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new ActivityTopicListBinding((LinearLayout) rootView, edTopicSearch, emptyInclude,
          ivTopicClose, ivTopicSearch, llTopicList, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // getResourceName turns the saved id into its package:type/entry form, which names the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
