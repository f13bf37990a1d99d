/*
 * Response mapping string keys to PostInfo values, alongside errCode, errMsg and an int interval,
 * encoded as JCE tags 0 to 3. readFrom requires only errCode; the other fields keep their prior
 * values when missing. The static map with a single sample entry gives the stream the key and
 * value types for tag 3. Every method first defers to a redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class GetPostInfoResponse extends JceStruct {
   /**
    * A single-entry map whose key and value are type samples for decoding tag 3, not data.
    */
   public static Map<String, PostInfo> cache_postMap;
   public int errCode;
   public String errMsg;
   public int interval;
   public Map<String, PostInfo> postMap;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12026, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Tag 0 is required. interval at tag 2 is optional and, if absent, stays at its current
      // value, which is 0 for a new instance.
      this.errCode = stream.read(this.errCode, 0, true);
      this.errMsg = stream.readString(1, false);
      this.interval = stream.read(this.interval, 2, false);
      // Decoded against cache_postMap for its key and value types; the raw Map cast is unchecked
      // at compile time.
      this.postMap = (Map)stream.read(cache_postMap, 3, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12026, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      stream.write(this.errCode, 0);
      if (this.errMsg != null) {
         stream.write(this.errMsg, 1);
      }

      // interval is always written, even when 0. errMsg and postMap are skipped when null, so a
      // default instance, whose postMap is null, writes tags 0 to 2 only.
      stream.write(this.interval, 2);
      if (this.postMap != null) {
         stream.write(this.postMap, 3);
      }

   }

   public GetPostInfoResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12026, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.errCode = 0;
      this.errMsg = "";
      this.interval = 0;
      this.postMap = null;
   }

   public GetPostInfoResponse(int errCode, String errMsg, int interval, Map<String, PostInfo> postMap) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12026, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(interval), postMap);
         return;
      }
      // Defaults are set and then overwritten by the arguments, so a null postMap stays null and
      // tag 3 is omitted on write.
      this.errCode = 0;
      this.errMsg = "";
      this.interval = 0;
      this.postMap = null;
      this.errCode = errCode;
      this.errMsg = errMsg;
      this.interval = interval;
      this.postMap = postMap;
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12026, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // Built only when no redirector takes over static setup; the one entry pairs a sample key
         // with a new PostInfo.
         cache_postMap = new HashMap();
         PostInfo info = new PostInfo();
         cache_postMap.put("", info);
      }
   }
}
