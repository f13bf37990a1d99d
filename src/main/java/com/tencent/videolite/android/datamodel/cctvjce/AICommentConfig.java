/*
 * Pairs a list of AICommentButton entries with a comment icon string and carries both in the Jce
 * format, the list under tag 0 and the icon under tag 1. Each AICommentButton in the list is
 * written and read through its own writeTo and readFrom. A PatchRedirectCenter redirector, when
 * present, replaces the body of each constructor and stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AICommentConfig extends JceStruct {
    /**
     * Shared one-element list whose single default AICommentButton tells the reader the element
     * type. The static block fills it, and every instance uses the same list.
     */
    public static ArrayList<AICommentButton> cache_commentButtons;
    public String commentIcon=null;
    public ArrayList<AICommentButton> commentButtons=null;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11779, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_commentButtons = new ArrayList<>();
            cache_commentButtons.add(new AICommentButton());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11779, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The read result is assigned to the field, so any list set before readFrom is replaced
        // rather than merged with the incoming one.
        this.commentButtons = (ArrayList) jceInputStream.read(cache_commentButtons, 0, false);
        this.commentIcon = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11779, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<AICommentButton> arrayList = this.commentButtons;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        String commentIcon = this.commentIcon;
        if (commentIcon != null) {
            jceOutputStream.write(commentIcon, 1);
        }
    }

    public AICommentConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11779, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The button list starts null, so a default config writes only the icon under tag 1 until
        // a list is assigned.
        this.commentButtons = null;
        this.commentIcon = "";
    }

    public AICommentConfig(ArrayList<AICommentButton> commentButtons, String commentIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11779, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, commentButtons, commentIcon);
            return;
        }
        this.commentButtons = null;
        this.commentIcon = "";
        this.commentButtons = commentButtons;
        this.commentIcon = commentIcon;
    }
}
