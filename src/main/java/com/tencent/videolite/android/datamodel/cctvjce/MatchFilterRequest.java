/*
 * Encodes a request holding a list of session id strings at tag 0 and a tab data key at tag 1.
 * Both tags are required on read and written without null checks. Each method can be handed to a
 * redirector under class id 12125.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MatchFilterRequest extends JceStruct {
   public static ArrayList<String> cache_sessionIds;
   public ArrayList<String> sessionIds;
   public String tabDataKey;

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12125, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Both tags are required, so a stream missing either one fails to decode.
         this.sessionIds = (ArrayList)stream.read(cache_sessionIds, 0, true);
         this.tabDataKey = stream.readString(1, true);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12125, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // Both go out unconditionally, mirroring the required reads above.
         stream.write(this.sessionIds, 0);
         stream.write(this.tabDataKey, 1);
      }
   }

   public MatchFilterRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12125, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         // sessionIds starts null and tabDataKey starts empty; the full constructor stores its
         // list reference without copying.
         this.sessionIds = null;
         this.tabDataKey = "";
      }

   }

   public MatchFilterRequest(ArrayList<String> sessionIds, String tabDataKey) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12125, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, sessionIds, tabDataKey);
      } else {
         this.sessionIds = sessionIds;
         this.tabDataKey = tabDataKey;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12125, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // The one empty string marks String as the list's element type for decoding; it is not a
         // real session id.
         cache_sessionIds = new ArrayList<>();
         cache_sessionIds.add("");
      }
   }
}
