/*
 * Binds the views of the fragment_new_follow_actor_no_tab layout to typed public fields, so
 * callers can reach them without doing their own lookups. Callers either call inflate, which
 * builds the layout from XML, optionally attaches it to a parent and hands the root to bind, or
 * they call bind directly on a root inflated elsewhere. bind looks up fifteen child views by id in
 * a fixed order and fails on the first one that is absent. When all are found, it passes the root
 * and every found view to the constructor. Every method first asks PatchRedirectCenter for a
 * redirector under its own short index, and when one is returned the whole call is delegated to it
 * and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyTopView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * ViewBinding for {@code R.layout.fragment_new_follow_actor_no_tab}
 */
public final class FragmentNewFollowActorNoTabBinding implements ViewBinding {
  /**
   * Holds the root handed to the constructor, which bind supplies as the given view cast to
   * ConstraintLayout. The field is public and not final, so getRootView and getRoot return
   * whatever is stored here at the time of the call.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView addLike;

  @NonNull
  public LinearLayout addLikeLl;

  @NonNull
  public ImageView addLikePlus;

  @NonNull
  public ImageView backIconDark;

  @NonNull
  public ImageView backIconLight;

  @NonNull
  public CommonEmptyTopView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public ImageView imgMoreDark;

  @NonNull
  public ImageView imgMoreLight;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public TextView textTitle;

  @NonNull
  public RelativeLayout titleRl;

  @NonNull
  public RelativeLayout titleRlCommon;

  public FragmentNewFollowActorNoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addLike, @NonNull LinearLayout addLikeLl, @NonNull ImageView addLikePlus,
      @NonNull ImageView backIconDark, @NonNull ImageView backIconLight,
      @NonNull CommonEmptyTopView emptyInclude, @NonNull View headerSpaceView,
      @NonNull ImageView imgMoreDark, @NonNull ImageView imgMoreLight,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleRl, @NonNull RelativeLayout titleRlCommon) {
    // Each member queries with the same first argument and its own short index: 1 here, and 2 to 6
    // for the others. A non-null redirector takes over the call, so this constructor then returns
    // without assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1126, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addLike, addLikeLl, addLikePlus, backIconDark,
          backIconLight, emptyInclude, headerSpaceView, imgMoreDark, imgMoreLight, loadingInclude,
          swipeTarget, swipeToLoadLayout, textTitle, titleRl, titleRlCommon);
      return;
    }
    // The @NonNull annotations are not checked at runtime, so a null argument would be stored as
    // is. bind never passes null, because it throws before reaching the constructor.
    this.rootView = rootView;
    this.addLike = addLike;
    this.addLikeLl = addLikeLl;
    this.addLikePlus = addLikePlus;
    this.backIconDark = backIconDark;
    this.backIconLight = backIconLight;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.imgMoreDark = imgMoreDark;
    this.imgMoreLight = imgMoreLight;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.textTitle = textTitle;
    this.titleRl = titleRl;
    this.titleRlCommon = titleRlCommon;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1126, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1126, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootView rather than reading the field. A redirector registered for index 2
    // therefore also changes what getRoot returns whenever index 6 has none.
    return getRootView();
  }

  @NonNull
  public static FragmentNewFollowActorNoTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1126, (short) 3);
    if (redirector != null) {
      return (FragmentNewFollowActorNoTabBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFollowActorNoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1126, (short) 4);
    if (redirector != null) {
      return (FragmentNewFollowActorNoTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is still passed so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below so that the inflater returns the layout's
    // own root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_follow_actor_no_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFollowActorNoTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1126, (short) 5);
    if (redirector != null) {
      return (FragmentNewFollowActorNoTabBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in this fixed order and stop at the first null. Views after a missing one are
    // never searched, and the statements after this block run only through a break.
    missingId: {
      id = R.id.add_like;
      TextView addLike = rootView.findViewById(id);
      if (addLike == null) {
        break missingId;
      }

      id = R.id.add_like_ll;
      LinearLayout addLikeLl = rootView.findViewById(id);
      if (addLikeLl == null) {
        break missingId;
      }

      id = R.id.add_like_plus;
      ImageView addLikePlus = rootView.findViewById(id);
      if (addLikePlus == null) {
        break missingId;
      }

      id = R.id.back_icon_dark;
      ImageView backIconDark = rootView.findViewById(id);
      if (backIconDark == null) {
        break missingId;
      }

      id = R.id.back_icon_light;
      ImageView backIconLight = rootView.findViewById(id);
      if (backIconLight == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyTopView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.img_more_dark;
      ImageView imgMoreDark = rootView.findViewById(id);
      if (imgMoreDark == null) {
        break missingId;
      }

      id = R.id.img_more_light;
      ImageView imgMoreLight = rootView.findViewById(id);
      if (imgMoreLight == null) {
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

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_rl_common;
      RelativeLayout titleRlCommon = rootView.findViewById(id);
      if (titleRlCommon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast to ConstraintLayout comes after
      // every child was found, so a root of another type surfaces as ClassCastException rather
      // than as the missing-view error.
      return new FragmentNewFollowActorNoTabBinding((ConstraintLayout) rootView, addLike, addLikeLl,
          addLikePlus, backIconDark, backIconLight, emptyInclude, headerSpaceView, imgMoreDark,
          imgMoreLight, loadingInclude, swipeTarget, swipeToLoadLayout, textTitle, titleRl,
          titleRlCommon);
    }
    // getResourceName gives the full resource name. For example, if add_like_ll were the first
    // view absent, the message would read Missing required view with ID: <package>:id/add_like_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
