/*
 * Wraps a single datakey string that is sent as JCE tag 0, read as optional and left out on write
 * when it is null. Each member uses a redirector from PatchRedirectCenter under class id 12504
 * when one is returned, and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareGlobalSwitchRequest extends JceStruct {
   public String datakey;

   public ShareGlobalSwitchRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12504, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.datakey = "";
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12504, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Tag 0 is optional, so decoding does not fail on a stream without it.
         this.datakey = stream.readString(0, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12504, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         if (this.datakey != null) {
            stream.write(this.datakey, 0);
         }
      }
   }

   public ShareGlobalSwitchRequest(String datakey) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12504, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, datakey);
      } else {
         // The empty default is overwritten at once, so the field ends up exactly as passed, null
         // included; with null, writeTo writes nothing.
         this.datakey = "";
         this.datakey = datakey;
      }
   }
}
