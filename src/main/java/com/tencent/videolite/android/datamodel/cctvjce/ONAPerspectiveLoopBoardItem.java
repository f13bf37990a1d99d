/*
 * Holds a list of LoopBoard entries, which must be present, and an optional Action, and converts
 * them to and from the JCE tagged binary format. readFrom and writeTo both use tag 0 for the list
 * and tag 1 for the action. Every entry point first asks PatchRedirectCenter for a redirector
 * under id 12305 with its own index. When one is registered, the call goes to the redirector and
 * the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAPerspectiveLoopBoardItem extends JceStruct {

    /**
     * This is a decoding prototype shared by all instances. Its single LoopBoard tells the stream
     * what element type to build for tag 0. It is not the decoded result.
     */
    public static ArrayList<LoopBoard> cache_boardList;
    public static Action cache_moreAction;
    public ArrayList<LoopBoard> boardList;
    public Action moreAction;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12305, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_boardList = new ArrayList<>();
            cache_boardList.add(new LoopBoard());
            cache_moreAction = new Action();
        }
    }

    public ONAPerspectiveLoopBoardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12305, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.boardList = null;
        this.moreAction = null;
    }

    public ONAPerspectiveLoopBoardItem(ArrayList<LoopBoard> boardList, Action moreAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12305, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, boardList, moreAction);
            return;
        }
        this.boardList = null;
        this.moreAction = null;
        this.boardList = boardList;
        this.moreAction = moreAction;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12305, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it fails to decode. Tag 1 is optional.
        this.boardList = (ArrayList<LoopBoard>) jceInputStream.read(cache_boardList, 0, true);
        this.moreAction = (Action) jceInputStream.read(cache_moreAction, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12305, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The list is written without a null check because readFrom requires tag 0. A null
        // moreAction is left out, so the reader sees tag 1 as absent.
        jceOutputStream.write(this.boardList, 0);
        Action action = this.moreAction;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
    }
}
