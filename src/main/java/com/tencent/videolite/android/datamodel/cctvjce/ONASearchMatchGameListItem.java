/*
 * Holds a search card made of a match title, a list of game items, a show-more flag and an
 * impression, serialized with JCE tags 0 to 3. The title and the item list are required on read
 * and always written; showMore is always written; impression is written only when non-null. The
 * static templates, including a one-element list, tell the decoder the nested types. Each method
 * defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchMatchGameListItem extends JceStruct {
   public static SearchMatchTitle cache_matchTitle;
   public static ArrayList<ONAMatchGameItem> cache_matchItems;
   public static Impression cache_impression;
   public SearchMatchTitle matchTitle;
   public ArrayList<ONAMatchGameItem> matchItems;
   public boolean showMore;
   public Impression impression;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12330, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_matchTitle = new SearchMatchTitle();
         // The one ONAMatchGameItem in this list only gives the decoder the element type.
         cache_matchItems = new ArrayList<>();
         ONAMatchGameItem matchItem = new ONAMatchGameItem();
         cache_matchItems.add(matchItem);
         cache_impression = new Impression();
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12330, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tags 0 and 1 are required, so decoding fails without them.
         this.matchTitle = (SearchMatchTitle)stream.read(cache_matchTitle, 0, true);
         this.matchItems = (ArrayList)stream.read(cache_matchItems, 1, true);
         // showMore falls back to its current value when tag 2 is absent, which is false after
         // no-arg construction.
         this.showMore = stream.read(this.showMore, 2, false);
         this.impression = (Impression)stream.read(cache_impression, 3, false);
      }

   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12330, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         stream.write(this.matchTitle, 0);
         stream.write(this.matchItems, 1);
         stream.write(this.showMore, 2);
         // impression is skipped when null, so tag 3 is then absent from the output.
         if(this.impression != null) {
            stream.write(this.impression, 3);
         }
      }

   }

   public ONASearchMatchGameListItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12330, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         // Every field starts null or false until assigned or read.
         this.matchTitle = null;
         this.matchItems = null;
         this.showMore = false;
         this.impression = null;
      }

   }

   public ONASearchMatchGameListItem(SearchMatchTitle matchTitle, ArrayList<ONAMatchGameItem> matchItems, boolean showMore, Impression impression) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12330, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, this, new Object[]{matchTitle, matchItems, Boolean.valueOf(showMore), impression});
      } else {
         // The defaults are then replaced by the arguments, and the list reference is kept as
         // given.
         this.matchTitle = null;
         this.matchItems = null;
         this.showMore = false;
         this.impression = null;
         this.matchTitle = matchTitle;
         this.matchItems = matchItems;
         this.showMore = showMore;
         this.impression = impression;
      }

   }
}
