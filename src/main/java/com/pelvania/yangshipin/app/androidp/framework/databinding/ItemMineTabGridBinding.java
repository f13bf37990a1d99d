/*
 * Binds the grid section layout of the mine tab, holding a title text view and an
 * ImpressionRecyclerView whose root is a LinearLayout. inflate calls bind, bind looks up both
 * children and throws if either is missing, and the constructor stores them. Each method first
 * defers to a redirector from PatchRedirectCenter under the class number 1335 when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemMineTabGridBinding implements ViewBinding {
   @NonNull
   public LinearLayout rootView;

   @NonNull
   public ImpressionRecyclerView rvGrid;

   @NonNull
   public TextView tvGridTitle;

   @NonNull
   public static ItemMineTabGridBinding bind(@NonNull View view) {
      // A non-null redirector takes over the whole call and its result is returned unchecked.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1335, (short)5);
      if (redirector != null) {
         return (ItemMineTabGridBinding)redirector.redirect((short)5, (Object)view);
      } else {
         // id of the view currently looked up, reported if it is missing
         int id = R.id.rv_grid;
         // rv_grid is looked up first, so when both views are missing the exception names rv_grid.
         ImpressionRecyclerView rvGrid = (ImpressionRecyclerView)view.findViewById(R.id.rv_grid);
         if (rvGrid != null) {
            id = R.id.tv_grid_title;
            TextView tvGridTitle = (TextView)view.findViewById(R.id.tv_grid_title);
            if (tvGridTitle != null) {
               // The root is cast without a lookup and throws ClassCastException if it is not a
               // LinearLayout.
               return new ItemMineTabGridBinding((LinearLayout)view, rvGrid, tvGridTitle);
            }
         }

         // id holds the lookup that returned null; for example, if rv_grid is found but
         // tv_grid_title is not, the message names tv_grid_title.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static ItemMineTabGridBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1335, (short)3);
      if (redirector != null) {
         return (ItemMineTabGridBinding)redirector.redirect((short)3, (Object)inflater);
      } else {
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static ItemMineTabGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1335, (short)4);
      if (redirector != null) {
         return (ItemMineTabGridBinding)redirector.redirect((short)4, new Object[]{inflater, group, Boolean.valueOf(attachToParent)});
      } else {
         // The view is inflated without attaching and then added manually, so group must be
         // non-null when attachToParent is true.
         View view = inflater.inflate(R.layout.item_mine_tab_grid, group, false);
         if (attachToParent) {
            group.addView(view);
         }

         return bind(view);
      }
   }

   @NonNull
   public LinearLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1335, (short)2);
      return redirector != null ? (LinearLayout)redirector.redirect((short)2, (Object)this) : this.rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1335, (short)6);
      // Routed through getRoot_2, so redirecting that method also changes getRoot.
      return redirector != null ? (View)redirector.redirect((short)6, (Object)this) : this.getRoot_2();
   }

   public ItemMineTabGridBinding(@NonNull LinearLayout rootView, @NonNull ImpressionRecyclerView rvGrid, @NonNull TextView tvGridTitle) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1335, (short)1);
      if (redirector != null) {
         // When redirected, the three fields are not assigned by this constructor.
         redirector.redirect((short)1, this, rootView, rvGrid, tvGridTitle);
      } else {
         this.rootView = rootView;
         this.rvGrid = rvGrid;
         this.tvGridTitle = tvGridTitle;
      }
   }
}
