/*
 * Builds a request from an optional debug string and three nested structs, user, app and video,
 * encoded at JCE tags 0 to 3. The static cache_ instances are shared by all instances and serve
 * only as decode templates for the nested structs. Every constructor and stream method defers to a
 * redirector for class id 12548 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_GetInfoRequest
  extends JceStruct
{
  public static TVK_AppInfo cache_app;
  public static TVK_UserInfo cache_user;
  public static TVK_VideoInfo cache_video;
  public TVK_AppInfo app;
  public String debug;
  public TVK_UserInfo user;
  public TVK_VideoInfo video;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12548, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      // Each template is built once here; when this block is redirected the three templates stay
      // null.
      cache_user = new TVK_UserInfo();
      cache_app = new TVK_AppInfo();
      cache_video = new TVK_VideoInfo();
    }
  }
  
  public TVK_GetInfoRequest()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12548, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    debug = "";
    user = null;
    app = null;
    video = null;
  }
  
  public TVK_GetInfoRequest(String debug, TVK_UserInfo user, TVK_AppInfo app, TVK_VideoInfo video)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12548, (short)2);
    if (redirector != null)
    {
      redirector.redirect((short)2, this, debug, user, app, video);
      return;
    }
    // Defaults are replaced right away by the arguments, and the nested structs are kept by
    // reference.
    this.debug = "";
    this.user = null;
    this.app = null;
    this.video = null;
    this.debug = debug;
    this.user = user;
    this.app = app;
    this.video = video;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12548, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Only tag 0 is optional; user, app and video at tags 1 to 3 are required, so a stream lacking
    // any of them is treated as an error by the stream.
    debug = stream.readString(0, false);
    user = ((TVK_UserInfo)stream.read(cache_user, 1, true));
    app = ((TVK_AppInfo)stream.read(cache_app, 2, true));
    video = ((TVK_VideoInfo)stream.read(cache_video, 3, true));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12548, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // Only debug is skipped when null, mirroring its optional read; user, app and video are
    // written with no null check in this method.
    if (debug != null) {
      stream.write(debug, 0);
    }
    stream.write(user, 1);
    stream.write(app, 2);
    stream.write(video, 3);
  }
}
