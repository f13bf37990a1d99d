/*
 * Holds one required list of LoopBoard objects under Jce tag 0 and reads and writes it with the
 * Jce stream classes. A static one-element list gives readFrom the element type. When
 * PatchRedirectCenter returns a redirector for a method, that redirector runs instead of the
 * method's body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAHappeningLoopBoardItem extends JceStruct {
    /**
     * Stays null if the static initialiser is redirected, because the template is only built in
     * the else branch.
     */
    public static ArrayList<LoopBoard> cache_boardList;
    public ArrayList<LoopBoard> boardList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12268, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Required tag: input without tag 0 fails the read.
        this.boardList = (ArrayList)jceInputStream.read(cache_boardList, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12268, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // Written unconditionally under the same tag readFrom expects.
        jceOutputStream.write(this.boardList, 0);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12268, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            // A single LoopBoard is enough; the reader only needs it to learn the element type.
            cache_boardList = new ArrayList();
            cache_boardList.add(new LoopBoard());
        }
    }

    public ONAHappeningLoopBoardItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12268, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        // No list exists until one is decoded or passed in.
        this.boardList = null;
    }

    public ONAHappeningLoopBoardItem(ArrayList<LoopBoard> boardList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12268, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, boardList);
            return;
        }
        // Holds the caller's list itself, not a copy.
        this.boardList = null;
        this.boardList = boardList;
    }
}
