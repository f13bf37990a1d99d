/*
 * Carries the header data of a community component and converts it to and from JCE tags 0 to 28.
 * The data includes circle and person ids, names, icon urls, a publish timestamp, several int
 * flags, and nested share, report, favorite, forward, impression and label items. writeTo and
 * readFrom walk the fields in the same tag order, and only type at tag 0 is required when reading.
 * Both constructors, both stream methods and the static block first check PatchRedirectCenter with
 * this class's id and an index from 1 to 5, and hand off to a non-null redirector instead of
 * running their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * The 29 instance fields map one to one onto tags 0 to 28, declared in the same order as their tag
 * numbers.
 */
public final class ONACommunityComponentHeaderItem extends JceStruct {
    public int type;
    public String circleId;
    public String personId;
    public String iconUrl;
    public Action iconAction;
    public String name;
    public String subtitle;
    public Action subtitleAction;
    public long publishTimestamp;
    public int circleState;
    public int level;
    public int identity;
    public int showMore;
    public ShareItem shareItem;
    public ReportItem reportItem;
    public int isLiving;
    public Impression impression;
    public String postId;
    public FavoriteItem favoriteItem;
    public ForwardItem forwardItem;
    /**
     * Three separate Impression fields sit at tags 16, 20 and 22, each with its own cache
     * template.
     */
    public Impression accountImpression;
    public String personIconUrl;
    public Impression personIconImpression;
    /**
     * Stays null unless set by a constructor argument or by tag 23 in the input; writeTo omits the
     * tag while it is null.
     */
    public ArrayList<UserLabelItem> userLabelItems;
    public DecorPoster decorPoster;
    public boolean isVip;
    public Action vipAction;
    public String personVUrl;
    public int headerType;

    /**
     * Static templates shared by every instance, one per object or list field. readFrom passes
     * them to the stream so it knows which type each tag holds; primitive and string fields need
     * none.
     */
    public static Action cache_iconAction;
    public static Action cache_subtitleAction;
    public static ShareItem cache_shareItem;
    public static ReportItem cache_reportItem;
    public static Impression cache_impression;
    public static FavoriteItem cache_favoriteItem;
    public static ForwardItem cache_forwardItem;
    public static Impression cache_accountImpression;
    public static Impression cache_personIconImpression;
    public static ArrayList<UserLabelItem> cache_userLabelItems;
    public static DecorPoster cache_decorPoster;
    public static Action cache_vipAction;

    public ONACommunityComponentHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12231, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
        // Strings start as empty strings rather than null, so unlike the object fields they are
        // written even on a fresh instance. The no-arg object emits the 9 primitive tags and the 8
        // string tags (1, 2, 3, 5, 6, 17, 21, 27), and skips the 12 null object tags.
        this.circleId = "";
        this.personId = "";
        this.iconUrl = "";
        this.iconAction = null;
        this.name = "";
        this.subtitle = "";
        this.subtitleAction = null;
        this.publishTimestamp = 0L;
        this.circleState = 0;
        this.level = 0;
        this.identity = 0;
        this.showMore = 0;
        this.shareItem = null;
        this.reportItem = null;
        this.isLiving = 0;
        this.impression = null;
        this.postId = "";
        this.favoriteItem = null;
        this.forwardItem = null;
        this.accountImpression = null;

