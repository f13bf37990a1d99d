/*
 * Pairs a large-video poster item with optional live-stream info and serializes them as JCE tag 0,
 * required, and tag 1, optional. The static templates tell readFrom which struct types to decode.
 * Each method and the static initializer defer to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchLiveBigVideoItem extends JceStruct {
   /**
    * Shared template instances used by readFrom only to describe the struct types.
    */
   public static SearchBigVideoPosterItem cache_posterItem;
   public static ONATVLiveStreamInfo cache_tvLiveStreamInfo;
   public SearchBigVideoPosterItem posterItem;
   public ONATVLiveStreamInfo tvLiveStreamInfo;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12328, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_posterItem = new SearchBigVideoPosterItem();
         cache_tvLiveStreamInfo = new ONATVLiveStreamInfo();
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12328, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // posterItem is required, so a stream without tag 0 fails to decode; tvLiveStreamInfo may
         // be absent.
         this.posterItem = (SearchBigVideoPosterItem)stream.read(cache_posterItem, 0, true);
         this.tvLiveStreamInfo = (ONATVLiveStreamInfo)stream.read(cache_tvLiveStreamInfo, 1, false);
      }

   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12328, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // posterItem is written without a null check to match its required read.
         stream.write(this.posterItem, 0);
         // Tag 1 is written only when non-null, so it is absent from the output otherwise.
         if(this.tvLiveStreamInfo != null) {
            stream.write(this.tvLiveStreamInfo, 1);
         }
      }

   }

   public ONASearchLiveBigVideoItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12328, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         // Both fields stay null until assigned or read.
         this.posterItem = null;
         this.tvLiveStreamInfo = null;
      }

   }

   public ONASearchLiveBigVideoItem(SearchBigVideoPosterItem posterItem, ONATVLiveStreamInfo tvLiveStreamInfo) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12328, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, this, new Object[]{posterItem, tvLiveStreamInfo});
      } else {
         // The arguments replace the null defaults and are stored as given.
         this.posterItem = null;
         this.tvLiveStreamInfo = null;
         this.posterItem = posterItem;
         this.tvLiveStreamInfo = tvLiveStreamInfo;
      }

   }
}
