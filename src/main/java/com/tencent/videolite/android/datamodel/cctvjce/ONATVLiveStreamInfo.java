/*
 * Holds one live channel stream entry and converts it to and from the JCE tagged binary form.
 * readFrom and writeTo walk the same tag numbers, 0 to 21, in the same order, so each field's tag
 * must stay identical in both methods and in whatever decodes the bytes. The static cache_ objects
 * are used only as type templates passed to the reader, and all instances share them. Every
 * constructor, the static block and both stream methods first ask PatchRedirectCenter for a
 * redirector; when one is returned, the whole call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 央视频直播流协议
 */
public final class ONATVLiveStreamInfo extends JceStruct {
    /**
     * Per-field type templates for readFrom, shared by every instance: the reader builds the value
     * it returns from the template's type, so decoded data is stored in the instance fields, not
     * here.
     */
    public static TextInfo cache_titleInfo;
    public static DecorPoster cache_poster;
    public static FollowActorItem cache_followActorItem;
    public static LiveStreamInfo cache_streamInfo;
    public static FavoriteItem cache_favoriteItem;
    public static ShareItem cache_shareItem;
    public static ReportItem cache_reportItem;
    public static ArrayList<TopicEntryItem> cache_topicEntryItemList;
    public static WirelessCastItem cache_castItem;
    public static VipInfo cache_vipInfo;
    public static ArrayList<ONATVProgramItem> cache_currentProgram;
    public static VipPowerItem cache_vipPowerItem;
    public static TextInfo cache_channelNameInfo;

    /**
     * Tag 0, required on read and written without a null check; it starts as an empty string
     * rather than null.
     */
    public String pid;
    // 节目标题
    public TextInfo titleInfo;
    // 视频封面图
    public DecorPoster poster;
    // 视频主演
    public FollowActorItem followActorItem;
    // 直播流信息
    public LiveStreamInfo streamInfo;
    // 收藏事件item
    public FavoriteItem favoriteItem;
    // 分享事件item
    public ShareItem shareItem;
    // 举报事件item
    public ReportItem reportItem;
    // topic入口列表
    public ArrayList<TopicEntryItem> topicEntryItemList;
    // 无线投屏和屏幕录制
    public WirelessCastItem castItem;
    // 直播开始时间
    public String liveStartTime;
    // 直播结束时间
    public String liveEndTime;
    // 演职人员装饰图地址
    public String actorDecorUrl;
    // 视频角标信息
    public VipInfo vipInfo;
    // 音频海报地址
    public String audioPosterUrl;
    // 是否是常看节目
    public boolean isFrequentWatch;
    // 当前播放节目
    public ArrayList<ONATVProgramItem> currentProgram;
    // 该直播频道的名字
    public String channelName;
    // 央视频频道ID
    public String cmsChannelId;
    // 付费按钮，包含Icon和文字
    public VipPowerItem vipPowerItem;
    // 频道名称样式
    public TextInfo channelNameInfo;
    // 开播类型
    public int type;

