/*
 * Wraps a live stream entry together with the data for the panel around it (follow, action
 * buttons, share, like, favorite, report, topics, comment icon) and serializes it as JCE tags 0 to
 * 15. The nested ONATVLiveStreamInfo at tag 0 is the only required field, and reading it runs that
 * class's own readFrom through the cache_liveStreamInfo template. readFrom and writeTo must keep
 * matching tag numbers, and the static templates are shared by all instances. Each constructor,
 * the static block and both stream methods hand the whole call to a PatchRedirectCenter redirector
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 带操作面板的直播流信息Item
 */
public final class ONATVLiveStreamInfoWithPanel extends JceStruct {
    /**
     * Type templates for readFrom, shared by all instances; the reader decodes new values from
     * their types instead of storing into them.
     */
    public static ONATVLiveStreamInfo cache_liveStreamInfo;
    public static FollowActorItem cache_followItem;
    public static ArrayList<ActionBtn> cache_actionBtnList;
    public static ShareItem cache_shareItem;
    public static Impression cache_impression;
    public static Action cache_action;
    public static LikeItem cache_likeItem;
    public static FavoriteItem cache_favoriteItem;
    public static ReportItem cache_reportItem;
    public static ArrayList<TopicEntryItem> cache_topicEntryItemList;
    public static CommentIconInfo cache_commentIconInfo;

    /**
     * Tag 0 and the only required field on read; bytes without it fail to decode the whole
     * wrapper.
     */
    public ONATVLiveStreamInfo liveStreamInfo;
    // 关注item
    public FollowActorItem followItem;
    // 操作面板按钮列表
    public ArrayList<ActionBtn> actionBtnList;
    // 分享item
    public ShareItem shareItem;
    // 是否不出播完面板
    public boolean notShowCompletePanel;
    // 前贴上报
    public Impression impression;
    // 请求action
    public Action action;
    // 点赞事件item
    public LikeItem likeItem;
    // 收藏事件item
    public FavoriteItem favoriteItem;
    // 举报事件item
    public ReportItem reportItem;
    // topic title 是否固定在上方，默认false：不固定在上方
    public boolean titleIsUp;
    // topic入口列表
    public ArrayList<TopicEntryItem> topicEntryItemList;
    // Data Key
    public String dataKey;
    // 状态，默认0
    public int status;
    // 评论按钮图标
    public CommentIconInfo commentIconInfo;
    // 赛事比分状态
    public int matchScoreState;

