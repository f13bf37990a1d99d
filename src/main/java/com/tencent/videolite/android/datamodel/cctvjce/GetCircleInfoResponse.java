/*
 * Holds a circle info reply and converts it to and from JCE tags 0 to 3: an error code, an error
 * message, and two CircleInfo structs, the requested one and a default one. Only the error code is
 * required. The message and both structs are optional on read and skipped on write when null. The
 * two static CircleInfo instances are decoding templates created once in the static initializer.
 * Each entry point first asks for a redirector under class id 12014 and hands the call over if one
 * is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCircleInfoResponse extends JceStruct {
   /**
    * Separate templates for tags 2 and 3; readFrom passes each to JceInputStream as the type to
    * decode.
    */
   public static CircleInfo cache_circleInfo;
   public static CircleInfo cache_defaultCircleInfo;
   public CircleInfo circleInfo;
   public CircleInfo defaultCircleInfo;
   public int errCode;
   public String errMsg;

   public GetCircleInfoResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12014, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.circleInfo = null;
         this.defaultCircleInfo = null;
      }
   }

   public GetCircleInfoResponse(int errCode, String errMsg, CircleInfo circleInfo, CircleInfo defaultCircleInfo) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12014, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, errCode, errMsg, circleInfo, defaultCircleInfo);
      } else {
         // Defaults are set and then replaced by the arguments, so a null struct argument stays
         // null.
         this.errCode = 0;
         this.errMsg = "";
         this.circleInfo = null;
         this.defaultCircleInfo = null;
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.circleInfo = circleInfo;
         this.defaultCircleInfo = defaultCircleInfo;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12014, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_circleInfo = new CircleInfo();
         cache_defaultCircleInfo = new CircleInfo();
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12014, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // The current errCode is passed as the fallback, but tag 0 is required, so a stream
         // without it fails before that value could be used.
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, false);
         // Tags 2 and 3 are optional; when absent the struct fields end up without a decoded value
         // rather than failing the read.
         this.circleInfo = (CircleInfo)stream.read((JceStruct)cache_circleInfo, 2, false);
         this.defaultCircleInfo = (CircleInfo)stream.read((JceStruct)cache_defaultCircleInfo, 3, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12014, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         // Every field after errCode is guarded by a null check, so a reply holding only an error
         // code encodes as a single tag.
         if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
         }

         if (this.circleInfo != null) {
            stream.write((JceStruct)this.circleInfo, 2);
         }

         if (this.defaultCircleInfo != null) {
            stream.write((JceStruct)this.defaultCircleInfo, 3);
         }
      }
   }
}
