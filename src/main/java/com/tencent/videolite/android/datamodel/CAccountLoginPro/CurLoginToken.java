/*
 * Carries a login token type code and optional OAuth token details, and converts them to and from
 * the JCE tagged format, with tag 0 for the type and tag 1 for the token info. Each method first
 * checks PatchRedirectCenter for a redirector and, if one is returned, delegates to it instead of
 * running its own body.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;

public final class CurLoginToken extends JceStruct {
   public static int cache_eTokenType;
   /**
    * A shared empty OauthTokenInfo created in the static block. readFrom passes it to tell the
    * reader which struct type to decode at tag 1.
    */
   public static OauthTokenInfo cache_stOauthTokenInfo;
   public int eTokenType;
   public OauthTokenInfo stOauthTokenInfo;

   @Override
    public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11738, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // The type code at tag 0 is required and the token info at tag 1 is optional. The int
         // read returns the current eTokenType when given no value.
         this.eTokenType = stream.read(this.eTokenType, 0, true);
         this.stOauthTokenInfo = (OauthTokenInfo)stream.read(cache_stOauthTokenInfo, 1, false);
      }
   }

   @Override
    public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11738, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.eTokenType, 0);
         // A null token is not written, so tag 1 is simply absent from the output.
         if(this.stOauthTokenInfo != null) {
            stream.write(this.stOauthTokenInfo, 1);
         }
      }
   }

   public CurLoginToken() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11738, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         this.eTokenType = 0;
         this.stOauthTokenInfo = null;
      }
   }

   /**
    * Stores the given token by reference; the zero and null defaults set just before are
    * overwritten immediately.
    */
   public CurLoginToken(int eTokenType, OauthTokenInfo stOauthTokenInfo) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11738, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, new Object[]{this, Integer.valueOf(eTokenType), stOauthTokenInfo});
      } else {
         this.eTokenType = 0;
         this.stOauthTokenInfo = null;
         this.eTokenType = eTokenType;
         this.stOauthTokenInfo = stOauthTokenInfo;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11738, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_eTokenType = 0;
         cache_stOauthTokenInfo = new OauthTokenInfo();
      }
   }
}
