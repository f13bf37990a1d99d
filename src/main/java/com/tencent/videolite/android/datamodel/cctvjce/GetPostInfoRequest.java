/*
 * Request carrying a list of post id strings under JCE tag 0. Its constructors and read and write
 * methods each defer to a PatchRedirectCenter redirector first.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetPostInfoRequest extends JceStruct {
   /**
    * Holds one empty string so the stream knows the list's element type when decoding tag 0.
    */
   public static ArrayList<String> cache_postIds;
   public ArrayList<String> postIds;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12025, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // The list is required, so a payload without tag 0 fails to decode.
      this.postIds = (ArrayList)stream.read(cache_postIds, 0, true);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12025, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // Written with no null check, yet postIds starts null in the no-arg constructor, so a list
      // must be assigned before writeTo.
      stream.write(this.postIds, 0);
   }

   public GetPostInfoRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12025, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.postIds = null;
   }

   public GetPostInfoRequest(ArrayList<String> postIds) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12025, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, postIds);
         return;
      }
      // The null default is replaced by the argument as given.
      this.postIds = null;
      this.postIds = postIds;
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12025, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_postIds = new ArrayList();
         cache_postIds.add("");
      }
   }
}
