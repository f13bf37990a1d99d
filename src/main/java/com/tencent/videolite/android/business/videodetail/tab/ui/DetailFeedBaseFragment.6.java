package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.content.Context;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoMixTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabTopPicHorizonListModel;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsSpotlightListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoMixTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.JumpCommentBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.util.FullScreens;
import java.util.List;
import java.util.Map;

import app.ui.util.UriUtils2;
import app.ai.digest.markdown.PageIdProvider;
import app.player.videoinfo.SpotlightDetailDialog;
import app.player.videoinfo.DetailTopTabFloatView;
import app.player.videoinfo.TopPicListDialog;
import app.player.videoinfo.MixTopPicListDialog;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.model.comment.CommentDetail;
import app.feed.model.SimpleItem;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.watchrecord.WatchRecordFactory;
import app.pagestats.StatsHelper;
import login.callback.LoginResultCallback;

public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    public Context mContext;

    public VideoCommentDialog videoCommentNewDialog;

    public VideoDetailsResponse detailResponse;// 列表数据
    public String objectId;
    public RefreshManager mRefreshManager;

    public SpotlightDetailDialog detailSpotLightListDialog;
    public TopPicListDialog detailVideoLeftPicListDialog;
    public DetailTopTabFloatView topTabLeftPicListDialog;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public MixTopPicListDialog detailVideoLeftPicMixEpisodeListDialog;

    public Map<String, String> mExpansionMap;

    /**
     * 数据中心
     */
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public String dataKey;
    /**
     * to declare the detail's source comes from
     */
    public String serverFrom;
    /**
     * Cleared whenever a cover item switches the video.
     */
    public boolean hasWatchFullAd;
    /**
     * 额外入口数据
     */
    public VideoDetailBundleBean mVideoDetailBundleBean;

    /**
     * 是否是浮层模式
     */
    public boolean isFloatFragment;
    /**
     * 需要更新视频
     */
    public boolean needUpdateVideo;

    /**
     * Used as the height of the comment dialog, reduced by the status bar in full-screen float
     * mode.
     */
    public int playerHeight;

    /**
     * Set from the cover item click that last switched the video.
     */
    public int coverListType;

    public LoadingDialog loadingDialog;


    /**
     * Opens the comment publishing popup for the current video. It needs a live activity and a
     * loaded detailResponse. When logged out, it shows the login dialog first and runs again after
     * a successful login.
     */
    private void onClickPublishVideoCommentExpand() {
        // When a redirector is registered for this method it handles the call and the body below
        // is skipped; every method here starts with the same check, each with its own index.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 86);
        if (redirector != null) {
            redirector.redirect((short) 86, this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || detailResponse == null) {
            return;
        }

        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(mContext, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    // The redirect in this initializer does not return, so the callback object is
                    // still built normally.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5738, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                    }
                }

                @Override
                public void onSuccess(LoginType loginType) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5738, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, loginType);
                        return;
                    }
                    // Rerunning the whole method after login means the login and activity checks
                    // are repeated before the popup opens.
                    onClickPublishVideoCommentExpand();
                    x.d.a.a_2.f().q(new StatsHelper());
                }
            });
        } else {
            // The response supplies the defaults. The current video data then always replaces the
            // vid, and replaces targetId only when it has commentIconInfo.
            String targetId = detailResponse != null ? detailResponse.targetId : "";
            String vid = detailResponse.vid != null ? detailResponse.vid : "";
            VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
            if (videoData != null) {
                vid = videoData.vid;
                if (videoData.commentIconInfo != null) {
                    targetId = videoData.commentIconInfo.targetId;
                }
            }
            // The same vid is passed in two argument positions.
            publishCommentPopupWindow = new PublishCommentViewFragment(targetId, vid, serverFrom, vid, 0, "page_videoplay", null);

            setPublishCommentDismissedListener();

            publishCommentPopupWindow.setCommentSwitchListener(new PublishCommentViewFragment.ICommentSwitch() {
                @Override
                public void onExitVideoPager() {
                }
            });
            // Without an activity or FragmentManager, nothing is shown, although
            // publishCommentPopupWindow has already been replaced.
            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                publishCommentPopupWindow.show(fragmentManager, "publishCommentPopupWindow");
            }
        }
    }

    private void onClickSpotLightListExpend(DetailsSpotLightListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this, model);
            return;
        }
        // The spotlight list cannot open without paging data, so a missing model, origin data or
        // paging does nothing.
        if (model == null || model.mOriginData == null || ((ONADetailsSpotlightListItem) model.mOriginData).paging == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        detailSpotLightListDialog = new SpotlightDetailDialog(getActivity(), getFloatViewContainer(), ((ONADetailsSpotlightListItem) model.mOriginData).paging, mVideoDetailDataCenter, ((ONADetailsSpotlightListItem) model.mOriginData).dataKey);
        detailSpotLightListDialog.setFloatMode(isFloatFragment);
        detailSpotLightListDialog.show();
    }

    private void onClickTopTabHorizonListExpend(TopTabTopPicHorizonListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 78);
        if (redirector != null) {
            redirector.redirect((short) 78, this, model);
            return;
        }
        if (model == null || model.mOriginData == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Unlike the other expands, this one needs no paging and opens at the tab position
        // currently showing.
        topTabLeftPicListDialog = new DetailTopTabFloatView(getActivity(), getFloatViewContainer(), mVideoDetailDataCenter, model.mOriginData, model.currShowingTabPos, isFloatFragment);
        topTabLeftPicListDialog.show();
    }

    /**
     * 新的评论浮窗置顶处理
     */
    private void onClickVideoCommentExpand(final JumpCommentBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 84);
        if (redirector != null) {
            redirector.redirect((short) 84, this, bean);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();

        // Comment target and permission are resolved in layers. They start as "" and true, the
        // response's values come next, and the current video's commentIconInfo has the last word.
        // When the response has no commentIconInfo, canComment stays true.
        String targetId = "";
        boolean canComment = true;
        if (detailResponse != null) {
            targetId = detailResponse.targetId;
            canComment = detailResponse.videoData != null && detailResponse.videoData.commentIconInfo != null ? detailResponse.videoData.commentIconInfo.canComment : true;
        }
        if (videoData != null && videoData.commentIconInfo != null) {
            targetId = videoData.commentIconInfo.targetId;
            canComment = videoData.commentIconInfo.canComment;
        }
        // The dialog's objectId and vid both come from the data center's current vid.
        objectId = mVideoDetailDataCenter.getCurrentVid();

        // In full-screen float mode the dialog height leaves out the status bar. For example, a
        // playerHeight of 600 with a 72 px status bar gives 528.
        int playerH = playerHeight;
        if (FullScreens.isEnabled()
            && isFloatFragment) {
            playerH -= UIHelper.getStatusBarHeight(getContext());
        }

        videoCommentNewDialog = new VideoCommentDialog(getActivity(),
            playerH,
            targetId, serverFrom, objectId, 0, "", bean, canComment, null, false);
        videoCommentNewDialog.setVid(mVideoDetailDataCenter.getCurrentVid());
        videoCommentNewDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5736, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void onPublishClicked() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5736, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Publishing from the comment dialog goes through the same login-gated path as the
                // expand button.
                onClickPublishVideoCommentExpand();
            }

            @Override
            public void onDialogDestroyed() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5736, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this);
                    return;
                }
                // Detaching the listener and clearing the field when the dialog is destroyed makes
                // the next expand build a new dialog.
                if (videoCommentNewDialog != null) {
                    videoCommentNewDialog.setPublishCommentDialogShowListener(null);
                    videoCommentNewDialog = null;
                }
            }
        });
        // The activity is checked again just before show because the dialog and its listener are
        // built first.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        videoCommentNewDialog.show(fragmentManager, "videoCommentNewDialog");
    }


    private void onClickVideoLeftPicListExpend(DetailsVideoTopPicListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77, this, model);
            return;
        }
        // Each left-pic list needs paging data; without it the click does nothing.
        if (model == null || model.mOriginData == null || ((ONADetailsVideoTopPicListItem) model.mOriginData).paging == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        detailVideoLeftPicListDialog = new TopPicListDialog(getActivity(), getFloatViewContainer(), ((ONADetailsVideoTopPicListItem) model.mOriginData).paging, mVideoDetailDataCenter, ((ONADetailsVideoTopPicListItem) model.mOriginData).dataKey);
        detailVideoLeftPicListDialog.setFloatMode(isFloatFragment);
        detailVideoLeftPicListDialog.show();
    }

    private void onClickVideoLeftPicMixEpisodeListExpend(DetailsVideoMixTopPicListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 80);
        if (redirector != null) {
            redirector.redirect((short) 80, this, model);
            return;
        }
        if (model == null || model.mOriginData == null || ((ONADetailsVideoMixTopPicListItem) model.mOriginData).paging == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        detailVideoLeftPicMixEpisodeListDialog = new MixTopPicListDialog(getActivity(), getFloatViewContainer(), ((ONADetailsVideoMixTopPicListItem) model.mOriginData).paging, mVideoDetailDataCenter, ((ONADetailsVideoMixTopPicListItem) model.mOriginData).dataKey);
        detailVideoLeftPicMixEpisodeListDialog.setFloatMode(isFloatFragment);
        detailVideoLeftPicMixEpisodeListDialog.show();
    }

    /**
     * Switches the page to the video named in a cover item's action URL. Report parameters are
     * generated first, even when the action turns out to be empty.
     */
    private void onDetailCoverItemClick(Action action, int coverListType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 149);
        if (redirector != null) {
            redirector.redirect((short) 149, this, action, coverListType);
            return;
        }
        onReportGenerateExtraParams();
        if (action == null || TextUtils.isEmpty(action.url)) {
            return;
        }
        // mExpansionMap is replaced before the bundle is validated, so an invalid URL still
        // overwrites it.
        mExpansionMap = UriUtils2.parseUrlQuery(action.url);
        mVideoDetailBundleBean = parseVideoDetailBundleBean(action.url);
        // An invalid bundle shows a toast and leaves the current video and serverFrom unchanged.
        if (mVideoDetailBundleBean == null || !mVideoDetailBundleBean.isValid()) {
            ToastHelper.showShortToast(getContext(), getString(R.string.player_wrong_params));
            return;
        }
        serverFrom = mVideoDetailBundleBean.serverFrom;
        hideDialog();
        this.coverListType = coverListType;

        // The data center gets the new bundle and current video before the refresh is requested.
        mVideoDetailDataCenter.bundle = mVideoDetailBundleBean;
        mVideoDetailDataCenter.setCurrentVideoFromBundle(mVideoDetailBundleBean);
        // 清除开屏广告播放记录
        hasWatchFullAd = false;
        // A running ad is stopped before the new video's data is requested.
        if (isAdShowing()) {
            stopAdPlayer();
        }
        mRefreshManager.requestWithMode(1004);
        needUpdateVideo = true;

        // The loading dialog is shown only when it exists and is not already showing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void onTabListChanged(final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 99);
        if (redirector != null) {
            redirector.redirect((short) 99, this, mode);
            return;
        }
        // The parent is updated in a posted Runnable, so detailResponse is read when the Runnable
        // runs, not when the mode is reported.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5749, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this, mode);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5749, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Only modes 1003 and 1004 push tab list, TV guide and score to the parent. 1004
                // is the mode a cover item click requests; other modes change nothing here.
                if (mode == 1003
                    || mode == 1004) {
                    Fragment parentFragment = getParentFragment();
                    // A parent of any other type receives no update.
                    if (parentFragment instanceof VideoDetailFragment) {
                        VideoDetailFragment videoDetailFragment = ((VideoDetailFragment) parentFragment);
                        videoDetailFragment.onTabListChanged(detailResponse.tabList, detailResponse.tabTemp, PageIdProvider.getPageId());
                        videoDetailFragment.setTvGuideItem(detailResponse.lid, detailResponse.videoData.tvGuideItem);
                        // 处理信息流中评分，如果存在的话
                        if (detailResponse.scoreInfo != null) {
                            videoDetailFragment.setDetailsScoreInfo(detailResponse.scoreInfo);
                        }
                    }
                }
            }
        });
    }

    private void publishCommentPopup(CommentDetail commentDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 88);
        if (redirector != null) {
            redirector.redirect((short) 88, this, commentDetail);
            return;
        }
        // The comment's content is replaced by the current vid only when the data center has a
        // non-empty vid.
        if (commentDetail != null && mVideoDetailDataCenter != null && !TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentVid())) {
            commentDetail.content = mVideoDetailDataCenter.getCurrentVid();
        }


        publishCommentPopupWindow = new PublishCommentViewFragment(commentDetail, "page_videoplay", null);
        setPublishCommentDismissedListener();
        publishCommentPopupWindow.setCommentSwitchListener(new PublishCommentViewFragment.ICommentSwitch() {
            @Override
            public void onExitVideoPager() {
            }
        });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // This popup is shown on the parent fragment manager.
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        publishCommentPopupWindow.show(fragmentManager, "publishCommentPopupWindow");
    }

    /**
     * Fills in the vid to start with, from the bundle or from the watch record of the cid.
     */
    private void quickVideo(boolean isPreview) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, isPreview);
            return;
        }
        // Does nothing without a bundle. In preview mode it also does nothing unless quickVid is
        // already set.
        if (mVideoDetailBundleBean == null
            || (isPreview && TextUtils.isEmpty(mVideoDetailBundleBean.quickVid))) {
            return;
        }
        // An explicit vid always wins. With only a cid, the vid from that cid's watch record is
        // used. When there is no usable record, quickVid keeps its previous value.
        if (!TextUtils.isEmpty(mVideoDetailBundleBean.vid)) {
            mVideoDetailBundleBean.quickVid = mVideoDetailBundleBean.vid;
        } else if (!TextUtils.isEmpty(mVideoDetailBundleBean.cid)) {
            // The record key is built from the cid alone, with the other key parts empty.
            String primaryKey = WatchRecordFactory.buildCidFirstKey("", mVideoDetailBundleBean.cid, "", "");
            WatchRecord record = (WatchRecord) WatchRecordManager.getManager().getRecord(primaryKey);
            if (record != null && record.getWatchRecordV1() != null && !TextUtils.isEmpty(record.getWatchRecordV1().vid)) {
                mVideoDetailBundleBean.quickVid = record.getWatchRecordV1().vid;
            }
        }
    }

    /**
     * Refreshes every introduction item in the list
     */
    private void refreshAllIntroductionItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 66);
        if (redirector != null) {
            redirector.redirect((short) 66, this);
            return;
        }
        // A null or empty list does nothing. Each position holding an introduction model is
        // notified separately, so several such items give several notifications.
        List items = mRefreshManager.getDataHolder().getDataList();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                SimpleItem simpleItem = (SimpleItem) items.get(i);
                if (simpleItem != null && simpleItem.getModel() instanceof DetailsIntroductionModel) {
                    notifySwipeTargetItemChanged(i);
                }
            }
        }
    }
}
