/*
 * Decodes and encodes a filter response as a Jce struct: an error code and message, a list of nav
 * tabs, a list of template items, and a list of project items, at tags 0 to 4. The first four tags
 * are required on read and written without null checks; projItems is optional and is skipped when
 * null. Static single-element lists tell readFrom each list's element type. Each method can be
 * handed to a redirector under class id 12126.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MatchFilterResponse extends JceStruct {
   public int errCode;
   public String errMessage;
   public static ArrayList<NavTabInfo> cache_navTabList;
   public ArrayList<NavTabInfo> navTabList;
   public static ArrayList<TemplateItem> cache_datas;
   public ArrayList<TemplateItem> datas;
   public static ArrayList<ProjItem> cache_projItems;
   public ArrayList<ProjItem> projItems;

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12126, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Tags 0 to 3 are required, so a response missing any of them fails to decode; tag 4 may
         // be absent.
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMessage = stream.readString(1, true);
         this.navTabList = (ArrayList)stream.read(cache_navTabList, 2, true);
         this.datas = (ArrayList)stream.read(cache_datas, 3, true);
         this.projItems = (ArrayList)stream.read(cache_projItems, 4, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12126, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         stream.write(this.errMessage, 1);
         // Both lists are written unconditionally, mirroring their required reads.
         stream.write(this.navTabList, 2);
         stream.write(this.datas, 3);
         // Optional tag 4 is omitted when null, so a reader sees it as absent.
         if (this.projItems != null) {
            stream.write(this.projItems, 4);
         }

      }
   }

   /**
    * errCode starts at 0, errMessage is empty, and all three lists start null.
    */
   public MatchFilterResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12126, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.errCode = 0;
         this.errMessage = "";
         this.navTabList = null;
         this.datas = null;
         this.projItems = null;
      }

   }

   public MatchFilterResponse(int errCode, String errMessage, ArrayList<NavTabInfo> navTabList, ArrayList<TemplateItem> datas, ArrayList<ProjItem> projItems) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12126, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMessage, navTabList, datas, projItems);
      } else {
         this.errCode = errCode;
         this.errMessage = errMessage;
         this.navTabList = navTabList;
         this.datas = datas;
         this.projItems = projItems;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12126, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // Each prototype list holds one default element only as a type hint. The lists are shared
         // statics and are never returned as results.
         cache_navTabList = new ArrayList<>();
         NavTabInfo navTabInfo = new NavTabInfo();
         cache_navTabList.add(navTabInfo);
         cache_datas = new ArrayList<>();
         TemplateItem templateItem = new TemplateItem();
         cache_datas.add(templateItem);
         cache_projItems = new ArrayList<>();
         ProjItem projItem = new ProjItem();
         cache_projItems.add(projItem);
      }
   }
}
