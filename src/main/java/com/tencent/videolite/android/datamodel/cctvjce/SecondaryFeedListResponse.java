/*
 * Holds a secondary feed list response and encodes or decodes it under JCE tags 0 to 4. It has an
 * error code and message, paging, a string map and a list of TemplateItem. readFrom decodes the
 * nested Paging, the map and the list by handing the reader the static cache objects as templates
 * for what to build. Each member, including the static initializer, defers to a redirector from
 * PatchRedirectCenter under class id 12499 when one exists, and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SecondaryFeedListResponse extends JceStruct {
   public int errCode;
   public String errMsg;
   public static Paging cache_paging;
   public Map<String, String> businessContextMap;
   public ArrayList<TemplateItem> data;
   public Paging paging;
   public static Map<String, String> cache_businessContextMap;
   public static ArrayList<TemplateItem> cache_data;

   public SecondaryFeedListResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12499, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.paging = null;
         this.businessContextMap = null;
         this.data = null;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12499, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Passing the current errCode gives the reader the int type for tag 0; the tag is
         // required, so a stream without it is treated as an error rather than keeping 0.
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, false);
         this.paging = (Paging) stream.read(cache_paging, 2, false);
         this.businessContextMap = (Map) stream.read(cache_businessContextMap, 3, false);
         // cache_data holds one TemplateItem so that the reader knows the element type of the list
         // at tag 4.
         this.data = (ArrayList) stream.read(cache_data, 4, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12499, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // errCode is a primitive and is always written; the remaining fields are left out of the
         // stream when they are null.
         stream.write(this.errCode, 0);
         if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
         }

         if (this.paging != null) {
            stream.write(this.paging, 2);
         }

         if (this.businessContextMap != null) {
            stream.write(this.businessContextMap, 3);
         }

         if (this.data != null) {
            stream.write(this.data, 4);
         }
      }
   }

   public SecondaryFeedListResponse(int errCode, String errMsg, Paging paging, Map<String, String> businessContextMap,
         ArrayList<TemplateItem> data) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12499, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, businessContextMap, data);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.paging = null;
         this.businessContextMap = null;
         this.data = null;
         // The initial defaults are discarded, and each field takes its argument as given, null
         // included.
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.paging = paging;
         this.businessContextMap = businessContextMap;
         this.data = data;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12499, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // These objects are built once, when the class loads, and readFrom uses them as decode
         // templates for tags 2, 3 and 4.
         cache_paging = new Paging();
         cache_businessContextMap = new HashMap<>();
         cache_businessContextMap.put("", "");
         cache_data = new ArrayList<>();
         TemplateItem item = new TemplateItem();
         cache_data.add(item);
      }
   }
}
