/*
 * Shows one topic's community feed as a list inside a parent thematic screen. On first show it
 * uses the first-screen data handed down in the arguments, or else asks the network with a
 * ModulePageRequest built from the channel fields. Network replies are parsed into item models in
 * doParseForNetWork; for a logged-in user, saved drafts tagged with this channelId are added at
 * the head of the list. EventBus events change the live adapter list afterwards: publish progress
 * inserts or updates cards, delete events remove them, and refresh events reload. Registration is
 * paired by lifecycle: login and VIP callbacks in onCreate/onDestroy, EventBus in
 * onCreateView/onDestroyView.
 */
package com.tencent.videolite.android.ui.thematic;

import app.http.task.ResponseData;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageHelper;
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.item.CommunityCircleHomeHeaderItem;
import com.tencent.videolite.android.business.framework.model.item.HorizontalCubeIconListItem;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.VipCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MatchMomentTabDataResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.callback.LoginCallback;
import app.core.common.base.framework.refresh.list.ListCallback;
import app.core.common.base.framework.refresh.list.parser.ParseProxy;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.core.common.base.user.UserInfo;
import app.core.common.base.user.VipCardManager;
import app.core.common.base.smooth.SmoothPageHelper;
import app.core.common.base.pureplayer.PurePlayerBuilder;
import app.core.common.base.upload.UploadRecorder;
import app.core.common.base.playback.PlaybackManager;
import app.core.common.base.feedplayer.AutoPlayCondition;
import app.core.common.base.feedplayer.FeedPlayerApiBuilder;
import app.core.common.base.business.publish.event.draft.PublishOutEvent;
import app.core.common.base.business.config.remote.AppConfig;
import app.core.common.base.business.config.remote.PlayerConfig;
import app.core.common.base.business.community.common.DeletePublishEvent;
import app.core.common.base.business.community.common.DeviceUtils;
import app.core.common.base.device.fold.FoldHelper;

public class ThematicCommunityMatchFragment extends ZalreZoFragment {

    // 父界面传过来的频道ID
    public String channelId;
    // 父界面传过来的频道title
    public String channelTitle;
    /**
     * Copied into every ModulePageRequest, together with modeId below.
     */
    public String scene;
    public String modeId;
    /**
     * Sent as the request pageContext for every refresh mode except 1002, where the pageContext
     * from the last reply is sent instead.
     */
    public String pageContextFromParent;
    // 父界面传入的首屏数据
    public MatchMomentTabDataResponse dataFromParent;
    /**
     * Registered with VipCardManager in onCreate and removed in onDestroy; each status change
     * re-renders the VIP cards in the feed.
     */
    public VipCardManager.StatusListener vipCardStatusChangeCb;

    //主题聚合页的子界面数据已经加载过
    public boolean hasFirstLoad = false;

    /**
     * One instance per fragment, so the same object is passed to addLoginCallback in onCreate and
     * removeLoginCallback in onDestroy.
     */
    public LoginCallback mLoginCallback;
    /**
     * Cached by onLoopItemViewVisible so that onFragmentInvisible and onDestroyView can reach the
     * loop board without scanning the list again.
     */
    public LoopBoardItem loopBoardItem;
    /**
     * Set at detail expand start and cleared at collapse end. While it is true, refreshMoreSuccess
     * returns at once, and logout pauses the player rather than stopping it and skips the reload.
     */
    public boolean inSmoothPage;

    /**
     * The callbacks and the runnable are built once here, so the objects later unregistered or
     * removed from the handler are the same ones that were registered or posted.
     */
    public ThematicCommunityMatchFragment() {
        hasFirstLoad = false;
        this.lastExpandTime = 0L;
        vipCardStatusChangeCb = new VipCardManager.StatusListener() {
            @Override
            public void onStatusChanged() {
                updateVipCard();
            }
        };

        mLoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType pLoginType, int pResultCode, String pMsg) {
                // Any nonzero result code counts as a failed login and is ignored; only code 0
                // reaches doAfterProcessSuccess.
                if (pResultCode != 0) {
                    return;
                }
                doAfterProcessSuccess();
            }

