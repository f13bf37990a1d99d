package com.tencent.videolite.android.business.videodetail.portrait;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.pelvania.yangshipin.app.androidp.framework.NavPortraitContentFragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.observer.TBean;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.item.CPTwoPosterModel;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.PortraitBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import java.util.List;
import java.util.Map;
import app.feed.model.SimpleItem;
import app.ui.util.DeviceUtils;
import app.ui.util.UriUtils2;
import app.ui.util.ActivityTracker;
import app.config.flags.KvConfig;
import app.dlna.ServiceRegistry;
import app.dlna.DlnaController;
import videodetail.portrait.player.PortraitPlayerManager;
import videodetail.portrait.item.PortraitVideoItem;
import portrait.player.PortraitPlayerUtils;
import app.activity.util.ActivityMonitor;
import app.route.SchemeRouter;
import login.callback.LoginResultCallback;
import app.lib.shared.base.event.comment.CommentReplyPublishEvent;
import app.lib.shared.base.event.login.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 1、只管理 竖屏页 的界面，管理 RV 及 RV-Adapter。
 * 2、均使用item的type来控制样式方式。
 */
public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc {

    public static String TAG;

    public Activity mActivity;

    /// bundle 初始数据
    public String mBundleVid;
    public String mBundleCid;// 所属集合（片单）id
    public String mBundleLid;
    public String mBundleSid;
    public String mUrl;
    public String showMoreVideoList;
    public String mFrom;
    public int mPlayableCardType;
    public String mVideoTraceId;
    public String requestServerFrom; //请求接口需要的from
    public PortraitBundleBean portraitBundleBean;

    public RefreshManager mRefreshManager;
    // Fragment Item View相关代码由此view包裹
    public View rootView;

    public String commentClick;
    public String jumpComment;
    public String target_id;
    public String object_id;
    public String object_type;
    public String parent_id;
    public String comment_id;
    public String actionType;
    public String serverFrom;

    public VideoInfo quickVideoInfo;
    public VideoCommentDialog videoCommentDialog;
    public PublishCommentViewFragment publishCommentPopupWindow;

    /// 是否是 Slide 方式切换
    public boolean needScroll(){
        // Every method first asks the patch center for a redirector under its own id. When one
        // exists, the call is handed to it and its result is returned, so nothing else in the
        // method body runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 72);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 72, this);
        }
        // 1001、1003、1004 为可上下滑动切换的播放模式
        return (currentMode == 1001 || currentMode == 1003
                || currentMode == 1004) && scrollToPos >= 0;
    }

    public int currentMode;

    public String currentPlayingVid; // 当前播放的视频ID
    public int lastPosition; // 上次列表最后的item位置

    public boolean isFirstFeedVideoShow;

    public boolean isFirstFeedVideoShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 55);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 55, this);
        }
        return isFirstFeedVideoShow;
    }

    public int scrollToPos;// 从播放器过来的点击位置

    public boolean isFromCPPage;

    public boolean isFromCPPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 54);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 54, this);
        }
        return isFromCPPage;
    }

    public Map<String, String> mExpansionMap;

    public int currentPortraitDetailFrgHashCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        registerBackPressProxy();
        Bundle bundle = getArguments();
        if (bundle != null) {
            TBean tBean = (TBean) bundle.getSerializable("TBean");
            if (tBean != null) {
                currentPortraitDetailFrgHashCode = tBean.currentPortraitDetailFrgHashCode;
                isFromCPPage = tBean.isFromFollowActorPage;
            }
        }
        // The vid, from, card type, url and server-from values come from the tracker's current
        // activity record, not from the fragment arguments. If there is no record they stay null.
        ActivityTracker.ActivityInfo info = ActivityTracker.getCurrentActivity();
        if (info != null) {
            mBundleVid = info.type;
            mFrom = info.path;
            mPlayableCardType = info.level;
            mUrl = info.primaryName;
            showMoreVideoList = info.secondaryName;
            requestServerFrom = info.param;
        }
        mExpansionMap = UriUtils2.parseUrlQuery(mUrl);
        // The URL query is read only while the TBean flag is still false. Because of that, the
        // query can turn the CP-page flag on but never turn off a value set by the TBean.
        if (mExpansionMap != null &&mExpansionMap.containsKey(CPTwoPosterModel.FROM_CP_PAGE_KEY) && !isFromCPPage) {
            isFromCPPage = Boolean.parseBoolean(mExpansionMap.get(CPTwoPosterModel.FROM_CP_PAGE_KEY));
        }
        portraitBundleBean = SchemeRouter.parseIntent(SchemeRouter.createJumpIntent(getContext(), mUrl), PortraitBundleBean.class);
        if (portraitBundleBean != null){
            mBundleCid = portraitBundleBean.cid;
            mBundleLid = portraitBundleBean.lid;
            mBundleSid = portraitBundleBean.seriesid;
            mVideoTraceId = portraitBundleBean.unique_id;
            commentClick = portraitBundleBean.commentClick;
            jumpComment = portraitBundleBean.jumpComment;
            target_id = portraitBundleBean.target_id;
            object_id = portraitBundleBean.object_id;
            object_type = portraitBundleBean.object_type;
            parent_id = portraitBundleBean.parent_id;
            comment_id = portraitBundleBean.comment_id;
            actionType = portraitBundleBean.actionType;
        }
        // This runs even when the bean could not be parsed, so it is given a null bean in that
        // case.
        updateCidIfEmpty(portraitBundleBean);

        // The playing vid starts as the bundle vid. The observer is registered last, after every
        // bundle field has been filled.
        currentPlayingVid = mBundleVid;
        PortraitVideoDataObserver.getInstance().registerObserver(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // mActivity stays null until this callback runs. The login dialog uses this field, not
        // getActivity().
        mActivity = getActivity();
    }

    
    public boolean isSameVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 59);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 59, this);
        }
        // False when there is no current view. Otherwise TextUtils.equals compares the two vids,
        // and two null vids count as equal.
        return currentPortraitView != null && TextUtils.equals(currentPortraitView.getCurrentVid(), mBundleVid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this, inflater, container, savedInstanceState);
        }
        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container.
        rootView = inflater.inflate(getLayoutResourceId(), container, false);
        initView();
        initDataAndListener();
        // The ICC is registered only after initView and initDataAndListener, using the inflated
        // root.
        registerIcc(rootView);
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    /**
     * 当前传入的vid的数据信息
     */
    public VideoData currentVideoData;

    /**
     * 当前的竖屏播放View
     */
    public PortraitView currentPortraitView;

    /**
     * 当前页面是否可见
     */
    public boolean isVisible;

    /**
     * 判断竖屏内活动弹窗状态 ； 用于控制小窗
     */
    public boolean isFloatViewOrDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 80);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 80, this);
        }
        // True while at least one float view or dialog is counted as open.
        return floatViewAndDialogCount > 0;
    }

    /**
     * 是否可以循环播放
     */
    public boolean canLoopPlay;

    public boolean isCanLoopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return canLoopPlay;
    }

    /**
     * 当前播放器是否为横屏 LW 样式
     */
    public boolean isCurLWStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // False when there is no current view or play context.
        return currentPortraitView != null && currentPortraitView.getPlayContext() != null
                && currentPortraitView.getPlayContext().getPlayerInfo().getPlayerScreenStyle()
                == PlayerScreenStyle.LANDSCAPE_LW;
    }

    public boolean isCurrentFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 51);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 51, this);
        }
        Activity topActivity = ActivityMonitor.getTopActivity();
        // Returns false only when another activity is on top and this page is also not visible. If
        // either one holds, the fragment-list check below still decides.
        if (topActivity != getActivity() && !isVisible) {
            return false;
        }
        // With no activity or fragment manager there is nothing to compare against, so the page
        // counts as current.
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return true;
        }
        List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
        int size = fragmentList.size();
        Fragment topFragment = fragmentList.get(size - 1);
        // Glide can put its own request-manager fragment last in the list. When there are at least
        // two fragments, it is skipped so the check uses the fragment below it.
        if (topFragment instanceof SupportRequestManagerFragment && size >= 2) {
            topFragment = fragmentList.get(size - 2);
        }
        // The hash comes from the TBean in the arguments. It matches only the detail fragment that
        // created this page, or any nav portrait content fragment.
        if (topFragment.hashCode() == currentPortraitDetailFrgHashCode || topFragment instanceof NavPortraitContentFragment) {
            return true;
        }

        return false;
    }

    public boolean isShowingCutVideo(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 56);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 56, this, playerContext);
        }
        // Returns false when there is no context or hierarchy, instead of querying the layer.
        if (playerContext == null || playerContext.getPlayerHierarchy() == null) {
            return false;
        }
        return playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    public boolean isShowingCutImage(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 57);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 57, this, playerContext);
        }
        if (playerContext == null || playerContext.getPlayerHierarchy() == null) {
            return false;
        }
        return playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    /* 标记列表中最后一个视频没有下一个 */
    public void modifyLastItemHasNext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        SimpleAdapter mAdapter = (SimpleAdapter) mRefreshManager.getListView().getAdapter();
        if (mAdapter == null) return;
        int size = mAdapter.getItemCount() - 1;
        // Walks backwards from the last item and only marks the first video item that has a model.
        // The loop stops before index 0, so the first item is never changed.
        for (int i = size; i > 0; i--) {
            SimpleItem simpleItem = mAdapter.getItem(i);
            if (simpleItem instanceof PortraitVideoItem) {
                PortraitVideoItem videoItem = (PortraitVideoItem) simpleItem;
                if (videoItem.getModel() != null) {
                    ((VideoInfo) videoItem.getModel()).setHasNext(false);
                    ((VideoInfo) videoItem.getModel()).setHasNextData(false);
                    break;
                }
            }
        }
    }

    public void modifyPlayerScreenStyle(PlayerScreenStyle style){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this, style);
            return;
        }
        if(currentPortraitView!=null){
            currentPortraitView.setScreenStyle(style);
        }
    }

    public void notifyPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 68);
        if (redirector != null) {
            redirector.redirect((short) 68, this);
            return;
        }
        if (mRefreshManager == null || mRefreshManager.getListView() == null) {
            return;
        }
        SimpleAdapter mAdapter = (SimpleAdapter) mRefreshManager.getListView().getAdapter();
        if (mAdapter == null) return;
        // Items are visited up to one past lastPosition when that index exists. For example,
        // lastPosition 3 with 10 items pre-inits items 0 to 4, while lastPosition 3 with 4 items
        // stops at item 3.
        int size = lastPosition;
        if (lastPosition + 1 < mAdapter.getItemCount()) {
            size = lastPosition + 1;
        }
        for (int i = 0; i <= size; i++) {
            SimpleItem simpleItem = mAdapter.getItem(i);
            if (simpleItem instanceof PortraitVideoItem) {
                PortraitView portraitView = ((PortraitVideoItem) simpleItem).getPortraitView();
                // The first video item with no view yet ends the whole pass, so the items after it
                // are not pre-initialized either.
                if (portraitView == null) {
                    return;
                }
                portraitView.preInitVideoRes2(i);
            }
        }
    }

    /**
     * 当前播放的视频和需要播放的视频是否是同一个视频
     */
    public boolean isNeedUpdatePrePageCurrent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 60);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 60, this);
        }
        // True only when a quick video info exists, the current view has a play context with video
        // info, and the vid of the current view equals the quick video's vid.
        return quickVideoInfo != null && (currentPortraitView != null && currentPortraitView.getPlayContext() != null && currentPortraitView.getPlayContext().getVideoInfo() != null) && currentPortraitView.getCurrentVid().equals(quickVideoInfo.getVid());
    }

    /**
     * 视频的竖屏弹窗数据是否带有 itemListType 为 0 的非空列表
     */
    public boolean isNavAIList(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 45);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 45, this, videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }
        if (videoInfo.getPortraitDialogData() != null && videoInfo.getPortraitDialogData().itemList != null) {
            return videoInfo.getPortraitDialogData().itemList.size() > 0 && videoInfo.getPortraitDialogData().itemListType == 0;
        }
        return false;
    }

    public void onCastVideoMode(boolean isCasting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 66);
        if (redirector != null) {
            redirector.redirect((short) 66, this, isCasting);
            return;
        }
        // Cast mode is set on the player manager before the return page is changed, in both
        // directions.
        PortraitPlayerManager.getInstance().setCastMode(this, isCasting);
        if (isCasting) {
            // 投屏时记录返回的竖屏详情页信息
            VideoDetailBundleBean bean = new VideoDetailBundleBean();
            bean.vid = portraitBundleBean.vid;
            bean.cid = portraitBundleBean.cid;
            // The vid from the bundle is preferred, and the vid of the current view is used only
            // as a fallback. An empty vid is only logged, and the return page is still registered
            // with it.
            if (TextUtils.isEmpty(bean.vid) && currentPortraitView != null) {
                bean.vid = currentPortraitView.getCurrentVid();
            }
            if (TextUtils.isEmpty(bean.vid)) {
                LogTools.logError(TAG, "onCastVideoMode vid is empty expansion " + portraitBundleBean.expansion);
            }
            DlnaController.ReturnPageInfo pageInfo = new DlnaController.ReturnPageInfo(4, PortraitDetailActivity.class, bean);
            ServiceRegistry.get(DlnaController.class).setReturnPage(pageInfo);
        } else {
            // When casting stops, the return page is cleared so that ending the cast no longer
            // leads back here.
            ServiceRegistry.get(DlnaController.class).setReturnPage(null);
        }
    }

    public void onClickPublishVideoCommentExpand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 112);
        if (redirector != null) {
            redirector.redirect((short) 112, this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!isCurrentFragment()) {
            LogTools.logInfo(TAG, "onClickPublishVideoCommentExpand !isCurrentFragment()");
            return;
        }
        if (!LoginServer.getInstance().isLogin()) {
            // 未登录时先弹出登录框，登录成功后再次打开发表评论
            LoginServer.getInstance().login(mActivity, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    // This initializer lets the patch center hook the callback's construction,
                    // with this fragment passed as the outer instance.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5572, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                    }
                }

                @Override
                public void onSuccess(LoginType type) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5572, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, type);
                        return;
                    }
                    // After login succeeds, the method is called again, so the activity and
                    // current-fragment checks run once more before the dialog opens. The login
                    // event is posted after that.
                    PortraitCenterCommonFragment.this.onClickPublishVideoCommentExpand();
                    EventBus.getDefault().post(new LoginSuccessEvent());
                }
            });
        } else if (currentVideoData != null) {
            String vid = currentVideoData.vid;
            CommentIconInfo commentIconInfo = currentVideoData.commentIconInfo;
            // A video without comment icon info publishes with an empty target id.
            String targetId = commentIconInfo != null ? commentIconInfo.targetId : "";
            publishCommentPopupWindow = new PublishCommentViewFragment(targetId, vid, serverFrom,
                    currentVideoData.objectId, currentVideoData.objectType,
                    "page_player_vertical", getPortraitDialogViewListener());
            if (getActivity() != null && !getActivity().isFinishing()) {
                // The dialog is shown only while a fragment manager exists. Otherwise the new
                // instance is kept but never shown.
                if (getFragmentManager() == null) {
                    return;
                }
                publishCommentPopupWindow.show(getFragmentManager(), "publishCommentPopupWindow");
            }
        }
    }

    @Subscribe
    public void onCommentReplyPublishClick(CommentReplyPublishEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 116);
        if (redirector != null) {
            redirector.redirect((short) 116, this, event);
            return;
        }
        // Delivered through EventBus. Only the reply info from the event is passed on.
        onClickPublishReplyCommentExpand(event.getReplyInfo());
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 137);
        if (redirector != null) {
            redirector.redirect((short) 137, this);
            return;
        }
        super.onDestroy();
        // 默认为true
        KvConfig.verticalCanBack.setValue(Boolean.TRUE);
        mRefreshManager.cancelRequest();
        // Pairs with the registration in onCreate.
        unregisterBackPressProxy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 125);
        if (redirector != null) {
            redirector.redirect((short) 125, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideDialog();
        }
        if (videoCommentDialog != null && this.getFragmentManager() != null) {
            boolean isAdded = videoCommentDialog.isAdded();
            if (isAdded) {
                // State may already be saved during a configuration change, so the dialog is
                // dismissed allowing state loss. The field is then cleared so a new dialog gets
                // created next time.
                videoCommentDialog.dismissAllowingStateLoss();
                videoCommentDialog = null;
            }
        }

        if (publishCommentPopupWindow != null) {
            // 发表评论对话框
            publishCommentPopupWindow.dismiss();
        }

        if (DeviceUtils.isFoldDevice() || DeviceUtils.isLargeScreenDevice()) {
            // Posted rather than called directly, so the refresh runs after the current
            // configuration dispatch has finished.
            HandlerUtils.post(() -> refreshOnScreenChanged());
        }

        // The player root is relaid out on every configuration change, after the dialogs have been
        // closed.
        PortraitPlayerUtils.relayoutPlayerRoot(currentPortraitView, getPlayerContext());
    }

    
}
