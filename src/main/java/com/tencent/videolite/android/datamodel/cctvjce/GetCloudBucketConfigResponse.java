/*
 * Holds a cloud bucket config reply and maps it to JCE tags 0 to 4. The fields are an error code,
 * an error message, a version, a string-to-Integer setting map and a string-to-string data map.
 * Only errCode is required. The other four fields are optional on read and left out on write when
 * null. The two static maps are filled once in the static initializer and used only as templates
 * that tell JceInputStream which key and value types to decode. Every entry point checks for a
 * redirector under class id 12016 and delegates to it if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class GetCloudBucketConfigResponse extends JceStruct {
   /**
    * Templates for tags 3 and 4; each holds one entry whose key and value types guide decoding.
    */
   public static Map<String, Integer> cache_configSetting;
   public static Map<String, String> cache_configData;
   public Map<String, String> configData;
   public Map<String, Integer> configSetting;
   public int errCode;
   public String errMsg;
   public String version;

   public GetCloudBucketConfigResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12016, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.version = "";
         this.configSetting = null;
         this.configData = null;
      }
   }

   public GetCloudBucketConfigResponse(int errCode, String errMsg, String version, Map<String, Integer> configSetting, Map<String, String> configData) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12016, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, errCode, errMsg, version, configSetting, configData);
      } else {
         // The defaults are overwritten by the arguments, so any of them may end up null.
         this.errCode = 0;
         this.errMsg = "";
         this.version = "";
         this.configSetting = null;
         this.configData = null;
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.version = version;
         this.configSetting = configSetting;
         this.configData = configData;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12016, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_configSetting = new HashMap();
         // The boxed zero exists only to mark the value type of the setting map as Integer.
         Integer zero = 0;
         cache_configSetting.put("", zero);
         cache_configData = new HashMap();
         cache_configData.put("", "");
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12016, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Only tag 0 must be present; a missing message or version decodes as null, and a missing
         // map tag does not stop the read.
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, false);
         this.version = stream.readString(2, false);
         this.configSetting = (Map)stream.read((Object)cache_configSetting, 3, false);
         this.configData = (Map)stream.read((Object)cache_configData, 4, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12016, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         // Each optional field is guarded by a null check, pairing with its optional flag in
         // readFrom, so a reply with only errCode encodes one tag.
         if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
         }

         if (this.version != null) {
            stream.write(this.version, 2);
         }

         if (this.configSetting != null) {
            stream.write(this.configSetting, 3);
         }

         if (this.configData != null) {
            stream.write(this.configData, 4);
         }
      }
   }
}
