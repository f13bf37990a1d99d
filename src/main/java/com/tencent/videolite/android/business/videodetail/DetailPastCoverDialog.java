/*
 * Shows a floating panel that lists the past covers of a video detail page. It starts with the
 * covers cached in VideoDetailDataCenter under dataKey and pages further ones in with a reused
 * DetailCoverListRequest. The constructor copies the paging cursor, binds views, wires a
 * RefreshManager and fills the title, in that order, because setupRefresh and setTitle use views
 * that findView binds. The RefreshManager calls the anonymous DataParser to build each request and
 * parse each response; handleLoadResult inserts new rows at the head or tail, and the load
 * callback posts an adapter refresh. Each method body first asks PatchRedirectCenter for a
 * redirector and, when one is returned, passes its arguments to it and skips its own body.
 */
package com.tencent.videolite.android.business.videodetail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.CoverDataLeftPicItem;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.CoverDataLeftPicModel;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;
import com.tencent.videolite.android.datamodel.cctvjce.DetailCoverListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailCoverListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsPastCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.ArrayList;
import java.util.List;

import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.player.videoinfo.ActionPosition;
import app.config.flags.AppContextHolder;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import org.greenrobot.eventbus.EventBus;

/**
 * A panel subclass whose state is shared between the RefreshManager callbacks and the scroll
 * listener; several fields are public and the scroll listener reads paging directly.
 */
public class DetailPastCoverDialog extends BaseFloatView {
    /**
     * Stays null until setupRefresh assigns it, which happens after the scroll listener is
     * attached; the listener checks for null for this reason.
     */
    public RefreshManager refreshManager;
    /**
     * Paging cursor read by createHttp and the scroll listener; updatePaging copies into it once,
     * and parseCoverResponse replaces it with each response's paging.
     */
    public Paging paging;
    public ImpressionRecyclerView recyclerView;
    public SwipeToLoadLayout swipeLayout;
    /**
     * One request object is reused for every page; createHttp overwrites its pageContext before
     * each send.
     */
    public DetailCoverListRequest request;
    public View rootView;
    public LoadingFlashView loadingView;
    public CommonEmptyView emptyView;
    public RelativeLayout titleContainer;
    public TextView titleTv;
    public ImageView closeButton;

