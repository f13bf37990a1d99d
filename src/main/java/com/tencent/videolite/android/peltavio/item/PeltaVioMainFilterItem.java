/*
 * Renders one filter chip in the main filter row. bindView sets the text view's width to
 * PeltaVioMainFilterView.ITEM_WIDTH and shows the ONAGameFilterItem name. It also swaps the
 * background drawable and text colour between selected and unselected states. The first chip gets
 * an extra left margin when the list is longer than three items, and getImpression returns the
 * filter item's own impression object.
 */
package com.tencent.videolite.android.peltavio.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioMainFilterModel;
import com.tencent.videolite.android.peltavio.view.PeltaVioMainFilterView;

import java.util.List;

import app.feed.model.SimpleItem;

public class PeltaVioMainFilterItem extends SimpleItem<PeltaVioMainFilterModel> {

   /**
    * Holds the holder from the most recent bindView, and stays null until the item is first bound.
    */
   public ViewHolder viewHolder;

   public PeltaVioMainFilterItem(PeltaVioMainFilterModel model){
      super(model);
      // When a redirector is returned, calls are handed to it; in the other methods the local body
      // is then skipped.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16437, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, model);
      }
   }

   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16437, (short) 2);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 2, this);
      }
      return R.layout.match_center_main_filter_item;
   }

   @Override
   public RecyclerView.ViewHolder createHolder(View itemView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16437, (short) 3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
      }
      return new ViewHolder(itemView);
   }

   @Override
   public void bindView(RecyclerView.ViewHolder holder, int position, List payloadsList) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16437, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloadsList});
         return;
      }
      viewHolder = (ViewHolder) holder;

      // -100 leaves the value unchanged
      UIHelper.setLayoutSize(viewHolder.tvFilterTv, PeltaVioMainFilterView.ITEM_WIDTH, -100);
      // Only the chip at position 0 gets a 12dp left margin, and only when getDataCount() is above
      // 3; its other margins are passed as -100 and stay as they are. The margin is never reset
      // here, so a holder reused at another position keeps whatever left margin it had.
      if (position == 0 && getDataCount() > 3) {
         UIHelper.setMargins(holder.itemView, UIHelper.dpToPx(holder.itemView.getContext(), 12), -100, -100, -100);
      }
      ONAViewHelper.bindTextInfo(viewHolder.tvFilterTv, ((ONAGameFilterItem) mModel.mOriginData).name);

      // Both branches set the background and the colour, so a recycled chip does not keep an
      // earlier selected look.
      if (isSelected()) {
         viewHolder.tvFilterTv.setBackgroundResource(R.drawable.match_center_main_filter_item_selected_bg);
         viewHolder.tvFilterTv.setTextColor(viewHolder.tvFilterTv.getResources().getColor(org.cybergarage.R.color.color_c81432));
      } else {
         viewHolder.tvFilterTv.setBackgroundResource(R.drawable.match_center_main_filter_item_bg);
         viewHolder.tvFilterTv.setTextColor(viewHolder.tvFilterTv.getResources().getColor(org.cybergarage.R.color.c2));
      }

      // The listener is set on every bind so that a reused view gets this item's listener.
      viewHolder.itemView.setOnClickListener(getOnItemClickListener());
   }

   @Override
   public Object getImpression() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16437, (short) 5);
      if (redirector != null) {
         return redirector.redirect((short) 5, this);
      }
      return ((ONAGameFilterItem) mModel.mOriginData).impression;
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16437, (short) 6);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 6, this);
      }
      return 0;
   }

   /**
    * Caches the chip's text view from the inflated layout for bindView.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
      public TextView tvFilterTv;

      public ViewHolder(View view) {
         super(view);
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16425, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, PeltaVioMainFilterItem.this, view);
            return;
         }
         tvFilterTv = view.findViewById(R.id.filter_item_tv);
      }
   }
}
