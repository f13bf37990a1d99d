/*
 * Shows a horizontal row of selectable tabs above a pager of highlight pages, all loaded from one
 * list request keyed by the pid argument. onCreate reads the pid, builds and sends the request,
 * and wires a shared state object that the pager pages receive. On success the response's tab list
 * becomes tab models, which are posted to the adapter; a second posted runnable then fills the
 * pager with one page per tab and moves to the selected one. The selected tab's index and info are
 * kept so a later response can reselect the same tab. Clicking a tab keeps the list and pager in
 * step, and refreshTab resends the request only after a 30-second gap.
 */
package com.tencent.videolite.android.business.videolive;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videolive.model.LiveHighlightSizerModel;
import com.tencent.videolite.android.business.videolive.model.viewholder.VHHighlightSizer;
import com.tencent.videolite.android.business.videolive.utils.LiveHighlightsUIUtils;
import com.tencent.videolite.android.business.videolive.view.HighlightsViewPager;
import com.tencent.videolite.android.business.videolive.view.LiveHighlightsPageView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FifaVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FifaVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.video.model.card.FifaListState;
import app.video.model.card.IconTextInfo;
import n.z.h0.a.u.x.impression.NavTabImpressionReporter;
import n.z.h0.a.u.x.impression.VideoImpressionReporter;
import app.live.comment.ui.LiveBackgroundStyle;
import live.highlights.creators.LiveHighlightSizerCreator;
import app.feed.model.SectionedItemList;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import org.greenrobot.eventbus.EventBus;

public class LiveHighlightsTabFragment extends CommonFragment {
    public static final String PID_KEY = "pid";
    public static final String PID_DEFAULT_VALUE = "";
    @LayoutRes
    public static final int LAYOUT_RES = R.layout.fragment_live_highlights_tab;

    public RecyclerView rvSizer;
    public HighlightsViewPager vpHL;
    public SimpleAdapter sizerAdapter;
    /**
     * Backing list for the tab adapter; it stays null until onCreateView, which is why the update
     * paths check it before use.
     */
    public SectionedItemList sizerDataBuilder;
    public FifaVideoListRequest hlRequest;
    /**
     * The first response keeps the select flags sent by the server; every later response has its
     * selection rewritten by normalizeSizerInfo.
     */
    public boolean isSizerFirstCreated = true;
    public boolean hasFragmentCreated = false;

    public String pid;
    /**
     * Index of the selected tab in the last tab list, 0 until a tab is selected.
     */
    public int lastSizerPosition;
    public NavTabInfo lastSizerTagInfo;
    /**
     * Taken from elapsedRealtime, a monotonic clock, so changing the wall clock does not affect
     * the refresh interval.
     */
    public long lastRequestTime;
    public static final long MIN_SWITCH_TAB_REFRESH_INTERVAL_MS = 30 * 1000L; // 30s
    public static final int DURATION_SIZER_SCROLL_CENTER = 100;
    public View rootView;
    /**
     * State handed to every pager page: request, tag, cursor, footer reporter, header event bus
     * and the loaded flag.
     */
    public FifaListState shareBean;
    public NavTabImpressionReporter liveHighlightSizerReportHelper;
    public VideoImpressionReporter liveHighlightItemReportHelper;

    /**
     * The shared state and both reporters are created here because getDataFromBundle and
     * initShareBean write into them during onCreate.
     */
    public LiveHighlightsTabFragment() {
        shareBean = new FifaListState();
        liveHighlightSizerReportHelper = new NavTabImpressionReporter();
        liveHighlightItemReportHelper = new VideoImpressionReporter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pid must be read first, because initRequest copies it into the request; the request
        // is sent before any view exists.
        getDataFromBundle(getArguments());
        initRequest();
        sendRequest();
        initShareBean();
        // Until this is set, refreshTab does nothing.
        hasFragmentCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment host attaches the returned view.
        rootView = inflater.inflate(LAYOUT_RES, container, false);
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    private void getDataFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing key gives the empty default; a null bundle leaves pid null.
        pid = bundle.getString(PID_KEY, PID_DEFAULT_VALUE);

        shareBean.tag = (pid);
    }

    private void initView() {
        bindView();
        viewSettings();
    }

    private void bindView() {
        rvSizer = rootView.findViewById(R.id.rv_sizer);
        vpHL = rootView.findViewById(R.id.vp_hl);
    }

    private void viewSettings() {
        initSizerTab();
        initHLPager();
        setBackgroundStyle();
    }

    private void initRequest() {
        hlRequest = new FifaVideoListRequest();
        hlRequest.pID = pid;
        hlRequest.paging = new Paging();
        shareBean.request = hlRequest;
    }

    private void initShareBean() {
        shareBean.footer = liveHighlightItemReportHelper;
    }

