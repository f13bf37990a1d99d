package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.os.Bundle;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.DetailCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailPastCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailVideoEpisodeListDialog;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.TVVideoEpisodeListItem;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsPastCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import app.eventbus.index.FavoriteManager;
import ads.toast.FreeAdsManager;
import app.net.util.NetworkUtil;
import model.Transition;
import app.ui.util.ClickThrottle;
import app.ui.util.OemUtils;
import app.ui.util.UriUtils2;
import app.cloudconfig.CloudConfig;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemFilter;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.videodetail.holder.CoverListHolders;
import app.videodetail.holder.FavoriteHolders;
import app.videodetail.holder.TextHolder;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.forward.builder.ForwardBeanFactory;

/**
 * 详情页信息流 详情页tab+信息流组打包的公共类
 */
public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider, RecyclerRefreshListener,
        VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    public Fragment host;

    public boolean needCallFavoriteAfterLoginAndFetchFavIds = false;
    public FavoriteItem favoriteItemAfterLoginAndFetchFavIds = null;

    public boolean isFloatFragment = false;
    
    public boolean isCastPage = false;

    public DetailPlaySchedule mDetailPlaySchedule;
    // 当前数据源
    public VideoDetailBundleBean mVideoDetailBundleBean;
    // 业务下发数据
    public VideoDetailsResponse detailResponse;

    @Nullable
    public DetailCoverDialog detailCoverDialog;
    @Nullable
    public DetailPastCoverDialog detailPastCoverDialog;
    @Nullable
    public DetailVideoEpisodeListDialog detailVideoEpisodeListDialog;

    public ShareItem shareItemFromResponse;

    public VideoDetailDataCenter mVideoDetailDataCenter = null;
    public RefreshManager mRefreshManager;

    public String dataKey;

    public boolean isLikeChange;


    /**
     * 判断视频详情页面是否是处于栈顶的用户可以操作的页面
     *
     * @return true：栈顶, false：非栈顶
     */
    public boolean isTopDetailFragment() {
        // Bus events reach every registered detail page, so handlers use this to act only in the
        // page in the top activity.
        if (ActivityMonitor.getTopActivity() != getActivity()) {
            // 当前Activity不是顶层Activity
            return false;
        }

        FragmentActivity activity = getActivity();
        // A null or finishing activity skips the back-stack check and falls through to true.
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            int count = fm.getBackStackEntryCount();
            Fragment parentFragment  = getParentFragment();
            // With a back stack and a parent, the floating detail fragment decides: this page is
            // on top only if its parent is that fragment, compared by hashCode.
            // "FLOAT_DETAIL_FRAGMENT" is checked before "FLOAT_DETAIL_FIRST_FRAGMENT", so it wins
            // when both exist.
            if (count > 0 && parentFragment != null) {
                for (int i = count - 1; i >= 0; i--) {
                    Fragment fragment = fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT");
                    if (fragment != null) {
                        return fragment.hashCode() == parentFragment.hashCode();
                    }
                    fragment = fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT");
                    if (fragment != null) {
                        return fragment.hashCode() == parentFragment.hashCode();
                    }
                }
            }
        }
        // 执行到这里应该认为当前页面是顶层页面
        return true;
    }
    /**
     * 剧集项超过阈值后加载更多
     */
    public void loadMoreWhenOffThreshold() {
        // Only rows of view type 36 are asked to load more. The cast relies on every such row
        // being a TVVideoEpisodeListItem.
        for (SimpleItem item : mRefreshManager.getItemHolder().filterItems(
                new ItemFilter() {
                    @Override
                    public boolean accept(SimpleItem item) {
                        // 剧集列表项
                        return item.getViewType() == 36;
                    }
                })) {
            ((TVVideoEpisodeListItem) item).checkLoadMoreAtCurrent();
        }
    }

    @Subscribe
    public void onClickFavoriteEvent(FavoriteHolders.FavoriteViewHolder holder) {
        if (!isTopDetailFragment()) {
            return;
        }
        // The view's context must be this fragment's context, so a favorite button in another
        // detail page never toggles this one.
        if (holder == null || holder.item == null
            || !(holder.view.getContext() == getContext())) {
            return;
        }
        FavoriteItem favoriteItemInResult = getFavoriteItem();
        // Only the favorite item whose record id matches the current response is toggled.
        if (favoriteItemInResult != null && TextUtils
            .equals(holder.item.recordId, favoriteItemInResult.recordId)) {
            // Hiding is requested before the throttle, so even a rapid repeat click hides it.
            FreeAdsManager.getInstance().requestHide();
            if (ClickThrottle.isRapidRepeat()) {
                return;
            }
            if (LoginServer.getInstance().isLoggedIn()) {
                // Logged in: clear any pending post-login favorite before toggling now.
                needCallFavoriteAfterLoginAndFetchFavIds = false;
                favoriteItemAfterLoginAndFetchFavIds = null;
                updateFavorite(holder.item);
            } else {
                // Not logged in: the item and the flag are kept so the favorite can run once login
                // has finished and the favorite ids are fetched.
                needCallFavoriteAfterLoginAndFetchFavIds = true;
                favoriteItemAfterLoginAndFetchFavIds = holder.item;
                LoginServer.getInstance()
                    .login(getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, null);
            }
            // The reported state is read from FavoriteManager at this moment: 1 if the record id
            // is held as a favorite, 0 otherwise.
            int isFavorite = FavoriteManager.getInstance()
                .containsFavorite(favoriteItemInResult.recordId) ? 1 : 0;
            reportFavoriteClick(holder.view, (byte) isFavorite);
        }
    }

    @Subscribe
    public void onClickLikeEvent(FavoriteHolders.ToggleHolder holder) {
        if (!isTopDetailFragment()) {
            return;
        }
        // Only the toggle's enabled state is recorded here.
        isLikeChange = holder.enabled;
    }

    @Subscribe
    public void onClickShareEvent(FavoriteHolders.ViewWrapper2 holder) {
        if (!isTopDetailFragment()) {
            return;
        }
        FreeAdsManager.getInstance().requestHide();
        Map<String, String> reportData = reportShareClick(holder.view);
        // The share item of the current vid's VideoData is used first. The response-level share
        // item is the fallback.
        if (mVideoDetailDataCenter != null
            && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null
            && mVideoDetailDataCenter.getCurrentVideoDataByVid().shareItem != null) {
            reportData.put("item_id", mVideoDetailDataCenter.getCurrentVideo().getVid());
            mVideoDetailDataCenter.getCurrentVideoDataByVid().shareItem.setTag(reportData);
            VideoData vd = mVideoDetailDataCenter.getCurrentVideoDataByVid();
            ShareUtils.shareWithForward(getActivity(),
                vd.shareItem,
                ForwardBeanFactory.buildForwardBeanFromData(vd, vd.videoTitle, vd.forwardItem,
                    vd.detailFollowItem));

        } else if (shareItemFromResponse != null) {
            // In the fallback, item_id is added only when a current video is known. The tag is set
            // even when no share follows.
            if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideo() != null){
                reportData.put("item_id", mVideoDetailDataCenter.getCurrentVideo().getVid());
            }
            shareItemFromResponse.setTag(reportData);
            VideoData vd = detailResponse.videoData;
            // Without response video data nothing is shared.
            if (vd != null) {
                ShareUtils.shareWithForward(getActivity(),
                    shareItemFromResponse,
                    ForwardBeanFactory.buildForwardBeanFromData(vd, vd.videoTitle, vd.forwardItem,
                        vd.detailFollowItem));
            }
        }
    }

    @Subscribe
    public void onBookStateChangedEvent(final SearchBookStateChangedEvent event) {
        // Book-state events can arrive after this fragment has been removed or its activity is
        // finishing.
        if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
            // 已销毁的Fragment，则不响应该方法
            return;
        }
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        // The key is lower-cased before lookup, so parameter names match in any case and the pid
        // value comes out lower-case. "program_id" is tried before "pid".
        String lowKey = event.dataKey.toLowerCase();
        String pid = UriUtils2.getQueryValue(lowKey, "program_id");
        if (TextUtils.isEmpty(pid)) {
            pid = UriUtils2.getQueryValue(lowKey, "pid");
        }
        if (!TextUtils.isEmpty(pid)) {
            // isBookedOrCanceled 0 maps to status 2; any other value maps to 1.
            HomeLiveCardBookStatusCenter.updateFromUserClick(pid, event.isBookedOrCanceled == 0 ? 2 : 1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the bundle bean the page cannot load; a toast is shown and the activity
        // finishes.
        if (mVideoDetailBundleBean == null) {
            // 外部传入参数错误，无法继续处理请求，关闭页面
            ToastHelper.showShortToast(AppContextHolder.get(), AppContextHolder.get().getResources()
                .getString(R.string.player_wrong_params));
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
        }
        // A player that could not be created also finishes the page.
        if (!mDetailPlaySchedule.getPlayerController().isPlayerEnable()) {
            // 播放器不可用，关闭页面
            ToastHelper.showShortToast(AppContextHolder.get(), AppContextHolder.get().getResources()
                .getString(R.string.player_create_error));
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
        }

        // 处理是否需要播放投屏页
        handleCastVideo(true);

        initRefreshManager();
        onRefreshManagerCreate();
        installDetailPlayListener();
        // The second-play toast needs vid quick play enabled and a non-cast page. isCastPage is
        // read after handleCastVideo has run.
        if (CloudConfig.QUICK_PLAY_BY_VID_OPEN.getBoolean() && !isCastPage) {
            mDetailPlaySchedule.checkSecondPlayToast(mVideoDetailDataCenter);
        } else if (CloudConfig.QUICK_PLAY_OPEN.getBoolean()) {
        }

        // The assignment stores fromCache into KvConfig.scratchFlag and branches on that same
        // value, so the flag is rewritten on every creation, including to false.
        if (KvConfig.scratchFlag = mVideoDetailBundleBean.fromCache) {
            if (OemUtils.isGoogleDevice()) {
                // On Google devices the landscape request is posted to run later. The posted task
                // checks every link again because the player may be gone by then.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDetailPlaySchedule != null &&
                                mDetailPlaySchedule.getPlayerController() != null &&
                                mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
                            mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus()
                                    .q(new RequestPlayerScreenStyleEvent(
                                            PlayerScreenStyle.LANDSCAPE_LW));
                        }
                    }
                });
            } else {
                // Other devices send the landscape request at once.
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus()
                        .q(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
            }
            // 允许二次快播
            mDetailPlaySchedule.enableSecondPlay();
        } else if (!NetworkUtil.isNetworkReady()) {
            quickVideo(false);
            // 允许二次快播
            mDetailPlaySchedule.enableSecondPlay();
        }

        // The player's bus is proxied only when host is a VideoDetailFragment.
        if (host instanceof VideoDetailFragment) {
            VideoDetailFragment detailFragment = (VideoDetailFragment) host;
            detailFragment
                    .registerProxyEventbus(
                            mDetailPlaySchedule.getPlayerController().getPlayerContext()
                                    .getGlobalEventBus());
            // Pages opened from cache turn off folding on the hosting detail fragment.
            if (mVideoDetailBundleBean.fromCache) {
                // 关闭折叠能力
                detailFragment.shutdownFoldProxy();
            }
        }
    }

    @Subscribe
    public void onChangeToSwScreenEvent(Transition transition) {
        // Each link is checked because a screen-style change can arrive before the player context
        // exists.
        if (this.mDetailPlaySchedule != null && this.mDetailPlaySchedule.getPlayerController() != null
                && this.mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus() != null) {
            this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus()
                    .q(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }
    }

    /**
     * Tab切换入口
     */
    @Subscribe
    public void onClick4SwitchTab(TextHolder tabModel) {
        if (!isTopDetailFragment()) {
            return;
        }
        // The tab switch uses the parent fragment, not host. Nothing happens for empty tab text.
        Fragment fragment = getParentFragment();
        if (tabModel != null && !TextUtils.isEmpty(tabModel.text)
                && fragment instanceof VideoDetailFragment) {
            VideoDetailFragment videoDetailFragment = ((VideoDetailFragment) fragment);
            videoDetailFragment.selectTabPageByIdentifyTabType(tabModel.text);
        }
    }

    @Subscribe
    public void onClickDetailCoverListExpend(final CoverListHolders.CoverItemHolder holderModel) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (holderModel.model == null
                || holderModel.model.mOriginData == null) {
            return;
        }
        if (((ONATVDetailsCoverListItem) holderModel.model.mOriginData).paging == null
                || getActivity() == null) {
            return;
        }
        // A second cover dialog is not opened while one is showing.
        if (detailCoverDialog != null && detailCoverDialog.isShowing()) {
            // 弹框已在展示
            return;
        }
        // CollectionUtils.size covers both a null and an empty cover list.
        if (CollectionUtils.size(((ONATVDetailsCoverListItem) holderModel.model.mOriginData).coverList) == 0) {
            // 当前剧集列表为空
            return;
        }
        detailCoverDialog = DetailCoverDialog.newInstance(
                getActivity(),
                ((ONATVDetailsCoverListItem) holderModel.model.mOriginData).paging,
                getFloatViewContainer(),
                mVideoDetailDataCenter,
                ((ONATVDetailsCoverListItem) holderModel.model.mOriginData).dataKey,
                ((ONATVDetailsCoverListItem) holderModel.model.mOriginData).listType);
        detailCoverDialog.show();
    }

    @Subscribe
    public void onClickDetailPastCoverListExpend(final CoverListHolders.PastCoverHolder holderModel) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (holderModel.model == null
                || holderModel.model.mOriginData == null) {
            return;
        }
        if (((ONADetailsPastCoverListItem) holderModel.model.mOriginData).paging == null
                || getActivity() == null) {
            return;
        }
        // Only a null list is rejected here; an empty past-cover list still opens the dialog.
        if (((ONADetailsPastCoverListItem) holderModel.model.mOriginData).coverList == null) {
            // 当前剧集列表为空
            return;
        }
        detailPastCoverDialog = new DetailPastCoverDialog(
                getActivity(),
                getFloatViewContainer(),
                ((ONADetailsPastCoverListItem) holderModel.model.mOriginData).paging,
                mVideoDetailDataCenter,
                ((ONADetailsPastCoverListItem) holderModel.model.mOriginData).dataKey);
        detailPastCoverDialog.show();
    }

    /**
     * Not a bus subscriber and has no top-page check; callers invoke it directly.
     */
    public void onClickVideoEpisodeExpend(TVVideoEpisodeListModel model) {
        if (model == null || model.mOriginData == null
                || ((ONATVDetailsVideoSquareListItem) model.mOriginData).paging == null
                || getActivity() == null) {
            return;
        }
        detailVideoEpisodeListDialog = new DetailVideoEpisodeListDialog(
                getActivity(),
                getFloatViewContainer(),
                ((ONATVDetailsVideoSquareListItem) model.mOriginData).paging,
                mVideoDetailDataCenter,
                ((ONATVDetailsVideoSquareListItem) model.mOriginData).dataKey,
                ((ONATVDetailsVideoSquareListItem) model.mOriginData).uiType
        );
        // A floating detail page shows the episode dialog in single-play mode.
        detailVideoEpisodeListDialog.setSinglePlayMode(isFloatFragment);
        detailVideoEpisodeListDialog.show();

    }

}
