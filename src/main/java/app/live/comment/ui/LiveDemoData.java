/*
 * Supplies fixed sample data for a live room. A static initializer fills the shared public static
 * fields, and four static builders each return a newly allocated model object filled with literal
 * values: a camera list, a share item, a followed actor and a jump action. Every member first asks
 * the patch redirector for its own index; when a redirector is returned, the work is handed to it
 * and the literal values are skipped. No builder reads the static fields, so fields and builders
 * can be used independently and in any order.
 */
package app.live.comment.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;

public class LiveDemoData {
    /**
     * These are public, mutable and shared by every caller, so any code can overwrite them after
     * the static initializer has run.
     */
    public static int statusFlag;
    public static int modeFlag;
    public static String channelCode;
    public static String defaultStreamId;
    public static String channelAlias;
    public static String defaultCoverUrl;
    public static String uniqueToken;
    /**
     * Wall-clock time in milliseconds, fixed once when the class initializes rather than computed
     * on each read.
     */
    public static long expireTime;

    static {
        // Hot-fix hook: a registered patch takes over the initialization
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5925, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            statusFlag = 1;
            modeFlag = 1;
            // channelCode and channelAlias are given the same string.
            channelCode = "6035";
            defaultStreamId = "101914601";
            channelAlias = "6035";
            defaultCoverUrl = "http://files.js7tv.cn/www/images/2018-12/05/86_4241543972829.jpg";
            uniqueToken = "d00229839ix";
            // 240000 ms is four minutes, so if the class initializes at time T this holds T +
            // 240000. It is never refreshed, so four minutes after initialization it lies in the
            // past. On the patched path none of these fields is assigned here, and they keep the
            // Java defaults (0, 0L, null) unless the patch sets them.
            expireTime = System.currentTimeMillis() + 240000;
        }
    }

    /**
     * The class is used through its static members, so the unpatched constructor does nothing; it
     * only offers the new instance to a patch.
     */
    public LiveDemoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5925, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Builds a new list of four cameras on each call, so callers may modify it without affecting
     * later calls. Each entry is given its own LiveStreamInfo before streamId is written into it.
     */
    public static ArrayList<LiveCameraInfo> buildCameraList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5925, (short) 5);
        if (redirector != null) {
            return (ArrayList<LiveCameraInfo>) redirector.redirect((short) 5);
        }
        ArrayList<LiveCameraInfo> l = new ArrayList<>();
        LiveCameraInfo c1 = new LiveCameraInfo();
        c1.streamInfo = new LiveStreamInfo();
        // The first camera's stream id equals defaultStreamId, and the other three follow it in
        // sequence, ending in 602, 603 and 604.
        c1.streamInfo.streamId = "101914601";
        c1.title = "全景";
        c1.picUrl = "https://res.cngoldres.com/upload/2018/0801/f0aa19e42e7a3412104c37f81678a716.jpg?_=1533086903925";
        l.add(c1);
        LiveCameraInfo c2 = new LiveCameraInfo();
        c2.streamInfo = new LiveStreamInfo();
        c2.streamInfo.streamId = "101914602";
        c2.title = "观众";
        c2.picUrl = "http://files.js7tv.cn/www/images/2018-12/05/86_4241543972829.jpg";
        // Only this second camera sets videoFlag; the other three entries leave it as
        // LiveStreamInfo's constructor sets it.
        c2.streamInfo.videoFlag = 1;
        l.add(c2);
        LiveCameraInfo c3 = new LiveCameraInfo();
        c3.streamInfo = new LiveStreamInfo();
        c3.streamInfo.streamId = "101914603";
        c3.title = "幕后";
        c3.picUrl = "http://files.js7tv.cn/www/images/2018-12/03/86_75461543801091.jpg";
        l.add(c3);
        LiveCameraInfo c4 = new LiveCameraInfo();
        c4.streamInfo = new LiveStreamInfo();
        c4.streamInfo.streamId = "101914604";
        c4.title = "观礼台";
        c4.picUrl = "http://files.js7tv.cn/www/images/2018-12/05/86_4241543972829.jpg";
        l.add(c4);
        return l;
    }

    /**
     * Returns a new ShareItem on every call, with literal content, title, image address and page
     * address.
     */
    public static ShareItem buildShareItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5925, (short) 4);
        if (redirector != null) {
            return (ShareItem) redirector.redirect((short) 4);
        }
        ShareItem shareItem = new ShareItem();
        shareItem.shareContent = "123131";
        shareItem.shareImgUrl = "http://files.js7tv.cn/www/images/2018-12/03/86_75461543801091.jpg";
        shareItem.shareUrl = "http://files.js7tv.cn/";
        shareItem.shareTitle = "title";
        return shareItem;
    }

    /**
     * Builds the nested objects from the top down: FollowInfo, ActorItem and the nickname TextInfo
     * are each allocated before their fields are written.
     */
    public static FollowActorItem buildFollowActor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5925, (short) 2);
        if (redirector != null) {
            return (FollowActorItem) redirector.redirect((short) 2);
        }
        FollowActorItem followActorItem = new FollowActorItem();
        followActorItem.followInfo = new FollowInfo();
        followActorItem.followInfo.dataKey = "qweqewq";
        followActorItem.actorItem = new ActorItem();
        followActorItem.actorItem.nickName = new TextInfo();
        followActorItem.actorItem.nickName.text = "Channel1";
        followActorItem.actorItem.headUrl = "http://files.js7tv.cn/www/images/2018-12/03/86_75461543801091.jpg";
        return followActorItem;
    }

    /**
     * Returns a new Action whose url is a single deep-link string joined from a base path and
     * query parameters. isAutoPlay and isFullScreen are both 0, and vid carries a fixed id.
     */
    public static Action buildJumpAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5925, (short) 3);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 3);
        }
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/VideoDetailActivity?expansion=jump_from%3djimu"
                + "&isAutoPlay=0"
                + "&isFullScreen=0"
                + "&vid=f0857g28p48"
                + "&calling_activity=HomeActivity";
        return action;
    }
}
