/*
 * Wraps a single decorated poster and serializes it as required JCE tag 0; the static cache_poster
 * serves only as the type template in readFrom. As in the other methods, a redirector from
 * PatchRedirectCenter, when present, replaces the built-in body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchLiveMod extends JceStruct {
   public static DecorPoster cache_poster;
   public DecorPoster poster;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12329, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_poster = new DecorPoster();
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12329, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tag 0 is required, so a stream without it fails to decode.
         this.poster = (DecorPoster)stream.read(cache_poster, 0, true);
      }

   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12329, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.poster, 0);
      }

   }

   public ONASearchLiveMod() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12329, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         this.poster = null;
      }

   }

   public ONASearchLiveMod(DecorPoster poster) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12329, (short)2);
      if(redirector != null) {
         // The single argument is passed to the redirector directly, not wrapped in an Object
         // array as in the multi-argument constructors.
         redirector.redirect((short)2, this, poster);
      } else {
         // The poster is stored as given, including null.
         this.poster = null;
         this.poster = poster;
      }

   }
}
