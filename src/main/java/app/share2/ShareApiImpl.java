/*
 * Implements ShareDelegate on top of ShareTool: each show method checks its ShareParams, tells the
 * ShareEntryObservable observers which entry was chosen, builds a ShareContent and starts one
 * share through a fresh ShareTool. Results come back through ShareListenerAdapter, which turns
 * ShareTool's integer share codes into SimpleShareItemType values via mapShareCode. The
 * availability queries answer from ShareTool's install checks or the ShareApi enabled checker. The
 * listener methods add or remove observers on the shared ShareEntryObservable.
 */
package app.share2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.qqlive.share.SharePicture;
import com.tencent.qqlive.share.ShareTool;
import com.tencent.tauth.Tencent;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.share.api.bean.SimpleSharePic;

import java.util.ArrayList;

import app.share.dialog.ShareActionHandler;
import app.share.dialog.ShareEntryClickListener;
import app.share.model.ShareParams;

public class ShareApiImpl implements ShareDelegate {

    private final ShareApiFactory shareApiFactory;

    // Maps the share type codes reported by ShareTool callbacks to item types
    private SimpleShareItemType mapShareCode(int shareType) {
        SimpleShareItemType shareItemType;
        if (shareType == 106) {
            shareItemType = SimpleShareItemType.TYPE_MOBLE_QQ;
        } else if (shareType == 102) {
            shareItemType = SimpleShareItemType.TYPE_QZONE;
        } else if (shareType == 105) {
            shareItemType = SimpleShareItemType.TYPE_WEIXIN_FRIENDS;
        } else if (shareType == 104) {
            shareItemType = SimpleShareItemType.TYPE_WEIXIN_CIRCLE;
        } else {
            // Any unlisted code, such as 103, ends here; because ShareListenerAdapter calls this
            // inside ShareTool callbacks, the RuntimeException is thrown out of that callback
            // instead of reaching the handler.
            throw new RuntimeException("share type is error");
        }
        return shareItemType;
    }

    /**
     * Static bridge that lets ShareListenerAdapter use this private mapping; the mapping reads no
     * instance state.
     */
    public static SimpleShareItemType toShareItemType(ShareApiImpl shareApi, int shareType) {
        return shareApi.mapShareCode(shareType);
    }

    /**
     * Copies ShareParams into a new ShareContent field by field, though not by matching names: the
     * image URL becomes the content, the link the single title, the description the content tail
     * and the QR code the share URL.
     */
    private ShareContent buildShareContent(@NonNull ShareParams shareParams) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(shareParams.getTitle());
        shareContent.setSubTitle(shareParams.getSubtitle());
        shareContent.setContent(shareParams.getImageUrl());
        shareContent.setSingleTitle(shareParams.getLink());
        shareContent.setContentTail(shareParams.getDesc());
        shareContent.setShareUrl(shareParams.getQrCode());

