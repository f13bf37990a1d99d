/*
 * Holds a tab entry whose subTabs list nests further entries of this same type, together with ids,
 * a name, an action, filter lists, two impressions, a suspended-ball item, colours and share
 * fields, and encodes them to and from JCE tags 0 to 21. Because subTabs has this class's own
 * type, readFrom and writeTo recurse through nested entries. The static cache_subTabs sample is
 * itself an instance of this class, built during the class's own static initialisation. All tags
 * are optional on read; on write the five int fields are always emitted, while strings, lists and
 * structs are emitted only when non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAGameCenterTabItem extends JceStruct {
    /**
     * Static samples shared by all instances; each list sample holds one element so the reader has
     * an element of the right type to go by for that list.
     */
    public static ArrayList<String> cache_tabIDs;
    public static TextInfo cache_name;
    public static Action cache_action;
    public static ArrayList<ONAGameCenterTabItem> cache_subTabs;
    public static ArrayList<ONAGameFilterItem> cache_mainFilter;
    public static ArrayList<ONAFilterTabItem> cache_tabFilter;
    public static Impression cache_impression1;
    public static Impression cache_impression2;
    /**
     * Sample for tag 13; decoding a nested ONAGameCenterSuspendedBallItem runs that class's own
     * readFrom.
     */
    public static ONAGameCenterSuspendedBallItem cache_suspendedBall;
    public static ShareItem cache_share;
    public String id;
    public int type;
    public ArrayList<String> tabIDs;
    public String h5;
    public TextInfo name;
    public String image;
    public Action action;
    public int level;
    public ArrayList<ONAGameCenterTabItem> subTabs;
    public ArrayList<ONAGameFilterItem> mainFilter;
    public ArrayList<ONAFilterTabItem> tabFilter;
    public Impression impression1;
    public Impression impression2;
    public ONAGameCenterSuspendedBallItem suspendedBall;
    public int subscribe;
    public int defaultTab;
    public String backgroundColor;
    public int showAdTag;
    public String functionalColor;
    public String tipColor;
    public ShareItem share;
    public String sharePDFUrl;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12263, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each list sample gets exactly one element: an empty string for tabIDs and
            // default-built items for the struct lists.
            cache_tabIDs = new ArrayList<>();
            cache_tabIDs.add("");
            cache_name = new TextInfo();
            cache_action = new Action();
            cache_subTabs = new ArrayList<>();
            // Builds an instance of this class while its static block is still running; Java
            // allows this on the same thread, and the constructor reads no static field of this
            // class, so the sample simply holds default values.
            cache_subTabs.add(new ONAGameCenterTabItem());
            cache_mainFilter = new ArrayList<>();
            cache_mainFilter.add(new ONAGameFilterItem());
            cache_tabFilter = new ArrayList<>();
            cache_tabFilter.add(new ONAFilterTabItem());
            cache_impression1 = new Impression();
            cache_impression2 = new Impression();
            cache_suspendedBall = new ONAGameCenterSuspendedBallItem();
            cache_share = new ShareItem();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12263, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // No tag is marked required, so an empty stream decodes without error; for the int fields
        // the current value is passed as the default returned when the tag is absent.
        this.id = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        // The raw ArrayList cast drops the element type; cache_tabIDs only tells the decoder to
        // expect string elements.
        this.tabIDs = (ArrayList) jceInputStream.read(cache_tabIDs, 2, false);
        this.h5 = jceInputStream.readString(3, false);
        this.name = (TextInfo) jceInputStream.read(cache_name, 4, false);
        this.image = jceInputStream.readString(5, false);
        this.action = (Action) jceInputStream.read(cache_action, 6, false);
        this.level = jceInputStream.read(this.level, 7, false);
        // subTabs decodes as a list of this same class, so each nested entry runs this readFrom in
        // turn and the nesting depth follows the data.
        this.subTabs = (ArrayList) jceInputStream.read(cache_subTabs, 8, false);
        this.mainFilter = (ArrayList) jceInputStream.read(cache_mainFilter, 9, false);
        this.tabFilter = (ArrayList) jceInputStream.read(cache_tabFilter, 10, false);
        // impression1 and impression2 share the Impression type but use separate samples and
        // separate tags, 11 and 12.
        this.impression1 = (Impression) jceInputStream.read(cache_impression1, 11, false);
        this.impression2 = (Impression) jceInputStream.read(cache_impression2, 12, false);
        this.suspendedBall = (ONAGameCenterSuspendedBallItem) jceInputStream.read(cache_suspendedBall, 13, false);
        this.subscribe = jceInputStream.read(this.subscribe, 14, false);
        this.defaultTab = jceInputStream.read(this.defaultTab, 15, false);
        this.backgroundColor = jceInputStream.readString(16, false);
        this.showAdTag = jceInputStream.read(this.showAdTag, 17, false);
        this.functionalColor = jceInputStream.readString(18, false);
        this.tipColor = jceInputStream.readString(19, false);
        this.share = (ShareItem) jceInputStream.read(cache_share, 20, false);
        this.sharePDFUrl = jceInputStream.readString(21, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12263, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags are written in ascending order from 0 through 21, matching readFrom's order.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        // type, level, subscribe, defaultTab and showAdTag are primitives and are always written;
        // a value of 0 still produces its tag.
        jceOutputStream.write(this.type, 1);
        // A non-null but empty list is still written, so the reader sees tag 2 with no elements,
        // while a null list leaves tag 2 out.
        ArrayList<String> tabIDs = this.tabIDs;
        if (tabIDs != null) {
            jceOutputStream.write(tabIDs, 2);
        }
        String h5 = this.h5;
        if (h5 != null) {
            jceOutputStream.write(h5, 3);
        }
        TextInfo name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 4);
        }
        String image = this.image;
        if (image != null) {
            jceOutputStream.write(image, 5);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 6);
        }
        jceOutputStream.write(this.level, 7);
        // Writing subTabs calls writeTo on each nested item, so the tree must not contain an entry
        // inside its own subTabs chain, or the writing would never end.
        ArrayList<ONAGameCenterTabItem> subTabs = this.subTabs;
        if (subTabs != null) {
            jceOutputStream.write(subTabs, 8);
        }
        ArrayList<ONAGameFilterItem> mainFilter = this.mainFilter;
        if (mainFilter != null) {
            jceOutputStream.write(mainFilter, 9);
        }
        ArrayList<ONAFilterTabItem> tabFilter = this.tabFilter;
        if (tabFilter != null) {
            jceOutputStream.write(tabFilter, 10);
        }
        Impression impression1 = this.impression1;
        if (impression1 != null) {
            jceOutputStream.write(impression1, 11);
        }
        Impression impression2 = this.impression2;
        if (impression2 != null) {
            jceOutputStream.write(impression2, 12);
        }
        ONAGameCenterSuspendedBallItem suspendedBall = this.suspendedBall;
        if (suspendedBall != null) {
            jceOutputStream.write(suspendedBall, 13);
        }
        jceOutputStream.write(this.subscribe, 14);
        jceOutputStream.write(this.defaultTab, 15);
        String backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            jceOutputStream.write(backgroundColor, 16);
        }
        jceOutputStream.write(this.showAdTag, 17);
        String functionalColor = this.functionalColor;
        if (functionalColor != null) {
            jceOutputStream.write(functionalColor, 18);
        }
        String tipColor = this.tipColor;
        if (tipColor != null) {
            jceOutputStream.write(tipColor, 19);
        }
        ShareItem share = this.share;
        if (share != null) {
            jceOutputStream.write(share, 20);
        }
        String sharePDFUrl = this.sharePDFUrl;
        if (sharePDFUrl != null) {
            jceOutputStream.write(sharePDFUrl, 21);
        }
    }

    public ONAGameCenterTabItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12263, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start as empty strings and lists and structs as null; writeTo writes the empty
        // strings but skips the nulls.
        this.id = "";
        this.type = 0;
        this.tabIDs = null;
        this.h5 = "";
        this.name = null;
        this.image = "";
        this.action = null;
        this.level = 0;
        this.subTabs = null;
        this.mainFilter = null;
        this.tabFilter = null;
        this.impression1 = null;
        this.impression2 = null;
        this.suspendedBall = null;
        this.subscribe = 0;
        this.defaultTab = 0;
        this.backgroundColor = "";
        this.showAdTag = 0;
        this.functionalColor = "";
        this.tipColor = "";
        this.share = null;
        this.sharePDFUrl = "";
    }

    public ONAGameCenterTabItem(String id, int type, ArrayList<String> tabIDs, String h5, TextInfo name, String image, Action action, int level, ArrayList<ONAGameCenterTabItem> subTabs, ArrayList<ONAGameFilterItem> mainFilter, ArrayList<ONAFilterTabItem> tabFilter, Impression impression1, Impression impression2, ONAGameCenterSuspendedBallItem suspendedBall, int subscribe, int defaultTab, String backgroundColor, int showAdTag, String functionalColor, String tipColor, ShareItem share, String sharePDFUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12263, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, Integer.valueOf(type), tabIDs, h5, name, image, action, Integer.valueOf(level), subTabs, mainFilter, tabFilter, impression1, impression2, suspendedBall, Integer.valueOf(subscribe), Integer.valueOf(defaultTab), backgroundColor, Integer.valueOf(showAdTag), functionalColor, tipColor, share, sharePDFUrl);
            return;
        }
        // All fields are reset to the defaults before the arguments overwrite them; for example,
        // passing empty strings and null for every list and struct makes writeTo emit tags 0, 1,
        // 3, 5, 7, 14 to 19 and 21 only.
        this.id = "";
        this.type = 0;
        this.tabIDs = null;
        this.h5 = "";
        this.name = null;
        this.image = "";
        this.action = null;
        this.level = 0;
        this.subTabs = null;
        this.mainFilter = null;
        this.tabFilter = null;
        this.impression1 = null;
        this.impression2 = null;
        this.suspendedBall = null;
        this.subscribe = 0;
        this.defaultTab = 0;
        this.backgroundColor = "";
        this.showAdTag = 0;
        this.functionalColor = "";
        this.tipColor = "";
        this.share = null;
        this.sharePDFUrl = "";
        this.id = id;
        this.type = type;
        this.tabIDs = tabIDs;
        this.h5 = h5;
        this.name = name;
        this.image = image;
        this.action = action;
        this.level = level;
        this.subTabs = subTabs;
        this.mainFilter = mainFilter;
        this.tabFilter = tabFilter;
        this.impression1 = impression1;
        this.impression2 = impression2;
        this.suspendedBall = suspendedBall;
        this.subscribe = subscribe;
        this.defaultTab = defaultTab;
        this.backgroundColor = backgroundColor;
        this.showAdTag = showAdTag;
        this.functionalColor = functionalColor;
        this.tipColor = tipColor;
        this.share = share;
        this.sharePDFUrl = sharePDFUrl;
    }
}
