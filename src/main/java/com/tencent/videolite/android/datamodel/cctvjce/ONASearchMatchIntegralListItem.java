/*
 * Holds a search card made of a match title, a list of column-name strings, a list of
 * SearchMatchIntegralInfo entries and an optional impression, serialized with JCE tags 0 to 3. The
 * first three tags are required on read and always written; the impression is written only when
 * non-null. Static templates, including two one-element lists, tell the decoder the nested and
 * element types. Each method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchMatchIntegralListItem extends JceStruct {
   public static SearchMatchTitle cache_matchTitle;
   public static ArrayList<String> cache_columnNames;
   public static ArrayList<SearchMatchIntegralInfo> cache_integrals;
   public static Impression cache_impression;
   public SearchMatchTitle matchTitle;
   public ArrayList<String> columnNames;
   public ArrayList<SearchMatchIntegralInfo> integrals;
   public Impression impression;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12331, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_matchTitle = new SearchMatchTitle();
         cache_columnNames = new ArrayList<>();
         // The empty string element only tells the decoder that this list holds strings.
         String columnName = "";
         cache_columnNames.add(columnName);
         cache_integrals = new ArrayList<>();
         // This single entry serves as the element-type template for the integrals list.
         SearchMatchIntegralInfo integralInfo = new SearchMatchIntegralInfo();
         cache_integrals.add(integralInfo);
         cache_impression = new Impression();
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12331, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // All three of tags 0 to 2 are required, so a stream missing any of them fails to decode.
         this.matchTitle = (SearchMatchTitle)stream.read(cache_matchTitle, 0, true);
         this.columnNames = (ArrayList)stream.read(cache_columnNames, 1, true);
         this.integrals = (ArrayList)stream.read(cache_integrals, 2, true);
         // The impression is optional and may be absent from the stream.
         this.impression = (Impression)stream.read(cache_impression, 3, false);
      }

   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12331, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Tags and order mirror readFrom, so a change to one side needs the same change on the
         // other.
         stream.write(this.matchTitle, 0);
         stream.write(this.columnNames, 1);
         stream.write(this.integrals, 2);
         // The impression is written only when non-null, so tag 3 is absent otherwise.
         if(this.impression != null) {
            stream.write(this.impression, 3);
         }
      }

   }

   public ONASearchMatchIntegralListItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12331, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         // Every field stays null until assigned or read.
         this.matchTitle = null;
         this.columnNames = null;
         this.integrals = null;
         this.impression = null;
      }

   }

   public ONASearchMatchIntegralListItem(SearchMatchTitle matchTitle, ArrayList<String> columnNames, ArrayList<SearchMatchIntegralInfo> integrals, Impression impression) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12331, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, this, new Object[]{matchTitle, columnNames, integrals, impression});
      } else {
         // The null defaults are replaced by the arguments, and both list references are kept as
         // given.
         this.matchTitle = null;
         this.columnNames = null;
         this.integrals = null;
         this.impression = null;
         this.matchTitle = matchTitle;
         this.columnNames = columnNames;
         this.integrals = integrals;
         this.impression = impression;
      }

   }
}
