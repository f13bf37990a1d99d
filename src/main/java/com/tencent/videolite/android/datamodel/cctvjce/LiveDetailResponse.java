/*
 * Holds one response record and converts it to and from JCE's tagged binary form. writeTo emits
 * each field under a fixed numeric tag from 0 to 46, and readFrom reads the same tags back into
 * the same fields. readFrom relies on the static cache_ prototypes, which the static initializer
 * builds once when the class loads, to tell the stream which struct, list element or map entry
 * type to decode. Each constructor, writeTo, readFrom and the static initializer first ask
 * PatchRedirectCenter for a redirector. When one is returned, they hand it the call and skip their
 * own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extending JceStruct lets a JceOutputStream or JceInputStream handle this type like any other
 * struct. The public fields are unchecked, so any value a caller sets directly is exactly what
 * writeTo sends.
 */
public final class LiveDetailResponse extends JceStruct {

    /**
     * Tag 0 is the only field that readFrom marks as required, so a stream lacking it makes the
     * read throw instead of keeping the default 0.
     */
    public int errCode;
    public String pollDataKey;
    public int liveStatus;
    public LiveBeforeInfo liveBeforeInfo;
    public LiveOnInfo liveOnInfo;
    public LiveEndInfo liveEndInfo;
    public FollowActorItem actorItem;
    public ShareItem shareItem;
    public String posterUrl;
    public String title;
    public String description;
    public PublishLiveCommentInfo publishLiveCommentInfo;
    public String targetId;
    public BannerInfo promotionBanner;
    public LikeItem likeItem;
    public FavoriteItem favoriteItem;
    public String bookDataKey;
    public ReportItem reportItem;
    public LiveReviewInfo liveReviewInfo;
    /**
     * Sent as one list under tag 19; readFrom decodes its elements by following the sample
     * LiveTabInfo held in cache_tabList.
     */
    public ArrayList<LiveTabInfo> tabList;
    public HoverBallInfo hoverBall;
    public int tabTemp;
    public String videoDataKey;
    public boolean autoLike;
    public int autoLikeTimeInternal;
    public boolean showEnterRoomTips;
    public LiveShiftInfo liveShiftInfo;
    /**
     * The only long field, tag 27; writeTo sends it even when it is 0.
     */
    public long serverTime;
    public boolean screenFlag;
    public ArrayList<Decor> decorList;
    public ArrayList<Decor> fullDecorList;
    public String lottieType;
    public VipInfo vipInfo;
    /**
     * Keys are Strings and values are lists of AdItem, carried as a single map under tag 33.
     */
    public Map<String, ArrayList<AdItem>> type2Ads;
    public VipPowerItem vipPowerItem;
    public boolean isAdOn;
    public int backgroundStyle;
    public boolean isAudioOn;
    public boolean quataVanFlag;
    public ShoppingCartInfo cartInfo;
    public String topBgImgUrl;
    public ONALoopBannerListItem banners;
    public BottomPopupWindow popupWindow;
    public boolean isUserEnterMsgOn;
    public String subscribeShareDataKey;
    public boolean livePaymentFlag;
    public boolean hideRelateVideo;