    // 读取时使用的模板对象，补丁生效时由补丁负责初始化
    static {
        // Without a redirector, each template is built once at class load, before any instance can
        // reach readFrom.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12367, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_titleInfo = new TextInfo();
            cache_poster = new DecorPoster();
            cache_followActorItem = new FollowActorItem();
            cache_streamInfo = new LiveStreamInfo();
            cache_favoriteItem = new FavoriteItem();
            cache_shareItem = new ShareItem();
            cache_reportItem = new ReportItem();
            cache_topicEntryItemList = new ArrayList<>();
            // The list template holds one sample element so the reader can tell which element type
            // to decode for tag 8; tag 16's list at 92 follows the same rule.
            cache_topicEntryItemList.add(new TopicEntryItem());
            cache_castItem = new WirelessCastItem();
            cache_vipInfo = new VipInfo();
            cache_currentProgram = new ArrayList<>();
            cache_currentProgram.add(new ONATVProgramItem());
            cache_vipPowerItem = new VipPowerItem();
            cache_channelNameInfo = new TextInfo();
        }
    }

    /**
     * Builds the state a decoder fills in: strings start empty, struct and list fields null,
     * isFrequentWatch true and type 0. Because readFrom passes isFrequentWatch and type in as
     * their own fallbacks, these starting values survive a read of bytes that lack tags 15 or 21.
     */
    public ONATVLiveStreamInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12367, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
        this.titleInfo = null;
        this.poster = null;
        this.followActorItem = null;
        this.streamInfo = null;
        this.favoriteItem = null;
        this.shareItem = null;
        this.reportItem = null;
        this.topicEntryItemList = null;
        this.castItem = null;
        this.liveStartTime = "";
        this.liveEndTime = "";
        this.actorDecorUrl = "";
        this.vipInfo = null;
        this.audioPosterUrl = "";
        // Default true, so a freshly built object decoded from bytes without tag 15 still reports
        // true.
        this.isFrequentWatch = true;
        this.currentProgram = null;
        this.channelName = "";
        this.cmsChannelId = "";
        this.vipPowerItem = null;
        this.channelNameInfo = null;
        this.type = 0;
    }

    /**
     * Takes every field in tag order. The default block is fully overwritten by the arguments, so
     * the object ends up holding exactly what was passed; structs and lists are kept by reference,
     * not copied, and a null string argument stays null instead of becoming the empty default.
     */
    public ONATVLiveStreamInfo(String pid, TextInfo titleInfo, DecorPoster poster, FollowActorItem followActorItem, LiveStreamInfo streamInfo, FavoriteItem favoriteItem, ShareItem shareItem, ReportItem reportItem, ArrayList<TopicEntryItem> topicEntryItemList, WirelessCastItem castItem, String liveStartTime, String liveEndTime, String actorDecorUrl, VipInfo vipInfo, String audioPosterUrl, boolean isFrequentWatch, ArrayList<ONATVProgramItem> currentProgram, String channelName, String cmsChannelId, VipPowerItem vipPowerItem, TextInfo channelNameInfo, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12367, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, titleInfo, poster, followActorItem, streamInfo, favoriteItem, shareItem, reportItem, topicEntryItemList, castItem, liveStartTime, liveEndTime, actorDecorUrl, vipInfo, audioPosterUrl, Boolean.valueOf(isFrequentWatch), currentProgram, channelName, cmsChannelId, vipPowerItem, channelNameInfo, Integer.valueOf(type));
            return;
        }
        this.pid = "";
        this.titleInfo = null;
        this.poster = null;
        this.followActorItem = null;
        this.streamInfo = null;
        this.favoriteItem = null;
        this.shareItem = null;
        this.reportItem = null;
        this.topicEntryItemList = null;
        this.castItem = null;
        this.liveStartTime = "";
        this.liveEndTime = "";
        this.actorDecorUrl = "";
        this.vipInfo = null;
        this.audioPosterUrl = "";
        this.isFrequentWatch = true;
        this.currentProgram = null;
        this.channelName = "";
        this.cmsChannelId = "";
        this.vipPowerItem = null;
        this.channelNameInfo = null;
        this.type = 0;
        this.pid = pid;
        this.titleInfo = titleInfo;
        this.poster = poster;
        this.followActorItem = followActorItem;
        this.streamInfo = streamInfo;
        this.favoriteItem = favoriteItem;
        this.shareItem = shareItem;
        this.reportItem = reportItem;
        this.topicEntryItemList = topicEntryItemList;
        this.castItem = castItem;
        this.liveStartTime = liveStartTime;
        this.liveEndTime = liveEndTime;
        this.actorDecorUrl = actorDecorUrl;
        this.vipInfo = vipInfo;
        this.audioPosterUrl = audioPosterUrl;
        this.isFrequentWatch = isFrequentWatch;
        this.currentProgram = currentProgram;
        this.channelName = channelName;
        this.cmsChannelId = cmsChannelId;
        this.vipPowerItem = vipPowerItem;
        this.channelNameInfo = channelNameInfo;
        this.type = type;
    }

    /**
     * Fills this object tag by tag. Tags 0 to 3 are required, so bytes missing any of them fail
     * the read; tags 4 to 21 are optional. Each struct or list field is replaced by the value the
     * reader returns for its template, and each primitive keeps its current value when its tag is
     * absent.
     */
    public void readFrom(JceInputStream _ix) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12367, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ix);
            return;
        }
        this.pid = _ix.readString(0, true);
        // Nested structs are decoded through their own readFrom, so their required tags apply
        // inside this read as well.
        this.titleInfo = (TextInfo) _ix.read(cache_titleInfo, 1, true);
        this.poster = (DecorPoster) _ix.read(cache_poster, 2, true);
        this.followActorItem = (FollowActorItem) _ix.read(cache_followActorItem, 3, true);
        this.streamInfo = (LiveStreamInfo) _ix.read(cache_streamInfo, 4, false);
        this.favoriteItem = (FavoriteItem) _ix.read(cache_favoriteItem, 5, false);
        this.shareItem = (ShareItem) _ix.read(cache_shareItem, 6, false);
        this.reportItem = (ReportItem) _ix.read(cache_reportItem, 7, false);
        this.topicEntryItemList = (ArrayList) _ix.read(cache_topicEntryItemList, 8, false);
        this.castItem = (WirelessCastItem) _ix.read(cache_castItem, 9, false);
        this.liveStartTime = _ix.readString(10, false);
        this.liveEndTime = _ix.readString(11, false);
        this.actorDecorUrl = _ix.readString(12, false);
        this.vipInfo = (VipInfo) _ix.read(cache_vipInfo, 13, false);
        this.audioPosterUrl = _ix.readString(14, false);
        // The current value is the fallback for an absent tag. Example: a new object (true) read
        // from bytes without tag 15 stays true, while one already set to false stays false.
        this.isFrequentWatch = _ix.read(this.isFrequentWatch, 15, false);
        this.currentProgram = (ArrayList) _ix.read(cache_currentProgram, 16, false);
        this.channelName = _ix.readString(17, false);
        this.cmsChannelId = _ix.readString(18, false);
        this.vipPowerItem = (VipPowerItem) _ix.read(cache_vipPowerItem, 19, false);
        this.channelNameInfo = (TextInfo) _ix.read(cache_channelNameInfo, 20, false);
        // Same fallback rule: with tag 21 absent, type keeps whatever it held, 0 on a fresh
        // object.
        this.type = _ix.read(this.type, 21, false);
    }

    /**
     * Writes fields in ascending tag order, mirroring readFrom. Tags 0 to 3, which the reader
     * requires, are written without a check; optional struct, list and string fields are skipped
     * when null, so the reader later falls back for them; the primitives at tags 15 and 21 are
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12367, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.pid, 0);
        _os.write(this.titleInfo, 1);
        _os.write(this.poster, 2);
        _os.write(this.followActorItem, 3);
        // Copying the field into a local first means the null test and the write see the same
        // reference.
        LiveStreamInfo streamInfo = this.streamInfo;
        if (streamInfo != null) {
            _os.write(streamInfo, 4);
        }
        FavoriteItem favoriteItem = this.favoriteItem;
        if (favoriteItem != null) {
            _os.write(favoriteItem, 5);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            _os.write(shareItem, 6);
        }
        ReportItem reportItem = this.reportItem;
        if (reportItem != null) {
            _os.write(reportItem, 7);
        }
        ArrayList<TopicEntryItem> topicEntryItemList = this.topicEntryItemList;
        if (topicEntryItemList != null) {
            _os.write(topicEntryItemList, 8);
        }
        WirelessCastItem castItem = this.castItem;
        if (castItem != null) {
            _os.write(castItem, 9);
        }
        String liveStartTime = this.liveStartTime;
        if (liveStartTime != null) {
            _os.write(liveStartTime, 10);
        }
        String liveEndTime = this.liveEndTime;
        if (liveEndTime != null) {
            _os.write(liveEndTime, 11);
        }
        String actorDecorUrl = this.actorDecorUrl;
        if (actorDecorUrl != null) {
            _os.write(actorDecorUrl, 12);
        }
        VipInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            _os.write(vipInfo, 13);
        }
        String audioPosterUrl = this.audioPosterUrl;
        if (audioPosterUrl != null) {
            _os.write(audioPosterUrl, 14);
        }
        // A boolean has no null state, so tag 15 goes out every time, even when it holds the
        // default true.
        _os.write(this.isFrequentWatch, 15);
        ArrayList<ONATVProgramItem> currentProgram = this.currentProgram;
        if (currentProgram != null) {
            _os.write(currentProgram, 16);
        }
        String channelName = this.channelName;
        if (channelName != null) {
            _os.write(channelName, 17);
        }
        String cmsChannelId = this.cmsChannelId;
        if (cmsChannelId != null) {
            _os.write(cmsChannelId, 18);
        }
        VipPowerItem vipPowerItem = this.vipPowerItem;
        if (vipPowerItem != null) {
            _os.write(vipPowerItem, 19);
        }
        TextInfo channelNameInfo = this.channelNameInfo;
        if (channelNameInfo != null) {
            _os.write(channelNameInfo, 20);
        }
        // Tag 21 is written even when type is 0, so a reader never needs its fallback for this
        // tag.
        _os.write(this.type, 21);
    }
}
