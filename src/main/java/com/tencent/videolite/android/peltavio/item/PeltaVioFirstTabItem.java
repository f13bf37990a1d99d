/*
 * Renders one tab in a tab row. bindView shows the ONAGameCenterTabItem name, and a selected tab
 * is drawn bold with its indicator visible. A tab of type 6 also shows an arrow and a count of
 * every selected filter value across all filter groups. When
 * PeltaVioFirstFilterView.INIT_BY_SINGLE_MATCH is set and the model reports at most four tabs,
 * adjustTabMargins spreads the tabs over the model's filterViewWidth. getImpression picks the
 * impression object from the tab's type and selection.
 */
package com.tencent.videolite.android.peltavio.item;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.model.PeltaVioFirstTabModel;
import com.tencent.videolite.android.peltavio.view.PeltaVioFirstFilterView;

import java.util.List;
import java.util.Set;

import app.feed.model.SimpleItem;

import org.cybergarage.R;

public class PeltaVioFirstTabItem extends SimpleItem<PeltaVioFirstTabModel> {

   /**
    * Set by bindView before adjustTabMargins runs, because adjustTabMargins reads the name view
    * and container through this field.
    */
   public ViewHolder viewHolder;
   public int tabIndex;

   public PeltaVioFirstTabItem(PeltaVioFirstTabModel model) {
      super(model);
      // When a redirector is returned, the call is handed to it and the local body, including
      // setting tabIndex, is skipped.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, model);
         return;
      }
      tabIndex = 0;
   }

   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 2);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 2, this);
      }
      return com.pelvania.yangshipin.app.androidp.R.layout.match_center_first_tab_item;
   }

   @Override
   public RecyclerView.ViewHolder createHolder(View itemView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
      }
      return new ViewHolder(itemView);
   }

   @Override
   public void bindView(RecyclerView.ViewHolder holder, int position, List payloadsList) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloadsList});
         return;
      }
      viewHolder = (ViewHolder) holder;
      ONAViewHelper.bindTextInfo(viewHolder.nameTv, ((ONAGameCenterTabItem) mModel.mOriginData).name);

      // Both branches set colour, weight and indicator visibility, so a recycled holder never
      // keeps the previous tab's style.
      if (isSelected()) {
         viewHolder.nameTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.black));
         viewHolder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
         viewHolder.indicatorView.setVisibility(View.VISIBLE);
      } else {
         viewHolder.nameTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
         viewHolder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
         viewHolder.indicatorView.setVisibility(View.GONE);
      }

      // Only a tab of type 6 shows the count label and arrow; for every other tab both are hidden.
      if (((ONAGameCenterTabItem) mModel.mOriginData).type == 6) {
         viewHolder.tvFilterCount.setVisibility(View.VISIBLE);
         viewHolder.filterArrow.setVisibility(View.VISIBLE);

         // Sums the sizes of all groups, not just one type. For example, groups {x, y} and {z}
         // give 3, and the label reads "(3)". A null map, or groups that are all null or empty,
         // leave the label blank.
         int count = 0;
         if (mModel.mSelectFilterItems != null) {
            for (String filterKey: mModel.mSelectFilterItems.keySet()) {
               Set<String> filterGroup = mModel.mSelectFilterItems.get(filterKey);
               if (filterGroup != null) {
                  count += filterGroup.size();
               }
            }
         }

         if (count > 0) {
            viewHolder.tvFilterCount.setText("(" + count + ")");
         } else {
            viewHolder.tvFilterCount.setText("");
         }

         // The count label and arrow follow the same selected or unselected styling as the name,
         // so the tab reads as one unit.
         if (isSelected()) {
            viewHolder.tvFilterCount.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.black));
            viewHolder.tvFilterCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.filterArrow.setImageResource(com.example.hippy.R.drawable.ic_match_black_arrow_down);
         } else {
            viewHolder.tvFilterCount.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
            viewHolder.tvFilterCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.filterArrow.setImageResource(com.example.hippy.R.drawable.ic_match_gray_arrow_down);
         }
      } else {
         viewHolder.tvFilterCount.setVisibility(View.GONE);
         viewHolder.filterArrow.setVisibility(View.GONE);
      }

      // Margins are recalculated only in this case; otherwise the container keeps whatever margins
      // it already has.
      if (PeltaVioFirstFilterView.INIT_BY_SINGLE_MATCH && mModel.itemCount <= 4) {
         adjustTabMargins();
      }

      viewHolder.itemView.setOnClickListener(getOnItemClickListener());
   }

   /**
    * A selected type-6 tab reports impression2. Every other case, including an unselected type-6
    * tab, reports impression1.
    */
   @Override
   public Object getImpression() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 5);
      if (redirector != null) {
         return redirector.redirect((short) 5, this);
      }
      if (((ONAGameCenterTabItem) mModel.mOriginData).type == 6 && isSelected()) {
         return ((ONAGameCenterTabItem) mModel.mOriginData).impression2;
      }

      return ((ONAGameCenterTabItem) mModel.mOriginData).impression1;
   }

   //为兼容几个tab的情况，调整tab的间距
   private void adjustTabMargins() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, this);
         return;
      }
      // Guards the two divisions below against a zero tab count.
      if (mModel.itemCount <= 0) {
         return;
      }

      // Measures a fixed string with the name view's paint so the width matches the real font:
      // ALL_TAB_STRING followed by one "(0)" per ALL_TAB_WITH_CONDITION_COUNT.
      Paint paint = viewHolder.nameTv.getPaint();
      StringBuilder sb = new StringBuilder(PeltaVioFirstFilterView.ALL_TAB_STRING);
      for (int i = 0; i < PeltaVioFirstFilterView.ALL_TAB_WITH_CONDITION_COUNT; i++) {
         sb.append("(0)");
      }
      float itemUnSelectedTextWidth = paint.measureText(sb.toString());
      // The space left for margins is the view width, minus that text width, minus 20dp per arrow.
      // For example, a width of 1000px, text of 300px and one arrow of 20dp = 40px leave 660px.
      int remainWidth = (int) (mModel.filterViewWidth - itemUnSelectedTextWidth) - AppUIUtils.dip2px(20) * PeltaVioFirstFilterView.ALL_TAB_ARROW_COUNT;
      // Continuing the example with 3 tabs: margin = 660/4 = 165, since there is one more gap than
      // there are tabs, and avgWidth = 660/3 = 220.
      int margin = remainWidth / (mModel.itemCount + 1);
      int avgWidth = remainWidth / mModel.itemCount;
      // If each tab would get under 26dp, fixed margins of 8dp left and 18dp right replace the
      // spread layout.
      if (avgWidth < AppUIUtils.dip2px(26)) {
         UIHelper.setMargins(viewHolder.tabNameContainer, AppUIUtils.dip2px(8), 0, AppUIUtils.dip2px(18), 0);
      } else {
         // Edge tabs take a full margin on the outer side and half on the inner one, while middle
         // tabs take half on both sides. Adjacent halves therefore add up to one full margin
         // between tabs. In the example, the first tab gets 165 on the left and 82 on the right.
         if (isFirst()) {
            UIHelper.setMargins(viewHolder.tabNameContainer, margin, 0, margin / 2, 0);
         } else if (isLast()) {
            UIHelper.setMargins(viewHolder.tabNameContainer, margin / 2, 0, margin, 0);
         } else {
            UIHelper.setMargins(viewHolder.tabNameContainer, margin / 2, 0, margin / 2, 0);
         }
      }
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16436, (short) 7);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 7, this);
      }
      return 0;
   }

   /**
    * Caches every view that bindView and adjustTabMargins touch, including the container whose
    * margins are adjusted.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
      public TextView nameTv;
      public View indicatorView;
      public TextView tvFilterCount;
      public ImageView filterArrow;
      public FrameLayout tabNameContainer;

      public ViewHolder(View view) {
         super(view);
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16438, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, PeltaVioFirstTabItem.this, view);
            return;
         }
         nameTv = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.tab_name_tv);
         indicatorView = view.findViewById(com.example.hippy.R.id.tab_selected_indicator_view);
         tvFilterCount = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_count_tv);
         filterArrow = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_item_arrow);
         tabNameContainer = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.tab_name_container);
      }
   }
}
