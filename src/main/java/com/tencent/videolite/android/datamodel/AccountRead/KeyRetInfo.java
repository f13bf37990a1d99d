/*
 * Holds one result entry (a code, a message, a key, a long time value and a list of FieldRetInfo)
 * and converts it to and from the JCE tagged binary format. readFrom and writeTo use the same tags
 * 1 to 5, so a written object reads back field for field. Each method first asks
 * PatchRedirectCenter for a redirector under this class's id and a per-method index. When one is
 * returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class KeyRetInfo extends JceStruct {
   /**
    * Shared by all instances and built once in the static block with a single empty FieldRetInfo.
    * readFrom passes it so the reader knows which element type to decode at tag 5.
    */
   public static ArrayList<FieldRetInfo> cache_vecFieldInfo;
   public int iCode;
   public String strMsg;
   public String strKey;
   public long lKeyTime;
   public ArrayList<FieldRetInfo> vecFieldInfo;

   @Override
    public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11736, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tag 1 is the only required field. The optional int and long reads return the value
         // passed in when their tag is absent.
         this.iCode = stream.read(this.iCode, 1, true);
         this.strMsg = stream.readString(2, false);
         this.strKey = stream.readString(3, false);
         this.lKeyTime = stream.read(this.lKeyTime, 4, false);
         this.vecFieldInfo = (ArrayList)stream.read(cache_vecFieldInfo, 5, false);
      }
   }

   @Override
    public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11736, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.iCode, 1);
         // Null strings and a null list are left out of the output, so their tags are simply
         // absent rather than written empty.
         if(this.strMsg != null) {
            stream.write(this.strMsg, 2);
         }

         if(this.strKey != null) {
            stream.write(this.strKey, 3);
         }

         stream.write(this.lKeyTime, 4);
         if(this.vecFieldInfo != null) {
            stream.write(this.vecFieldInfo, 5);
         }
      }
   }

   public KeyRetInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11736, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         this.iCode = 0;
         this.strMsg = "";
         this.strKey = "";
         this.lKeyTime = 0L;
         this.vecFieldInfo = null;
      }
   }

   /**
    * The defaults assigned first are replaced at once by the arguments, and the list is stored by
    * reference as given.
    */
   public KeyRetInfo(int iCode, String strMsg, String strKey, long lKeyTime, ArrayList<FieldRetInfo> vecFieldInfo) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11736, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, new Object[]{this, Integer.valueOf(iCode), strMsg, strKey, Long.valueOf(lKeyTime), vecFieldInfo});
      } else {
         this.iCode = 0;
         this.strMsg = "";
         this.strKey = "";
         this.lKeyTime = 0L;
         this.vecFieldInfo = null;
         this.iCode = iCode;
         this.strMsg = strMsg;
         this.strKey = strKey;
         this.lKeyTime = lKeyTime;
         this.vecFieldInfo = vecFieldInfo;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11736, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_vecFieldInfo = new ArrayList();
         FieldRetInfo info = new FieldRetInfo();
         cache_vecFieldInfo.add(info);
      }
   }
}
