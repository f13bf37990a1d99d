/*
 * Holds a search result's "check out more" entry and converts it to and from the JCE wire format.
 * It has two optional fields: an Action at tag 0 and a TextInfo at tag 1. writeTo emits only the
 * non-null fields and readFrom reads both tags as optional, so nulls survive a round trip as
 * nulls. Before running its own body, each member asks PatchRedirectCenter for a redirector under
 * class id 12318. The indexes are 1 and 2 for the constructors, 3 for writeTo, 4 for readFrom and
 * 5 for the static block.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchCheckOutMoreItem extends JceStruct
{
  /**
   * Static prototypes passed to the stream in readFrom so it knows which struct type to decode at
   * each tag; they are built once in the static block.
   */
  public static Action cache_fullAction;
  public static TextInfo cache_fullListText;
  public Action fullAction;
  public TextInfo fullListText;

  public ONASearchCheckOutMoreItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12318, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.fullAction = null;
    this.fullListText = null;
  }

  public ONASearchCheckOutMoreItem(Action fullAction, TextInfo fullListText)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12318, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, this, fullAction, fullListText);
      return;
    }
    this.fullAction = null;
    this.fullListText = null;
    this.fullAction = fullAction;
    this.fullListText = fullListText;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12318, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    // Both reads pass false, so a missing tag is not an error and the field comes back null
    // instead of keeping a value from before the call.
    this.fullAction = ((Action)inputStream.read(cache_fullAction, 0, false));
    this.fullListText = ((TextInfo)inputStream.read(cache_fullListText, 1, false));
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12318, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    if (this.fullAction != null)
      outputStream.write(this.fullAction, 0);
    if (this.fullListText != null)
      outputStream.write(this.fullListText, 1);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12318, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      cache_fullAction = new Action();
      cache_fullListText = new TextInfo();
    }
  }
}
