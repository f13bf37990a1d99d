/*
 * Wraps a grid of MineGridItem entries plus a PosterInfo title as a JCE struct, with the list at
 * tag 0 and the title at tag 1. The list is written unconditionally and read as required, while
 * the title is optional in both directions. The static templates tell readFrom which types to
 * build, and each call goes to a PatchRedirectCenter redirector under class id 12291 when one is
 * present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMineTabGridItem extends JceStruct {
    public static ArrayList<MineGridItem> cache_gridItemList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12291, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list template holds one MineGridItem so the reader knows the element type.
            // cache_title can be assigned here before its declaration because it has no
            // initializer that would later overwrite it.
            cache_gridItemList = new ArrayList<MineGridItem>();
            cache_gridItemList.add(new MineGridItem());
            cache_title = new PosterInfo();
        }
    }

    public ONAMineTabGridItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12291, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        gridItemList = null;
        title = null;
    }

    public ArrayList<MineGridItem> gridItemList;

    public static PosterInfo cache_title;
    public PosterInfo title;

    public ONAMineTabGridItem(ArrayList<MineGridItem> gridItemList, PosterInfo title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12291, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, gridItemList, title);
            return;
        }
        this.gridItemList = null;
        this.title = null;
        this.gridItemList = gridItemList;
        this.title = title;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12291, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Unlike title, the list is written without a null check, matching the required read of
        // tag 0 below.
        jceoutputstream.write(gridItemList, 0);

        if (title != null) {
            jceoutputstream.write(title, 1);
        }
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12291, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        gridItemList = (ArrayList<MineGridItem>) jcereadstream.read(cache_gridItemList, 0, true);

        title = (PosterInfo) jcereadstream.read(cache_title, 1, false);
    }
}
