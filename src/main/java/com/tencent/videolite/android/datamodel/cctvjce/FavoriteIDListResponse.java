/*
 * Returns an error code, an optional message and an optional list of FavoriteItem entries as JCE
 * tags 0, 1 and 2, using class id 11963 for PatchRedirectCenter lookups. The static block builds
 * cache_items once at class load, and readFrom passes it to the stream as the template for
 * decoding the item list. Each method runs its own body only when no redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FavoriteIDListResponse extends JceStruct {
   /**
    * Template list holding one default FavoriteItem, so that decoding tag 2 yields a list of
    * FavoriteItem elements.
    */
   public static ArrayList<FavoriteItem> cache_items;
   public int errCode;
   public String errMsg;
   public ArrayList<FavoriteItem> items;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11963, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_items = new ArrayList<>();
         FavoriteItem item = new FavoriteItem();
         cache_items.add(item);
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11963, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, false);
         this.items = (ArrayList)stream.read(cache_items, 2, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11963, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
         }

         // A null list is left out of the output. It is read as optional on the other side, so a
         // response without items still decodes.
         if (this.items != null) {
            stream.write(this.items, 2);
         }

      }
   }

   public FavoriteIDListResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11963, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         // Items start as null rather than empty, so code reading a default response must check
         // for null before iterating.
         this.items = null;
      }
   }

   public FavoriteIDListResponse(int errCode, String errMsg, ArrayList<FavoriteItem> items) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11963, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, items});
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.items = null;
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.items = items;
      }
   }
}
