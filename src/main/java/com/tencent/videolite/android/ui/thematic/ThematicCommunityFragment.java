/*
 * Shows a topic's community feed inside a parent thematic page. It builds a module-page request
 * from the channel, scene and mode id taken from the fragment arguments, parses each response into
 * list models and, for a logged-in user, puts stored drafts tagged with this channel at the top.
 * EventBus events drive the rest: publish events insert or update draft cards, delete events
 * remove cards and may fetch more, and parent-page events stop playback or reload the feed. Paging
 * context is saved on the main thread after each response and is sent back only on mode 1002
 * requests.
 */
package com.tencent.videolite.android.ui.thematic;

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

import com.pelvania.yangshipin.app.androidp.R;
import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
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
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import app.account.AccountManager;
import app.account.LoginStateManager;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.DeleteEvent;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.circle.base.CircleDraftCache;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.home.cache.FullScreenHelper;
import app.common.ObserverHub;
import app.login.view.LoginExpireDialogs;
import app.upload.UploadApiProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThematicCommunityFragment extends ZalreZoFragment {

    /**
     * Read in onCreate from "channel_id", "channel_scene" and "channel_mode_id", defaulting to
     * empty strings. channelId is also the tag id that drafts are matched against and the item id
     * sent in page reports.
     */
    public String channelId;
    public String scene;
    public String modeId;

    /**
     * Set at onDetailFragmentExpandStart and cleared at onDetailFragmentCollapseEnd, so it covers
     * both animations. While true, refreshMoreSuccess returns early, and logout pauses playback
     * instead of stopping it and skips the reload.
     */
    public boolean inSmoothPage;

    /**
     * Once set, checkFirstLoad does nothing. It becomes true even when needReqFeedDataFromNet is
     * false, so a later call will not send the first request either.
     */
    public boolean hasFirstLoad = false;

    /**
     * Whether the player is already playing is checked when the delayed task runs, not when it is
     * posted. Callers pass getAutoPlayDelayTime(), which is never below 500 ms.
     */
    private void autoPlayFeedCard(long delayTime) {
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mZalreZoApi != null && !mZalreZoApi.isPlaying()) {
                            mZalreZoApi.resumePlayback();
                        }
                    }
                },
                delayTime);
    }

    /**
     * Called from initRefreshManager when loadDataOnCreate is set, and from every
     * onFragmentVisible, so whichever comes first sends the mode 1003 request. If mRefreshManager
     * is still null, the flag stays false and a later call can try again.
     */
    public void checkFirstLoad() {
        if (!hasFirstLoad && mRefreshManager != null) {
            if (needReqFeedDataFromNet) {
                mRefreshManager.requestWithMode(1003);
            }

            hasFirstLoad = true;
        }
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        // Without loadDataOnCreate, the first load waits until the fragment becomes visible.
        if (loadDataOnCreate) {
            checkFirstLoad();
        }
    }

    @Override
    public Object createCustomFeedRequest(int mode) {
        ModulePageRequest request = new ModulePageRequest();
        request.channelId = channelId;
        request.scene = scene;
        request.modId = modeId;
        if (mode == 1002) {
            request.refreshContext = refreshContext;
            request.pageContext = pageContext;
        }
        return request;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public boolean doParseForNetWork(
            int errType,
            Object error,
            List recyclerData,
            DataParser.ParseResult outResult,
            RequestBuilder requestBuilder,
            int requestMode) {
        if (errType != 0) {
            outResult.success = false;
            return false;
        }
        ResponseData responseData = (ResponseData) error;
        Object result = responseData.getResult();

        if (result instanceof ModulePageResponse) {
            final ModulePageResponse modulePageResponse = (ModulePageResponse) result;
            if (modulePageResponse.errCode != 0) {
                outResult.success = false;
                outResult.errorCode = modulePageResponse.errCode;
                outResult.errorMsg = modulePageResponse.errMsg + " errorcode=" + outResult.errorCode;
                outResult.errorType = 2;
                return false;
            }

            // The paging update is posted to the main handler, so refreshContext and pageContext
            // may change after this method has returned. The update is skipped if swipe_target is
            // null by the time the task runs.
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (swipe_target == null) {
                                return;
                            }
                            updatePaging(modulePageResponse);
                        }
                    });

            return updateDataList(requestMode, recyclerData, outResult, modulePageResponse);
        }

        return false;
    }

    private boolean updateDataList(
            int requestMode,
            List recyclerData,
            DataParser.ParseResult outResult,
            @NonNull ModulePageResponse modulePageResponse) {
        if (!Utils.isEmpty(modulePageResponse.data)) {
            for (int i = 0, n = modulePageResponse.data.size(); i < n; i++) {
                TemplateItem templateItem = modulePageResponse.data.get(i);
                ItemServerInfo simpleModel =
                        doParseItem(
                                mRefreshManager.getItemParser(),
                                templateItem);
                if (simpleModel == null) {
                    continue;
                }
                simpleModel.setServerId(templateItem.groupId);
                simpleModel.setAllowDuplicate(templateItem.duplicate == 1);
                recyclerData.add(simpleModel);
            }

            if (LoginServer.getInstance().isLoggedIn()) {
                loadLocalCard(recyclerData, requestMode);
            }
        }

        // The list can be empty even after a non-empty response: this happens when every item
        // failed to parse and no draft matched. Such a result fails with code -2001 and errorType
        // 1, unless it is the last page of a mode 1002 request.
        if (recyclerData == null || recyclerData.size() == 0) {
            // an empty last page while loading more still counts as success
            if (modulePageResponse.paging.hasNextPage == 0 && requestMode == 1002) {
                outResult.success = true;
                return true;
            }

            outResult.success = false;
            outResult.errorCode = -2001;
            outResult.errorMsg = "暂无数据";
            outResult.errorType = 1;
            return false;
        }

        outResult.success = true;
        return true;
    }

    /**
     * A missing paging block ends paging and keeps the old contexts. Paging continues only when
     * hasNextPage equals 1; 0 or any other value stops it.
     */
    private void updatePaging(@NonNull ModulePageResponse modulePageResponse) {
        Paging paging = modulePageResponse.paging;
        if (paging != null) {
            refreshContext = paging.refreshContext;
            pageContext = paging.pageContext;
            mRefreshManager.setHasNextPage(paging.hasNextPage == 1);
        } else {
            mRefreshManager.setHasNextPage(false);
        }
    }

    private void loadLocalCard(List recyclerData, int requestMode) {
        // Modes 1001, 1003 and 1004 merge drafts, and mode 1002 never does. Drafts are loaded for
        // the account's inner id, kept only if tagged with this channel, and dropped if a server
        // card already has the same postId. The remaining drafts go in at index 0, in the order
        // they were returned.
        if (requestMode == 1001
                || requestMode == 1003
                || requestMode == 1004) {
            String userId = AccountManager.getInstance().getInnerId();
            List<CommunityDraft> drafts = DBManager.getInstance().loadCommunityDraftByUserId(userId);
            List<CommunityDraft> filterDraftLis = filterDraftLisByCurrCommunityTopic(drafts);
            List<ItemServerInfo> cardModels =
                    getCardItemModelsByUserId(recyclerData, filterDraftLis, 0);
            if (!Utils.isEmpty(cardModels)) {
                recyclerData.addAll(0, cardModels);
            }
        }
    }

    private List<CommunityDraft> filterDraftLisByCurrCommunityTopic(
            List<CommunityDraft> draftList) {
        List<CommunityDraft> realList = new ArrayList<>();
        if (draftList != null && draftList.size() > 0) {
            for (CommunityDraft draft : draftList) {
                if (isCurrentCommunityTopic(draft)) {
                    realList.add(draft);
                }
            }
        }
        return realList;
    }

    private boolean isCurrentCommunityTopic(CommunityDraft communityDraft) {
        // Key5 holds a JSON PublishTagListBean. The draft matches when any tag's id equals
        // channelId; for example, tags "a" and "b" with channelId "b" give true. Empty Key5, JSON
        // that cannot be parsed, or an empty tag list all give false.
        if (communityDraft == null
                || TextUtils.isEmpty(communityDraft.getKey5())) {
            return false;
        }
        PublishTagListBean tagListBean = null;
        try {
            Gson gson = new Gson();
            tagListBean = gson.fromJson(communityDraft.getKey5(), PublishTagListBean.class);
        } catch (Exception e) {
            // malformed tag data means the draft belongs to no topic
        }
        if (tagListBean == null
                || tagListBean.getPublishTagBeans() == null
                || tagListBean.getPublishTagBeans().size() == 0) {
            return false;
        }

        for (PublishTagBean item : tagListBean.getPublishTagBeans()) {
            if (TextUtils.equals(item.getId(), channelId)) {
                return true;
            }
        }

        return false;
    }

    private List<ItemServerInfo> getCardItemModelsByUserId(
            List list, List<CommunityDraft> draftList, int type) {
        List<ItemServerInfo> realList = new ArrayList<>();
        if (mRefreshManager == null) {
            return realList;
        }

        for (CommunityDraft draft : draftList) {

            boolean shouldAdd = true;
            // Only image and video card models are compared. Mock video cards never block a draft.
            for (Object val : list) {
                if (val instanceof CommunityCircleImageCardItemModel) {
                    ONACommunityCircleImageCardItem data =
                            (ONACommunityCircleImageCardItem)
                                    ((CommunityCircleImageCardItemModel) val).mOriginData;
                    if (data != null
                            && data.content != null
                            && data.content.postId.equals(draft.getPostId())) {
                        shouldAdd = false;
                        break;
                    }
                }
                if (val instanceof CommunityCircleVideoCardItemModel) {
                    ONACommunityCircleVideoCardItem data =
                            (ONACommunityCircleVideoCardItem)
                                    ((CommunityCircleVideoCardItemModel) val).mOriginData;
                    if (data != null
                            && data.content != null
                            && data.content.postId.equals(draft.getPostId())) {
                        shouldAdd = false;
                        break;
                    }
                }
            }

            if (!shouldAdd) {
                continue;
            }

            Object cardItem = CircleInsertData.createCardByType(draft, 0, type);
            if (cardItem == null) {
                continue;
            }
            SimpleModel cardModel = null;
            if (cardItem instanceof SimpleModel) {
                cardModel = (SimpleModel) cardItem;
            } else if (cardItem instanceof TemplateItem) {
                cardModel =
                        (SimpleModel) doParseItem(
                                mRefreshManager.getItemParser(),
                                (TemplateItem) cardItem);
                cardModel.setServerId(((TemplateItem) cardItem).groupId);
                cardModel.setAllowDuplicate(((TemplateItem) cardItem).duplicate == 1);
            }
            if (cardModel == null) {
                continue;
            }

            // Stamping the draft's upload record id is what lets notifyState and the upload-id
            // delete path find this card later.
            if (cardModel instanceof CommunityCircleImageCardItemModel) {
                ((CommunityCircleImageCardItemModel) cardModel)
                        .setUploadId(draft.getUploadRecordId());
            }
            if (cardModel instanceof CommunityCircleVideoCardItemModel) {
                ((CommunityCircleVideoCardItemModel) cardModel)
                        .setUploadId(draft.getUploadRecordId());
            }
            if (cardModel instanceof CommunityCircleMockVideoCardItemModel) {
                ((CommunityCircleMockVideoCardItemModel) cardModel)
                        .setUploadId(draft.getUploadRecordId());
            }
            realList.add(cardModel);
        }
        return realList;
    }

    @Override
    public void onDestroyView() {
        if (loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageReporter2.exitPageWithParams("page_topic_forum_tab", getPageReportParams());
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LoginStateManager.getInstance().unregisterObserver(vipCardStatusChangeCb);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("channel_id", "");
            scene = bundle.getString("channel_scene", "");
            modeId = bundle.getString("channel_mode_id", "");
        }

        LoginServer.getInstance().registerObserver2(mLoginCallback);

        LoginStateManager.getInstance().registerObserver(vipCardStatusChangeCb);
    }

    @Override
    public @Nullable View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list background is set through a helper that takes the colour as a string.
        ONAViewHelper.setBackgroundColorSafe(swipe_target, "#FFFFFF");
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mRefreshManager != null
                && !PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            PlayerLayoutHelper.refreshAdapter(getActivity(), mRefreshManager.getAdapter());
        }

        if (LoginExpireDialogs.isLoginDialogActive()) {
            LoginExpireDialogs.dismissDialog();
        }
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        swipe_to_load_layout.setNotCancelSlideIntercept();
        swipe_to_load_layout.setRefreshEnabled(false);
        mRefreshManager.setEnableRefresh(false);
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    @Override
    public void onDetailFragmentExpandStart() {
        inSmoothPage = true;
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        FullScreenHelper.getInstance()
                .setTransparentStatusBar(getActivity(), 1);
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        inSmoothPage = false;
    }

    @Override
    public void onDetailFragmentExpandEnd() {
        FullScreenHelper.getInstance().setBlackStatusBar(getActivity());
    }

    @Override
    public void refreshMoreSuccess() {
        if (inSmoothPage) {
            return;
        }
        super.refreshMoreSuccess();
        if (mRefreshManager != null) {
            mRefreshManager.updateDataBuilder(mRefreshManager.getFeedDataBuilder());
        }
        autoPlayFeedCard(getAutoPlayDelayTime());
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            tryExpandPublishBar();
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            hidePublishBarIfNeeded();
        }
    }

    @Override
    public String getPageId() {
        return "page_topic_forum_tab";
    }

    /**
     * Does nothing unless the player is playing; in that case it shows the cover.
     */
    private void updatePlayerRootViewTopMargin() {
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.showCover();
        }
    }

    /**
     * EventBus's default thread mode delivers this on the posting thread. Every handler first
     * checks isInValidFragment so that a fragment being torn down ignores events.
     */
    @Subscribe
    public void onParentScaleOffsetEvent(ThematicFragment.HeaderScrollEvent event) {
        if (isInValidFragment()) {
            return;
        }
        updatePlayerRootViewTopMargin();
    }

    @Subscribe
    public void onParentRefreshSuccessEvent(ThematicFragment.MoreRefreshEvent event) {
        if (isInValidFragment()) {
            return;
        }
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.onDestroy();
        }
    }

    @Subscribe
    public void onRefreshTopicChildFeedDataEvent(ThematicFragment.StringDataEvent event) {
        if (isInValidFragment()) {
            return;
        }
        if (mRefreshManager != null && swipe_target != null) {
            mRefreshManager.requestWithMode(1004);
        }
    }

    private boolean isInValidFragment() {
        // True when the activity is missing, finishing or destroyed, or the fragment is not added,
        // is detached or is being removed.
        Activity activity = getActivity();
        if (activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || !isAdded()
                || isDetached()
                || isRemoving()) {
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
        checkFirstLoad();
        autoPlayFeedCard(getAutoPlayDelayTime());

        PageIdProvider.setPageId("page_topic_forum_tab");
        PageReporter2.enterPageWithParams("page_topic_forum_tab", getPageReportParams());
    }

    @Override
    public void onFragmentInvisible(boolean isInvisibleTransTop) {
        super.onFragmentInvisible(isInvisibleTransTop);
        // Only the loop board item found by an earlier onLoopItemViewVisible is paused.
        if (loopBoardItem != null) {
            loopBoardItem.invisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateVipCard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onLeaveStop runs 1000 ms later even if the fragment has resumed in the meantime, because
        // nothing removes this task.
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        onLeaveStop();
                    }
                },
                1000);
    }

    public void onLeaveStop() {
        // Pauses as host only when there is a play session, the page type is not Detail, the
        // player is not full screen, and hasNext is true.
        if (mZalreZoApi != null
                && mZalreZoApi.getPlaySession() != null
                && mZalreZoApi.getPageType() != SmoothPlayerPageType.Detail
                && !PlayerScreenStyleObserver.isFullScreen()
                && mZalreZoApi.hasNext()) {
            mZalreZoApi.pausePlay(com.tencent.videolite.android.component.player.meta.PlayerState.PAUSING_BY_HOST);
        }
    }

    private void updateVipCard() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() == 0) {
            return;
        }

        // Each VipCardItem in the feed is re-bound, not just the first one.
        for (int i = 0; i < list.size(); i++) {
            SimpleItem item = list.get(i);
            if (item instanceof VipCardItem) {
                ((VipCardItem) item).refreshCardView();
            }
        }
    }

    /**
     * Holds the first LoopBoardItem found by onLoopItemViewVisible. It keeps that reference until
     * another is found, and is the one paused on invisibility and destroyed with the view.
     */
    public LoopBoardItem loopBoardItem;

    /**
     * Stops at the first loop board item. An empty or null feed leaves the field unchanged.
     */
    public void onLoopItemViewVisible() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() <= 0) return;
        for (SimpleItem item : list) {
            if (item instanceof LoopBoardItem) {
                loopBoardItem = (LoopBoardItem) item;
                loopBoardItem.onVisible();
                break;
            }
        }
    }

    public void onCubeIconItemViewVisible() {
        // Rebinds the first cube icon item by notifying the adapter at its index in the content
        // items, which is used directly as the adapter position. Nothing happens if there is no
        // such item.
        HorizontalCubeIconListItem cubeIconListItem = null;
        int cubeIndex = -1;
        if (mRefreshManager != null
                && mRefreshManager.getFeedDataBuilder() != null
                && mRefreshManager.getFeedDataBuilder().getContentItems() != null) {
            ArrayList<SimpleItem> list = mRefreshManager.getFeedDataBuilder().getContentItems();
            if (list != null && list.size() > 0) {
                for (int index = 0; index < list.size(); index++) {
                    SimpleItem item = list.get(index);
                    if (item instanceof HorizontalCubeIconListItem) {
                        cubeIndex = index;
                        cubeIconListItem = (HorizontalCubeIconListItem) item;
                        break;
                    }
                }
            }
        }
        if (cubeIconListItem != null && mRefreshManager != null) {
            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(cubeIndex);
        }
    }

    private long getAutoPlayDelayTime() {
        // The configured value is a string. If it cannot be parsed, its stack trace is printed and
        // the value counts as 0. Any result of 500 or less becomes 500: "800" gives 800, "300"
        // gives 500, and bad input gives 500.
        String timeStr = (String) KvConfig.autoPlayDelayMs.getValue();
        long time = 0;
        try {
            time = Long.parseLong(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time <= 500 ? 500 : time;
    }


    /**
     * Delivered on the main thread because it changes the adapter. Only drafts tagged with this
     * channel are handled. State 1 stops playback and inserts a card; states 2 and 3 update the
     * matching card; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishOutEvent(CircleDraftCache publishOutData) {
        if (isInValidFragment()) {
            return;
        }

        if (Utils.isEmpty(publishOutData.drafts)) {
            return;
        }

        List<CommunityDraft> drafts = filterDraftLisByCurrCommunityTopic(publishOutData.drafts);
        for (CommunityDraft draft : drafts) {

            switch (draft.getState()) {
                case 1:
                    if (mZalreZoApi != null) {
                        mZalreZoApi.stopPlay();
                    }
                    insertLocalCard(draft);
                    break;
                case 2:
                case 3:
                    // 更新状态
                    notifyState(draft);
                    break;
                default:
                    break;
            }
        }
    }

    private void notifyState(CommunityDraft draft) {
        // Finds the first card whose upload id equals the draft's upload record id, copies the
        // draft's state and postId into its origin data, and rebinds that position. Each break
        // leaves the whole loop, so later cards with the same upload id are not updated.
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || mRefreshManager == null) {
            return;
        }

        for (int position = 0; position < simpleDataBuilder.getContentItems().size(); position++) {
            SimpleItem item = simpleDataBuilder.getContentItems().get(position);
            // Every content item's model is cast to SimpleModel before the type checks.
            SimpleModel simpleModel = (SimpleModel) item.getModel();
            if (simpleModel instanceof CommunityCircleImageCardItemModel) {
                CommunityCircleImageCardItemModel model =
                        (CommunityCircleImageCardItemModel) simpleModel;
                String uploadId = model.getUploadId();
                if (!TextUtils.isEmpty(uploadId)
                        && uploadId.equals(draft.getUploadRecordId())) {
                    ONACommunityCircleImageCardItem data =
                            (ONACommunityCircleImageCardItem) model.mOriginData;
                    data.content.state = draft.getState();
                    data.content.postId = draft.getPostId();
                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
                    break;
                }
            }
            if (simpleModel instanceof CommunityCircleVideoCardItemModel) {
                CommunityCircleVideoCardItemModel model =
                        (CommunityCircleVideoCardItemModel) simpleModel;
                String uploadId = model.getUploadId();
                if (!TextUtils.isEmpty(uploadId)
                        && uploadId.equals(draft.getUploadRecordId())) {
                    ONACommunityCircleVideoCardItem data =
                            (ONACommunityCircleVideoCardItem) model.mOriginData;
                    data.content.state = draft.getState();
                    data.content.postId = draft.getPostId();
                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
                    break;
                }
            }
            if (simpleModel instanceof CommunityCircleMockVideoCardItemModel) {
                CommunityCircleMockVideoCardItemModel model =
                        (CommunityCircleMockVideoCardItemModel) simpleModel;
                String uploadId = model.getUploadId();
                if (!TextUtils.isEmpty(uploadId)
                        && uploadId.equals(draft.getUploadRecordId())) {
                    ONACommunityCircleVideoCardItem data =
                            (ONACommunityCircleVideoCardItem) model.mOriginData;
                    data.content.state = draft.getState();
                    data.content.postId = draft.getPostId();
                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    private void insertLocalCard(CommunityDraft communityDraft) {
        // If CircleHomePageHelper finds a card for this draft already in the list, only its state
        // is refreshed, so a repeated event does not add a second card. Otherwise a card is built
        // as in getCardItemModelsByUserId with type 0, but without setting a server id or
        // duplicate flag.
        if (swipe_target != null
                && mRefreshManager != null
                && swipe_to_load_layout != null) {
            SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
            if (simpleDataBuilder != null && mRefreshManager != null) {
                if (CircleHomePageHelper.containsDraftCard(
                        CircleHomePageHelper.getSimpleModels(simpleDataBuilder), communityDraft)) {
                    // 存在此卡片
                    notifyState(communityDraft);
                    return;
                }
                Object cardItem =
                        CircleInsertData.createCardByType(
                                communityDraft,
                                0,
                                0);
                if (cardItem == null) {
                    return;
                }
                SimpleModel cardModel = null;
                if (cardItem instanceof SimpleModel) {
                    cardModel = (SimpleModel) cardItem;
                } else if (cardItem instanceof TemplateItem) {
                    cardModel = (SimpleModel) doParseItem(mRefreshManager.getItemParser(), (TemplateItem) cardItem);
                }
                if (cardModel == null) {
                    return;
                }
                if (cardModel instanceof CommunityCircleImageCardItemModel) {
                    ((CommunityCircleImageCardItemModel) cardModel)
                            .setUploadId(communityDraft.getUploadRecordId());
                } else if (cardModel instanceof CommunityCircleVideoCardItemModel) {
                    ((CommunityCircleVideoCardItemModel) cardModel)
                            .setUploadId(communityDraft.getUploadRecordId());
                } else if (cardModel instanceof CommunityCircleMockVideoCardItemModel) {
                    ((CommunityCircleMockVideoCardItemModel) cardModel)
                            .setUploadId(communityDraft.getUploadRecordId());
                }
                insertModel(simpleDataBuilder, cardModel);
            }
        }
    }

    private void insertModel(SectionedItemList simpleDataBuilder, SimpleModel cardData) {
        // Inserts right after the first header item, or before the first community card, whichever
        // comes first. For example, [banner, header, video] inserts at 2, and [banner, image,
        // header] inserts at 1. An empty list inserts at 0. A non-empty list with neither kind of
        // item inserts nothing.
        if (swipe_target == null
                || mRefreshManager == null
                || swipe_to_load_layout == null) {
            return;
        }

        if (simpleDataBuilder.getContentItems().size() > 0) {
            for (int position = 0;
                    position < simpleDataBuilder.getContentItems().size();
                    position++) {
                SimpleItem item = simpleDataBuilder.getContentItems().get(position);
                if (item instanceof CommunityCircleHomeHeaderItem) {
                    simpleDataBuilder.insertContentModel(position + 1, cardData);
                    mRefreshManager.updateDataBuilder(simpleDataBuilder);
                    break;
                } else if (item instanceof CommunityCircleVideoCardItem
                        || item instanceof CommunityCircleImageCardItem
                        || item instanceof CommunityCircleMockVideoCardItem) {
                    simpleDataBuilder.insertContentModel(position, cardData);
                    mRefreshManager.updateDataBuilder(simpleDataBuilder);
                    break;
                }
            }
        } else {
            simpleDataBuilder.insertContentModel(0, cardData);
            mRefreshManager.updateDataBuilder(simpleDataBuilder);
        }
    }

    private void tryExpandPublishBar() {
        // Needs at least 60 feed items. Removing the pending runnable first means the bar expands
        // 2000 ms after the last idle state, not after the first.
        if (!hasEnoughData()) {
            return;
        }
        HandlerUtils.removeCallbacks(expandPublishBarRunnable);
        HandlerUtils.postDelayed(expandPublishBarRunnable, 2000);
    }

    private boolean hasEnoughData() {
        return mRefreshManager.getFeedDataBuilder().getItemCount() >= 60;
    }

    /**
     * Written by expandPublishBarRunnable and read by hidePublishBarIfNeeded, using the
     * elapsedRealtime clock.
     */
    public long lastExpandTime = 0;

    private void hidePublishBarIfNeeded() {
        // keep the bar visible for a while after it was expanded
        if (SystemClock.elapsedRealtime() - lastExpandTime < 3000) {
            return;
        }
        EventBus.getDefault().post(new ThematicFragment.PublishEntryVisibilityEvent(false));
    }

    public Runnable expandPublishBarRunnable =
            new Runnable() {
                @Override
                public void run() {
                    lastExpandTime = SystemClock.elapsedRealtime();
                    EventBus.getDefault().post(new ThematicFragment.PublishEntryVisibilityEvent(true));
                }
            };

    private void deleteCardByPosition(int position, String postId) {
        // Reads the vid from video and mock video cards, and the upload id from image cards. If
        // the card being deleted is the one playing, a one-shot observer waits for the player to
        // deactivate, then seekTo(position) runs. Otherwise seekTo runs at once. Drafts are then
        // deleted and more data may be requested.
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }
        SimpleItem simpleItem = simpleDataBuilder.getItem(position);

        String vid = "";
        String uploadId = "";
        if (simpleItem instanceof CommunityCircleVideoCardItem) {
            CommunityCircleVideoCardItemModel simpleModel =
                    (CommunityCircleVideoCardItemModel) simpleItem.getModel();
            if (!TextUtils.isEmpty(simpleModel.getVid())) {
                vid = simpleModel.getVid();
            }
        } else if (simpleItem instanceof CommunityCircleImageCardItem) {
            uploadId = ((CommunityCircleImageCardItem) simpleItem).getModel().getUploadId();
        } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
            CommunityCircleMockVideoCardItemModel model =
                    (CommunityCircleMockVideoCardItemModel) simpleItem.getModel();
            if (!TextUtils.isEmpty(model.getVid())) {
                vid = model.getVid();
            }
        }

        if (mZalreZoApi != null) {
            // The playing vid is compared only when every link of the session, player info and vid
            // chain is present and non-empty.
            if (mZalreZoApi.isPlaying()
                    && !TextUtils.isEmpty(vid)
                    && mZalreZoApi.getPlaySession() != null
                    && mZalreZoApi.getPlaySession().getPlayerInfo() != null
                    && !TextUtils.isEmpty(mZalreZoApi.getPlaySession().getPlayerInfo().vid)
                    && vid.equals(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
                ObserverHub.obtain()
                        .addObserver(
                                new ObserverHub.Observer2() {
                                    @Override
                                    public void onActivated() {}

                                    @Override
                                    public void onDeactivated() {
                                        // The observer removes itself before seeking, so it fires
                                        // only once.
                                        ObserverHub.obtain().removeObserver(this);
                                        mZalreZoApi.seekTo(position);
                                    }
                                });
                mZalreZoApi.stopPlay();
            } else {
                mZalreZoApi.seekTo(position);
            }
        }
        CircleInsertData.deleteDrafts(uploadId, postId);

        preloadDataIfNeed();
    }

    /**
     * 删除卡片
     *
     * @param postId
     * @return 是否从服务器返回结果找到了对应的数据
     */
    private boolean deleteCardByPostId(String postId) {
        // Returning false lets deletePublishDataEvent fall back to deleting by upload id.
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null
                || Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            return false;
        }

        int position = getPositionByPostId(simpleDataBuilder, postId);
        if (position == -1) {
            return false;
        }

        deleteCardByPosition(position, postId);
        return true;
    }

    private int getPositionByPostId(SectionedItemList simpleDataBuilder, String postId) {
        // Checks only video and image cards, not mock video cards, and returns the first matching
        // index or -1.
        int postion = -1;
        for (int i = 0; i < simpleDataBuilder.getContentItems().size(); i++) {
            SimpleItem item = simpleDataBuilder.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                ONACommunityCircleVideoCardItem itemData =
                        (ONACommunityCircleVideoCardItem)
                                ((CommunityCircleVideoCardItemModel) item.getModel()).mOriginData;
                if (itemData.content.postId.equals(postId)) {
                    postion = i;
                    break;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                ONACommunityCircleImageCardItem itemData =
                        (ONACommunityCircleImageCardItem)
                                ((CommunityCircleImageCardItemModel) item.getModel()).mOriginData;
                if (itemData.content.postId.equals(postId)) {
                    postion = i;
                    break;
                }
            }
        }
        return postion;
    }

    private void deleteCardByUploadId(String uploadId) {
        // The drafts are deleted twice: once inside deleteCardByPosition, with an empty post id,
        // and once here by upload id.
        SectionedItemList sectionedItemList = getSimpleDataBuilder();
        if (sectionedItemList == null
                || Utils.isEmpty(sectionedItemList.getContentItems())) {
            return;
        }
        int position = getPositionByUploadId(sectionedItemList, uploadId);
        deleteCardByPosition(position, "");
        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    private int getPositionByUploadId(SectionedItemList sectionedItemList, String recordId) {
        // Checks all three card types, skips cards without an upload id, and returns the first
        // match or -1.
        int postion = -1;
        for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
            SimpleItem item = sectionedItemList.getItem(i);

            if (item instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model =
                        (CommunityCircleVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId())
                        && model.getUploadId().equals(recordId)) {
                    postion = i;
                    break;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model =
                        (CommunityCircleImageCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId())
                        && model.getUploadId().equals(recordId)) {
                    postion = i;
                    break;
                }
            } else if (item instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel model =
                        (CommunityCircleMockVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId())
                        && model.getUploadId().equals(recordId)) {
                    postion = i;
                    break;
                }
            }
        }
        return postion;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePublishDataEvent(DeleteEvent event) {
        if (isInValidFragment()) {
            return;
        }

        if (event == null) {
            return;
        }

        if (TextUtils.isEmpty(event.postId)) {
            UploadApiProvider.getUploadApi().cancel(event.uploadId);
            deleteCardByUploadId(event.uploadId);
            return;
        }

        if (deleteCardByPostId(event.postId)) {
            return;
        }
        deleteCardByUploadId(event.uploadId);
    }

    /** 删除了数据后再拉一页以添加无数据 */
    private void preloadDataIfNeed() {
        if (mRefreshManager == null || mRefreshManager.getFeedDataBuilder() == null) {
            return;
        }
        // With 2 items or fewer, mode 1003 is requested after 500 ms. With 3 or 4 items, mode 1002
        // is requested at once. With more, nothing is requested. For example, 4 items give 1002
        // and 1 item gives a delayed 1003.
        int curFeedsLeft = mRefreshManager.getFeedDataBuilder().getItemCount();
        if (curFeedsLeft <= 2) {
            HandlerUtils.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (mRefreshManager != null) {
                                mRefreshManager.requestWithMode(1003);
                            }
                        }
                    },
                    500);
        } else if (curFeedsLeft <= 4) {
            mRefreshManager.requestWithMode(1002);
        }
    }

    private SectionedItemList getSimpleDataBuilder() {
        // The adapter is cast to SimpleAdapter. The result is null only when mRefreshManager is
        // null.
        if (mRefreshManager != null) {
            return ((SimpleAdapter) mRefreshManager.getContentProxy().getAdapter())
                    .getDataBuilder();
        }
        return null;
    }

    public String getThematicChannelId() {
        return channelId;
    }

    public LoginCallback mLoginCallback =
            new LoginCallback() {
                @Override
                public void onLogin(LoginType loginType, int state, String info) {
                    if (state != 0) {
                        return;
                    }

                    doAfterProcessSuccess();
                }

                @Override
                public void onLogout(LoginType loginType, int state) {
                    if (!inSmoothPage) {
                        if (mRefreshManager != null) {
                            mRefreshManager.requestWithMode(1003);
                        }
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
                public void onRefresh(LoginType loginType, int state) {}
            };

    public LoginStateManager.LoginStateObserver vipCardStatusChangeCb =
            new LoginStateManager.LoginStateObserver() {
                @Override
                public void onLoginStateChanged() {
                    updateVipCard();
                }
            };

    private Map<String, Object> getPageReportParams() {
        // Shared by the enter and exit page reports, so both carry the same item type and this
        // channel id.
        Map<String, Object> params = new HashMap<>();
        params.put("item_type", "forum_topic_id");
        params.put("item_id", channelId);
        return params;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_content_list;
    }

}