    /**
     * Source of the seed rows, the title and the current cid; release sets it to null, after which
     * buildCoverModels returns null, setTitle does nothing and hasCachedData returns false.
     */
    public VideoDetailDataCenter dataCenter;
    public String dataKey;
    /**
     * Adapter position of the row whose cid matches the current cid; it starts at -1, which makes
     * scrollToCurrentCover skip scrolling.
     */
    public int selectedIndex;

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // On stop the data center reference is dropped after the base class has stopped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.onStop();
        release();
    }

    @Override
    public void onDestroy() {
        // Unlike onStop, this does not call the base method; it only drops the data center
        // reference.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        release();
    }

    /**
     * A null paging argument throws NullPointerException in updatePaging, because its fields are
     * read without a check.
     */
    public DetailPastCoverDialog(FragmentActivity activity, ViewGroup parent, Paging paging, VideoDetailDataCenter dataCenter, String dataKey) {
        super(activity, parent);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, parent, paging, dataCenter, dataKey);
            return;
        }
        // -1 means no cover is selected yet.
        selectedIndex = -1;
        rootView = View.inflate(activity, R.layout.dialog_detail_base_expend, null);
        setContentView(rootView);
        setShowAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_from_top));
        this.dataCenter = dataCenter;
        // Copies the caller's paging field by field into this panel's own Paging. Later responses
        // replace that object and never write to the caller's one.
        updatePaging(paging);
        this.dataKey = dataKey;
        request = new DetailCoverListRequest();
        request.dataKey = dataKey;
        findView();
        // Passes the request that was just created, so the null check in setRequest cannot fire
        // here.
        setRequest(request);
        // Must run after findView: it reads recyclerView, swipeLayout, loadingView and emptyView.
        setupRefresh();
        setTitle();
    }

    /**
     * On the first call paging is null, so a fresh Paging is created. The five cursor fields are
     * then overwritten, so repeat calls reuse the same object.
     */
    private void updatePaging(Paging newPaging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, newPaging);
            return;
        }
        if (paging == null) {
            paging = new Paging();
        }
        paging.pageContext = newPaging.pageContext;
        paging.refreshContext = newPaging.refreshContext;
        paging.hasNextPage = newPaging.hasNextPage;
        paging.hasPrePage = newPaging.hasPrePage;
        paging.layoutType = newPaging.layoutType;
    }

    /**
     * Binds the views of the inflated layout. The vertical LinearLayoutManager set here is
     * required, because setupRefresh casts the layout manager to LinearLayoutManager for the
     * scroll listener.
     */
    private void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        recyclerView = (ImpressionRecyclerView) rootView.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        swipeLayout.setNotCancelSlideIntercept();

        loadingView = (LoadingFlashView) rootView.findViewById(R.id.loading_include);
        emptyView = (CommonEmptyView) rootView.findViewById(R.id.empty_include);

        titleContainer = (RelativeLayout) rootView.findViewById(R.id.title_container);
        titleTv = (TextView) rootView.findViewById(R.id.title_tv);
        closeButton = (ImageView) rootView.findViewById(R.id.title_close_iv);
    }

    /**
     * Rejects a null request with a RuntimeException; otherwise it stores the request.
     */
    private void setRequest(DetailCoverListRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, request);
            return;
        }
        if (request == null) {
            throw new RuntimeException("request and dataModelList must not be null");
        }
        this.request = request;
    }

    /**
     * 设置刷新控制
     */
    private void setupRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }

        // The listener issues paged requests through this panel's refreshManager, which does not
        // exist yet at this point.
        recyclerView.addOnScrollListener(new DetailPastCoverScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        // With no item animator, inserted and changed rows appear without RecyclerView's default
        // animations.
        recyclerView.setItemAnimator(null);

        // 创建自己所需要的LoadCallbackAdapter
        final LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5116, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailPastCoverDialog.this);
                }
            }

            @Override
            public void refreshMoreSuccess(List datas) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5116, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, datas);
                    return;
                }
                DetailPastCoverDialog.onRefreshMoreSuccess(DetailPastCoverDialog.this, datas);
            }

            @Override
            public void loadMoreSuccess(List datas) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5116, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, datas);
                    return;
                }
                DetailPastCoverDialog.onLoadMoreSuccess(DetailPastCoverDialog.this, datas);
            }
        };

        // The panel shows no initial network load and no pull-to-refresh. Further pages come from
        // auto-load and from the scroll listener.
        refreshManager = new RefreshManager();
        refreshManager.setRecyclerView(recyclerView).setSwipeToLoadLayout(swipeLayout)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getContext()))
                .setLoadingView(loadingView)
                .setEmptyView(emptyView)
                .setLoadCallback(loadCallback)
                .setPreloadCount(5)
                .enableAutoLoad(true)
                .enablePullRefresh(false)
                .setDataParser(new DataParser() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5118, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailPastCoverDialog.this, loadCallback);
                        }
                    }

                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int requestMode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5118, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, requestBuilder, requestMode);
                            return;
                        }
                        // Mode 1002 is the mode the scroll listener issues when hasNextPage is 1,
                        // and it sends pageContext. Mode 1001 is issued when hasPrePage is 1, and
                        // it sends refreshContext; if hasPrePage is 0 it sets a null payload and
                        // returns. For example, hasPrePage 0 with mode 1001 leaves the request
                        // untouched. Any other mode sends the request with whatever pageContext it
                        // last held.
                        if (requestMode == 1002) {
                            DetailPastCoverDialog.getRequest(DetailPastCoverDialog.this).pageContext = paging.pageContext;
                        } else if (requestMode == 1001) {
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            } else {
                                DetailPastCoverDialog.getRequest(DetailPastCoverDialog.this).pageContext = paging.refreshContext;
                            }
                        }
                        requestBuilder.setPayload(DetailPastCoverDialog.getRequest(DetailPastCoverDialog.this));
                    }

                    @Override
                    public boolean doParseForNetWork(int modelPosition, Object response, List collectionList, ParseResult result, RequestBuilder requestBuilder, int requestMode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5118, (short) 6);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 6, this, Integer.valueOf(modelPosition), response, collectionList, result, requestBuilder,
                                    Integer.valueOf(requestMode));
                        }
                        // Parsing is delegated to parseCoverResponse, which fills collectionList
                        // with new cover models.
                        return DetailPastCoverDialog.this.parseCoverResponse(modelPosition, response, collectionList, result, requestBuilder, requestMode);
                    }

                    @Override
                    public boolean doParseForLocal(int modelPosition, Object localResponse, List collectionList, ParseResult result, RequestBuilder requestBuilder, int requestMode, ObjectCodec objectCodec) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5118, (short) 5);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(modelPosition), localResponse, collectionList, result, requestBuilder,
                                    Integer.valueOf(requestMode), objectCodec);
                        }
                        // Local data never produces rows: this returns false without touching
                        // collectionList.
                        return false;
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper listRefreshHelper, List list1, List listNew, int requestMode) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5118, (short) 3);
                        if (redirector1 != null) {
                            return (Boolean) redirector1.redirect((short) 3, this, listRefreshHelper, list1, listNew, Integer.valueOf(requestMode));
                        }
                        // Insertion into the list is done by handleLoadResult, not by the
                        // RefreshManager's default path.
                        return DetailPastCoverDialog.processLoadResult(DetailPastCoverDialog.this, listRefreshHelper, list1, listNew, requestMode, loadCallback);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper listRefreshHelper, List modelList, ParseResult result, int requestMode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5118, (short) 4);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 4, this, listRefreshHelper, modelList, result, Integer.valueOf(requestMode));
                        }
                        // Returns true without changing the model list.
                        return true;
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5117, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailPastCoverDialog.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int action) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5117, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(action)});
                    return;
                }
                // Only the view holder is used; the position and action of the click are not read.
                DetailPastCoverDialog.handleCoverClick(DetailPastCoverDialog.this, holder);
            }
        });

        // The first load comes from the data center rather than the network. buildCoverModels may
        // return null when no cached list exists.
        refreshManager.setFirstLoadEnabled(false);
        refreshManager.getDataBuilder().setData(buildCoverModels());
        refreshManager.setDataBuilder(refreshManager.getDataBuilder());

        // Runs after the builder holds the seeded rows, because it needs the adapter's item list
        // to find the current cover.
        scrollToCurrentCover();
    }

    /**
     * Mode 1001 prepends the new rows at position 0, and mode 1002 appends them after the current
     * rows. For example, with 20 rows in list1 and 10 new ones, mode 1002 inserts at 20 and
     * notifies positions 20 to 29. Mode 1003 inserts nothing but still triggers
     * refreshMoreSuccess. It always returns true.
     */
    private boolean handleLoadResult(ListRefreshHelper listRefreshHelper, List list1, List listNew,
            int requestMode, LoadCallbackAdapter loadCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, listRefreshHelper, list1, listNew, Integer.valueOf(requestMode), loadCallback);
        }
        if (1001 == requestMode) {
            refreshManager.getDataBuilder().insertData(0, listNew);
            recyclerView.getAdapter().notifyItemRangeInserted(0, listNew.size()); //通知更新
        } else if (1002 == requestMode) {
            refreshManager.getDataBuilder().insertData(list1.size(), listNew);
            recyclerView.getAdapter().notifyItemRangeInserted(list1.size(), listNew.size()); //通知更新
        }
        if (1001 == requestMode || 1003 == requestMode) {
            loadCallback.refreshMoreSuccess(listNew);
        } else if (1002 == requestMode) {
            loadCallback.loadMoreSuccess(listNew);
        }
        return true;
    }

    /**
     * Returns null when the data center has been released or holds no list for dataKey. Otherwise
     * each cached model's CoverData is wrapped in a new CoverDataLeftPicModel, so the rows do not
     * reuse the data center's model objects. An item whose mOriginData is not CoverData throws
     * ClassCastException.
     */
    public List<? extends SimpleModel> buildCoverModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 14);
        if (redirector != null) {
            return (List) redirector.redirect((short) 14, this);
        }
        if (dataCenter == null) {
            return null;
        }
        List<CoverDataLeftPicModel> coverList = dataCenter.getPastCoverDataList(dataKey);
        if (coverList == null) {
            return null;
        }
        List<SimpleModel> models = new ArrayList<>();
        for (CoverDataLeftPicModel item : coverList) {
            models.add(new CoverDataLeftPicModel((CoverData) item.mOriginData));
        }
        return models;
    }

    /**
     * Returns early when there is no adapter or no items. Otherwise it marks the current cover,
     * rebinds every row so the selection shows, and centres the selected row only when a match was
     * found.
     */
    private void scrollToCurrentCover() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        if (recyclerView == null) {
            return;
        }

        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        if (adapter == null || adapter.getDataBuilder() == null || Utils.isEmpty(adapter.getDataBuilder().getItemList())) {
            return;
        }

        selectCurrentCover(adapter);
        adapter.notifyChanged(adapter.getDataBuilder());
        if (selectedIndex != -1) {
            RecyclerHelper.scrollToCenter(recyclerView, selectedIndex, 100);
        }
    }

    /**
     * 根据当前Cid设置选中
     */
    private void selectCurrentCover(SimpleAdapter adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, adapter);
            return;
        }
        if (adapter == null || adapter.getDataBuilder() == null) {
            return;
        }
        List<? extends SimpleItem> itemList = adapter.getDataBuilder().getItemList();
        int index = 0;
        for (SimpleItem item : itemList) {
            if (item.getViewType() == ItemViewTypes.COVER_DATA_LEFT_PIC) {
                CoverDataLeftPicModel model = (CoverDataLeftPicModel) ((CoverDataLeftPicItem) item).getModel();
                CoverData coverData = (CoverData) model.mOriginData;
                if (coverData.cid.equals(dataCenter.getCurrentCid())) {
                    item.setSelected(true);
                    selectedIndex = index;
                } else {
                    item.setSelected(false);
                }
            }
            index++;
        }
    }

    /**
     * The refresh is posted to the handler, so it runs after the RefreshManager callback returns.
     */
    private void postNotifyRefresh(final List datas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, datas);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5113, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailPastCoverDialog.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5113, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The panel may have been hidden between the post and the run; in that case it is
                // not refreshed.
                if (!isShowing()) {
                    return;
                }

                SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                if (adapter == null) {
                    return;
                }

                // Rebinds from the whole data builder rather than just the new range.
                adapter.notifyChanged(adapter.getDataBuilder());
            }
        });
    }

    /**
     * Same as postNotifyRefresh, plus a check that recyclerView is still set.
     */
    private void postNotifyLoadMore(final List datas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, datas);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5114, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailPastCoverDialog.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5114, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (!isShowing()) {
                    return;
                }

                if (recyclerView == null) {
                    return;
                }

                SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                if (adapter == null) {
                    return;
                }

                adapter.notifyChanged(adapter.getDataBuilder());
            }
        });
    }

    /**
     * Called from both onStop and onDestroy; repeating the call only sets the field to null again.
     */
    private void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        dataCenter = null;
    }

    /**
     * The title comes from title.leftTitleInfo.text of the ONADetailsPastCoverListItem cached for
     * dataKey. Each link in that chain is checked, and a missing or empty title shows an empty
     * string. mOriginData must be an ONADetailsPastCoverListItem, or the cast throws.
     */
    private void setTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (dataCenter == null) {
            return;
        }

        SimpleModel oModel = dataCenter.getPastCoverListModel(dataKey);
        String oTitle = null;
        if (oModel != null && oModel.mOriginData != null && ((ONADetailsPastCoverListItem) oModel.mOriginData).title != null && ((ONADetailsPastCoverListItem) oModel.mOriginData).title.leftTitleInfo != null) {
            oTitle = ((ONADetailsPastCoverListItem) oModel.mOriginData).title.leftTitleInfo.text;
        }

        if (TextUtils.isEmpty(oTitle)) {
            titleTv.setText("");
        } else {
            titleTv.setText(oTitle);
        }

        // The title bar is always made visible, even when the title text is empty.
        UIHelper.setViewVisibility(titleContainer, View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5112, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailPastCoverDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5112, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The panel is hidden first, and the click is then reported to EventCollector.
                DetailPastCoverDialog.this.hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Only modelPosition 0 is parsed; any other position fails. When errCode is non-zero, the
     * error type is 2 and the code is appended to the message: errCode 5 with errMsg "x" gives "x
     * errorcode=5".
     */
    public boolean parseCoverResponse(int modelPosition, Object response, List list1, DataParser.ParseResult result, RequestBuilder requestBuilder, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this, Integer.valueOf(modelPosition), response, list1, result, requestBuilder,
                    Integer.valueOf(requestMode));
        }
        if (modelPosition != 0) {
            result.success = false;
            return false;
        }
        DetailCoverListResponse resp = (DetailCoverListResponse) ((ResponseData) response).getResult();
        if (resp.errCode != 0) {
            result.success = false;
            result.errorCode = resp.errCode;
            result.errorMsg = resp.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        // The cursor and the load-more switch are updated before the empty checks, so even an
        // empty page moves them.
        paging = resp.paging;
        refreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);

        // An empty last page in mode 1002 counts as success with no rows added. Otherwise, with no
        // data center, it fails with -2000. For example, an empty page with hasNextPage 1 in mode
        // 1002 and a data center present passes both checks, adds nothing, and fails below with
        // -2001.
        if (Utils.isEmpty(resp.coverList)) {
            if (resp.paging.hasNextPage == 0 && requestMode == 1002) {
                result.success = true;
                return true;
            }
            if (!hasCachedData()) {
                result.success = false;
                result.errorCode = -2000;
                result.errorMsg = "暂无数据";
                result.errorType = 1;
                return false;
            }
        }

        for (int i = 0; i < resp.coverList.size(); i++) {
            list1.add(new CoverDataLeftPicModel(resp.coverList.get(i)));
        }

        // An empty collectionList is treated as a failure unless the last page was reached in mode
        // 1002.
        if (list1.size() == 0) {
            if (resp.paging.hasNextPage == 0 && requestMode == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        result.success = true;
        return true;
    }

    /**
     * True while the data center has not been released; it does not check whether any cached
     * covers exist.
     */
    private boolean hasCachedData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        return dataCenter != null;
    }

    /**
     * Only cover rows react. The model is read from the item view's tag, so each cover row must
     * carry its CoverDataLeftPicModel as tag. Navigation is not done here: an ActionPosition
     * tagged TYPE_NEW_PAST is posted on EventBus.
     */
    private void dispatchPosterAction(RecyclerView.ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, viewHolder);
            return;
        }
        if (viewHolder.getItemViewType() == ItemViewTypes.COVER_DATA_LEFT_PIC) {
            CoverDataLeftPicModel model = (CoverDataLeftPicModel) viewHolder.itemView.getTag();
            CoverData originData = (CoverData) model.mOriginData;
            // The action is read from the cover's nested poster; a cover without one throws
            // NullPointerException here.
            Action action = originData.poster.poster.action;

            ActionPosition mActionPosition = new ActionPosition(action, TVDetailsCoverListItemModel.TYPE_NEW_PAST);
            EventBus.getDefault().post(mActionPosition);
        }
    }

    /**
     * Static accessors like this one let the anonymous classes and the scroll listener reach this
     * panel's private members; each does its own redirector check.
     */
    public static RefreshManager getRefreshManager(DetailPastCoverDialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 20);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 20, dialog);
        }
        return dialog.refreshManager;
    }

    public static void onRefreshMoreSuccess(DetailPastCoverDialog dialog, List datas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, dialog, datas);
            return;
        }
        dialog.postNotifyRefresh(datas);
    }

    public static void onLoadMoreSuccess(DetailPastCoverDialog dialog, List datas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, dialog, datas);
            return;
        }
        dialog.postNotifyLoadMore(datas);
    }

    public static void handleCoverClick(DetailPastCoverDialog dialog, RecyclerView.ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, dialog, viewHolder);
            return;
        }
        dialog.dispatchPosterAction(viewHolder);
    }

    public static DetailCoverListRequest getRequest(DetailPastCoverDialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 24);
        if (redirector != null) {
            return (DetailCoverListRequest) redirector.redirect((short) 24, dialog);
        }
        return dialog.request;
    }

    /**
     * Called from processSuccess with the same loadCallback that setupRefresh created.
     */
    public static boolean processLoadResult(DetailPastCoverDialog dialog, ListRefreshHelper listRefreshHelper, List list1, List listNew,
            int requestMode, LoadCallbackAdapter loadCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5119, (short) 25);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 25, dialog, listRefreshHelper, list1, listNew, Integer.valueOf(requestMode), loadCallback);
        }
        return dialog.handleLoadResult(listRefreshHelper, list1, listNew, requestMode, loadCallback);
    }
}
