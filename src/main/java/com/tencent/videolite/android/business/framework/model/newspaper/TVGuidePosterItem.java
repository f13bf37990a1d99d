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


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
