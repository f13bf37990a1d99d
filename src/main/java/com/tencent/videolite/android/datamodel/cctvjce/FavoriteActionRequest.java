/*
 * Holds a list of record ids, a source string and a byte state, serialized as JCE tags 0, 1 and 2
 * under class id 11960. Each method hands the call to a PatchRedirectCenter redirector when one is
 * returned, and otherwise runs its own body. The static block runs once at class load and fills
 * the shared cache_recordIds prototype that readFrom passes to the stream.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FavoriteActionRequest extends JceStruct {
   /**
    * Shared prototype list holding one empty string, passed to stream.read as the element-type
    * template so that tag 0 decodes as a list of strings.
    */
   public static ArrayList<String> cache_recordIds;
   public ArrayList<String> recordIds;
   public String from;
   public byte state;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11960, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_recordIds = new ArrayList<>();
         cache_recordIds.add("");
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11960, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         this.recordIds = (ArrayList)stream.read(cache_recordIds, 0, true);
         this.from = stream.readString(1, true);
         // The current state is passed as the default, so when tag 2 is absent the field keeps its
         // value, which is 0 on a freshly built object.
         this.state = stream.read(this.state, 2, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11960, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.recordIds, 0);
         stream.write(this.from, 1);
         // State is written even though it is read as optional, so tag 2 always appears in the
         // output, even when its value is 0.
         stream.write(this.state, 2);
      }
   }

   public FavoriteActionRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11960, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.recordIds = null;
         this.from = "";
         this.state = 0;
      }
   }

   public FavoriteActionRequest(ArrayList<String> recordIds, String from, byte state) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11960, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, recordIds, from, Byte.valueOf(state)});
      } else {
         this.recordIds = null;
         this.from = "";
         this.state = 0;
         this.recordIds = recordIds;
         this.from = from;
         this.state = state;
      }
   }
}
