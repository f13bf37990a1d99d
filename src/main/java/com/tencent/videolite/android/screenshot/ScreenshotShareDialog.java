/*
 * Shows a dialog pinned to the bottom of the screen that previews a screenshot file and lets the
 * user share a generated image to one of four targets. Building the views also starts image
 * generation through ScreenShotShareHelper, whose callback fills mShareImageUrl. show() hides
 * targets whose ShareManager check fails and logs impressions. Tapping a target dismisses the
 * dialog and hands the generated image to ShareManager. Entering picture-in-picture dismisses the
 * dialog, and dismiss() removes that listener again; report() logs every impression and click.
 */
package com.tencent.videolite.android.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import n.z.h0.a.share.ScreenShotPageConfig;
import n.z.h0.a.share.ScreenShotShareHelper;
import n.z.h0.a.share.ShareCallback;
import app.share2.ShareManager;
import app.share.model.ShareParams;

public class ScreenshotShareDialog extends ReportDialog implements View.OnClickListener {
    public Context mContext;
    public TextView tvSwitch;
    public TextView tvCancel;
    public ImageView ivImage;
    public LinearLayout llImage;
    public LinearLayout llWX;
    public LinearLayout llWXCircle;
    public LinearLayout llQQ;
    public LinearLayout llWeiBo;
    /**
     * Path of the screenshot file; it is decoded for the preview and passed to the share image
     * generator.
     */
    public String mImageUrl;
    /**
     * Page scheme; used to look up the page config for generation and, when mIsSharePage is false,
     * sent as the reported scheme.
     */
    public String mActivityScheme;
    /**
     * Result of share image generation: an empty string while pending, the generated path on
     * success, null on failure. shareMessage handles each of these three states differently.
     */
    public String mShareImageUrl;
    public ShareItem mShareItem;
    /**
     * Picks the reported scheme: mShareItem.shareId when true, mActivityScheme when false. It is
     * also passed to the generator.
     */
    public boolean mIsSharePage;

    /**
     * Log tag built from the helper's shared file prefix.
     */
    public String TAG = ScreenShotShareHelper.filePrefix + "ScreenshotShareDialog";

    /**
     * The fields must be set before initViews runs, because it reads mImageUrl and starts
     * generation with the scheme, item and page flag. The context is later cast to Activity when
     * sharing, so it must be an Activity.
     */
    public ScreenshotShareDialog(@NonNull Context context, String schema, String url, ShareItem shareItem, boolean isSharePage) {
        super(context, R.style.CustomDialogStyleWithFadeInFadeOutFromBottom);
        this.mContext = context;
        this.mActivityScheme = schema;
        this.mImageUrl = url;
        this.mShareItem = shareItem;
        this.mIsSharePage = isSharePage;
        initViews();
        initWindow();
        // Paired with the unRegister in dismiss(); while registered, the listener closes the
        // dialog when picture-in-picture starts.
        PictureInPictureModeObserver.register(pictureInPictureListener);
    }

    /**
     * Inflates the layout, shows the decoded screenshot, wires the click targets and then starts
     * share image generation. All of this happens in the constructor, before show().
     */
    private void initViews() {
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_layout, null);
        setContentView(dialogContentView);
        tvSwitch = dialogContentView.findViewById(R.id.tv_share_switch);
        llImage = dialogContentView.findViewById(R.id.ll_share_picture);
        ivImage = dialogContentView.findViewById(R.id.iv_share_picture);
        tvCancel = dialogContentView.findViewById(R.id.tv_share_cancel);
        llWX = dialogContentView.findViewById(R.id.ll_share_WX);
        llWXCircle = dialogContentView.findViewById(R.id.ll_share_WXCircle);
        llQQ = dialogContentView.findViewById(R.id.ll_share_QQ);
        llWeiBo = dialogContentView.findViewById(R.id.ll_share_WeiBo);

        //显示图片
        ivImage.setImageBitmap(BitmapFactory.decodeFile(mImageUrl));
        // Rounds the preview container's corners with a 4dp radius, converted to pixels.
        UIHelper.setRoundRectOutline(llImage, AppUtils.dip2px(4.0F));
        //点击事件
        initClick();

