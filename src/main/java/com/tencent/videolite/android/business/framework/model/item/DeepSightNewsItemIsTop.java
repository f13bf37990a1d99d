package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.deepsight.NewsWatchRecords;
import com.tencent.videolite.android.business.framework.model.DeepSightNewsModel;
import com.tencent.videolite.android.business.framework.model.NewsModel;
import com.tencent.videolite.android.business.framework.model.deepsight.GroupNewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.image.loader.ImageLoader;
import app.lottie2.RichTextBuilder;
import ui.span.ColorSpan;
import app.common.module.base.view.gesture.GestureHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepSightNewsItemIsTop extends NewsItemIsTop implements GroupNewsItem {
   @NotNull
   public static Companion Companion;
   public static int TOP_MARGIN_FIRST_ITEM;
   public static int BOTTOM_MARGIN_LAST_ITEM;
   public static int WIDTH_TAG;
   public static int HEIGHT_TAG;
   public static int MARGIN_TAG;
   public static int MARGIN_TOP;
   @Nullable
   public MyViewHolder currentVH;
   @NotNull
   public String targetId;
   public boolean isLastInGroup;
   @NotNull
   public NewsWatchRecords.QueryCallback queryCallback;
   @NotNull
   public ImageLoader.ResultCallback tagFetcherCb;

   // Hot-patch hook: when a redirector is registered it replaces the original body.
   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 18);
      if (redirector != null) {
         redirector.redirect((short) 18);
      } else {
         Companion = new Companion((DefaultConstructorMarker)null);
         TOP_MARGIN_FIRST_ITEM = AppUIUtils.dip2px(4.0F);
         BOTTOM_MARGIN_LAST_ITEM = AppUIUtils.dip2px(12.0F);
         WIDTH_TAG = AppUIUtils.dip2px(30.0F);
         HEIGHT_TAG = AppUIUtils.dip2px(16.0F);
         MARGIN_TAG = AppUIUtils.dip2px(4.0F);
         MARGIN_TOP = AppUIUtils.dip2px(8.0F);
      }
   }

   public static final MyViewHolder access$getCurrentVH$p(DeepSightNewsItemIsTop item) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 16);
      if (redirector != null) {
         return (MyViewHolder) redirector.redirect((short) 16, item);
      }
      return item.currentVH;
   }

   public static final void access$updateTitle(DeepSightNewsItemIsTop item, MyViewHolder vh, String title,
         Drawable tagIcon) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 17);
      if (redirector != null) {
         redirector.redirect((short) 17, item, vh, title, tagIcon);
         return;
      }
      item.updateTitle(vh, title, tagIcon);
   }

   public DeepSightNewsItemIsTop(@Nullable DeepSightNewsModel mModel) {
      super(mModel);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, mModel);
         return;
      }
      this.targetId = "";
      this.queryCallback = new NewsWatchRecords.QueryCallback() {
         {
            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2663, (short) 1);
            if (initRedirector != null) {
               initRedirector.redirect((short) 1, this, DeepSightNewsItemIsTop.this);
            }
         }

         @Override
         public void onResult(@Nullable String newsId, @Nullable Long dateStamp, boolean hasRead) {
            IPatchRedirector resultRedirector = PatchRedirectCenter.getRedirector(2663, (short) 2);
            if (resultRedirector != null) {
               resultRedirector.redirect((short) 2, new Object[]{this, newsId, dateStamp, Boolean.valueOf(hasRead)});
               return;
            }
            if (DeepSightNewsItemIsTop.access$getCurrentVH$p(DeepSightNewsItemIsTop.this) == null) {
               return;
            }
            NewsWatchRecords records = NewsWatchRecords.INSTANCE;
            RecyclerView.ViewHolder holder = DeepSightNewsItemIsTop.access$getCurrentVH$p(DeepSightNewsItemIsTop.this);
            if (records.isViewHaveNewsId(holder == null ? null : holder.itemView,
                  ((ONANewsItem)((NewsModel)DeepSightNewsItemIsTop.this.getModel()).mOriginData).itemId)) {
               DeepSightNewsItemIsTop item = DeepSightNewsItemIsTop.this;
               MyViewHolder vh = DeepSightNewsItemIsTop.access$getCurrentVH$p(item);
               Intrinsics.checkNotNull(vh);
               item.updateReadStyle(vh, hasRead);
            }
         }
      };
      this.tagFetcherCb = new ImageLoader.ResultCallback() {
         {
            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2664, (short) 1);
            if (initRedirector != null) {
               initRedirector.redirect((short) 1, this, DeepSightNewsItemIsTop.this, mModel);
            }
         }

         @Override
         public void onSuccess(@Nullable final Bitmap bitmap, @Nullable String url) {
            IPatchRedirector successRedirector = PatchRedirectCenter.getRedirector(2664, (short) 2);
            if (successRedirector != null) {
               successRedirector.redirect((short) 2, this, bitmap, url);
               return;
            }
            RecyclerView.ViewHolder holder = DeepSightNewsItemIsTop.access$getCurrentVH$p(DeepSightNewsItemIsTop.this);
            View view = holder == null ? null : holder.itemView;
            final DeepSightNewsItemIsTop item = DeepSightNewsItemIsTop.this;
            GestureHelper.postToView(view, () -> {
               IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(2664, (short) 5);
               if (lambdaRedirector != null) {
                  lambdaRedirector.redirect((short) 5, item, mModel, bitmap);
                  return;
               }
               MyViewHolder vh = DeepSightNewsItemIsTop.access$getCurrentVH$p(item);
               if (vh == null) {
                  return;
               }
               String title = "";
               if (mModel != null) {
                  ONANewsItem originData = mModel.mOriginData;
                  if (originData != null) {
                     DecorPoster decorPoster = originData.poster;
                     if (decorPoster != null) {
                        PosterInfo posterInfo = decorPoster.poster;
                        if (posterInfo != null) {
                           TextInfo thirdLine = posterInfo.thirdLine;
                           if (thirdLine != null) {
                              String text = thirdLine.text;
                              if (text != null) {
                                 title = text;
                              }
                           }
                        }
                     }
                  }
               }
               DeepSightNewsItemIsTop.access$updateTitle(item, vh, title,
                     new BitmapDrawable(vh.itemView.getResources(), bitmap));
            });
         }

         @Override
         public void onCancel(@Nullable String url) {
            IPatchRedirector cancelRedirector = PatchRedirectCenter.getRedirector(2664, (short) 4);
            if (cancelRedirector != null) {
               cancelRedirector.redirect((short) 4, this, url);
            }
         }

         @Override
         public void onFail(@Nullable String url) {
            IPatchRedirector failRedirector = PatchRedirectCenter.getRedirector(2664, (short) 3);
            if (failRedirector != null) {
               failRedirector.redirect((short) 3, this, url);
            }
         }
      };
   }

   @Override
   public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, List payloads) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), payloads});
         return;
      }
      MyViewHolder vh;
      if (holder instanceof MyViewHolder) {
         vh = (MyViewHolder)holder;
      } else {
         vh = null;
      }

      if (vh != null) {
         currentVH = vh;
         NewsWatchRecords.INSTANCE.bindNewsIdOnView(vh.itemView, ((ONANewsItem)((NewsModel)this.getModel()).mOriginData).itemId);
         NewsWatchRecords.INSTANCE.queryRecordExistAsync(((ONANewsItem)((NewsModel)this.getModel()).mOriginData).itemId, ((ONANewsItem)((NewsModel)this.getModel()).mOriginData).dateStamp, this.queryCallback);
         this.updateTopMargin(vh);
         this.updateBaseStyle(vh);
         this.handleClick(vh);
         this.updateNormalStyle(vh);
         this.report(vh);
         this.updatePosterBottomShadowView(vh);
         this.updateLastStyle(vh, this.isLastInGroup);
         this.setCurrentItemIsTarget(vh);
      }
   }

   @Override
   @Nullable
   public String getNewsItemId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 11);
      if (redirector != null) {
         return (String) redirector.redirect((short) 11, this);
      }
      return ((ONANewsItem)((NewsModel)this.mModel).mOriginData).itemId;
   }

   @Override
   public void onItemClick(@Nullable View v) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, v);
         return;
      }
      super.onItemClick(v);
      MyViewHolder it = this.currentVH;
      if (it != null) {
         this.updateReadStyle(it, true);
      }

      NewsWatchRecords.INSTANCE.saveRecord(((ONANewsItem)((NewsModel)this.getModel()).mOriginData).itemId, ((ONANewsItem)((NewsModel)this.getModel()).mOriginData).dateStamp);
   }

   @Override
   public void setIsFirstNewsInGroup(boolean isFirstNews) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 13);
      if (redirector != null) {
         redirector.redirect((short) 13, this, isFirstNews);
      }
   }

   @Override
   public void setIsLastNewsInGroup(boolean isLastNews) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 14);
      if (redirector != null) {
         redirector.redirect((short) 14, this, isLastNews);
         return;
      }
      this.isLastInGroup = isLastNews;
      MyViewHolder vh = this.currentVH;
      if (vh == null) {
         return;
      }

      Intrinsics.checkNotNull(vh);
      this.updateLastStyle(vh, this.isLastInGroup);
   }

   @Override
   public void setTarget(@NotNull String itemId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 12);
      if (redirector != null) {
         redirector.redirect((short) 12, this, itemId);
         return;
      }
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      this.targetId = itemId;
      MyViewHolder vh = this.currentVH;
      if (vh != null) {
         vh.setTargetStyle();
      }
   }

   private final void setCurrentItemIsTarget(MyViewHolder vh) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, vh);
         return;
      }
      if (Intrinsics.areEqual(this.targetId, ((ONANewsItem)((NewsModel)this.getModel()).mOriginData).itemId)) {
         vh.setTargetStyle();
         this.targetId = "";
      }

   }

   private final void updateLastStyle(MyViewHolder vh, boolean isLast) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 15);
      if (redirector != null) {
         redirector.redirect((short) 15, new Object[]{this, vh, Boolean.valueOf(isLast)});
         return;
      }
      if (isLast) {
         UIHelper.setViewVisibility(vh.line, 8);
         UIHelper.setMargins(vh.itemView, -100, -100, -100, BOTTOM_MARGIN_LAST_ITEM);
      } else {
         UIHelper.setViewVisibility(vh.line, 0);
         UIHelper.setMargins(vh.itemView, -100, -100, -100, 0);
      }

   }

   public final void updateNormalStyle(@NotNull MyViewHolder vh) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, this, vh);
         return;
      }
      Intrinsics.checkNotNullParameter(vh, "vh");
      Context context = vh.itemView.getContext();
      vh.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_731D1B28));
      vh.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_731D1B28));
      this.updateReadStyle(vh, NewsWatchRecords.INSTANCE.queryRecordExist(((ONANewsItem)((NewsModel)this.mModel).mOriginData).itemId));
      vh.tvContent.requestLayout();
   }

   public final void updateReadStyle(@NotNull MyViewHolder vh, boolean hasRead) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 10);
      if (redirector != null) {
         redirector.redirect((short) 10, new Object[]{this, vh, Boolean.valueOf(hasRead)});
         return;
      }
      Intrinsics.checkNotNullParameter(vh, "vh");
      Context context = vh.itemView.getContext();
      if (hasRead) {
         vh.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_731D1B28));
      } else {
         vh.tvContent.setTextColor(ContextCompat.getColor(context, R.color.c1));
      }

   }

   private final void updateTitle(MyViewHolder vh, String title, Drawable lastDrawable) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, this, vh, title, lastDrawable);
         return;
      }
      vh.lastDrawable = lastDrawable;
      SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
      RichTextBuilder richText = new RichTextBuilder(spannableString, vh.tvContent);
      richText.insertDrawableWithSpan(lastDrawable, 0, WIDTH_TAG, HEIGHT_TAG, null);
      richText.insertSpan(new ColorSpan(MARGIN_TAG), 1);
      richText.disableTextViewInteraction();
      vh.tvContent.setText(spannableString);
   }

   @Override
   public void updateTextArea(@Nullable MyViewHolder vh, @NotNull PosterInfo poster) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, this, vh, poster);
         return;
      }
      Intrinsics.checkNotNullParameter(poster, "poster");
      if (vh == null) {
         return;
      }

      // Without a first and second line, only the third line is shown with the decor tag icon.
      TextInfo firstLine = poster.firstLine;
      CharSequence firstText = firstLine == null ? null : firstLine.text;
      if (firstText == null || firstText.length() == 0) {
         TextInfo secondLine = poster.secondLine;
         CharSequence secondText = secondLine == null ? null : secondLine.text;
         if (secondText == null || secondText.length() == 0) {
            vh.llTitle.setVisibility(8);
            UIHelper.setMargins(vh.tvContent, -100, MARGIN_TOP, -100, -100);
            TextInfo thirdLine = poster.thirdLine;
            String title = "";
            if (thirdLine != null) {
               String text = thirdLine.text;
               if (text != null) {
                  title = text;
               }
            }
            updateTitle(vh, title, vh.lastDrawable);
            ArrayList<Decor> decors = ((ONANewsItem)((NewsModel)this.mModel).mOriginData).decors;
            Decor decor = CollectionsKt.firstOrNull(decors);
            if (decor == null) {
               return;
            }
            String markImageUrl = decor.markImageUrl;
            if (markImageUrl == null) {
               return;
            }
            ImageLoader.loadUrl(markImageUrl, this.tagFetcherCb);
            return;
         }
      }

      vh.llTitle.setVisibility(0);
      UIHelper.setMargins(vh.tvContent, -100, 0, -100, -100);
      super.updateTextArea(vh, poster);
   }

   private final void updateTopMargin(MyViewHolder vh) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 8);
      if (redirector != null) {
         redirector.redirect((short) 8, this, vh);
         return;
      }
      int topMargin = this.isFirst() ? TOP_MARGIN_FIRST_ITEM : 0;
      UIHelper.setMargins(vh.itemView, -100, topMargin, -100, -100);
   }

   @Override
   @NotNull
   public String getPageId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2665, (short) 4);
      if (redirector != null) {
         return (String) redirector.redirect((short) 4, this);
      }
      return "page_deep_vision";
   }

   public static final class Companion {
      public Companion() {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2662, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this);
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2662, (short) 2);
         if (redirector != null) {
            redirector.redirect((short) 2, this, marker);
         }
      }
   }
}
