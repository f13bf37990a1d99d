/*
 * Holds one named group of badge detail entries, a TextInfo name plus a list of
 * ONABadgeWallDetailItem, and converts it to and from the JCE tagged binary format. readFrom and
 * writeTo both put the name at tag 0 and the list at tag 1, and both tags are optional. Both
 * constructors, both stream methods and the static initializer first ask PatchRedirectCenter for a
 * redirector under class id 13593 and a per-method index. When one is returned, the call and its
 * arguments go to it and the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONABadgeWallDetailListItem extends JceStruct {
    public static TextInfo cache_name;
    /**
     * Template passed to the stream for tag 1. The single element added in the static block tells
     * the stream what type each list entry decodes to.
     */
    public static ArrayList<ONABadgeWallDetailItem> cache_badges;
    public TextInfo name;

    public ArrayList<ONABadgeWallDetailItem> badges;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13593, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Both tags are read as optional. The static cache_ objects are passed so the stream
            // knows which types to build for the name and the list.
            this.name = (TextInfo) jceInputStream.read(cache_name, 0, false);
            this.badges = (ArrayList) jceInputStream.read(cache_badges, 1, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13593, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        TextInfo textInfo = this.name;
        // A null field is skipped, so its tag is simply absent from the output. A reader then
        // handles it like any other missing optional tag.
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 0);
        }
        ArrayList<ONABadgeWallDetailItem> arrayList = this.badges;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13593, (short) 5);
        if (redirector == null) {
            cache_name = new TextInfo();
            cache_badges = new ArrayList<>();
            ONABadgeWallDetailItem badgeItem = new ONABadgeWallDetailItem();
            cache_badges.add(badgeItem);
        } else {
            redirector.redirect((short) 5);
        }
    }

    public ONABadgeWallDetailListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.name = null;
        this.badges = null;
    }

    public ONABadgeWallDetailListItem(TextInfo name, ArrayList<ONABadgeWallDetailItem> badges) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13593, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, badges);
            return;
        }
        // The fields are reset to the no-argument defaults and then overwritten, so the finished
        // object holds exactly the arguments, null included.
        this.name = null;
        this.badges = null;
        this.name = name;
        this.badges = badges;
    }
}