    public LiveDetailResponse() {
        // Redirector slot 1 belongs to this constructor. When a redirector is present, it receives
        // the new instance and the assignments below do not run, so the fields keep Java's
        // defaults (0, false, null) rather than the empty strings set here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12089, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        // Strings start as empty strings and nested objects as null. A default instance passed to
        // writeTo therefore carries every string tag but no struct, list or map tag.
        pollDataKey = "";
        liveStatus = 0;
        liveBeforeInfo = null;
        liveOnInfo = null;
        liveEndInfo = null;
        actorItem = null;
        shareItem = null;
        posterUrl = "";
        title = "";
        description = "";
        publishLiveCommentInfo = null;
        targetId = "";
        promotionBanner = null;
        likeItem = null;
        favoriteItem = null;
        bookDataKey = "";
        reportItem = null;
        liveReviewInfo = null;
        tabList = null;
        hoverBall = null;
        tabTemp = 0;
        videoDataKey = "";
        autoLike = false;
        autoLikeTimeInternal = 0;
        showEnterRoomTips = false;
        liveShiftInfo = null;
        serverTime = 0L;
        screenFlag = false;
        decorList = null;
        fullDecorList = null;
        lottieType = "";
        vipInfo = null;
        type2Ads = null;
        vipPowerItem = null ;
        isAdOn = false;
        backgroundStyle = 0;
        isAudioOn = false;
        quataVanFlag = false;
        cartInfo = null;
        topBgImgUrl = "";
        banners = null;
        popupWindow = null;
        isUserEnterMsgOn = false;
        subscribeShareDataKey = "";
        livePaymentFlag = false;
        hideRelateVideo = false;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Slot 3 is writeTo; a redirector gets both the instance and the output stream and
        // replaces the whole encoding.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12089, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // int, long and boolean fields are written unconditionally. Reference fields are guarded
        // by null checks, so a null leaves its tag out of the output completely instead of writing
        // an empty value.
        _os.write(errCode, 0);
        if (pollDataKey != null) {
            _os.write(pollDataKey, 1);
        }
        // liveStatus goes out as tag 2 even when it is 0, so a reader cannot tell an explicit 0
        // from the default.
        _os.write(liveStatus, 2);
        if (liveBeforeInfo != null) {
            _os.write(liveBeforeInfo, 3);
        }
        if (liveOnInfo != null) {
            _os.write(liveOnInfo, 4);
        }
        if (liveEndInfo != null) {
            _os.write(liveEndInfo, 5);
        }
        if (actorItem != null) {
            _os.write(actorItem, 6);
        }
        if (shareItem != null) {
            _os.write(shareItem, 7);
        }
        if (posterUrl != null) {
            _os.write(posterUrl, 8);
        }
        if (title != null) {
            _os.write(title, 9);
        }
        if (description != null) {
            _os.write(description, 10);
        }
        if (publishLiveCommentInfo != null) {
            _os.write(publishLiveCommentInfo, 11);
        }
        if (targetId != null) {
            _os.write(targetId, 12);
        }
        if (promotionBanner != null) {
            _os.write(promotionBanner, 13);
        }
        if (likeItem != null) {
            _os.write(likeItem, 14);
        }
        if (favoriteItem != null) {
            _os.write(favoriteItem, 15);
        }
        if (bookDataKey != null) {
            _os.write(bookDataKey, 16);
        }
        if (reportItem != null) {
            _os.write(reportItem, 17);
        }
        if (liveReviewInfo != null) {
            _os.write(liveReviewInfo, 18);
        }
        // A non-null but empty list still writes tag 19 with no elements, whereas a null list
        // writes no tag at all.
        if (tabList != null) {
            _os.write(tabList, 19);
        }
        if (hoverBall != null) {
            _os.write(hoverBall, 20);
        }
        _os.write(tabTemp, 21);
        if (videoDataKey != null) {
            _os.write(videoDataKey, 22);
        }
        _os.write(autoLike, 23);
        _os.write(autoLikeTimeInternal, 24);
        _os.write(showEnterRoomTips, 25);
        if (liveShiftInfo != null) {
            _os.write(liveShiftInfo, 26);
        }
        // serverTime is encoded as a long under tag 27; the stream picks a compact width for small
        // values, but readFrom reads it back into the same long field.
        _os.write(serverTime, 27);
        _os.write(screenFlag, 28);
        if (decorList != null) {
            _os.write(decorList, 29);
        }
        if (fullDecorList != null) {
            _os.write(fullDecorList, 30);
        }
        if (lottieType != null) {
            _os.write(lottieType, 31);
        }
        if (vipInfo != null) {
            _os.write(vipInfo, 32);
        }
        // The map is written whole under one tag, with each key and its AdItem list encoded inside
        // it.
        if (type2Ads != null) {
            _os.write(type2Ads, 33);
        }
        if (vipPowerItem != null) {
            _os.write(vipPowerItem, 34);
        }
        // Tags 35 through 38 are all primitives and are always present in the output, regardless
        // of the other fields.
        _os.write(isAdOn, 35);
        _os.write(backgroundStyle, 36);

        _os.write(isAudioOn, 37);
        _os.write(quataVanFlag, 38);
        if (cartInfo != null) {
            _os.write(cartInfo, 39);
        }
        if (topBgImgUrl != null) {
            _os.write(topBgImgUrl, 40);
        }
        if (banners != null) {
            _os.write(banners, 41);
        }
        if (popupWindow != null) {
            _os.write(popupWindow, 42);
        }
        _os.write(isUserEnterMsgOn, 43);

        if (subscribeShareDataKey != null) {
            _os.write(subscribeShareDataKey, 44);
        }

        _os.write(livePaymentFlag, 45);

        // Tag 46 is the highest one used. A new field needs an unused tag in both writeTo and
        // readFrom, because peers match fields by tag number rather than by position.
        _os.write(hideRelateVideo, 46);
    }

