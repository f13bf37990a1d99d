/*
 * Binds the layout for a single cell of the mine tab grid, with a ConstraintLayout root holding an
 * icon, a name, and both an image and a text red-dot view. Both inflate overloads inflate the
 * layout and pass it to bind. bind checks that all four children exist, in a fixed order, before
 * the constructor stores them in public fields. Every method first asks PatchRedirectCenter for a
 * redirector under the class number 1336 and a per-method short; when one exists, the call is
 * delegated and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMineTabGridItemBinding implements ViewBinding {
   @NonNull
   public ConstraintLayout rootView;

   @NonNull
   public LiteImageView ivGridIcon;

   @NonNull
   public LiteImageView ivGridRedDot;

   @NonNull
   public TextView tvGridName;

   @NonNull
   public TextView tvGridRedDot;

   @NonNull
   public static ItemMineTabGridItemBinding bind(@NonNull View view) {
      // Short 5 identifies bind here, matching the same short used by bind in the other binding
      // classes.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short)5);
      if (redirector != null) {
         return (ItemMineTabGridItemBinding)redirector.redirect((short)5, (Object)view);
      } else {
         // id of the view currently looked up, reported if it is missing
         int id = R.id.iv_grid_icon;
         // The lookups run in the order icon, image red dot, name, text red dot, and the first
         // null stops the chain with id naming that view.
         LiteImageView ivGridIcon = (LiteImageView)view.findViewById(R.id.iv_grid_icon);
         if (ivGridIcon != null) {
            id = R.id.iv_grid_red_dot;
            LiteImageView ivGridRedDot = (LiteImageView)view.findViewById(R.id.iv_grid_red_dot);
            if (ivGridRedDot != null) {
               id = R.id.tv_grid_name;
               TextView tvGridName = (TextView)view.findViewById(R.id.tv_grid_name);
               if (tvGridName != null) {
                  id = R.id.tv_grid_red_dot;
                  TextView tvGridRedDot = (TextView)view.findViewById(R.id.tv_grid_red_dot);
                  if (tvGridRedDot != null) {
                     // Reached only after all four lookups return non-null views. The root itself
                     // is cast to ConstraintLayout here, which throws ClassCastException for any
                     // other root type.
                     return new ItemMineTabGridItemBinding((ConstraintLayout)view, ivGridIcon, ivGridRedDot, tvGridName, tvGridRedDot);
                  }
               }
            }
         }

         // For example, if the icon and the image red dot are found but tv_grid_name is missing,
         // id is R.id.tv_grid_name and the exception message ends with that resource's name.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static ItemMineTabGridItemBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short)3);
      if (redirector != null) {
         return (ItemMineTabGridItemBinding)redirector.redirect((short)3, (Object)inflater);
      } else {
         // Delegates with no parent and no attaching, so the root gets no parent-derived layout
         // params.
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static ItemMineTabGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short)4);
      if (redirector != null) {
         return (ItemMineTabGridItemBinding)redirector.redirect((short)4, new Object[]{inflater, group, Boolean.valueOf(attachToParent)});
      } else {
         // The parent is used only to build layout params during inflation; the actual attach
         // happens through addView below, which needs a non-null group.
         View view = inflater.inflate(R.layout.item_mine_tab_grid_item, group, false);
         if (attachToParent) {
            group.addView(view);
         }

         return bind(view);
      }
   }

   @NonNull
   public ConstraintLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short)2);
      return redirector != null ? (ConstraintLayout)redirector.redirect((short)2, (Object)this) : this.rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short)6);
      // Returns getRoot_2's result widened to View, so any redirect of getRoot_2 carries through
      // here.
      return redirector != null ? (View)redirector.redirect((short)6, (Object)this) : this.getRoot_2();
   }

   public ItemMineTabGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull LiteImageView ivGridIcon, @NonNull LiteImageView ivGridRedDot, @NonNull TextView tvGridName, @NonNull TextView tvGridRedDot) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short)1);
      if (redirector != null) {
         // This branch skips the field assignments, leaving those fields unassigned by this
         // constructor.
         redirector.redirect((short)1, this, rootView, ivGridIcon, ivGridRedDot, tvGridName, tvGridRedDot);
      } else {
         this.rootView = rootView;
         this.ivGridIcon = ivGridIcon;
         this.ivGridRedDot = ivGridRedDot;
         this.tvGridName = tvGridName;
         this.tvGridRedDot = tvGridRedDot;
      }
   }
}
