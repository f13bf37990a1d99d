/*
 * Wraps a list of LoopBoard entries and an enableClose flag as a JCE struct. The board list at tag
 * 0 is mandatory on read, and the flag at tag 1 is optional. writeTo writes both fields
 * unconditionally, and readFrom decodes the list against a one-element prototype list built in the
 * static block. A non-null patch redirector replaces the body of any member.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONALoopBannerListItem extends JceStruct {

    public static ArrayList<LoopBoard> cache_boardList;

    public ArrayList<LoopBoard> boardList;
    public boolean enableClose;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12280, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // isRequire is true, so decoding fails if tag 0 is absent; the element type comes from the
        // single LoopBoard inside cache_boardList.
        this.boardList = (ArrayList<LoopBoard>) jceInputStream.read(cache_boardList, 0, true);

        // The current enableClose is passed as the fallback, so it is kept when tag 1 is missing
        // (false on a fresh instance).
        this.enableClose = jceInputStream.read(this.enableClose, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12280, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // No null guard, because readFrom requires tag 0; assign boardList before writing, since
        // the no-arg constructor leaves it null.
        jceOutputStream.write(this.boardList, 0);

        jceOutputStream.write(this.enableClose, 1);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12280, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The prototype list needs one element, because an empty list carries no element type
            // for the decoder.
            cache_boardList = new ArrayList<LoopBoard>();
            LoopBoard _tmp_cache_boardList_element = new LoopBoard();
            cache_boardList.add(_tmp_cache_boardList_element);
        }
    }

    public ONALoopBannerListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12280, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.boardList = null;
        this.enableClose = false;
    }

    public ONALoopBannerListItem(ArrayList<LoopBoard> boardList, boolean enableClose) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12280, (short) 2);
        if (redirector != null) {
            // The primitive boolean is boxed and packed with the other arguments into an Object
            // array for the redirector.
            redirector.redirect((short) 2, new Object[]{this, boardList, Boolean.valueOf(enableClose)});
            return;
        }
        this.boardList = boardList;
        this.enableClose = enableClose;
    }
}
