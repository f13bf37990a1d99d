/*
 * Carries one circle entry (id, name, icon URL, description, a CommunityToolBarLikeUsersItem, an
 * Action, an Impression and a tab id) and maps those fields to JCE tags 0 through 7, in that
 * order, for both readFrom and writeTo. Tags 0 to 2 are required: decoding rejects input lacking
 * them, and writeTo emits them unconditionally. Tags 3 to 7 are written only when non-null. The
 * three static cache fields serve as type prototypes when the nested structs are decoded. Like the
 * other methods, the static initializer defers to a redirector registered under class id 12211
 * when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

final public class ONACPCircleItem extends JceStruct {
    /**
     * Prototype instances created in the static block and shared by all instances; the decoder
     * uses them only to know which struct type to decode for tags 4, 5 and 6.
     */
    public static CommunityToolBarLikeUsersItem cache_joinUserItem;
    public static Action cache_action;
    public static Impression cache_impression;
    public String circleDesc;
    public String circleIconUrl;
    public String circleId;
    public String circleName;
    public Action action;
    public Impression impression;
    public String tabId;
    public CommunityToolBarLikeUsersItem joinUserItem;

    public ONACPCircleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12211, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.circleId = "";
        this.circleName = "";
        this.circleIconUrl = "";
        this.circleDesc = "";
        this.joinUserItem = null;
        this.action = null;
        this.impression = null;
        this.tabId = "";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12211, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reading goes in ascending tag order, matching writeTo. A stream lacking tag 0, 1 or 2
        // makes the read fail, while a missing optional string becomes null rather than keeping
        // the empty default.
        this.circleId = jceInputStream.readString(0, true);
        this.circleName = jceInputStream.readString(1, true);
        this.circleIconUrl = jceInputStream.readString(2, true);
        this.circleDesc = jceInputStream.readString(3, false);
        this.joinUserItem = (CommunityToolBarLikeUsersItem) jceInputStream.read(cache_joinUserItem, 4, false);
        this.action = (Action) jceInputStream.read(cache_action, 5, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 6, false);
        this.tabId = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12211, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Required fields are written without a null check, so circleId, circleName and
        // circleIconUrl must be set before encoding.
        jceOutputStream.write(this.circleId, 0);
        jceOutputStream.write(this.circleName, 1);
        jceOutputStream.write(this.circleIconUrl, 2);
        String circleDesc = this.circleDesc;
        if (circleDesc != null) {
            jceOutputStream.write(circleDesc, 3);
        }
        CommunityToolBarLikeUsersItem joinUserItem = this.joinUserItem;
        if (joinUserItem != null) {
            jceOutputStream.write(joinUserItem, 4);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 6);
        }
        String tabId = this.tabId;
        if (tabId != null) {
            jceOutputStream.write(tabId, 7);
        }
    }

    public ONACPCircleItem(String circleId, String circleName, String circleIconUrl, String circleDesc, CommunityToolBarLikeUsersItem joinUserItem, Action action,
        Impression impression, String tabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12211, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, circleId, circleName, circleIconUrl, circleDesc, joinUserItem, action,
                impression, tabId);
            return;
        }
        // Field defaults are set first and then replaced by the arguments, so any null argument
        // ends up in its field as given, including the three required strings.
        this.circleId = "";
        this.circleName = "";
        this.circleIconUrl = "";
        this.circleDesc = "";
        this.joinUserItem = null;
        this.action = null;
        this.impression = null;
        this.tabId = "";
        this.circleId = circleId;
        this.circleName = circleName;
        this.circleIconUrl = circleIconUrl;
        this.circleDesc = circleDesc;
        this.joinUserItem = joinUserItem;
        this.action = action;
        this.impression = impression;
        this.tabId = tabId;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12211, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_joinUserItem = new CommunityToolBarLikeUsersItem();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
