/*
 * Holds account token data as a JCE struct: a nickname, a face image URL, an open id, an access
 * token, a refresh token and an expiry value at tags 0 to 5. writeTo and readFrom use the same
 * tags. Unlike the other structs, no field is required on read, and even tag 0 is null-checked on
 * write. Every constructor and method defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WXUserTokenInfo extends JceStruct {
   
   public String wxNickName;
   
   public String wxFaceImageUrl;
   
   public String wxOpenId;
   
   public String accessToken;
   
   public String refreshToken;
   
   /**
    * Stored and written as given at tag 5. Nothing in this class compares it with the current time
    * or refreshes the tokens.
    */
   public long accessTokenExpireTime;
   
   /**
    * Starts every string empty and the expiry at 0, so a fresh instance writes all six tags.
    */
   public WXUserTokenInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12677, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.wxNickName = "";
      this.wxFaceImageUrl = "";
      this.wxOpenId = "";
      this.accessToken = "";
      this.refreshToken = "";
      this.accessTokenExpireTime = 0L;
   }
   
   /**
    * Arguments replace the defaults one for one. A null token is kept as null and is skipped by
    * writeTo.
    */
   public WXUserTokenInfo(String wxNickName, String wxFaceImageUrl, String wxOpenId, String accessToken, String refreshToken, long accessTokenExpireTime) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12677, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, wxNickName, wxFaceImageUrl, wxOpenId, accessToken, refreshToken,
               Long.valueOf(accessTokenExpireTime));
         return;
      }
      this.wxNickName = "";
      this.wxFaceImageUrl = "";
      this.wxOpenId = "";
      this.accessToken = "";
      this.refreshToken = "";
      this.accessTokenExpireTime = 0L;
      this.wxNickName = wxNickName;
      this.wxFaceImageUrl = wxFaceImageUrl;
      this.wxOpenId = wxOpenId;
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.accessTokenExpireTime = accessTokenExpireTime;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12677, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // All five strings are written only when non-null. An instance with every string null writes
      // just tag 5.
      if(null != this.wxNickName) {
         _os.write(this.wxNickName, 0);
      }
   
      if(null != this.wxFaceImageUrl) {
         _os.write(this.wxFaceImageUrl, 1);
      }
   
      if(null != this.wxOpenId) {
         _os.write(this.wxOpenId, 2);
      }
   
      if(null != this.accessToken) {
         _os.write(this.accessToken, 3);
      }
   
      if(null != this.refreshToken) {
         _os.write(this.refreshToken, 4);
      }
   
      _os.write(this.accessTokenExpireTime, 5);
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12677, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // Every read is optional, so a payload holding only the tokens still decodes. The expiry
      // falls back to its current value when tag 5 is absent.
      this.wxNickName = _is.readString(0, false);
      this.wxFaceImageUrl = _is.readString(1, false);
      this.wxOpenId = _is.readString(2, false);
      this.accessToken = _is.readString(3, false);
      this.refreshToken = _is.readString(4, false);
      this.accessTokenExpireTime = _is.read(this.accessTokenExpireTime, 5, false);
   }
}
