/*
 * Builds and shows share sheets for a ShareItem, then carries out the chosen share through the
 * platform share API held by ShareManager. The dialog entry points build a list of
 * SimpleShareItemType options from the item's shareId and canShare flags, the global share switch,
 * an optional ForwardBean and an optional poster-capable ShareExtraInfo. They attach a
 * ShareDialogPresenter whose click handler usually calls shareToPlatform. That path goes through
 * shareViaServer, which posts a ShareActionRequest, merges the non-empty fields the server returns
 * into the item, and then calls performShare; most failures fall back to sharing the local
 * content. performShare dispatches per platform, copies text to the clipboard, or routes community
 * forwards through login to a page fed by sticky EventBus events, and platform shares post a
 * delayed ShareResultEvent.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ShareActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ShareActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.share.impl.PortraitMoreDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import app.ui.util.FormatUtils;
import app.ui.util.UriUtils2;
import app.route2.ActionUtils;
import app.feed.model2.CommunityPost;
import app.listener.BooleanCallback;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.share2.ShareManager;
import share.dialog.ShareDialog2;
import share.dialog.ShareDialogBuilder;
import app.share.dialog.ShareActionHandler;
import app.share.dialog.ShareDialogPresenter;
import app.share.model.ExtraShareItem;
import app.share.model.ShareItem2;
import app.share.model.ShareParams;
import org.greenrobot.eventbus.EventBus;

public class ShareUtils {

    /**
     * String keys for share and more-menu options. Only friend, circle, qq, zone, copy, sina,
     * refresh and share_circle are matched by shareByName and shareByNameWithContent; any other
     * name, including SHARE_TO_MORE, makes those methods do nothing.
     */
    public static final String MORE_ENLARGE_FRONT = "more_enlarge_front";
    public static final String MORE_REDUCE_FRONT = "more_reduce_front";
    public static final String MORE_ONE_CLICK_CAST = "more_one_click_cast"; // 一键投屏
    public static final String MORE_CLEAR_SCREEN = "more_clear_screen"; // 清屏
    public static final String MORE_DLNA_MODE = "more_dlna_mode"; // DLNA模式
    public static final String SYNC_LISTEN = "sync_listen"; // 同步听
    public static final String LOG_TAG = "ShareUtils";
    public static final String LOG_TAG_COPY = "ShareUtils";
    public static final String SHARE_TO_FRIEND = "friend";
    public static final String SHARE_TO_CIRCLE = "circle";
    public static final String SHARE_TO_MORE = "more";
    public static final String SHARE_TO_QQ = "qq";
    public static final String SHARE_TO_ZONE = "zone";
    public static final String ACTION_COPY = "copy";
    public static final String SHARE_TO_SINA = "sina";
    public static final String ACTION_REFRESH = "refresh";
    public static final String SHARE_TO_CIRCLE_SHARE = "share_circle";
    public static final String POSTER_TYPE = "poster";  // 分享海报
    public static final String PDF_TYPE = "pdf";
    public static final String MORE_FULL_SCREEN = "more_full_screen"; // 全面屏
    public static final String MORE_FAVORITE = "more_favorite"; // 收藏
    public static final String MORE_REPORT = "more_report"; // 举报
    public static final String MORE_NO_INTERESTED = "more_no_interested"; // 不感兴趣
    public static final String MORE_SPEED = "more_speed"; // 倍速
    public static final String MORE_DEFINITION = "more_definition"; // 清晰度
    public static final String MORE_DELETE_POST = "more_delete_post"; // 删除帖子
    public static final String MORE_SKIP = "more_skip";
    public static final String MORE_TIMER_STOP = "more_timer_stop"; // 定时停止
    public static final String MORE_AUDIO = "more_audio";
    public static final String MORE_PIP = "more_pip"; //   画中画
    public static final String MORE_PLAY_NEXT = "more_play_next"; // 播放下一个
    public static final String MORE_CID_PLAY_NEXT = "more_cid_play_next"; // 播放下一个
    /**
     * Process-wide switch read through isRefreshEnabled; when true, buildShareTypes and
     * showGenericShareDialog append TYPE_REFRESH. It starts as true and is only changed through
     * setRefreshEnabled.
     */
    public static boolean shareEnabled = true;
    /**
     * Static set holding strong references to registered activities; entries stay until
     * unregisterActivity removes them, and null is never added because registerActivity rejects
     * it.
     */
    public static final HashSet<Activity> sharingActivities = new HashSet<>();

    /**
     * Payload posted on the default EventBus by postShareResult about 500 ms after a platform
     * share starts; receivers can match it to their own item with isSameShareEvent.
     */
    public static class ShareResultEvent {

        public SimpleShareItemType shareType;
        public ShareItem shareItem;
    }

    /**
     * Maps a string share name to a SimpleShareItemType and sends it through the server round
     * trip, so the final content may come from the server response when useResponseItem is true.
     */
    public static void shareByName(Activity activity, String shareType, ShareItem shareItem, boolean useResponseItem, ForwardBean forwardBean) {
        ShareParams shareParams = buildShareContent(shareItem);
        SimpleShareItemType shareItemType = null;
        switch (shareType) {
            case SHARE_TO_FRIEND:
                shareItemType = SimpleShareItemType.TYPE_WEIXIN_FRIENDS;
                break;
            case SHARE_TO_CIRCLE:
                shareItemType = SimpleShareItemType.TYPE_WEIXIN_CIRCLE;
                break;
            case SHARE_TO_QQ:
                shareItemType = SimpleShareItemType.TYPE_MOBLE_QQ;
                break;
            case SHARE_TO_ZONE:
                shareItemType = SimpleShareItemType.TYPE_QZONE;
                break;
            case ACTION_COPY:
                shareItemType = SimpleShareItemType.TYPE_COPY;
                break;
            case SHARE_TO_SINA:
                shareItemType = SimpleShareItemType.TYPE_SINA_WEIBO;
                break;
            case ACTION_REFRESH:
                shareItemType = SimpleShareItemType.TYPE_REFRESH;
                break;
            case SHARE_TO_CIRCLE_SHARE:
                shareItemType = SimpleShareItemType.TYPE_CIRCLE_SHARE;
                break;
        }
        // A null type means the name matched no case, so no request is sent and nothing is shown.
        if (shareItemType != null) {
            shareViaServer(activity, shareItemType, shareItem, shareParams, useResponseItem, forwardBean);
        }
    }

    /**
     * Same name mapping as shareByName, but it skips the server request and calls performShare
     * directly with the content built from the item.
     */
    public static void shareByNameWithContent(Activity activity, String shareType, ShareItem shareItem, ForwardBean forwardBean) {
        ShareParams shareParams = buildShareContent(shareItem);
        SimpleShareItemType shareItemType = null;
        switch (shareType) {
            case SHARE_TO_FRIEND:
                shareItemType = SimpleShareItemType.TYPE_WEIXIN_FRIENDS;
                break;
            case SHARE_TO_CIRCLE:
                shareItemType = SimpleShareItemType.TYPE_WEIXIN_CIRCLE;
                break;
            case SHARE_TO_QQ:
                shareItemType = SimpleShareItemType.TYPE_MOBLE_QQ;
                break;
            case SHARE_TO_ZONE:
                shareItemType = SimpleShareItemType.TYPE_QZONE;
                break;
            case ACTION_COPY:
                shareItemType = SimpleShareItemType.TYPE_COPY;
                break;
            case SHARE_TO_SINA:
                shareItemType = SimpleShareItemType.TYPE_SINA_WEIBO;
                break;
            case ACTION_REFRESH:
                shareItemType = SimpleShareItemType.TYPE_REFRESH;
                break;
            case SHARE_TO_CIRCLE_SHARE:
                shareItemType = SimpleShareItemType.TYPE_CIRCLE_SHARE;
                break;
        }
        if (shareItemType != null) {
            // Marking the content as LocalImage makes performShare's empty-content guard pass even
            // when the QR code, share text and image URL are all empty.
            shareParams.setContentType(ShareContent.ShareContentType.LocalImage);
            performShare(activity, shareItem, shareItemType, shareParams, forwardBean);
        }
    }

    /**
     * 处理分享海报选项的点击
     */
    public static void handlePosterSelection(SimpleShareItemType itemType,
            @Nullable ShareExtraInfo extraInfo) {
        if (extraInfo == null) {
            return;
        }
        // Only the poster option releases the extra info; any other type, or a null extraInfo,
        // leaves it untouched.
        if (itemType == SimpleShareItemType.TYPE_POSTER) {
            extraInfo.release();
        }
    }

    /**
     * 显示带item的分享
     *
     * @param itemShareChannels 自定义的分享渠道
     */
    public static void showItemShareDialog(Activity activity, ShareItem shareItem,
            ArrayList<ShareItem2> itemShareChannels, ShareDialogPresenter cb) {

        // Wraps the caller's presenter so every click first starts a server-backed share of this
        // item with useResponseItem false and no ForwardBean, then notifies cb.
        ShareDialogPresenter presenter = wrapCallback(activity, shareItem, cb);
        Map reportMap = null;
        // A Map tag is turned into a query string for the dialog's source tag; any other tag
        // leaves reportMap null.
        if (shareItem.getTag() instanceof Map) {
            reportMap = (Map) shareItem.getTag();
        }
        // Unlike showShareDialog, this list ignores the ShareManager share switch and the h5
        // override; it depends only on shareId, canShare and the refresh switch.
        ArrayList<SimpleShareItemType> itemShareTypes = buildShareTypes(shareItem);
        ShareDialog2 shareDialog = new ShareDialogBuilder(activity)
                .setListener(presenter)
                .setShareItemTypes(itemShareTypes)
                .setChannels(itemShareChannels)
                .setSourceTag(UriUtils2.buildQueryString(reportMap))
                .create();
        // The dialog is built first but only shown when it has at least one built-in type or one
        // custom channel; for example, an item with an empty shareId, refresh off and a null
        // channel list gives zero entries and shows the toast instead.
        if (itemShareTypes.size() > 0 ||
                (itemShareChannels != null && itemShareChannels.size() > 0)) {
            shareDialog.show();
        } else {
            ToastHelper.showShortToast(activity, "暂不可分享");
            LogTools.dispatchAction(
                    "SimpleTracer",
                    LOG_TAG,
                    "", "cannot showShareDialog");
        }
    }

    /**
     * 无 item 的分享
     */
    public static void showGenericShareDialog(Activity activity,
            ArrayList<ShareItem2> itemShareChannels,
            ShareDialogPresenter cb) {
        // No item is passed, so the wrapped presenter's clicks only reach cb and never start a
        // share here.
        ShareDialogPresenter presenter = wrapCallback(activity, null, cb);
        ArrayList<SimpleShareItemType> itemShareTypes = new ArrayList<>();
        // The refresh entry is the only built-in option this dialog can have.
        if (isRefreshEnabled()) {
            itemShareTypes.add(SimpleShareItemType.TYPE_REFRESH);
        }
        ShareDialog2 shareDialog = new ShareDialogBuilder(activity)
                .setListener(presenter)
                .setShareItemTypes(itemShareTypes)
                .setChannels(itemShareChannels)
                .create();
        // When nothing can be shown, this path only logs; no toast is shown, unlike
        // showItemShareDialog.
        if (itemShareTypes.size() > 0 ||
                (itemShareChannels != null && itemShareChannels.size() > 0)) {
            shareDialog.show();
        } else {
            LogTools.dispatchAction(
                    "SimpleTracer",
                    LOG_TAG,
                    "", "cannot showShareDialog");
        }
    }

    /**
     * 社区转发分享组件
     */
    public static void showForwardShareDialog(Activity activity,
            final ForwardBean forwardBean,
            final ShareItem shareItem,
            ArrayList<ExtraShareItem> middleExtraInfoList,
            ArrayList<ExtraShareItem> bottomExtraInfoList,
            @Nullable ShareExtraInfo extraInfo,
            final BooleanCallback callback) {
        // Both values are used by the listener and the dialog builder below, so either being null
        // ends the call with no dialog and no callback.
        if (activity == null || shareItem == null) {
            // 防御性判断
            return;
        }
        Map reportMap = null;
        if (shareItem.getTag() instanceof Map) {
            reportMap = (Map) shareItem.getTag();
        }
        // Poster clicks only release the extra info; every other click goes through the
        // server-backed share with useResponseItem fixed to true.
        ShareDialogPresenter listener = new ShareDialogPresenter() {
            @Override
            public void onShareClick(SimpleShareItemType shareType, int channelId, int length) {
                ShareParams shareParams = buildShareContent(shareItem);
                if (ShareUtils.isPosterShare(shareType)) {
                    ShareUtils.handlePosterShare(shareType, extraInfo);
                } else {
                    ShareUtils.shareToPlatform(activity, shareType, shareItem, shareParams, true, forwardBean);
                }

            }


            @Override
            public void onDismiss() {
                // Reports false when the dialog goes away, pairing with the true sent after a
                // successful show.
                if (callback != null) {
                    callback.onEnabledChanged(false);
                }
            }

            @Override
            public void onClose(int length) {

            }

        };
        // The global switch can be overridden: an item whose shareFrom is exactly "h5" is always
        // treated as shareable.
        boolean canShare = ShareManager.getShareApi().isShareEnabled();
        // 来自 h5 的分享始终可分享
        if (!TextUtils.isEmpty(shareItem.shareFrom) && shareItem.shareFrom.equals("h5")) {
            canShare = true;
        }
        ArrayList<SimpleShareItemType> shareItemTypes = new ArrayList<>();
        // A ForwardBean adds the community forward entry before the platform entries, even when
        // the item itself cannot be shared.
        if (forwardBean != null) {
            shareItemTypes.add(SimpleShareItemType.TYPE_CIRCLE_SHARE);
        }
        // Platform entries need all three: sharing allowed, a non-empty shareId and the item's own
        // canShare flag.
        if (canShare
                && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare) {
            shareItemTypes.add(SimpleShareItemType.TYPE_WEIXIN_FRIENDS);
            shareItemTypes.add(SimpleShareItemType.TYPE_WEIXIN_CIRCLE);
            shareItemTypes.add(SimpleShareItemType.TYPE_MOBLE_QQ);
            shareItemTypes.add(SimpleShareItemType.TYPE_SINA_WEIBO);
            // The poster entry, when allowed, sits between Weibo and copy.
            addPosterOption(shareItemTypes, extraInfo);
            shareItemTypes.add(SimpleShareItemType.TYPE_COPY);
        }

        // Builds the portrait more dialog with two extra rows from the caller; the extra info is
        // handed to the builder as well as to the poster handler.
        PortraitMoreDialog dialog = new ShareDialogBuilder(activity)
                .setListener(listener)
                .setShareItemTypes(shareItemTypes)
                .setFirstRow(middleExtraInfoList)
                .setSecondRow(bottomExtraInfoList)
                .setExtraInfo(extraInfo)
                .setSourceTag(UriUtils2.buildQueryString(reportMap))
                .createMoreDialog();
        // Only the built-in types and the middle row decide whether the dialog shows; a non-empty
        // bottom row alone does not make it appear.
        if (shareItemTypes.size() > 0 ||
                (middleExtraInfoList != null && middleExtraInfoList.size() > 0)) {
            dialog.show();
            // The BooleanCallback only hears true after the dialog is actually shown.
            if (callback != null) {
                callback.onEnabledChanged(true);
            }

        } else {
            LogTools.dispatchAction(
                    "SimpleTracer",
                    LOG_TAG,
                    "", "cannot showShareDialog");
        }
    }

    //--------------------------------------------------------------------------------
    public static void share(Activity activity, ShareItem shareItem) {
        // Shortest entry point: no ForwardBean, no custom channels and no extra info.
        ShareUtils.showShareDialogDefault(activity, null, shareItem, null, null, true, null);
    }


    public static void shareWithForward(Activity activity, ShareItem shareItem,
            ForwardBean forwardBean) {
        ShareUtils.showShareDialogDefault(activity, forwardBean, shareItem, null, null, true,
                null);
    }

    public static void shareWithForwardListener(Activity activity, ShareItem shareItem,
            ForwardBean forwardBean, BooleanCallback callback) {
        // Calls showShareDialog directly, which is what lets the BooleanCallback receive the shown
        // and dismissed signals.
        ShareUtils.showShareDialog(activity, forwardBean, shareItem, null, null, callback, true,
                null);
    }

    public static void shareWithExtraInfo(Activity activity, ShareItem shareItem,
            ShareExtraInfo extraInfo) {
        ShareUtils.showShareDialogDefault(activity, null, shareItem, null, null, true, extraInfo);
    }

    public static void shareWithCallback(Activity activity, ShareItem shareItem,
            ShareDialogPresenter callback) {
        ShareUtils.showShareDialogDefault(activity, null, shareItem, null, callback, true, null);
    }

    public static void shareWithChannelList(Activity activity, ShareItem shareItem,
            ArrayList<ShareItem2> shareChannelList, ForwardBean forwardBean,
            ShareExtraInfo extraInfo) {

        ShareUtils.showShareDialogDefault(activity, forwardBean, shareItem,
                shareChannelList, null,
                true, extraInfo);
    }

    public static void shareWithChannels(Activity activity, ForwardBean forwardBean,
            ShareItem shareItem, ArrayList<ShareItem2> itemShareChannels) {
        ShareUtils.showShareDialogDefault(activity, forwardBean, shareItem,
                itemShareChannels, null,
                true, null);
    }

    public static void showShareDialog(Activity activity,
            final ForwardBean forwardBean,
            final ShareItem shareItem,
            ArrayList<ShareItem2> itemShareChannels,
            final ShareDialogPresenter cb,
            final BooleanCallback callback,
            final boolean useResponseItem,
            @Nullable ShareExtraInfo extraInfo) {

        LogTools.dispatchAction(
                "SimpleTracer",
                LOG_TAG,
                "showShareDialog", "activity:" + activity + " shareItem:" + shareItem);
        // The log line above runs even for null arguments; the dialog is only built when both the
        // activity and the item exist.
        if (activity == null || shareItem == null) {
            return;
        }

        Map reportMap = null;
        if (shareItem.getTag() instanceof Map) {
            reportMap = (Map) shareItem.getTag();
        }
        // Each click rebuilds the share params from the item, so changes made to it after the
        // dialog opened are picked up.
        ShareDialogPresenter listener = new ShareDialogPresenter() {
            @Override
            public void onShareClick(SimpleShareItemType shareType, int channelId, int length) {
                ShareParams shareParams = buildShareContent(shareItem);
                if (ShareUtils.isPosterShare(shareType)) {
                    ShareUtils.handlePosterShare(shareType, extraInfo);
                } else {
                    ShareUtils.shareToPlatform(activity, shareType, shareItem, shareParams, useResponseItem, forwardBean);
                }

                // The caller's presenter is notified after the share has been started, which for
                // server-backed types means the request is already sent.
                if (cb != null) {
                    cb.onShareClick(shareType, channelId, length);
                }

            }

            @Override
            public void onClose(int length) {
                if (cb != null) {
                    cb.onClose(length);
                }
            }

            @Override
            public void onDismiss() {
                // Only the BooleanCallback hears about dismissal; cb has no dismiss hook here.
                if (callback != null) {
                    callback.onEnabledChanged(false);
                }
            }
        };
        // Example: sharing switched off, shareFrom "h5", a non-empty shareId, canShare true, a
        // ForwardBean and no poster-capable extra info gives six entries: circle share, friends,
        // circle, QQ, Weibo and copy.
        boolean canShare = ShareManager.getShareApi().isShareEnabled();
        // 来自 h5 的分享始终可分享
        if (!TextUtils.isEmpty(shareItem.shareFrom) && shareItem.shareFrom.equals("h5")) {
            canShare = true;
        }
        ArrayList<SimpleShareItemType> shareItemTypes = new ArrayList<>();
        if (forwardBean != null) {
            shareItemTypes.add(SimpleShareItemType.TYPE_CIRCLE_SHARE);
        }
        if (canShare
                && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare) {
            shareItemTypes.add(SimpleShareItemType.TYPE_WEIXIN_FRIENDS);
            shareItemTypes.add(SimpleShareItemType.TYPE_WEIXIN_CIRCLE);
            shareItemTypes.add(SimpleShareItemType.TYPE_MOBLE_QQ);
            shareItemTypes.add(SimpleShareItemType.TYPE_SINA_WEIBO);
            addPosterOption(shareItemTypes, extraInfo);
            shareItemTypes.add(SimpleShareItemType.TYPE_COPY);
        }
        // Custom channels and extra info are passed straight to the builder; the source tag comes
        // from the same Map tag rule as the other dialogs.
        ShareDialog2 shareDialog = new ShareDialogBuilder(activity)
                .setListener(listener)
                .setShareItemTypes(shareItemTypes)
                .setChannels(itemShareChannels)
                .setExtraInfo(extraInfo)
                .setSourceTag(UriUtils2.buildQueryString(reportMap))
                .create();
        // With no built-in types and no channels, the dialog is not shown and the BooleanCallback
        // is not told anything.
        if (shareItemTypes.size() > 0 ||
                (itemShareChannels != null && itemShareChannels.size() > 0)) {
            shareDialog.show();
            if (callback != null) {
                callback.onEnabledChanged(true);
            }
        } else {
            LogTools.dispatchAction(
                    "SimpleTracer",
                    LOG_TAG,
                    "", "cannot showShareDialog");
        }
    }

    public static void showShareDialogDefault(Activity activity,
            ForwardBean forwardBean,
            ShareItem shareItem,
            ArrayList<ShareItem2> itemShareChannels,
            final ShareDialogPresenter cb,
            final boolean useResponseItem,
            @Nullable ShareExtraInfo extraInfo) {
        ShareUtils.showShareDialog(
                activity,
                forwardBean,
                shareItem,
                itemShareChannels,
                null, // 默认不展示callback
                null,
                true,
                extraInfo);
    }

    public static void shareQuietly(Activity activity, ShareItem shareItem,
            ShareDialogPresenter cb) {
        ShareUtils.showShareDialogDefault(activity, null, shareItem, null, cb, false, null);
    }

    public static void showShareWithCallback(Activity activity, ShareItem shareItem,
            ShareDialogPresenter cb) {
        showShareSheet(activity, shareItem, null, cb);
    }


    /**
     * Chooses between the item-based dialog and the generic dialog depending on whether an item is
     * present.
     */
    public static void showShareSheet(
            Activity activity,
            ShareItem shareItem,
            ArrayList<ShareItem2> shareChannels,
            ShareDialogPresenter cb
    ) {
        LogTools.dispatchAction(
                "SimpleTracer",
                LOG_TAG,
                "showShareDialog", "activity:" + activity + " shareItem:" + shareItem);
        // Without an activity no dialog can be built, so the call returns after logging.
        if (activity == null) {
            return;
        }
        // 有shareItem，才调服务
        if (shareItem != null) {
            showItemShareDialog(activity, shareItem, shareChannels, cb);
        } else {
            // Without an item the sheet can offer only the refresh option and the caller's
            // channels.
            showGenericShareDialog(activity,
                    shareChannels,
                    cb);
        }
    }

    /**
     * Identity check against TYPE_POSTER; null gives false.
     */
    public static boolean isPosterType(SimpleShareItemType shareItemType) {
        return shareItemType == SimpleShareItemType.TYPE_POSTER;
    }

    /**
     * 真正执行分享逻辑
     */
    public static void performShare(Activity activity,
            ShareItem shareItem,
            SimpleShareItemType shareType,
            ShareParams shareContent,
            ForwardBean forwardBean) {
        // Refuses to share when the QR code, the item's shareContent text and the image URL are
        // all empty, unless the content type is LocalImage as set by shareByNameWithContent.
        if (TextUtils.isEmpty(shareContent.getQrCode()) &&
                TextUtils.isEmpty(shareContent.getShareItem().shareContent) &&
                TextUtils.isEmpty(shareContent.getImageUrl()) &&
                (shareContent.getContentType() != ShareContent.ShareContentType.LocalImage)) {
            ToastHelper.showShortToastRes(activity, R.string.share_content_null);
            return;
        }
        // The handler only writes log lines; it does not change state or notify the caller.
        ShareActionHandler listener = new ShareActionHandler() {
            @Override
            public void onShareEnd(SimpleShareItemType shareType) {
                LogTools.dispatchAction(
                        "SimpleTracer",
                        LOG_TAG,
                        "", "onShareSucceed()   shareType : " + shareType);
            }

            @Override
            public void onShareStart(SimpleShareItemType shareType) {
                LogTools.dispatchAction(
                        "SimpleTracer",
                        LOG_TAG,
                        "", "onShareCanceled()   shareType : " + shareType);
            }

            @Override
            public void onShareFailed(SimpleShareItemType shareType, int errCode,
                    String tips) {
                LogTools.dispatchAction(
                        "SimpleTracer",
                        LOG_TAG,
                        "", "onShareFailed()   shareType : " + shareType + " errCode : " + errCode
                        + " tips : " + tips);
            }
        };
        // Types with no case here, such as poster and refresh, fall through and do nothing.
        switch (shareType) {
            case TYPE_WEIXIN_FRIENDS:
                // When this check fails, the user sees a toast and no share result is posted, so
                // the share count stays unchanged.
                if (!ShareManager.getShareApi().isPortraitEnabled()) {
                    ToastHelper.showShortToastRes(activity, R.string.wx_not_install_tips);
                    return;
                }
                ShareManager.getShareApi().showShareDialog(activity, shareContent, listener);
                // The result event and share-count increment happen right after the platform API
                // is called, not when the platform reports completion.
                postShareResult(shareType, shareItem);
                break;
            case TYPE_WEIXIN_CIRCLE:
                if (!ShareManager.getShareApi().isPortraitEnabled()) {
                    ToastHelper.showShortToastRes(activity, R.string.wx_not_install_tips);
                    return;
                }
                ShareManager.getShareApi().showDefinitionDialog(activity, shareContent, listener);
                postShareResult(shareType, shareItem);
                break;
            case TYPE_MOBLE_QQ:
                if (!ShareManager.getShareApi().isShowing()) {
                    ToastHelper.showShortToastRes(activity, R.string.qq_not_install_tips);
                    return;
                }
                ShareManager.getShareApi().showLandscapeDialog(activity, shareContent, listener);
                postShareResult(shareType, shareItem);
                break;
            case TYPE_QZONE:
                if (!ShareManager.getShareApi().isShowing()) {
                    ToastHelper.showShortToastRes(activity, R.string.qq_not_install_tips);
                    return;
                }
                ShareManager.getShareApi().showMoreDialog(activity, shareContent, listener);
                postShareResult(shareType, shareItem);
                break;
            case TYPE_COPY:
                // Copy prefers the item's shareCopyContent and falls back to the QR code, which
                // buildShareContent fills from shareUrl; if both are empty only the failure toast
                // is shown.
                String url = shareContent.getShareItem().shareCopyContent;
                if (TextUtils.isEmpty(url)) {
                    url = shareContent.getQrCode();
                }
                if (TextUtils.isEmpty(url)) {
                    ToastHelper.showShortToastRes(activity, R.string.copy_url_fail);
                } else {
                    try {
                        final String finalUrl = url;
                        // The clipboard write is posted to run later, so the try block covers
                        // posting the runnable, not the write itself.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.setClipTxt(finalUrl);
                            }
                        });
                    } catch (Exception e) {
                        LogTools.logVerbose2(LOG_TAG_COPY, "复制链接" + e.getMessage());
                    }
                    // The success toast is shown as soon as the write is scheduled, before it has
                    // run.
                    ToastHelper.showShortToastRes(activity, R.string.copy_url_success);
                }
                // Runs after both copy outcomes; copy never posts a share result, so it does not
                // bump the share count.
                ShareManager.getShareApi().onCreate(activity);
                break;
            case TYPE_SINA_WEIBO:
                if (!ShareManager.getShareApi().isAvailable()) {
                    ToastHelper.showShortToastRes(activity, R.string.sina_not_install_tips);
                    return;
                }
                ShareManager.getShareApi().showPortraitDialog(activity, shareContent, listener);
                postShareResult(shareType, shareItem);
                break;

            // A community forward needs a logged-in user; without login the login dialog opens
            // first.
            case TYPE_CIRCLE_SHARE:
                if (LoginServer.getInstance().isLoggedIn()) {
                    forwardToCommunity(activity, shareItem, forwardBean);
                } else {
                    // Failure and cancel handlers are empty, so a rejected login silently drops
                    // the forward.
                    LoginServer.getInstance().login(activity, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            // Reaches forwardToCommunity through shareForward once login succeeds.
                            shareForward(activity, shareItem, forwardBean);
                        }

                        @Override
                        public void onFailed(LoginType loginType, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * server分享
     */
    public static void shareViaServer(Activity activity,
            SimpleShareItemType shareType,
            ShareItem shareItem,
            ShareParams shareContent,
            boolean useResponseItem,
            ForwardBean forwardBean) {
        // Numeric channel code sent to the server; types with no case here, such as poster, keep
        // -1 and are still sent.
        byte shareToType = -1;
        switch (shareType) {
            case TYPE_WEIXIN_FRIENDS:
                shareToType = 0;
                break;
            case TYPE_MOBLE_QQ:
                shareToType = 1;
                break;
            case TYPE_WEIXIN_CIRCLE:
                shareToType = 2;
                break;
            case TYPE_SINA_WEIBO:
                shareToType = 3;
                break;
            case TYPE_QZONE:
                shareToType = 4;
                break;
            case TYPE_CIRCLE_SHARE:
                shareToType = 5;
                break;
            case TYPE_COPY:
                shareToType = 6;
                break;
            // Refresh never contacts the server or shares anything.
            case TYPE_REFRESH:
                // 点击刷新直接返回
                return;
            default:
                break;
        }

        ShareActionRequest request = new ShareActionRequest();
        request.shareToType = shareToType;
        request.item = shareContent.getShareItem();
        // Copied into a final local so the anonymous callback can read it.
        final byte finalShareToType = shareToType;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int errCode, RequestData requestData,
                            ResponseData responseData) {
                        super.onSuccess(errCode, requestData, responseData);
                        // A non-zero errCode on the success path shares the original local content
                        // unchanged.
                        if (errCode != 0) {
                            ShareUtils.performShareInternal(activity, shareItem, shareType, shareContent, forwardBean);
                            return;
                        }

                        ShareActionResponse response = null;
                        // If the result is missing or of another type, nothing is shared and no
                        // toast is shown.
                        if (responseData != null && responseData.getResult() instanceof ShareActionResponse) {
                            response = (ShareActionResponse) responseData.getResult();
                            // For every type except the community forward (code 5), the server's
                            // fields overwrite the request item's fields when the server says the
                            // item can be shared.
                            if (finalShareToType != 5 && response.item.canShare) {
                                ShareUtils.copyShareFields(shareContent.getShareItem(), response.item);
                            }
                            // useResponseItem 为 true 时使用服务器返回的 shareItem，否则使用请求中的 shareItem
                            if (response.item.canShare) {
                                if (useResponseItem) {
                                    ShareParams updateShareContent = buildShareContent(response.item);
                                    ShareUtils.performShareInternal(activity, shareItem, shareType, updateShareContent, forwardBean);
                                } else {
                                    // Builds fresh params from the request's item rather than
                                    // reusing shareContent, so fields just merged in are used.
                                    ShareUtils.performShareInternal(activity, shareItem, shareType, buildShareContent(request.item), forwardBean);
                                }
                            } else {
                                // The server refused: forwards get their own toast, and other
                                // shares choose a toast from response.item.shareType, with 1 and 2
                                // each having a message and any other value a general one.
                                if (finalShareToType == 5) {
                                    ToastHelper.showShortToast(activity, "该内容暂不可转发");
                                } else {
                                    if (request.item != null) {
                                        if (response.item.shareType == 1) {
                                            ToastHelper.showShortToast(activity, "该内容暂不可分享");
                                        } else if (response.item.shareType == 2) {
                                            ToastHelper.showShortToast(activity, "该圈子暂不可分享");
                                        } else {
                                            ToastHelper.showShortToast(activity, "暂不可分享");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, RequestData requestData, ResponseData responseData,
                            Throwable error) {
                        super.onFailure(errCode, requestData, responseData, error);
                        // For errCode -800 a network toast replaces the share, except copy, which
                        // still runs on the local content; every other failure falls back to the
                        // local content.
                        if (errCode == -800 && shareType != SimpleShareItemType.TYPE_COPY) {
                            ToastHelper.showShortToast(activity, "当前网络不可用");
                        } else {
                            ShareUtils.performShareInternal(activity, shareItem, shareType, shareContent, forwardBean);
                        }
                    }
                })
                .getRequestType();
    }

    /**
     * Plain pass-through to performShare, used by the server callbacks.
     */
    public static void performShareInternal(Activity activity, ShareItem shareItem,
            SimpleShareItemType shareType, ShareParams shareContent, ForwardBean forwardBean) {
        performShare(activity, shareItem, shareType, shareContent, forwardBean);
    }

    /**
     * The first argument receives the merge: source here is the target of mergeShareItem, and
     * target supplies the newer values.
     */
    public static void copyShareFields(ShareItem source, ShareItem target) {
        mergeShareItem(source, target);
    }

    /**
     * 分享创建转发
     */
    public static void shareForward(Activity activity, ShareItem shareItem,
            ForwardBean forwardBean) {
        // Same as forwardToCommunity; called after login succeeds.
        forwardToCommunity(activity, shareItem, forwardBean);
    }

    /**
     * 跳转到创建转发页面
     */
    public static void forwardToCommunity(Activity activity, ShareItem shareItem,
            ForwardBean forwardBean) {
        // Without a ForwardBean there is nothing to forward, so no page opens and no events are
        // posted.
        if (forwardBean == null) {
            return;
        }

        Action action = new Action();
        // The action opens the page registered under "ForwardActivity" through ActionUtils.
        action.url = ActionUtils.createBaseUrlBuilder("ForwardActivity").build();
        CommunityPost communityPost = new CommunityPost();
        // Copies the ForwardBean's fields into a CommunityPost one to one, under the post's own
        // field names.
        communityPost.title = forwardBean.forwardName;
        communityPost.summary = forwardBean.forwardId;
        communityPost.description = forwardBean.forwardType;
        communityPost.textItems = forwardBean.forwardContent;
        communityPost.imageInfos = forwardBean.forwardImg;
        communityPost.setDecorPoster(forwardBean.forwardVideoImg);
        communityPost.videoStreamInfo = forwardBean.forwardVideoUrl;
        communityPost.actionUrl = forwardBean.posterActionUrl;
        communityPost.reportId = forwardBean.circleId;
        communityPost.jumpUrl = forwardBean.circleName;
        communityPost.position = forwardBean.localImage;
        communityPost.voteItem = forwardBean.onaCommunityVoteItem;
        // Both objects are posted as sticky before the page opens, so EventBus keeps them for
        // subscribers that register later, such as the opened page.
        EventBus.getDefault().postSticky(shareItem);
        EventBus.getDefault().postSticky(communityPost);
        // The page is opened last, once its input events are already waiting.
        ActionUtils.dispatchAction(activity, action);
    }

    /**
     * Delegates to isPosterType; true only for TYPE_POSTER.
     */
    public static boolean isPosterShare(SimpleShareItemType shareType) {
        return ShareUtils.isPosterType(shareType);
    }

    /**
     * Delegates to handlePosterSelection, which releases the extra info only for the poster type.
     */
    public static void handlePosterShare(SimpleShareItemType shareType,
            ShareExtraInfo extraInfo) {
        ShareUtils.handlePosterSelection(shareType, extraInfo);
    }

    /**
     * Every shareToPlatform call goes through the server round trip before any platform is used.
     */
    public static void shareToPlatform(Activity activity, SimpleShareItemType shareType,
            ShareItem shareItem, ShareParams shareParams, boolean useResponseItem,
            ForwardBean forwardBean) {
        shareViaServer(activity, shareType, shareItem, shareParams, useResponseItem, forwardBean);
    }

    public static void addPosterOption(ArrayList<SimpleShareItemType> shareItemTypes,
            @Nullable ShareExtraInfo extraInfo) {
        // The poster option appears only when extra info exists and reports that posters can be
        // shared.
        if (extraInfo != null && extraInfo.getCanSharePoster()) {
            shareItemTypes.add(SimpleShareItemType.TYPE_POSTER);
        }
    }

    public static void registerActivity(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // HashSet ignores duplicates, so registering the same activity twice keeps one entry and
        // one unregister removes it.
        sharingActivities.add(activity);
    }

    public static void unregisterActivity(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing an activity that was never registered has no effect.
        sharingActivities.remove(activity);
    }

    public static boolean isActivityRegistered(@Nullable Activity activity) {
        // Null always gives false because registerActivity never adds null.
        return sharingActivities.contains(activity);
    }

    /**
     * Same rule the dialogs use for platform entries, but without the h5 override, so an h5 item
     * can pass the dialog check and still fail here.
     */
    public static boolean canShareItem(ShareItem shareItem) {
        return shareItem != null &&
                ShareManager.getShareApi().isShareEnabled() &&
                !TextUtils.isEmpty(shareItem.shareId) &&
                shareItem.canShare;
    }

    /**
     * Wraps the item in ShareParams: the QR code comes from shareUrl, the link from
     * shareSingleTitle and the description from shareContentTail. The item itself is kept so later
     * steps can read shareContent and shareCopyContent.
     */
    public static ShareParams buildShareContent(ShareItem shareItem) {
        ShareParams content = new ShareParams();
        content.setShareItem(shareItem);
        content.setTitle(shareItem.shareTitle);
        content.setSubtitle(shareItem.shareSubtitle);
        content.setLink(shareItem.shareSingleTitle);
        content.setDesc(shareItem.shareContentTail);
        content.setQrCode(shareItem.shareUrl);
        content.setImageUrl(shareItem.shareImgUrl);
        return content;
    }

    /**
     * Prefers the second argument unless it is empty: ("a", "b") gives "b", ("a", "") gives "a",
     * and ("a", null) also gives "a".
     */
    public static String pickNonEmpty(String current, String fallback) {
        return TextUtils.isEmpty(fallback) ? current : fallback;
    }

    @NonNull
    public static ShareDialogPresenter wrapCallback(final Activity activity,
            final ShareItem shareItem,
            final ShareDialogPresenter cb) {
        // Only click and close are overridden, so dismissal is not forwarded to cb by this
        // wrapper.
        return new ShareDialogPresenter() {
            @Override
            public void onShareClick(SimpleShareItemType shareType, int channelId, int length) {
                // With a null item, as in the generic dialog, clicks only reach cb.
                if (shareItem != null) {
                    ShareParams shareContent = buildShareContent(shareItem);
                    // useResponseItem false means a successful server response is used only
                    // through the fields merged into the item, never as the content itself.
                    ShareUtils.shareToPlatform(activity, shareType, shareItem, shareContent, false, null);
                }
                if (cb != null) {
                    cb.onShareClick(shareType, channelId, length);
                }
            }

            @Override
            public void onClose(int length) {
                if (cb != null) {
                    cb.onClose(length);
                }
            }
        };
    }

    @NonNull
    public static ArrayList<SimpleShareItemType> buildShareTypes(ShareItem shareItem) {
        ArrayList<SimpleShareItemType> shareItemTypes = new ArrayList<>();
        // Example: shareId "x" with canShare true and refresh on gives six entries, ending with
        // refresh; an empty shareId with refresh on gives refresh alone.
        if (!TextUtils.isEmpty(shareItem.shareId)
                && shareItem.canShare) {
            shareItemTypes.add(SimpleShareItemType.TYPE_WEIXIN_FRIENDS);
            shareItemTypes.add(SimpleShareItemType.TYPE_WEIXIN_CIRCLE);
            shareItemTypes.add(SimpleShareItemType.TYPE_MOBLE_QQ);
            shareItemTypes.add(SimpleShareItemType.TYPE_SINA_WEIBO);
            shareItemTypes.add(SimpleShareItemType.TYPE_COPY);
        }
        if (isRefreshEnabled()) {
            shareItemTypes.add(SimpleShareItemType.TYPE_REFRESH);
        }
        return shareItemTypes;
    }

    public static String formatShareCount(long shareNum) {
        // Zero or negative counts show the plain share label; positive counts are shortened by
        // FormatUtils.
        if (shareNum > 0) {
            return FormatUtils.formatCountShort(shareNum);
        }
        return "分享";
    }

    /**
     * True for the community forward and the five platform types; copy, poster, refresh and null
     * give false.
     */
    public static boolean isCircleOrSocialType(SimpleShareItemType itemType) {
        return SimpleShareItemType.TYPE_CIRCLE_SHARE == itemType
                || SimpleShareItemType.TYPE_WEIXIN_CIRCLE == itemType
                || SimpleShareItemType.TYPE_WEIXIN_FRIENDS == itemType
                || SimpleShareItemType.TYPE_QZONE == itemType
                || SimpleShareItemType.TYPE_MOBLE_QQ == itemType
                || SimpleShareItemType.TYPE_SINA_WEIBO == itemType;
    }

    public static boolean isSameShareEvent(ShareResultEvent shareResultEvent, ShareItem shareItem) {

        // Events for copy or poster never match, and items are compared by shareNumId, so two
        // different objects with equal ids count as the same.
        return shareItem != null
                && shareResultEvent != null
                && shareResultEvent.shareItem != null
                && ShareUtils.isCircleOrSocialType(shareResultEvent.shareType)
                && TextUtils.equals(shareResultEvent.shareItem.shareNumId, shareItem.shareNumId);
    }

    public static void postShareResult(SimpleShareItemType shareType, ShareItem shareItem) {
        // No event is posted and no count changes for a null item.
        if (shareItem == null) {
            return;
        }
        final ShareResultEvent sharedResultEvent = new ShareResultEvent();
        sharedResultEvent.shareType = shareType;
        sharedResultEvent.shareItem = shareItem;
        // The count is raised at once on the shared item, while the event goes out only after the
        // delay.
        shareItem.shareNum += 1; // 分享次数+1
        // 延迟 500ms 投递分享结果事件
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after 500 ms; the event's item was set above and is not cleared in the
                // shown code.
                if (sharedResultEvent.shareItem != null) {
                    EventBus.getDefault().post(sharedResultEvent);
                }
            }
        }, 500);
    }

    public static void mergeShareItem(ShareItem target, ShareItem latest) {
        if (target == null || latest == null) {
            return;
        }
        // canShare is always copied from latest, even when false; the string fields below keep the
        // target's value only when latest's value is empty.
        target.canShare = latest.canShare;
        // Example: target "old" and latest "new" gives "new"; target "old" and latest "" keeps
        // "old".
        target.shareSingleTitle = pickNonEmpty(target.shareSingleTitle, latest.shareSingleTitle);
        target.shareContent = pickNonEmpty(target.shareContent, latest.shareContent);
        target.shareContentTail = pickNonEmpty(target.shareContentTail, latest.shareContentTail);
        target.shareId = pickNonEmpty(target.shareId, latest.shareId);
        target.shareUrl = pickNonEmpty(target.shareUrl, latest.shareUrl);
        target.shareImgUrl = pickNonEmpty(target.shareImgUrl, latest.shareImgUrl);
        target.shareTitle = pickNonEmpty(target.shareTitle, latest.shareTitle);
        target.shareSubtitle = pickNonEmpty(target.shareSubtitle, latest.shareSubtitle);
        target.shareFrom = pickNonEmpty(target.shareFrom, latest.shareFrom);
        target.shareCopyContent = pickNonEmpty(target.shareCopyContent, latest.shareCopyContent);
    }

    /**
     * Despite the field's name, this switch decides whether the refresh entry is offered.
     */
    public static void setRefreshEnabled(boolean enabled) {
        shareEnabled = enabled;
    }

    public static boolean isRefreshEnabled() {
        return shareEnabled;
    }

    /**
     * Hidden or missing items show the plain share label; visible ones show their formatted count.
     */
    public static String shareCountText(ShareItem shareItem) {
        if (shareItem == null || !shareItem.isShow) {
            return "分享";
        }
        return formatShareCount(shareItem.shareNum);
    }
}
