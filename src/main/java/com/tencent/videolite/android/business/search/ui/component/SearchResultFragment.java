/*
 * Fragment that shows one page of search results inside SearchResultViewPagerFragment, backed by a
 * RefreshManager that owns the list, paging footer, loading view and empty view. Data arrives in
 * one of two ways. A SearchResponse passed in the arguments is inserted directly when this page is
 * the selected tab; otherwise requests built by SearchResultFragment$4 are parsed here in
 * doParseForNetWork. A filter selection cuts the list after the filter card, shows a
 * SearchEmptyModel placeholder and routes the next response through updateFilterCardItem, with
 * lock guarding those list edits. The fragment also posts and receives EventBus search events and
 * drives playback through mZalreZoApi.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.utils.ThreadUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.SearchBigPosterModel;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.SearchJingPinModel;
import com.tencent.videolite.android.business.framework.model.item.SearchBigLiveItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchBigVideoItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCorrectionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchCleanEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchNewHotEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchPageInnerJumpEvent;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.fragment.lifecycle.FragmentLifecycleRegistry;
import app.task.registry.HttpEngine;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.player.callback.HeaderChangeListener;
import app.impression.report.ImpressionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索结果列表页
 */
public class SearchResultFragment extends ZalreZoFragment {


    /**
     * Read from the arguments in initData. It supplies the action, scene, keyword, vertical id and
     * correction flag to each request, and the vertical id to getPageId.
     */
    public SearchParams searchParams;
    /**
     * Placeholder shown after the filter card while a filter request runs. The filter listener
     * creates it lazily and reuses it across selections, and it is set back to null once filtered
     * results replace it.
     */
    public SearchEmptyModel searchEmptyModel;
    /**
     * Response handed over through the arguments. It is used only when this page is the tab
     * selected in that response; see currentTabDataIsViewpageBack.
     */
    public SearchResponse mSearchResponseFromViewPagerFragment;
    /**
     * One request object reused for every call. createHttp overwrites its query fields and sends
     * it as the payload, and doParseForNetWork copies paging and context from each successful
     * response back into it.
     */
    public SearchRequest mSearchRequest;
    public SectionedItemList mSimpleDataBuilder;
    /**
     * Guards edits of the RefreshManager data source made by the filter listener,
     * updateFilterCardItem and its delayed footer restore.
     */
    public Object lock;
    public LoadingFlashView loadingInclude;
    /**
     * Paging footer given to the RefreshManager. insertDataFromResponse sets its refreshStatus to
     * 2 when the handed-over response has no next page.
     */
    public LoadingMoreModel footerModel;
    /**
     * SearchResultViewPagerFragment 二级viewpage的第几页
     */
    public int whichFragment;

    public Context mContext;
    /**
     * Stays ColorUtils.INVALID until a response carries a parsable topBgColor. handleBgColor
     * parses only while the value is still INVALID, so the first valid color is kept.
     */
    public Integer headColor;
    public HeaderChangeListener onChangeHeaderListener;

    public static final String TAG = "SearchResultFragment";


    /**
     * 筛选时暂存的 footer 条目
     */
    public List<SimpleItem> footerList;
    /**
     * List position of the card whose filter was chosen last. -1 means no filter selection has
     * happened, and each placeholder update checks it first.
     */
    public int filterCardPosInList;

    /**
     * Sent as the sort part of filterValue, while secondTabID is sent as tabid2. A null value
     * leaves that part out.
     */
    public String newHotID;
    public String secondTabID;

    /**
     * Set once data has been inserted or a load started, after which reInsertData does nothing.
     */
    public boolean hadLoad;

    public FragmentLifecycleRegistry.FragmentLifecycleObserver lifeCycle;

