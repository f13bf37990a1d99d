/*
 * Binds the views of the fragment_medal_detail layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate methods create the layout and pass its root to bind. bind
 * finds each required child by ID and hands them all to the constructor, while getRoot returns the
 * root FrameLayout through getRootLayout. Every method first asks PatchRedirectCenter for a
 * redirector under key 16677 and a slot number of its own. When one is returned, the call is
 * forwarded to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class FragmentMedalDetailBinding implements ViewBinding {
   @NonNull
   public ImageView backIconWhite;
   @NonNull
   public CommunityEmptyView emptyInclude;
   @NonNull
   public View headerSpaceView;
   @NonNull
   public LinearLayout layoutContentContainer;
   @NonNull
   public LoadingPlaceHolderView loadingInclude;
   @NonNull
   public TextView medalDetailTitleTv;
   @NonNull
   public ImpressionRecyclerView swipeTarget;
   @NonNull
   public View swipeTargetBg;
   @NonNull
   public SwipeToLoadLayout swipeToLoadLayout;
   /**
    * The layout's outermost view. bind casts whatever view it is given to FrameLayout, so a root
    * of any other type fails with ClassCastException.
    */
   @NonNull
   public FrameLayout rootView;

   public FragmentMedalDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIconWhite, @NonNull CommunityEmptyView emptyInclude, @NonNull View headerSpaceView, @NonNull LinearLayout layoutContentContainer, @NonNull LoadingPlaceHolderView loadingInclude, @NonNull TextView medalDetailTitleTv, @NonNull ImpressionRecyclerView swipeTarget, @NonNull View swipeTargetBg, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
      // For slot 1 the redirector receives this plus every argument, and when present it replaces
      // all the field assignments below.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16677, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, rootView, backIconWhite, emptyInclude, headerSpaceView, layoutContentContainer, loadingInclude, medalDetailTitleTv, swipeTarget, swipeTargetBg, swipeToLoadLayout);
         return;
      }
      this.rootView = rootView;
      this.backIconWhite = backIconWhite;
      this.emptyInclude = emptyInclude;
      this.headerSpaceView = headerSpaceView;
      this.layoutContentContainer = layoutContentContainer;
      this.loadingInclude = loadingInclude;
      this.medalDetailTitleTv = medalDetailTitleTv;
      this.swipeTarget = swipeTarget;
      this.swipeTargetBg = swipeTargetBg;
      this.swipeToLoadLayout = swipeToLoadLayout;
   }

   @NonNull
   public static FragmentMedalDetailBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16677, (short) 5);
      if (redirector != null) {
         return (FragmentMedalDetailBinding)redirector.redirect((short)5, rootView);
      } else {
         // id is updated before each lookup, so when a lookup returns null it still holds that
         // view's ID and the exception below can name it.
         int id = R.id.back_icon_white;
         // Lookups run in a fixed order and stop at the first null. A view found under an ID but
         // of a different type fails the cast with ClassCastException instead.
         ImageView backIconWhite = (ImageView) rootView.findViewById(R.id.back_icon_white);
         if (backIconWhite != null) {
            id = R.id.empty_include;
            CommunityEmptyView emptyInclude = (CommunityEmptyView) rootView.findViewById(R.id.empty_include);
            if (emptyInclude != null) {
               id = R.id.header_space_view;
               View headerSpaceView = rootView.findViewById(R.id.header_space_view);
               if (headerSpaceView != null) {
                  id = R.id.layout_content_container;
                  LinearLayout layoutContentContainer = (LinearLayout) rootView.findViewById(R.id.layout_content_container);
                  if (layoutContentContainer != null) {
                     id = R.id.loading_include;
                     LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(R.id.loading_include);
                     if (loadingInclude != null) {
                        id = R.id.medal_detail_title_tv;
                        TextView medalDetailTitleTv = (TextView) rootView.findViewById(R.id.medal_detail_title_tv);
                        if (medalDetailTitleTv != null) {
                           id = R.id.swipe_target;
                           ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(R.id.swipe_target);
                           if (swipeTarget != null) {
                              id = R.id.swipe_target_bg;
                              View swipeTargetBg = rootView.findViewById(R.id.swipe_target_bg);
                               if (swipeTargetBg != null) {
                                 id = R.id.swipe_to_load_layout;
                                 SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
                                  if (swipeToLoadLayout != null) {
                                    // Reached only when all nine children were found. The root
                                    // itself is cast, not looked up.
                                    return new FragmentMedalDetailBinding((FrameLayout)rootView, backIconWhite, emptyInclude, headerSpaceView, layoutContentContainer, loadingInclude, medalDetailTitleTv, swipeTarget, swipeTargetBg, swipeToLoadLayout);
                                  }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // For example, if swipe_target is absent, id was last set to R.id.swipe_target, so the
         // message carries that ID's full resource name.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   @NonNull
   public static FragmentMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16677, (short) 3);
      // Inflates with no parent and without attaching, by delegating to the three-argument
      // overload.
      return redirector != null ? (FragmentMedalDetailBinding)redirector.redirect((short)3, inflater) : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentMedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16677, (short) 4);
      if (redirector != null) {
         return (FragmentMedalDetailBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      } else {
         // The inflater is always told not to attach, so it returns the inflated root rather than
         // the parent, and that root is what gets bound. A true attachToParent requires a non-null
         // parent for addView.
         View view = inflater.inflate(R.layout.fragment_medal_detail, parent, false);
         if (attachToParent) {
            parent.addView(view);
         }

         // bind throws NullPointerException if the inflated layout lacks any required view.
         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16677, (short) 6);
      // Satisfies ViewBinding by returning the same FrameLayout as getRootLayout.
      return redirector != null ? (View)redirector.redirect((short)6, this) : getRootLayout();
   }

   @NonNull
   public FrameLayout getRootLayout() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16677, (short) 2);
      return redirector != null ? (FrameLayout)redirector.redirect((short)2, this) : this.rootView;
   }
}
