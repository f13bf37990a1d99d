/*
 * Describes a server-supplied template entry and serializes it under JCE tags 0 to 3. The entry
 * holds a default TemplateItem list, a route string, an int hideView and a nested
 * ChannelModPluginDataRequest. No tag is required on read, so any subset of them may be present in
 * the stream. Static cache objects act as type templates when readFrom decodes the list and the
 * nested struct. Every member checks PatchRedirectCenter for a redirector with class id 12500 and
 * runs its own body only when none is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ServerTemplateItem extends JceStruct {
   public ArrayList<TemplateItem> defaultData;
   public static ArrayList<TemplateItem> cache_defaultData;
   public String route;
   public int hideView;
   public ChannelModPluginDataRequest pluginRequest;
   public static ChannelModPluginDataRequest cache_pluginRequest;

   public ServerTemplateItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12500, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.defaultData = null;
         this.route = "";
         this.hideView = 0;
         this.pluginRequest = null;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12500, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         this.defaultData = (ArrayList) stream.read(cache_defaultData, 0, false);
         this.route = stream.readString(1, false);
         // Passing the current hideView lets its value stand when tag 2 is absent, so a
         // default-constructed item keeps 0.
         this.hideView = stream.read(this.hideView, 2, false);
         this.pluginRequest = (ChannelModPluginDataRequest) stream.read(cache_pluginRequest, 3, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12500, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         if (this.defaultData != null) {
            stream.write(this.defaultData, 0);
         }

         if (this.route != null) {
            stream.write(this.route, 1);
         }

         // hideView is an int and is always written, so tag 2 is present in every encoded item,
         // even when it is 0. The list, the route and the plugin request are written only when
         // they are non-null.
         stream.write(this.hideView, 2);
         if (this.pluginRequest != null) {
            stream.write(this.pluginRequest, 3);
         }
      }
   }

   public ServerTemplateItem(ArrayList<TemplateItem> defaultData, String route, int hideView,
         ChannelModPluginDataRequest pluginRequest) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12500, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, defaultData, route, Integer.valueOf(hideView), pluginRequest);
      } else {
         this.defaultData = null;
         this.route = "";
         this.hideView = 0;
         this.pluginRequest = null;
         // The arguments replace the defaults as given; a null route stays null, and writeTo then
         // omits tag 1.
         this.defaultData = defaultData;
         this.route = route;
         this.hideView = hideView;
         this.pluginRequest = pluginRequest;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12500, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_defaultData = new ArrayList<>();
         TemplateItem item = new TemplateItem();
         cache_defaultData.add(item);
         cache_pluginRequest = new ChannelModPluginDataRequest();
      }
   }
}