            @Override
            public void onLogout(LoginType pLoginType, int pResultCode) {
                // Outside the smooth page the whole feed is reloaded with mode 1003 so it reflects
                // the logged-out user. A playing video is then stopped, or only paused when the
                // detail view is expanded.
                if (!inSmoothPage && mRefreshManager != null) {
                    mRefreshManager.loadData(1003);
                }
                if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
                    if (inSmoothPage) {
                        mZalreZoApi.pausePlay();
                    } else {
                        mZalreZoApi.stopPlay();
                    }
                }
            }

            @Override
            public void onRefresh(LoginType pLoginType, int pResultCode) {
            }
        };

        this.expandPublishBarRunnable = new Runnable() {
            @Override
            public void run() {

                // Stamped before posting, so hidePublishBarIfNeeded can ignore drags within 3000
                // ms of this expand.
                lastExpandTime = SystemClock.elapsedRealtime();
                EventBus.getDefault().post(new ThematicFragment.ExpandEvent(true));
            }
        };
    }

    /**
     * Walks the current feed and asks each VipCardItem to redraw. It does nothing on a null or
     * empty feed and is called from the VIP status callback and from onResume.
     */
    private void updateVipCard() {
        ArrayList<SimpleItem> data = getFeedData();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            SimpleItem item = data.get(i);
            if (item instanceof VipCardItem) {
                ((VipCardItem) item).refreshCardView();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_topic_content_list;
    }

    @Override
    public String getPageId() {
        return "";
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // Pull-to-refresh and list preloading are both turned off. New data therefore arrives only
        // through first load, the child refresh event, deletion top-ups and load-more.
        swipe_to_load_layout.setNotCancelSlideIntercept();
        swipe_to_load_layout.setRefreshEnabled(false);//不开启下拉刷新
        mRefreshManager.setPreloadEnabled(false);// 不开启预加载
    }

    /**
     * When the parent passed a non-empty first screen, it is shown at once and hasFirstLoad is
     * set. The later checkFirstLoad then issues no network request.
     */
    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        // 优化首次加载
        if (dataFromParent != null) {
            if (dataFromParent.data != null && !dataFromParent.data.isEmpty()) {
                hasFirstLoad = true;
                insertDataFromResponse();
            }
        }

        if (loadDataOnCreate) {
            checkFirstLoad();
        }
    }

    /**
     * Replaces the list with the parent's items. Each TemplateItem is converted by its itemType,
     * and items that convert to null are dropped. Duplicates are always disallowed here, whereas
     * the network path reads item.duplicate. The more-data flag comes from paging.hasNextPage ==
     * 1, the loading view is hidden, and the method always returns true.
     */
    private boolean insertDataFromResponse() {
        List dataList = new ArrayList<>();
        for (int i = 0; i < dataFromParent.data.size(); i++) {
            TemplateItem item = dataFromParent.data.get(i);
            SimpleModel simpleModel = (SimpleModel) Jce2ModelUtils.jceToModel(item, item.itemType);
            if (simpleModel != null) {
                simpleModel.setServerId(item.groupId);
                simpleModel.setAllowDuplicate(false);
                dataList.add(simpleModel);
            }
        }
        mRefreshManager.getDataHolder().clearData();
        mRefreshManager.getDataHolder().addDataList(dataList);
        mRefreshManager.notifyDataChanged(mRefreshManager.getDataHolder());
        mRefreshManager.setHasMoreData(dataFromParent.paging.hasNextPage == 1);
        UIHelper.setViewVisibility(loading_include, View.GONE);
        return true;
    }

    /**
     * Runs from initRefreshManager and on every onFragmentVisible, but it acts only once. If
     * mRefreshManager is still null, the flag stays false and the next call tries again. Once the
     * manager exists, the flag is set even when needReqFeedDataFromNet is false, so no later call
     * loads.
     */
    public void checkFirstLoad() {
        // 保证数据只加载一次（保证首次显示的时候触发加载动作）
        if (!hasFirstLoad && mRefreshManager != null) {
            if (needReqFeedDataFromNet) {
                mRefreshManager.loadData(1003);
            }

            hasFirstLoad = true;
        }
    }

    /**
     * The channel fields go into every request. For mode 1002 the refreshContext and pageContext
     * stored by the last updatePaging replace the parent's pageContext, which continues paging
     * from the previous reply.
     */
    @Override
    public Object createCustomFeedRequest(int pRefreshMode) {
        ModulePageRequest moduleRequest = new ModulePageRequest();
        moduleRequest.channelId = channelId;
        moduleRequest.scene = scene;
        moduleRequest.modId = modeId;
        moduleRequest.pageContext = pageContextFromParent;

        if (pRefreshMode == 1002) {
            moduleRequest.refreshContext = refreshContext;
            moduleRequest.pageContext = pageContext;
        }
        return moduleRequest;
    }

    public String getThematicChannelId() {
        return channelId;
    }

    public String getThematicChannelTitle() {
        return channelTitle;
    }

    @Override
    public boolean doParseForNetWork(int pOldHashCode, Object pResponseObj, List pDataList, ListCallback.ParseResult pParseResult, ParseProxy pProxy, int pRefreshMode) {
        // A nonzero pOldHashCode is treated as a failed parse, and nothing from this response is
        // used.
        if (pOldHashCode != 0) {
            pParseResult.success = false;
            return false;
        }

        ResponseData result = (ResponseData) pResponseObj;
        Object data = result.getData();
        // Any other payload type returns false without filling pParseResult.
        if (data instanceof ModulePageResponse) {
            final ModulePageResponse modulePageResponse = (ModulePageResponse) data;
            // A server error becomes an errorType 2 failure. For example, errMsg "busy" with
            // errCode 7 gives the message "busy errorcode=7".
            if (modulePageResponse.errCode != 0) {
                pParseResult.success = false;
                pParseResult.errorCode = modulePageResponse.errCode;
                pParseResult.errorMsg = modulePageResponse.errMsg + " errorcode=" + pParseResult.errorCode;
                pParseResult.errorType = 2;
                return false;
            }

            // Paging is stored later on the main thread, not during the parse. The post is skipped
            // once swipe_target is null.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (swipe_target == null) {
                        return;
                    }
                    updatePaging(modulePageResponse);
                }
            });

            return updateDataList(pRefreshMode, pDataList, pParseResult, modulePageResponse);
        } else {
            return false;
        }
    }

    /**
     * Turns each TemplateItem into an item model with the refresh manager's parser, keeps server
     * id and the duplicate flag, and appends non-null results. Drafts are prepended only for a
     * logged-in user, and only when the server returned items.
     */
    private boolean updateDataList(int pRefreshMode, List pDataList, ListCallback.ParseResult pParseResult, @NonNull ModulePageResponse modulePageResponse) {
        if (!Utils.isEmpty(modulePageResponse.data)) {
            // API请求成功时数据构造
            for (int i = 0; i < modulePageResponse.data.size(); i++) {
                TemplateItem item = modulePageResponse.data.get(i);
                ItemServerInfo itemModel = doParseItem(mRefreshManager.getParser(), item);
                if (itemModel != null) {
                    itemModel.setServerId(item.groupId);
                    itemModel.setAllowDuplicate(item.duplicate == 1);
                    pDataList.add(itemModel);
                }
            }
            if (LoginServer.getInstance().isLoggedIn()) {
                // 本地草稿Card的数据
                loadLocalCard(pDataList, pRefreshMode);
            }
        }
        if (pDataList == null || pDataList.size() == 0) {
            // An empty list is still a success when it is mode 1002 and the server reports
            // hasNextPage 0. Any other empty result fails with code -2001, type 1.
            if (modulePageResponse.paging.hasNextPage == 0 && pRefreshMode == 1002) {
                //加载更多且无下一页面时
                pParseResult.success = true;
                return true;
            }
            pParseResult.success = false;
            pParseResult.errorCode = -2001;
            pParseResult.errorMsg = "暂无数据";
            pParseResult.errorType = 1;
            return false;
        }
        pParseResult.success = true;
        return true;
    }

    /**
     * With paging present, both contexts are saved for the next mode-1002 request and more-data
     * follows hasNextPage == 1. Without paging, more-data is switched off and the old contexts are
     * kept.
     */
    private void updatePaging(@NonNull ModulePageResponse modulePageResponse) {
        Paging paging = modulePageResponse.paging;
        if (paging != null) {
            refreshContext = paging.refreshContext;
            pageContext = paging.pageContext;
            mRefreshManager.setHasMoreData(paging.hasNextPage == 1);
        } else {
            mRefreshManager.setHasMoreData(false);
        }
    }


    private void loadLocalCard(List pDataList, int pRefreshMode) {
        // Only modes 1001, 1003 and 1004 add drafts, so pages fetched with mode 1002 never repeat
        // them. Matching drafts go to index 0, keeping the order the database returned.
        if (pRefreshMode == 1001 || pRefreshMode == 1003 || pRefreshMode == 1004) {
            // 将当前用户在本话题下的草稿卡片插入列表头部
            String currentUserId = UserInfo.getInstance().getUserId();
            List<CommunityDraft> castToDetailCardItemModel = filterDraftLisByCurrCommunityTopic(DBManager.getInstance().loadCommunityDraftByUserId(currentUserId));
            List<ItemServerInfo> userMediaItemModels = getCardItemModelsByUserId(pDataList, castToDetailCardItemModel, 0);
            if (!Utils.isEmpty(userMediaItemModels)) {
                pDataList.addAll(0, userMediaItemModels);
            }
        }
    }


    /**
     * Never returns null: a null or empty input gives an empty list.
     */
    private List<CommunityDraft> filterDraftLisByCurrCommunityTopic(List<CommunityDraft> drafts) {
        List<CommunityDraft> filterDrafts = new ArrayList();

        if (drafts != null && drafts.size() > 0) {

            for (CommunityDraft draft : drafts) {
                if (isCurrentCommunityTopic(draft)) {
                    filterDrafts.add(draft);
                }
            }
        }

        return filterDrafts;
    }

    /**
     * A draft belongs here when its key5 JSON parses to a PublishTagListBean with some tag id
     * equal to channelId. For example, tags "a" and "b" with channelId "b" gives true. Empty key5,
     * unparsable JSON or no tags give false.
     */
    private boolean isCurrentCommunityTopic(CommunityDraft draft) {

        if (draft == null || TextUtils.isEmpty(draft.getKey5())) {

            return false;
        }

        PublishTagListBean tagListBean = null;
        try {
            tagListBean = new Gson().fromJson(draft.getKey5(), PublishTagListBean.class);
        } catch (Exception e) {
        }

        if (tagListBean == null || tagListBean.getPublishTagBeans() == null || tagListBean.getPublishTagBeans().size() == 0) {
            return false;
        }

        for (PublishTagBean bean : tagListBean.getPublishTagBeans()) {

            if (TextUtils.equals(bean.getId(), channelId)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Builds a card for each draft unless pDataList already has an image or video card with the
     * draft's postId, in which case the server card is kept. Only those two model types are
     * compared. A built TemplateItem goes through the parser, while a SimpleModel is used as is.
     * The draft's upload record id is stored on the model so notifyState and delete-by-uploadId
     * can find the card later. With no refresh manager there is no parser, so an empty list is
     * returned.
     */
    private List<ItemServerInfo> getCardItemModelsByUserId(List pDataList, List<CommunityDraft> castToDetailCardItemModel, int type) {
        List<ItemServerInfo> itemModels = new ArrayList();
        if (mRefreshManager == null) {
            return itemModels;
        }

        for (CommunityDraft draft : castToDetailCardItemModel) {

            boolean isExist = false;

            for (Object data : pDataList) {

                if (data instanceof CommunityCircleImageCardItemModel) {
                    ONACommunityCircleImageCardItem object = (ONACommunityCircleImageCardItem) ((CommunityCircleImageCardItemModel) data).mOriginData;
                    if (object != null && object.content != null) {
                        if (object.content.postId.equals(draft.getPostId())) {
                            isExist = true;
                            break;
                        }
                    }
                }


                if (data instanceof CommunityCircleVideoCardItemModel) {
                    ONACommunityCircleVideoCardItem object = (ONACommunityCircleVideoCardItem) ((CommunityCircleVideoCardItemModel) data).mOriginData;
                    if (object != null && object.content != null) {
                        if (object.content.postId.equals(draft.getPostId())) {
                            isExist = true;
                            break;
                        }
                    }
                }

            }

            if (isExist) {
                continue;
            }

            Object itemModel = CircleInsertData.buildModel(draft, 0, type);

            if (itemModel == null) {
                continue;
            }

            SimpleModel simpleModel = null;

            if (itemModel instanceof SimpleModel) {
                simpleModel = (SimpleModel) itemModel;
            } else if (itemModel instanceof TemplateItem) {
                simpleModel = (SimpleModel) doParseItem(mRefreshManager.getParser(), (TemplateItem) itemModel);
                if (simpleModel != null) {
                    simpleModel.setServerId(((TemplateItem) itemModel).groupId);
                    simpleModel.setAllowDuplicate(((TemplateItem) itemModel).duplicate == 1);
                }
            }

            if (simpleModel == null) {
                continue;
            }

            if (simpleModel instanceof CommunityCircleImageCardItemModel) {
                ((CommunityCircleImageCardItemModel) simpleModel).setUploadId(draft.getUploadRecordId());
            }

            if (simpleModel instanceof CommunityCircleVideoCardItemModel) {
                ((CommunityCircleVideoCardItemModel) simpleModel).setUploadId(draft.getUploadRecordId());
            }

            if (simpleModel instanceof CommunityCircleMockVideoCardItemModel) {
                ((CommunityCircleMockVideoCardItemModel) simpleModel).setUploadId(draft.getUploadRecordId());
            }

            itemModels.add((ItemServerInfo) simpleModel);
        }

        return itemModels;
    }

    @Override
    public void initZalreZo(@Nullable ViewGroup pOrigin) {
        // PlayerConfig.mode 1 makes the pure player vertical.
        boolean isStyleOne = (PlayerConfig.mode == 1);

        // 向上查找前两个ViewPager
        int i = 0;
        ViewPager outer = null, pager = null;
        ViewGroup view = pOrigin;
        while (view != null) {
            if (view instanceof ViewPager) {
                if (++i != 1) {
                    pager = (ViewPager) view;
                    break;
                }
                outer = (ViewPager) view;
            }
            view = (ViewGroup) view.getParent();
            if (view == null) {
                break;
            }
        }

        // The feed player starts preloading 500 ms after scrolling settles and preloads
        // PRELOAD_VIDEO_NUM videos. Whether it may autoplay is decided each time by
        // interceptAutoPlay.
        mZalreZoApi = FeedPlayerApiBuilder.create()
                .fragment(this)
                .autoPlayNext(mIsAutoPlayNext)
                .autoRelease(true)
                .pagerOuter(outer)
                .pager(pager)
                .recyclerView(swipe_target)
                .refreshLayout(swipe_to_load_layout)
                .preloadDelay(500)
                .preloadVideoNum(PRELOAD_VIDEO_NUM)
                .enableFeedPreload(true)
                .generateViewId(useGenerateViewId)
                .channelId(mChannelId)
                .autoPlayCondition(new AutoPlayCondition() {
                    @Override
                    public boolean canAutoPlay() {

                        return interceptAutoPlay();
                    }

                })
                .build();

        mZalreZoApi.setPlayerEventCallback(playerEventCallback);
        mZalreZoApi.setDetailFragmentEventListener(detailFragmentEventListener);

        // The pure player is built after the feed player, using the orientation chosen above.
        mPurePlayerApi = PurePlayerBuilder.create()
                .fragment(this)
                .setVertical(isStyleOne)
                .build();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ONAViewHelper.setBackgroundColor(swipe_target, "#FFFFFF");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有获取到参数的取默认值
        Bundle argument = getArguments();
        if (argument != null) {
            channelId = argument.getString("channel_id", "");
            channelTitle = argument.getString("channel_title", "");
            scene = argument.getString("channel_scene", "");
            modeId = argument.getString("channel_mode_id", "");
            pageContextFromParent = argument.getString("page_context_4_child", "");
            Serializable dataFromParentSerializable = argument.getSerializable("data_from_parent");
            if (dataFromParentSerializable instanceof MatchMomentTabDataResponse) {
                dataFromParent = (MatchMomentTabDataResponse) dataFromParentSerializable;
            }
        }
        // Paired with the removals in onDestroy, so the callbacks live as long as the fragment,
        // not its view.
        LoginServer.getInstance().addLoginCallback(mLoginCallback);
        VipCardManager.getInstance().registerObserver(vipCardStatusChangeCb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginServer.getInstance().removeLoginCallback(mLoginCallback);
        VipCardManager.getInstance().unregisterObserver(vipCardStatusChangeCb);
    }

    @Override
    public void refreshMoreSuccess() {
        // While the detail view is expanded, the whole load-more success handling, including the
        // base class's, is skipped.
        if (inSmoothPage) {
            return;
        }
        super.refreshMoreSuccess();
        if (mRefreshManager != null) {
            mRefreshManager.notifyDataChanged(mRefreshManager.getDataHolder());
        }
        // Autoplay waits for the configured delay, which is at least 500 ms, after new items
        // arrive.
        autoPlayFeedCard(getAutoPlayDelayTime());

        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subscribed before the view is inflated and unsubscribed in onDestroyView, so
        // list-editing events are received only while the view exists.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }


    /**
     * Runs on the main thread because it edits the adapter's list. Drafts from other topics are
     * dropped first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishOutEvent(PublishOutEvent pEvent) {


        if (isInValidFragment()) {
            return;
        }

        if (Utils.isEmpty(pEvent.drafts)) {
            return;
        }

        //过滤掉不是本话题下的草稿
        List<CommunityDraft> filteredDrafts = filterDraftLisByCurrCommunityTopic(pEvent.drafts);

        for (CommunityDraft draft : filteredDrafts) {
            // State 1 stops any playback and inserts a new card. States 2 and 3 only update the
            // matching card. Other states are ignored.
            switch (draft.getState()) {
                case 1:
                    if (mZalreZoApi != null) {
                        mZalreZoApi.stopPlay();
                    }
                    insertLocalCard(draft);
                    break;
                case 2:
                case 3:
                    notifyState(draft);
                    break;
            }
        }
    }

    /**
     * Builds a card for one draft and places it with insertModel. If the list already holds this
     * draft, only its state is refreshed. The build and parse steps match
     * getCardItemModelsByUserId, and the upload id is set for later lookups.
     */
    private void insertLocalCard(CommunityDraft communityDraft) {
        if (swipe_target == null || mRefreshManager == null || swipe_to_load_layout == null) {
            return;
        }

        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || mRefreshManager == null) {
            return;
        }

        // 防重复
        boolean contains = CircleHomePageHelper.containsDraft(CircleHomePageHelper.getItemList(simpleDataBuilder), communityDraft);
        if (contains) {
            notifyState(communityDraft);
            return;
        }

        Object itemModel = CircleInsertData.buildModel(communityDraft, 0, 0);
        if (itemModel == null) {
            return;
        }

        SimpleModel simpleModel = null;
        if (itemModel instanceof SimpleModel) {
            simpleModel = (SimpleModel) itemModel;
        } else if (itemModel instanceof TemplateItem) {
            simpleModel = (SimpleModel) doParseItem(mRefreshManager.getParser(), (TemplateItem) itemModel);
        }

        if (simpleModel == null) {
            return;
        }

        if (simpleModel instanceof CommunityCircleImageCardItemModel) {
            ((CommunityCircleImageCardItemModel) simpleModel).setUploadId(communityDraft.getUploadRecordId());
        } else if (simpleModel instanceof CommunityCircleVideoCardItemModel) {
            ((CommunityCircleVideoCardItemModel) simpleModel).setUploadId(communityDraft.getUploadRecordId());
        } else if (simpleModel instanceof CommunityCircleMockVideoCardItemModel) {
            ((CommunityCircleMockVideoCardItemModel) simpleModel).setUploadId(communityDraft.getUploadRecordId());
        }

        insertModel(simpleDataBuilder, simpleModel);
    }


    /**
     * Scans from the top and stops at the first match. A header item puts the card just after it,
     * and a card item puts it just before. For example, [banner, header, card] inserts at 2, and
     * [banner, card] inserts at 1. A non-empty list with neither kind gets no insert; an empty
     * list gets it at 0.
     */
    private void insertModel(SectionedItemList simpleDataBuilder, SimpleModel simpleModel) {
        if (swipe_target == null || mRefreshManager == null || swipe_to_load_layout == null) {
            return;
        }

        if (simpleDataBuilder.getItems().size() > 0) {

            for (int i = 0; i < simpleDataBuilder.getItems().size(); i++) {

                SimpleItem simpleDataItem = (SimpleItem) simpleDataBuilder.getItems().get(i);

                if (simpleDataItem instanceof CommunityCircleHomeHeaderItem) {
                    //跟在头部之后
                    simpleDataBuilder.addItem(i + 1, simpleModel);
                    mRefreshManager.notifyDataChanged(simpleDataBuilder);
                    return;
                }

                if (simpleDataItem instanceof CommunityCircleVideoCardItem || simpleDataItem instanceof CommunityCircleImageCardItem || simpleDataItem instanceof CommunityCircleMockVideoCardItem) {
                    // 插入到第一张卡片之前
                    simpleDataBuilder.addItem(i, simpleModel);
                    mRefreshManager.notifyDataChanged(simpleDataBuilder);
                    return;
                }
            }
            return;
        }
        // 列表为空时插入首条
        simpleDataBuilder.addItem(0, simpleModel);
        mRefreshManager.notifyDataChanged(simpleDataBuilder);
    }

    @Override
    public void onFragmentVisible(boolean pIsFragmentVisibleTrigger) {
        super.onFragmentVisible(pIsFragmentVisibleTrigger);
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
        checkFirstLoad();
        autoPlayFeedCard(getAutoPlayDelayTime());
    }

    @Override
    public void onFragmentInvisible(boolean pIsFragmentVisibleTrigger) {
        super.onFragmentInvisible(pIsFragmentVisibleTrigger);
        // Only the loop board cached by the last onLoopItemViewVisible is told it is hidden.
        if (loopBoardItem != null) {
            loopBoardItem.invisible();
        }
    }

    /**
     * Only the first LoopBoardItem in the feed is resumed and cached; later ones are not touched.
     */
    public void onLoopItemViewVisible() {

        final ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData != null && feedData.size() > 0) {

            for (SimpleItem simpleDataItem : feedData) {
                if (simpleDataItem instanceof LoopBoardItem) {
                    loopBoardItem = (LoopBoardItem) simpleDataItem;
                    loopBoardItem.onVisible();
                    return;
                }
            }
        }
    }

    /**
     * Starts at 0 and is updated only when expandPublishBarRunnable runs.
     */
    public long lastExpandTime;
    public Runnable expandPublishBarRunnable;

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // Scrolling to rest schedules the publish-bar expand, and starting a drag asks the parent
        // to collapse it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            tryExpandPublishBar();
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            hidePublishBarIfNeeded();
        }
    }

    /**
     * Collapses are suppressed for 3000 ms after an expand. For example, with an expand at 10000
     * ms, a drag at 12000 ms does nothing, while a drag at 13500 ms posts the collapse.
     */
    private void hidePublishBarIfNeeded() {
        if (SystemClock.elapsedRealtime() - lastExpandTime < 3000) {
            return;
        }
        EventBus.getDefault().post(new ThematicFragment.ExpandEvent(false));

    }

    /**
     * Removing before posting restarts the 2000 ms countdown on every idle. Repeated stops
     * therefore yield one expand, 2000 ms after the last one.
     */
    private void tryExpandPublishBar() {
        if (!hasEnoughData()) {
            return;
        }
        HandlerUtils.removeCallbacks(expandPublishBarRunnable);
        HandlerUtils.postDelayed(expandPublishBarRunnable, 2000);
    }

    /**
     * True only from 60 items up; for example, 59 items give false and no expand.
     */
    private boolean hasEnoughData() {
        return mRefreshManager.getDataHolder().getCount() >= 60;
    }

    /**
     * Finds the first HorizontalCubeIconListItem and rebinds it via notifyItemChanged at its
     * adapter index.
     */
    public void onCubeIconItemViewVisible() {

        HorizontalCubeIconListItem horizontalCubeIconListItem = null;
        int index = -1;
        if (mRefreshManager != null && mRefreshManager.getDataHolder() != null && mRefreshManager.getDataHolder().getDataList() != null) {
            ArrayList<SimpleItem> dataList = mRefreshManager.getDataHolder().getDataList();
            if (dataList == null || dataList.size() <= 0) {
                return;
            }

            for (int i = 0; i < dataList.size(); i++) {

                SimpleItem simpleDataItem = dataList.get(i);
                if (simpleDataItem instanceof HorizontalCubeIconListItem) {
                    horizontalCubeIconListItem = (HorizontalCubeIconListItem) simpleDataItem;
                    index = i;
                    break;
                }
            }
        }

        if (horizontalCubeIconListItem != null) {
            if (mRefreshManager != null) {
                mRefreshManager.getRecyclerHolder().getAdapter().notifyItemChanged(index);
            }
        }
    }


    /**
     * 刷新子页面feed数据的事件
     *
     * @param pEvent
     */
    @Subscribe
    public void onRefreshTopicChildFeedDataEvent(final ThematicFragment.ChildFeedRefreshEvent pEvent) {
        if (isInValidFragment()) {
            return;
        }

        if (mRefreshManager == null || swipe_target == null) {
            return;
        }
        mRefreshManager.loadData(1004);
    }

    /**
     * 删除发布内容的事件
     *
     * @param pEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePublishDataEvent(DeletePublishEvent pEvent) {

        // An empty postId marks an upload that was never published: the upload id is recorded with
        // UploadRecorder and the card is found by upload id. Otherwise post id is tried first,
        // with upload id as the fallback.
        if (isInValidFragment()) {
            return;
        }

        if (pEvent == null) {
            return;
        }

        boolean deleteByPostId = false;
        if (TextUtils.isEmpty(pEvent.postId)) {
            UploadRecorder.getInstance().record(pEvent.uploadId);
            deleteCardByUploadId(pEvent.uploadId);

        } else {

            deleteByPostId = deleteCardByPostId(pEvent.postId);

            if (!deleteByPostId) {
                deleteCardByUploadId(pEvent.uploadId);
            }
        }

    }

    /**
     * Returns true only when a card with this postId was found and deleted; false sends the caller
     * to the upload-id path.
     */
    private boolean deleteCardByPostId(final String postId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();

        if (simpleDataBuilder != null && !Utils.isEmpty(simpleDataBuilder.getItems())) {

            final int index = getPositionByPostId(simpleDataBuilder, postId);

            if (index == -1) {
                return false;
            }
            deleteCardByPosition(index, postId);
            return true;
        }
        return false;
    }

    /**
     * Runs the position delete with an empty postId, then also drops the insert cache entry kept
     * under this upload id.
     */
    private void deleteCardByUploadId(final String uploadId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();

        if (simpleDataBuilder != null && !Utils.isEmpty(simpleDataBuilder.getItems())) {

            final int index = getPositionByUploadId(simpleDataBuilder, uploadId);
            deleteCardByPosition(index, "");
            // 缓存删除
            CircleInsertData.removeByUploadId(uploadId);
        }
    }

    /**
     * Removes the card at index and clears its insert cache. If the feed player is currently
     * playing this card's vid, removal is deferred until PlaybackManager reports the end of
     * playback. Otherwise the card is removed at once. When mZalreZoApi is null, no card is
     * removed but the cache entry is still cleared.
     */
    private void deleteCardByPosition(final int index, String postId) {

        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (null == simpleDataBuilder) {
            return;
        }

        SimpleItem simpleDataItem = simpleDataBuilder.getItem(index);
        String vid = "";
        String removeUploadId = "";

        // A vid is read only from video and mock video cards, and it decides whether removal must
        // wait for playback to end. Image cards supply their upload id for the cache removal
        // below.
        if (simpleDataItem instanceof CommunityCircleVideoCardItem) {

            CommunityCircleVideoCardItemModel videoCardItemModel = (CommunityCircleVideoCardItemModel) simpleDataItem.getModel();
            if (!TextUtils.isEmpty(videoCardItemModel.getVid())) {
                vid = videoCardItemModel.getVid();
            }

        } else if (simpleDataItem instanceof CommunityCircleImageCardItem) {
            removeUploadId = ((CommunityCircleImageCardItem) simpleDataItem).getModel().getUploadId();
        } else if (simpleDataItem instanceof CommunityCircleMockVideoCardItem) {

            CommunityCircleMockVideoCardItemModel videoCardItemModel = (CommunityCircleMockVideoCardItemModel) simpleDataItem.getModel();
            if (!TextUtils.isEmpty(videoCardItemModel.getVid())) {
                vid = videoCardItemModel.getVid();
            }
        }

        if (mZalreZoApi != null) {

            // 如果是视频正在播放的并且当前正在播放的视频与需要被删掉的视频一致，此时需延迟删除
            boolean isDeleteVide = (mZalreZoApi.isPlaying() && !TextUtils.isEmpty(vid) && mZalreZoApi.getPlayer() != null && mZalreZoApi.getPlayer().getPlayerInfo() != null && !TextUtils.isEmpty(mZalreZoApi.getPlayer().getPlayerInfo().vid) && vid.equals(mZalreZoApi.getPlayer().getPlayerInfo().vid));

            if (isDeleteVide) {
                // The listener removes itself in onEnd, so it removes one card once. It is added
                // before stopPlay, so an end reported by that stop can reach it.
                PlaybackManager.getInstance().addListener(new PlaybackManager.Listener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        PlaybackManager.getInstance().removeListener(this);
                        mZalreZoApi.removeCard(index);
                    }
                });
                mZalreZoApi.stopPlay();
            } else {
                mZalreZoApi.removeCard(index);
            }
        }
        // delete插入数据缓存
        CircleInsertData.remove(removeUploadId, postId);

        // Deletion may leave the list short, so a reload or more items may be requested.
        preloadDataIfNeed();
    }

    /**
     * Tops up a list shrunk by deletion. With 2 or fewer items, a mode-1003 load runs after 500
     * ms. With 3 or 4 items, a mode-1002 load runs at once. With 5 or more, nothing happens.
     */
    private void preloadDataIfNeed() {
        if (mRefreshManager == null) {
            return;
        }
        if (mRefreshManager.getDataHolder() == null) {
            return;
        }

        if (mRefreshManager.getDataHolder().getCount() <= 2) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshManager != null) {
                        mRefreshManager.loadData(1003);
                    }
                }
            }, 500);

        } else if (mRefreshManager.getDataHolder().getCount() <= 4) {
            mRefreshManager.loadData(1002);
        }
    }

    /**
     * Returns the first video, image or mock video card whose upload id equals uploadId, or -1.
     * Cards with an empty upload id never match.
     */
    private int getPositionByUploadId(SectionedItemList simpleDataBuilder, String uploadId) {
        int index = -1;
        for (int i = 0; i < simpleDataBuilder.getItems().size(); i++) {

            SimpleItem simpleDataItem = simpleDataBuilder.getItem(i);
            if (simpleDataItem instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel videoCardItemModel = (CommunityCircleVideoCardItemModel) simpleDataItem.getModel();
                if (!TextUtils.isEmpty(videoCardItemModel.getUploadId()) && videoCardItemModel.getUploadId().equals(uploadId)) {
                    index = i;
                    break;
                }
            } else if (simpleDataItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel cardItemModel = (CommunityCircleImageCardItemModel) simpleDataItem.getModel();
                if (!TextUtils.isEmpty(cardItemModel.getUploadId()) && cardItemModel.getUploadId().equals(uploadId)) {
                    index = i;
                    break;
                }
            } else if (simpleDataItem instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel videoCardItemModel = (CommunityCircleMockVideoCardItemModel) simpleDataItem.getModel();
                if (!TextUtils.isEmpty(videoCardItemModel.getUploadId()) && videoCardItemModel.getUploadId().equals(uploadId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Only video and image cards are searched, by the postId in their original server data. Mock
     * video cards are never found here, so deletePublishDataEvent reaches them through the
     * upload-id fallback. Returns -1 when nothing matches.
     */
    private int getPositionByPostId(SectionedItemList simpleDataBuilder, String postId) {

        int index = -1;
        for (int i = 0; i < simpleDataBuilder.getItems().size(); i++) {

            SimpleItem simpleDataItem = simpleDataBuilder.getItem(i);
            if (simpleDataItem instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel videoCardItemModel = (CommunityCircleVideoCardItemModel) simpleDataItem.getModel();
                ONACommunityCircleVideoCardItem content = ((ONACommunityCircleVideoCardItem) videoCardItemModel.mOriginData);

                if (content.content.postId.equals(postId)) {
                    index = i;
                    break;
                }
            } else if (simpleDataItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel cardItemModel = (CommunityCircleImageCardItemModel) simpleDataItem.getModel();
                ONACommunityCircleImageCardItem content = ((ONACommunityCircleImageCardItem) cardItemModel.mOriginData);

                if (content.content.postId.equals(postId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Returns the adapter's own item list, so changes made through it, followed by
     * notifyDataChanged, change what the list shows. It is null when there is no refresh manager.
     */
    private SectionedItemList getSimpleDataBuilder() {
        SectionedItemList simpleDataBuilder = null;
        if (mRefreshManager != null) {
            SimpleAdapter simpleAdapter = (SimpleAdapter) mRefreshManager.getRecyclerHolder().getAdapter();
            simpleDataBuilder = (SectionedItemList) simpleAdapter.getDataBuilder();
        }
        return simpleDataBuilder;
    }

    /**
     * 更新上传状态
     *
     * @param communityDraft
     */
    private void notifyState(CommunityDraft communityDraft) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }

        if (mRefreshManager == null) {
            return;
        }
        for (int i = 0; i < simpleDataBuilder.getItems().size(); i++) {

            SimpleItem simpleDataItem = (SimpleItem) simpleDataBuilder.getItems().get(i);
            SimpleModel itemModel = (SimpleModel) simpleDataItem.getModel();

            if (itemModel instanceof CommunityCircleImageCardItemModel) {
                CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) itemModel;

                String uploadId = model.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(communityDraft.getUploadRecordId())) {
                    ((ONACommunityCircleImageCardItem) model.mOriginData).content.state = communityDraft.getState();
                    ((ONACommunityCircleImageCardItem) model.mOriginData).content.postId = communityDraft.getPostId();
                    mRefreshManager.getRecyclerHolder().getAdapter().notifyItemChanged(i);
                    break;
                }
            }

            if (itemModel instanceof CommunityCircleVideoCardItemModel) {
                CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) itemModel;

                String uploadId = model.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(communityDraft.getUploadRecordId())) {
                    ((ONACommunityCircleVideoCardItem) model.mOriginData).content.state = communityDraft.getState();
                    ((ONACommunityCircleVideoCardItem) model.mOriginData).content.postId = communityDraft.getPostId();
                    mRefreshManager.getRecyclerHolder().getAdapter().notifyItemChanged(i);
                    break;
                }
            }

            if (itemModel instanceof CommunityCircleMockVideoCardItemModel) {
                CommunityCircleMockVideoCardItemModel model = (CommunityCircleMockVideoCardItemModel) itemModel;

                String uploadId = model.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(communityDraft.getUploadRecordId())) {
                    ((ONACommunityCircleVideoCardItem) model.mOriginData).content.state = communityDraft.getState();
                    ((ONACommunityCircleVideoCardItem) model.mOriginData).content.postId = communityDraft.getPostId();
                    mRefreshManager.getRecyclerHolder().getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    /**
     * 父界面刷新成功的事件
     *
     * @param pEvent
     */
    @Subscribe
    public void onParentRefreshSuccessEvent(ThematicFragment.ParentRefreshEvent pEvent) {
        if (isInValidFragment()) {
            return;
        }
        // Forwarded to the player only while a video is playing.
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.onParentRefreshSuccess();
        }
    }

    /**
     * 父界面缩放偏移的事件，更新播放器的边距
     *
     * @param pEvent
     */
    @Subscribe
    public void onParentScaleOffsetEvent(ThematicFragment.ScaleOffsetEvent pEvent) {
        if (isInValidFragment()) {
            return;
        }
        updatePlayerRootViewTopMargin();
    }

    /**
     * The player's top margin is recalculated only while playing, after the parent scaled or
     * shifted.
     */
    private void updatePlayerRootViewTopMargin() {
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.updateTopMargin();
        }
    }

    /**
     * True once the activity is missing, finishing or destroyed, or the fragment is not added,
     * detached or being removed. Every event handler returns early on true.
     */
    private boolean isInValidFragment() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached() || isRemoving()) {
            return true;
        }
        return false;
    }


    /**
     * Whether to start is checked when the delay ends, not when scheduled. If playback began in
     * the meantime, nothing happens.
     */
    private void autoPlayFeedCard(long delay) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mZalreZoApi != null && !mZalreZoApi.isPlaying()) {
                    mZalreZoApi.startPlay();
                }
            }
        }, delay);
    }

    /**
     * Reads the remote delay as a string with a 500 ms floor. For example, "1200" gives 1200,
     * "300" gives 500, and unparsable text leaves 0, which becomes 500.
     */
    private long getAutoPlayDelayTime() {
        String autoPlayDelay = (String) AppConfig.AutoPlayDelay.get();
        long delayTime = 0;
        try {
            delayTime = Long.parseLong(autoPlayDelay);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (delayTime <= 500) {
            delayTime = 500;
        }

        return delayTime;
    }

    @Override
    public void onDestroyView() {
        // The loop board is released before the base class tears down the view.
        if (loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetailFragmentExpandStart() {
        inSmoothPage = true;
    }

    @Override
    public void onDetailFragmentExpandEnd() {
        // Expansion finished: the smooth-page helper is told for this activity, and inSmoothPage
        // stays true until collapse end.
        SmoothPageHelper.getInstance().onExpandEnd(getActivity());
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        final Activity activity = getActivity();
        // Collapse is announced to the smooth-page helper at its start, with argument 1.
        SmoothPageHelper.getInstance().onCollapseStart(activity, 1);
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        inSmoothPage = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新vip卡片
        updateVipCard();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving is handled 1000 ms after pause, by onLeaveStop.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLeaveStop();
            }
        }, 1000);

    }

    /**
     * Pauses for leaving only when the player exists, the page type is not Detail, the screen
     * style is not landscape and the player reports a feed page.
     */
    public void onLeaveStop() {
        if (mZalreZoApi != null && mZalreZoApi.getPlayer() != null) {
            if (mZalreZoApi.getPageType() != SmoothPlayerPageType.Detail) {
                if (!PlayerScreenStyleObserver.isLandscapeStyle()) {
                    if (mZalreZoApi.isFeedPage()) {
                        mZalreZoApi.getPlayer().pauseForLeave(10);
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On phones the list is reloaded for the new orientation, while tablets keep it. A folded
        // device also gets a fold refresh.
        if (mRefreshManager != null && !DeviceUtils.isTablet(getActivity())) {
            mRefreshManager.reloadOnOrientationChange();
        }
        if (FoldHelper.isFolded()) {
            FoldHelper.refresh();
        }
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }
}