    // 读取时使用的模板对象，补丁生效时由补丁负责初始化
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12368, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Building this template loads ONATVLiveStreamInfo and runs its static block first, so
            // the nested class's own templates are ready before the first nested read.
            cache_liveStreamInfo = new ONATVLiveStreamInfo();
            cache_followItem = new FollowActorItem();
            cache_actionBtnList = new ArrayList<>();
            // One sample ActionBtn tells the reader which element type the list at tag 2 holds;
            // the topic list template at 364 works the same way.
            cache_actionBtnList.add(new ActionBtn());
            cache_shareItem = new ShareItem();
            cache_impression = new Impression();
            cache_action = new Action();
            cache_likeItem = new LikeItem();
            cache_favoriteItem = new FavoriteItem();
            cache_reportItem = new ReportItem();
            cache_topicEntryItemList = new ArrayList<>();
            cache_topicEntryItemList.add(new TopicEntryItem());
            cache_commentIconInfo = new CommentIconInfo();
        }
    }

    /**
     * Flags start false and ints 0, and readFrom passes those current values as fallbacks, so a
     * fresh object read from bytes lacking tags 4, 10, 13 or 15 keeps these defaults.
     */
    public ONATVLiveStreamInfoWithPanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12368, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.liveStreamInfo = null;
        this.followItem = null;
        this.actionBtnList = null;
        this.shareItem = null;
        this.notShowCompletePanel = false;
        this.impression = null;
        this.action = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.reportItem = null;
        this.titleIsUp = false;
        this.topicEntryItemList = null;
        this.dataKey = "";
        this.status = 0;
        this.commentIconInfo = null;
        this.matchScoreState = 0;
    }

    /**
     * Stores each argument as given after the default block, which it fully overwrites; lists and
     * nested structs are kept by reference.
     */
    public ONATVLiveStreamInfoWithPanel(ONATVLiveStreamInfo liveStreamInfo, FollowActorItem followItem, ArrayList<ActionBtn> actionBtnList, ShareItem shareItem, boolean notShowCompletePanel, Impression impression, Action action, LikeItem likeItem, FavoriteItem favoriteItem, ReportItem reportItem, boolean titleIsUp, ArrayList<TopicEntryItem> topicEntryItemList, String dataKey, int status, CommentIconInfo commentIconInfo, int matchScoreState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12368, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, liveStreamInfo, followItem, actionBtnList, shareItem, Boolean.valueOf(notShowCompletePanel), impression, action, likeItem, favoriteItem, reportItem, Boolean.valueOf(titleIsUp), topicEntryItemList, dataKey, Integer.valueOf(status), commentIconInfo, Integer.valueOf(matchScoreState));
            return;
        }
        this.liveStreamInfo = null;
        this.followItem = null;
        this.actionBtnList = null;
        this.shareItem = null;
        this.notShowCompletePanel = false;
        this.impression = null;
        this.action = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.reportItem = null;
        this.titleIsUp = false;
        this.topicEntryItemList = null;
        this.dataKey = "";
        this.status = 0;
        this.commentIconInfo = null;
        this.matchScoreState = 0;
        this.liveStreamInfo = liveStreamInfo;
        this.followItem = followItem;
        this.actionBtnList = actionBtnList;
        this.shareItem = shareItem;
        this.notShowCompletePanel = notShowCompletePanel;
        this.impression = impression;
        this.action = action;
        this.likeItem = likeItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.titleIsUp = titleIsUp;
        this.topicEntryItemList = topicEntryItemList;
        this.dataKey = dataKey;
        this.status = status;
        this.commentIconInfo = commentIconInfo;
        this.matchScoreState = matchScoreState;
    }

    /**
     * Reads tags 0 to 15 in order. Only tag 0 is required; struct and list fields take whatever
     * the reader builds from their templates, and primitive fields keep their current values when
     * their tags are absent.
     */
    public void readFrom(JceInputStream _ix) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12368, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ix);
            return;
        }
        // Decoding the nested entry applies its own required tags 0 to 3 as well, so a nested
        // entry missing any of them also fails this read.
        this.liveStreamInfo = (ONATVLiveStreamInfo) _ix.read(cache_liveStreamInfo, 0, true);
        this.followItem = (FollowActorItem) _ix.read(cache_followItem, 1, false);
        this.actionBtnList = (ArrayList) _ix.read(cache_actionBtnList, 2, false);
        this.shareItem = (ShareItem) _ix.read(cache_shareItem, 3, false);
        this.notShowCompletePanel = _ix.read(this.notShowCompletePanel, 4, false);
        this.impression = (Impression) _ix.read(cache_impression, 5, false);
        this.action = (Action) _ix.read(cache_action, 6, false);
        this.likeItem = (LikeItem) _ix.read(cache_likeItem, 7, false);
        this.favoriteItem = (FavoriteItem) _ix.read(cache_favoriteItem, 8, false);
        this.reportItem = (ReportItem) _ix.read(cache_reportItem, 9, false);
        this.titleIsUp = _ix.read(this.titleIsUp, 10, false);
        this.topicEntryItemList = (ArrayList) _ix.read(cache_topicEntryItemList, 11, false);
        // Strings need no template; readString decodes tag 12 directly.
        this.dataKey = _ix.readString(12, false);
        this.status = _ix.read(this.status, 13, false);
        this.commentIconInfo = (CommentIconInfo) _ix.read(cache_commentIconInfo, 14, false);
        this.matchScoreState = _ix.read(this.matchScoreState, 15, false);
    }

    /**
     * Writes tags in the same order readFrom reads them. Tag 0 is written without a null check,
     * matching the reader's requirement; nullable structs, lists and the string are skipped when
     * null, and the booleans and ints at tags 4, 10, 13 and 15 are written every time.
     */
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12368, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.liveStreamInfo, 0);
        FollowActorItem followItem = this.followItem;
        if (followItem != null) {
            _os.write(followItem, 1);
        }
        ArrayList<ActionBtn> actionBtnList = this.actionBtnList;
        if (actionBtnList != null) {
            _os.write(actionBtnList, 2);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            _os.write(shareItem, 3);
        }
        // Written even when false, so the reader always finds an explicit value instead of falling
        // back.
        _os.write(this.notShowCompletePanel, 4);
        Impression impression = this.impression;
        if (impression != null) {
            _os.write(impression, 5);
        }
        Action action = this.action;
        if (action != null) {
            _os.write(action, 6);
        }
        LikeItem likeItem = this.likeItem;
        if (likeItem != null) {
            _os.write(likeItem, 7);
        }
        FavoriteItem favoriteItem = this.favoriteItem;
        if (favoriteItem != null) {
            _os.write(favoriteItem, 8);
        }
        ReportItem reportItem = this.reportItem;
        if (reportItem != null) {
            _os.write(reportItem, 9);
        }
        _os.write(this.titleIsUp, 10);
        ArrayList<TopicEntryItem> topicEntryItemList = this.topicEntryItemList;
        if (topicEntryItemList != null) {
            _os.write(topicEntryItemList, 11);
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            _os.write(dataKey, 12);
        }
        _os.write(this.status, 13);
        CommentIconInfo commentIconInfo = this.commentIconInfo;
        if (commentIconInfo != null) {
            _os.write(commentIconInfo, 14);
        }
        // The last tag, 15, is also written unconditionally; a value of 0 still appears in the
        // output.
        _os.write(this.matchScoreState, 15);
    }
}
