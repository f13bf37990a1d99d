/*
 * Carries a key, a parameter and an event id as three string fields serialized under JCE tags 0, 1
 * and 2. Every method and constructor first asks PatchRedirectCenter for a redirector under class
 * id 11959 and its own index: 1 and 2 for the constructors, 3 for writeTo and 4 for readFrom. A
 * non-null redirector takes the call and the local body is skipped. readFrom and writeTo use the
 * same tag per field, so a struct written here reads back unchanged.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ExtraReportKV extends JceStruct {
   public String extraReportKey;
   public String extraReportParam;
   public String reportEventId;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11959, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Tags 0 and 1 are read with the required flag set, while tag 2 is optional, so incoming
         // data may leave out the event id.
         this.extraReportKey = stream.readString(0, true);
         this.extraReportParam = stream.readString(1, true);
         this.reportEventId = stream.readString(2, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11959, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.extraReportKey, 0);
         stream.write(this.extraReportParam, 1);
         // Only the event id is null-guarded, which matches its optional read; the two required
         // strings are written unconditionally.
         if (this.reportEventId != null) {
            stream.write(this.reportEventId, 2);
         }

      }
   }

   public ExtraReportKV() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11959, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.extraReportKey = "";
         this.extraReportParam = "";
         this.reportEventId = "";
      }
   }

   public ExtraReportKV(String extraReportKey, String extraReportParam, String reportEventId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11959, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, extraReportKey, extraReportParam, reportEventId);
      } else {
         this.extraReportKey = "";
         this.extraReportParam = "";
         this.reportEventId = "";
         this.extraReportKey = extraReportKey;
         this.extraReportParam = extraReportParam;
         this.reportEventId = reportEventId;
      }
   }
}
