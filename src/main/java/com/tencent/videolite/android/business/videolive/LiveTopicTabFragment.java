/*
 * Shows the topic tab of a live room: a topic-home request fetches the header, a spacer item and a
 * sub-channel list, and only its success callback starts the feed's initial load (mode 1003). The
 * sub-channel list supplies the mod, scene and channel ids that createCustomFeedRequest puts into
 * each ModulePageRequest. doParseForNetWork turns feed responses into list items, putting the
 * stored header and spacer in front on fresh loads. It rejects every page while the topic status
 * is not 12. EventBus events, registered in onCreate and unregistered in onDestroyView, open or
 * remove a child post-detail fragment in R.id.post_detail_tab.
 */
package com.tencent.videolite.android.business.videolive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.LiveTopicHeaderModel;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageResponse;
import com.tencent.videolite.android.datamodel.model.TopicFeedPageBundleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route.SchemeRouter;
import app.http.task.RequestData;
import app.http.task.BaseRequest;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import model.TextHolder;
import app.feed.model2.DividerModel;
import app.feed.server.ItemServerInfo;
import app.live.comment.ui.LiveBackgroundStyle;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播间话题tab
 */
public class LiveTopicTabFragment extends ZalreZoFragment {
    public static final String TAG = "LiveTopicTabFragment";
    public static final String TOPIC_ID = "topicId";
    public static final String PID = "pid";
    public String topicId;
    public String pid;
    public LiveTopicHeaderModel liveTopicHeaderModel;
    /**
     * Item from the topic-home response whose itemType is 3; it is placed right after the header
     * model on fresh loads.
     */
    public ItemServerInfo spaceModel;
    public SubChannelListModel subChannelListModel;
    public TopicFeedPageBundleBean topicFeedPageBundleBean;
    /**
     * Last feed request built by createCustomFeedRequest; doParseForNetWork replaces its
     * businessContextMap with the one the server returns.
     */
    public ModulePageRequest modulePageRequest;
    public LivePostDetailTabFragment livePostDetailTabFragment;
    /**
     * Stays 0 until a topic-home response carries topicInfo, and 0 counts as not normal, so feed
     * pages are rejected until then.
     */
    public int topicStatus;
    public static final int TOPIC_STATE_NORMAL = 12;

    public LiveTopicTabFragment() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_topic_tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads arguments before registering, so topicId and pid are set before any event or
        // request uses them.
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string; with no arguments bundle at all, both fields
            // stay null.
            topicId = bundle.getString(TOPIC_ID, "");
            pid = bundle.getString(PID, "");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Page-level report parameters tag the page with the topic id as a forum_topic_id item;
        // the pid goes on the element parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", topicId);
        map.put("item_type", "forum_topic_id");
        ReportCenter.getReportProvider().setPageParams(mRootView, map);

        Map<String, Object> eleMap = new HashMap<>();
        eleMap.put("pid", pid);
        ReportCenter.getReportProvider().setElementId(mRootView, "live_forum_tab");
        ReportCenter.getReportProvider().setElementParams(mRootView, eleMap);

        // The feed is not requested here; it starts only after the header request succeeds, so the
        // header models and topicStatus are ready first.
        requestHeader();

