package com.tencent.videolite.android.business.videodetail.portrait;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitClearModeGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitLongPressGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.FullNavPortraitVideoListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.NavPortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import app.impression.report.ImpressionHelper;
import app.videodetail.portrait.PortraitVideoDataCenter;
import app.config.flags.KvConfig;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import app.model.comment.CommentDetail;
import java.util.HashMap;
import java.util.Map;

/**
 * Portrait feed fragment that shows the first-use guides, the video list and comment dialogs, and
 * the reply popup, and sends impression reports for the vertical player page.
 */
public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc {
    public String commentClick;
    public VideoData currentVideoData;
    public FullNavPortraitVideoListDialog fullNavPortraitVideoListDialog;
    public ViewGroup mActivityContentView;
    public CommonActivity.BackPressListener mBackPressProxy;
    public NavPortraitDetailVideoListDialog navPortraitDetailVideoListDialog;
    public PortraitClearModeGuideView portraitClearModeGuideView;
    public PortraitLayoutManager portraitLayoutManager;
    public PortraitLongPressGuideView portraitLongPressGuideView;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public String serverFrom;
    public VideoCommentDialog videoCommentDialog;
    /**
     * Used both as the scroll target when the screen style changes and to keep a guide from
     * reappearing at the position it already showed on.
     */
    public int lastPosition;
    public PortraitView currentPortraitView;
    public boolean isFirstFeedVideoShow;
    public Activity mActivity;
    public PortraitGuideView guideView;
    public String currentPlayingVid;

    /**
     * True when there is no guide view, or when the guide's present position differs from
     * lastPosition.
     */
    private boolean isValidShowPosition() {
        // When a redirector is registered for this method index, it returns the result and the
        // body below is skipped; the other methods follow the same pattern.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 84);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 84, (Object) this)).booleanValue();
        }
        return this.guideView == null || this.guideView.getPresentPosition() != this.lastPosition;
    }

    private boolean isVerticalGuideViewShowing() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 85);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 85, (Object) this)).booleanValue();
        }
        // False when there is no guide view, so the clear-mode guide is not held back by a guide
        // that was never created.
        return this.guideView != null && this.guideView.isGuideAnimating();
    }

    private boolean playClearModeGuide(Boolean isDataResultSuccess, Boolean isCurrentHidden) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 82);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 82, this, isDataResultSuccess, isCurrentHidden)).booleanValue();
        }
        // Every condition must hold. Setting KvConfig.scratchFlagSix below makes this test fail on
        // later calls, so the clear-mode guide appears at most once while the flag stays true.
        if (isDataResultSuccess.booleanValue() && !isCurrentHidden.booleanValue() && isResumed() && !KvConfig.scratchFlagSix && !isVerticalGuideViewShowing() && isValidShowPosition() && PortraitClears.isValidPlayState(this.currentPortraitView)) {
            // This returns true once the outer conditions pass, even when no view is added here
            // because the activity is null or in picture-in-picture.
            if (getActivity() != null && !PipControllerUtils.isInPip(getActivity())) {
                // The flag is set before the view is built, and it also blocks playLongPressGuide.
                KvConfig.scratchFlagSix = true;
                this.portraitClearModeGuideView = new PortraitClearModeGuideView(getActivity());
                this.portraitClearModeGuideView.setPortraitGuideListener(getPortraitDialogViewListener());
                // The guide goes into the activity's content root, so it sits above the whole
                // activity and not just this fragment.
                this.mActivityContentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
                this.mActivityContentView.addView(this.portraitClearModeGuideView);
                this.portraitClearModeGuideView.showGuideIfAllowed();
            }
            return true;
        }
        return false;
    }

    private boolean playLongPressGuide(boolean isDataResultSuccess, boolean isCurrentHidden, boolean inPipMode) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 83);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 83, new Object[]{this, Boolean.valueOf(isDataResultSuccess), Boolean.valueOf(isCurrentHidden), Boolean.valueOf(inPipMode)})).booleanValue();
        }
        // This has the same gate as the clear-mode guide, plus the caller's inPipMode flag, but it
        // skips the vertical-guide animation check. It never sets scratchFlagSix, so it can run
        // again.
        if (isDataResultSuccess && !isCurrentHidden && !inPipMode && isResumed() && !KvConfig.scratchFlagSix && isValidShowPosition() && PortraitClears.isValidPlayState(this.currentPortraitView)) {
            if (getActivity() != null && !PipControllerUtils.isInPip(getActivity())) {
                this.portraitLongPressGuideView = new PortraitLongPressGuideView(getActivity());
                this.portraitLongPressGuideView.setPortraitGuideListener(getPortraitDialogViewListener());
                this.mActivityContentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
                this.mActivityContentView.addView(this.portraitLongPressGuideView);
                this.portraitLongPressGuideView.showGuideIfAllowed();
            }
            // As with the clear-mode guide, true only means the conditions passed, not that a view
            // was added.
            return true;
        }
        return false;
    }

    private void onClickPublishReplyCommentExpand(CommentDetail clickCommentDetail) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 117);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 117, this, clickCommentDetail);
        } else if (getActivity() != null && !getActivity().isFinishing() && clickCommentDetail != null) {
            if (LoginServer.getInstance().isLoggedIn()) {
                publishReplyCommentPopup(clickCommentDetail);
            } else {
                // Login uses the mActivity field, not getActivity(). The popup opens only from
                // onSuccess; no other outcome is handled here.
                LoginServer.getInstance().login(this.mActivity, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    {
                        IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5574, (short) 1);
                        if (patchRedirector2 != null) {
                            patchRedirector2.redirect((short) 1, this, PortraitCenterCommonFragment.this, clickCommentDetail);
                        }
                    }

                    @Override
                    public void onSuccess(LoginType from) {
                        IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5574, (short) 2);
                        if (patchRedirector2 != null) {
                            patchRedirector2.redirect((short) 2, (Object) this, (Object) from);
                        } else if (clickCommentDetail != null) {
                            PortraitCenterCommonFragment.this.publishReplyCommentPopup(clickCommentDetail);
                        }
                    }
                });
            }
        }
    }

    private void publishReplyCommentPopup(CommentDetail destCommentDetail) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 118);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 118, this, destCommentDetail);
            return;
        }
        // When a non-empty vid is known, it replaces the comment's content field in place, which
        // changes the caller's object. Otherwise content is left as passed.
        if (this.currentVideoData != null && !TextUtils.isEmpty(this.currentVideoData.vid)) {
            destCommentDetail.content = this.currentVideoData.vid;
        }
        // The popup is always constructed, but it is shown only while the activity is alive and a
        // fragment manager exists.
        this.publishCommentPopupWindow = new PublishCommentViewFragment(destCommentDetail, "page_player_vertical", getPortraitDialogViewListener());
        if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null) {
            this.publishCommentPopupWindow.show(getFragmentManager(), "publishCommentPopupWindow");
        }
    }

    private void refreshOnScreenChanged() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 126);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 126, (Object) this);
            return;
        }
        // The first feed video is played by the parent PortraitDetailFragment's feed player, so
        // the event goes on that player's bus. In every other case, including a different parent,
        // the else branch uses this fragment's own player.
        if (this.isFirstFeedVideoShow && (getParentFragment() instanceof PortraitDetailFragment)) {
            PortraitDetailFragment portraitDetailFragment = (PortraitDetailFragment) getParentFragment();
            // The event is sent only when the player is in PORTRAIT_LW style; any null along the
            // chain skips it silently.
            if (this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && portraitDetailFragment.getZalreZoContext() != null && portraitDetailFragment.getZalreZoContext().getPlayerInfo() != null && portraitDetailFragment.getZalreZoContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                portraitDetailFragment.getZalreZoContext().getGlobalEventBus().post(new UpdateFullScreenEvent(this.currentPortraitView.getPlayContext().getVideoInfo()));
            }
        } else if (this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getPlayerInfo() != null && this.currentPortraitView.getPlayContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            // The list scrolls back to lastPosition before the full-screen update is posted, so
            // the update applies to the item at that position.
            this.portraitLayoutManager.scrollToPosition(this.lastPosition);
            this.currentPortraitView.getPlayContext().getGlobalEventBus().post(new UpdateFullScreenEvent(this.currentPortraitView.getPlayContext().getVideoInfo()));
        }
    }

    private void registerBackPressProxy() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        // Back press leaves the portrait clear mode first, if it is active
        this.mBackPressProxy = () -> {
            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5586, (short) 147);
            if (patchRedirector2 != null) {
                return ((Boolean) patchRedirector2.redirect((short) 147, (Object) this)).booleanValue();
            }
            // Returning true consumes the back press; false lets the activity handle it as usual.
            if (PortraitClears.exitIfInPortraitClearMode(this.currentPortraitView, false)) {
                return true;
            }
            return false;
        };
        // If the activity is not a CommonActivity, the cast throws. A null activity passes the
        // cast and no proxy is registered.
        CommonActivity commonActivity = (CommonActivity) getActivity();
        if (commonActivity != null) {
            commonActivity.registerBackPressProxy(this.mBackPressProxy);
        }
    }

    private void reportGuideView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 141);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 141, (Object) this);
            return;
        }
        Map<String, Object> reportData = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "vertical_novice_guide");
        reportData.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        // The report is nested: the top-level udf_kv holds cur_pg, which holds ref_pg.
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        // Page depth is sent as a string, for example 3 becomes "3".
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "page_player_vertical");
        udf_kv.put("cur_pg", cur_pg);
        // Common params are merged last, so a common key named "udf_kv" would replace the map
        // built above.
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportData, "");
    }

    private void reportPlayerVertical() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 144);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 144, (Object) this);
            return;
        }
        Impression videoElementImpress = this.currentPortraitView.getVideoElementImpress();
        String reportKey = videoElementImpress.reportKey;
        Map<String, Object> reportParams = ImpressionHelper.parseReportParamsAsObjects(videoElementImpress.reportParams);
        Map<String, Object> reportData = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", reportKey);
        // Object type 6 adds snapshot fields: item_type, item_id and, when there is a topic item,
        // activity_id. These override any same-named keys parsed from reportParams.
        if (this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getVideoInfo() != null && this.currentPortraitView.getPlayContext().getVideoInfo().getObjectType() == 6) {
            Map<String, Object> params = new HashMap<>();
            params.put("item_type", "snapshot_id");
            params.put("item_id", this.currentPortraitView.getPlayContext().getVideoInfo().getObjectId());
            if (this.currentPortraitView.getPlayContext().getVideoInfo().getTopicPlayerItem() != null) {
                params.put("activity_id", this.currentPortraitView.getPlayContext().getVideoInfo().getTopicPlayerItem().id);
            }
            reportParams.putAll(params);
        }
        // Parsed impression params are merged after eid, so a reportParams key "eid" replaces
        // reportKey.
        udf_kv.putAll(reportParams);
        reportData.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "page_player_vertical");
        // Extra params are added after pgid, so a "pgid" key from generateExtraParams wins over
        // "page_player_vertical".
        cur_pg.putAll(generateExtraParams());
        udf_kv.put("cur_pg", cur_pg);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportData, "");
    }

    private boolean shouldVideoUploadHistory(@Nullable VideoInfo videoInfo) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 123);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 123, (Object) this, (Object) videoInfo)).booleanValue();
        }
        // Needs a non-null info that should store history, plus a watch record item that allows
        // reporting; if any one is missing, the result is false.
        return videoInfo != null && videoInfo.isShouldStoreHistory() && videoInfo.getWatchRecordItem() != null && videoInfo.getWatchRecordItem().canReport;
    }

    private void showFullNavDialog(int watchTabType, PortraitDialogData data, CPCidData cpCidData, String cid, String vid, boolean isFullScreen) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 99);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 99, this, Integer.valueOf(watchTabType), data, cpCidData, cid, vid, Boolean.valueOf(isFullScreen));
            return;
        }
        // A dialog that is already showing is left as is, and the new arguments are ignored.
        if (this.fullNavPortraitVideoListDialog == null || !this.fullNavPortraitVideoListDialog.isShowing()) {
            // This dialog uses container index 1; the detail list dialog uses index 2.
            this.fullNavPortraitVideoListDialog = new FullNavPortraitVideoListDialog(getActivity(), getFloatViewContainer(1), isFullScreen, watchTabType, getPortraitDialogViewListener());
            this.fullNavPortraitVideoListDialog.setDialogData(data);
            this.fullNavPortraitVideoListDialog.setCpCidData(cpCidData);
            this.fullNavPortraitVideoListDialog.setVid(vid);
            this.fullNavPortraitVideoListDialog.setCid(cid);
            this.fullNavPortraitVideoListDialog.setTopView(getPortraitTopContainer(1));
            this.fullNavPortraitVideoListDialog.show();
        }
    }

    private void showAINavAIDialog(int watchTabType, CPCidData cpCidData, String cid, String vid, String title) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 105);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 105, this, Integer.valueOf(watchTabType), cpCidData, cid, vid, title);
            return;
        }
        // As with the full dialog, a showing instance is kept and this call does nothing.
        if (this.navPortraitDetailVideoListDialog == null || !this.navPortraitDetailVideoListDialog.isShowing()) {
            this.navPortraitDetailVideoListDialog = new NavPortraitDetailVideoListDialog(getActivity(), getFloatViewContainer(2), watchTabType, getPortraitDialogViewListener());
            this.navPortraitDetailVideoListDialog.setCid(cid);
            // The title is passed as the sid. It is also stored in PortraitVideoDataCenter under
            // watchTabType, so other readers of that tab see the same title.
            this.navPortraitDetailVideoListDialog.setSid(title);
            this.navPortraitDetailVideoListDialog.setCidData(cpCidData);
            this.navPortraitDetailVideoListDialog.setCurrentPlayVid(vid);
            PortraitVideoDataCenter.getInstance().setTitle(watchTabType, title);
            this.navPortraitDetailVideoListDialog.setTopView(getPortraitTopContainer(2));
            this.navPortraitDetailVideoListDialog.show();
        }
    }

    private void showCommentListDialog(ShowCommentListDialogEvent commentListDialogEvent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 114);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 114, this, commentListDialogEvent);
            return;
        }
        // Only the current fragment reacts, because the event can reach several pages.
        if (!isCurrentFragment()) {
            return;
        }
        // These fields are updated before any check below, so they change even when no dialog is
        // shown.
        this.currentVideoData = commentListDialogEvent.videoData;
        this.serverFrom = commentListDialogEvent.serverFrom;
        // An added dialog is not replaced, so repeated events do not stack dialogs.
        if (getActivity() != null && !getActivity().isFinishing() && (this.videoCommentDialog == null || !this.videoCommentDialog.isAdded())) {
            if (this.currentVideoData != null && this.currentVideoData.commentIconInfo != null && !TextUtils.isEmpty(this.currentVideoData.commentIconInfo.targetId)) {
                if (!TextUtils.isEmpty(this.currentVideoData.objectId)) {
                    // The 200 is in dp and is converted to pixels for the current display density.
                    this.videoCommentDialog = new VideoCommentDialog(getActivity(), UIHelper.dpToPx(getActivity(), 200.0f), this.currentVideoData.commentIconInfo.targetId, this.serverFrom, this.currentVideoData.objectId, this.currentVideoData.objectType, "", null, this.currentVideoData.commentIconInfo.canComment, getPortraitDialogViewListener(), true);
                    this.videoCommentDialog.setVid(this.currentPlayingVid);
                    this.videoCommentDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
                        {
                            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5573, (short) 1);
                            if (patchRedirector2 != null) {
                                patchRedirector2.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                            }
                        }

                        @Override
                        public void onPublishClicked() {
                            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5573, (short) 2);
                            if (patchRedirector2 != null) {
                                patchRedirector2.redirect((short) 2, (Object) this);
                            } else {
                                PortraitCenterCommonFragment.this.onClickPublishVideoCommentExpand();
                            }
                        }

                        @Override
                        public void onDialogDestroyed() {
                            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5573, (short) 3);
                            if (patchRedirector2 != null) {
                                patchRedirector2.redirect((short) 3, (Object) this);
                            } else {
                                PortraitCenterCommonFragment.this.dismissVideoCommentDialog();
                            }
                        }
                    });
                    if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null) {
                        this.videoCommentDialog.show(getFragmentManager(), "videoCommentNewDialog");
                        return;
                    }
                    return;
                }
                // When a target id exists but objectId is empty, no dialog opens and only the
                // commentClick marker is set.
                this.commentClick = "true";
            }
        }
    }
}
