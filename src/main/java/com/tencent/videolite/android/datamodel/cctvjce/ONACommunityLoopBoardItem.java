/*
 * Holds one list of LoopBoard entries and moves it to and from the JCE tagged binary format:
 * readFrom decodes tag 0 into boardList, and writeTo encodes it under the same tag. The static
 * initializer, both constructors and both stream methods first ask PatchRedirectCenter for a
 * redirector under class key 12240 and their own slot number. When one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONACommunityLoopBoardItem extends JceStruct {

    /**
     * Template list holding a single LoopBoard, passed to the stream so it can tell the element
     * type of the list it decodes. It is shared by all instances and is not built when the static
     * block is redirected.
     */
    public static ArrayList<LoopBoard> cache_boardList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12240, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_boardList = new ArrayList<>();
            cache_boardList.add(new LoopBoard());
        }
    }

    public ArrayList<LoopBoard> boardList;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12240, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it fails to decode instead of leaving boardList
        // unset.
        this.boardList = (ArrayList) jceInputStream.read(cache_boardList, 0, true);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12240, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.boardList, 0);
    }

    public ONACommunityLoopBoardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12240, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.boardList = null;
    }

    public ONACommunityLoopBoardItem(ArrayList<LoopBoard> boardList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12240, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, boardList);
            return;
        }
        this.boardList = null;
        this.boardList = boardList;
    }
}
