/*
 * A request carrying an app id string, an id string and an id kind code, converted to and from JCE
 * tags 0, 1 and 2. Each method delegates to a PatchRedirectCenter redirector when one is returned,
 * and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewGetTicketRequest extends JceStruct {
   public static int cache_eIdType;
   public String wxAppid;
   public String strId;
   public int eIdType;

   @Override
    public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11742, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // wxAppid at tag 0 is required on read, while strId and eIdType are optional. eIdType
         // keeps its current value when tag 2 is absent.
         this.wxAppid = stream.readString(0, true);
         this.strId = stream.readString(1, false);
         this.eIdType = stream.read(this.eIdType, 2, false);
      }
   }

   @Override
    public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11742, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // wxAppid is written without a null check, so it must be non-null before writeTo. strId
         // is skipped when null, and the int at tag 2 is written every time.
         stream.write(this.wxAppid, 0);
         if(this.strId != null) {
            stream.write(this.strId, 1);
         }

         stream.write(this.eIdType, 2);
      }
   }

   public NewGetTicketRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11742, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         this.wxAppid = "";
         this.strId = "";
         this.eIdType = 0;
      }
   }

   /**
    * The arguments are stored as given, replacing the empty and zero defaults set just before.
    */
   public NewGetTicketRequest(String wxAppid, String strId, int eIdType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11742, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, new Object[]{this, wxAppid, strId, Integer.valueOf(eIdType)});
      } else {
         this.wxAppid = "";
         this.strId = "";
         this.eIdType = 0;
         this.wxAppid = wxAppid;
         this.strId = strId;
         this.eIdType = eIdType;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11742, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_eIdType = 0;
      }
   }
}
