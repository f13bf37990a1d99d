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

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u000b\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001&B\u000f\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0005J,\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0010\u0010\u0015\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0017\u0018\u00010\u0016H\u0014J\u0012\u0010\u0018\u001a\u00020\u00122\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J\b\u0010\u001b\u001a\u00020\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u0014H\u0014J\b\u0010\u001e\u001a\u00020\u0014H\u0016J\u0010\u0010\u001f\u001a\u00020\u00102\b\u0010 \u001a\u0004\u0018\u00010\rJ\u0010\u0010!\u001a\u00020\u00102\b\u0010 \u001a\u0004\u0018\u00010\rJ\u000e\u0010\"\u001a\u00020\u00102\u0006\u0010\b\u001a\u00020\tJ\u000e\u0010#\u001a\u00020\u00102\u0006\u0010$\u001a\u00020\u000bJ\u000e\u0010%\u001a\u00020\u00102\u0006\u0010\n\u001a\u00020\u000bR\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006'",
   d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/NewsDateBarItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/NewsDateBarModel;", "Lcom/tencent/videolite/android/business/framework/model/deepsight/NewsDateBar;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/NewsDateBarModel;)V", "currentVH", "Lcom/tencent/videolite/android/business/framework/model/item/NewsDateBarItem$VHNewsDateBar;", "filterType", "Lcom/tencent/videolite/android/business/framework/model/deepsight/DeepSightFilterType;", "isTopDateBar", "", "onDateBarClickListener", "Landroid/view/View$OnClickListener;", "onFilterClickListener", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getDateStamp", "", "getLayoutId", "getViewType", "setDateClickListener", "listener", "setFilterClickListener", "updateFilterType", "updateItemViewVisibility", "isVisible", "updateTopDateBarState", "VHNewsDateBar", "framework_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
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

   @Metadata(
      d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u0018\u0010\r\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0010\u001a\u00020\fR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u0011",
      d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/NewsDateBarItem$VHNewsDateBar;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "newsDateBarItemView", "Lcom/tencent/videolite/android/business/framework/model/item/NewsDateBarItemView;", "getNewsDateBarItemView", "()Lcom/tencent/videolite/android/business/framework/model/item/NewsDateBarItemView;", "setTopDateBarStyle", "", "isTopDateBar", "", "updateViewBy", "data", "Lcom/tencent/videolite/android/datamodel/cctvjce/ONANewsDateBarItem;", "filterable", "framework_release"},
      k = 1,
      mv = {1, 5, 1},
      xi = 48
   )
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
