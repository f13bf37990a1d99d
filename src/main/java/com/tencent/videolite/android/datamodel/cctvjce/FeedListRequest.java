/*
 * Builds a feed list request: a required channel id plus an optional scene, two paging contexts,
 * three string maps, a RefreshInfo and an ad context list, serialized as JCE tags 0 to 8 under
 * class id 11965. The static block fills five shared cache_ prototypes once at class load, and
 * readFrom hands each one to the stream as the template for the matching container or struct tag.
 * writeTo skips every null optional field, so a request built with the no-arg constructor carries
 * only tags 0 to 3. Each member first yields to a PatchRedirectCenter redirector when one is
 * returned.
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

public final class FeedListRequest extends JceStruct {
   /**
    * Decoding prototypes: each map holds one empty-string entry and the list holds one empty
    * string, so the reader knows the key and element types; cache_refreshInfo is a default
    * RefreshInfo instance.
    */
   public static Map<String, String> cache_businessContextMap;
   public static RefreshInfo cache_refreshInfo;
   public static Map<String, String> cache_dataKeyMap;
   public static ArrayList<String> cache_adContextList;
   public static Map<String, String> cache_clientContextMap;
   public String channelId;
   public String scene;
   public String refreshContext;
   public String pageContext;
   public Map<String, String> businessContextMap;
   public RefreshInfo refreshInfo;
   public Map<String, String> dataKeyMap;
   public ArrayList<String> adContextList;
   public Map<String, String> clientContextMap;

   static {
      // The cache fields are static and shared by every instance, so they must be filled before
      // the first readFrom; running this at class load ensures that.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11965, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_businessContextMap = new HashMap<>();
         cache_businessContextMap.put("", "");
         cache_refreshInfo = new RefreshInfo();
         cache_dataKeyMap = new HashMap<>();
         cache_dataKeyMap.put("", "");
         cache_adContextList = new ArrayList<>();
         cache_adContextList.add("");
         cache_clientContextMap = new HashMap<>();
         cache_clientContextMap.put("", "");
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11965, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Only channelId is required, and tags 1 to 8 may be missing from incoming data. Reads go
         // in ascending tag order, the same order that writeTo uses.
         this.channelId = stream.readString(0, true);
         this.scene = stream.readString(1, false);
         this.refreshContext = stream.readString(2, false);
         this.pageContext = stream.readString(3, false);
         this.businessContextMap = (Map)stream.read(cache_businessContextMap, 4, false);
         // The RefreshInfo prototype tells the stream which struct type to decode tag 5 into.
         this.refreshInfo = (RefreshInfo)stream.read(cache_refreshInfo, 5, false);
         this.dataKeyMap = (Map)stream.read(cache_dataKeyMap, 6, false);
         this.adContextList = (ArrayList)stream.read(cache_adContextList, 7, false);
         this.clientContextMap = (Map)stream.read(cache_clientContextMap, 8, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11965, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // channelId is written unconditionally, because tag 0 is required on read.
         stream.write(this.channelId, 0);
         if (this.scene != null) {
            stream.write(this.scene, 1);
         }

         if (this.refreshContext != null) {
            stream.write(this.refreshContext, 2);
         }

         if (this.pageContext != null) {
            stream.write(this.pageContext, 3);
         }

         if (this.businessContextMap != null) {
            stream.write(this.businessContextMap, 4);
         }

         if (this.refreshInfo != null) {
            stream.write(this.refreshInfo, 5);
         }

         if (this.dataKeyMap != null) {
            stream.write(this.dataKeyMap, 6);
         }

         if (this.adContextList != null) {
            stream.write(this.adContextList, 7);
         }

         if (this.clientContextMap != null) {
            stream.write(this.clientContextMap, 8);
         }

      }
   }

   public FeedListRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11965, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         // The four strings default to empty and the five containers and struct default to null,
         // so writeTo emits the strings but leaves out the nulls.
         this.channelId = "";
         this.scene = "";
         this.refreshContext = "";
         this.pageContext = "";
         this.businessContextMap = null;
         this.refreshInfo = null;
         this.dataKeyMap = null;
         this.adContextList = null;
         this.clientContextMap = null;
      }
   }

   public FeedListRequest(String channelId, String scene, String refreshContext, String pageContext, Map<String, String> businessContextMap, RefreshInfo refreshInfo, Map<String, String> dataKeyMap, ArrayList<String> adContextList, Map<String, String> clientContextMap) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11965, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, channelId, scene, refreshContext, pageContext, businessContextMap, refreshInfo, dataKeyMap, adContextList, clientContextMap);
      } else {
         this.channelId = "";
         this.scene = "";
         this.refreshContext = "";
         this.pageContext = "";
         this.businessContextMap = null;
         this.refreshInfo = null;
         this.dataKeyMap = null;
         this.adContextList = null;
         this.clientContextMap = null;
         // After the defaults, every argument is stored as passed, and the maps and list are not
         // copied, so later changes made by the caller show up in this request.
         this.channelId = channelId;
         this.scene = scene;
         this.refreshContext = refreshContext;
         this.pageContext = pageContext;
         this.businessContextMap = businessContextMap;
         this.refreshInfo = refreshInfo;
         this.dataKeyMap = dataKeyMap;
         this.adContextList = adContextList;
         this.clientContextMap = clientContextMap;
      }
   }
}