        this.personIconUrl = "";
        this.personIconImpression = null;
        this.userLabelItems = null;
        this.decorPoster = null;
        this.isVip = false;
        this.vipAction = null;
        this.personVUrl = "";
        this.headerType = 0;
    }

    public ONACommunityComponentHeaderItem(int type, String circleId, String personId, String iconUrl, Action iconAction, String name, String subtitle, Action subtitleAction, long publishTimestamp, int circleState, int level, int identity, int showMore, ShareItem shareItem, ReportItem reportItem, int isLiving, Impression impression, String postId, FavoriteItem favoriteItem, ForwardItem forwardItem, Impression accountImpression, String personIconUrl, Impression personIconImpression, ArrayList<UserLabelItem> userLabelItems, DecorPoster decorPoster, boolean isVip, Action vipAction, String personVUrl, int headerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12231, (short) 2);
        if (redirector != null) {
            // Primitive arguments are boxed with valueOf so all 29 values, plus this, can be
            // passed to redirect as objects.
            redirector.redirect((short) 2, this, Integer.valueOf(type), circleId, personId, iconUrl, iconAction, name,
                    subtitle, subtitleAction, Long.valueOf(publishTimestamp), Integer.valueOf(circleState),
                    Integer.valueOf(level), Integer.valueOf(identity), Integer.valueOf(showMore), shareItem, reportItem,
                    Integer.valueOf(isLiving), impression, postId, favoriteItem, forwardItem, accountImpression,
                    personIconUrl, personIconImpression, userLabelItems, decorPoster, Boolean.valueOf(isVip), vipAction,
                    personVUrl, Integer.valueOf(headerType));
            return;
        }
        // Every field is reset to the no-arg default and then overwritten by its argument. A null
        // string argument therefore replaces the empty default and makes writeTo skip that tag.
        this.type = 0;
        this.circleId = "";
        this.personId = "";
        this.iconUrl = "";
        this.iconAction = null;
        this.name = "";
        this.subtitle = "";
        this.subtitleAction = null;
        this.publishTimestamp = 0L;
        this.circleState = 0;
        this.level = 0;
        this.identity = 0;
        this.showMore = 0;
        this.shareItem = null;
        this.reportItem = null;
        this.isLiving = 0;
        this.impression = null;
        this.postId = "";
        this.favoriteItem = null;
        this.forwardItem = null;
        this.accountImpression = null;

        this.personIconUrl = "";
        this.personIconImpression = null;
        this.userLabelItems = null;
        this.decorPoster = null;
        this.isVip = false;
        this.vipAction = null;
        this.personVUrl = "";
        this.headerType = 0;

        this.type = type;
        this.circleId = circleId;
        this.personId = personId;
        this.iconUrl = iconUrl;
        this.iconAction = iconAction;
        this.name = name;
        this.subtitle = subtitle;
        this.subtitleAction = subtitleAction;
        this.publishTimestamp = publishTimestamp;
        this.circleState = circleState;
        this.level = level;
        this.identity = identity;
        this.showMore = showMore;
        this.shareItem = shareItem;
        this.reportItem = reportItem;
        this.isLiving = isLiving;
        this.impression = impression;
        this.postId = postId;
        this.favoriteItem = favoriteItem;
        this.forwardItem = forwardItem;
        this.accountImpression = accountImpression;

        this.personIconUrl = personIconUrl;
        this.personIconImpression = personIconImpression;
        this.userLabelItems = userLabelItems;
        this.decorPoster = decorPoster;
        this.isVip = isVip;
        this.vipAction = vipAction;
        this.personVUrl = personVUrl;
        this.headerType = headerType;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12231, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jos);
            return;
        }
        // type is written first and unconditionally because readFrom requires tag 0.
        jos.write( this.type, 0);
        // Strings, objects and the list are written only when non-null. A null field leaves a gap
        // in the tags, which readFrom treats as an absent optional field.
        if (null != this.circleId) {
            jos.write( this.circleId, 1);
        }
        if (null != this.personId) {
            jos.write( this.personId, 2);
        }
        if (null != this.iconUrl) {
            jos.write( this.iconUrl, 3);
        }
        if (null != this.iconAction) {
            jos.write( this.iconAction, 4);
        }
        if (null != this.name) {
            jos.write( this.name, 5);
        }
        if (null != this.subtitle) {
            jos.write( this.subtitle, 6);
        }
        if (null != this.subtitleAction) {
            jos.write( this.subtitleAction, 7);
        }
        // The primitive fields at tags 8 to 12, 15, 25 and 28 have no null case and are always
        // written.
        jos.write( this.publishTimestamp, 8);
        jos.write( this.circleState, 9);
        jos.write( this.level, 10);
        jos.write( this.identity, 11);
        jos.write( this.showMore, 12);
        if (null != this.shareItem) {
            jos.write( this.shareItem, 13);
        }
        if (null != this.reportItem) {
            jos.write( this.reportItem, 14);
        }
        jos.write( this.isLiving, 15);
        if (null != this.impression) {
            jos.write( this.impression, 16);
        }
        if (null != this.postId) {
            jos.write( this.postId, 17);
        }
        if (null != this.favoriteItem) {
            jos.write( this.favoriteItem, 18);
        }
        if (null != this.forwardItem) {
            jos.write( this.forwardItem, 19);
        }
        if (null != this.accountImpression) {
            jos.write( this.accountImpression, 20);
        }
        if (null != this.personIconUrl) {
            jos.write( this.personIconUrl, 21);
        }
        if (null != this.personIconImpression) {
            jos.write( this.personIconImpression, 22);
        }
        if (null != this.userLabelItems) {
            jos.write( this.userLabelItems, 23);
        }
        if (null != this.decorPoster) {
            jos.write( this.decorPoster, 24);
        }
        jos.write( this.isVip, 25);
        if (null != this.vipAction) {
            jos.write( this.vipAction, 26);
        }
        if (null != this.personVUrl) {
            jos.write( this.personVUrl, 27);
        }
        jos.write( this.headerType, 28);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12231, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jis);
            return;
        }
        // Only tag 0 is required, and the stream rejects an input lacking it; every other tag here
        // is optional.
        this.type = jis.read( this.type, 0, true);
        // String tags are read without a default argument, so unlike the primitive reads the
        // previous value is not passed in.
        this.circleId = jis.readString( 1, false);
        this.personId = jis.readString( 2, false);
        this.iconUrl = jis.readString( 3, false);
        this.iconAction = (Action) jis.read( cache_iconAction, 4, false);
        this.name = jis.readString( 5, false);
        this.subtitle = jis.readString( 6, false);
        this.subtitleAction = (Action) jis.read( cache_subtitleAction, 7, false);
        // Primitive reads pass the field's current value as the default. An input that lacks tag 8
        // leaves publishTimestamp at what the constructor set, which is 0 on a no-arg instance.
        this.publishTimestamp = jis.read( this.publishTimestamp, 8, false);
        this.circleState = jis.read( this.circleState, 9, false);
        this.level = jis.read( this.level, 10, false);
        this.identity = jis.read( this.identity, 11, false);
        this.showMore = jis.read( this.showMore, 12, false);
        this.shareItem = (ShareItem) jis.read( cache_shareItem, 13, false);
        this.reportItem = (ReportItem) jis.read( cache_reportItem, 14, false);
        this.isLiving = jis.read( this.isLiving, 15, false);
        this.impression = (Impression) jis.read( cache_impression, 16, false);
        this.postId = jis.readString( 17, false);
        this.favoriteItem = (FavoriteItem) jis.read( cache_favoriteItem, 18, false);
        this.forwardItem = (ForwardItem) jis.read( cache_forwardItem, 19, false);
        this.accountImpression = (Impression) jis.read( cache_accountImpression, 20, false);
        this.personIconUrl = jis.readString( 21, false);
        this.personIconImpression = (Impression) jis.read( cache_personIconImpression, 22, false);
        // The cast is raw because the stream returns an Object; the element type comes from the
        // one-element cache list.
        this.userLabelItems = (ArrayList) jis.read( cache_userLabelItems, 23, false);
        this.decorPoster = (DecorPoster) jis.read( cache_decorPoster, 24, false);
        this.isVip = jis.read( this.isVip, 25, false);
        this.vipAction = (Action) jis.read( cache_vipAction, 26, false);
        this.personVUrl = jis.readString( 27, false);
        this.headerType = jis.read( this.headerType, 28, false);
    }

    static {
        // The caches are built only when no redirector is found for index 5.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12231, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_iconAction = new Action();
            cache_subtitleAction = new Action();
            cache_shareItem = new ShareItem();
            cache_reportItem = new ReportItem();
            cache_impression = new Impression();
            cache_favoriteItem = new FavoriteItem();
            cache_forwardItem = new ForwardItem();
            cache_accountImpression = new Impression();
            cache_personIconImpression = new Impression();
            // The cache list gets exactly one UserLabelItem so the stream can tell the element
            // type when decoding tag 23.
            cache_userLabelItems = new ArrayList();
            cache_userLabelItems.add(new UserLabelItem());
            cache_decorPoster = new DecorPoster();
            cache_vipAction = new Action();
        }
    }
}
