/*
 * Wraps a list of id strings for a batch unsubscribe call as JCE tag 0. The static block prepares
 * a single-element template list so that readFrom knows to decode strings. Each method hands off
 * to a PatchRedirectCenter redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class BatchUnsubscribeRequest extends JceStruct {
   /**
    * Decoding template only. If the static block is redirected, it is left null.
    */
   public static ArrayList<String> cache_pids;
   public ArrayList<String> pids;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11836, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_pids = new ArrayList<>();
         cache_pids.add("");
      }
   }

   public BatchUnsubscribeRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11836, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // pids starts null, so a request built this way writes nothing at all.
      this.pids = null;
   }

   public BatchUnsubscribeRequest(ArrayList<String> pids) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11836, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, pids);
         return;
      }
      this.pids = pids;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11836, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Tag 0 is optional, so a stream without it still decodes.
      this.pids = (ArrayList<String>)stream.read(cache_pids, 0, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11836, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      ArrayList<String> pids = this.pids;
      if(pids != null) {
         stream.write(pids, 0);
      }

   }
}