        //图片合成并为标记分享图片地址
        loadShareImage();
    }

    private void initWindow() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Full screen width and content height, anchored to the bottom edge.
            layoutParams.width = UIHelper.getContextScreenWidth(mContext);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
            setCanceledOnTouchOutside(true);
        }
    }

    private void initClick() {
        tvSwitch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        llWX.setOnClickListener(this);
        llWXCircle.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llWeiBo.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Visibility is decided after super.show() on each call, so every show rechecks the
        // ShareManager flags.
        updateVisible();
        // Logs one impression for the dialog itself, in addition to the per-target impressions
        // logged in updateVisible.
        report("share_screenshot",true);
    }

    private void loadShareImage() {
        // The empty string marks generation as pending. A share tap before the callback arrives
        // dismisses the dialog without sharing.
        mShareImageUrl = "";
        // The callback only records the result; nothing is shared until the user taps a target.
        ScreenShotShareHelper.showScreenShare(
                mContext, mImageUrl, mActivityScheme, mShareItem,
                ScreenShotPageConfig.findDataBean(mActivityScheme), mIsSharePage,
                false, new ShareCallback() {
                    @Override
                    public void onSuccess(String path) {
                        mShareImageUrl = path;
                    }

                    @Override
                    public void onFailure() {
                        // Unlike the pending empty string, null makes a later share tap show an
                        // error toast.
                        mShareImageUrl = null;
                    }
                });
    }

    /**
     * isPortraitEnabled gates both WeChat entries, isShowing gates QQ, and isAvailable gates
     * WeiBo. Only targets left visible get an impression report.
     */
    private void updateVisible() {
        if (ShareManager.getShareApi().isPortraitEnabled()) {
            UIHelper.setViewVisibility(llWX, View.VISIBLE);
            UIHelper.setViewVisibility(llWXCircle, View.VISIBLE);
            report("share_wechat",true);
            report("share_wechat_moments",true);
        } else {
            UIHelper.setViewVisibility(llWX, View.GONE);
            UIHelper.setViewVisibility(llWXCircle, View.GONE);
        }
        if (ShareManager.getShareApi().isShowing()) {
            UIHelper.setViewVisibility(llQQ, View.VISIBLE);
            report("share_qq",true);
        } else {
            UIHelper.setViewVisibility(llQQ, View.GONE);
        }
        if (ShareManager.getShareApi().isAvailable()) {
            UIHelper.setViewVisibility(llWeiBo, View.VISIBLE);
            report("share_weibo",true);
        } else {
            UIHelper.setViewVisibility(llWeiBo, View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reports a click and dispatches the action with the fixed url. It does not dismiss the
        // dialog.
        if (id == R.id.tv_share_switch) {
            report("close_share_screenshot",false);
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/NewSettingActivity";
            ActionUtils.dispatchAction(mContext, action);
        } else if (id == R.id.tv_share_cancel) {
            dismiss();
        } else if (id == R.id.ll_share_WX) { //微信分享
            shareMessage(ShareType.WX);
        } else if (id == R.id.ll_share_WXCircle) { //微信朋友圈分享
            shareMessage(ShareType.WXM);
        } else if (id == R.id.ll_share_QQ) { //qq分享
            shareMessage(ShareType.QQ);
        } else if (id == R.id.ll_share_WeiBo) { //微博分享
            shareMessage(ShareType.WeiBo);
        }
        // Runs for every click, including cancel and the share entries.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void shareMessage(ShareType shareType) {
        // Dismissed first, so the dialog closes even when no share follows.
        dismiss();
        if (mShareImageUrl == null) {
            ToastManager.showAppShortToast("服务异常，请稍后再试");
            return;
        }
        // Empty means generation has not finished, so it returns silently. Null is handled above
        // with a toast.
        if (TextUtils.isEmpty(mShareImageUrl)) {
            return;
        }
        ShareItem shareItem = new ShareItem();
        shareItem.canShare = true;
        shareItem.shareImgUrl = mShareImageUrl;
        ShareParams shareParams = ShareUtils.buildShareContent(shareItem);
        // Every target except WeiBo sends the content as a local image. WeiBo keeps the content
        // type set by ShareUtils.buildShareContent.
        if (shareType != ShareType.WeiBo) {
            shareParams.setContentType(ShareContent.ShareContentType.LocalImage);
        }
        // Each branch rechecks the same ShareManager flag that updateVisible used. If a target
        // became unavailable after show(), tapping it only dismisses the dialog.
        if (shareType == ShareType.QQ && ShareManager.getShareApi().isShowing()) {
            report("share_qq",false);
            ShareManager.getShareApi().showLandscapeDialog((Activity) mContext, shareParams, null);
        } else if (shareType == ShareType.WX && ShareManager.getShareApi().isPortraitEnabled()) {
            report("share_wechat",false);
            ShareManager.getShareApi().showShareDialog((Activity) mContext, shareParams, null);
        } else if (shareType == ShareType.WXM && ShareManager.getShareApi().isPortraitEnabled()) {
            report("share_wechat_moments",false);
            ShareManager.getShareApi().showDefinitionDialog((Activity) mContext, shareParams, null);
        } else if (shareType == ShareType.WeiBo && ShareManager.getShareApi().isAvailable()) {
            report("share_weibo",false);
            ShareManager.getShareApi().showPortraitDialog((Activity) mContext, shareParams, null);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the listener that the constructor registered, so later picture-in-picture
        // changes no longer reach this dialog.
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
    }

    /**
     * Builds udf_kv from the event id. "close_share_screenshot" carries only eid.
     * "share_screenshot" adds scheme. Any other id also adds action_type "system" and is_fullscr
     * 0. For example, report("share_qq", false) on the share page with a null mShareItem sends
     * scheme "" and is logged as a click.
     */
    private void report(String eid, boolean isLoad) {
        Map<String, Object> reportLayer = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid",eid);
        if(!"close_share_screenshot".equals(eid)){
            if (mIsSharePage) {
                if (mShareItem != null) {
                    udfKv.put("scheme",mShareItem.shareId);
                } else {
                    udfKv.put("scheme","");
                }
            } else {
                udfKv.put("scheme",mActivityScheme);
            }
            if(!"share_screenshot".equals(eid)){
                udfKv.put("action_type","system");
                udfKv.put("is_fullscr",0);
            }
        }
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("pgid", ReportCenter.getPrePageId());
        reportLayer.put("udf_kv", udfKv);
        reportLayer.putAll(ReportCenter.getReportProvider().getCommonParams());
        // isLoad true logs the event as "imp" and false as "clck". udf_kv and the provider's
        // common params sit side by side at the top level of the map.
        MTAReport.reportWithKeyValues(isLoad ? "imp":"clck", reportLayer, "");
    }

    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {

        @Override
        public void onPipModeChanged(boolean isPipMode, Activity activity) {
            // Only entering picture-in-picture closes the dialog; leaving it is ignored.
            if (isPipMode) { //进入画中画
                dismiss();
            }
        }

        @Override
        public void pausePipPlay() {

        }

        @Override
        public void onUserLeaveHint(Activity activity) {

        }
    };
}
