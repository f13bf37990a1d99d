/*
 * Binds the fragment_medal_stat_list layout, whose root is a FrameLayout, to typed fields for its
 * empty-state view and its list. The inflate methods inflate the layout without attaching it and
 * hand the root to bind. bind looks up both children, builds the binding, and throws if either is
 * missing. Each method first checks PatchRedirectCenter under key 16685 and its own slot,
 * forwarding the call and skipping the local code when a redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.NestedCommonEmptyView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class FragmentMedalStatListBinding implements ViewBinding {
   @NonNull
   public NestedCommonEmptyView emptyInclude;
   @NonNull
   public ImpressionRecyclerView swipeTarget;
   /**
    * Set from the view passed to bind, which is cast to FrameLayout rather than found by ID.
    */
   @NonNull
   public FrameLayout rootView;

   public FragmentMedalStatListBinding(@NonNull FrameLayout rootView, @NonNull NestedCommonEmptyView emptyInclude, @NonNull ImpressionRecyclerView swipeTarget) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16685, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, rootView, emptyInclude, swipeTarget);
         return;
      }
      this.rootView = rootView;
      this.emptyInclude = emptyInclude;
      this.swipeTarget = swipeTarget;
   }

   @NonNull
   public static FragmentMedalStatListBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16685, (short) 5);
      if (redirector != null) {
         return (FragmentMedalStatListBinding)redirector.redirect((short)5, rootView);
      } else {
         // id tracks the view being looked up, so a null result reports that exact ID below.
         int id = R.id.empty_include;
         NestedCommonEmptyView emptyInclude = (NestedCommonEmptyView) rootView.findViewById(R.id.empty_include);
         if (emptyInclude != null) {
            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(R.id.swipe_target);
            if (swipeTarget != null) {
               // Built only when both the empty view and the list were found.
               return new FragmentMedalStatListBinding((FrameLayout)rootView, emptyInclude, swipeTarget);
            }
         }

         // Turns the tracked ID into its resource name, so the exception states which view the
         // layout lacks.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   @NonNull
   public static FragmentMedalStatListBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16685, (short) 3);
      return redirector != null ? (FragmentMedalStatListBinding)redirector.redirect((short)3, inflater) : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentMedalStatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16685, (short) 4);
      if (redirector != null) {
         return (FragmentMedalStatListBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      } else {
         // Inflates detached and attaches by hand, so the bound root is always the inflated view.
         // attachToParent true needs a non-null parent.
         View view = inflater.inflate(R.layout.fragment_medal_stat_list, parent, false);
         if (attachToParent) {
            parent.addView(view);
         }

         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16685, (short) 6);
      // Returns the same FrameLayout as getRootLayout, widened to View for the ViewBinding
      // interface.
      return redirector != null ? (View)redirector.redirect((short)6, this) : getRootLayout();
   }

   @NonNull
   public FrameLayout getRootLayout() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16685, (short) 2);
      return redirector != null ? (FrameLayout)redirector.redirect((short)2, this) : this.rootView;
   }
}
