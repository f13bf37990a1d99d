package com.tencent.videolite.android.business.framework.model.newspaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.newspaper.TVGuidePosterView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVGuidePosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.List;

import app.feed.model.SimpleItem;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0014B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J,\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\u0010\u0010\u000b\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\r\u0018\u00010\fH\u0014J\u0012\u0010\u000e\u001a\u00020\b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\n\u0010\u0011\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u0012\u001a\u00020\nH\u0014J\b\u0010\u0013\u001a\u00020\nH\u0016\u00a8\u0006\u0015"},
   d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/TVGuidePosterItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/newspaper/TVGuidePosterModel;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/newspaper/TVGuidePosterModel;)V", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getImpression", "getLayoutId", "getViewType", "VHGuidePoster", "framework_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class TVGuidePosterItem extends SimpleItem<TVGuidePosterModel> {
   @Override
   public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
      // a hotfix patch may take over this method
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3395, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, new Object[]{this, holder, position, payloads});
      } else {
         if (holder instanceof TVGuidePosterItem.VHGuidePoster) {
            ((TVGuidePosterItem.VHGuidePoster)holder).updateViewBy((ONATVGuidePosterItem)((TVGuidePosterModel)this.getModel()).mOriginData);
         }

      }
   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3395, (short)3);
      if (redirector != null) {
         return (RecyclerView.ViewHolder)redirector.redirect((short)3, this, convertView);
      }

      return (RecyclerView.ViewHolder)(new TVGuidePosterItem.VHGuidePoster(convertView));
   }

   @Override
   @Nullable
   public Object getImpression() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3395, (short)6);
      if (redirector != null) {
         return redirector.redirect((short)6, this);
      } else {
         DecorPoster poster = ((ONATVGuidePosterItem)((TVGuidePosterModel)this.getModel()).mOriginData).poster;
         PosterInfo posterInfo;
         if (poster != null) {
            posterInfo = poster.poster;
         } else {
            posterInfo = null;
         }

         Impression impression;
         if (posterInfo != null) {
            impression = posterInfo.impression;
         } else {
            impression = null;
         }

         return impression;
      }
   }

   @Override
   public int getLayoutId() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3395, (short)2);
      return redirector != null ? ((Integer)redirector.redirect((short)2, this)).intValue() : R.layout.item_view_tvguide_poster;
   }

   public TVGuidePosterItem(@NotNull TVGuidePosterModel mModel) {
      super(mModel);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3395, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this, mModel);
      }
   }

   @Override
   public int getViewType() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3395, (short)5);
      return redirector != null ? ((Integer)redirector.redirect((short)5, this)).intValue() : 168;
   }

   @Metadata(
      d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u000b"},
      d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/TVGuidePosterItem$VHGuidePoster;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "posterView", "Lcom/tencent/videolite/android/business/framework/model/view/newspaper/TVGuidePosterView;", "updateViewBy", "", "originData", "Lcom/tencent/videolite/android/datamodel/cctvjce/ONATVGuidePosterItem;", "framework_release"},
      k = 1,
      mv = {1, 5, 1},
      xi = 48
   )
   public static final class VHGuidePoster extends RecyclerView.ViewHolder {
      @NotNull
      public TVGuidePosterView posterView;

      public final void updateViewBy(@NotNull ONATVGuidePosterItem originData) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3394, (short)2);
         if (redirector != null) {
            redirector.redirect((short)2, this, originData);
         } else {
            DecorPoster poster = originData.poster;
            PosterInfo info;
            if (poster != null) {
               info = poster.poster;
            } else {
               info = null;
            }

            if (info != null) {
               TVGuidePosterView posterView = this.posterView;
               posterView.updatePoster(info.imageUrl);
               TextInfo textLine = info.firstLine;
               String title;
               if (textLine == null) {
                  title = null;
               } else {
                  title = textLine.text;
               }

               posterView.updateTitle(title);
               textLine = info.secondLine;
               String subtitle;
               if (textLine == null) {
                  subtitle = null;
               } else {
                  subtitle = textLine.text;
               }

               posterView.updateSubtitle(subtitle);
               posterView.setAction(info.action);
               posterView.setImpression(info.impression);
            }
         }
      }

      public VHGuidePoster(@NotNull View itemView) {
         super(itemView);
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3394, (short)1);
         if (redirector != null) {
            redirector.redirect((short)1, this, itemView);
         } else {
            this.posterView = (TVGuidePosterView)itemView;
         }
      }
   }
}