    /**
     * These shared static prototypes are passed to JceInputStream.read, so it knows which type to
     * build for each nested tag. readFrom only passes them in and never assigns to them.
     */
    public static LiveBeforeInfo cache_liveBeforeInfo;
    public static LiveOnInfo cache_liveOnInfo;
    public static LiveEndInfo cache_liveEndInfo;
    public static FollowActorItem cache_actorItem;
    public static ShareItem cache_shareItem;
    public static PublishLiveCommentInfo cache_publishLiveCommentInfo;
    public static BannerInfo cache_promotionBanner;
    public static LikeItem cache_likeItem;
    public static FavoriteItem cache_favoriteItem;
    public static ReportItem cache_reportItem;
    public static LiveReviewInfo cache_liveReviewInfo;
    public static ArrayList<LiveTabInfo> cache_tabList;
    public static HoverBallInfo cache_hoverBall;
    public static LiveShiftInfo cache_liveShiftInfo;
    public static ArrayList<Decor> cache_decorList;
    public static ArrayList<Decor> cache_fullDecorList;
    public static VipInfo cache_vipInfo;
    public static Map<String, ArrayList<AdItem>> cache_type2Ads;
    public static VipPowerItem cache_vipPowerItem;
    public static ShoppingCartInfo cache_cartInfo;
    public static ONALoopBannerListItem cache_banners;
    public static BottomPopupWindow cache_popupWindow;
    static {
        // Slot 5 is the static initializer. With a redirector present, the else branch is skipped
        // and none of the prototypes below are created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12089, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_liveBeforeInfo = new LiveBeforeInfo();
            cache_liveOnInfo = new LiveOnInfo();
            cache_liveEndInfo = new LiveEndInfo();
            cache_actorItem = new FollowActorItem();
            cache_shareItem = new ShareItem();
            cache_publishLiveCommentInfo = new PublishLiveCommentInfo();
            cache_promotionBanner = new BannerInfo();
            cache_likeItem = new LikeItem();
            cache_favoriteItem = new FavoriteItem();
            cache_reportItem = new ReportItem();
            cache_liveReviewInfo = new LiveReviewInfo();
            // The prototype list holds one LiveTabInfo because the stream takes the element type
            // for tag 19 from a sample entry in the list it is given.
            cache_tabList = new ArrayList<>();
            LiveTabInfo tabInfo = new LiveTabInfo();
            cache_tabList.add(tabInfo);
            cache_hoverBall = new HoverBallInfo();
            cache_liveShiftInfo = new LiveShiftInfo();
            // decorList and fullDecorList each get their own list with one Decor sample, even
            // though both hold the same element type.
            cache_decorList = new ArrayList<>();
            Decor decor = new Decor();
            cache_decorList.add(decor);
            cache_fullDecorList = new ArrayList<>();
            Decor fullDecor = new Decor();
            cache_fullDecorList.add(fullDecor);
            cache_vipInfo = new VipInfo();
            // The map prototype has one entry. Its key only shows the key type String, and its
            // value list holds one AdItem to show the element type for tag 33.
            cache_type2Ads = new HashMap<>();
            ArrayList<AdItem> cache_type2Ads_temp = new ArrayList<>();
            cache_type2Ads_temp.add(new AdItem());
            cache_type2Ads.put("", cache_type2Ads_temp);
            cache_vipPowerItem = new VipPowerItem();
            cache_cartInfo = new ShoppingCartInfo();
            cache_banners = new ONALoopBannerListItem();
            cache_popupWindow = new BottomPopupWindow();
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Slot 4 is readFrom; a redirector gets the instance and the input stream and performs the
        // whole decoding itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12089, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Each primitive read passes the field's current value as the fallback. When an optional
        // tag is absent, that value comes back and the field keeps what it held before the call.
        errCode = _is.read(errCode, 0, true);
        // Unlike the primitive reads, string reads take no fallback. Whatever readString yields
        // for an absent tag replaces the constructor's empty string.
        pollDataKey = _is.readString(1, false);
        liveStatus = _is.read(liveStatus, 2, false);
        // Struct reads pass the matching cache_ prototype and return Object, which the cast turns
        // back into the concrete field type.
        liveBeforeInfo = (LiveBeforeInfo) _is.read(cache_liveBeforeInfo, 3, false);
        liveOnInfo = (LiveOnInfo) _is.read(cache_liveOnInfo, 4, false);
        liveEndInfo = (LiveEndInfo) _is.read(cache_liveEndInfo, 5, false);
        actorItem = (FollowActorItem) _is.read(cache_actorItem, 6, false);
        shareItem = (ShareItem) _is.read(cache_shareItem, 7, false);
        posterUrl = _is.readString(8, false);
        title = _is.readString(9, false);
        description = _is.readString(10, false);
        publishLiveCommentInfo = (PublishLiveCommentInfo) _is.read(cache_publishLiveCommentInfo, 11, false);
        targetId = _is.readString(12, false);
        promotionBanner = (BannerInfo) _is.read(cache_promotionBanner, 13, false);
        likeItem = (LikeItem) _is.read(cache_likeItem, 14, false);
        favoriteItem = (FavoriteItem) _is.read(cache_favoriteItem, 15, false);
        bookDataKey = _is.readString(16, false);
        reportItem = (ReportItem) _is.read(cache_reportItem, 17, false);
        liveReviewInfo = (LiveReviewInfo) _is.read(cache_liveReviewInfo, 18, false);
        // This generic cast is unchecked. The element type actually decoded comes from
        // cache_tabList's sample, not from the declared type argument.
        tabList = (ArrayList<LiveTabInfo>) _is.read(cache_tabList, 19, false);
        hoverBall = (HoverBallInfo) _is.read(cache_hoverBall, 20, false);
        tabTemp = _is.read(tabTemp, 21, false);
        videoDataKey = _is.readString(22, false);
        autoLike = _is.read(autoLike, 23, false);
        autoLikeTimeInternal = _is.read(autoLikeTimeInternal, 24, false);
        showEnterRoomTips = _is.read(showEnterRoomTips, 25, false);
        liveShiftInfo = (LiveShiftInfo) _is.read(cache_liveShiftInfo, 26, false);
        serverTime = _is.read(serverTime, 27, false);
        screenFlag = _is.read(screenFlag, 28, false);
        decorList = (ArrayList<Decor>) _is.read(cache_decorList, 29, false);
        fullDecorList = (ArrayList<Decor>) _is.read(cache_fullDecorList, 30, false);
        lottieType = _is.readString(31, false);
        vipInfo = (VipInfo) _is.read(cache_vipInfo, 32, false);
        // Decoding follows cache_type2Ads, so keys come back as Strings and values as lists of
        // AdItem.
        type2Ads = (Map<String, ArrayList<AdItem>>) _is.read(cache_type2Ads, 33, false);
        vipPowerItem = (VipPowerItem) _is.read(cache_vipPowerItem, 34, false);
        isAdOn = _is.read(isAdOn, 35, false);
        backgroundStyle = _is.read(backgroundStyle, 36, false);

        // Tags 37 to 46 are read after the older ones, in the same ascending order that writeTo
        // uses.
        isAudioOn = _is.read(isAudioOn, 37, false);
        quataVanFlag = _is.read(quataVanFlag, 38, false);
        cartInfo = (ShoppingCartInfo) _is.read(cache_cartInfo, 39, false);
        topBgImgUrl = _is.readString(40, false);
        banners = (ONALoopBannerListItem) _is.read(cache_banners, 41, false);
        popupWindow = (BottomPopupWindow) _is.read(cache_popupWindow, 42, false);
        isUserEnterMsgOn = _is.read(isUserEnterMsgOn, 43, false);

        subscribeShareDataKey = _is.readString(44, false);
        livePaymentFlag = _is.read(livePaymentFlag, 45, false);

        // If the stream ends before tag 46, the optional read leaves hideRelateVideo as it was,
        // which is false on a default-constructed instance.
        hideRelateVideo = _is.read(hideRelateVideo, 46, false);
    }


