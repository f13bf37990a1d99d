/*
 * Holds a long error code, an error message, a list of TemplateItem events, an int interval and an
 * int gameStatus, converted to and from JCE form at tags 0 to 4. The static one-element list gives
 * the decoder the element type for events. Each method and the static block defer to a redirector
 * with 13355 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameCommentaryResponse extends JceStruct {
  // Prototype values that tell the decoder which types to read
  public static ArrayList<TemplateItem> cache_events;
  public static int cache_gameStatus;
  public long errCode;

  public String errmsg;

  public ArrayList<TemplateItem> events;

  public int interval;

  public int gameStatus;

  public void readFrom(JceInputStream inputStream) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13355, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }

    // The three numeric fields pass their current values as defaults for absent tags, and events
    // is decoded against the cache_events template. The order here matches writeTo tag for tag.
    this.errCode = inputStream.read(this.errCode, 0, false);
    this.errmsg = inputStream.readString(1, false);
    this.events =
        (ArrayList<TemplateItem>)
            inputStream.read(cache_events, 2, false);
    this.interval = inputStream.read(this.interval, 3, false);
    this.gameStatus = inputStream.read(this.gameStatus, 4, false);
  }

  public void writeTo(JceOutputStream outputStream) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13355, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }

    // Only errmsg and events can be null, and they are skipped when they are; errCode, interval
    // and gameStatus are always written. A default response writes 0L, an empty string, 0 and 0 at
    // tags 0, 1, 3 and 4, and leaves tag 2 out.
    outputStream.write(this.errCode, 0);
    String message = this.errmsg;
    if (message != null)
      outputStream.write(message, 1);
    ArrayList<TemplateItem> eventList = this.events;
    if (eventList != null)
      outputStream.write(eventList, 2);
    outputStream.write(this.interval, 3);
    outputStream.write(this.gameStatus, 4);
  }

  public GameCommentaryResponse() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13355, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.errCode = 0L;
    this.errmsg = "";
    this.events = null;
    this.interval = 0;
    this.gameStatus = 0;
  }

  public GameCommentaryResponse(long errCode, String errmsg,
                                ArrayList<TemplateItem> events,
                                int interval, int gameStatus) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13355, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, Long.valueOf(errCode), errmsg,
                          events, Integer.valueOf(interval),
                          Integer.valueOf(gameStatus));
      return;
    }

    // Defaults are assigned and then overwritten by the arguments. The events list is kept by
    // reference.
    this.errCode = 0L;
    this.errmsg = "";
    this.events = null;
    this.interval = 0;
    this.gameStatus = 0;
    this.errCode = errCode;
    this.errmsg = errmsg;
    this.events = events;
    this.interval = interval;
    this.gameStatus = gameStatus;
  }

  static {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13355, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      // The template holds one new TemplateItem as its sample element, and cache_gameStatus is set
      // to 0 on the same path.
      cache_events = new ArrayList<TemplateItem>();
      cache_events.add(new TemplateItem());
      cache_gameStatus = 0;
    }
  }
}
