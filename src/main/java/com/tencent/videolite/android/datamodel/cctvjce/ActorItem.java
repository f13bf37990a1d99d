/*
 * Carries one performer card and serializes it to Jce tags 0 through 11. The card holds a head
 * image URL, display and red-dot ints, text blocks, an action, a decorated poster, an impression,
 * user labels and a category value. Only headUrl at tag 0 is required on read, and every other tag
 * is read as optional. writeTo skips any null object field, so the output has a tag for an object
 * field only when that field is set. As in the sibling structs, a patch redirector can take over
 * either constructor, the stream methods and the static initializer.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 明星item
 */
public final class ActorItem extends JceStruct {
    public static TextInfo cache_nickName;
    public static Action cache_action;
    public static TextInfo cache_introduction;
    public static TextInfo cache_bottomTextBar;
    public static DecorPoster cache_decorPoster;
    public static Impression cache_impression;
    public static ArrayList<UserLabelItem> cache_userLabel;
    /**
     * headUrl is the only field read as required (tag 0) and is written with no null test, so it
     * should stay non-null.
     */
    public String headUrl;
    /**
     * uiType, hasRedHot and type are plain ints at tags 1, 2 and 7, and writeTo writes them even
     * when they are zero.
     */
    public int uiType;
    public int hasRedHot;
    public TextInfo nickName;
    public Action action;
    public TextInfo introduction;
    public TextInfo bottomTextBar;
    public int type;
    public DecorPoster decorPoster;
    public Impression impression;
    public ArrayList<UserLabelItem> userLabel;
    /**
     * Neither constructor sets cpCategory, so it starts at Java's default of 0. It still travels
     * at tag 11 in both readFrom and writeTo.
     */
    public int cpCategory;

    public ActorItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11813, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.headUrl = "";
        this.uiType = 0;
        this.hasRedHot = 0;
        this.nickName = null;
        this.action = null;
        this.introduction = null;
        this.bottomTextBar = null;
        this.type = 0;
        this.decorPoster = null;
        this.impression = null;
        this.userLabel = null;
    }

    /**
     * Takes every field except cpCategory. The int arguments are boxed only for the redirector
     * call, and the rest are stored by reference.
     */
    public ActorItem(String headUrl, int uiType, int hasRedHot, TextInfo nickName, Action action, TextInfo introduction, TextInfo bottomTextBar, int type, DecorPoster decorPoster, Impression impression, ArrayList<UserLabelItem> userLabel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11813, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, headUrl, Integer.valueOf(uiType), Integer.valueOf(hasRedHot), nickName,
                    action, introduction, bottomTextBar, Integer.valueOf(type), decorPoster, impression, userLabel);
            return;
        }
        this.headUrl = "";
        this.uiType = 0;
        this.hasRedHot = 0;
        this.nickName = null;
        this.action = null;
        this.introduction = null;
        this.bottomTextBar = null;
        this.type = 0;
        this.decorPoster = null;
        this.impression = null;
        this.userLabel = null;
        this.headUrl = headUrl;
        this.uiType = uiType;
        this.hasRedHot = hasRedHot;
        this.nickName = nickName;
        this.action = action;
        this.introduction = introduction;
        this.bottomTextBar = bottomTextBar;
        this.type = type;
        this.decorPoster = decorPoster;
        this.impression = impression;
        this.userLabel = userLabel;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11813, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.headUrl = jceInputStream.readString(0, true);
        // For optional int tags the field's current value is passed as the fallback. On a fresh
        // object, for example, a missing tag 1 leaves uiType at 0.
        this.uiType = jceInputStream.read(this.uiType, 1, false);
        this.hasRedHot = jceInputStream.read(this.hasRedHot, 2, false);
        this.nickName = (TextInfo) jceInputStream.read(cache_nickName, 3, false);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        this.introduction = (TextInfo) jceInputStream.read(cache_introduction, 5, false);
        this.bottomTextBar = (TextInfo) jceInputStream.read(cache_bottomTextBar, 6, false);
        this.type = jceInputStream.read(this.type, 7, false);
        this.decorPoster = (DecorPoster) jceInputStream.read(cache_decorPoster, 8, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 9, false);
        // cache_userLabel holds one UserLabelItem as the element sample for the tag 10 list. The
        // raw ArrayList cast is unchecked.
        this.userLabel = (ArrayList) jceInputStream.read(cache_userLabel, 10, false);
        this.cpCategory = jceInputStream.read(this.cpCategory, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11813, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.headUrl, 0);
        jceOutputStream.write(this.uiType, 1);
        jceOutputStream.write(this.hasRedHot, 2);
        // Each object field is copied to a local and written only when it is non-null, so a null
        // field leaves its tag out of the output.
        TextInfo nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 3);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        TextInfo introduction = this.introduction;
        if (introduction != null) {
            jceOutputStream.write(introduction, 5);
        }
        TextInfo bottomTextBar = this.bottomTextBar;
        if (bottomTextBar != null) {
            jceOutputStream.write(bottomTextBar, 6);
        }
        // The ints are written without a null test, placed between the object writes so that the
        // tags go out in ascending order.
        jceOutputStream.write(this.type, 7);
        DecorPoster decorPoster = this.decorPoster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 8);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 9);
        }
        ArrayList<UserLabelItem> userLabel = this.userLabel;
        if (userLabel != null) {
            jceOutputStream.write(userLabel, 10);
        }
        jceOutputStream.write(this.cpCategory, 11);
    }

    static {
        // Builds the decode samples once at class load, unless a redirector handles index 5
        // instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11813, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_nickName = new TextInfo();
            cache_action = new Action();
            cache_introduction = new TextInfo();
            cache_bottomTextBar = new TextInfo();
            cache_decorPoster = new DecorPoster();
            cache_impression = new Impression();
            ArrayList<UserLabelItem> arrayList = new ArrayList<>();
            cache_userLabel = arrayList;
            arrayList.add(new UserLabelItem());
        }
    }
}