    /**
     * Stores every argument reference as given, without copying lists, maps or structs, so later
     * changes by the caller show through. Null strings or objects passed here are left out by
     * writeTo.
     */
    public LiveDetailResponse(int errCode, String pollDataKey, int liveStatus, LiveBeforeInfo liveBeforeInfo, LiveOnInfo liveOnInfo, LiveEndInfo liveEndInfo, FollowActorItem actorItem, ShareItem shareItem, String posterUrl, String title, String description, PublishLiveCommentInfo publishLiveCommentInfo, String targetId, BannerInfo promotionBanner, LikeItem likeItem, FavoriteItem favoriteItem, String bookDataKey, ReportItem reportItem, LiveReviewInfo liveReviewInfo, ArrayList<LiveTabInfo> tabList, HoverBallInfo hoverBall, int tabTemp, String videoDataKey, boolean autoLike, int autoLikeTimeInternal, boolean showEnterRoomTips, LiveShiftInfo liveShiftInfo, long serverTime, boolean screenFlag, ArrayList<Decor> decorList, ArrayList<Decor> fullDecorList, String lottieType, VipInfo vipInfo, Map<String, ArrayList<AdItem>> type2Ads, VipPowerItem vipPowerItem, boolean  isAdOn, int backgroundStyle
            , boolean isAudioOn, boolean quataVanFlag, ShoppingCartInfo cartInfo, String topBgImgUrl, ONALoopBannerListItem banners, BottomPopupWindow popupWindow, boolean isUserEnterMsgOn, String subscribeShareDataKey, boolean livePaymentFlag, boolean hideRelateVideo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12089, (short) 2);
        if (redirector != null) {
            // Slot 2 is this constructor. The primitive arguments are passed to the redirector as
            // wrapper objects, in the same order as the parameter list, after the instance itself.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), pollDataKey, Integer.valueOf(liveStatus), liveBeforeInfo, liveOnInfo, liveEndInfo, actorItem, shareItem, posterUrl, title, description, publishLiveCommentInfo, targetId, promotionBanner, likeItem, favoriteItem, bookDataKey, reportItem, liveReviewInfo, tabList, hoverBall, Integer.valueOf(tabTemp), videoDataKey, Boolean.valueOf(autoLike), Integer.valueOf(autoLikeTimeInternal), Boolean.valueOf(showEnterRoomTips), liveShiftInfo, Long.valueOf(serverTime), Boolean.valueOf(screenFlag), decorList, fullDecorList, lottieType, vipInfo, type2Ads, vipPowerItem, Boolean.valueOf(isAdOn), Integer.valueOf(backgroundStyle), Boolean.valueOf(isAudioOn), Boolean.valueOf(quataVanFlag), cartInfo, topBgImgUrl, banners, popupWindow, Boolean.valueOf(isUserEnterMsgOn), subscribeShareDataKey, Boolean.valueOf(livePaymentFlag), Boolean.valueOf(hideRelateVideo));
            return;
        }
        this.errCode = errCode;
        this.pollDataKey = pollDataKey;
        this.liveStatus = liveStatus;
        this.liveBeforeInfo = liveBeforeInfo;
        this.liveOnInfo = liveOnInfo;
        this.liveEndInfo = liveEndInfo;
        this.actorItem = actorItem;
        this.shareItem = shareItem;
        this.posterUrl = posterUrl;
        this.title = title;
        this.description = description;
        this.publishLiveCommentInfo = publishLiveCommentInfo;
        this.targetId = targetId;
        this.promotionBanner = promotionBanner;
        this.likeItem = likeItem;
        this.favoriteItem = favoriteItem;
        this.bookDataKey = bookDataKey;
        this.reportItem = reportItem;
        this.liveReviewInfo = liveReviewInfo;
        this.tabList = tabList;
        this.hoverBall = hoverBall;
        this.tabTemp = tabTemp;
        this.videoDataKey = videoDataKey;
        this.autoLike = autoLike;
        this.autoLikeTimeInternal = autoLikeTimeInternal;
        this.showEnterRoomTips = showEnterRoomTips;
        this.liveShiftInfo = liveShiftInfo;
        this.serverTime = serverTime;
        this.screenFlag = screenFlag;
        this.decorList = decorList;
        this.fullDecorList = fullDecorList;
        this.lottieType = lottieType;
        this.vipInfo = vipInfo;
        this.type2Ads = type2Ads;
        this.vipPowerItem = vipPowerItem;
        this.isAdOn = isAdOn;
        // The parameters continue on a second line with the fields that use tags 37 to 46, in the
        // same order as the tags.
        this.backgroundStyle = backgroundStyle;

       this.isAudioOn = isAudioOn;
        this.quataVanFlag = quataVanFlag;
        this.cartInfo = cartInfo;
        this.topBgImgUrl = topBgImgUrl;
        this.banners = banners;
        this.popupWindow = popupWindow;
        this.isUserEnterMsgOn = isUserEnterMsgOn;//进出房弹幕是否打开
        this.subscribeShareDataKey = subscribeShareDataKey;
        this.livePaymentFlag = livePaymentFlag;
        this.hideRelateVideo = hideRelateVideo;
    }

}