    /**
     * When a redirector handles construction, the method returns before any of the defaults below
     * are set, so the fields keep Java's defaults.
     */
    public SearchResultFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        lock = new Object();
        // -2 cannot equal any tab index or the -1 that marks "no selected tab".
        whichFragment = -2;
        headColor = ColorUtils.INVALID;
        footerList = null;
        filterCardPosInList = -1;
        hadLoad = false;
        lifeCycle = new FragmentLifecycleRegistry.FragmentLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(81, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultFragment.this);
                }
            }

            /**
             * 处理在 ViewPager 下本身的切换事件
             */
            @Override
            public void onFragmentViewPageResumed(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(81, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, fragment);
                    return;
                }
                if (fragment != SearchResultFragment.this) return;
                if (SearchResultFragment.access$4300(SearchResultFragment.this) != null) {
                    SearchResultFragment.access$4400(SearchResultFragment.this).setIsVisibility(true);
                }
            }


            @Override
            public void onFragmentViewPagePaused(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(81, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, fragment);
                    return;
                }
                if (fragment != SearchResultFragment.this) return;
                if (SearchResultFragment.access$4500(SearchResultFragment.this) != null) {
                    SearchResultFragment.access$4600(SearchResultFragment.this).setIsVisibility(false);
                }
            }
        };
    }

    /**
     * Static accessors used by the nested listener and parser classes. Each one returns or sets
     * one fragment field, or calls one private method, after first deferring to the redirector.
     * Many of them return the same mRefreshManager or swipe_target under different names.
     */
    public static RefreshManager access$000(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 46);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 46, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$100(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 47);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 47, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static ImpressionRecyclerView access$1000(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 56);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 56, fragment);
        }
        return fragment.swipe_target;
    }

    public static RefreshManager access$1100(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 57);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 57, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1200(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 58);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 58, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1300(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 59);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 59, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1400(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 60);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 60, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1500(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 61);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 61, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1600(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 62);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 62, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1700(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 63);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 63, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1800(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 64);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 64, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$1900(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 65);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 65, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$200(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 48);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 48, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$2000(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 66);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 66, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$2100(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 67);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 67, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$2200(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 68);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 68, fragment);
        }
        return fragment.mRefreshManager;
    }

    /**
     * Forwards clicks from the item listener in initRefreshManager to dealItemClick.
     */
    public static void access$2300(SearchResultFragment fragment, RecyclerView.ViewHolder holder, int action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, fragment, holder, action);
            return;
        }
        fragment.dealItemClick(holder, action);
    }

    public static SearchParams access$2400(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 70);
        if (redirector != null) {
            return (SearchParams) redirector.redirect((short) 70, fragment);
        }
        return fragment.searchParams;
    }

    public static String access$2500(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 71);
        if (redirector != null) {
            return (String) redirector.redirect((short) 71, fragment);
        }
        return fragment.secondTabID;
    }

    public static String access$2600(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 72);
        if (redirector != null) {
            return (String) redirector.redirect((short) 72, fragment);
        }
        return fragment.newHotID;
    }

    public static void access$2700(SearchResultFragment fragment, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 73);
        if (redirector != null) {
            redirector.redirect((short) 73, fragment, list);
            return;
        }
        fragment.clearCommentData(list);
    }

    public static RefreshManager access$2800(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 75);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 75, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$2900(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 76);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 76, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$300(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 49);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 49, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3000(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 77);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 77, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3100(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 78);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 78, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3200(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 79);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 79, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3300(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 80);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 80, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3400(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 81);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 81, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3500(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 82);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 82, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$3600(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 83);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 83, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static ImpressionRecyclerView access$3700(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 84);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 84, fragment);
        }
        return fragment.swipe_target;
    }

    public static ImpressionRecyclerView access$3800(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 85);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 85, fragment);
        }
        return fragment.swipe_target;
    }

    public static RefreshManager access$3900(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 86);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 86, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$400(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 50);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 50, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$4000(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 87);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 87, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$4100(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 88);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 88, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static RefreshManager access$4200(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 89);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 89, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static ImpressionRecyclerView access$4300(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 90);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 90, fragment);
        }
        return fragment.swipe_target;
    }

    public static ImpressionRecyclerView access$4400(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 91);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 91, fragment);
        }
        return fragment.swipe_target;
    }

    public static ImpressionRecyclerView access$4500(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 92);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 92, fragment);
        }
        return fragment.swipe_target;
    }

    public static ImpressionRecyclerView access$4600(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 93);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 93, fragment);
        }
        return fragment.swipe_target;
    }

    public static RefreshManager access$500(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 51);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 51, fragment);
        }
        return fragment.mRefreshManager;
    }

    public static int access$600(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 74);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 74, fragment);
        }
        return fragment.filterCardPosInList;
    }

    /**
     * Stores the new filter card position and returns it, so the caller can use the assignment as
     * a value.
     */
    public static int access$602(SearchResultFragment fragment, int filterCardPosInList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 52);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 52, fragment, filterCardPosInList);
        }
        fragment.filterCardPosInList = filterCardPosInList;
        return filterCardPosInList;
    }

    public static SearchRequest access$700(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 53);
        if (redirector != null) {
            return (SearchRequest) redirector.redirect((short) 53, fragment);
        }
        return fragment.mSearchRequest;
    }

    public static String access$800(SearchResultFragment fragment, HashMap map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 54);
        if (redirector != null) {
            return (String) redirector.redirect((short) 54, fragment, map);
        }
        return fragment.genFilterString(map);
    }

    public static ImpressionRecyclerView access$900(SearchResultFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 55);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 55, fragment);
        }
        return fragment.swipe_target;
    }


    @Override
    public void onAttach(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        EventBus.getDefault().register(this);
        FragmentLifecycleRegistry.getDispatcher().registerObserver(lifeCycle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * 搜索清空时释放播放器
     */
    @Subscribe
    public void onSearchCleanEvent(SearchCleanEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, event);
            return;
        }
        if (mZalreZoApi != null) {
            mZalreZoApi.release();
        }
    }

    @Subscribe
    public void onSearchNewHotEvent(SearchNewHotEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, this, event);
            return;
        }
        // When the hot list is shown the player is muted and destroyed; when it is hidden playback
        // is unmuted and resumed.
        if (mZalreZoApi != null) {
            mZalreZoApi.setMuteState(!event.isShow);
            if (event.isShow) {
                mZalreZoApi.onDestroy();
            } else {
                mZalreZoApi.resumePlayback();
            }
        }
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // Arguments are optional. Without them searchParams stays null, getPageId falls back to
        // its error id, and createHttp leaves the query fields as they are.
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchParams = (SearchParams) arguments.get("key_search_params_to_fragment");
            // Becomes -1 when pager_pos is missing. That still matches a handed-over response with
            // no selected tab, because currentTabDataIsViewpageBack also yields -1 in that case.
            whichFragment = arguments.getInt("pager_pos", -1);
            if (arguments.containsKey("key_tab_result_to_fragment")) {
                mSearchResponseFromViewPagerFragment = (SearchResponse) arguments.get("key_tab_result_to_fragment");
            }
        }
        // The request is created once and kept, so its pageContext, filters and context map
        // persist across every request this fragment makes.
        if (mSearchRequest == null) {
            mSearchRequest = new SearchRequest();
            mSearchRequest.isEvvivo = false;
            mSearchRequest.isFilterTriggeredByUser = false;
        }

    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return R.layout.fragment_search_result;
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 31);
        if (redirector != null) {
            return (String) redirector.redirect((short) 31, this);
        }
        // Example: verticalId 3 gives page_search_result_3.
        if (searchParams != null) {
            return "page_search_result_" + searchParams.verticalId;
        }
        return "page_search_result_error";
    }

    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = mRootView.findViewById(R.id.loading_include);
        // The loading view starts hidden; loadDataWhenShow shows it and starts its animation.
        loadingInclude.setVisibility(View.GONE);
        empty_include = mRootView.findViewById(R.id.empty_include);
    }

    @Override
    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Assumes the list already has a LinearLayoutManager, since the listener casts the layout
        // manager to that type.
        swipe_target.addOnScrollListener(new SearchResultFragment$1(this, (LinearLayoutManager) swipe_target.getLayoutManager()));


        // pagemodelType is 1 by default and when the handed-over response for this tab has
        // hasNextPage 1. It becomes 2 when that response has no next page or no paging. Example:
        // hasNextPage 0 gives 2.
        int pagemodelType = 1;

        if (mSearchResponseFromViewPagerFragment != null && currentTabDataIsViewpageBack()) {
            if (mSearchResponseFromViewPagerFragment.paging != null) {
                pagemodelType = mSearchResponseFromViewPagerFragment.paging.hasNextPage == 1 ? 1 : 2;
            } else {
                pagemodelType = 2;
            }
        }

        footerModel = new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing)
                , mContext.getString(R.string.refresh_footer_empty)
                , mContext.getString(R.string.refresh_footer_retry)
                , pagemodelType);
        // The chain below fixes the views, footer, page callbacks, parser, click listener and
        // filter listener before initComponents runs. Empty view display is turned off, and
        // caching, auto load more and refresh are turned on.
        mRefreshManager = new RefreshManager();

        mRefreshManager.setContentView(swipe_target)
                .setListView(swipe_to_load_layout)
                .setLoadingView(loadingInclude)
                .setEmptyView(empty_include)
                .setPageModel(footerModel)
                .setEmptyType(1)
                .setPageCallback(new LoadCallbackAdapter() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(87, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchResultFragment.this);
                        }
                    }

                    @Override
                    public void loadMoreSuccess(List refreshList) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(87, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, refreshList);
                        }
                    }

                    @Override
                    public void loadMoreFail() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(87, (short) 5);
                        if (redirector != null) {
                            redirector.redirect((short) 5, this);
                        }
                    }

                    // Of the page callbacks, only refresh success does any work, scheduling
                    // autoplay through the fragment's refreshMoreSuccess. The others only consult
                    // the redirector.
                    @Override
                    public void refreshMoreSuccess(List refreshList) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(87, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, refreshList);
                            return;
                        }
                        SearchResultFragment.this.refreshMoreSuccess();
                    }

                    @Override
                    public void refreshMoreFail() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(87, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this);
                        }
                    }


                })
                .setShowEmpty(false)
                .setCacheEnabled(true)
                .setAutoLoadMore(true)
                .setRefreshEnabled(true)
                .setParser(new SearchResultFragment$4(this))
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(84, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchResultFragment.this);
                        }
                    }

                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int itemId, int action) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(84, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(itemId), Integer.valueOf(action)});
                            return;
                        }
                        SearchResultFragment.access$2300(SearchResultFragment.this, viewHolder, action);
                    }
                })
                .setItemLongClickListener(new SearchResultFragment$FilterEventListener(this))
        ;
        // Runs after the chain so that mRefreshManager is already set; the method returns early
        // when it is null.
        initRefreshManagerEmptyViewSetting();


        // Handed-over data is inserted into the manager's data source, so insertion runs after the
        // manager is built and initialized. The footer model exists by then, so insertion can
        // change its refreshStatus.
        mRefreshManager.initComponents(false);
        insertDataFromResponse();
        onRefreshManagerCreate();

    }

    /**
     * 根据Header-Tag(来自通用筛选框)组成一个过滤字符串
     */
    final String genFilterString(HashMap<String, FilterOption> selectionFilters) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this, selectionFilters);
        }
        // Appends each entry as key=value followed by &, then drops the trailing &. Example: area
        // with optionValue 1 and year with optionValue 2020 give area=1&year=2020, in HashMap
        // iteration order. An empty map gives an empty string, and a null key or optionValue
        // throws NullPointerException from requireNonNull.
        StringBuilder builder = new StringBuilder();

        for (HashMap.Entry<String, FilterOption> item : selectionFilters.entrySet()) {
            builder.append(Objects.requireNonNull(item.getKey())).append("=").append(Objects.requireNonNull(item.getValue().optionValue));
            builder.append("&");
        }
        if (builder.length() != 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public void doHeadColorChange() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // Sends the current header color with false as the second argument. Before a listener is
        // set nothing happens, and a color parsed earlier is not replayed when the listener
        // arrives later.
        if (SearchResultFragment.this.headColor != null && onChangeHeaderListener != null) {
            onChangeHeaderListener.onHeaderVisibilityChanged(SearchResultFragment.this.headColor, false);
        }
    }


    /**
     * 处理一些点击事件
     */
    private void dealItemClick(RecyclerView.ViewHolder viewHolder, int action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, viewHolder, action);
            return;
        }

        // The view type decides how the holder's tag is read; holders of any other type are
        // ignored.
        switch (viewHolder.getItemViewType()) {
            /**
             * 标题条目
             */
            case 12:
                // Type 12 holders carry an ONARichTitleItem as their view tag.
                Action action1 = ((ONARichTitleItem) viewHolder.itemView.getTag()).action;
                if (action1 != null && !TextUtils.isEmpty(action1.url)) {
                    // Only links whose from query parameter equals searchPage post an in-page
                    // jump. The jump carries the tabId parameter, which is null when that
                    // parameter is absent.
                    Map<String, String> formatMap = SchemeRouter.parseQueryParams(Uri.parse(action1.url));
                    boolean sourceIsFormSearchPage = "searchPage".equals(formatMap.get("from"));
                    String tabID = formatMap.get("tabId");
                    if (sourceIsFormSearchPage) {
                        EventBus.getDefault().post(new SearchPageInnerJumpEvent(tabID));
                    }

                }


                break;
            case 42:
                ONASearchCorrectionItem item = (ONASearchCorrectionItem) viewHolder.itemView.getTag();
                // text1 searches the first tip with correction turned off on the shared request.
                // text2 searches the second tip and leaves isNeedCorrect as it was.
                if (action == R.id.text1) {
                    //发送检索通知给viewPager中的fragment
                    mSearchRequest.isNeedCorrect = false;
                    EventBus.getDefault().post(new SearchDoSearchEvent(item.firstTip.searchKey, 1));
                } else if (action == R.id.text2) {
                    //发送检索通知给viewPager中的fragment
                    //直接发送数据 触发搜索
                    EventBus.getDefault().post(new SearchDoSearchEvent(item.secondTip.searchKey, 1));
                }
                break;
        }

    }

    private boolean currentTabDataIsViewpageBack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this);
        }
        // Finds the first tab marked select in the handed-over response and compares its index
        // with this page's pager position. Example: tabs a, b (selected) and c with whichFragment
        // 1 give true. With no selected tab the index stays -1.
        if (mSearchResponseFromViewPagerFragment != null) {
            int viewPageSelectPos = -1;
            for (int i = 0; i < mSearchResponseFromViewPagerFragment.navTabList.size(); i++) {
                if (mSearchResponseFromViewPagerFragment.navTabList.get(i).select) {
                    viewPageSelectPos = i;
                    break;
                }
            }

            return whichFragment == viewPageSelectPos;
        } else
            return false;
    }

    /**
     * 插入数据源
     */
    private boolean insertDataFromResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        // Returns true only when the handed-over response belongs to this tab and its items
        // replaced the list. Otherwise only the header color may change, and reInsertData falls
        // back to a network load.
        if (mSearchResponseFromViewPagerFragment != null) {
            handleBgColor(mSearchResponseFromViewPagerFragment);//色值设置

            if (currentTabDataIsViewpageBack()) {

                List<SimpleModel> models = new ArrayList<>();
                for (int i = 0; i < mSearchResponseFromViewPagerFragment.data.size(); i++) {
                    TemplateItem item = mSearchResponseFromViewPagerFragment.data.get(i);
                    // Items whose type yields no model are skipped.
                    SimpleModel simpleModel = (SimpleModel) Jce2ModelUtils.createModel(item, "" + item.itemType);

                    if (simpleModel == null) continue;
                    // A groupId equal to the literal groupId, in any case, is replaced by a random
                    // one. Models are marked as not allowing duplicates, and removeSame drops new
                    // models whose server id already exists, so random ids keep such items apart.
                    if ("groupId".equalsIgnoreCase(item.groupId)) {
                        item.groupId = "groupId_" + new Random().nextFloat();
                    }
                    simpleModel.setServerId(item.groupId);
                    simpleModel.setAllowDuplicate(false);
                    if (simpleModel instanceof SearchJingPinModel) {
                        ((SearchJingPinModel) simpleModel).setBusinessContextMap(SearchResultViewPagerFragment.lastOneBusinessContextMap);
                    }
                    if (simpleModel instanceof SearchBigPosterModel) {
                        ((SearchBigPosterModel) simpleModel).setBusinessContextMap(mSearchResponseFromViewPagerFragment.paging, SearchResultViewPagerFragment.lastOneBusinessContextMap);
                    }
                    handleBgGradientInCard(simpleModel, mSearchResponseFromViewPagerFragment);

                    models.add(simpleModel);
                }

                // clearContent followed by the append replaces any earlier content with the new
                // models.
                mSimpleDataBuilder = mRefreshManager.getDataSource();
                mSimpleDataBuilder.clearContent();
                mSimpleDataBuilder.appendContentModels(models);

                // An existing pageContext is kept; otherwise paging resumes from the handed-over
                // response. This line and the following ones expect paging to be present.
                if (TextUtils.isEmpty(mSearchRequest.pageContext)) {
                    mSearchRequest.pageContext = mSearchResponseFromViewPagerFragment.paging.pageContext;
                }

                if (mSearchRequest.businessContextMap == null) {
                    mSearchRequest.businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
                }

                // Load more is enabled only for hasNextPage 1. For 0 the footer also switches to
                // status 2, and any other value disables load more but leaves the footer as it is.
                mRefreshManager.setLoadMoreEnabled2(mSearchResponseFromViewPagerFragment.paging.hasNextPage == 1);
                if (mSearchResponseFromViewPagerFragment.paging.hasNextPage == 0 && footerModel != null) {
                    footerModel.refreshStatus = 2;
                }

                mRefreshManager.updateData(mSimpleDataBuilder);
                hadLoad = true;

                return true;
            }
        }

        return false;
    }

    public void initRefreshManagerEmptyViewSetting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        // The load-fail and end titles get the same text; the error title uses different text.
        if (mRefreshManager == null) return;
        //下拉到底文案
        mRefreshManager.setLoadFailTitle("\u6682\u65e0\u66f4\u591a\u5185\u5bb9");
        mRefreshManager.setEndTitle("\u6682\u65e0\u66f4\u591a\u5185\u5bb9");
        mRefreshManager.setErrorTitle("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");

    }


    @Override
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        super.initView();

        // The list starts at the top. The empty view also acts as a retry button that requests
        // mode 1003, the same mode as loadDataWhenShow.
        swipe_target.scrollToPosition(0);
        empty_include.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(90, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultFragment.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(90, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                if (SearchResultFragment.access$4100(SearchResultFragment.this) != null) {
                    SearchResultFragment.access$4200(SearchResultFragment.this).requestWithMode(1003);
                }

                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public boolean isRefreshing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 37);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 37, this);
        }
        // Requires initRefreshManager to have run, since it reads the manager's requesting flag
        // without a null check.
        return mRefreshManager.isRequesting();
    }

    public void loadDataWhenShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Does nothing before the manager exists. Otherwise it requests mode 1003, which in
        // createHttp fills a missing context map without resetting pageContext. It then shows the
        // loading view and stops playback through onActiveRefresh.
        if (mRefreshManager != null) {
            mRefreshManager.requestWithMode(1003);
            swipe_target.scrollToPosition(0);
            loadingInclude.playAnimation();
            UIHelper.setViewVisibility(loadingInclude, View.VISIBLE);

            hadLoad = true;

            onActiveRefresh();
        }
    }

    @Override
    public void onActiveRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        super.onActiveRefresh();
        // Playback is stopped only when something is playing.
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.stopPlay();
        }
    }


    private void handleBgColor(SearchResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, response);
            return;
        }
        // Example: with headColor INVALID and a parsable topBgColor, the parsed color is stored
        // and sent to the header listener. An unparsable color yields INVALID again, so the next
        // response gets another chance. Once a color is set, later responses never change it.
        if (headColor.equals(ColorUtils.INVALID)) {
            headColor = ColorUtils.parseColor(response.topBgColor, ColorUtils.INVALID);
            doHeadColorChange();
        }
    }


    private void handleBgGradientInCard(ItemServerInfo itemServerInfo, SearchResponse searchResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, itemServerInfo, searchResponse);
            return;
        }
        // Copies the response's topBgColor onto the three card model types that hold one. Other
        // models, a null model and a null response are left alone.
        if (searchResponse == null) return;
        if (itemServerInfo instanceof SearchBigVideoItemModel) {
            ((SearchBigVideoItemModel) itemServerInfo).topBgColor = searchResponse.topBgColor;
        }
        if (itemServerInfo instanceof SearchBigLiveItemModel) {
            ((SearchBigLiveItemModel) itemServerInfo).topBgColor = searchResponse.topBgColor;
        }
        if (itemServerInfo instanceof SearchJingPinModel) {
            ((SearchJingPinModel) itemServerInfo).topBgColor = searchResponse.topBgColor;
        }
    }

    /**
     * 移除紧跟在相同间隔条目后的重复间隔条目
     */
    final void clearCommentData(List<?> dataSource) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, dataSource);
            return;
        }
        // preModal is updated even when the current item was removed, so a run of identical
        // spacers collapses to its first one. Example: three spacers with the same bgColor and
        // height followed by a video card leave one spacer and the card, while a spacer with a
        // different height or color is kept. Every element must be a SimpleModel, and a spacer
        // that follows a spacer needs a non-null bgColor.
        Object preModal = null;
        for (Iterator<?> iterator = dataSource.iterator(); iterator.hasNext(); ) {
            SimpleModel curModel = (SimpleModel) iterator.next();
            if (preModal instanceof ONASpaceItem && curModel.mOriginData instanceof ONASpaceItem
                    && ((ONASpaceItem) (curModel.mOriginData)).bgColor.equals(((ONASpaceItem) preModal).bgColor)
                    && ((ONASpaceItem) (curModel.mOriginData)).height == ((ONASpaceItem) preModal).height
                    ) {
                iterator.remove();
            }

            preModal = curModel.mOriginData;

        }
    }

    @Override
    public void refreshMoreSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // After the base handling, a feed autoplay attempt is scheduled 500 ms later.
        super.refreshMoreSuccess();
        autoPlayFeedCard(500L);
    }

    private void updateFilterCardItem(List<TemplateItem> dataList, List<SimpleModel> unfilledList, boolean isCanLoading) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, new Object[]{this, dataList, unfilledList, Boolean.valueOf(isCanLoading)});
            return;
        }
        //解析item，然后替换占位情况下的下半部分
        boolean searchResultMatchisEmpty = true;
        // No items: on the UI thread, if a filter position is recorded, the placeholder leaves its
        // loading state for its empty state and the list is redrawn. Nothing is added to
        // unfilledList.
        if (dataList == null || dataList.isEmpty()) {
            ThreadUtils.runOnUiThread(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(92, (short) 44);
                if (redirector1 != null) {
                    redirector1.redirect((short) 44, this);
                    return;
                }
                if (SearchResultFragment.this.filterCardPosInList != -1) {
                    if (searchEmptyModel != null) {
                        searchEmptyModel.isLoadingInSearchFilterMatchResult = false;
                        searchEmptyModel.isEmptyInSearchFilterMatchResult = true;
                    }
                    mRefreshManager.updateData(mRefreshManager.getDataSource());
                }

            });

            return;
        }

        List<SimpleModel> simpleModels = new ArrayList<>();

        // Decoding and appending hold lock, so they cannot interleave with the filter listener
        // cutting the list or with the delayed footer restore.
        synchronized (lock) {

            //判断第一个是不是searchEmpty 如果是进行替换其中的数据
            for (int i = 0; i < dataList.size(); i++) {
                TemplateItem item = dataList.get(i);
                // Items of any type other than 8 are decoded with the page config codec; a
                // decoding failure is logged and the item is skipped. The first item of type 8
                // ends the loop. Its origin data is copied into the existing placeholder and
                // searchResultMatchisEmpty becomes false, so items after it are never read.
                if (item.itemType != 8) {

                    ItemServerInfo modelTemp = null;
                    ObjectCodec dataBuilderCodec = mRefreshManager.getPageConfig();

                    try {
                        ItemServerInfo itemServerInfo = (ItemServerInfo) dataBuilderCodec.decode(item, "" + item.itemType);
                        modelTemp = itemServerInfo;
                        if ("groupId".equalsIgnoreCase(item.groupId)) {
                            item.groupId = "groupId_" + new Random().nextFloat();
                        }
                        itemServerInfo.setServerId(item.groupId);
                        itemServerInfo.setAllowDuplicate(false);


                    } catch (Exception e) {
                        LogTools.logVerbose2(TAG, "parse error  itemType = " + item.itemType);

                    }

                    if (null != modelTemp) {
                        simpleModels.add((SimpleModel) modelTemp);
                    }
                } else {

                    SimpleModel simpleModel = (SimpleModel) Jce2ModelUtils.createModel(item, "" + item.itemType);
                    if (simpleModel instanceof SearchEmptyModel) {
                        if (searchEmptyModel != null) {
                            searchEmptyModel.mOriginData = ((SearchEmptyModel) simpleModel).mOriginData;
                        }
                    }
                    searchResultMatchisEmpty = false;

                    break;
                }
            }

            // 去除重复的子项
            removeSame(simpleModels);

            // Surviving models are added to the caller's list, which is the tempList passed in
            // from doParseForNetWork.
            unfilledList.addAll(simpleModels);
        }


        // No type 8 item was met. After 50 ms, if a filter position is recorded, the placeholder
        // is removed and dropped and the stashed footers are put back and cleared. The footer
        // status then follows isCanLoading: 1 with a next page, 2 without. Finally the list is
        // redrawn and scrolled to the filter card. Example: decoded cards with hasNextPage 1 end
        // with the footer at status 1.
        if (searchResultMatchisEmpty) {
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(88, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1,
                                new Object[]{this, SearchResultFragment.this, Boolean.valueOf(isCanLoading)});
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(88, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // footerList is null only when no filter selection has stashed footers. In
                    // that case the restore and redraw are skipped, but the scroll below still
                    // runs.
                    if (SearchResultFragment.access$3000(SearchResultFragment.this) != null && footerList != null) {
                        synchronized (lock) {
                            if (SearchResultFragment.access$600(SearchResultFragment.this) != -1) {
                                if (searchEmptyModel != null) {
                                    SearchResultFragment.access$3100(SearchResultFragment.this).getDataSource().removeContentModel(searchEmptyModel);
                                    searchEmptyModel = null;
                                }
                                SearchResultFragment.access$3200(SearchResultFragment.this).getDataSource().addFooterItems(footerList);

                                footerList.clear();
                                // 还有下一页时允许继续加载，否则显示没有更多
                                if (isCanLoading) SearchResultFragment.access$3300(SearchResultFragment.this).getContentProxy().setFooterStatus(1);
                                else SearchResultFragment.access$3400(SearchResultFragment.this).getContentProxy().setFooterStatus(2);
                            }
                        }
                        SearchResultFragment.access$3600(SearchResultFragment.this).updateData(SearchResultFragment.access$3500(SearchResultFragment.this).getDataSource());
                    }

                    if (SearchResultFragment.access$3700(SearchResultFragment.this) != null) {
                        // Scrolls to the stored filter card position so the filtered results start
                        // in view.
                        SearchResultFragment.access$3800(SearchResultFragment.this).getLayoutManager().scrollToPosition(SearchResultFragment.access$600(SearchResultFragment.this));
                    }


                }
            }, 50);
        } else {
            // A type 8 item was found. The placeholder, now carrying that item's data, switches
            // from loading to its empty state and the list is redrawn.
            ThreadUtils.runOnUiThread(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(92, (short) 45);
                if (redirector1 != null) {
                    redirector1.redirect((short) 45, this);
                    return;
                }
                if (filterCardPosInList != -1) {
                    if (searchEmptyModel != null) {
                        searchEmptyModel.isLoadingInSearchFilterMatchResult = false;
                        searchEmptyModel.isEmptyInSearchFilterMatchResult = true;
                    }
                    mRefreshManager.updateData(mRefreshManager.getDataSource());
                }
            });
        }
    }

    /**
     * 去除重复的子项
     */
    private void removeSame(List<SimpleModel> simpleModels) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, simpleModels);
            return;
        }
        // Collects the non-empty server ids of the models wrapped in the current content items
        // under the tag_wrapper extra. It then removes each new model that does not allow
        // duplicates and whose id is in that set. Example: a list holding g1 and g2 and new models
        // g2 and g3 leaves only g3. An empty list removes nothing.
        List<SimpleItem> items = mRefreshManager.getDataSource().getContentItems();
        if (items.isEmpty()) {
            return;
        }

        List<SimpleModel> models = new ArrayList<>();
        for (SimpleItem item : items) {
            models.add((SimpleModel) item.getExtra("tag_wrapper"));
        }

        Set<String> hasList = new HashSet<>();
        for (Object obj : models) {
            if (obj instanceof SimpleModel) {
                SimpleModel model = ((SimpleModel) obj);
                if (!TextUtils.isEmpty(model.getServerId())) {
                    hasList.add(model.getServerId());
                }
            }
        }

        for (Iterator<SimpleModel> iterator = simpleModels.iterator(); iterator.hasNext(); ) {
            SimpleModel model = iterator.next();
            if (!model.isAllowDuplicate() && hasList.contains(model.getServerId())) {
                iterator.remove();
            }
        }
    }

    @Override
    public boolean doParseForNetWork(int requestMode, Object result, List tempList, DataParser.ParseResult callbacks, RequestBuilder requestBuilder, int responseMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this, Integer.valueOf(requestMode), result, tempList, callbacks,
                    requestBuilder, Integer.valueOf(responseMode));
        }
        // The first argument carries the code forwarded by SearchResultFragment$4, not a mode. Any
        // code but 0 marks failure without setting an error code.
        if (requestMode != 0) {
            callbacks.success = false;
            return false;
        }
        final SearchResponse searchResponse = (SearchResponse) ((ResponseData) result).getResult();
        // A null result returns false without touching callbacks.
        if (searchResponse == null) return false;
        // A server error is copied into callbacks with errorType 2. isFilterTriggeredByUser stays
        // set, so a retry is still handled as a filter response. For a filter request the
        // placeholder also leaves its loading state on the main handler, and processFailed in
        // SearchResultFragment$4 posts the same reset when it sees the non-zero errorCode.
        if (searchResponse.errCode != 0) {
            callbacks.success = false;
            callbacks.errorCode = searchResponse.errCode;
            callbacks.errorMsg = searchResponse.errMsg + " errorcode=" + callbacks.errorCode;
            callbacks.errorType = 2;

            if (mSearchRequest.isFilterTriggeredByUser) {
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(89, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchResultFragment.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(89, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (SearchResultFragment.access$600(SearchResultFragment.this) != -1) {
                            if (searchEmptyModel != null) {
                                searchEmptyModel.isLoadingInSearchFilterMatchResult = false;
                                searchEmptyModel.isEmptyInSearchFilterMatchResult = false;
                            }
                            SearchResultFragment.access$4000(SearchResultFragment.this)
                                    .updateData(SearchResultFragment.access$3900(SearchResultFragment.this).getDataSource());
                        }

                    }
                });

            }

            return false;
        }

        reportSearchResponse(searchResponse);

        // Each successful response replaces the tag filter, the business context map and the
        // paging context, so the next request continues from here. The context map is stored on
        // the request and also in the static map on SearchResultViewPagerFragment that pages fall
        // back to. These lines expect paging to be present.
        mSearchRequest.tagFilterValue = searchResponse.tagFilterValue;
        SearchResultViewPagerFragment.lastOneBusinessContextMap = searchResponse.businessContextMap;
        mSearchRequest.businessContextMap = searchResponse.businessContextMap;
        mSearchRequest.pageContext = searchResponse.paging.pageContext;

        // Load more stays enabled only while hasNextPage is 1.
        mRefreshManager.setLoadMoreEnabled2(searchResponse.paging.hasNextPage == 1);


        // A filter response skips the empty checks, header color and tab handling below.
        // updateFilterCardItem fills tempList, and success is reported even when no items came
        // back, because the placeholder then shows its empty state.
        if (mSearchRequest.isFilterTriggeredByUser) {
            mSearchRequest.isFilterTriggeredByUser = false;
            updateFilterCardItem(searchResponse.data, tempList, searchResponse.paging.hasNextPage == 1 ? true : false);
            callbacks.success = true;
            return true;
        }

        mSearchRequest.isFilterTriggeredByUser = false;

        final List<TemplateItem> data = searchResponse.data;
        if (Utils.isEmpty(data)) {

            // Example: a mode 1002 response with no items and hasNextPage 0 counts as success and
            // ends the list instead of showing an error. Any other empty response fails with -2000
            // and errorType 1.
            if (searchResponse.paging.hasNextPage == 0 && responseMode == 1002) {
                callbacks.success = true;
                return true;
            }

            callbacks.success = false;
            callbacks.errorCode = -2000;
            callbacks.errorMsg = "\u6682\u65e0\u6570\u636e";
            callbacks.errorType = 1;

            return false;
        } else {

            for (int i = 0; i < data.size(); i++) {
                TemplateItem item = data.get(i);

                ItemServerInfo modelTemp = null;
                ObjectCodec dataBuilderCodec = mRefreshManager.getPageConfig();

                try {
                    // A decode failure is logged and the item skipped; handleBgGradientInCard
                    // ignores the resulting null model.
                    ItemServerInfo itemServerInfo = (ItemServerInfo) dataBuilderCodec.decode(item, "" + item.itemType);
                    modelTemp = itemServerInfo;
                    if ("groupId".equalsIgnoreCase(item.groupId)) {
                        item.groupId = "groupId_" + new Random().nextFloat();
                    }

                    itemServerInfo.setServerId(item.groupId);
                    itemServerInfo.setAllowDuplicate(false);

                } catch (Exception e) {
                    LogTools.logVerbose2(TAG, "parse error  itemType = " + item.itemType);
                }
                handleBgGradientInCard(modelTemp, searchResponse);

                if (null != modelTemp)
                    tempList.add(modelTemp);

            }
        }


        // Items were present but none decoded. The same end-of-list rule applies, with -2001
        // instead of -2000 to set this case apart from an empty response.
        if (tempList.isEmpty()) {

            if (searchResponse.paging.hasNextPage == 0 && responseMode == 1002) {
                callbacks.success = true;
                return true;
            }

            callbacks.success = false;
            callbacks.errorCode = -2001;
            callbacks.errorMsg = "\u6682\u65e0\u6570\u636e";
            callbacks.errorType = 1;
            return false;
        }


        // handleBgColor is posted to the main handler instead of running inline; only the first
        // valid color takes effect.
        HandlerUtils.post(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(92, (short) 43);
            if (redirector1 != null) {
                redirector1.redirect((short) 43, this, searchResponse);
                return;
            }
            handleBgColor(searchResponse);
        });

        /*返回 二级Tab*/
        if (searchResponse.secondaryNavTabList != null && !searchResponse.secondaryNavTabList.isEmpty()) {
            // Second-level tabs are handed to the parent only when this fragment sits in
            // SearchResultViewPagerFragment, and the call runs on the UI thread.
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof SearchResultViewPagerFragment) {
                ThreadUtils.runOnUiThread(() -> {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(92, (short) 42);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 42, parentFragment, searchResponse);
                        return;
                    }
                    ((SearchResultViewPagerFragment) parentFragment).initSecondTab(searchResponse.secondaryNavTabList);
                });
            }
        }


        callbacks.success = true;
        return true;
    }

    public static void reportSearchResponse(SearchResponse searchResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, searchResponse);
            return;
        }
        // Builds one report. udf_kv holds the eid from the response impression plus its parsed
        // report params, and cur_pg holds the previous page id under ref_pg, the page depth and
        // the current page id. Common parameters are added at the top level. Any exception, such
        // as a response without impression data, is caught and the report is skipped.
        try {
            Map<String, Object> params = new HashMap<>();

            Map<String, Object> udfKv = new HashMap<>();
            udfKv.put("eid", searchResponse.impression.reportKey);
            udfKv.putAll(ImpressionHelper.parseReportParams(searchResponse.impression.reportParams));

            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> pgKv = new HashMap<>();
            pgKv.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", pgKv);
            curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
            curPg.put("pgid", "" + ReportCenter.getCurPageId());
            udfKv.put("cur_pg", curPg);

            params.put("udf_kv", udfKv);
            params.putAll(ReportCenter.getReportProvider().getCommonParams());

            //通过 SearchResponse 上报 impression
            MTAReport.reportWithKeyValues("search_request", params, "");
        } catch (Exception e1) {
        }
    }


    /*以下接口可以指定 viewPage选择的时候 刷新*/
    public void reInsertData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this);
            return;
        }
        // At most one load runs through this method: once hadLoad is set, later calls return.
        // Handed-over data is tried first, and the network only when that data does not belong to
        // this tab.
        if (hadLoad) return;

        boolean ifNotLoade = !insertDataFromResponse();

        if (ifNotLoade) {
            loadDataWhenShow();
        }
    }


    public void setNewHotID(String newHotID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, newHotID);
            return;
        }
        this.newHotID = newHotID;
    }

    public void setSecondTabID(String secondTabID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, secondTabID);
            return;
        }
        this.secondTabID = secondTabID;
    }

    public void setOnChangeHeaderListener(HeaderChangeListener onChangeHeaderListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, this, onChangeHeaderListener);
            return;
        }
        this.onChangeHeaderListener = onChangeHeaderListener;
    }

    public void clearPageContextAndRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this);
            return;
        }
        // Clearing pageContext matters because createHttp leaves it unchanged for mode 1003, so
        // the reload starts without the previous paging context.
        if (mSearchRequest != null) mSearchRequest.pageContext = null;
        loadDataWhenShow();
    }

    public void clearTagFilterValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this);
            return;
        }
        // Only the request field is cleared; the empty value is sent with the next request, and no
        // request is made here.
        if (mSearchRequest != null) mSearchRequest.tagFilterValue ="";
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }
        super.onPause();
        // The list's visibility flag follows pause and resume. The null check covers calls before
        // the view has been found.
        if (swipe_target != null) swipe_target.setIsVisibility(false);
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        super.onResume();
        if (swipe_target != null) swipe_target.setIsVisibility(true);
    }

    @Override
    public void onFragmentVisible(boolean fragResumed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, fragResumed);
            return;
        }
        super.onFragmentVisible(fragResumed);
        String autoPlayDelay = (String) KvConfig.autoPlayDelayMs.getValue();
        try {
            Long.parseLong(autoPlayDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Autoplay is attempted 500 ms after the fragment becomes visible.
        autoPlayFeedCard(500L);

    }

    private void autoPlayFeedCard(long delay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, delay);
            return;
        }
        // After the delay, playback resumes unless it is already playing; mZalreZoApi must be set
        // by then.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(91, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(91, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (!mZalreZoApi.isPlaying())
                    mZalreZoApi.resumePlayback();
            }
        }, delay);
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this);
            return;
        }
        // A request still running is cancelled before the view goes away, as in the filter
        // listener; a request id of 0 skips the cancel.
        if (mRefreshManager != null) {
            int lastRequestId = mRefreshManager.getLastRequestId();
            //正在加载 终止加载
            if (mRefreshManager.isRequesting() && lastRequestId != 0) {
                HttpEngine.cancel(lastRequestId);
            }
        }

        if (swipe_to_load_layout != null) {
            swipe_to_load_layout = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The lifecycle observer is unregistered before the base detach and EventBus after it,
        // undoing the registrations made in onAttach.
        FragmentLifecycleRegistry.getDispatcher().unregisterObserver(lifeCycle);

        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(92, (short) 30);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 30, this);
        }
        // Reports this fragment as a ViewPager page in every case.
        return true;
    }
}