        // A null content type leaves the field unset.
        if (shareParams.getContentType() != null) {
            shareContent.setShareContentType(shareParams.getContentType());
        }
        shareContent.setDefaultDrawable(R.drawable.ic_launcher);
        // Null pictures set no list, while an empty list sets an empty one; each SimpleSharePic
        // becomes a SharePicture of its URL and thumb URL, in the same order.
        if (shareParams.getPictures() != null) {
            ArrayList<SharePicture> sharePictures = new ArrayList<>();
            for (SimpleSharePic sharePicture : shareParams.getPictures()) {
                SharePicture item = new SharePicture(sharePicture.getUrl(), sharePicture.getThumbUrl());
                sharePictures.add(item);
            }
            shareContent.setPictures(sharePictures);
        }
        return shareContent;
    }

    /**
     * Without a handler no listener is installed, so this class reports none of that ShareTool's
     * results.
     */
    private void attachShareListener(@NonNull ShareTool shareApi, ShareActionHandler listener) {
        if (listener == null) {
            return;
        }
        // Each ShareTool gets its own adapter, bound to this instance for the code mapping.
        shareApi.setShareListener(new ShareListenerAdapter(this, listener));
    }

    @Override
    public boolean isShareEnabled() {
        return ShareApi.getEnabledChecker().isChecked();
    }

    @Override
    public boolean isPortraitEnabled() {
        // Answers from ShareTool's install check, not from any dialog state.
        return ShareTool.isWXInstalled();
    }

    @Override
    public boolean isAvailable() {
        return ShareTool.isSinaInstalled();
    }

    @Override
    public void onCreate(Activity activity) {
        // Only notifies observers, with TYPE_COPY and null params; no share is started.
        ShareEntryObservable.getInstance().notifyShareEntryClick(activity, SimpleShareItemType.TYPE_COPY, null);
    }

    @Override
    public void addShareEntryClickListener(ShareEntryClickListener listener) {
        ShareEntryObservable.getInstance().addObserver(listener);
    }

    @Override
    public void showShareDialog(Activity activity, ShareParams shareParams, ShareActionHandler actionHandler) {
        // Null params end the call before observers hear anything; a handler, if given, gets
        // failure code 0 with this method's item type.
        if (shareParams == null) {
            if (actionHandler != null) actionHandler.onShareFailed(SimpleShareItemType.TYPE_WEIXIN_FRIENDS, 0, "share data is null");
            return;
        }
        // Observers are told of the click before the share starts, so they see it even if the
        // share later fails.
        ShareEntryObservable.getInstance().notifyShareEntryClick(activity, SimpleShareItemType.TYPE_WEIXIN_FRIENDS, shareParams);
        ShareTool shareApi = new ShareTool();
        // The listener is set before the share call so that callbacks from it reach the handler.
        attachShareListener(shareApi, actionHandler);
        shareApi.shareWXFriend(activity, buildShareContent(shareParams));
    }

    @Override
    public void showPortraitDialog(Activity activity, ShareParams shareParams, ShareActionHandler actionHandler) {
        if (shareParams == null) {
            if (actionHandler != null) actionHandler.onShareFailed(SimpleShareItemType.TYPE_QZONE, 0, "share data is null");
            return;
        }
        ShareEntryObservable.getInstance().notifyShareEntryClick(activity, SimpleShareItemType.TYPE_SINA_WEIBO, shareParams);
        ShareTool shareApi = new ShareTool();
        attachShareListener(shareApi, actionHandler);
        // Clears the caller's link before building content, so the Sina share's single title is
        // empty, and the passed ShareParams keeps the empty link afterwards.
        shareParams.setLink("");
        shareApi.shareSina(activity, buildShareContent(shareParams));
    }

    @Override
    public void showDefinitionDialog(Activity activity, ShareParams shareParams, ShareActionHandler actionHandler) {
        if (shareParams == null) {
            if (actionHandler != null) actionHandler.onShareFailed(SimpleShareItemType.TYPE_WEIXIN_CIRCLE, 0, "share data is null");
            return;
        }
        ShareEntryObservable.getInstance().notifyShareEntryClick(activity, SimpleShareItemType.TYPE_WEIXIN_CIRCLE, shareParams);
        ShareTool shareApi = new ShareTool();
        attachShareListener(shareApi, actionHandler);
        shareApi.shareWXCircle(activity, buildShareContent(shareParams));
    }

    @Override
    public boolean isShowing() {
        return ShareTool.isQQInstalled();
    }

    @Override
    public void showMoreDialog(Activity activity, ShareParams shareParams, ShareActionHandler actionHandler) {
        if (shareParams == null) {
            if (actionHandler != null) actionHandler.onShareFailed(SimpleShareItemType.TYPE_QZONE, 0, "share data is null");
            return;
        }

        // Sets Tencent's permission flag before the QZone share; showLandscapeDialog does the same
        // before QQ, while the WeChat and Sina paths skip it.
        Tencent.setIsPermissionGranted(true);
        ShareEntryObservable.getInstance().notifyShareEntryClick(activity, SimpleShareItemType.TYPE_QZONE, shareParams);
        ShareTool shareApi = new ShareTool();
        attachShareListener(shareApi, actionHandler);
        shareApi.shareQZone(activity, buildShareContent(shareParams));
    }

    @Override
    public void showLandscapeDialog(Activity activity, ShareParams shareParams, ShareActionHandler actionHandler) {
        if (shareParams == null) {
            if (actionHandler != null) actionHandler.onShareFailed(SimpleShareItemType.TYPE_MOBLE_QQ, 0, "share data is null");
            return;
        }

        Tencent.setIsPermissionGranted(true);
        ShareEntryObservable.getInstance().notifyShareEntryClick(activity, SimpleShareItemType.TYPE_MOBLE_QQ, shareParams);
        ShareTool shareApi = new ShareTool();
        attachShareListener(shareApi, actionHandler);
        shareApi.shareQQ(activity, buildShareContent(shareParams));
    }

    @Override
    public void removeShareEntryClickListener(ShareEntryClickListener listener) {
        ShareEntryObservable.getInstance().removeObserver(listener);
    }

    public ShareApiImpl(ShareApiFactory shareApiFactory) {
        this.shareApiFactory = shareApiFactory;
    }
}
