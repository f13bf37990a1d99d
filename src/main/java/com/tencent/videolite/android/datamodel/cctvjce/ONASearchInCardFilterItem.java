/*
 * Holds one search card made of a rich title, a list of video filters, a list of default template
 * items and several string and flag fields, and converts it to and from the JCE tagged binary
 * format. readFrom and writeTo use the same tag numbers 0 to 14 for the same fields, so a written
 * struct reads back field for field. Tags 0 to 3 are required on read and always written; the rest
 * are optional. The static cache_ objects are built once and serve as type templates when decoding
 * nested structs, lists and the map. Every method and the static initializer first ask
 * PatchRedirectCenter for a redirector and, when one is returned, hand the call to it and skip the
 * built-in body.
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

public final class ONASearchInCardFilterItem extends JceStruct {
   /**
    * Template instances shared by every object of this class; readFrom passes them to the stream
    * so it knows which struct, list element or map entry types to decode.
    */
   public static ONARichTitleItem cache_title;
   public static ArrayList<VideoFilterItem> cache_filterItemList;
   public static ArrayList<TemplateItem> cache_defaultDatas;
   public static Map<String, String> cache_businessContextMap;
   public static Impression cache_impression;
   public ONARichTitleItem title;
   public ArrayList<VideoFilterItem> filterItemList;
   public ArrayList<TemplateItem> defaultDatas;
   public String keyWord;
   public String scene;
   public int searchAction;
   public Map<String, String> businessContextMap;
   public String filterValue;
   public boolean isNeedCorrect;
   public String moduleType;
   public boolean hasMore;
   public Impression impression;
   public String page_type;
   public String page_id;
   public boolean showSeparatorLine;

   static {
      // When a redirector is returned, the templates below are not built by this block.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12326, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_title = new ONARichTitleItem();
         // Each template list holds a single element, so the decoder has an element type to build
         // from; that element's own field values are not what gets read back.
         cache_filterItemList = new ArrayList<>();
         VideoFilterItem filterItem = new VideoFilterItem();
         cache_filterItemList.add(filterItem);
         cache_defaultDatas = new ArrayList<>();
         TemplateItem templateItem = new TemplateItem();
         cache_defaultDatas.add(templateItem);
         cache_businessContextMap = new HashMap<>();
         // The empty key and value only mark both map types as String for the decoder.
         cache_businessContextMap.put("", "");
         cache_impression = new Impression();
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Returning early through the redirector leaves every field exactly as it was before the
      // call.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12326, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tags 0 to 3 are read with the required flag set, so a stream that lacks any of them
         // fails to decode instead of leaving the field unset.
         this.title = (ONARichTitleItem)stream.read(cache_title, 0, true);
         this.filterItemList = (ArrayList)stream.read(cache_filterItemList, 1, true);
         this.defaultDatas = (ArrayList)stream.read(cache_defaultDatas, 2, true);
         this.keyWord = stream.readString(3, true);
         this.scene = stream.readString(4, false);
         // Primitive reads pass the current field value as the fallback, so an absent tag keeps
         // what the constructor set; for example, reading into a fresh object with tags 8, 10 and
         // 14 absent leaves isNeedCorrect, hasMore and showSeparatorLine true.
         this.searchAction = stream.read(this.searchAction, 5, false);
         this.businessContextMap = (Map)stream.read(cache_businessContextMap, 6, false);
         this.filterValue = stream.readString(7, false);
         this.isNeedCorrect = stream.read(this.isNeedCorrect, 8, false);
         this.moduleType = stream.readString(9, false);
         this.hasMore = stream.read(this.hasMore, 10, false);
         this.impression = (Impression)stream.read(cache_impression, 11, false);
         this.page_type = stream.readString(12, false);
         this.page_id = stream.readString(13, false);
         this.showSeparatorLine = stream.read(this.showSeparatorLine, 14, false);
      }

   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12326, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Tags 0 to 3 are written without a null check, matching the required reads in readFrom.
         stream.write(this.title, 0);
         stream.write(this.filterItemList, 1);
         stream.write(this.defaultDatas, 2);
         stream.write(this.keyWord, 3);
         // Optional strings, the map and the impression are written only when non-null, so their
         // tags are simply absent from the output and readFrom treats them as missing.
         if(this.scene != null) {
            stream.write(this.scene, 4);
         }

         // Primitive fields are always written, so their default values also go on the wire.
         stream.write(this.searchAction, 5);
         if(this.businessContextMap != null) {
            stream.write(this.businessContextMap, 6);
         }

         if(this.filterValue != null) {
            stream.write(this.filterValue, 7);
         }

         stream.write(this.isNeedCorrect, 8);
         if(this.moduleType != null) {
            stream.write(this.moduleType, 9);
         }

         stream.write(this.hasMore, 10);
         if(this.impression != null) {
            stream.write(this.impression, 11);
         }

         if(this.page_type != null) {
            stream.write(this.page_type, 12);
         }

         if(this.page_id != null) {
            stream.write(this.page_id, 13);
         }

         stream.write(this.showSeparatorLine, 14);
      }

   }

   /**
    * Strings start as "" and the three booleans start as true, while the nested structs, both
    * lists and the map stay null until assigned or read.
    */
   public ONASearchInCardFilterItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12326, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         this.title = null;
         this.filterItemList = null;
         this.defaultDatas = null;
         this.keyWord = "";
         this.scene = "";
         this.searchAction = 0;
         this.businessContextMap = null;
         this.filterValue = "";
         this.isNeedCorrect = true;
         this.moduleType = "";
         this.hasMore = true;
         this.impression = null;
         this.page_type = "";
         this.page_id = "";
         this.showSeparatorLine = true;
      }

   }

   public ONASearchInCardFilterItem(ONARichTitleItem title, ArrayList<VideoFilterItem> filterItemList, ArrayList<TemplateItem> defaultDatas, String keyWord, String scene, int searchAction, Map<String, String> businessContextMap, String filterValue, boolean isNeedCorrect, String moduleType, boolean hasMore, Impression impression, String page_type, String page_id, boolean showSeparatorLine) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12326, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, this, new Object[]{title, filterItemList, defaultDatas, keyWord, scene, Integer.valueOf(searchAction), businessContextMap, filterValue, Boolean.valueOf(isNeedCorrect), moduleType, Boolean.valueOf(hasMore), impression, page_type, page_id, Boolean.valueOf(showSeparatorLine)});
      } else {
         // The defaults are assigned first and then each one is overwritten by its argument, so
         // arguments are stored as given, including null, and the same list and map references are
         // kept.
         this.title = null;
         this.filterItemList = null;
         this.defaultDatas = null;
         this.keyWord = "";
         this.scene = "";
         this.searchAction = 0;
         this.businessContextMap = null;
         this.filterValue = "";
         this.isNeedCorrect = true;
         this.moduleType = "";
         this.hasMore = true;
         this.impression = null;
         this.page_type = "";
         this.page_id = "";
         this.showSeparatorLine = true;
         this.title = title;
         this.filterItemList = filterItemList;
         this.defaultDatas = defaultDatas;
         this.keyWord = keyWord;
         this.scene = scene;
         this.searchAction = searchAction;
         this.businessContextMap = businessContextMap;
         this.filterValue = filterValue;
         this.isNeedCorrect = isNeedCorrect;
         this.moduleType = moduleType;
         this.hasMore = hasMore;
         this.impression = impression;
         this.page_type = page_type;
         this.page_id = page_id;
         this.showSeparatorLine = showSeparatorLine;
      }

   }
}
