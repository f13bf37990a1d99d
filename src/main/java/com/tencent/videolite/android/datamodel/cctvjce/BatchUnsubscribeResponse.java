/*
 * Holds the outcome of a batch unsubscribe call: a long error code, a message and the list of ids
 * that failed, under JCE tags 0, 1 and 2. readFrom and writeTo mirror each other tag by tag. Every
 * method first defers to a PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class BatchUnsubscribeResponse extends JceStruct {
   /**
    * Its single empty string tells the stream that tag 2 decodes to a list of strings.
    */
   public static ArrayList<String> cache_failedPids;
   public long errCode;
   public String errMsg;
   public ArrayList<String> failedPids;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11837, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_failedPids = new ArrayList<>();
         cache_failedPids.add("");
      }
   }

   public BatchUnsubscribeResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11837, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // failedPids starts null rather than empty, so code reading it after this constructor must
      // allow null.
      this.errCode = 0L;
      this.errMsg = "";
      this.failedPids = null;
   }

   public BatchUnsubscribeResponse(long errCode, String errMsg, ArrayList<String> failedPids) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11837, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Long.valueOf(errCode), errMsg, failedPids});
         return;
      }
      this.errCode = errCode;
      this.errMsg = errMsg;
      this.failedPids = failedPids;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11837, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // errCode is a long, so the long overload of read is used with the current value as
      // fallback, and 0L remains when tag 0 is absent.
      this.errCode = stream.read(this.errCode, 0, false);
      this.errMsg = stream.readString(1, false);
      this.failedPids = (ArrayList<String>)stream.read(cache_failedPids, 2, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11837, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // The code is always written. The message and the list follow only when non-null; otherwise
      // their tags are kept out of the stream.
      stream.write(this.errCode, 0);
      String errMsg = this.errMsg;
      if(errMsg != null) {
         stream.write(errMsg, 1);
      }

      ArrayList<String> failedPids = this.failedPids;
      if(failedPids != null) {
         stream.write(failedPids, 2);
      }

   }
}
