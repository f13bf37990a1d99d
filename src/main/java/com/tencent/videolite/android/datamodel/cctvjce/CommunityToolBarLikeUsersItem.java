/*
 * Carries a list of users who liked something, an optional description text and an int display
 * state, and converts them to and from a JCE tagged stream. readFrom and writeTo use the same tag
 * numbers: 0 for the list, 1 for the description and 2 for the state. The static cache objects
 * tell the stream which types to build while reading. Every constructor and method first asks the
 * patch center for a redirector and, if it gets one, passes the call on and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CommunityToolBarLikeUsersItem extends JceStruct {
    /**
     * Holds one sample element, so the list passed as a template for tag 0 is never empty and
     * shows the element type to decode.
     */
    public static ArrayList<CommunityUserInfoItem> cache_likeUsers;
    public static TextInfo cache_description;

    public ArrayList<CommunityUserInfoItem> likeUsers;

    public TextInfo description;

    public int showState;

    static {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11916, (short) 5);
        // When a redirector exists, neither cache is created here, so both stay null unless the
        // patch sets them.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_likeUsers = new ArrayList<>();
            cache_likeUsers.add(new CommunityUserInfoItem());
            cache_description = new TextInfo();
        }
    }

    public CommunityToolBarLikeUsersItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11916, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.likeUsers = null;
        this.description = null;
        this.showState = 0;
    }

    public CommunityToolBarLikeUsersItem(ArrayList<CommunityUserInfoItem> likeUsers, TextInfo description, int showState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11916, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, likeUsers, description, Integer.valueOf(showState)});
            return;
        }
        // Fields get their defaults first and are then overwritten, so each ends up holding
        // exactly the argument given, null included.
        this.likeUsers = null;
        this.description = null;
        this.showState = 0;
        this.likeUsers = likeUsers;
        this.description = description;
        this.showState = showState;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11916, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream without it stops with an error. Tags 1 and 2 are
        // optional, and the current showState (0 after the no-argument constructor) is the
        // fallback when tag 2 is absent.
        this.likeUsers = (ArrayList) jceInputStream.read(cache_likeUsers, 0, true);
        this.description = (TextInfo) jceInputStream.read(cache_description, 1, false);
        this.showState = jceInputStream.read(this.showState, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11916, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The list is written without a null check, to pair with its required read. A null
        // description is left out, and showState is a primitive that is always written.
        jceOutputStream.write(this.likeUsers, 0);
        TextInfo description = this.description;
        if (description != null) {
            jceOutputStream.write(description, 1);
        }
        jceOutputStream.write(this.showState, 2);
    }
}
