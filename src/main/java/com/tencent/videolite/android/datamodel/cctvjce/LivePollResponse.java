/*
 * Models a message of 32 tagged fields as a JCE struct and converts it to and from the JCE tagged
 * binary format. readFrom fills each public field from the tag given by its place in the field
 * list, and writeTo emits the same tags, so the two methods must stay in step. Nested structs,
 * lists and the map are decoded against static prototype objects that the static initializer
 * builds once. Each constructor, both stream methods and the static initializer first ask
 * PatchRedirectCenter for a redirector keyed by 12106 and a method index; when one is returned,
 * the whole call goes to it and the local body is skipped.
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

public final class LivePollResponse extends JceStruct {

    /**
     * One static prototype per nested struct, list or map field. readFrom passes them to the
     * stream only to say which type to decode for each tag. They are shared by every instance, so
     * response data must never be stored in them. The static initializer fills them only when no
     * redirector takes over index 5.
     */
    public static LikeItem cache_likeItem;
    public static VoteDataInfo cache_voteDataInfo;
    public static LiveShiftInfo cache_liveShiftInfo;
    public static HoverBallInfo cache_hoverBall;
    public static HostInfo cache_hostInfo;
    public static Map<String, LiveShiftPointInfo> cache_shiftPointInfoMap;
    public static LiveSuspenderEntryInfo cache_liveSuspenderEntryInfo;
    public static ShoppingCartInfo cache_cartInfo;
    public static ArrayList<MoreLiveCarouselInfo> cache_carouselInfo;
    public static ArrayList<InteractInfo> cache_interactInfo;
    public static PresetCommentsInfo cache_presetCommentsInfo;
    public static LiveSellingInfo cache_sellingInfo;
    public static AICommentConfig cache_aiCommentInfo;
    public static ArrayList<InteractInfo> cache_redPacketRain;
    /**
     * errCode through redPacketRain carry tags 0 to 31 in declaration order. A field's tag must be
     * the same in readFrom and writeTo, and changing it makes this struct unreadable to any peer
     * using the current layout.
     */
    public int errCode;
    public int liveStatus;
    public int copyright;
    public int pollTimeOut;
    public long serverTime;
    public long liveStartTime;
    public long onLineNum;
    public long subscribeNum;
    public LikeItem likeItem;
    public int liveCommentPollTime;
    public int commentFlag;
    public String watchNum;
    public String announcement;
    public String reviewPidCnt;
    public String reviewVidCnt;
    public VoteDataInfo voteDataInfo;
    public LiveShiftInfo liveShiftInfo;
    public HoverBallInfo hoverBall;
    public HostInfo hostInfo;
    public int commentClose;
    public int status;
    public String clients;
    public Map<String, LiveShiftPointInfo> shiftPointInfoMap;
    public LiveSuspenderEntryInfo liveSuspenderEntryInfo;
    public ShoppingCartInfo cartInfo;
    public ArrayList<MoreLiveCarouselInfo> carouselInfo;
    public ArrayList<InteractInfo> interactInfo;
    public PresetCommentsInfo presetCommentsInfo;
    public LiveSellingInfo sellingInfo;
    public AICommentConfig aiCommentInfo;
    public int isConfAIShare;
    public ArrayList<InteractInfo> redPacketRain;

    /**
     * Method index 1. Gives every field its empty value: numbers 0, strings "" and structs, lists
     * and the map null.
     */
    public LivePollResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12106, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // These defaults decide what writeTo emits for an untouched object: all numeric tags and
        // the four "" strings plus clients are written, while every null struct, list and map tag
        // is left out.
        this.errCode = 0;
        this.liveStatus = 0;
        this.copyright = 0;
        this.pollTimeOut = 0;
        this.serverTime = 0L;
        this.liveStartTime = 0L;
        this.onLineNum = 0L;
        this.subscribeNum = 0L;
        this.likeItem = null;
        this.liveCommentPollTime = 0;
        this.commentFlag = 0;
        this.watchNum = "";
        this.announcement = "";
        this.reviewPidCnt = "";
        this.reviewVidCnt = "";
        this.voteDataInfo = null;
        this.liveShiftInfo = null;
        this.hoverBall = null;
        this.hostInfo = null;
        this.commentClose = 0;
        this.status = 0;
        this.clients = "";
        this.shiftPointInfoMap = null;
        this.liveSuspenderEntryInfo = null;
        this.cartInfo = null;
        this.carouselInfo = null;
        this.interactInfo = null;
        this.presetCommentsInfo = null;
        this.sellingInfo = null;
        this.aiCommentInfo = null;
        this.isConfAIShare = 0;
        this.redPacketRain = null;
    }

    /**
     * Method index 2. When redirected, the primitives are boxed so that all arguments can be
     * passed to the redirector as objects.
     */
    public LivePollResponse(int errCode, int liveStatus, int copyright, int pollTimeOut, long serverTime, long liveStartTime, long onLineNum, long subscribeNum, LikeItem likeItem, int liveCommentPollTime, int commentFlag, String watchNum, String announcement, String reviewPidCnt, String reviewVidCnt, VoteDataInfo voteDataInfo, LiveShiftInfo liveShiftInfo, HoverBallInfo hoverBall, HostInfo hostInfo, int commentClose, int status, String clients, Map<String, LiveShiftPointInfo> shiftPointInfoMap, LiveSuspenderEntryInfo liveSuspenderEntryInfo, ShoppingCartInfo cartInfo, ArrayList<MoreLiveCarouselInfo> carouselInfo, ArrayList<InteractInfo> interactInfo, PresetCommentsInfo presetCommentsInfo, LiveSellingInfo sellingInfo, AICommentConfig aiCommentInfo, int isConfAIShare, ArrayList<InteractInfo> redPacketRain) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12106, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), Integer.valueOf(liveStatus),
                    Integer.valueOf(copyright), Integer.valueOf(pollTimeOut), Long.valueOf(serverTime),
                    Long.valueOf(liveStartTime), Long.valueOf(onLineNum), Long.valueOf(subscribeNum), likeItem,
                    Integer.valueOf(liveCommentPollTime), Integer.valueOf(commentFlag), watchNum, announcement,
                    reviewPidCnt, reviewVidCnt, voteDataInfo, liveShiftInfo, hoverBall, hostInfo,
                    Integer.valueOf(commentClose), Integer.valueOf(status), clients, shiftPointInfoMap,
                    liveSuspenderEntryInfo, cartInfo, carouselInfo, interactInfo, presetCommentsInfo, sellingInfo,
                    aiCommentInfo, Integer.valueOf(isConfAIShare), redPacketRain);
            return;
        }
        // The defaults are assigned first and then overwritten by the arguments below, so every
        // field ends up equal to its argument.
        this.errCode = 0;
        this.liveStatus = 0;
        this.copyright = 0;
        this.pollTimeOut = 0;
        this.serverTime = 0L;
        this.liveStartTime = 0L;
        this.onLineNum = 0L;
        this.subscribeNum = 0L;
        this.likeItem = null;
        this.liveCommentPollTime = 0;
        this.commentFlag = 0;
        this.watchNum = "";
        this.announcement = "";
        this.reviewPidCnt = "";
        this.reviewVidCnt = "";
        this.voteDataInfo = null;
        this.liveShiftInfo = null;
        this.hoverBall = null;
        this.hostInfo = null;
        this.commentClose = 0;
        this.status = 0;
        this.clients = "";
        this.shiftPointInfoMap = null;
        this.liveSuspenderEntryInfo = null;
        this.cartInfo = null;
        this.carouselInfo = null;
        this.interactInfo = null;
        this.presetCommentsInfo = null;
        this.sellingInfo = null;
        this.aiCommentInfo = null;
        this.isConfAIShare = 0;
        this.redPacketRain = null;
        // Arguments are stored as references, so the lists, map and nested structs stay shared
        // with the caller. A null string argument is kept, and writeTo then omits that tag.
        this.errCode = errCode;
        this.liveStatus = liveStatus;
        this.copyright = copyright;
        this.pollTimeOut = pollTimeOut;
        this.serverTime = serverTime;
        this.liveStartTime = liveStartTime;
        this.onLineNum = onLineNum;
        this.subscribeNum = subscribeNum;
        this.likeItem = likeItem;
        this.liveCommentPollTime = liveCommentPollTime;
        this.commentFlag = commentFlag;
        this.watchNum = watchNum;
        this.announcement = announcement;
        this.reviewPidCnt = reviewPidCnt;
        this.reviewVidCnt = reviewVidCnt;
        this.voteDataInfo = voteDataInfo;
        this.liveShiftInfo = liveShiftInfo;
        this.hoverBall = hoverBall;
        this.hostInfo = hostInfo;
        this.commentClose = commentClose;
        this.status = status;
        this.clients = clients;
        this.shiftPointInfoMap = shiftPointInfoMap;
        this.liveSuspenderEntryInfo = liveSuspenderEntryInfo;
        this.cartInfo = cartInfo;
        this.carouselInfo = carouselInfo;
        this.interactInfo = interactInfo;
        this.presetCommentsInfo = presetCommentsInfo;
        this.sellingInfo = sellingInfo;
        this.aiCommentInfo = aiCommentInfo;
        this.isConfAIShare = isConfAIShare;
        this.redPacketRain = redPacketRain;
    }

    /**
     * Method index 4. Overwrites fields from an input stream positioned at this struct's tags,
     * reading them in ascending tag order.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12106, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is read as required (true), so a message without errCode fails here. Every
        // other tag is optional.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // The current field value is passed as the fallback, so an absent optional tag leaves that
        // field as it was. For example, a message carrying only tags 0 and 20 updates errCode and
        // status and keeps every other primitive.
        this.liveStatus = jceInputStream.read(this.liveStatus, 1, false);
        this.copyright = jceInputStream.read(this.copyright, 2, false);
        this.pollTimeOut = jceInputStream.read(this.pollTimeOut, 3, false);
        this.serverTime = jceInputStream.read(this.serverTime, 4, false);
        this.liveStartTime = jceInputStream.read(this.liveStartTime, 5, false);
        this.onLineNum = jceInputStream.read(this.onLineNum, 6, false);
        this.subscribeNum = jceInputStream.read(this.subscribeNum, 7, false);
        // The prototype cache_likeItem tells the stream which struct type tag 8 holds, and the
        // result is cast back to LikeItem. Tags 15–18, 23–24 and 27–29 follow the same pattern.
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 8, false);
        this.liveCommentPollTime = jceInputStream.read(this.liveCommentPollTime, 9, false);
        this.commentFlag = jceInputStream.read(this.commentFlag, 10, false);
        // The strings at tags 11–14 and 21 are read without a fallback value, unlike the
        // primitives.
        this.watchNum = jceInputStream.readString(11, false);
        this.announcement = jceInputStream.readString(12, false);
        this.reviewPidCnt = jceInputStream.readString(13, false);
        this.reviewVidCnt = jceInputStream.readString(14, false);
        this.voteDataInfo = (VoteDataInfo) jceInputStream.read(cache_voteDataInfo, 15, false);
        this.liveShiftInfo = (LiveShiftInfo) jceInputStream.read(cache_liveShiftInfo, 16, false);
        this.hoverBall = (HoverBallInfo) jceInputStream.read(cache_hoverBall, 17, false);
        this.hostInfo = (HostInfo) jceInputStream.read(cache_hostInfo, 18, false);
        this.commentClose = jceInputStream.read(this.commentClose, 19, false);
        this.status = jceInputStream.read(this.status, 20, false);
        this.clients = jceInputStream.readString(21, false);
        // The map prototype holds one entry, a String key with a LiveShiftPointInfo value, which
        // gives the stream the key and value types for tag 22.
        this.shiftPointInfoMap = (Map) jceInputStream.read(cache_shiftPointInfoMap, 22, false);
        this.liveSuspenderEntryInfo = (LiveSuspenderEntryInfo) jceInputStream.read(cache_liveSuspenderEntryInfo, 23, false);
        this.cartInfo = (ShoppingCartInfo) jceInputStream.read(cache_cartInfo, 24, false);
        // Each list prototype holds one element, which gives the stream the element type for its
        // tag. The same applies to tags 26 and 31.
        this.carouselInfo = (ArrayList<MoreLiveCarouselInfo>) jceInputStream.read(cache_carouselInfo, 25, false);
        this.interactInfo = (ArrayList<InteractInfo>) jceInputStream.read(cache_interactInfo, 26, false);
        this.presetCommentsInfo = (PresetCommentsInfo) jceInputStream.read(cache_presetCommentsInfo, 27, false);
        this.sellingInfo = (LiveSellingInfo) jceInputStream.read(cache_sellingInfo, 28, false);
        this.aiCommentInfo = (AICommentConfig) jceInputStream.read(cache_aiCommentInfo, 29, false);
        this.isConfAIShare = jceInputStream.read(this.isConfAIShare, 30, false);
        this.redPacketRain = (ArrayList<InteractInfo>) jceInputStream.read(cache_redPacketRain, 31, false);
    }

    /**
     * Method index 3. Writes tags 0 to 31 in ascending order, the same numbering readFrom expects.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12106, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Primitive fields are always written, so a zero still produces a tag on the wire.
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.liveStatus, 1);
        jceOutputStream.write(this.copyright, 2);
        jceOutputStream.write(this.pollTimeOut, 3);
        jceOutputStream.write(this.serverTime, 4);
        jceOutputStream.write(this.liveStartTime, 5);
        jceOutputStream.write(this.onLineNum, 6);
        jceOutputStream.write(this.subscribeNum, 7);
        // Struct, string, list and map fields are written only when non-null. A null field
        // produces no tag, and a reader then falls back as it does for any absent optional tag.
        if (this.likeItem != null) {
            jceOutputStream.write(this.likeItem, 8);
        }
        jceOutputStream.write(this.liveCommentPollTime, 9);
        jceOutputStream.write(this.commentFlag, 10);
        if (this.watchNum != null) {
            jceOutputStream.write(this.watchNum, 11);
        }
        if (this.announcement != null) {
            jceOutputStream.write(this.announcement, 12);
        }
        if (this.reviewPidCnt != null) {
            jceOutputStream.write(this.reviewPidCnt, 13);
        }
        if (this.reviewVidCnt != null) {
            jceOutputStream.write(this.reviewVidCnt, 14);
        }
        if (this.voteDataInfo != null) {
            jceOutputStream.write(this.voteDataInfo, 15);
        }
        if (this.liveShiftInfo != null) {
            jceOutputStream.write(this.liveShiftInfo, 16);
        }
        if (this.hoverBall != null) {
            jceOutputStream.write(this.hoverBall, 17);
        }
        if (this.hostInfo != null) {
            jceOutputStream.write(this.hostInfo, 18);
        }
        jceOutputStream.write(this.commentClose, 19);
        jceOutputStream.write(this.status, 20);
        if (this.clients != null) {
            jceOutputStream.write(this.clients, 21);
        }
        if (this.shiftPointInfoMap != null) {
            jceOutputStream.write(this.shiftPointInfoMap, 22);
        }
        if (this.liveSuspenderEntryInfo != null) {
            jceOutputStream.write(this.liveSuspenderEntryInfo, 23);
        }
        if (this.cartInfo != null) {
            jceOutputStream.write(this.cartInfo, 24);
        }
        if (this.carouselInfo != null) {
            jceOutputStream.write(this.carouselInfo, 25);
        }
        if (this.interactInfo != null) {
            jceOutputStream.write(this.interactInfo, 26);
        }
        if (this.presetCommentsInfo != null) {
            jceOutputStream.write(this.presetCommentsInfo, 27);
        }
        if (this.sellingInfo != null) {
            jceOutputStream.write(this.sellingInfo, 28);
        }
        if (this.aiCommentInfo != null) {
            jceOutputStream.write(this.aiCommentInfo, 29);
        }
        // isConfAIShare is a primitive, so it is written unconditionally even though the fields
        // around it are guarded.
        jceOutputStream.write(this.isConfAIShare, 30);
        if (this.redPacketRain != null) {
            jceOutputStream.write(this.redPacketRain, 31);
        }
    }

    static {
        // Method index 5. Runs once when the class loads and builds the shared prototypes unless a
        // redirector handles it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12106, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_likeItem = new LikeItem();
            cache_voteDataInfo = new VoteDataInfo();
            cache_liveShiftInfo = new LiveShiftInfo();
            cache_hoverBall = new HoverBallInfo();
            cache_hostInfo = new HostInfo();
            cache_shiftPointInfoMap = new HashMap<>();
            // The key "" only provides a String key type for the prototype. Its value is not used
            // as data.
            cache_shiftPointInfoMap.put("", new LiveShiftPointInfo());
            cache_liveSuspenderEntryInfo = new LiveSuspenderEntryInfo();
            cache_cartInfo = new ShoppingCartInfo();
            cache_carouselInfo = new ArrayList<>();
            // The single default element gives the stream the element type. The list's contents
            // are never returned as data.
            cache_carouselInfo.add(new MoreLiveCarouselInfo());
            cache_interactInfo = new ArrayList<>();
            cache_interactInfo.add(new InteractInfo());
            cache_presetCommentsInfo = new PresetCommentsInfo();
            cache_sellingInfo = new LiveSellingInfo();
            cache_aiCommentInfo = new AICommentConfig();
            cache_redPacketRain = new ArrayList<>();
            cache_redPacketRain.add(new InteractInfo());
        }
    }
}
