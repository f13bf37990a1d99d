/*
 * Holds a batch subscribe request made of a GameListFilter, an int scene and a list of id strings,
 * encoded as JCE tags 0, 1 and 2. As in the other structs here, each method yields to a
 * PatchRedirectCenter redirector when one exists. The static block prepares the templates readFrom
 * needs to know the filter type and the list's element type.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class BatchSubscribeAPPRequest extends JceStruct {
   public static GameListFilter cache_filter;
   /**
    * Holds one empty string only so the stream knows the list's element type when decoding tag 2.
    */
   public static ArrayList<String> cache_epgIDs;
   public ArrayList<String> epgIDs;
   public GameListFilter filter;
   public int scene;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11834, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_filter = new GameListFilter();
         cache_epgIDs = new ArrayList<>();
         cache_epgIDs.add("");
      }
   }

   public BatchSubscribeAPPRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11834, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.filter = null;
      // filter and epgIDs start null, so unless they are set, only scene reaches the output of
      // writeTo.
      this.scene = 0;
      this.epgIDs = null;
   }

   public BatchSubscribeAPPRequest(GameListFilter filter, int scene, ArrayList<String> epgIDs) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11834, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(scene), epgIDs}.length == 0 ? null : new Object[]{this, filter, Integer.valueOf(scene), epgIDs});
         return;
      }
      this.filter = filter;
      this.scene = scene;
      this.epgIDs = epgIDs;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11834, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      this.filter = (GameListFilter)stream.read(cache_filter, 0, false);
      // The current scene is passed as the fallback, so when tag 1 is absent the field keeps its
      // value, for example 0 after the no-argument constructor.
      this.scene = stream.read(this.scene, 1, false);
      this.epgIDs = (ArrayList<String>)stream.read(cache_epgIDs, 2, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11834, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      GameListFilter filter = this.filter;
      if(filter != null) {
         stream.write(filter, 0);
      }

      // scene is a primitive and is always written, unlike the two reference fields, which are
      // skipped when null.
      stream.write(this.scene, 1);
      ArrayList<String> epgIDs = this.epgIDs;
      if(epgIDs != null) {
         stream.write(epgIDs, 2);
      }

   }
}
