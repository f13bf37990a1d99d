/*
 * Describes a looping board as a JCE struct: a required LoopBoard list at tag 0, an optional
 * isShowBlurLayer flag at tag 1 and an optional moreAction at tag 2. readFrom decodes the list and
 * the action against prototypes created once in the static block. writeTo always emits the list
 * and the flag, and emits the action only when it is set. Any member whose patch redirector is
 * non-null hands the call over and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONALoopBoardItem extends JceStruct {

    public static ArrayList<LoopBoard> cache_boardList;
    public static Action cache_moreAction;

    public ArrayList<LoopBoard> boardList;
    public boolean isShowBlurLayer;
    public Action moreAction;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12281, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // isRequire is true, so a stream without tag 0 makes decoding fail instead of leaving
        // boardList null.
        this.boardList = (ArrayList<LoopBoard>) jceInputStream.read(cache_boardList, 0, true);

        // The field's current value is the fallback when tag 1 is absent.
        this.isShowBlurLayer = jceInputStream.read(this.isShowBlurLayer, 1, false);

        this.moreAction = (Action) jceInputStream.read(cache_moreAction, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12281, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Written without a null check because tag 0 is required; set boardList first, since the
        // default constructor leaves it null.
        jceOutputStream.write(this.boardList, 0);

        // A primitive flag always has a value, so tag 1 is always written, even when it is false.
        jceOutputStream.write(this.isShowBlurLayer, 1);

        // When moreAction is null, the output carries tags 0 and 1 only.
        if (null != this.moreAction) {
            jceOutputStream.write(this.moreAction, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12281, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One placeholder element gives the list prototype its element type; an empty list
            // would carry none.
            cache_boardList = new ArrayList<LoopBoard>();
            LoopBoard _tmp_cache_boardList_element = new LoopBoard();
            cache_boardList.add(_tmp_cache_boardList_element);

            cache_moreAction = new Action();
        }
    }

    public ONALoopBoardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12281, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.boardList = null;
        this.isShowBlurLayer = false;
        this.moreAction = null;
    }

    public ONALoopBoardItem(ArrayList<LoopBoard> boardList, boolean isShowBlurLayer,
                            Action moreAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12281, (short) 2);
        if (redirector != null) {
            // The boolean is boxed, and all arguments are packed into an Object array for the
            // redirector.
            redirector.redirect((short) 2, new Object[]{this, boardList, Boolean.valueOf(isShowBlurLayer), moreAction});
            return;
        }
        this.boardList = boardList;
        this.isShowBlurLayer = isShowBlurLayer;
        this.moreAction = moreAction;
    }
}
