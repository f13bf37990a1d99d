/*
 * Wraps a view tree inflated from item_details_video_top_tab_left_pic_list and exposes its root
 * and three child views as public fields. Creation runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind, which finds each child by id and hands the
 * results to the constructor. getRoot reaches rootView through getRoot_2. Every method first asks
 * PatchRedirectCenter for a redirector under key 1241 and its own index, and when one is returned
 * it passes its arguments there and returns that result instead of running the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;

public final class ItemDetailsVideoTopTabLeftPicListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout detailsVideoTopPicListContainer;

  @NonNull
  public ImpressionRecyclerView indicatorRecyclerView;

  @NonNull
  public FrameLayout recyclerViewContainer;

  @NonNull
  public ModelRichTitleView richTitleView;

  public ItemDetailsVideoTopTabLeftPicListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsVideoTopPicListContainer,
      @NonNull ImpressionRecyclerView indicatorRecyclerView,
      @NonNull FrameLayout recyclerViewContainer, @NonNull ModelRichTitleView richTitleView) {
    // Fields are assigned below only when no redirector is returned; on the redirected path the
    // constructor returns without setting any of them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1241, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, detailsVideoTopPicListContainer,
          indicatorRecyclerView, recyclerViewContainer, richTitleView);
      return;
    }
    this.rootView = rootView;
    this.detailsVideoTopPicListContainer = detailsVideoTopPicListContainer;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.richTitleView = richTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1241, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View as the ViewBinding interface requires.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1241, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailsVideoTopTabLeftPicListBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1241, (short) 3);
    if (redirector != null) {
      return (ItemDetailsVideoTopTabLeftPicListBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsVideoTopTabLeftPicListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1241, (short) 4);
    if (redirector != null) {
      return (ItemDetailsVideoTopTabLeftPicListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false and adds the view by hand, so the returned binding always
    // wraps the layout's own root rather than parent; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_details_video_top_tab_left_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsVideoTopTabLeftPicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1241, (short) 5);
    if (redirector != null) {
      return (ItemDetailsVideoTopTabLeftPicListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it naming the
    // first required view that was not found.
    missingId: {
      // The root doubles as this container, so rootView must be a LinearLayout or this cast throws
      // ClassCastException before any lookup runs.
      LinearLayout detailsVideoTopPicListContainer = (LinearLayout) rootView;

      id = R.id.indicator_recycler_view;
      ImpressionRecyclerView indicatorRecyclerView = rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = rootView.findViewById(id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.rich_title_view;
      ModelRichTitleView richTitleView = rootView.findViewById(id);
      if (richTitleView == null) {
        break missingId;
      }

      return new ItemDetailsVideoTopTabLeftPicListBinding((LinearLayout) rootView,
          detailsVideoTopPicListContainer, indicatorRecyclerView, recyclerViewContainer,
          richTitleView);
    }
    // Example: if rich_title_view is absent, the first two lookups succeed, id is left as
    // R.id.rich_title_view, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
