/*
 * Response with errCode, errMsg and streamId under JCE tags 0 to 2. A redirector check runs at the
 * head of each method and, when present, takes over the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetPidPlayInfoResponse extends JceStruct {
   public int errCode;
   public String errMsg;
   public String streamId;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12024, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Both errCode and errMsg are required on read, which is stricter than the other responses
      // here, so a reply lacking tag 1 fails to decode. streamId is optional.
      this.errCode = stream.read(this.errCode, 0, true);
      this.errMsg = stream.readString(1, true);
      this.streamId = stream.readString(2, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12024, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // errMsg is written without a null check, matching its required status on read, so it must
      // be non-null. Only streamId is skipped when null.
      stream.write(this.errCode, 0);
      stream.write(this.errMsg, 1);
      if (this.streamId != null) {
         stream.write(this.streamId, 2);
      }

   }

   public GetPidPlayInfoResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12024, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // The empty-string defaults keep errMsg writable on an instance that was never filled.
      this.errCode = 0;
      this.errMsg = "";
      this.streamId = "";
   }

   public GetPidPlayInfoResponse(int errCode, String errMsg, String streamId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12024, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, streamId});
         return;
      }
      // Arguments overwrite the defaults; passing a null errMsg would leave writeTo writing a null
      // required field.
      this.errCode = 0;
      this.errMsg = "";
      this.streamId = "";
      this.errCode = errCode;
      this.errMsg = errMsg;
      this.streamId = streamId;
   }
}
