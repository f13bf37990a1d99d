/*
 * Drives one video upload screen: onCreate reads the launch bundle, records the video, cover,
 * title and topic, caches and saves a local draft, builds the views and asks the server for an
 * upload signature. A successful signature reply starts the publisher, whose progress and
 * completion callbacks fill the progress bar and then send a completion request carrying the
 * returned file id and URLs. Server success deletes the draft and opens the works page, while
 * every failure path goes through jumpDraft to the local drafts tab. Pause, resume, back and the
 * cancel dialog pause or restart the same publisher instance, and each method first hands control
 * to a patch redirector when one is returned for its index.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.pelvania.yangshipin.app.androidp.gpai.model.VideoUploadBundleBean;
import com.pelvania.yangshipin.app.androidp.gpai.videoupload.TXUGCPublish;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mobilecard.MobileCardMgr;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GShootTopic;
import com.tencent.videolite.android.datamodel.cctvjce.GetVodUploadSignatureRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetVodUploadSignatureResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VodUploadCompleteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VodUploadCompleteResponse;
import com.tencent.videolite.android.datamodel.model.GpaiDraftModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.image.request.ImageRequestBuilder2;
import app.material.MaterialHolder;
import app.album.permission.MediaFileUtils;
import app.route.SchemeRouter;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.net.util.ApnNotifier;
import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.ui.util.FileUtils2;
import app.ui.util.TimeUtils;
import app.ugc.video.upload.client.core.publish.PublishContract;

/**
 * 视频上传页面.
 */
public class VideoUploadActivity extends CommonActivity implements PublishContract.Listener {

