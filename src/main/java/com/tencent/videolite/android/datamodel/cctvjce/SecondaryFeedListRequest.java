/*
 * Carries the fields of a secondary feed list request and converts them to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads them
 * back by the same tags. The static maps act as element-type templates when the two string maps
 * are decoded. Every constructor, both stream methods and the static initializer first ask
 * PatchRedirectCenter for a redirector under class id 12498 and a per-member index, and run their
 * own body only when none is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SecondaryFeedListRequest extends JceStruct {
   /**
    * Shared by every instance and filled in by the static block; its single placeholder entry
    * tells the reader to decode tag 4 as a map of strings to strings.
    */
   public static Map<String, String> cache_businessContextMap;
   public static Map<String, String> cache_dataKeyMap;
   public Map<String, String> businessContextMap;
   public Map<String, String> dataKeyMap;
   public String pageContext;
   public String refreshContext;
   public String scene;
   public String type;

   public SecondaryFeedListRequest() {
      // Index 1 identifies this constructor; when a redirector is found, the defaults below are
      // never set.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12498, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.type = "";
         this.scene = "";
         this.refreshContext = "";
         this.pageContext = "";
         this.businessContextMap = null;
         this.dataKeyMap = null;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12498, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Tag 0 is read as required, which matches writeTo writing type unconditionally; the
         // other tags are optional and may be absent from the stream.
         this.type = stream.readString(0, true);
         this.scene = stream.readString(1, false);
         this.refreshContext = stream.readString(2, false);
         this.pageContext = stream.readString(3, false);
         this.businessContextMap = (Map) stream.read(cache_businessContextMap, 4, false);
         this.dataKeyMap = (Map) stream.read(cache_dataKeyMap, 5, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12498, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // This field is written without a null check, unlike tags 1 to 5, which are left out of
         // the stream entirely when their field is null.
         stream.write(this.type, 0);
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

         if (this.dataKeyMap != null) {
            stream.write(this.dataKeyMap, 5);
         }
      }
   }

   public SecondaryFeedListRequest(String type, String scene, String refreshContext, String pageContext,
         Map<String, String> businessContextMap, Map<String, String> dataKeyMap) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12498, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, type, scene, refreshContext, pageContext, businessContextMap,
               dataKeyMap);
      } else {
         // The defaults are overwritten straight away, so a null argument stays null; for example,
         // passing scene as null means writeTo skips tag 1.
         this.type = "";
         this.scene = "";
         this.refreshContext = "";
         this.pageContext = "";
         this.businessContextMap = null;
         this.dataKeyMap = null;
         this.type = type;
         this.scene = scene;
         this.refreshContext = refreshContext;
         this.pageContext = pageContext;
         this.businessContextMap = businessContextMap;
         this.dataKeyMap = dataKeyMap;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12498, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_businessContextMap = new HashMap<>();
         cache_businessContextMap.put("", "");
         cache_dataKeyMap = new HashMap<>();
         cache_dataKeyMap.put("", "");
      }
   }
}
