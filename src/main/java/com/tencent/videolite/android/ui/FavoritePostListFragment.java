/*
 * Fragment that shows a vertical feed of favorited community posts, builds its own paged list
 * requests and parses the replies itself. createCustomFeedRequest fills a request's paging
 * contexts from the last saved paging, chosen by request mode. doParseForNetWork stores the new
 * paging, turns each template into a list entry with spacers between entries, and sets failResult.
 * Cards are removed through three paths: EventBus delete events, the FavoriteObserver string
 * callback, and a snapshot-id event. Each path looks up a card's position by post id or upload id.
 * An account change or a short remaining list triggers a new request through the shared refresh
 * manager.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.FavoriteObserver;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.business.circlepage.ui.component.OffsetLinearLayoutManager;
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.item.HaHaSpaceModel;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import java.util.List;
import java.util.Map;

import app.eventbus.index.StringCallback;
import app.account.AccountUserInfoObservable;
import app.ai.digest.markdown.DeleteEvent;
import app.route2.ActionUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.pagelist.state.DataParser;
import app.snapshot.holder.StringHolder;
import app.upload.UploadApiProvider;
import app.common.ObserverHub;
import app.ui.util.UriUtils2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收藏页
 */
public class FavoritePostListFragment extends ZalreZoFragment implements StringCallback {
    /**
     * Set in initView to a vertical OffsetLinearLayoutManager whose horizontal scrolling is turned
     * off, then attached to swipe_target if that view exists.
     */
    public LinearLayoutManager mLinearLayoutManager;

    /**
     * Read from the arguments in initData. Its navTabInfo.tabDataKey becomes each request's
     * dataKey.
     */
    public OperationPageFragmentBundleBean mOperationPageFragmentBundleBean;
    /**
     * Copied into request.type only when the bundle bean and its navTabInfo are both present.
     */
    public String operationPageFragmentType;
    /**
     * Paging from the last successful response, saved in doParseForNetWork before the data is
     * checked. While it is null, createCustomFeedRequest sends empty contexts.
     */
    public Paging paging;