    private void sendRequest() {
        // Stamped when the request is sent, not when it answers, so the refresh interval counts
        // from the start of the request.
        lastRequestTime = SystemClock.elapsedRealtime();
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(hlRequest)
                .setStatePending()
                .setCallback(httpListener)
                .getRequestType();
    }

    private void onHttpSuccess(RequestData request, ResponseData responseData) {
        if (responseData == null) {
            return;
        }
        // Any other result type is ignored, and nothing else is updated.
        if (!(responseData.getResult() instanceof FifaVideoListResponse)) {
            return;
        }
        updateSizerModels((FifaVideoListResponse) responseData.getResult());
        // Queued after the tab-model update so the pager sees the new tab count.
        updateHighlightPageView();
    }

    private void initSizerTab() {
        rvSizer.setLayoutManager(rvSizerLLM);
        sizerDataBuilder = new SectionedItemList();
        sizerAdapter = new SimpleAdapter(rvSizer, sizerDataBuilder);
        sizerAdapter.setOnItemListener(sizerTagItemListener);
        rvSizer.setAdapter(sizerAdapter);
    }

    private void initHLPager() {
        vpHL.setOnPageChangeListener(pageChangeListener);
    }

    private void setBackgroundStyle() {
        // Portrait hosts get a transparent background and loaded set to true; all others get the
        // dark drawable and loaded set to false.
        if (getContext() instanceof PortraitLiveActivity || LiveBackgroundStyle.isPortrait(pid)) {
            shareBean.loaded = true;
            rootView.setBackground(null);
        } else {
            shareBean.loaded = false;
            rootView.setBackgroundResource(R.drawable.bg_highlights_tab_dark);
        }
    }

    private void setSizerData(List<LiveHighlightSizerModel> sizerModels) {
        // The model swap runs as a posted task; clearing before appending replaces the whole
        // previous tab list.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (sizerDataBuilder == null) {
                    return;
                }
                sizerDataBuilder.clearContent();
                sizerDataBuilder.appendContentModels(sizerModels);
                sizerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateHighlightPageView() {
        // Posted after setSizerData's task, so when posts run in order getContentCount already
        // reflects the new tabs.
        HandlerUtils.post(updateHLPageViewsRunnable);
    }

    private void updateSizerModels(FifaVideoListResponse rspData) {
        if (rspData == null || sizerDataBuilder == null || sizerAdapter == null) {
            return;
        }
        List<LiveHighlightSizerModel> sizerModels = new ArrayList<>();
        // One shared static text info is given to every tab model.
        IconTextInfo staticTextInfo = LiveHighlightsUIUtils.getStaticTextInfo(getContext(), pid);
        // Selection flags are settled before the models are built, because model creation saves
        // whichever tab is flagged as selected.
        normalizeSizerInfo(rspData.tabList);
        createSizerModelAndHLPage(rspData, sizerModels, staticTextInfo, liveHighlightSizerReportHelper);
        setSizerData(sizerModels);
    }

    /**
     * 通过返回数据 初始化每一个sizer对应的Model数据
     */
    private void createSizerModelAndHLPage(FifaVideoListResponse rspData, List<LiveHighlightSizerModel> sizerModels,
                                           IconTextInfo staticTextInfo, NavTabImpressionReporter liveHighlightSizerReportHelper) {
        for (int i = 0; i < rspData.tabList.size(); i++) {
            NavTabInfo navTabInfo = rspData.tabList.get(i);
            if (navTabInfo == null) {
                continue;
            }
            // If several tabs are flagged, each one overwrites the saved selection, so the last
            // flagged tab wins.
            if (navTabInfo.select) {
                savaSelectedSizerTag(i, navTabInfo);
            }
            LiveHighlightSizerModel sizerModel = new LiveHighlightSizerModel(navTabInfo, staticTextInfo, liveHighlightSizerReportHelper);
            sizerModels.add(sizerModel);
        }
    }

    private void normalizeSizerInfo(@NonNull List<NavTabInfo> tabs) {
        // 第一次创建tab
        if (isSizerFirstCreated) {
            isSizerFirstCreated = false;
        } else {
            // 非首次
            int selectedIndex = 0;
            if (lastSizerPosition < tabs.size() && isSameSizerTag(lastSizerTagInfo, tabs.get(lastSizerPosition))) {
                selectedIndex = lastSizerPosition;
            }

            // 找到请求结果中需要选中的tab
            for (int i = 0; i < tabs.size(); i++) {
                // Clears every other tab's flag, so exactly one tab is flagged.
                tabs.get(i).select = selectedIndex == i;
            }
        }
    }

    private void savaSelectedSizerTag(int position, NavTabInfo navTabInfo) {
        this.lastSizerPosition = position;
        this.lastSizerTagInfo = navTabInfo;
        // The selected tab's data key becomes the shared cursor read by the pages.
        shareBean.cursor = (lastSizerTagInfo.tabDataKey);
    }

