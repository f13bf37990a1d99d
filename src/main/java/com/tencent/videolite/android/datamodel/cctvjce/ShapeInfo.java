/*
 * Holds a shape's integer type and color string and serializes them under JCE tags 0 and 1. Each
 * member delegates to a redirector from PatchRedirectCenter under class id 12501 when one is
 * returned, and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShapeInfo extends JceStruct {
   public int type;
   public String color;

   public ShapeInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12501, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.type = 0;
         this.color = "";
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12501, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // type is required, so decoding fails on a stream without tag 0; color is optional.
         this.type = stream.read(this.type, 0, true);
         this.color = stream.readString(1, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12501, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.type, 0);
         // A null color is left out of the stream rather than written.
         if (this.color != null) {
            stream.write(this.color, 1);
         }
      }
   }

   public ShapeInfo(int type, String color) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12501, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, type, color);
      } else {
         this.type = 0;
         this.color = "";
         // The constructor arguments overwrite the defaults, so passing a null color keeps it
         // null.
         this.type = type;
         this.color = color;
      }
   }
}
