/*
 * Holds reservation data for a big live item: a preview number string, button texts for the
 * reserved and unreserved states, and an optional LiveReservationInfo, under JCE tags 0 to 3. Tags
 * 0 to 2 are required when reading and are written without a null check; tag 3 is optional both
 * ways. The static block builds the templates readFrom needs, and every method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BigVideoLiveReservationInfo extends JceStruct {
   /**
    * Decoding templates for tags 1, 2 and 3, created once in the static block unless that step is
    * redirected.
    */
   public static TextInfo cache_reservedButtonText;
   public static TextInfo cache_unReservedButtonText;
   public static LiveReservationInfo cache_liveReservationInfo;
   public LiveReservationInfo liveReservationInfo;
   public String previewNumber;
   public TextInfo reservedButtonText;
   public TextInfo unReservedButtonText;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11839, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_reservedButtonText = new TextInfo();
         cache_unReservedButtonText = new TextInfo();
         cache_liveReservationInfo = new LiveReservationInfo();
      }
   }

   public BigVideoLiveReservationInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11839, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // previewNumber starts empty, but both button texts start null. Since tags 1 and 2 are
      // written unconditionally, they need to be set before writeTo.
      this.previewNumber = "";
      this.reservedButtonText = null;
      this.unReservedButtonText = null;
      this.liveReservationInfo = null;
   }

   public BigVideoLiveReservationInfo(String previewNumber, TextInfo reservedButtonText, TextInfo unReservedButtonText, LiveReservationInfo liveReservationInfo) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11839, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, previewNumber, reservedButtonText, unReservedButtonText, liveReservationInfo);
         return;
      }
      this.previewNumber = previewNumber;
      this.reservedButtonText = reservedButtonText;
      this.unReservedButtonText = unReservedButtonText;
      this.liveReservationInfo = liveReservationInfo;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11839, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // A stream missing tag 0, 1 or 2 fails to decode because those reads are required.
      this.previewNumber = stream.readString(0, true);
      this.reservedButtonText = (TextInfo)stream.read(cache_reservedButtonText, 1, true);
      this.unReservedButtonText = (TextInfo)stream.read(cache_unReservedButtonText, 2, true);
      // Tag 3 may be absent from the stream.
      this.liveReservationInfo = (LiveReservationInfo)stream.read(cache_liveReservationInfo, 3, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11839, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // Tags are written in ascending order from 0 to 3, the same order in which readFrom consumes
      // them.
      stream.write(this.previewNumber, 0);
      stream.write(this.reservedButtonText, 1);
      stream.write(this.unReservedButtonText, 2);
      // liveReservationInfo is left out of the stream when null, which the optional read of tag 3
      // accepts.
      LiveReservationInfo liveReservationInfo = this.liveReservationInfo;
      if(liveReservationInfo != null) {
         stream.write(liveReservationInfo, 3);
      }

   }
}
