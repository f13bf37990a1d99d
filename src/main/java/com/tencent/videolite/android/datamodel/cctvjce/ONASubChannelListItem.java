/*
 * Wraps one list of SubChannelItem entries and converts it to and from the JCE tagged binary
 * format as tag 0. Each constructor, method and the static initializer asks PatchRedirectCenter
 * for a redirector under class id 12353 and its own index. When one is returned, the call goes
 * there and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASubChannelListItem extends JceStruct {

  public static ArrayList<SubChannelItem> cache_subChannelItemList;

  public ArrayList<SubChannelItem> subChannelItemList;

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12353, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    // The list is written at tag 0 with no null check, matching the required read in readFrom.
    stream.write(this.subChannelItemList, 0);
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12353, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    // The true flag marks tag 0 as required, and the cached one-element list supplies the element
    // type.
    this.subChannelItemList = (ArrayList<SubChannelItem>) stream
        .read(cache_subChannelItemList, 0, true);
  }

  public ONASubChannelListItem(ArrayList<SubChannelItem> subChannelItemList) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12353, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, subChannelItemList);
      return;
    }
    this.subChannelItemList = null;
    this.subChannelItemList = subChannelItemList;
  }

  public ONASubChannelListItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12353, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    this.subChannelItemList = null;
  }

  static {
    IPatchRedirector iPatchRedirector =
        PatchRedirectCenter.getRedirector(12353, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5);
    } else {
      // This prototype list is for readFrom only and is left unassigned here when index 5 is
      // redirected.
      cache_subChannelItemList = new ArrayList<SubChannelItem>();
      SubChannelItem item = new SubChannelItem();
      cache_subChannelItemList.add(item);
    }
  }

}
