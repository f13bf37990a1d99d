/*
 * Describes one favorite record: an id, an int type, a source string, a long count and a show
 * flag, serialized as JCE tags 0 to 4 under class id 11964. All five tags are read as optional, so
 * a partial item still decodes, and the primitive reads fall back to the field's current value.
 * FavoriteIDListResponse decodes its item list into instances of this struct.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FavoriteItem extends JceStruct {
   public String from;
   public long favoriteNum;
   public String recordId;
   public int type;
   public boolean isShow;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11964, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Reads follow tag order 0 to 4 rather than the order in which the fields are declared;
         // the tag numbers, not the field order, fix the wire layout.
         this.recordId = stream.readString(0, false);
         this.type = stream.read(this.type, 1, false);
         this.from = stream.readString(2, false);
         this.favoriteNum = stream.read(this.favoriteNum, 3, false);
         this.isShow = stream.read(this.isShow, 4, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11964, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // Only the two strings are null-guarded. The primitives always hold a value and are
         // written every time, so a favoriteNum of 0 still appears under tag 3.
         if (this.recordId != null) {
            stream.write(this.recordId, 0);
         }

         stream.write(this.type, 1);
         if (this.from != null) {
            stream.write(this.from, 2);
         }

         stream.write(this.favoriteNum, 3);
         stream.write(this.isShow, 4);
      }
   }

   public FavoriteItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11964, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.recordId = "";
         this.type = 0;
         this.from = "";
         this.favoriteNum = 0L;
         this.isShow = false;
      }
   }

   public FavoriteItem(String recordId, int type, String from, long favoriteNum, boolean isShow) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11964, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, recordId, Integer.valueOf(type), from, Long.valueOf(favoriteNum), Boolean.valueOf(isShow));
      } else {
         // The defaults are set first and then every one is overwritten by its argument, so the
         // result equals exactly what was passed in.
         this.recordId = "";
         this.type = 0;
         this.from = "";
         this.favoriteNum = 0L;
         this.isShow = false;
         this.recordId = recordId;
         this.type = type;
         this.from = from;
         this.favoriteNum = favoriteNum;
         this.isShow = isShow;
      }
   }
}
