/*
 * Shows one user's home page as a refreshable card list: each network response is parsed into a
 * header row, a post-count row, post cards and, on full loads, local draft cards, or into an
 * empty-state card when nothing follows the header. Event-bus events about draft uploads and
 * deletions edit the adapter's live item list in place and reload it through the refresh manager.
 * List scrolling and header pull offsets drive the toolbar's height, alpha and user info, and
 * shift the list and any playing player view by a shared top margin. The scroll geometry is
 * measured once after layout; isNeedCompute gates remeasurement.
 */
package com.tencent.videolite.android.userpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageHelper;
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.userpage.item.UserPageEmptyItem;
import com.tencent.videolite.android.userpage.model.UserPageEmptyModel;
import com.tencent.videolite.android.userpage.model.UserPageHeaderModel;
import com.tencent.videolite.android.userpage.model.UserPagePosterNumModel;
import com.tencent.videolite.android.userpage.view.UserHomePageToolBar;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.circle.base.CircleDraftCache;
import app.ai.digest.markdown.DeleteEvent;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.route2.ActionUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.common.ObserverHub;
import app.snapshot.draft2.SnapshotDraftConverter;
import app.person.header.PersonHeaderUtils;
import app.feed.player.detail.ZalreZoApi;
import app.zalrezo.model.FollowActorEntry;
import app.snapshot.holder.StringHolder;
import app.upload.UploadApiProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomePageFragment extends ZalreZoFragment {
    public static final String DATA_KEY = "DATA_KEY";
    /**
     * Height in dp of the collapsed toolbar, converted to pixels in initView and
     * onRefreshManagerCreate; in full-screen mode the status bar height is added on top.
     */
    public static final int TOP_DEFAULT_HEIGHT = 44;

    /**
     * Looked up in findView and used by the header, scroll and back-button code, so those paths
     * expect findView to have run.
     */
    public UserHomePageToolBar mToolbarView = null;
    /**
     * Set in initView to a UserHomePageLayoutManager; findViewByPosition(0) on it supplies the
     * header view that is measured and scaled.
     */
    public LinearLayoutManager mLinearLayoutManager = null;
    public UserHomePageBundleBean bundleBean;

    /**
     * Header view at adapter position 0, looked up lazily by doScale and then reused for every
     * pull-scale step.
     */
    public View firstVisibleView;
    /**
     * Header pull offset from the previous scaleHead call; it is the start value of the rebound
     * animation and lets repeated zero offsets return early.
     */
    public int lastOffset;
    /**
     * Replaced from the response on full loads; read by the banned-user check, the empty-state
     * card and the toolbar.
     */
    public CommunityPersonHomeHeaderItem mHeaderItem;
    /**
     * Most recent request built by createCustomFeedRequest; a successful parse copies the
     * response's businessContextMap into it.
     */
    public CommunityPersonHomePageRequest mRequest;

    /**
     * Start height is the measured header height minus 12dp; end height is the collapsed toolbar
     * height set in initView; mTopViewHeight is the measured header height and is the target size
     * for pull scaling.
     */
    public int mToolBarStartHeight = 0;
    public int mToolBarEndHeight = 0;
    public int mTopViewHeight = 0;
    // 整个可滚动区域距离
    public int mTopScrollAreaHeight;

    /**
     * Id whose page and database drafts are loaded; when it equals the logged-in account id,
     * snapshot drafts are added as well.
     */
    public String mUserId = "";

    /**
     * offset is the list's vertical scroll offset in pixels, transY is the top margin to apply to
     * the list, and lastY is the margin applied last, so transRecycleView can skip unchanged
     * values.
     */
    public float offset = 0;
    public float transY = 0;
    public float lastY = 0;
    /**
     * Set once the collapsed toolbar style has been applied, so showToolBar styles it only once
     * until hideTooBar clears the flag.
     */
    public boolean isToolbarNeedChanged = false;
    public boolean isNeedCompute = true; // 由于变量“滑动百分比”计算依赖View高度，但是这个操作只能放到UI线程，会出现重复计算，这里增加标识保证只算一次
    /**
     * True when the header's personHomeState is 1; draft and delete events are ignored unless it
     * is set.
     */
    public boolean isOwnerType;
    /**
     * Rebound animation started when the header pull offset returns to zero.
     */
    public ValueAnimator animator;

    /**
     * 设置个人中心的用户id
     * @param key
     */
    public void setDataKey(String key) {
        // parseParam in onCreate overwrites this value with the bundle's dataKey whenever a bundle
        // bean is present.
        this.mUserId = key;
    }

    /**
     * Any account info change reloads the page with request type 1004, which rebuilds the header
     * and drafts like other full loads and is sent as "init_loading".
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
            if (mRefreshManager != null) {
                mRefreshManager.startLoad(1004);
            }
        }
    };

    /**
     * 添加列表数据
     *
     * @param simpleModels
     * @param response
     * @param currentDataCount 当前数据大小
     */
    private void addData(List simpleModels, CommunityPersonHomePageResponse response, int requestType, int currentDataCount) {
        // Each server TemplateItem is turned into a card model by doParseItem; items that parse to
        // null are dropped. Drafts are then inserted at currentDataCount, i.e. right after the
        // rows present before the server cards.
        if (mRefreshManager == null) {
            return;
        }
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem templateItem = response.data.get(i);
            ItemServerInfo simpleModel = doParseItem(mRefreshManager.getPageConfig(), templateItem);
            if (simpleModel != null) {
                simpleModel.setServerId(templateItem.groupId);
                simpleModel.setAllowDuplicate(1 == templateItem.duplicate);
                simpleModels.add(simpleModel);
            }
        }
        // Example: with header and post-count rows already added, currentDataCount is 2, so draft
        // cards land at index 2, above every server card.
        loadLocalCard(simpleModels, requestType, currentDataCount);
    }

    /**
     * 本地草稿处理
     *
     * @param models
     */
    private void loadLocalCard(List models, int requestType, int currentDataCount) {
        // Drafts are merged only on full loads (1001, 1003, 1004); load-more pages never repeat
        // them. Database drafts are built with type 0 and snapshot drafts with type 1.
        if (requestType == 1001
                || requestType == 1003
                || requestType == 1004) {
            List<CommunityDraft> communityDrafts = DBManager.getInstance().loadCommunityDraftByUserId(mUserId);
            // Drafts whose postId already appears among the server cards in models are skipped
            // here, so published posts are not shown twice.
            List<ItemServerInfo> itemServerInfos = getCardItemModelsByUserId(models, communityDrafts, 0);
            String userId = AccountManager.getInstance().getUserId();
            // Snapshot drafts are added only when the page belongs to the logged-in account.
            if (TextUtils.equals(mUserId, userId)) {
                List<CommunityDraft> snapshotDrafts = SnapshotDraftConverter.getCommunityDrafts();
                List<ItemServerInfo> simpleModels = getCardItemModelsByUserId(models, snapshotDrafts, 1);
                itemServerInfos.addAll(simpleModels);
            }
            if (!Utils.isEmpty(itemServerInfos)) {
                // If no draft survives, nothing is inserted and the server cards keep their
                // positions.
                models.addAll(currentDataCount, itemServerInfos);
            }
        }
    }

    private void handleUserHeaderItemInfo(CommunityPersonHomePageResponse response, List simpleModels, int requestType) {
        // The header is rebuilt only on full loads, and only when userState is not negative;
        // otherwise neither header row is added and the toolbar keeps its old info.
        if (requestType == 1001
                || requestType == 1003
                || requestType == 1004) {
            mHeaderItem = response.headerItem;
            if (mHeaderItem != null && mHeaderItem.userState >= 0) {
                // personHomeState == 1 表示本人
                isOwnerType = mHeaderItem.personHomeState == 1;
                UserPageHeaderModel headerModel =
                        new UserPageHeaderModel(mHeaderItem);
                // The toolbar is updated through a posted Runnable, while the two header rows are
                // appended to the list synchronously.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mToolbarView.setUserHomePageInfo(mHeaderItem);
                    }
                });
                simpleModels.add(headerModel);
                simpleModels.add(new UserPagePosterNumModel(mHeaderItem));
            }
        }
    }

    private boolean needShowEmptyItem(List simpleModels, int requestType, int currentDataCount) {
        // True for a full load when addData added nothing after the rows counted in
        // currentDataCount. Example: header and post-count rows make size 2 and currentDataCount
        // 2; with no posts and no drafts size stays 2, so the empty card is shown.
        return (requestType == 1001
                    || requestType == 1003
                    || requestType == 1004)
                && (simpleModels != null && simpleModels.size() == currentDataCount);
    }

    private void addEmptyView(List simpleModels) {
        // The owner flag, and the user state and id when a header exists, are copied onto the
        // empty-state model.
        UserPageEmptyModel pageEmptyModel = new UserPageEmptyModel("UserPageEmpty");
        pageEmptyModel.isOwnerType = isOwnerType;
        if (mHeaderItem != null) {
            pageEmptyModel.userState = mHeaderItem.userState;
            pageEmptyModel.userId = mHeaderItem.personId;
        }
        simpleModels.add(pageEmptyModel);
    }

    private boolean parseParam() {
        // Reads the serializable bean stored under "UserPageBundleBean"; mUserId is taken from its
        // dataKey even when isValid returns false.
        Bundle bundle = getArguments();
        if (bundle == null || bundle.getSerializable("UserPageBundleBean") == null) {
            return false;
        }
        bundleBean = (UserHomePageBundleBean) bundle.getSerializable("UserPageBundleBean");
        if (bundleBean == null) {
            return false;
        }
        mUserId = bundleBean.dataKey;
        return bundleBean.isValid();
    }

    private CommunityPersonHomePageRequest createRequest(int requestType) {
        // requestType is not read here; createCustomFeedRequest fills in the paging contexts
        // afterwards.
        CommunityPersonHomePageRequest communityPersonHomePageRequest = new CommunityPersonHomePageRequest();
        communityPersonHomePageRequest.dataKey = mUserId;
        return communityPersonHomePageRequest;
    }

    @Override
    public Object createCustomFeedRequest(int requestType) {
        mRequest = createRequest(requestType);
        if (requestType == 1001) {
            mRequest.refreshContext = refreshContext;
            mRequest.pageContext = "";
        } else if(requestType == 1002) {
            mRequest.refreshContext = "";
            mRequest.pageContext = pageContext;
        } else if(requestType == 1003) {
            mRequest.refreshContext = "";
            mRequest.pageContext = "";
        }
        // The map is created before the put calls below, which would fail on a null map.
        if (mRequest.businessContextMap == null) {
            mRequest.businessContextMap = new HashMap<>();
        }
        if (requestType == 1002) {
            mRequest.businessContextMap.put("refresh_type", "load_more");
        } else if (requestType == 1001) {
            mRequest.businessContextMap.put("refresh_type", "pull_down");
        } else {
            mRequest.businessContextMap.put("refresh_type", "init_loading");
        }
        return mRequest;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public boolean doParseForNetWork(int errType, Object rspObj, List simpleModels,
                                     DataParser.ParseResult parseResult,
                                     RequestBuilder requestBuilder, final int requestType) {
        if (errType != 0) {
            parseResult.success = false;
            return false;
        }
        // 开始解析
        ResponseData responseData = (ResponseData) rspObj;
        CommunityPersonHomePageResponse response = (CommunityPersonHomePageResponse) responseData.getResult();
        if (response.errCode == 0) {
            // Full loads store both contexts for the next pull-down or load-more; load-more
            // advances only pageContext, so the refresh cursor is kept.
            if (requestType == 1001) {
                refreshContext = response.paging.refreshContext;
                pageContext = response.paging.pageContext;
            } else if (requestType == 1002) {
                pageContext = response.paging.pageContext;
            } else if (requestType == 1003) {
                refreshContext = response.paging.refreshContext;
                pageContext = response.paging.pageContext;
            }
            mRequest.businessContextMap = response.businessContextMap;
            // Only a hasNextPage value of 1 enables further load-more requests.
            mRefreshManager.setHasNextPage(1 == response.paging.hasNextPage);

            // 全量刷新等情况下，更新header数据
            handleUserHeaderItemInfo(response, simpleModels, requestType);

            // A final load-more page with no data is still a success, so the list ends without an
            // error.
            if (Utils.isEmpty(response.data) && response.paging.hasNextPage == 0 && requestType == 1002) {
                parseResult.success = true;
                return true;
            }
            // Counts the models already in the list, including any header rows just added; addData
            // and needShowEmptyItem both measure from this index.
            int currentDataCount = simpleModels.size();
            // For a banned user neither posts nor drafts are added, so a full load falls through
            // to the empty-state card.
            if (!PersonHeaderUtils.isBanned(mHeaderItem)) {
                addData(simpleModels, response, requestType, currentDataCount);
            }
            // 无数据时展示空态
            if (needShowEmptyItem(simpleModels, requestType, currentDataCount)) {
                addEmptyView(simpleModels);
                parseResult.success = true;
                return true;
            }
            if (simpleModels.size() == 0) {

                // Reaching here with no models means no header and no cards; on the last load-more
                // page that is a normal end, otherwise it is reported as error -2001 with
                // errorType 1.
                if (response.paging.hasNextPage == 0 && requestType == 1002) {
                    parseResult.success = true;
                    return true;
                }

                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
            parseResult.success = true;
            return true;
        } else {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }
    }

    /**
     * 找到第一个full holder的view，对这个view进行放大缩小处理，和进行滑动ToolBar的处理辅助计算
     *
     * @param scrollY
     */
    @Override
    public void onHeaderOffset(int scrollY) {
        // scrollY is the header's pull-down offset; doScale turns it into header scaling and
        // content translation.
        super.onHeaderOffset(scrollY);
        doScale(scrollY);
    }

    private void doScale(int scrollY) {
        // Position 0 may not be laid out yet, so the lookup is retried on each call until it
        // returns a view.
        if (firstVisibleView == null) {
            firstVisibleView = mLinearLayoutManager.findViewByPosition(0);
        }
        scaleHead(scrollY, mTopViewHeight);
    }

    /**
     * For a non-zero offset the content container moves down by the offset and the holder is
     * scaled toward targetHeight with its top edge fixed. At offset 0 the header springs back with
     * an animation from lastOffset to 0, during which pull-to-refresh and toolbar remeasurement
     * are disabled.
     */
    private void scaleHead(int currentOffset, int targetHeight) {
        if (firstVisibleView == null || swipe_to_load_layout == null) {
            return;
        }
        View holder = firstVisibleView.findViewById(R.id.holder);
        View container = firstVisibleView.findViewById(R.id.container);
        if (holder == null || container == null) {
            return;
        }
        // Both values zero means the header is already at rest, so no rebound animation is
        // started.
        if (lastOffset == currentOffset && lastOffset == 0) {
            return;
        }
        // A pivot at the top makes scaling grow the holder downward, keeping its top edge aligned
        // with the list top.
        holder.setPivotY(0);
        if (currentOffset == 0) {
            // 头部回弹
            swipe_to_load_layout.setRefreshEnabled(false);
            setNeedCompute(false);
            animator = CircleHomePageHelper.createHeightAnimator(currentOffset, lastOffset, new ValueAnimator.AnimatorUpdateListener() {
                // Starts at the pre-release offset so the first frame's delta is measured from
                // where the pull ended.
                int previousOffset = lastOffset;

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    CircleHomePageHelper.scaleView((int) animator.getAnimatedValue(), holder, targetHeight);
                    int transY = ((int) animator.getAnimatedValue());
                    container.setTranslationY(transY * 1.0f);
                    // A playing player view is scrolled by the change since the previous frame so
                    // it follows the shrinking header. Example: frames at 120 then 80 scroll it by
                    // 40.
                    int moveOffset = previousOffset - ((int) animator.getAnimatedValue());
                    if (mZalreZoApi != null && mZalreZoApi.isPlaying() && mZalreZoApi.getAttachLayer() != null && mZalreZoApi.getAttachLayer().getPlayerView() != null) {
                        mZalreZoApi.getAttachLayer().getPlayerView().scrollBy(0, moveOffset);
                    }
                    previousOffset = (int) animator.getAnimatedValue();
                }
            }, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the rebound ends, refresh is re-enabled, the header is remeasured and
                    // toolbar state recomputed, and scale and translation go back to neutral.
                    super.onAnimationEnd(animation);
                    if (swipe_to_load_layout != null) {
                        swipe_to_load_layout.setRefreshEnabled(true);
                    }
                    setNeedCompute(true);
                    updateToolBarHeightWithTopView(swipe_target);
                    CircleHomePageHelper.resetScale(holder);
                    if (container != null) {
                        container.setTranslationY(0);
                    }
                }
            });
            animator.start();
        } else {
            container.setTranslationY(currentOffset);
            CircleHomePageHelper.scaleView(currentOffset, holder, targetHeight);
        }
        // Saved after any animation is created; the listener captured its start value in
        // previousOffset.
        lastOffset = currentOffset;
    }

    private void setNeedCompute(boolean computable) {
        isNeedCompute = computable;
    }

    /**
     * 首次计算ToolBar的滑动样式和辅助计算参数
     * @param recyclerView
     */
    private void updateToolBarHeightWithTopView(final RecyclerView recyclerView) {
        // Measurement runs only while isNeedCompute is true; it is cleared once a measurement
        // succeeds and set again after a header rebound.
        if (isNeedCompute) {
            // This local shadows the field that doScale caches, and is captured before the delay.
            final View firstVisibleView = mLinearLayoutManager.findViewByPosition(0);
            // 保留一个小延迟，保证view的宽高已经经过计算了的
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If position 0 is not laid out, nothing is measured and mToolBarStartHeight
                    // stays 0, which keeps onScrolled from calling doScroll.
                    if (firstVisibleView == null) return;
                    // Example at density 3: a 600px header gives start height 564 (600 minus 36);
                    // with a 204px collapsed toolbar the scroll area is 360.
                    mToolBarStartHeight = firstVisibleView.getMeasuredHeight() - UIHelper.dpToPx(getContext(), 12);
                    mTopViewHeight = firstVisibleView.getMeasuredHeight();
                    mTopScrollAreaHeight = mToolBarStartHeight - mToolBarEndHeight;
                    doScroll(recyclerView, mTopScrollAreaHeight, mToolBarEndHeight, mToolBarStartHeight, mToolbarView, mZalreZoApi, swipe_to_load_layout);
                    setNeedCompute(false);

                }
            }, 10);
        }
    }

    /**
     * 处理往下滑动的情况，计算TopView占屏幕的的百分比，ToolBar滑动的效果
     *
     * @param recyclerView
     * @param scrollAreaHeight 可以滚动的区域高度
     * @param toolBarEndHeight 可以滚动的终点
     * @param toolBarStartHeight 滚动的起点
     * @param toolbarView
     * @param zalreZoApi
     * @param swipeToLoadLayout
     */
    private void doScroll(RecyclerView recyclerView, int scrollAreaHeight, int toolBarEndHeight, int toolBarStartHeight, UserHomePageToolBar toolbarView, ZalreZoApi zalreZoApi, SwipeToLoadLayout swipeToLoadLayout) {
        // Below the scroll area the toolbar shrinks from its start height and fades in by percent
        // with no list shift; at or beyond it the collapsed toolbar is shown and the list is
        // pushed down by computeTransY. Example with area 360: offset 180 gives percent 0.5,
        // toolbar height 384 and alpha 0.5.
        if (recyclerView == null) {
            return;
        }
        offset = recyclerView.computeVerticalScrollOffset();
        // offset is a float, so this is a fractional division; percent exceeds 1 past the scroll
        // area and is clamped wherever it is used as an alpha.
        float percent = offset / scrollAreaHeight ;
        if (offset >= scrollAreaHeight) {
            computeTransY(scrollAreaHeight, toolBarEndHeight);
            showToolBar(toolBarEndHeight, percent, toolbarView);
        } else {
            transY = 0;
            hideTooBar(percent, toolBarStartHeight, toolbarView);
        }
        transRecycleView(zalreZoApi, swipeToLoadLayout);
        // lastY is updated only after transRecycleView, which compares it with the new transY to
        // detect a change.
        lastY = transY;
    }

    /**
     * 滚动的辅助计算
     *
     * @param scrollAreaHeight
     * @param toolBarEndHeight
     * @return
     */
    public float computeTransY(int scrollAreaHeight, int toolBarEndHeight) {
        // The overshoot past the scroll area, relative to that area, is scaled by the toolbar end
        // height and clamped to it. Example: area 360, end 204, offset 450 gives transY 51; offset
        // 1000 gives 362, clamped to 204.
        transY = (int) ((offset - scrollAreaHeight) / scrollAreaHeight * toolBarEndHeight);
        if (transY > toolBarEndHeight) {
            transY = toolBarEndHeight;
        }
        return transY;
    }

    /**
     * 显示ToolBar
     *
     * @param toolBarEndHeight
     * @param percent
     * @param toolbarView
     */
    private void showToolBar(int toolBarEndHeight, float percent, UserHomePageToolBar toolbarView) {
        // Runs once after the scroll passes the area; percent is then at least 1, so alpha becomes
        // 1 and the toolbar takes its collapsed height with user info visible.
        if (!isToolbarNeedChanged) {
            toolbarView.setBgAlpha(Math.min(percent, 1));
            toolbarView.showUserInfo();
            toolbarView.setTopViewHeight(toolBarEndHeight);
        }
        isToolbarNeedChanged = true;
    }

    /**
     * 隐藏头部
     *
     * @param percent
     * @param toolBarStartHeight
     * @param toolbarView
     */
    private void hideTooBar(float percent, int toolBarStartHeight, UserHomePageToolBar toolbarView) {
        // Applied on every scroll event below the area, so the toolbar height tracks start height
        // minus offset and alpha follows percent.
        toolbarView.hideUserInfo();
        toolbarView.setTopViewHeight((int) (toolBarStartHeight - offset));
        toolbarView.setBgAlpha(Math.min(percent, 1));
        isToolbarNeedChanged = false;
    }

    /**
     * 更新列表和播放器的位置
     *
     * @param zalreZoApi
     * @param swipeToLoadLayout
     */
    private void transRecycleView(ZalreZoApi zalreZoApi, SwipeToLoadLayout swipeToLoadLayout) {
        // An unchanged margin returns early, so scrolling does not request a new layout on every
        // event.
        if (swipeToLoadLayout == null) return;
        if (lastY == transY) return;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) swipeToLoadLayout.getLayoutParams();
        marginLayoutParams.topMargin = (int) transY;
        swipeToLoadLayout.setLayoutParams(marginLayoutParams);
        // A playing player view gets the same top margin so it stays aligned with its card while
        // the list moves.
        if (zalreZoApi != null && zalreZoApi.isPlaying() && zalreZoApi.getAttachLayer() != null && zalreZoApi.getAttachLayer().getPlayerView() != null ) {
            ViewGroup.MarginLayoutParams feedPlayMarginLayoutParams = (ViewGroup.MarginLayoutParams) zalreZoApi.getAttachLayer().getPlayerView().getLayoutParams();
            feedPlayMarginLayoutParams.topMargin = (int) transY;
            zalreZoApi.getAttachLayer().getPlayerView().setLayoutParams(feedPlayMarginLayoutParams);
        }
    }

    private void autoPlayFeedCard(long delayMills) {
        // After the delay, playback resumes only if nothing is playing, leaving a running video
        // alone.
        HandlerUtils.postDelayed(() -> {
            if (!mZalreZoApi.isPlaying()) {
                mZalreZoApi.resumePlayback();
            }
        }, delayMills);
    }

    /**
     * Returns the adapter's live item list, which the callers edit in place and pass back to
     * loadData; null means there is no refresh manager or no content items, and callers then do
     * nothing.
     */
    private SectionedItemList getSimpleDataBuilder() {
        if (mRefreshManager != null) {
            SimpleAdapter simpleAdapter = (SimpleAdapter) mRefreshManager.getContentProxy().getAdapter();
            SectionedItemList simpleDataBuilder = simpleAdapter.getDataBuilder();
            if (Utils.isEmpty(simpleDataBuilder.getContentItems())) {
                return null;
            } else {
                return simpleDataBuilder;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(CircleDraftCache event) {
        if (!isOwnerType) {
            return;
        }
        if (!Utils.isEmpty(event.drafts)) {
            for (CommunityDraft communityDraft : event.drafts) {
                int state = communityDraft.getState();
                switch (state) {
                    case 1:
                        if (mZalreZoApi != null) {
                            mZalreZoApi.stopPlay();
                        }
                        insertLocalCard(communityDraft);
                        break;
                    case 2:
                    case 3:
                        notifyState(communityDraft);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * A draft whose card is already in the list only has its state refreshed, so repeated events
     * do not add duplicate cards.
     */
    private void insertLocalCard(CommunityDraft communityDraft) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || mRefreshManager == null) {
            return;
        }
        //放入前先做有没有的判断
        List<SimpleModel> models = CircleHomePageHelper.getSimpleModels(simpleDataBuilder);
        boolean containsDraftCard = CircleHomePageHelper.containsDraftCard(models, communityDraft);
        if (containsDraftCard) {
            notifyState(communityDraft);
            return;
        }
        // Type 0 matches the cards built for database drafts in loadLocalCard.
        Object obj = CircleInsertData.createCardByType(communityDraft, 1, 0);
        if (obj == null) {
            return;
        }

        SimpleModel model = null;
        if (obj instanceof SimpleModel) {
            model = (SimpleModel) obj;
        } else if (obj instanceof TemplateItem) {
            model = (SimpleModel) doParseItem(mRefreshManager.getPageConfig(), (TemplateItem) obj);
        }
        if (model == null) {
            return;
        }
        // The upload id is stored on the card so notifyState and getPositionByUploadId can later
        // find it by the draft's upload record id.
        if (model instanceof CommunityCircleImageCardItemModel) {
            ((CommunityCircleImageCardItemModel) model).setUploadId(communityDraft.getUploadRecordId());
        } else if (model instanceof CommunityCircleVideoCardItemModel) {
            ((CommunityCircleVideoCardItemModel) model).setUploadId(communityDraft.getUploadRecordId());
        } else if (model instanceof CommunityCircleMockVideoCardItemModel) {
            ((CommunityCircleMockVideoCardItemModel) model).setUploadId(communityDraft.getUploadRecordId());
        }
        // The card is inserted before the empty card is removed, so insertModel can still use the
        // empty card as its anchor.
        insertModel(simpleDataBuilder, model);
        deleteEmptyCard(simpleDataBuilder);
    }

    /**
     * Scans items in order and inserts at the first anchor: just after an empty-state item, or
     * just before the first post card, which puts the new card above every post. With neither
     * present the model is not inserted and nothing is reloaded.
     */
    private void insertModel(SectionedItemList simpleDataBuilder, SimpleModel model) {
        if (mRefreshManager == null) {
            return;
        }
        for (int j = 0; j < simpleDataBuilder.getContentItems().size(); j++) {
            SimpleItem simpleItem = (SimpleItem) simpleDataBuilder.getContentItems().get(j);
            if (simpleItem instanceof UserPageEmptyItem) {
                simpleDataBuilder.insertContentModel(j + 1, model);
                mRefreshManager.loadData(simpleDataBuilder);
                break;
            } else if (simpleItem instanceof CommunityCircleVideoCardItem
                    || simpleItem instanceof CommunityCircleImageCardItem
                    || simpleItem instanceof CommunityCircleMockVideoCardItem) {
                simpleDataBuilder.insertContentModel(j, model);
                mRefreshManager.loadData(simpleDataBuilder);
                break;
            }
        }
    }

    /**
     * Removes only the first empty-state item and reloads; when none exists the list is left
     * unchanged.
     */
    private void deleteEmptyCard(SectionedItemList simpleDataBuilder) {
        if (mRefreshManager == null) {
            return;
        }
        Iterator<SimpleItem> iterator = simpleDataBuilder.getContentItems().iterator();
        while (iterator.hasNext()) {
            SimpleItem simpleItem = iterator.next();
            if (simpleItem instanceof UserPageEmptyItem) {
                iterator.remove();
                mRefreshManager.loadData(simpleDataBuilder);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(DeleteEvent event) {
        if (!isOwnerType) return;
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.postId)) {
            UploadApiProvider.getUploadApi().cancel(event.uploadId);
            deleteCardByUploadId(event.uploadId);
        } else {
            if (!deleteCardByPostId(event.postId)) {
                deleteCardByUploadId(event.uploadId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSnapshotEventMethod(StringHolder event) {
        // The holder's text becomes the first DeleteEvent argument with a null second argument,
        // and the event goes through deleteEventMethod, so the owner check also applies to
        // snapshot deletes.
        DeleteEvent deleteEvent = new DeleteEvent(event.getText(), null);
        deleteEventMethod(deleteEvent);
    }

    /**
     * Returns true only when a video or image card with this postId was found and handled;
     * deleteEventMethod relies on false to fall back to the upload id.
     */
    public boolean deleteCardByPostId(String postId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            return false;
        }
        int position = getPositionByPostId(simpleDataBuilder, postId);
        if (position == -1) {
            return false;
        }
        deleteCardByPosition(position, postId);
        return true;
    }

    /**
     * Drafts with this upload id are deleted even when no card with it is in the list.
     */
    public void deleteCardByUploadId(String uploadId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            return;
        }
        int position = getPositionByUploadId(simpleDataBuilder, uploadId);
        deleteCardByPosition(position, "");
        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    /**
     * Reads the item at position, taking the vid of a video or mock video card or the upload id of
     * an image card. If the player is playing that vid, a one-shot observer waits for deactivation
     * before calling seekTo with the position, and playback is stopped; otherwise seekTo is called
     * at once. Drafts are then deleted and more data is loaded if the list is short.
     */
    private void deleteCardByPosition(int position, String postId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }

        SimpleItem simpleItem = simpleDataBuilder.getItem(position);
        String vid = "";
        String uploadId = "";
        if (simpleItem instanceof CommunityCircleVideoCardItem) {
            CommunityCircleVideoCardItemModel itemModel = (CommunityCircleVideoCardItemModel) simpleItem.getModel();
            if (!TextUtils.isEmpty(itemModel.getVid())) {
                vid = itemModel.getVid();
            }
        } else if (simpleItem instanceof CommunityCircleImageCardItem) {
            CommunityCircleImageCardItemModel itemModel = (CommunityCircleImageCardItemModel) simpleItem.getModel();
            uploadId = itemModel.getUploadId();
        } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
            CommunityCircleMockVideoCardItemModel itemModel = (CommunityCircleMockVideoCardItemModel) simpleItem.getModel();
            if (!TextUtils.isEmpty(itemModel.getVid())) {
                vid = itemModel.getVid();
            }
        }

        if (mZalreZoApi != null) {
            boolean needPlay = false;
            if (mZalreZoApi.isPlaying()) {
                if (!TextUtils.isEmpty(vid) && mZalreZoApi.getPlaySession() != null && mZalreZoApi.getPlaySession().getPlayerInfo() != null && !TextUtils.isEmpty(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
                    if (vid.equals(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
                        needPlay = true;
                    }
                }
            }
            if (needPlay) {
                ObserverHub.obtain().addObserver(new ObserverHub.Observer2() {

                    @Override
                    public void onDeactivated() {
                        // The observer removes itself first so it runs for a single deactivation
                        // only.
                        ObserverHub.obtain().removeObserver(this);
                        mZalreZoApi.seekTo(position);
                    }

                    @Override
                    public void onActivated() {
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
     * Example: 2 or fewer items schedule a full reload (1003) after 500ms; 3 or 4 items load the
     * next page (1002) at once; more items do nothing.
     */
    private void preloadDataIfNeed() {
        if (mRefreshManager == null || mRefreshManager.getDataSource() == null) {
            return;
        }
        if (mRefreshManager.getDataSource().getCount() <= 2) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshManager != null) {
                        mRefreshManager.startLoad(1003);
                    }
                }
            }, 500);
        } else if (mRefreshManager.getDataSource().getCount() <= 4) {
            mRefreshManager.startLoad(1002);
        }
    }

    /**
     * Compares key with the postId in each video and image card's origin content and returns the
     * first matching index or -1; mock video cards are not checked.
     */
    private int getPositionByPostId(SectionedItemList simpleDataBuilder, String key) {
        for (int i = 0; i < simpleDataBuilder.getContentItems().size(); i++) {
            SimpleItem simpleItem = simpleDataBuilder.getItem(i);
            if (simpleItem instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel itemModel = (CommunityCircleVideoCardItemModel) simpleItem.getModel();
                ONACommunityCircleVideoCardItem item = itemModel.mOriginData;
                String postId = item.content.postId;
                if (postId.equals(key)) {
                    return i;
                }
            } else if (simpleItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel itemModel = (CommunityCircleImageCardItemModel) simpleItem.getModel();
                ONACommunityCircleImageCardItem item = itemModel.mOriginData;
                String postId = item.content.postId;
                if (postId.equals(key)) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Checks all three card types by upload id; cards with an empty upload id never match. Returns
     * the first matching index or -1.
     */
    private int getPositionByUploadId(SectionedItemList simpleDataBuilder, String key) {
        for (int i = 0; i < simpleDataBuilder.getContentItems().size(); i++) {
            SimpleItem simpleItem = simpleDataBuilder.getItem(i);
            if (simpleItem instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel itemModel = (CommunityCircleVideoCardItemModel) simpleItem.getModel();
                if (!TextUtils.isEmpty(itemModel.getUploadId()) && itemModel.getUploadId().equals(key)) {
                    return i;
                }
            } else if (simpleItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel itemModel = (CommunityCircleImageCardItemModel) simpleItem.getModel();
                if (!TextUtils.isEmpty(itemModel.getUploadId()) && itemModel.getUploadId().equals(key)) {
                    return i;
                }
            } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel itemModel = (CommunityCircleMockVideoCardItemModel) simpleItem.getModel();
                if (!TextUtils.isEmpty(itemModel.getUploadId()) && itemModel.getUploadId().equals(key)) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Builds card models for drafts not yet published, where published means an image or video
     * card in models carries the draft's postId. type is passed to createCardByType; parsed
     * template cards also get server id and duplicate flag, and each card gets the draft's upload
     * id. Returns a new list, empty without a refresh manager.
     */
    public List<ItemServerInfo> getCardItemModelsByUserId(List models, List<CommunityDraft> communityDrafts, int type) {
        List<ItemServerInfo> cardItemModelList = new ArrayList<>();
        if (mRefreshManager == null) {
            return cardItemModelList;
        }
        for (CommunityDraft communityDraft : communityDrafts) {
            //已经发布的去除掉
            boolean isNeedToRemove = false;
            for (Object model : models) {
                if (model instanceof CommunityCircleImageCardItemModel) {
                    CommunityCircleImageCardItemModel itemModel = (CommunityCircleImageCardItemModel) model;
                    if (itemModel.mOriginData != null) {
                        if (itemModel.mOriginData.content != null) {
                            if (itemModel.mOriginData.content.postId.equals(communityDraft.getPostId())) {
                                isNeedToRemove = true;
                                break;
                            }
                        }
                    }
                }
                if (model instanceof CommunityCircleVideoCardItemModel) {
                    CommunityCircleVideoCardItemModel itemModel = (CommunityCircleVideoCardItemModel) model;
                    if (itemModel.mOriginData != null) {
                        if (itemModel.mOriginData.content != null) {
                            if (itemModel.mOriginData.content.postId.equals(communityDraft.getPostId())) {
                                isNeedToRemove = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (isNeedToRemove) {
                continue;
            }

            // A draft that createCardByType turns into null is skipped.
            Object obj = CircleInsertData.createCardByType(communityDraft, 1, type);
            if (obj == null) {
                continue;
            }

            SimpleModel model1 = null;
            if (obj instanceof SimpleModel) {
                model1 = (SimpleModel) obj;
            } else if (obj instanceof TemplateItem) {
                TemplateItem templateItem = (TemplateItem) obj;
                model1 = (SimpleModel) doParseItem(mRefreshManager.getPageConfig(), (TemplateItem) obj);
                model1.setServerId(templateItem.groupId);
                model1.setAllowDuplicate(1 == templateItem.duplicate);
            }
            if (model1 == null) {
                continue;
            }
            if (model1 instanceof CommunityCircleImageCardItemModel) {
                ((CommunityCircleImageCardItemModel) model1).setUploadId(communityDraft.getUploadRecordId());
            }
            if (model1 instanceof CommunityCircleVideoCardItemModel) {
                ((CommunityCircleVideoCardItemModel) model1).setUploadId(communityDraft.getUploadRecordId());
            }
            if (model1 instanceof CommunityCircleMockVideoCardItemModel) {
                ((CommunityCircleMockVideoCardItemModel) model1).setUploadId(communityDraft.getUploadRecordId());
            }
            cardItemModelList.add(model1);
        }
        return cardItemModelList;
    }

    /**
     * Finds the first card of any of the three types whose upload id equals the draft's upload
     * record id, copies the draft's state and postId into its origin content and redraws just that
     * row.
     */
    public void notifyState(CommunityDraft communityDraft) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null || mRefreshManager == null) {
            return;
        }
        for (int j = 0; j < simpleDataBuilder.getContentItems().size(); j++) {
            SimpleItem simpleItem = (SimpleItem) simpleDataBuilder.getContentItems().get(j);
            SimpleModel simpleModel = (SimpleModel) simpleItem.getModel();
            if (simpleModel instanceof CommunityCircleImageCardItemModel) {
                CommunityCircleImageCardItemModel itemModel = (CommunityCircleImageCardItemModel) simpleModel;
                String uploadId = itemModel.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(communityDraft.getUploadRecordId())) {
                    itemModel.mOriginData.content.state = communityDraft.getState();
                    itemModel.mOriginData.content.postId = communityDraft.getPostId();
                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(j);
                    break;
                }
            }
            if (simpleModel instanceof CommunityCircleVideoCardItemModel) {
                CommunityCircleVideoCardItemModel itemModel = (CommunityCircleVideoCardItemModel) simpleModel;
                String uploadId = itemModel.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(communityDraft.getUploadRecordId())) {
                    itemModel.mOriginData.content.state = communityDraft.getState();
                    itemModel.mOriginData.content.postId = communityDraft.getPostId();
                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(j);
                    break;
                }
            }
            if (simpleModel instanceof CommunityCircleMockVideoCardItemModel) {
                CommunityCircleMockVideoCardItemModel itemModel = (CommunityCircleMockVideoCardItemModel) simpleModel;
                String uploadId = itemModel.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(communityDraft.getUploadRecordId())) {
                    itemModel.mOriginData.content.state = communityDraft.getState();
                    itemModel.mOriginData.content.postId = communityDraft.getPostId();
                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(j);
                    break;
                }
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_home_page;
    }

    @Override
    public void findView() {
        super.findView();
        mToolbarView = (UserHomePageToolBar) mRootView.findViewById(R.id.circle_tool_bar);
    }

    @Override
    public void initView() {
        super.initView();
        if (FullScreens.isEnabled()) {
            mToolBarEndHeight = UIHelper.getStatusBarHeight(getActivity()) + AppUIUtils.dip2px(TOP_DEFAULT_HEIGHT);
        } else {
            mToolBarEndHeight = UIHelper.dpToPx(getActivity(), TOP_DEFAULT_HEIGHT);
        }
        mToolbarView.setBgAlpha(0);
        mToolbarView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When useGenerateViewId is set, back posts a FollowActorEntry on the event bus
                // instead of finishing the activity.
                if (useGenerateViewId) {
                    EventBus.getDefault().post(new FollowActorEntry(1));
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        mLinearLayoutManager = new UserHomePageLayoutManager(this, mContext, RecyclerView.VERTICAL, false);
        if (swipe_target != null) {
            swipe_target.setLayoutManager(mLinearLayoutManager);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRefreshManager.startLoad(1003);
        mRefreshManager.setPageCallback(new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List adds) {
                UserHomePageFragment.this.refreshMoreSuccess();
            }

            @Override
            public void loadMoreSuccess(List adds) {
                super.loadMoreSuccess(adds);
            }

            @Override
            public void loadMoreFail() {
            }

            @Override
            public void refreshMoreFail(int failType, DataParser.ParseResult errorMsg) {
            }
        });
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here, before the event handlers can be called; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        parseParam();
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        swipe_to_load_layout.setNotCancelSlideIntercept();
        swipe_to_load_layout.setReleaseToRefreshingScrollingDuration(450);
        refreshLinearHeader.setVisibility(View.INVISIBLE);

        if (FullScreens.isEnabled()) {
            refreshLinearHeader.setVisibility(View.GONE);
            refreshLinearHeader.setOffset(UIHelper.getStatusBarHeight(getContext()) + AppUIUtils.dip2px(TOP_DEFAULT_HEIGHT));
            swipe_to_load_layout.setClipChildren(false);
        }
    }

    /**
     * Public entry for a full reload, using the same request type as the first load.
     */
    public void loadData() {
        if (mRefreshManager != null) {
            mRefreshManager.startLoad(1003);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        updateToolBarHeightWithTopView(recyclerView);
        if (mToolBarStartHeight == 0) return;
        doScroll(recyclerView, mTopScrollAreaHeight, mToolBarEndHeight, mToolBarStartHeight, mToolbarView, mZalreZoApi, swipe_to_load_layout);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshCardsIfNeeded();
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    private void refreshCardsIfNeeded() {
        if (mRefreshManager != null && mRefreshManager.getContentProxy() != null
                && mRefreshManager.getContentProxy().getAdapter() != null) {
            if (!PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
                mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        autoPlayFeedCard(500);
    }

    @Override
    public boolean isViewPageFragment() {
        return false;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int elementId) {
        if (holder == null) {
            return;
        }
        Object model = holder.itemView.getTag();
        if (model == null) {
            return;
        }
        if (model instanceof UserPageEmptyModel && elementId == R.id.show_more) {
            jumpSquare();
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (model instanceof CommunityCircleVideoCardItemModel) {
            if (((CommunityCircleVideoCardItemModel) model).mOriginData != null) {
                if (((CommunityCircleVideoCardItemModel) model).mOriginData.content != null) {
                    if (((CommunityCircleVideoCardItemModel) model).mOriginData.content.state == 1
                            || ((CommunityCircleVideoCardItemModel) model).mOriginData.content.state == 3) {
                        return;
                    }
                    if (((CommunityCircleVideoCardItemModel) model).mOriginData.content.action != null) {
                        ActionUtils.dispatchAction(getActivity(), ((CommunityCircleVideoCardItemModel) model).mOriginData.content.action);
                    }
                }
            }
        } else if (model instanceof CommunityCircleImageCardItemModel) {
            if (((CommunityCircleImageCardItemModel) model).mOriginData != null) {
                if (((CommunityCircleImageCardItemModel) model).mOriginData.content != null) {
                    if (((CommunityCircleImageCardItemModel) model).mOriginData.content.state == 1
                            || ((CommunityCircleImageCardItemModel) model).mOriginData.content.state == 3) {
                        return;
                    }
                    if (((CommunityCircleImageCardItemModel) model).mOriginData.content.action != null) {
                        ActionUtils.dispatchAction(getActivity(), ((CommunityCircleImageCardItemModel) model).mOriginData.content.action);
                    }
                }
            }
        }
    }

    private void jumpSquare() {
        // Opens a fixed in-app URL through ActionUtils.
        ActionUtils.openUrl(getContext(), "zalnetia://pelvania.com/HomeActivity?switch_tab=community&channel=510302");
    }
}
