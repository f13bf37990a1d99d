/*
 * Carries the inputs of a cache list request and serializes them with JCE tags 0 to 5, in the
 * order the full constructor takes them: lid, cid, vid, pageContext, definition and a
 * string-to-string key map. Every field is optional in both directions: writeTo leaves out null
 * fields and readFrom tolerates their absence. Each constructor, the static initializer and both
 * methods first look up a redirector under class id 12011, using their own index from 1 to 5. If a
 * redirector exists they hand it the arguments and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class GetCacheListRequest extends JceStruct {
   /**
    * Decoding template for tag 5; its lone "" to "" entry signals string keys and string values.
    */
   public static Map<String, String> cache_dataKeyMap;
   public String cid;
   public Map<String, String> dataKeyMap;
   public String definition;
   public String lid;
   public String pageContext;
   public String vid;

   public GetCacheListRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12011, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.lid = "";
         this.cid = "";
         this.vid = "";
         this.pageContext = "";
         this.definition = "";
         this.dataKeyMap = null;
      }
   }

   public GetCacheListRequest(String lid, String cid, String vid, String pageContext, String definition, Map<String, String> dataKeyMap) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12011, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, lid, cid, vid, pageContext, definition, dataKeyMap);
      } else {
         // The empty-string defaults are immediately replaced by the arguments, so passing null
         // yields a null field, not "".
         this.lid = "";
         this.cid = "";
         this.vid = "";
         this.pageContext = "";
         this.definition = "";
         this.dataKeyMap = null;
         this.lid = lid;
         this.cid = cid;
         this.vid = vid;
         this.pageContext = pageContext;
         this.definition = definition;
         this.dataKeyMap = dataKeyMap;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12011, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_dataKeyMap = new HashMap();
         cache_dataKeyMap.put("", "");
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12011, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Absent tags come back null here, not as the empty strings the constructor sets, so a
         // decoded request may hold nulls in any field.
         this.lid = stream.readString(0, false);
         this.cid = stream.readString(1, false);
         this.vid = stream.readString(2, false);
         this.pageContext = stream.readString(3, false);
         this.definition = stream.readString(4, false);
         // If tag 5 is missing the flag is false, so decoding continues instead of failing.
         this.dataKeyMap = (Map)stream.read((Object)cache_dataKeyMap, 5, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12011, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Each null check pairs with the optional flag of the same tag in readFrom. For example,
         // a request with only cid null writes tags 0 and 2 to 5, and decodes back with cid null
         // and everything else intact.
         if (this.lid != null) {
            stream.write(this.lid, 0);
         }

         if (this.cid != null) {
            stream.write(this.cid, 1);
         }

         if (this.vid != null) {
            stream.write(this.vid, 2);
         }

         if (this.pageContext != null) {
            stream.write(this.pageContext, 3);
         }

         if (this.definition != null) {
            stream.write(this.definition, 4);
         }

         if (this.dataKeyMap != null) {
            stream.write(this.dataKeyMap, 5);
         }
      }
   }
}
