/*
 * Holds a cache list reply and reads and writes it as JCE tagged fields 0 to 5. The fields are an
 * error code and message, a Paging struct, a list of CacheItem, a list of Definition and a
 * definition string. The three static cache_ objects are built once and serve only as type
 * templates that readFrom hands to JceInputStream. The error code and message are mandatory on
 * read and written unconditionally. The remaining four fields are optional and skipped when null.
 * Every entry point first checks for a redirector under class id 12012 and, if found, delegates
 * the whole call to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetCacheListResponse extends JceStruct {
   /**
    * Template struct for decoding tag 2; the stream fills a struct of the same type from it.
    */
   public static Paging cache_paging;
   /**
    * List template whose single CacheItem tells the reader what element type to decode for tag 3.
    */
   public static ArrayList<CacheItem> cache_cacheList;
   public static ArrayList<Definition> cache_definitionList;
   public ArrayList<CacheItem> cacheList;
   public int errCode;
   public String errMsg;
   public String definition;
   public ArrayList<Definition> definitionList;
   public Paging paging;

   public GetCacheListResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12012, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.paging = null;
         this.cacheList = null;
         this.definitionList = null;
         this.definition = "";
      }
   }

   public GetCacheListResponse(int errCode, String errMsg, Paging paging, ArrayList<CacheItem> cacheList, ArrayList<Definition> definitionList, String definition) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12012, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, errCode, errMsg, paging, cacheList, definitionList, definition);
      } else {
         // Defaults are assigned and then overwritten, so the arguments win, including null ones.
         this.errCode = 0;
         this.errMsg = "";
         this.paging = null;
         this.cacheList = null;
         this.definitionList = null;
         this.definition = "";
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.paging = paging;
         this.cacheList = cacheList;
         this.definitionList = definitionList;
         this.definition = definition;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12012, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         // Each list template gets exactly one element because the element type is taken from the
         // list's contents.
         cache_paging = new Paging();
         cache_cacheList = new ArrayList();
         CacheItem item = new CacheItem();
         cache_cacheList.add(item);
         cache_definitionList = new ArrayList();
         Definition definition = new Definition();
         cache_definitionList.add(definition);
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12012, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tags 0 and 1 are required: a stream without either of them fails to decode. Tags 2 to 5
         // may be missing, and then the matching field ends up without a value.
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, true);
         this.paging = (Paging)stream.read((JceStruct)cache_paging, 2, false);
         this.cacheList = (ArrayList)stream.read((Object)cache_cacheList, 3, false);
         this.definitionList = (ArrayList)stream.read((Object)cache_definitionList, 4, false);
         this.definition = stream.readString(5, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12012, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         // errMsg has no null guard, unlike the optional fields below, in line with tag 1 being
         // required in readFrom.
         stream.write(this.errMsg, 1);
         // The optional fields are written only when set, so a reply with just errCode and errMsg
         // encodes as two tags.
         if (this.paging != null) {
            stream.write((JceStruct)this.paging, 2);
         }

         if (this.cacheList != null) {
            stream.write(this.cacheList, 3);
         }

         if (this.definitionList != null) {
            stream.write(this.definitionList, 4);
         }

         if (this.definition != null) {
            stream.write(this.definition, 5);
         }
      }
   }
}