    /**
     * Every method and anonymous-class body starts this way: if PatchRedirectCenter returns a
     * redirector for the given class index and method index, the call is passed to it and the rest
     * of the body is skipped, so the field setup below then does not run.
     */
    public VideoUploadActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Topic ids start empty and gain at most one entry, the id parsed from the bundle topic in
        // onCreate, which is later sent with the completion request.
        this.mTopicIds = new ArrayList<>();
        this.mVideoPublish = null;
        this.mSignature = "";
        // Connectivity listener registered in onCreate and removed in onDestroy; connect and
        // change events are re-posted through HandlerUtils so that onChange runs as a posted task
        // rather than inside the notifier's callback.
        this.mConnectivityChangeListener = new ApnNotifier.ApnListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(316, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void onConnected(APN apn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(316, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, apn);
                    return;
                }
                // The listener is captured so the anonymous Runnable's redirector hook can receive
                // its enclosing listener instance.
                final ApnNotifier.ApnListener listener = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(314, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, listener);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(314, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        // Only a connect or a network change triggers the data-usage check;
                        // onDisconnected below does nothing apart from its redirect hook.
                        VideoUploadActivity.this.onChange();
                    }
                });
            }

            @Override
            public void onConnectivityChanged(APN apn, APN newApn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(316, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, apn, newApn);
                    return;
                }
                final ApnNotifier.ApnListener listener = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(315, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, listener);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(315, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        VideoUploadActivity.this.onChange();
                    }
                });
            }

            // No disconnect handling: the upload is neither paused nor resumed here, which is left
            // to the publisher and the lifecycle methods.
            @Override
            public void onDisconnected(APN apn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(316, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, apn);
                }
            }
        };
        // Shared click handler for both buttons of the cancel dialog built in cancelDialog, told
        // apart by the which argument.
        this.onCancelClickListener = new DialogInterface.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(319, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(319, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, which);
                    return;
                }
                // The cases match the ids passed to setButton in cancelDialog: -2 is the button
                // labelled with the negative cancel text, -1 the positive one; any other value is
                // ignored.
                switch (which) {
                    // Leaving discards the screen; the local draft saved in onCreate is not
                    // deleted here, so the video stays in the drafts list.
                    case -2: {
                        VideoUploadActivity.this.finish();
                        break;
                    }
                    // Continuing restarts the publisher that cancelDialog paused; there is no
                    // break, but this is the last case so nothing falls through.
                    case -1: {
                        VideoUploadActivity.this.resumeUpload();
                    }
                }
            }
        };
    }

    /**
     * Called on the main thread once a signature has arrived; builds publish parameters from
     * mSignature, mVideoPath and mCoverPath and starts the upload, sending the user to drafts if
     * the start call returns a nonzero code.
     */
    final void beginUpload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Reset the bar so a fresh upload starts from an empty display.
        this.progressBar.setProgress(0);
        // The publisher is created once and reused, so resumeUpload and pauseUpload act on the
        // same instance; this activity is its listener for progress and completion.
        if (this.mVideoPublish == null) {
            this.mVideoPublish = new TXUGCPublish(this.getApplicationContext(), "independence_android");
            this.mVideoPublish.setListener(this);
        }
        PublishContract.Params params = new PublishContract.Params();
        params.signature = this.mSignature;
        params.videoPath = this.mVideoPath;
        // Falls back to a thumbnail of the video when no cover path is known, so the publish
        // parameters always carry the extractor's result instead of an empty cover.
        if (TextUtils.isEmpty(this.mCoverPath)) {
            this.mCoverPath = MediaFileUtils.extractThumbnail(this.mVideoPath);
        }
        params.coverPath = this.mCoverPath;
        // A nonzero return means the upload did not start; no retry is made and the user lands on
        // the local drafts tab with a failure toast.
        int code = this.mVideoPublish.startPublish(params);
        if (code != 0) {
            LogTools.logVerbose2(TAG, "beginUpload fail, code = " + code);
            this.jumpDraft();
        }
    }

    /**
     * Pauses the upload before asking, so no bytes are sent while the user decides; the dialog is
     * built only once and reused on later calls.
     */
    private void cancelDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Pausing first means the negative button can finish the activity without an upload still
        // running in the foreground flow.
        this.pauseUpload();
        // The cached dialog also lets onResume check isShowing and avoid restarting the upload
        // while the question is still open.
        if (this.mCancelDialog == null) {
            this.mCancelDialog = new CommonDialog.Builder(this).setContentText(this.getString(R.string.gpai_upload_dialog_title)).setMessage(this.getString(R.string.gpai_upload_dialog_cancel_message)).setButton(-2, this.getString(R.string.gpai_upload_dialog_cancel_negative), this.onCancelClickListener).setButton(-1, this.getString(R.string.gpai_upload_dialog_cancel_positive), this.onCancelClickListener).create();
        }
        this.mCancelDialog.show();
        // Page id and element ids are attached after show, so the dialog's buttons exist when
        // getButton is called for reporting.
        ReportCenter.getReportProvider().setPageId(this.mCancelDialog, "page_uploadvideo");
        this.report("cancel_upload", this.mCancelDialog.getButton(-2), this.getReportMap());
        this.report("continue", this.mCancelDialog.getButton(-1), this.getReportMap());
    }

    /**
     * Removes the saved draft whose key is the local video path, the same path saveDraft stored,
     * once the server accepts the upload.
     */
    private void deleteDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        DBManager.getInstance().delDraft(this.mVideoPath);
    }

    /**
     * Builds reporting parameters on each call: always the user's inner id, plus topic id and name
     * when the bundle's topic JSON parses to a non-null object.
     */
    private Map<String, Object> getReportMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 23);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 23, this);
        }
        GShootTopic gShootTopic = null;
        if (this.bundleBean != null) {
            String topic = this.bundleBean.topic;
            // A malformed topic string is printed and skipped, so the map then holds only user_id;
            // an empty or null topic also leaves gShootTopic null.
            try {
                Gson gson = new Gson();
                gShootTopic = gson.fromJson(topic, GShootTopic.class);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // A new map per call, so each reported element gets its own copy of the parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AccountManager.getInstance().getInnerId());
        if (gShootTopic != null) {
            map.put("act_id", gShootTopic.topicId);
            map.put("act_name", gShootTopic.topicName);
        }
        return map;
    }

    /**
     * Binds the back button, progress bar, its frame and cover image, sizes the cover, and wires
     * both the frame and back button to the cancel flow.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        this.back = (ImageView) this.findViewById(R.id.back);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        this.flProgressBar = (FrameLayout) this.findViewById(R.id.fl_progress_bar);
        this.cover = (LiteImageView) this.findViewById(R.id.cover);
        // Cover sizing and loading run as a posted task on HandlerUtils, after initView returns,
        // reading mCoverPath at that later moment.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(309, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(309, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                ViewGroup.LayoutParams layoutParams = VideoUploadActivity.this.cover.getLayoutParams();
                // The cover fills the screen width minus a 38 dp margin on each side; on a 1080 px
                // screen where 38 dp is 114 px this gives 1080 - 228 = 852 px.
                int width = AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(38.0f) * 2;
                layoutParams.width = width;
                // Height keeps a 9:16 portrait shape with integer division: 852 * 16 / 9 = 13632 /
                // 9 = 1514 px.
                layoutParams.height = width * 16 / 9;
                VideoUploadActivity.this.cover.setLayoutParams(layoutParams);
                ImageRequestBuilder2.create().loadString(VideoUploadActivity.this.cover, VideoUploadActivity.this.mCoverPath).setRoundedCorners(AppUIUtils.dip2px(8.0f)).execute();
            }
        });
        // Tags the progress frame as the cancel-upload element so its clicks are reported with the
        // topic and user parameters.
        this.report("cancel_upload_video", this.flProgressBar, this.getReportMap());
        // Tapping the progress frame always opens the cancel dialog, even after the publisher has
        // reported success.
        this.flProgressBar.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(311, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(311, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                VideoUploadActivity.this.cancelDialog();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Back arrow mirrors onBackPressed: before publisher success it asks via the dialog,
        // afterwards it closes directly.
        this.back.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(312, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(312, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // mUploadSuc turns true only when the publisher reports errorCode 0, before the
                // completion request has answered.
                if (!VideoUploadActivity.this.mUploadSuc) {
                    VideoUploadActivity.this.cancelDialog();
                } else {
                    VideoUploadActivity.this.finish();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Opens the drafts screen on the given tab, passing the bundle's transfailed_id when a bundle
     * is present.
     */
    private void jumpDraftView(Context context, String tab) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, context, tab);
            return;
        }
        // The intent targets DraftsActivity in this package with a fixed flag value; tab names
        // used by callers are "tab_local" and "tab_online".
        Intent intent = new Intent(this, DraftsActivity.class);
        intent.setFlags(67108864);
        intent.putExtra("draft_tab_flag", tab);
        // bundleBean can be null only if onCreate failed validation, in which case no transfailed
        // id is sent.
        if (this.bundleBean != null) {
            intent.putExtra("transfailed_id", this.bundleBean.transfailed_id);
        }
        this.startActivity(intent);
    }

    /**
     * After a confirmed upload, follows the bundle's jump URL if set, otherwise shows the online
     * drafts tab; requires bundleBean to be non-null.
     */
    private void jumpWorks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // An empty or null jump_url selects the drafts path; any other value is wrapped in an
        // Action and dispatched.
        String jumpUrl = this.bundleBean.jump_url;
        if (TextUtils.isEmpty(jumpUrl)) {
            this.jumpDraftView(this, "tab_online");
        } else {
            Action action = new Action();
            action.url = jumpUrl;
            ActionUtils.dispatchAction(this, action);
            // One second after dispatching, a MaterialHolder event is posted; this activity's
            // onFinishCurrentActivityEvent receives it and finishes itself, as does any other
            // subscriber.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(310, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(310, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Posted on the default EventBus, the same bus this activity registers with in
                    // onCreate.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MaterialHolder());
                }
            }, 1000L);
        }
    }

    /**
     * Called from onCreate when the bundle's cover path is not a valid file: extracts a thumbnail,
     * re-caches the draft model and saves a draft with the new cover, then reloads the cover
     * image.
     */
    private void loadCoverPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        LogTools.logVerbose2(TAG, "loadCoverPath");
        // Replaces the invalid cover path so later draft, publish and completion requests all use
        // the extracted thumbnail.
        this.mCoverPath = MediaFileUtils.extractThumbnail(this.mVideoPath);
        GpaiDraftModel gpaiDraftModel = new GpaiDraftModel();
        gpaiDraftModel.setTitle(this.mTitle);
        if (this.bundleBean != null) {
            gpaiDraftModel.setTopicJson(this.bundleBean.topic);
        }
        gpaiDraftModel.setVideoCoverImagePath(this.mCoverPath);
        gpaiDraftModel.setVideoFilePath(this.mVideoPath);
        // The cached draft model is overwritten again in onCreate right after this, using the same
        // title, topic and paths.
        KvConfig.gpaiDraftCache.set(gpaiDraftModel);
        // This save uses mTitle, which is still unset when called from onCreate because the title
        // is assigned afterwards; onCreate then saves a second draft after setting it.
        this.saveDraft();
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(313, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(313, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                ImageRequestBuilder2.create().loadString(VideoUploadActivity.this.cover, VideoUploadActivity.this.mCoverPath).setRoundedCorners(UIHelper.dpToPx(VideoUploadActivity.this, 8.0f)).execute();
            }
        });
    }

    /**
     * Pauses only an existing publisher; before the signature reply arrives there is nothing to
     * pause.
     */
    private void pauseUpload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (this.mVideoPublish != null) {
            this.mVideoPublish.pause();
        }
    }

    /**
     * Attaches a reporting element id and parameter map to any view or dialog object.
     */
    private void report(String elementId, Object element, Map<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, elementId, element, map);
            return;
        }
        ReportCenter.getReportProvider().setElementId(element, elementId);
        ReportCenter.getReportProvider().setElementParams(element, map);
    }

    /**
     * Sends an empty signature request tied to this activity's lifecycle; success stores the
     * signature and id and posts beginUpload, while failure or a bad reply goes to drafts.
     */
    private void requestSignature() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        GetVodUploadSignatureRequest getVodUploadSignatureRequest = new GetVodUploadSignatureRequest();
        // setLifecycle ties the request to the activity so callbacks are governed by its
        // lifecycle; getRequestType ends the builder chain.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(getVodUploadSignatureRequest).setStatePending().setLifecycle(this.getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(318, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(318, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(code), requestData, responseData, throwable);
                    return;
                }
                LogTools.logInfo2(TAG, "requestSignature fail:" + code);
                VideoUploadActivity.this.jumpDraft();
            }

            @Override
            public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(318, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(code), requestData, responseData});
                    return;
                }
                // Only transport code 0 reads the result; any other code returns here without
                // starting the upload or opening drafts.
                if (code != 0) {
                    return;
                }
                // A null result is treated like a failure and sends the user to drafts.
                GetVodUploadSignatureResponse getVodUploadSignatureResponse = (GetVodUploadSignatureResponse) responseData.getResult();
                if (getVodUploadSignatureResponse == null) {
                    VideoUploadActivity.this.jumpDraft();
                    return;
                }
                // A nonzero server error code is logged and also ends in the drafts fallback.
                if (getVodUploadSignatureResponse.errCode != 0) {
                    LogTools.logInfo2(TAG, "requestSignature errCode:" + getVodUploadSignatureResponse.errCode);
                    VideoUploadActivity.this.jumpDraft();
                    return;
                }
                // Both values are stored before beginUpload reads them: the signature authorises
                // the publisher and the id is echoed in the completion request.
                VideoUploadActivity.this.mSignature = getVodUploadSignatureResponse.signature;
                VideoUploadActivity.this.mId = getVodUploadSignatureResponse.id;
                final BaseRequest.RequestCallback callback = this;
                // beginUpload is posted through HandlerUtils instead of being called from the
                // network callback directly.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(317, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, callback);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(317, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        VideoUploadActivity.this.beginUpload();
                    }
                });
            }
        }).getRequestType();
    }

    /**
     * Reports a finished publish to the server with the returned file id, media URL and cover URL
     * plus local title, topics, paths and duration; success removes the draft and opens the works
     * page.
     */
    private void requestVodUploadComplete(PublishContract.Result result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, result);
            return;
        }
        LogTools.logInfo2(TAG, "requestVodUploadComplete: " + result.coverUrl);
        VodUploadCompleteRequest vodUploadCompleteRequest = new VodUploadCompleteRequest();
        // mId comes from the signature response, so this request relies on requestSignature having
        // succeeded first.
        vodUploadCompleteRequest.id = this.mId;
        vodUploadCompleteRequest.fileId = result.fileId;
        vodUploadCompleteRequest.mediaUrl = result.mediaUrl;
        vodUploadCompleteRequest.coverUrl = result.coverUrl;
        vodUploadCompleteRequest.title = this.mTitle;
        vodUploadCompleteRequest.topicIds = this.mTopicIds;
        vodUploadCompleteRequest.coverPath = this.mCoverPath;
        vodUploadCompleteRequest.videoPath = this.mVideoPath;
        // The duration value is divided by 1000 and rounded to whole units: 15600 gives 15.6 and
        // rounds to 16, 15400 rounds to 15.
        vodUploadCompleteRequest.duration = Math.round(MediaFileUtils.getVideoDuration(vodUploadCompleteRequest.videoPath) / 1000.0f);
        // Same request pattern as requestSignature; any failure or bad reply goes to drafts, so
        // the saved local draft remains for retry.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(vodUploadCompleteRequest).setStatePending().setLifecycle(this.getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(320, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(320, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(code), requestData, responseData, throwable);
                    return;
                }
                LogTools.logInfo2(TAG, "requestVodUploadComplete fail:" + code);
                VideoUploadActivity.this.jumpDraft();
            }

            @Override
            public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(320, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(code), requestData, responseData});
                    return;
                }
                // A nonzero transport code returns silently here, leaving the screen on the
                // finished progress bar.
                if (code != 0) {
                    return;
                }
                VodUploadCompleteResponse vodUploadCompleteResponse = (VodUploadCompleteResponse) responseData.getResult();
                if (vodUploadCompleteResponse == null) {
                    VideoUploadActivity.this.jumpDraft();
                    return;
                }
                // jumpDraft runs before logging; the draft is kept because deleteDraft is only
                // reached on full success.
                if (vodUploadCompleteResponse.errCode != 0) {
                    VideoUploadActivity.this.jumpDraft();
                    LogTools.logInfo2(TAG, "requestVodUploadComplete errCode:" + vodUploadCompleteResponse.errCode);
                    return;
                }
                // Order matters: the draft is removed first, then navigation starts, then the
                // success toast is shown on this activity.
                VideoUploadActivity.this.deleteDraft();
                VideoUploadActivity.this.jumpWorks();
                ToastHelper.showShortToast(VideoUploadActivity.this, VideoUploadActivity.this.getString(R.string.gpai_upload_success));
            }
        }).getRequestType();
    }

    /**
     * Restarts publishing with the stored signature and paths; does nothing until beginUpload has
     * created the publisher, so the onResume right after onCreate is harmless.
     */
    private void resumeUpload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Unlike beginUpload, the cover is not regenerated and the progress bar is not reset, so
        // the bar continues from its last value.
        if (this.mVideoPublish != null) {
            PublishContract.Params params = new PublishContract.Params();
            params.signature = this.mSignature;
            params.videoPath = this.mVideoPath;
            params.coverPath = this.mCoverPath;
            // A nonzero code from restarting is handled like a failed first start: log and go to
            // drafts.
            int code = this.mVideoPublish.startPublish(params);
            if (code != 0) {
                LogTools.logVerbose2(TAG, "resumeUpload fail, code = " + code);
                this.jumpDraft();
            }
        }
    }

    /**
     * Writes a draft record on the IO thread from the current fields; bundleBean must be non-null,
     * which holds because it is only called after onCreate's validity check.
     */
    private void saveDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // The draft values are read when the task runs on the IO thread, not when it is queued, so
        // later field changes on the main thread can be seen.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(321, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoUploadActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(321, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                Draft draft = new Draft();
                draft.setVideoCoverImagePath(VideoUploadActivity.this.mCoverPath);
                draft.setVideoDesc(VideoUploadActivity.this.mTitle);
                draft.setVideoFilePath(VideoUploadActivity.this.mVideoPath);
                // Creation time is stored in whole seconds: 1700000000123 ms becomes 1700000000.
                draft.setCreateTime(System.currentTimeMillis() / 1000L);
                // The raw topic JSON string from the bundle is stored as is, not the parsed topic
                // id list.
                draft.setTopicJsonList(VideoUploadActivity.this.bundleBean.topic);
                // Video duration is turned into a rounded clock-style string by TimeUtils for
                // display in the drafts list.
                draft.setPlayDuration(TimeUtils.formatClockRounded(MediaFileUtils.getVideoDuration(VideoUploadActivity.this.mVideoPath)));
                draft.setAgreeProtocol(VideoUploadActivity.this.bundleBean.agreeProtocol);
                draft.setSave2Album(VideoUploadActivity.this.bundleBean.save2Album);
                DBManager.getInstance().saveDraft(draft);
            }
        });
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26, this);
        }
        return super.getPageId();
    }

    /**
     * Common failure exit used by every error path: shows the failure toast and opens the local
     * drafts tab; this activity is not finished here.
     */
    final void jumpDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        ToastHelper.showShortToast(this, this.getString(R.string.gpai_upload_fail));
        // The local tab is where the draft saved in onCreate appears, since failure never deletes
        // it.
        this.jumpDraftView(this, "tab_local");
    }

    /**
     * Warns with a toast when the device is on a mobile network and the mobile card manager
     * reports no valid free status; on other networks nothing happens.
     */
    final void onChange() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Both conditions must hold, so a valid free status suppresses the warning even on mobile
        // data.
        if (NetworkUtil.isMobileNetworkType(this) && !MobileCardMgr.getInstance().isFreeValid()) {
            ToastHelper.showShortToast(this, "\u6b63\u5728\u4f7f\u7528\u975eWi-Fi\u7f51\u7edc\uff0c\u8bf7\u6ce8\u610f\u6d41\u91cf\u6d88\u8017");
        }
    }

    /**
     * Before publisher success the back key only opens the cancel dialog; afterwards it takes the
     * normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Same rule as the back arrow in initView, keyed on mUploadSuc.
        if (!this.mUploadSuc) {
            this.cancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Parses the launch bundle and, only when it is present and valid, sets up fields, draft,
     * views, the signature request and listeners; otherwise finishes immediately.
     */
    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_video_upload);
        // The bundle is read from the launching intent by SchemeRouter into VideoUploadBundleBean;
        // a null or invalid bean selects the error branch below.
        this.bundleBean = SchemeRouter.parseIntent(this.getIntent(), VideoUploadBundleBean.class);
        if (this.bundleBean != null && this.bundleBean.isValid()) {
            this.mVideoPath = this.bundleBean.video_path;
            this.mCoverPath = this.bundleBean.cover_path;
            // An invalid cover file triggers thumbnail extraction, which also saves an early draft
            // before the title is set.
            if (!FileUtils2.isValidFile(this.mCoverPath)) {
                this.loadCoverPath();
            }
            this.mTitle = this.bundleBean.title;
            String topic = this.bundleBean.topic;
            // Topic parse failures are only logged, leaving mTopicIds empty so the completion
            // request carries no topic.
            try {
                Gson gson = new Gson();
                GShootTopic gShootTopic = gson.fromJson(topic, GShootTopic.class);
                if (gShootTopic != null) {
                    this.mTopicIds.add(gShootTopic.topicId);
                }
            }
            catch (Exception exception) {
                LogTools.logVerbose2(TAG, "topic parse error:" + exception.toString());
            }
            GpaiDraftModel gpaiDraftModel = new GpaiDraftModel();
            gpaiDraftModel.setTitle(this.mTitle);
            gpaiDraftModel.setTopicJson(topic);
            gpaiDraftModel.setVideoCoverImagePath(this.mCoverPath);
            gpaiDraftModel.setVideoFilePath(this.mVideoPath);
            // The cached model is cleared again in onDestroy, so it only lives while this screen
            // exists.
            KvConfig.gpaiDraftCache.set(gpaiDraftModel);
            // The draft is saved before upload starts so the video can be found in drafts if any
            // later step fails.
            this.saveDraft();
            this.initView();
            // Views must exist before this call, since beginUpload writes to progressBar when the
            // signature arrives.
            this.requestSignature();
            // Listeners are registered only on the valid path; the error branch finishes without
            // registering either.
            ApnNotifier.getInstance().addListener(this.mConnectivityChangeListener);
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            return;
        }
        // The parameter-error toast is shown only in debug builds; release builds finish silently
        // apart from the log.
        if (AppContextHolder.isDebugBuild()) {
            ToastHelper.showShortToast(this.getApplicationContext(), "\u53c2\u6570\u9519\u8bef");
        }
        this.finish();
        LogTools.logVerbose2(TAG, "onCreate: params error");
    }

    /**
     * Stops publisher callbacks from reaching this activity, clears the cached draft model and
     * removes both listeners.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        super.onDestroy();
        if (this.mVideoPublish != null) {
            // Detaching the listener keeps a still-running publisher from calling progress or
            // completion methods on a destroyed activity.
            this.mVideoPublish.setListener(null);
        }
        // Clearing happens whatever the upload outcome, so the cached model never outlives this
        // screen.
        KvConfig.gpaiDraftCache.set(null);
        ApnNotifier.getInstance().removeListener(this.mConnectivityChangeListener);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus subscriber for the MaterialHolder event that jumpWorks posts one second after
     * navigating to the jump URL.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onFinishCurrentActivityEvent(MaterialHolder materialHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, materialHolder);
            return;
        }
        this.finish();
    }

    /**
     * Leaving the foreground always pauses the upload; onResume restarts it unless the cancel
     * dialog is open.
     */
    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        super.onPause();
        this.pauseUpload();
    }

    /**
     * Publisher completion callback: errorCode 0 marks success and notifies the server, while
     * other codes go to drafts only when PublishContract says they should.
     */
    @Override
    public void onPublishComplete(PublishContract.Result result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, result);
            return;
        }
        // mUploadSuc is set before the server confirms, so back and the back arrow stop asking
        // even if the completion request later fails.
        if (result.errorCode == 0) {
            this.mUploadSuc = true;
            this.requestVodUploadComplete(result);
        } else {
            LogTools.logVerbose2(TAG, "onPublishComplete fail, code = " + result.errorCode);
            // Codes for which shouldJumpToDraft is false are only logged and the screen stays as
            // it is.
            if (PublishContract.shouldJumpToDraft(result.errorCode)) {
                this.jumpDraft();
            }
        }
    }

    /**
     * Turns byte counts into a whole percentage and only ever moves the bar forward.
     */
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, Long.valueOf(uploadBytes), Long.valueOf(totalBytes)});
            return;
        }
        // Integer percentage: 30 of 120 bytes gives 30 * 100 / 120 = 25.
        int progress = (int) (uploadBytes * 100L / totalBytes);
        // A value below the highest shown is ignored, so a restarted upload reporting smaller
        // counts does not pull the bar back.
        if (progress >= this.mLastUploadProgress) {
            this.progressBar.setProgress(progress);
            this.mLastUploadProgress = progress;
        }
    }

    /**
     * Resumes the upload on return to the foreground, including the first resume after onCreate
     * when no publisher exists yet.
     */
    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        super.onResume();
        // An open cancel dialog keeps the upload paused until the user picks a button.
        if (this.mCancelDialog == null || !this.mCancelDialog.isShowing()) {
            this.resumeUpload();
        }
    }

    static {
        // TAG is set once when the class loads, using the same redirect check as the methods.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(322, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43);
            // With a redirector present TAG is left null, and log calls then receive a null tag.
            TAG = null;
        } else {
            TAG = VideoUploadActivity.class.getName();
        }
    }

    public static final int COVER_MARGIN = 38;
    public static final String TAG;
    public ImageView back;
    /**
     * Launch parameters parsed in onCreate; read later for topic, jump URL, flags and transfailed
     * id.
     */
    public VideoUploadBundleBean bundleBean;
    public LiteImageView cover;
    public FrameLayout flProgressBar;
    /**
     * Built on first use in cancelDialog and kept for reuse and for the isShowing check in
     * onResume.
     */
    public CommonDialog mCancelDialog;
    public ApnNotifier.ApnListener mConnectivityChangeListener;
    /**
     * Either the bundle's cover path or, when that file is invalid or empty at upload time, a
     * thumbnail extracted from the video.
     */
    public String mCoverPath;
    /**
     * Server-side id from the signature reply, sent back in the completion request.
     */
    public long mId;
    /**
     * Highest percentage shown so far; never reset, so the bar cannot move below it.
     */
    public int mLastUploadProgress;
    public DialogInterface.OnClickListener onCancelClickListener;
    public ProgressBar progressBar;
    /**
     * Starts empty and is filled by the signature reply before beginUpload runs.
     */
    public String mSignature;
    public ArrayList<String> mTopicIds;
    public String mTitle;
    public String mVideoPath;
    /**
     * Created lazily in beginUpload and reused by pause and resume; stays null until a signature
     * has arrived.
     */
    public TXUGCPublish mVideoPublish;
    /**
     * True once the publisher reports errorCode 0; decides whether back closes directly or opens
     * the cancel dialog.
     */
    public boolean mUploadSuc;

}
