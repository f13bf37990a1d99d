/*
 * Renders one filter tab in the filter dialog list. bindView fixes the cell width to
 * PeltaVioDialogFilterView.ITEM_WIDTH and shows the name from the model's ONAFilterTabItem. It
 * then looks up how many values are selected for that tab's type, which decides between a
 * highlighted and a plain look. The holder made by createHolder is cast back in bindView and kept
 * in viewHolder, and clicks go to the listener the base item supplies.
 */
package com.tencent.videolite.android.peltavio.item;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioDialogFilterModel;
import com.tencent.videolite.android.peltavio.view.PeltaVioDialogFilterView;

import java.util.List;
import java.util.Set;

import app.feed.model.SimpleItem;

public class PeltaVioDialogFilterItem extends SimpleItem<PeltaVioDialogFilterModel> {

   /**
    * Holds the holder from the most recent bindView, and stays null until the item is first bound.
    */
   public ViewHolder viewHolder;

   public PeltaVioDialogFilterItem(PeltaVioDialogFilterModel model) {
      super(model);
      // When the patch centre returns a redirector, the call is handed to it; in the other methods
      // the local body is then skipped by the return that follows.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16435, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, model);
      }
   }

   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16435, (short) 2);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 2, this);
      }
      return com.pelvania.yangshipin.app.androidp.R.layout.match_center_dialog_filter_item;
   }

   @Override
   public RecyclerView.ViewHolder createHolder(View itemView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16435, (short) 3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
      }
      return new ViewHolder(itemView);
   }

   @Override
   public void bindView(RecyclerView.ViewHolder holder, int position, List payloadsList) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16435, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloadsList});
         return;
      }
      // The cast relies on createHolder having built this ViewHolder type, which its local body
      // does whenever no redirector supplies the holder.
      viewHolder = (ViewHolder) holder;

      // -100 leaves the height unchanged
      UIHelper.setLayoutSize(holder.itemView, PeltaVioDialogFilterView.ITEM_WIDTH, -100);
      ONAViewHelper.bindTextInfo(viewHolder.tvFilterName, ((ONAFilterTabItem) mModel.mOriginData).name);

      // A positive count switches the name colour, the count label and the arrow to the
      // highlighted style. Zero resets all three, so a recycled holder drops an earlier highlight.
      // For example, a count of 2 shows "(2)".
      int count = getSelectedFilterCount();
      if (count > 0) {
         viewHolder.tvFilterCount.setText("(" + count + ")");
         viewHolder.tvFilterName.setTextColor(Color.parseColor("#C81432"));
         viewHolder.filterArrow.setImageResource(R.drawable.ic_match_red_arrow_down);
      } else {
         viewHolder.tvFilterCount.setText("");
         viewHolder.tvFilterName.setTextColor(Color.parseColor("#747884"));
         viewHolder.filterArrow.setImageResource(R.drawable.ic_match_gray_arrow_down);
      }

      // The listener is set on every bind so that a reused view gets this item's listener and not
      // a previous one.
      viewHolder.itemView.setOnClickListener(getOnItemClickListener());
   }

   /**
    * Counts the values selected for this tab. mSelectFilterItems maps a filter type to its set of
    * chosen values, and the set under this tab's type gives the count. A null map or no entry for
    * the type gives 0; for example, an entry of {a, b} for the type gives 2.
    */
   private int getSelectedFilterCount() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16435, (short) 5);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 5, this);
      }
      int count = 0;
      if (mModel.mSelectFilterItems != null) {
         Set<String> filterGroup = mModel.mSelectFilterItems.get(((ONAFilterTabItem) mModel.mOriginData).type);
         if (filterGroup != null) {
            count =  filterGroup.size();
         }
      }
      return count;
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16435, (short) 6);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 6, this);
      }
      return 0;
   }

   /**
    * Caches the name, count and arrow views from the inflated layout so bindView can style them
    * without searching the view tree again.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
      public TextView tvFilterName;
      public TextView tvFilterCount;
      public ImageView filterArrow;

      public ViewHolder(View view) {
         super(view);
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16433, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, PeltaVioDialogFilterItem.this, view);
            return;
         }
         tvFilterName = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_item_tv);
         tvFilterCount = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_count_tv);
         filterArrow = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_item_arrow);
      }
   }
}
