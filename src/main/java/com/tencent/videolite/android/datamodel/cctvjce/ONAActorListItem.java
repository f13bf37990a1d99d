/*
 * Carries a list of FollowActorItem entries, optional impression data, an int showNum and an
 * optional action, encoded as JCE tags 0 to 3. Only tag 0 is required on read, and only the list
 * among the object fields is written without a null check. showNum is a primitive and is always
 * written. Each method first defers to a PatchRedirectCenter redirector under class id 12197 when
 * one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAActorListItem extends JceStruct {
    /**
     * A one-element template list whose FollowActorItem marks the element type of tag 0 for
     * readFrom.
     */
    public static ArrayList<FollowActorItem> cache_actorList;
    public static Action cache_action;
    public static Impression cache_impression;
    public ArrayList<FollowActorItem> actorList;
    public Action action;
    public Impression impression;
    public int showNum;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12197, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_actorList = new ArrayList<>();
            FollowActorItem localFollowActorItem = new FollowActorItem();
            cache_actorList.add(localFollowActorItem);
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    public ONAActorListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12197, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Fields start null or 0, and actorList must be assigned before writeTo.
        this.actorList = null;
        this.impression = null;
        this.showNum = 0;
        this.action = null;
    }

    public ONAActorListItem(ArrayList<FollowActorItem> actorList, Impression impression, int showNum, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12197, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, actorList, impression, Integer.valueOf(showNum), action);
            return;
        }
        // Defaults are overwritten by the arguments, so any null passed in stays null and its
        // optional tag is skipped on write.
        this.actorList = null;
        this.impression = null;
        this.showNum = 0;
        this.action = null;
        this.actorList = actorList;
        this.impression = impression;
        this.showNum = showNum;
        this.action = action;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12197, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        this.actorList = ((ArrayList)paramJceInputStream.read(cache_actorList, 0, true));
        this.impression = ((Impression)paramJceInputStream.read(cache_impression, 1, false));
        // The current showNum is the fallback. If tag 2 is absent, a fresh instance keeps 0 and a
        // reused instance keeps its previous count.
        this.showNum = paramJceInputStream.read(this.showNum, 2, false);
        this.action = ((Action)paramJceInputStream.read(cache_action, 3, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12197, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        // Tags go out in ascending order 0 to 3, the same order readFrom consumes them.
        paramJceOutputStream.write(this.actorList, 0);
        if (this.impression != null) {
            paramJceOutputStream.write(this.impression, 1);
        }
        // showNum is written even when 0, whereas the nullable fields are skipped when null.
        paramJceOutputStream.write(this.showNum, 2);
        if (this.action != null) {
            paramJceOutputStream.write(this.action, 3);
        }
    }
}
