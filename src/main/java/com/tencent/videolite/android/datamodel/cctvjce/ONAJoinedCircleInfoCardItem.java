/*
 * Holds a card that lists joined circles, with header texts, a header action and empty-state
 * content, and serializes it to and from JCE tags 0 through 6. Tags 0 to 3 are required on read
 * and written unconditionally. Tags 4 to 6 are optional and written only when non-null. Each
 * method first checks PatchRedirectCenter under class id 12273 and, if a redirector is returned,
 * hands the call to it and skips the body. The static caches act as type prototypes for decoding.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAJoinedCircleInfoCardItem extends JceStruct {

    public static Action cache_topRightStrAction;
    /**
     * The list prototype holds exactly one JoinedCircleItem; JceInputStream takes the element type
     * from that first entry when decoding tag 3, so this list must not be empty.
     */
    public static ArrayList<JoinedCircleItem> cache_itemList;
    public static TextInfo cache_emptyListTextInfo;
    public static ButtonInfo cache_emptyListButtonInfo;
    public static Impression cache_emptyListImpression;

    /**
     * 默认文案，如“已加入圈子”
     */
    public String topLeftTxt;
    /**
     * 顶部 tab 右侧文案, 可为空，如“排序”
     */
    public String topRightTxt;
    /**
     * 顶部 tab 右侧文案事件
     */
    public Action topRightStrAction;
    /**
     * 圈子列表
     */
    public ArrayList<JoinedCircleItem> itemList;
    /**
     * 空状态文案
     */
    public TextInfo emptyListTextInfo;
    /**
     * 空状态按钮文案
     */
    public ButtonInfo emptyListButtonInfo;
    /**
     * 空状态上报
     */
    public Impression emptyListImpression;

    public ONAJoinedCircleInfoCardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12273, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.topLeftTxt = "";
        this.topRightTxt = "";
        this.topRightStrAction = null;
        // itemList starts null rather than empty, so code that reads a default instance must
        // handle a null list.
        this.itemList = null;
        this.emptyListTextInfo = null;
        this.emptyListButtonInfo = null;
        this.emptyListImpression = null;
    }

    public ONAJoinedCircleInfoCardItem(String topLeftTxt, String topRightTxt, Action topRightStrAction, ArrayList<JoinedCircleItem> itemList, TextInfo emptyListTextInfo, ButtonInfo emptyListButtonInfo, Impression emptyListImpression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12273, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topLeftTxt, topRightTxt, topRightStrAction, itemList,
                    emptyListTextInfo, emptyListButtonInfo, emptyListImpression);
            return;
        }
        this.topLeftTxt = topLeftTxt;
        this.topRightTxt = topRightTxt;
        this.topRightStrAction = topRightStrAction;
        // The list reference is kept as given, so later changes the caller makes to it show up in
        // this item.
        this.itemList = itemList;
        this.emptyListTextInfo = emptyListTextInfo;
        this.emptyListButtonInfo = emptyListButtonInfo;
        this.emptyListImpression = emptyListImpression;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12273, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // topLeftTxt and topRightTxt are both required, even though the right-hand text may be
        // blank; an empty string still satisfies the tag.
        this.topLeftTxt = _os.readString(0, true);
        this.topRightTxt = _os.readString(1, true);
        this.topRightStrAction = (Action) _os.read(cache_topRightStrAction, 2, true);
        // Unchecked cast: the decoded list is built from the JoinedCircleItem prototype held in
        // cache_itemList.
        this.itemList = (ArrayList<JoinedCircleItem>) _os.read(cache_itemList, 3, true);
        this.emptyListTextInfo = (TextInfo) _os.read(cache_emptyListTextInfo, 4, false);
        this.emptyListButtonInfo = (ButtonInfo) _os.read(cache_emptyListButtonInfo, 5, false);
        this.emptyListImpression = (Impression) _os.read(cache_emptyListImpression, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12273, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.topLeftTxt, 0);
        _os.write(this.topRightTxt, 1);
        _os.write((JceStruct) this.topRightStrAction, 2);
        // The whole list, with its elements, goes under tag 3 with no null check, matching its
        // required flag in readFrom.
        _os.write(this.itemList, 3);
        // Empty-state fields are optional, so null ones are left out of the stream instead of
        // being encoded.
        if (this.emptyListTextInfo != null) {
            _os.write((JceStruct) this.emptyListTextInfo, 4);
        }
        if (this.emptyListButtonInfo != null) {
            _os.write((JceStruct) this.emptyListButtonInfo, 5);
        }
        if (this.emptyListImpression != null) {
            _os.write((JceStruct) this.emptyListImpression, 6);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12273, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_topRightStrAction = new Action();
            // Built as a one-element list so decoding has an element prototype; if the static
            // redirector runs instead, this list stays null.
            cache_itemList = new ArrayList<>();
            final JoinedCircleItem item = new JoinedCircleItem();
            cache_itemList.add(item);
            cache_emptyListTextInfo = new TextInfo();
            cache_emptyListButtonInfo = new ButtonInfo();
            cache_emptyListImpression = new Impression();
        }
    }
}
