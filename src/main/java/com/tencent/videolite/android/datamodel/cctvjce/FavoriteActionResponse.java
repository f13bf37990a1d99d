/*
 * Carries an int error code, an optional message and a byte state as JCE tags 0, 1 and 2. Every
 * method first offers the call to a PatchRedirectCenter redirector under class id 11961. readFrom
 * and writeTo use the same tags, so a response written here reads back field for field.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FavoriteActionResponse extends JceStruct {
   public int errCode;
   public String errMsg;
   public byte state;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11961, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Only the error code is required. For the numeric fields the current value serves as the
         // default, so a missing tag 2 leaves state at 0 on a new object.
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, false);
         this.state = stream.read(this.state, 2, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11961, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         // A null message is left out rather than written, which matches its optional read at tag
         // 1.
         if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
         }

         stream.write(this.state, 2);
      }
   }

   public FavoriteActionResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11961, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.state = 0;
      }
   }

   public FavoriteActionResponse(int errCode, String errMsg, byte state) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11961, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, Byte.valueOf(state)});
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.state = 0;
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.state = state;
      }
   }
}
