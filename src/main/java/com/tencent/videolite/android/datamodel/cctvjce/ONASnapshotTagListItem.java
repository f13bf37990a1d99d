/*
 * Wraps a single list of SnapshotTagItem entries and converts it to and from the JCE tagged binary
 * format at tag 0. Each constructor, method and the static initializer first asks
 * PatchRedirectCenter for a redirector under class id 12351 and its own index: 1 and 2 for the
 * constructors, 3 for writeTo, 4 for readFrom and 5 for the static block. It delegates when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASnapshotTagListItem extends JceStruct {

  public static ArrayList<SnapshotTagItem> cache_snapshotTagItemList;

  public ArrayList<SnapshotTagItem> snapshotTagItemList;

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12351, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(this.snapshotTagItemList, 0);
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12351, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    // This is a required read of tag 0 (the true flag), and the cached list tells the reader which
    // element type to build.
    this.snapshotTagItemList = (ArrayList<SnapshotTagItem>) stream
        .read(cache_snapshotTagItemList, 0, true);
  }

  public ONASnapshotTagListItem(ArrayList<SnapshotTagItem> snapshotTagItemList) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12351, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, snapshotTagItemList);
      return;
    }
    // The null default is replaced right away, so the field is exactly the argument, null
    // included.
    this.snapshotTagItemList = null;
    this.snapshotTagItemList = snapshotTagItemList;
  }

  public ONASnapshotTagListItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12351, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    this.snapshotTagItemList = null;
  }

  static {
    IPatchRedirector iPatchRedirector =
        PatchRedirectCenter.getRedirector(12351, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5);
    } else {
      // This one-element prototype list is used only by readFrom, and when index 5 is redirected
      // this branch does not assign it.
      cache_snapshotTagItemList = new ArrayList<SnapshotTagItem>();
      SnapshotTagItem item = new SnapshotTagItem();
      cache_snapshotTagItemList.add(item);
    }
  }

}