        // The empty view gets a fixed 212dp size, and it switches to a black style unless the
        // context is portrait without a bottom background.
        if (empty_include instanceof CommunityEmptyView) {
            CommunityEmptyView emptyView = (CommunityEmptyView) empty_include;
            emptyView.setCustomEmptySize(AppUtils.dip2px(212.0f));

            if (!LiveBackgroundStyle.contextIsPortraitWithoutBottomBg(getContext())) {
                emptyView.setBlackBg();
                emptyView.setTextBlackStyle();
            }
        }
    }

    @Override
    public String getPageId() {
        return "page_liveplay_forum_tab";
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // A refresh from the empty view repeats the header request, which then restarts the
        // initial feed load, instead of reloading the feed alone.
        empty_include.setOnRefreshListener(refresh -> HandlerUtils.post(() -> requestHeader()));
    }

    @Override
    public boolean interceptAutoPlay() {
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int refreshMode) {
        ModulePageRequest tagRequest = createModulePageRequest();
        modulePageRequest = tagRequest;
        if (refreshMode == 1001) {
            tagRequest.refreshContext = refreshContext;
            tagRequest.pageContext = "";
        } else if (refreshMode == 1002) {
            tagRequest.refreshContext = "";
            tagRequest.pageContext = pageContext;
        } else if (refreshMode == 1003) {
            tagRequest.refreshContext = "";
            tagRequest.pageContext = "";
        }
        // The scene entry is written only when the map is created here, and refresh_type is then
        // added to whatever map the request holds.
        if (modulePageRequest.businessContextMap == null) {
            modulePageRequest.businessContextMap = new HashMap<>();
            modulePageRequest.businessContextMap.put("scene", "LiveTopicTab");
        }
        if (refreshMode == 1002) {
            modulePageRequest.businessContextMap.put("refresh_type", "load_more");
        } else if (refreshMode == 1001) {
            modulePageRequest.businessContextMap.put("refresh_type", "pull_down");
        } else {
            modulePageRequest.businessContextMap.put("refresh_type", "init_loading");
        }

        return modulePageRequest;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public boolean doParseForNetWork(int errorCode, Object obj, List resultList, DataParser.ParseResult parseResult,
                                     RequestBuilder requestBuilder, int refreshMode) {
        // A transport error fails the parse without setting a message or error code.
        if (errorCode != 0) {
            parseResult.success = false;
            return false;
        }
        ModulePageResponse rspData = (ModulePageResponse) ((ResponseData) obj).getResult();
        // The status check comes before the response checks. For example, status 0 fails with
        // errorCode 0 and errorType 1, and shows the "topic does not exist" tip through the
        // refresh manager.
        if (topicStatus != TOPIC_STATE_NORMAL) {
            parseResult.success = false;
            parseResult.errorCode = topicStatus;
            parseResult.errorMsg = "当前话题不存在";
            parseResult.errorType = 1;
            mRefreshManager.showEmptyTips("当前话题不存在", "", parseResult.errorType);
            return false;
        }
        // A null response on a fresh load fails with code -2000 and the "no related topic"
        // message.
        if (rspData == null && refreshMode != 1002) {
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无相关话题";
            parseResult.errorType = 1;
            return false;
        }
        // A server error becomes errorType 2 with the code added to the message, for example
        // errCode 5 gives errMsg followed by " errorcode=5".
        if (rspData.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = rspData.errCode;
            parseResult.errorMsg = rspData.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }
        // In each of the three modes both paging contexts are taken from the response, so the next
        // pull-down or load-more continues from this page.
        if (refreshMode == 1001) { // 下拉刷新
            refreshContext = rspData.paging.refreshContext;
            pageContext = rspData.paging.pageContext;
        } else if (refreshMode == 1002) { // 加载更多
            pageContext = rspData.paging.pageContext;
            refreshContext = rspData.paging.refreshContext;
        } else if (refreshMode == 1003) { // 初始加载
            refreshContext = rspData.paging.refreshContext;
            pageContext = rspData.paging.pageContext;
        }
        modulePageRequest.businessContextMap = rspData.businessContextMap;
        // Load-more is turned on only when hasNextPage is exactly 1.
        mRefreshManager.setLoadMoreEnabled2(rspData.paging.hasNextPage == 1);
        // The header and spacer are put in front only on non-load-more pages, so appended pages do
        // not repeat them. The spacer is added only when a header exists.
        if (refreshMode != 1002) {
            if (liveTopicHeaderModel != null) {
                resultList.add(liveTopicHeaderModel);
                if (spaceModel != null) {
                    resultList.add(spaceModel);
                }
            }
        }
        // Items the codec cannot turn into a model are skipped. Kept items get the template's
        // groupId as server id and allow duplicates only when duplicate is 1.
        for (int i = 0; i < rspData.data.size(); i++) {
            ObjectCodec objectCodec = mRefreshManager.getCodec();
            TemplateItem templateItem = rspData.data.get(i);
            ItemServerInfo model = doParseItem(objectCodec, templateItem);
            if (model != null) {
                model.setServerId(templateItem.groupId);
                model.setAllowDuplicate(templateItem.duplicate == 1);
                resultList.add(model);
            }
        }

        // The placeholder is added only on a fresh load with no items, so it can still appear
        // below the header and spacer.
        if (rspData.data.size() == 0 && refreshMode != 1002) {
            resultList.add(buildEmptyModel());
        }

        parseResult.success = true;
        return true;
    }

    private CirclePageEmptyModel buildEmptyModel() {
        CirclePageEmptyModel emptyModel = new CirclePageEmptyModel("");
        emptyModel.title = "暂无内容";
        // Height is the screen height minus 300dp, so the placeholder fills most of what remains
        // under the header.
        emptyModel.height = UIHelper.getScreenHeight() - AppUIUtils.dip2px(300.0f);
        emptyModel.drawable = getResources().getDrawable(R.drawable.icon_user_page_empty);
        emptyModel.mode = 1;
        return emptyModel;
    }

    private void requestHeader() {
        TopicHomePageRequest tagRequest = createTopicHomePageRequest();

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(tagRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(requestType, requestData, responseData);
                        TopicHomePageResponse response = (TopicHomePageResponse) responseData.getResult();
                        // With no response body, no feed load is started and topicStatus keeps its
                        // earlier value.
                        if (response == null) {
                            return;
                        }
                        if (response.topicInfo != null) {
                            topicStatus = response.topicInfo.status;
                            LogTools.logInfo2(TAG, "topicStatus = " + response.topicInfo.status);
                        }
                        // One item can match several branches, and a later match of the same kind
                        // overwrites the earlier one, so the last header, spacer and sub-channel
                        // list win.
                        for (int i = 0; i < response.data.size(); i++) {
                            TemplateItem templateItem = response.data.get(i);
                            ItemServerInfo model = doParseItem(mRefreshManager.getCodec(), templateItem);
                            if (model instanceof LiveTopicHeaderModel) {
                                liveTopicHeaderModel = (LiveTopicHeaderModel) model;
                                liveTopicHeaderModel.pid = pid;
                            }
                            // Chosen by itemType alone, whatever class the parsed model has; a
                            // null parse result is stored too.
                            if (templateItem.itemType == 3) {
                                spaceModel = model;
                            }
                            if (model instanceof SubChannelListModel) {
                                subChannelListModel = (SubChannelListModel) model;
                                buildTopicFeedRequestBean();
                            }
                        }
                        // The initial load is posted to the handler rather than run inside the
                        // callback, and it is skipped if the refresh manager is null by then.
                        HandlerUtils.post(() -> {
                            if (mRefreshManager != null) {
                                mRefreshManager.requestWithMode(1003);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int requestType, RequestData requestData, ResponseData responseData,
                                          Throwable error) {
                        // Failure only delegates to the base callback; no feed load follows, so
                        // the tab keeps its current state.
                        super.onFailure(requestType, requestData, responseData, error);
                    }
                })
                .send();
    }

    /**
     * Only the first sub-channel item is used. An empty or null list, or a null first item, leaves
     * any earlier bean in place.
     */
    private void buildTopicFeedRequestBean() {
        if (subChannelListModel != null) {
            if (subChannelListModel.mOriginData.subChannelItemList == null || subChannelListModel.mOriginData.subChannelItemList.size() == 0) {
                return;
            }
            if (subChannelListModel.mOriginData.subChannelItemList.get(0) == null) {
                return;
            }

            SubChannelItem subChannelItem = subChannelListModel.mOriginData.subChannelItemList.get(0);
            topicFeedPageBundleBean = new TopicFeedPageBundleBean(subChannelItem.modId, subChannelItem.scene,
                    subChannelItem.channelId);
        }
    }

    private ModulePageRequest createModulePageRequest() {
        ModulePageRequest request = new ModulePageRequest();
        // Without a bean the request goes out with only its default field values.
        if (topicFeedPageBundleBean == null) {
            return request;
        }
        request.channelId = topicFeedPageBundleBean.getChannelId();
        request.modId = topicFeedPageBundleBean.getModId();
        request.scene = topicFeedPageBundleBean.getScene();

        return request;
    }

    private TopicHomePageRequest createTopicHomePageRequest() {
        TopicHomePageRequest req = new TopicHomePageRequest();
        req.topicId = topicId;
        req.businessContextMap = new HashMap<>();
        // The header request uses scene LiveTopicDetail, unlike the feed's LiveTopicTab.
        req.businessContextMap.put("scene", "LiveTopicDetail");
        req.businessContextMap.put("refresh_type", "init_loading");
        return req;
    }

    @Subscribe
    public void onShowLivePostDetailTabEvent(TextHolder textHolder) {
        // Acts only while this tab's user-visible hint is set and the text is non-empty; the text
        // is used as a scheme link.
        if (textHolder != null && !TextUtils.isEmpty(textHolder.getText()) && getUserVisibleHint()) {
            showLivePostDetailFragment(textHolder.getText());
        }
    }

    @Subscribe
    public void onHideLivePostDetailTabEvent(DividerModel item) {
        // The event's content is ignored; any DividerModel posted on the bus hides the detail
        // fragment.
        hideLivePostDetailFragment();
    }

    private void showLivePostDetailFragment(String link) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Each show builds a new fragment and replaces the container, so an open detail page is
        // swapped out. When the router gives no intent, the fragment gets no arguments.
        livePostDetailTabFragment = new LivePostDetailTabFragment();
        Intent intent = SchemeRouter.createJumpIntent(getContext(), link);
        if (intent != null) {
            livePostDetailTabFragment.setArguments(intent.getExtras());
        }

        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, where a plain commit would throw.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.post_detail_tab, livePostDetailTabFragment, LivePostDetailTabFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    private void hideLivePostDetailFragment() {
        // Hides only while this tab is visible and a detail fragment exists. The reference is
        // cleared after removal, so a repeated hide does nothing.
        if (getActivity() == null || getActivity().isFinishing() || livePostDetailTabFragment == null
                || !getUserVisibleHint()) {
            return;
        }

        getChildFragmentManager().beginTransaction().remove(livePostDetailTabFragment).commitAllowingStateLoss();
        livePostDetailTabFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus delivery once the view is gone, so handlers no longer touch the child fragment
        // manager of a destroyed view.
        EventBus.getDefault().unregister(this);
    }

}