    private boolean isSameSizerTag(NavTabInfo tabInfo1, NavTabInfo tabInfo2) {
        // Two nulls, or two tabs equal by equals, count as the same tab; otherwise only the data
        // keys are compared.
        if (Objects.equals(tabInfo1, tabInfo2)) {
            return true;
        }
        if (tabInfo1 == null || tabInfo2 == null) {
            return false;
        }
        return Objects.equals(tabInfo1.tabDataKey, tabInfo2.tabDataKey);
    }

    public void refreshTab() {
        if (!hasFragmentCreated) {
            return;
        }
        // Example: called 20,000 ms after the last send, this is within 30,000 ms, so only the
        // reporters are reactivated, with activate(true), and no request is sent.
        if (SystemClock.elapsedRealtime() - lastRequestTime <= MIN_SWITCH_TAB_REFRESH_INTERVAL_MS) {
            notifyEntryHighlightTab(false);
            return;
        }
        notifyEntryHighlightTab(true);
        // A fresh request with new paging replaces the one held in the shared state before it is
        // sent again.
        initRequest();
        sendRequest();
    }

    private void notifyEntryHighlightTab(boolean ignoreDuplicateReport) {
        // The flag is inverted here, so the short-interval path passes true to activate and the
        // refresh path passes false.
        liveHighlightSizerReportHelper.activate(!ignoreDuplicateReport);
        liveHighlightItemReportHelper.activate(!ignoreDuplicateReport);
    }

    public void setPlayerEventBus(EventBus playerEventBus) {
        // Only the first event bus is kept; later calls are ignored.
        if (shareBean.header != null) {
            return;
        }
        shareBean.header = (playerEventBus);
    }

    // -----------------------------------------------------------------
    // ------------------------- internal code -------------------------
    // -----------------------------------------------------------------
    private void cancelLastSelected() {
        ((NavTabInfo) ((LiveHighlightSizerModel) ((LiveHighlightSizerCreator) sizerAdapter.getItem(lastSizerPosition)).getModel()).mOriginData).select = false;
    }

    /**
     * Flags the clicked tab, saves it as the selection and cursor, then reports it to the
     * impression reporter.
     */
    private void doCurrentSelected(int position) {
        LiveHighlightSizerModel currSizerModel = ((LiveHighlightSizerModel) ((LiveHighlightSizerCreator) sizerAdapter.getItem(position)).getModel());
        ((NavTabInfo) currSizerModel.mOriginData).select = true;
        savaSelectedSizerTag(position, (NavTabInfo) currSizerModel.mOriginData);
        liveHighlightSizerReportHelper.report(false, currSizerModel.mOriginData);
    }

    // -----------------------------------------------------------------
    // ------------------------ definition code ------------------------
    // -----------------------------------------------------------------
    public SimpleAdapter.OnItemListener sizerTagItemListener = new SimpleAdapter.OnItemListener() {
        @Override
        public void onClick(RecyclerView.ViewHolder itemHolder, int position, int viewType) {
            // Clicks on any other holder type are ignored.
            if (!(itemHolder instanceof VHHighlightSizer)) {
                return;
            }
            // Must run before doCurrentSelected, which overwrites lastSizerPosition with the new
            // index.
            cancelLastSelected();
            doCurrentSelected(position);
            // A full rebind redraws both the old and the new tab with their changed flags.
            sizerAdapter.notifyDataSetChanged();
            RecyclerHelper.scrollToCenter(rvSizer, position, DURATION_SIZER_SCROLL_CENTER);
            // Tab index and page index match, because the pager is filled with one page per tab.
            vpHL.setCurrentItem(position);
        }
    };
    public LinearLayoutManager rvSizerLLM = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    /**
     * A failed request is ignored, so the current tabs and pages stay as they are.
     */
    public BaseRequest.RequestCallback httpListener = new BaseRequest.RequestCallback() {

        @Override
        public void onSuccess(int type, RequestData request, ResponseData response) {
            onHttpSuccess(request, response);
        }

        @Override
        public void onFailure(int type, RequestData request, ResponseData response, Throwable throwable) {
        }
    };
    public Runnable updateHLPageViewsRunnable = new Runnable() {
        @Override
        public void run() {
            if (vpHL == null || sizerDataBuilder == null) {
                return;
            }
            // Builds one page per tab currently in the list, using the shared state, then selects
            // the saved tab.
            vpHL.populatePages(sizerDataBuilder.getContentCount(), shareBean);
            vpHL.setCurrentItem(lastSizerPosition);
        }
    };
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only a child that is a LiveHighlightsPageView is asked to refresh, and that view
            // decides itself whether it is empty.
            View page = vpHL.getChildAt(position);
            if (!(page instanceof LiveHighlightsPageView)) {
                return;
            }
            ((LiveHighlightsPageView) page).autoRefreshIfEmpty();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