    /**
     * The listener re-requests with mode 1004 on any account info change. It is registered in
     * onActivityCreated and unregistered in onDestroyView, and the null check skips the request if
     * no refresh manager exists yet.
     */
    public FavoritePostListFragment() {
        accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1004);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_feed;
    }

    private void initData() {
        // With no arguments both fields stay null, so createRequest leaves dataKey and type unset.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mOperationPageFragmentBundleBean = (OperationPageFragmentBundleBean) mBundle.get("key_operation_page_fragment_bundle_bean");
            operationPageFragmentType = mBundle.getString("key_operation_page_fragment_type");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The anonymous subclass only overrides canScrollHorizontally, so the list can scroll only
        // vertically.
        mLinearLayoutManager = new OffsetLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        if (swipe_target != null) {
            swipe_target.setLayoutManager(mLinearLayoutManager);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Mode 1003 sends empty refresh and page contexts, so the first load starts from scratch
        // whatever paging is stored.
        mRefreshManager.requestWithMode(1003);
        // A refreshMoreSuccess is forwarded to the fragment's own refreshMoreSuccess. Both failure
        // callbacks are empty, so errors are left to whatever the refresh manager does with
        // failResult.
        mRefreshManager.requesting2(new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List data) {
                FavoritePostListFragment.this.refreshMoreSuccess();
            }

            @Override
            public void refreshMoreFail(int type, DataParser.ParseResult failResult) {
            }

            @Override
            public void loadMoreSuccess(List data) {
                super.loadMoreSuccess(data);
            }

            @Override
            public void loadMoreFail() {
            }

        });


        // Paired with the unregister call in onDestroyView.
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    /**
     * Public entry that repeats the initial mode-1003 load when a refresh manager exists.
     */
    public void loadData() {
        if (mRefreshManager != null) {
            mRefreshManager.requestWithMode(1003);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before any request is built, so createRequest already sees the bundle bean
        // and type.
        initData();
        // Registration lets the two @Subscribe methods below receive StringHolder and DeleteEvent
        // posts on the main thread.
        EventBus.getDefault().register(this);
        //订阅删除对象事件
        FavoriteObserver.getInstance().registerObserver(this);
    }

    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;


    @Override
    public void onDestroyView() {
        // Undoes all three registrations: EventBus, the account observer and the FavoriteObserver.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        FavoriteObserver.getInstance().unregisterObserver(this);
    }

    /**
     * true 使用自定义请求， false 使用框架请求
     */
    @Override
    public boolean interceptByCustomRequest() {
        // Returning true routes requests through createCustomFeedRequest and parsing through
        // doParseForNetWork.
        return true;
    }

    /**
     * 自定义请求时会调用该方法
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        // Each mode sets the two contexts differently. If the stored paging has refreshContext "r"
        // and pageContext "p", mode 1001 sends "r" and "", 1002 sends "" and "p", and 1003 sends
        // both empty. Other modes, including 1004, keep the defaults of the fresh Paging from
        // createRequest.
        OperationPageListRequest request = createRequest(mode);

        if (mode == 1001) {
            request.paging.refreshContext = paging != null ? paging.refreshContext : "";
            request.paging.pageContext = "";
        } else if (mode == 1002) {
            request.paging.refreshContext = "";
            request.paging.pageContext = paging != null ? paging.pageContext : "";
        } else if (mode == 1003) {
            request.paging.refreshContext = "";
            request.paging.pageContext = "";
        }


        return request;
    }

    /**
     * 子类自行负责解析
     */
    @Override
    public boolean doParseForNetWork(int resultCode, Object responseData, List items, DataParser.ParseResult failResult, RequestBuilder requestBuilder, int mode) {
        // Returns true on success and false on failure, with failResult.success matching the
        // return value. Any non-zero resultCode fails without an error code or message.
        if (resultCode == 0) {
            ResponseData response = (ResponseData) responseData;
            // The response result is cast to OperationPageListResponse, so the request built above
            // must yield that type.
            OperationPageListResponse jceResponse = (OperationPageListResponse) response.getResult();

            // A server-side error code is reported as errorType 2 with a message such as
            // "errorcode=5".
            if (jceResponse.errCode != 0) {
                failResult.success = false;
                failResult.errorCode = jceResponse.errCode;
                failResult.errorMsg = "errorcode=" + failResult.errorCode;
                failResult.errorType = 2;
                return false;
            } else {
                paging = jceResponse.paging;
                // Load-more is enabled only when hasNextPage is exactly 1, and this runs before
                // the empty-data checks.
                mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);

                if (Utils.isEmpty(jceResponse.data)) {
                    // An empty page in mode 1002 with no next page counts as success without
                    // adding anything. Every other empty page fails with -2000 and errorType 1.
                    if (jceResponse.paging.hasNextPage == 0 && mode == 1002) {
                        failResult.success = true;
                        return true;
                    }
                    failResult.success = false;
                    failResult.errorCode = -2000;
                    failResult.errorMsg = "暂无数据";
                    failResult.errorType = 1;
                    return false;
                }
                // The size before parsing lets later checks tell whether addData added anything.
                int originListSize = items.size();
                addData(items, jceResponse, mode, originListSize);

                // In modes 1001, 1003 and 1004, adding nothing still returns success. So the -2001
                // branch below can only be reached in other modes, such as 1002, when the list is
                // empty.
                if (needShowEmptyItem(items, mode, originListSize)) {
                    failResult.success = true;
                    return true;
                }

                if (items.size() == 0) {
                    if (jceResponse.paging.hasNextPage == 0 && mode == 1002) {
                        failResult.success = true;
                        return true;
                    }
                    failResult.success = false;
                    failResult.errorCode = -2001;
                    failResult.errorMsg = "暂无数据";
                    failResult.errorType = 1;
                    return false;
                }
                failResult.success = true;
                return true;
            }
        } else {
            failResult.success = false;
            return false;
        }
    }

    // 指定请求模式下未新增任何条目
    private boolean needShowEmptyItem(List items, int mode, int originListSize) {
        // Example: the list had 5 entries, still has 5 after addData, and mode is 1003, so this
        // returns true. In mode 1002 it is always false.
        return (mode == 1001 || mode == 1003 || mode == 1004) && items != null && items.size() == originListSize;
    }


    /**
     * 创建一个Jce请求对象
     */
    private OperationPageListRequest createRequest(int mode) {
        // dataKey and type are filled only when the bean and its navTabInfo exist. A new Paging is
        // always attached, which lets createCustomFeedRequest write its fields without a null
        // check.
        OperationPageListRequest request = new OperationPageListRequest();
        if (mOperationPageFragmentBundleBean != null && mOperationPageFragmentBundleBean.navTabInfo != null) {
            request.dataKey = mOperationPageFragmentBundleBean.navTabInfo.tabDataKey;
            request.type = operationPageFragmentType;
        }
        request.paging = new Paging();
        return request;
    }


    /**
     * 添加数据
     *
     * @param items 数据
     * @param info  响应数据
     * @param mode  请求mode
     * @param size  item原有数据数量
     */
    private void addData(List items, OperationPageListResponse info, int mode, int size) {
        // With no refresh manager there is no parser, so nothing is added.
        if (mRefreshManager == null) {
            return;
        }
        // 设置数据
        for (int i = 0; i < info.data.size(); i++) {
            // A spacer goes before every template unless the list is still empty and mode is not
            // 1002. Example: mode 1003, empty list, three templates that all parse gives item,
            // spacer, item, spacer, item, five entries. In mode 1002 a spacer also precedes the
            // first new item.
            if (items.size() > 0 || mode == 1002) {
                // 与上方数据隔开
                ONASpaceItem space = new ONASpaceItem();
                space.height = 8;
                space.bgColor = "#F5F6F9";
                items.add(new HaHaSpaceModel(space));
            }

            TemplateItem item = info.data.get(i);

            // Templates the parser cannot handle return null and are skipped. A spacer added in
            // this iteration still stays in the list.
            ItemServerInfo server = doParseItem(mRefreshManager.getParser(), item);
            if (server != null) {
                // groupId becomes the server id, and the item allows duplicates only when the
                // duplicate flag equals 1.
                server.setServerId(item.groupId);
                server.setAllowDuplicate(item.duplicate == 1);
                items.add(server);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSnapshotEventMethod(StringHolder snapshotId) {
        // Wraps the holder's text in a DeleteEvent and reuses the same delete path as a posted
        // DeleteEvent.
        DeleteEvent deleteEvent = new DeleteEvent(snapshotId.getText(), null);
        deleteEventMethod(deleteEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(DeleteEvent deleteEvent) {
        if (deleteEvent == null) {
            return;
        }
        // 需要做两段删除,先根据postId删除,如果没有删除成功,再根据uploadId删除
        if (TextUtils.isEmpty(deleteEvent.postId)) {
            UploadApiProvider.getUploadApi().cancel(deleteEvent.uploadId);
            deleteCardByUploadId(deleteEvent.uploadId);
        } else if (!deleteCardByPostId(deleteEvent.postId)) {
            deleteCardByUploadId(deleteEvent.uploadId);
        }
    }

    /**
     * Returns true only when a video or image card with this post id was found and handed to
     * deleteCardByPosition.
     */
    public boolean deleteCardByPostId(String postId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            return false;
        }
        int pos = getPositionByPostId(simpleDataBuilder, postId);
        if (pos == -1) {
            return false;
        }
        deleteCardByPosition(pos);
        return true;
    }

    /**
     * Also deletes drafts stored under the upload id, once a non-empty list is present.
     */
    public void deleteCardByUploadId(String uploadId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            return;
        }
        // The position is -1 when nothing matches and is passed on as is.
        int pos = getPositionByUploadId(simpleDataBuilder, uploadId);
        deleteCardByPosition(pos);
        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    /**
     * Returns null both when there is no refresh manager and when the adapter has no content
     * items, so callers treat an empty list as absent. The adapter is assumed to be a
     * SimpleAdapter.
     */
    private SectionedItemList getSimpleDataBuilder() {
        if (mRefreshManager != null) {
            SectionedItemList simpleDataBuilder = ((SimpleAdapter) mRefreshManager.getContentProxy().getAdapter()).getDataBuilder();
            return Utils.isEmpty(simpleDataBuilder.getContentItems()) ? null : simpleDataBuilder;
        } else {
            return null;
        }
    }

    /**
     * 根据postId获取位置
     */
    private int getPositionByPostId(SectionedItemList simpleDataBuilder, String postId) {
        // Only video and image cards are checked, by exact postId equality. The first match wins,
        // and -1 means none.
        for (int i = 0; i < simpleDataBuilder.getContentItems().size(); i++) {
            SimpleItem item = simpleDataBuilder.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                if (((CommunityCircleVideoCardItemModel) item.getModel()).mOriginData.content.postId.equals(postId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                if (((CommunityCircleImageCardItemModel) item.getModel()).mOriginData.content.postId.equals(postId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据uploadId获取位置
     */
    private int getPositionByUploadId(SectionedItemList simpleDataBuilder, String uploadId) {
        // Also checks mock video cards. A card with an empty upload id never matches, so an empty
        // argument also returns -1.
        for (int i = 0; i < simpleDataBuilder.getContentItems().size(); i++) {
            SimpleItem item = simpleDataBuilder.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId()) && model.getUploadId().equals(uploadId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId()) && model.getUploadId().equals(uploadId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel model = (CommunityCircleMockVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId()) && model.getUploadId().equals(uploadId)) {
                    return i;
                }
            }
        }
        return -1;


    }

    /**
     * 位置进行删除
     */
    private void deleteCardByPosition(int pos) {
        // The list is fetched again here, so a cleared list makes this a no-op.
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }

        SimpleItem simpleItem = simpleDataBuilder.getItem(pos);
        String vid = "";
        String uploadId = "";
        // Which ids are taken depends on card type. Video and mock video cards supply only a vid
        // and leave uploadId "". Image cards supply only uploadId and leave vid "".
        if (simpleItem instanceof CommunityCircleVideoCardItem) {
            CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) simpleItem.getModel();
            vid = !TextUtils.isEmpty(model.getVid()) ? model.getVid() : "";

        } else if (simpleItem instanceof CommunityCircleImageCardItem) {
            CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) simpleItem.getModel();
            uploadId = model.getUploadId();
        } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
            CommunityCircleMockVideoCardItemModel model = (CommunityCircleMockVideoCardItemModel) simpleItem.getModel();
            if (!TextUtils.isEmpty(model.getVid())) {
                vid = model.getVid();
            }
            uploadId = "";
        }

        //正在播放的视频被删除
        if (mZalreZoApi != null) {
            boolean needPendingDelete = false;
            // A pending delete is chosen only when the player is playing and the card's non-empty
            // vid equals the playing vid.
            if (mZalreZoApi.isPlaying()) {
                if (!TextUtils.isEmpty(vid) && mZalreZoApi.getPlaySession() != null
                        && mZalreZoApi.getPlaySession().getPlayerInfo() != null && !TextUtils.isEmpty(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
                    needPendingDelete = vid.equals(mZalreZoApi.getPlaySession().getPlayerInfo().vid);
                }
            }

            if (needPendingDelete) {
                // A one-shot observer removes itself and then calls seekTo(pos) once deactivation
                // is reported after stopPlay. Otherwise seekTo(pos) runs immediately.
                ObserverHub.obtain().addObserver(new ObserverHub.Observer2() {
                    @Override
                    public void onDeactivated() {
                        ObserverHub.obtain().removeObserver(this);
                        mZalreZoApi.seekTo(pos);
                    }

                    @Override
                    public void onActivated() {

                    }
                });
                mZalreZoApi.stopPlay();
            } else {
                mZalreZoApi.seekTo(pos);
            }
        }
        // Only image cards give a non-empty upload id here.
        CircleInsertData.deleteDraftsByUploadId(uploadId);
        // Runs after every delete, so removing cards can trigger a new request.
        preloadDataIfNeed();
    }

    private void preloadDataIfNeed() {
        // 剩余条目较少时继续请求数据
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null) {
            // Example: 2 or fewer remaining entries request mode 1001, 3 or 4 request mode 1002,
            // and 5 or more request nothing.
            if (mRefreshManager.getDataSource().getContentCount() <= 2) {
                mRefreshManager.requestWithMode(1001);
            } else if (mRefreshManager.getDataSource().getContentCount() <= 4) {
                mRefreshManager.requestWithMode(1002);
            }
        }
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // The release-to-refresh scroll takes 450 ms, and the pull header is kept invisible but
        // still laid out.
        swipe_to_load_layout.setReleaseToRefreshingScrollingDuration(450);
        refreshLinearHeader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int viewId, int position) {
        if (holder == null) {
            return;
        }

        // The item view's tag carries the card model. Untagged views, or an activity that is
        // missing or finishing, are ignored.
        Object clickTag = holder.itemView.getTag();
        if (clickTag == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        if (clickTag instanceof CommunityCircleVideoCardItemModel) {
            CommunityCircleVideoCardItemModel originItem = (CommunityCircleVideoCardItemModel) clickTag;
            if (originItem.mOriginData == null || originItem.mOriginData.content == null) {
                return;
            }

            // 状态为1或3时不可点击
            if (originItem.mOriginData.content.state == 1 || originItem.mOriginData.content.state == 3) {
                return;
            }
            if (originItem.mOriginData.content.action != null) {
                ActionUtils.dispatchAction(getActivity(), originItem.mOriginData.content.action);
            }
        } else if (clickTag instanceof CommunityCircleImageCardItemModel) {
            CommunityCircleImageCardItemModel originItem = (CommunityCircleImageCardItemModel) clickTag;
            if (originItem.mOriginData == null || originItem.mOriginData.content == null) {
                return;
            }

            // 状态为1或3时不可点击
            if (originItem.mOriginData.content.state == 1 || originItem.mOriginData.content.state == 3) {
                return;
            }
            if (originItem.mOriginData.content.action != null) {
                ActionUtils.dispatchAction(getActivity(), originItem.mOriginData.content.action);
            }
        }
    }


    @Override
    public void success(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The string is parsed as a URL query. Both "snapshot" and "object" item types remove a
        // card by post id, taking the id from snapshotId or objectId respectively. Other item
        // types are ignored.
        Map<String, String> parseData = UriUtils2.parseUrlQuery(data);
        String itemType = parseData.get("itemtype");
        if (TextUtils.equals(itemType, "snapshot")) {
            deleteCardByPostId(parseData.get("snapshotId"));
        }
        if (TextUtils.equals(itemType, "object")) {
            deleteCardByPostId(parseData.get("objectId"));
        }
    }

    @Override
    public boolean isViewPageFragment() {
        // Always returns false for this fragment.
        return false;
    }
}
