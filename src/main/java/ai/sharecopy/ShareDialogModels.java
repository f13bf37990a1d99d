/*
 * Defines the entries a share panel can show. Each is a ShareDialogModel pairing a label string
 * resource, an icon and a SimpleShareItemType. The file also declares broadcast names for share
 * results and platformNames, a map from integer ids to platform name strings. The static
 * initializer builds all models once, and getModel then picks one for an item type, using a
 * portrait flag to choose between variants that share a type. Every entry point first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it instead of
 * running the local code.
 */
package ai.sharecopy;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.share.impl.ShareDialogModel;

import java.util.HashMap;

public class ShareDialogModels {


    /**
     * 分享结果通知广播
     */
    public final static String SHARE_RESULT_ACTION = "host_share_result_action";

    /**
     * SHARE_RESULT_ACTION的参数中的分享结果
     */
    public final static String WX_SHARE_RESULT_KEY = "host_wx_share_result_key";
    public final static String QQ_SHARE_RESULT_KEY = "host_qq_share_result_key";
    public final static String SINA_WEIBO_SHARE_RESULT_KEY = "host_sina_weibo_share_result_key";

    /**
     * Filled only in the non-redirected branch of the static initializer and left null otherwise;
     * it is public and mutable, so callers can change it. Lookups go by integer key, e.g.
     * platformNames.get(8) returns "sina_weibo".
     */
    public static HashMap<Integer, String> platformNames;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9641, (short) 3);
        // The models are static final fields, so Java requires each to be definitely assigned on
        // every path of this initializer, which is why the redirected branch sets all twelve.
        // Assigning them here, before their declarations below, is legal because each left side is
        // a simple name.
        if (redirector != null) {
            redirector.redirect((short) 3);
            // the patch takes over; the models keep their default null
            wxFriendModel = null;
            wxPortraitModel = null;
            wxTimelineModel = null;
            qqModel = null;
            qqPortraitModel = null;
            qzoneModel = null;
            sinaWeiboModel = null;
            posterModel = null;
            copyLinkModel = null;
            refreshModel = null;
            circleModel = null;
            circlePortraitModel = null;
        } else {
            platformNames = new HashMap<>();
            platformNames.put(2, "weixin");
            platformNames.put(1, "weixin_moments");
            platformNames.put(3, "qq");
            platformNames.put(4, "qzone");
            platformNames.put(8, "sina_weibo");
            wxFriendModel = new ShareDialogModel(R.string.share_wx,
                    R.drawable.icon_share_wx_friend,
                    SimpleShareItemType.TYPE_WEIXIN_FRIENDS);
            // Portrait variants reuse the icon and item type of their base model and differ only
            // in the label, so the item type alone cannot tell them apart. getModel uses its
            // boolean flag for that, and the same holds for qqPortraitModel and
            // circlePortraitModel.
            wxPortraitModel = new ShareDialogModel(R.string.share_wx_portrait,
                    R.drawable.icon_share_wx_friend,
                    SimpleShareItemType.TYPE_WEIXIN_FRIENDS);
            wxTimelineModel = new ShareDialogModel(R.string.share_wx_timeline,
                    R.drawable.icon_share_wx_circle,
                    SimpleShareItemType.TYPE_WEIXIN_CIRCLE);
            qqModel = new ShareDialogModel(R.string.share_qq,
                    R.drawable.icon_share_qq,
                    SimpleShareItemType.TYPE_MOBLE_QQ);
            qqPortraitModel = new ShareDialogModel(R.string.share_qq_portrait,
                    R.drawable.icon_share_qq,
                    SimpleShareItemType.TYPE_MOBLE_QQ);
            qzoneModel = new ShareDialogModel(R.string.share_qzone,
                    R.drawable.icon_share_qzone,
                    SimpleShareItemType.TYPE_QZONE);
            sinaWeiboModel = new ShareDialogModel(R.string.share_sina_weibo,
                    R.drawable.icon_share_sina,
                    SimpleShareItemType.TYPE_SINA_WEIBO);
            posterModel = new ShareDialogModel(R.string.share_poster,
                    R.drawable.icon_share_poster,
                    SimpleShareItemType.TYPE_POSTER
            );
            copyLinkModel = new ShareDialogModel(R.string.share_copylink,
                    R.drawable.icon_share_copy_link,
                    SimpleShareItemType.TYPE_COPY);
            refreshModel = new ShareDialogModel(R.string.share_refresh,
                    R.drawable.icon_refresh,
                    SimpleShareItemType.TYPE_REFRESH);
            circleModel = new ShareDialogModel(R.string.share_circle,
                    R.drawable.more_icon_forward,
                    SimpleShareItemType.TYPE_CIRCLE_SHARE);
            circlePortraitModel = new ShareDialogModel(R.string.share_circle_portrait,
                    R.drawable.more_icon_forward,
                    SimpleShareItemType.TYPE_CIRCLE_SHARE);
        }
    }

    /**
     * 微信好友
     */
    public static final ShareDialogModel wxFriendModel;
    /**
     * 微信分享（肖像页）
     */
    public static final ShareDialogModel wxPortraitModel;
    /**
     * 微信朋友圈
     */
    public static final ShareDialogModel wxTimelineModel;

    /**
     * QQ
     */
    public static final ShareDialogModel qqModel;


    /**
     * QQ（肖像页）
     */
    public static final ShareDialogModel qqPortraitModel;

    /**
     * QQ空间
     */
    public static final ShareDialogModel qzoneModel;

    /**
     * 微博
     */
    public static final ShareDialogModel sinaWeiboModel;

    /**
     * 海报
     */
    public static final ShareDialogModel posterModel;

    /**
     * 复制连接
     */
    public static final ShareDialogModel copyLinkModel;

    /**
     * 刷新
     */
    public static final ShareDialogModel refreshModel;


    /**
     * 转发
     */
    public static final ShareDialogModel circleModel;


    /**
     * 转发（肖像页）
     */
    public static final ShareDialogModel circlePortraitModel;

    /**
     * Instances hold no state; the constructor only offers itself to the redirector.
     */
    public ShareDialogModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9641, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 根据平台获取ShareDialogModel
     */
    public static ShareDialogModel getModel(SimpleShareItemType itemType, boolean isPortrail){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9641, (short) 2);
        if (redirector != null) {
            return (ShareDialogModel) redirector.redirect((short) 2, itemType, isPortrail);
        }
        ShareDialogModel model = null;

        // Compares itemType against each model's mItemType in this order and keeps the first
        // match; a null itemType throws NullPointerException here. The flag matters only for the
        // WeChat friends, QQ and circle types: TYPE_MOBLE_QQ with isPortrail true yields
        // qqPortraitModel and with false yields qqModel, while TYPE_QZONE yields qzoneModel either
        // way.
        if (itemType.equals(wxFriendModel.mItemType)){
            model = isPortrail ? wxPortraitModel : wxFriendModel;
        } else if (itemType.equals(wxTimelineModel.mItemType)){
            model = wxTimelineModel;
        } else if (itemType.equals(qqModel.mItemType)){
            model = isPortrail ? qqPortraitModel : qqModel;
        } else if (itemType.equals(qzoneModel.mItemType)){
            model = qzoneModel;
        } else if (itemType.equals(copyLinkModel.mItemType)){
            model = copyLinkModel;
        } else if (itemType.equals(sinaWeiboModel.mItemType)){
            model = sinaWeiboModel;
        } else if (itemType.equals(refreshModel.mItemType)){
            model = refreshModel;
        } else if (itemType.equals(circleModel.mItemType)){
            model = isPortrail ? circlePortraitModel : circleModel;
        } else if (itemType.equals(posterModel.mItemType)){
            model = posterModel;
        }
        // Null when the type matches none of the checked models, so callers must handle a missing
        // entry.
        return model;
    }
}
