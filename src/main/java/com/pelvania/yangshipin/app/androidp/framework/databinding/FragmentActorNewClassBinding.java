/*
 * Binds the sixteen required child views of the fragment_actor_new_class layout, plus its root, to
 * typed public fields. The two inflate overloads inflate the layout and hand its root to bind.
 * bind resolves each child by ID in a fixed order and either passes them all to the constructor or
 * throws, naming the first missing ID. Every method and the constructor first ask
 * PatchRedirectCenter for a redirector under this class's number and a method-specific index. When
 * one is present, the call goes to it and the local body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.FixedViewPager;

/**
 * Each field holds a view that bind found under the ID matching its name. The fields are public
 * and mutable, so code holding the binding reads and may replace them directly.
 */
public final class FragmentActorNewClassBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind stores the passed view here after casting it to
   * FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView addLike;

  @NonNull
  public LinearLayout addLikeLl;

  @NonNull
  public ImageView addLikePlus;

  /**
   * AppBarLayout, CollapsingToolbarLayout and CoordinatorLayout come from the Material and
   * AndroidX libraries; bind requires each of them to be present, just like the plain views.
   */
  @NonNull
  public AppBarLayout appBarLayout;

  @NonNull
  public ImageView backIconDark;

  @NonNull
  public ImageView backIconLight;

  @NonNull
  public CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public CoordinatorLayout coordinatorLayout;

  /**
   * headRecycler and tabRecycleView are both plain RecyclerView lookups; they are told apart only
   * by their IDs.
   */
  @NonNull
  public RecyclerView headRecycler;

  @NonNull
  public ImageView imgMoreDark;

  @NonNull
  public ImageView imgMoreLight;

  @NonNull
  public RecyclerView tabRecycleView;

  @NonNull
  public TextView textTitle;

  @NonNull
  public RelativeLayout titleRl;

  @NonNull
  public RelativeLayout titleRlCommon;

  /**
   * Found under R.id.viewPager and cast to FixedViewPager, so a plain ViewPager with that ID fails
   * the cast.
   */
  @NonNull
  public FixedViewPager viewPager;

  /**
   * bind calls this with every argument already checked non-null, in the order root first, then
   * the views alphabetically by field name.
   */
  public FragmentActorNewClassBinding(@NonNull FrameLayout rootView, @NonNull TextView addLike,
      @NonNull LinearLayout addLikeLl, @NonNull ImageView addLikePlus,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIconDark,
      @NonNull ImageView backIconLight, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView headRecycler,
      @NonNull ImageView imgMoreDark, @NonNull ImageView imgMoreLight,
      @NonNull RecyclerView tabRecycleView, @NonNull TextView textTitle, @NonNull RelativeLayout titleRl,
      @NonNull RelativeLayout titleRlCommon, @NonNull FixedViewPager viewPager) {
    // Index 1 marks the constructor; the redirector gets this object and all seventeen arguments
    // in parameter order.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addLike, addLikeLl, addLikePlus, appBarLayout,
          backIconDark, backIconLight, collapsingToolbarLayout, coordinatorLayout, headRecycler,
          imgMoreDark, imgMoreLight, tabRecycleView, textTitle, titleRl, titleRlCommon, viewPager);
      // After this return the fields stay unassigned by this constructor; whatever they hold
      // depends on the redirector.
      return;
    }
    // Direct copies with no checks of their own; bind's lookups are the only validation.
    this.rootView = rootView;
    this.addLike = addLike;
    this.addLikeLl = addLikeLl;
    this.addLikePlus = addLikePlus;
    this.appBarLayout = appBarLayout;
    this.backIconDark = backIconDark;
    this.backIconLight = backIconLight;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headRecycler = headRecycler;
    this.imgMoreDark = imgMoreDark;
    this.imgMoreLight = imgMoreLight;
    this.tabRecycleView = tabRecycleView;
    this.textTitle = textTitle;
    this.titleRl = titleRl;
    this.titleRlCommon = titleRlCommon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Index 2 marks getRoot; the redirector's result is cast to FrameLayout, so any other type
    // throws ClassCastException.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, (Object) this);
    }
    
    return rootView;
  }

  @NonNull
  public static FragmentActorNewClassBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 3);
    if (redirector != null) {
      return (FragmentActorNewClassBinding) redirector.redirect((short) 3, (Object) inflater);
    }

    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorNewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Index 4 marks this overload; the inflater, parent and boxed boolean reach the redirector as
    // one Object array.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 4);
    if (redirector != null) {
      return (FragmentActorNewClassBinding) redirector.redirect((short) 4, new Object[] {inflater, parent, attachToParent});
    }

    // Inflating with attachToRoot false but a real parent lets LayoutInflater take layout params
    // from the parent without adding the view; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_actor_new_class, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the root was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActorNewClassBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1113, (short) 5);
    if (redirector != null) {
      return (FragmentActorNewClassBinding) redirector.redirect((short) 5, (Object) rootView);
    }
    
    // Declared outside the labeled block so its last value, the ID that failed, is still in scope
    // after a break.
    int id;
    // Sixteen lookups run in alphabetical field order, each recording its ID in id before calling
    // findViewById, which searches rootView and its descendants. The first null result breaks out
    // of the block, and later lookups are skipped. For example, if everything up to
    // coordinatorLayout is found but head_recycler is absent, id ends as R.id.head_recycler. A
    // view present with the wrong class fails at its cast with ClassCastException instead of being
    // reported as missing.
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

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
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

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // This ID and R.id.viewPager below are camelCase resource names, unlike the snake_case IDs
      // around them, so a rename in the layout must keep these exact spellings.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.head_recycler;
      RecyclerView headRecycler = (RecyclerView) rootView.findViewById(id);
      if (headRecycler == null) {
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

      id = R.id.tab_recycle_view;
      RecyclerView tabRecycleView = (RecyclerView) rootView.findViewById(id);
      if (tabRecycleView == null) {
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

      id = R.id.viewPager;
      FixedViewPager viewPager = (FixedViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentActorNewClassBinding((FrameLayout) rootView, addLike, addLikeLl,
          addLikePlus, appBarLayout, backIconDark, backIconLight, collapsingToolbarLayout,
          coordinatorLayout, headRecycler, imgMoreDark, imgMoreLight, tabRecycleView, textTitle,
          titleRl, titleRlCommon, viewPager);
    }
    // getResourceName turns the failing ID into its package:type/entry name; the message then
    // names the exact layout ID to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
