/*
 * Binds the views of the fragment_actor_feed layout to typed public fields so callers reach them
 * without their own lookups. inflate builds the view tree from the layout and hands its root to
 * bind; bind finds each required child by ID, stops at the first one missing and passes them all
 * to the constructor. Every method first asks PatchRedirectCenter for a redirector under this
 * class's number and its own index; when one is returned, the call and its arguments go to it and
 * the body below is skipped. Otherwise the code runs as written.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyTopView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Holds one reference per required view of the layout, filled from the view tree that bind was
 * given. The fields are public and not final, so callers can read them directly and can also
 * reassign them.
 */
public final class FragmentActorFeedBinding implements ViewBinding {
  /**
   * The top of the view tree, returned by getRoot; bind casts the view it was given to
   * RelativeLayout before storing it here.
   */
  @NonNull
  public RelativeLayout rootView;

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

  /**
   * bind passes every argument only after checking that its lookup was non-null, so objects built
   * through bind start with no null fields.
   */
  public FragmentActorFeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView addLike,
      @NonNull LinearLayout addLikeLl, @NonNull ImageView addLikePlus,
      @NonNull ImageView backIconDark, @NonNull ImageView backIconLight,
      @NonNull CommonEmptyTopView emptyInclude, @NonNull View headerSpaceView,
      @NonNull ImageView imgMoreDark, @NonNull ImageView imgMoreLight,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleRl, @NonNull RelativeLayout titleRlCommon) {
    // Index 1 marks the constructor; a redirector receives this object and all sixteen views in
    // parameter order.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1111, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addLike, addLikeLl, addLikePlus, backIconDark,
          backIconLight, emptyInclude, headerSpaceView, imgMoreDark, imgMoreLight, loadingInclude,
          swipeTarget, swipeToLoadLayout, textTitle, titleRl, titleRlCommon);
      // On this early return the constructor assigns no fields itself, so anything they hold must
      // come from the redirector.
      return;
    }
    // Plain field copies; nothing is validated here, and the checks live in bind.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Index 2 marks getRoot; the redirector's result is cast to RelativeLayout, so it must return
    // that type or the cast throws ClassCastException.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1111, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, (Object) this);
    }
    
    return rootView;
  }

  @NonNull
  public static FragmentActorFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1111, (short) 3);
    if (redirector != null) {
      return (FragmentActorFeedBinding) redirector.redirect((short) 3, (Object) inflater);
    }

    // With no parent and no attaching, the returned root is detached and inflated without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Index 4 marks this overload; its three arguments go to the redirector packed into an Object
    // array, with the boolean boxed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1111, (short) 4);
    if (redirector != null) {
      return (FragmentActorFeedBinding) redirector.redirect((short) 4, new Object[] {inflater, parent, attachToParent});
    }

    // A non-null parent still lets LayoutInflater build the root's layout params from it, but the
    // root is never attached here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_actor_feed, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the ID lookups whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentActorFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1111, (short) 5);
    if (redirector != null) {
      return (FragmentActorFeedBinding) redirector.redirect((short) 5, (Object) rootView);
    }
    
    // id sits outside the labeled block so that, after a break, it still holds the ID whose lookup
    // failed and the error message can name it.
    int id;
    // Each lookup sets id before calling findViewById, which searches rootView and its
    // descendants. A null result breaks out of the block, so only the first missing view is
    // reported. For example, if add_like is found but add_like_ll is not, id is R.id.add_like_ll
    // when the break happens. A view found with the wrong class throws ClassCastException at its
    // cast instead.
    missingId: {
      id = R.id.add_like;
      TextView addLike = (TextView) rootView.findViewById(id);
      if (addLike == null) {
        break missingId;
      }

      id = R.id.add_like_ll;
      LinearLayout addLikeLl = (LinearLayout) rootView.findViewById(id);
      if (addLikeLl == null) {
        break missingId;
      }

      id = R.id.add_like_plus;
      ImageView addLikePlus = (ImageView) rootView.findViewById(id);
      if (addLikePlus == null) {
        break missingId;
      }

      id = R.id.back_icon_dark;
      ImageView backIconDark = (ImageView) rootView.findViewById(id);
      if (backIconDark == null) {
        break missingId;
      }

      id = R.id.back_icon_light;
      ImageView backIconLight = (ImageView) rootView.findViewById(id);
      if (backIconLight == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonEmptyTopView emptyInclude = (CommonEmptyTopView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      // There is no cast here, so a view of any type with this ID satisfies the lookup.
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.img_more_dark;
      ImageView imgMoreDark = (ImageView) rootView.findViewById(id);
      if (imgMoreDark == null) {
        break missingId;
      }

      id = R.id.img_more_light;
      ImageView imgMoreLight = (ImageView) rootView.findViewById(id);
      if (imgMoreLight == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
      if (loadingInclude == null) {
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

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_rl_common;
      RelativeLayout titleRlCommon = (RelativeLayout) rootView.findViewById(id);
      if (titleRlCommon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView itself must be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new FragmentActorFeedBinding((RelativeLayout) rootView, addLike, addLikeLl,
          addLikePlus, backIconDark, backIconLight, emptyInclude, headerSpaceView, imgMoreDark,
          imgMoreLight, loadingInclude, swipeTarget, swipeToLoadLayout, textTitle, titleRl,
          titleRlCommon);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a binding with
    // empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
