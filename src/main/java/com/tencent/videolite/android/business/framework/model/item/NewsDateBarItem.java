package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.NewsDateBarModel;
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterType;
import com.tencent.videolite.android.business.framework.model.deepsight.NewsDateBar;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsDateBarItem;

import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsDateBarItem extends SimpleItem<NewsDateBarModel> implements NewsDateBar {
   @Nullable
   public NewsDateBarItem.VHNewsDateBar currentVH;
   public boolean isTopDateBar;
   @Nullable
   public View.OnClickListener onDateBarClickListener;
   @Nullable
   public View.OnClickListener onFilterClickListener;
   @NotNull
   public DeepSightFilterType filterType;

   public static final void onDateBarClicked(NewsDateBarItem item, View view) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 12);
      if (redirector != null) {
         redirector.redirect((short) 12, item, view);
         return;
      }
      View.OnClickListener listener = item.onDateBarClickListener;
      if (listener != null) {
         listener.onClick(view);
      }

      EventCollector.getInstance().onViewClicked(view);
   }

   public static final void onFilterClicked(NewsDateBarItem item, View view) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 13);
      if (redirector != null) {
         redirector.redirect((short) 13, item, view);
         return;
      }
      View.OnClickListener listener = item.onFilterClickListener;
      if (listener != null) {
         listener.onClick(view);
      }

      EventCollector.getInstance().onViewClicked(view);
   }

   @Override
   public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
         return;
      }
      if (holder instanceof NewsDateBarItem.VHNewsDateBar) {
         NewsDateBarItem.VHNewsDateBar vhNewsDateBar = (NewsDateBarItem.VHNewsDateBar)holder;
         this.currentVH = vhNewsDateBar;
         vhNewsDateBar.getNewsDateBarItemView().handleDateClick(view -> onDateBarClicked(this, view));
         vhNewsDateBar.getNewsDateBarItemView().handleFilterClick(view -> onFilterClicked(this, view));
         this.updateFilterType(this.filterType);
         this.updateItemViewVisibility(true);
         vhNewsDateBar.updateViewBy(((NewsDateBarModel)this.getModel()).mOriginData, this.isTopDateBar);
      }
   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder)redirector.redirect((short) 3, this, convertView);
      }
      return new NewsDateBarItem.VHNewsDateBar(convertView);
   }

   @Override
   public long getDateStamp() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 11);
      if (redirector != null) {
         return (Long)redirector.redirect((short) 11, this);
      }
      return ((ONANewsDateBarItem)((NewsDateBarModel)this.mModel).mOriginData).dateStamp;
   }

   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 2);
      if (redirector != null) {
         return (Integer)redirector.redirect((short) 2, this);
      }
      return R.layout.news_date_bar;
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 5);
      if (redirector != null) {
         return (Integer)redirector.redirect((short) 5, this);
      }
      return 186;
   }

   public final void setDateClickListener(@Nullable View.OnClickListener listener) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 8);
      if (redirector != null) {
         redirector.redirect((short) 8, this, listener);
         return;
      }
      this.onDateBarClickListener = listener;
   }

   public final void setFilterClickListener(@Nullable View.OnClickListener listener) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, this, listener);
         return;
      }
      this.onFilterClickListener = listener;
   }

   public final void updateFilterType(@NotNull DeepSightFilterType filterType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, filterType);
         return;
      }
      this.filterType = filterType;
      NewsDateBarItem.VHNewsDateBar holder = this.currentVH;
      if (holder != null) {
         holder.getNewsDateBarItemView().setFilterType(filterType);
      }
   }

   public final void updateItemViewVisibility(boolean isVisible) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 10);
      if (redirector != null) {
         redirector.redirect((short) 10, this, isVisible);
         return;
      }
      RecyclerView.ViewHolder holder = this.currentVH;
      View itemView = holder == null ? null : holder.itemView;
      if (itemView != null) {
         int visibility;
         if (isVisible) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         itemView.setVisibility(visibility);
      }
   }

   public final void updateTopDateBarState(boolean isTopDateBar) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, this, isTopDateBar);
         return;
      }
      this.isTopDateBar = isTopDateBar;
      NewsDateBarItem.VHNewsDateBar holder = this.currentVH;
      if (holder != null) {
         holder.setTopDateBarStyle(isTopDateBar);
      }
   }

   public NewsDateBarItem(@Nullable NewsDateBarModel mModel) {
      super(mModel);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2883, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, mModel);
         return;
      }
      this.filterType = DeepSightFilterType.ALL;
   }

   public static final class VHNewsDateBar extends RecyclerView.ViewHolder {
      @NotNull
      public NewsDateBarItemView newsDateBarItemView;

      @NotNull
      public final NewsDateBarItemView getNewsDateBarItemView() {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2882, (short) 2);
         if (redirector != null) {
            return (NewsDateBarItemView)redirector.redirect((short) 2, this);
         }
         return this.newsDateBarItemView;
      }

      public final void setTopDateBarStyle(boolean isTopDateBar) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2882, (short) 4);
         if (redirector != null) {
            redirector.redirect((short) 4, this, isTopDateBar);
            return;
         }
         if (isTopDateBar) {
            this.newsDateBarItemView.updateMoreAndFilterVisibility(true);
         } else {
            this.newsDateBarItemView.updateMoreAndFilterVisibility(false);
         }
      }

      public final void updateViewBy(@Nullable ONANewsDateBarItem data, boolean isTopDateBar) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2882, (short) 3);
         if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, data, Boolean.valueOf(isTopDateBar)});
            return;
         }
         if (data == null) {
            return;
         }

         NewsDateBarItemView itemView = this.newsDateBarItemView;
         itemView.updateDateText(data.date.date);
         itemView.updateMoreAndFilterVisibility(isTopDateBar);
      }

      public VHNewsDateBar(@NotNull View itemView) {
         super(itemView);
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2882, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
         }
         this.newsDateBarItemView = (NewsDateBarItemView)itemView;
      }
   }
}
