/*
 * JCE message holding one optional list of PopupCard on tag 0. readFrom passes the static
 * cache_popupCards sample so the stream knows to build PopupCard elements, and writeTo omits the
 * tag when the list is null. Every member first defers to a redirector from PatchRedirectCenter,
 * skipping its own body when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AppCardPushMsg extends JceStruct {

    public static ArrayList<PopupCard> cache_popupCards;
    public ArrayList<PopupCard> popupCards;

    public AppCardPushMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13156, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A redirected construction returns before this line, so the list is null on both paths.
        this.popupCards = null;
    }

    public AppCardPushMsg(ArrayList<PopupCard> popupCards) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13156, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, popupCards);
            return;
        }
        // The null default is overwritten at once, so the field takes the caller's list as is,
        // null included.
        this.popupCards = null;
        this.popupCards = popupCards;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13156, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_popupCards = new ArrayList();
            // The one PopupCard in the sample only gives the stream its element type; it is built
            // once when the class loads and shared by all instances.
            PopupCard card = new PopupCard();
            cache_popupCards.add(card);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13156, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Optional read (false), so a message without tag 0 still parses.
        this.popupCards = (ArrayList)_is.read(cache_popupCards, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13156, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        ArrayList<PopupCard> popupCards = this.popupCards;
        if (popupCards != null) {
            _os.write(popupCards, 0);
        }
    }
}
