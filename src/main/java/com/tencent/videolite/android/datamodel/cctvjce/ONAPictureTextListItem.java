/*
 * Wraps a list of ONAPictureTextItem as one optional JCE tag 0. readFrom and writeTo mirror each
 * other: writeTo omits the tag when the list is null, and readFrom treats it as optional.
 * Redirector id 12307 can intercept the static setup, both constructors and both serialization
 * methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAPictureTextListItem extends JceStruct {

    /**
     * This one-element prototype list is not data. Its ONAPictureTextItem tells the stream which
     * element type to decode for each entry of tag 0.
     */
    public static ArrayList<ONAPictureTextItem> cache_list;
    public ArrayList<ONAPictureTextItem> list;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12307, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_list = new ArrayList<>();
            cache_list.add(new ONAPictureTextItem());
        }
    }

    public ONAPictureTextListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12307, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.list = null;
    }

    public ONAPictureTextListItem(ArrayList<ONAPictureTextItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12307, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
            return;
        }
        this.list = null;
        this.list = list;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12307, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional here, unlike the lists in ONAPerspectiveLoopBoardItem and
        // ONAPodiumRanking. A stream without it therefore still decodes.
        this.list = (ArrayList<ONAPictureTextItem>) jceInputStream.read(cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12307, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null list writes nothing at all, so this struct's encoding is then empty.
        ArrayList<ONAPictureTextItem> list = this.list;
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
    }
}
