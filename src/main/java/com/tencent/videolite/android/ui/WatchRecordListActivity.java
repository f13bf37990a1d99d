/*
 * Hosts the watch-history list. A RefreshManager pages record keys from WatchRecordPageManager in
 * PAGE_SIZE slices, sends them as a WatchRecordPostersV1Request and turns each response into
 * WatchRecordModel rows grouped under time headers (today, within seven days, earlier). A sticky
 * title follows the first visible row and is pushed up as the next header approaches. The edit
 * presenter drives multi-select deletion through WatchRecordDeleteActionCallback.
 * WatchRecordDeleteListener, registered with WatchRecordManager, rebuilds or reloads the list when
 * records change. The helper classes read and write the grouping flags, mDataCursor and mPostion
 * directly, so these fields are shared state.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.edit.EditBottomView;
import com.tencent.videolite.android.business.framework.model.edit.EditPresenter;
import com.tencent.videolite.android.business.framework.model.edit.EditView;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.model.edit.IEditView;
import com.tencent.videolite.android.business.framework.model.item.WatchTimeSortModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.WatchRecordModel;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordPostersV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordPostersV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;

import java.util.ArrayList;
import java.util.List;

import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import login.callback.LoginCallback;
import app.ui.WatchRecordPageManager;
import app.ui.util.FormatUtils;
import app.watchrecord.WatchRecordSupplement;
import app.route2.ActionUtils;
import app.videodetail.model.PlaceholderModel;
import n.z.h0.a.watchrecord.WatchRecordObserver;
import n.z.h0.a.watchrecord.WatchRecordManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WatchRecordListActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * WatchRecordDeleteListener compares this with the top activity's simple class name, so it
     * must equal this class's simple name.
     */
    public static final String TAG = "WatchRecordListActivity";
    /**
     * Used as the slice size for requests and the cursor step; RefreshAfterDeleteRunnable uses the
     * literal 30 as its short-page threshold.
     */
    public static final int PAGE_SIZE = 30;

    public RefreshManager mRefreshManager;
    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LoadingPlaceHolderView loading_include;
    public CommonEmptyView empty_include;
    public EditBottomView edit_action_container;
    public EditPresenter mEditPresenter;
    public TextView login_btn;
    public LinearLayout login_container;

    /**
     * Source of both the record keys for paging and the total count; refresh() is called before
     * the count is read and before paging restarts at cursor 0.
     */
    public WatchRecordPageManager mWatchRecordPageManager;
    public WatchRecordPostersV1Request mWatchRecordPostersV1Request;
    /**
     * Offset of the next key slice. It is reset to 0 for modes 1003 and 1004, advanced by
     * PAGE_SIZE per non-empty response, and set to the survivor count after a deletion.
     */
    public int mDataCursor;

    public TextView mStickTitle;
    /**
     * Sticky title height, sampled on each scroll-state change and used to push the title up.
     */
    public float mHeaderHight;

    // 剩于日期分类 todayModes sevenModes earlyModes
    public List<SimpleModel> todayModes = new ArrayList<>();
    public List<SimpleModel> sevenModes = new ArrayList<>();
    public List<SimpleModel> earlyModes = new ArrayList<>();
    /**
     * Header rows reused across pages; the isToday/isSeven/isEarly flags record whether each one
     * was already inserted, so a later page does not add it twice.
     */
    public WatchTimeSortModel todayTimeSortModel = new WatchTimeSortModel(new WatchRecordUiData());
    public WatchTimeSortModel sevenTimeSortModel = new WatchTimeSortModel(new WatchRecordUiData());
    public WatchTimeSortModel earlyTimeSortModel = new WatchTimeSortModel(new WatchRecordUiData());
    public boolean isToday = false;
    public boolean isSeven = false;
    public boolean isEarly = false;
    /**
     * Set once any today or seven-day row is grouped, and only then is an earlier-group header
     * added. RefreshAfterDeleteRunnable clears it; resetAddStatue does not.
     */
    public boolean hasTodayOrSevenData;

    /**
     * Index of the first visible item, used to pick the sticky title text and to look up the next
     * header row.
     */
    public int mPostion = 0;
    /**
     * Content item count before the page being parsed, used by savePosition to turn header indexes
     * within the page into list positions.
     */
    public int mAllCount = 0;

    // 删除观看历史相关
    public WatchRecordObserver mWatchRecordDeleteCallback = new WatchRecordDeleteListener(this);
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int resCode, @Nullable String feedback) {
            LogTools.dispatchVerboseEvent("SimpleTracer", TAG + "Login", "Login",
                    "onLogin");
            // Any non-zero resCode returns early, leaving the login bar as it is and fetching
            // nothing.
            if (0 != resCode) {
                return;
            }
            // 登录成功 拉取后续数据
            refreshWatchRecordData();
            login_container.setVisibility(View.GONE);
        }

        @Override
        public void onLogout(LoginType type, int resCode) {
            login_container.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRefresh(LoginType type, int resCode) {
            LogTools.dispatchVerboseEvent("SimpleTracer", TAG + "Login", "Login",
                    "onRefresh");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run before init, because init reads login_container, login_btn and
        // swipe_target.
        findView();

        LoginServer.getInstance().registerObserver2(mLoginCallback);
        // Paired with the unregister call in onDestroy; onEventNoticeProgress only receives events
        // while registered.
        EventBus.getDefault().register(this);

        init();
    }

    private void findView() {
        swipe_target = (ImpressionRecyclerView) findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        loading_include = (LoadingPlaceHolderView) findViewById(R.id.loading_include);
        empty_include = (CommonEmptyView) findViewById(R.id.empty_include);
        edit_action_container = (EditBottomView) findViewById(
                com.pelvania.yangshipin.app.androidp.R.id.edit_action_container);
        login_btn = (TextView) findViewById(com.pelvania.yangshipin.app.androidp.R.id.login_btn);
        login_container = (LinearLayout) findViewById(com.pelvania.yangshipin.app.androidp.R.id.login_container);
        mStickTitle = (TextView) findViewById(R.id.time_status);
        mStickTitle.setVisibility(View.VISIBLE);

    }

    private void init() {
        initTitle();
        // 登录背景条状态
        if (LoginServer.getInstance().isLoggedIn()) {
            login_container.setVisibility(View.GONE);
        } else {
            login_container.setVisibility(View.VISIBLE);
        }
        mWatchRecordPageManager = new WatchRecordPageManager();
        login_btn.setOnClickListener(this);
        login_container.setOnClickListener(this);
        // initRm creates mRefreshManager, which initPresenter then binds, so initPresenter runs
        // after it; doParseViewModel tolerates the presenter still being null.
        initRm();
        initWatchRecordCallback();
        initPresenter();
    }

    /**
     * Keeps the sticky title in sync. When the next group's header row (nextTypePosition) comes
     * within the title's height of the top, the title is shifted up by the overlap. For example, a
     * height of 40 with the next top at 25 gives setY(-15). When the first visible position
     * changes, the text is updated and y returns to 0.
     */
    private void dealOnScrolled(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
        if (mRefreshManager == null || mRefreshManager.getSectionList() == null
                || mRefreshManager.getSectionList().getContentItems() == null
                || mRefreshManager.getSectionList().getContentItems().size() <= 0) {
            return;
        } else {
            // Guards the get(mPostion) below against a position past the content, which can occur
            // after the list shrinks.
            if (mRefreshManager.getSectionList().getContentCount() <= mPostion) {
                LogTools.logVerbose2(TAG,
                        "dealOnScrolled mPostion = " + mPostion + ","
                                + mRefreshManager.getSectionList().getContentCount());
                return;
            }
            Object mSimpleModel = mRefreshManager.getSectionList().getContentItems().get(mPostion).getModel();
            if (mSimpleModel instanceof WatchRecordModel) {
                // findViewByPosition returns null when that row is not laid out, and the title
                // then stays where it is.
                View nextView = mLayoutManager.findViewByPosition(((WatchRecordModel) mSimpleModel).nextTypePosition);
                if (nextView != null) {
                    if (mHeaderHight <= nextView.getTop()) {
                        mStickTitle.setY(0);
                    } else if (mHeaderHight > nextView.getTop()) {
                        mStickTitle.setY(-(mHeaderHight - nextView.getTop()));
                    }
                }
            }
            // An unchanged first visible position keeps both the text and the offset just applied.
            if (mLayoutManager.findFirstVisibleItemPosition() == mPostion) {
                return;
            }
            mPostion = mLayoutManager.findFirstVisibleItemPosition();
            mStickTitle.setText(getTitleInfo(mPostion));
            mStickTitle.setY(0);
        }
    }

    /**
     * Returns the group label for a position: a record row's type, a header's time, or the empty
     * string when there is no list, no item or another model type.
     */
    public String getTitleInfo(int mFirstVisibleItem) {
        if (mRefreshManager == null || mRefreshManager.getSectionList() == null
                || mRefreshManager.getSectionList().getContentItems() == null
                || mRefreshManager.getSectionList().getContentItems().size() <= 0) {
            return "";
        } else {
            SimpleItem mSimpleItem = mRefreshManager.getSectionList().getItem(mFirstVisibleItem);
            if (mSimpleItem != null && mSimpleItem.getModel() != null) {
                if (mSimpleItem.getModel() instanceof WatchRecordModel) {
                    return ((WatchRecordModel) mSimpleItem.getModel()).type;
                } else if (mSimpleItem.getModel() instanceof WatchTimeSortModel) {
                    return ((WatchTimeSortModel) mSimpleItem.getModel()).time;
                }
            }
        }
        return "";
    }

    private void initRm() {
        swipe_target.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        swipe_target.setItemAnimator(null);

        swipe_target.addOnScrollListener(
                new LoadMoreScrollListener(this, ((LinearLayoutManager) swipe_target.getLayoutManager())));

        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                dealOnScrolled(recyclerView);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Sampling here yields a laid-out height, since a view has no height before its
                // first layout pass.
                mHeaderHight = mStickTitle.getHeight();
            }
        });

        RefreshLinearHeader header = new RefreshLinearHeader(this);
        // 开启下拉刷新管理
        mRefreshManager = new RefreshManager();
        // Caching is off and doParseForLocal always returns false, so rows come only from
        // doParseForNetWork.
        mRefreshManager.setRecyclerView(swipe_target).setSwipeLayout(swipe_to_load_layout)
                .setLoadingView(loading_include).setHeaderView(header).setEmptyView(empty_include)
                .setRefreshEnabled(true).setLoadMoreModel(new LoadingMoreModel(
                getString(R.string.refresh_footer_refreshing), getString(R.string.refresh_footer_empty),
                getString(R.string.refresh_footer_retry), 1)).setPreloadCount(5)
                .setRefreshCallback(new RefreshCallback(this)).setCacheEnabled(false).setAutoLoadMore(true)
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder builder, int refreshMode) {
                        // Modes 1003 and 1004 restart paging: the cursor goes to 0 and the page
                        // manager is refreshed before the slice is built. Any other mode, such as
                        // 1002 from loadMoreData, keeps the cursor, so the next slice follows on.
                        if (refreshMode == 1003 || refreshMode == 1004) {
                            mDataCursor = 0;
                            mWatchRecordPageManager.refresh();
                        }
                        mWatchRecordPostersV1Request = createWatchRecordListRequest();
                        builder.setPayload(mWatchRecordPostersV1Request);
                    }

                    @Override
                    public boolean doParseForNetWork(int errCode, Object response,
                            List oldModelList,
                            DataParser.ParseResult result, RequestBuilder builder, int refreshMode) {
                        return WatchRecordListActivity.this.doParseForNetWork(errCode, response, oldModelList,
                                result, builder, refreshMode);
                    }

                    @Override
                    public boolean doParseForLocal(int errCode, Object response, List oldModelList,
                            DataParser.ParseResult result, RequestBuilder builder, int refreshMode,
                            ObjectCodec codec) {
                        return false;
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int action) {
                dealITemClick(holder, position, action);
            }
        });
        mRefreshManager.initComponents(true);
    }

    /**
     * In edit mode, clicks on editable rows toggle their selection and never navigate. Otherwise a
     * record row opens its poster action only when the whole chain down to a non-empty action url
     * is present.
     */
    private void dealITemClick(RecyclerView.ViewHolder holder, int position, int action) {
        if (mRefreshManager.getSectionList() == null || Utils.isEmpty(mRefreshManager.getSectionList().getContentItems())) {
            return;
        } else {
            if (mEditPresenter.isEditMode() && (SimpleModel) holder.itemView.getTag() instanceof IEditModel) {
                mEditPresenter.onEditItemClick(mRefreshManager.getSectionList().getItem(position));
                return;
            }
            // 跳转详情
            if (holder.getItemViewType() == ItemViewTypes.WATCH_RECORD) {
                WatchRecordModel model = (WatchRecordModel) holder.itemView.getTag();
                if (model.mOriginData.poster != null && model.mOriginData.poster.poster != null
                        && model.mOriginData.poster.poster.action != null
                        && !Utils.isEmpty(model.mOriginData.poster.poster.action.url)) {
                    ActionUtils.dispatchAction(this, model.mOriginData.poster.poster.action);
                }
            }
        }
    }

    /**
     * Fills result and appends rows to list, the refresh manager's old-model list. A transport
     * error, a null result, a server errCode or an empty record list each return false; the empty
     * case sets error code -2000 and hides the sticky title. Load-more is enabled from hasMore()
     * before the empty check. On success, mAllCount captures the rows already shown so that
     * savePosition can offset header indexes.
     */
    private boolean doParseForNetWork(int errCode, Object response, List list, DataParser.ParseResult result,
                                      RequestBuilder builder, int refreshMode) {
        if (errCode != 0) {
            result.success = false;
            return false;
        }
        WatchRecordPostersV1Response rsp = (WatchRecordPostersV1Response) ((ResponseData) response).getResult();
        // A null result returns false without writing anything into result.
        if (rsp == null) {
            return false;
        }
        if (rsp.errCode != 0) {
            result.success = false;
            result.errorCode = rsp.errCode;
            result.errorMsg = rsp.errCode + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        mRefreshManager.setLoadMoreEnabled2(mWatchRecordPageManager.hasMore());
        if (Utils.isEmpty(rsp.recordList)) {
            hideSign();
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        // The cursor advances by a full page, for example from 0 to 30, even when doParseViewModel
        // filters some rows out.
        mDataCursor += PAGE_SIZE;
        List<SimpleModel> modes = doParseViewModel(rsp.recordList);
        mAllCount = mRefreshManager.getSectionList().getContentItems().size();
        list.addAll(addNewTimeModel(modes));
        // If every row is filtered out, load-more (1002) with nothing left to fetch counts as
        // success; any other case reports -2001.
        if (list.size() == 0) {
            if (!mWatchRecordPageManager.hasMore() && refreshMode == 1002) {
                result.success = true;
                return true;
            } else {
                result.success = false;
                result.errorCode = -2001;
                result.errorMsg = "暂无数据";
                result.errorType = 1;
                return false;
            }
        }
        result.success = true;
        return true;
    }

    private void initTitle() {
        EditView layoutEditText = new EditView(this);
        titleBar.setToolView(layoutEditText);
        titleBar.setTitleDivideVisible(false);
    }

    private void initPresenter() {
        mEditPresenter = new EditPresenter();
        refreshDataCount();
        mEditPresenter.bindRefreshManager(mRefreshManager);
        mEditPresenter.bindView(((IEditView) titleBar.getToolView()), edit_action_container);
        mEditPresenter.setActionCallback(new WatchRecordDeleteActionCallback(this));
    }

    private void initWatchRecordCallback() {
        WatchRecordManager.getManager().addObserver(mWatchRecordDeleteCallback);
    }

    /**
     * Refreshes the page manager before reading its count, so the presenter gets the current
     * total; WatchRecordDeleteListener calls this before posting its UI work.
     */
    final void refreshDataCount() {
        mWatchRecordPageManager.refresh();
        mEditPresenter.setDataCount(mWatchRecordPageManager.getRecordCount());
    }

    private WatchRecordPostersV1Request createWatchRecordListRequest() {
        WatchRecordPostersV1Request request = new WatchRecordPostersV1Request();
        // The request carries only the key slice of PAGE_SIZE starting at the current cursor.
        request.recordList = mWatchRecordPageManager.getRecordPage(mDataCursor, PAGE_SIZE);
        return request;
    }

    //region 剩于时间添加判断
    final List<SimpleModel> addNewTimeModel(List<SimpleModel> sections) {
        // 清空数据
        cleanModel();
        // Groups only the given page, after cleanModel clears the buckets. A viewDate at or after
        // today's start goes to today, one after the week-ago start goes to seven days, and the
        // rest goes to earlier. For example, 2 today and 3 earlier records after a reset yield
        // today header, 2 rows, earlier header, 3 rows: 7 models.
        List<SimpleModel> newSections = new ArrayList<>();
        if (sections != null && sections.size() > 0) {
            long todayTime = FormatUtils.getTodayRange()[0];
            long sevendayTime = FormatUtils.getWeekAgoStart();
            for (int i = 0; i < sections.size(); i++) {
                WatchRecordModel tempModel = ((WatchRecordModel) sections.get(i));
                // Because the seven-day test is strict, a viewDate exactly equal to the week-ago
                // start falls into the earlier group.
                long vodDate = tempModel.mOriginData.record.viewDate;
                if (vodDate >= todayTime) {
                    tempModel.type = "今天";
                    todayModes.add(tempModel);
                } else if (vodDate > sevendayTime) {
                    tempModel.type = "七天内";
                    sevenModes.add(tempModel);
                } else {
                    tempModel.type = "更早";
                    earlyModes.add(tempModel);
                }
            }
            if (todayModes.size() > 0) {
                if (!isToday) {
                    todayTimeSortModel.time = "今天";
                    todayModes.add(0, todayTimeSortModel);
                    isToday = true;
                }
                newSections.addAll(todayModes);
                hasTodayOrSevenData = true;
            }
            if (sevenModes.size() > 0) {
                if (!isSeven) {
                    sevenTimeSortModel.time = "七天内";
                    sevenModes.add(0, sevenTimeSortModel);
                    isSeven = true;
                }
                newSections.addAll(sevenModes);
                hasTodayOrSevenData = true;
            }
            if (earlyModes.size() > 0) {
                if (!isEarly) {
                    // With only earlier records since hasTodayOrSevenData was last cleared, no
                    // header is added and the title is hidden; isEarly stays false, so a later
                    // page can still add the header.
                    if (hasTodayOrSevenData) {
                        earlyTimeSortModel.time = "更早";
                        earlyModes.add(0, earlyTimeSortModel);
                        isEarly = true;

                        // show title
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                mStickTitle.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        hideSign();
                    }
                }
                newSections.addAll(earlyModes);
            }
            if (hasTodayOrSevenData) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mStickTitle.setVisibility(View.VISIBLE);
                    }
                });
            }
            savePosition(newSections);
        }
        return newSections;
    }

    /**
     * Walks the page backwards so each record learns the list position of the header that follows
     * it; records after the last header keep their old nextTypePosition. For example, with
     * mAllCount 30 and headers at page indexes 0 and 3, rows 1 and 2 get 33 and rows from 4 on get
     * nothing.
     */
    private void savePosition(List<SimpleModel> sections) {
        if (sections.size() > 0) {
            int nextPostion = -1;
            for (int i = sections.size() - 1; i >= 0; i--) {
                SimpleModel model = sections.get(i);
                if (model instanceof WatchTimeSortModel) {
                    if (mAllCount > 0) {
                        nextPostion = mAllCount + i;
                    } else {
                        nextPostion = i;
                    }
                } else if (model instanceof WatchRecordModel) {
                    if (nextPostion != -1) {
                        ((WatchRecordModel) model).nextTypePosition = nextPostion;
                    }
                }

            }
        }
    }

    private void hideSign() {
        // Hides the sticky title through a posted runnable rather than directly.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mStickTitle.setVisibility(View.GONE);
            }
        });
    }

    private void cleanModel() {
        todayModes.clear();
        sevenModes.clear();
        earlyModes.clear();
    }
    //endregion

    /**
     * 刷新观看历史数据
     */
    private void refreshWatchRecordData() {
        // Loads records from the cache on a ThreadManager thread instead of the calling thread.
        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                WatchRecordManager.getManager().loadRecords(WatchRecordSupplement.createLoadFromCache());
            }
        });
    }

    //region doParseViewModel
    final List<SimpleModel> doParseViewModel(List<WatchRecordUiData> items) {
        // Wraps each record in a WatchRecordModel and copies in edit mode and the select-all
        // state, so rows loaded during editing match the current selection. Records whose
        // totalTime is -13 are left out, so the result can be shorter than the input.
        List<SimpleModel> list = new ArrayList<>();
        for (WatchRecordUiData data : items) {
            WatchRecordModel model = new WatchRecordModel(data);
            if (mEditPresenter != null && mEditPresenter.isEditMode()) {
                model.setEditMode(true);
                if (mEditPresenter.isSelectAllData()) {
                    model.setSelected(true);
                } else {
                    model.setSelected(false);
                }
            } else {
                model.setEditMode(false);
            }
            if (model.mOriginData.totalTime != -13) {
                list.add(model);
            }
        }
        return list;
    }

    //endregion

    final void loadMoreData() {
        // Requests mode 1002 only while load-more is enabled, which doParseForNetWork sets from
        // hasMore().
        if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled()) {
            mRefreshManager.requestWithMode(1002);
        }
    }

    final void loadRemainingData() {
        // Mode 1003 makes createHttp reset the cursor, so the reload starts from the first slice.
        mRefreshManager.requestWithMode(1003);
    }

    /**
     * Clears the position and the grouping flags, so the next addNewTimeModel inserts the headers
     * again and savePosition counts from zero; hasTodayOrSevenData is left unchanged.
     */
    final void resetAddStatue() {
        mPostion = 0;
        mAllCount = 0;
        isToday = false;
        isSeven = false;
        isEarly = false;
    }

    @Override
    public String getPageName() {
        return "观看历史";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleDivideVisible(false);
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.layout_watch_record_list;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipe_target != null) {
            swipe_target.setIsVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipe_target != null) {
            swipe_target.setIsVisibility(true);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, the first back press only leaves edit mode; a second press closes the
        // page.
        if (mEditPresenter != null && mEditPresenter.isEditMode()) {
            mEditPresenter.closeEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes each registration made in onCreate and init (EventBus, the WatchRecordManager
        // observer and the login observer) after cancelling any pending request.
        if (mRefreshManager != null) {
            mRefreshManager.cancelRequest();
        }
        if (mEditPresenter != null) {
            mEditPresenter.release();
        }
        EventBus.getDefault().unregister(this);
        WatchRecordManager.getManager().removeObserver(mWatchRecordDeleteCallback);

        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
    }

    @Subscribe
    public void onEventNoticeProgress(PlaceholderModel model) {
        // 刷新观看历史
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                WatchRecordManager.getManager().loadRecords(WatchRecordSupplement.createLoadFromCache());
            }
        }, 150);

        resetAddStatue();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.pelvania.yangshipin.app.androidp.R.id.login_btn
                || viewId == com.pelvania.yangshipin.app.androidp.R.id.login_container) {
            // 整个条状都能点击，拉起登录
            String title = "";
            LoginServer.getInstance().login(this, title, 1, LoginPageType.LOGIN_DIALOG);
        }
        // Every click, including one on a non-login view, is forwarded to EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }

}
