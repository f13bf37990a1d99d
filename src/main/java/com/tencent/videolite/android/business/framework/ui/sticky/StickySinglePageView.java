/*
 * Shows one module's list inside a sticky pager on top of a RefreshManager, which drives the
 * RecyclerView, the swipe-to-load layout and the loading and empty views. The constructor inflates
 * the layout and wires the manager with callbacks that forward to overridable methods: createHttp
 * fills the shared request, and doParseForNetWork turns each response into list items. Automatic
 * refresh is turned off, so the first request comes from updateBundle when a bundle for a new
 * module arrives, and refreshPage reloads from the start. Paging rests on two cursor strings: each
 * response updates them and each request sends them according to its mode.
 */
package com.tencent.videolite.android.business.framework.ui.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.HashMap;
import java.util.List;

import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of a sticky pager: a pull-to-refresh list of one module (ModulePageRequest), loaded
 * when its bundle arrives. Subclasses change the layout, header, request and result handling
 * through the open hooks.
 */
public class StickySinglePageView extends ConstraintLayout {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public RecyclerView swipeTarget;
    public LinearLayoutManager swipeTargetLLM;
    public RefreshManager refreshManager;
    /**
     * A single request object is reused for every call, and createHttp rewrites its cursors and
     * module fields before each send.
     */
    public final ModulePageRequest request = new ModulePageRequest();
    @NotNull
    public String modId = "";
    @Nullable
    public String targetId;
    @Nullable
    public StickyPageBundle stickyPageBundle;
    public int position;
    public boolean pageSelected;
    /**
     * Cursor for the next pull-down request, replaced by every response that is not a load-more.
     */
    public volatile String refreshContext = "";
    /**
     * Cursor for the next load-more request, replaced by every response that is not a pull-down.
     */
    public volatile String pageContext = "";

    public StickySinglePageView(@NotNull Context context) {
        this(context, null, 0);
    }

    public StickySinglePageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The map is created here, so the request starts with an empty map rather than null.
        request.clientContextMap = new HashMap<>();
        // getLayoutRes, createRefreshHeader and the other hooks run inside this constructor,
        // before a subclass's own field initialisers, so overrides must not rely on those fields.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        // Any layout from getLayoutRes needs a RecyclerView with id swipe_target; the swipe
        // layout, loading view and empty view are also looked up by id.
        swipeTarget = findViewById(R.id.swipe_target);
        swipeTargetLLM = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        swipeTarget.setLayoutManager(swipeTargetLLM);
        swipeTarget.setItemAnimator(null);
        refreshManager = new RefreshManager();
        refreshManager.setRecyclerView(swipeTarget)
                .setSwipeToLoadLayout(findViewById(R.id.swipe_to_load_layout))
                .setLoadingView(findViewById(R.id.loading_include))
                .setRefreshHeader(createRefreshHeader())
                .setEmptyView(findViewById(R.id.empty_include))
                .setEmptyType(getMinCountToShowFooter())
                .setAutoLoadMore(needClearPage(RefreshManager.MODE_PULL_DOWN))
                .setLoadingMoreModel(new LoadingMoreModel(StringUtils.getString(R.string.refresh_footer_refreshing),
                        getEmptyTips(), StringUtils.getString(R.string.refresh_footer_retry), 1))
                .setPullRefreshEnabled(true)
                .setFooterEnabled(true)
                .setPageCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(int mode, List items) {
                        onRefreshMoreSuccess(mode, items);
                    }

                    @Override
                    public void refreshMoreFail(int mode, DataParser.ParseResult result) {
                        onRefreshMoreFail(mode, result);
                    }

                    @Override
                    public void loadMoreSuccess(int mode, List newModels, List curItems) {
                        onLoadMoreSuccess(mode, newModels, curItems);
                    }
                })
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        StickySinglePageView.this.createHttp(requestBuilder, mode);
                    }

                    @Override
                    public boolean doParseForNetWork(int code, Object response, List list, ParseResult result, RequestBuilder requestBuilder, int mode) {
                        return StickySinglePageView.this.doParseForNetWork(code, response, list, result, mode);
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper proxy, List<?> curItems, List<?> newItems, int mode) {
                        // The subclass's processSuccess is consulted only when
                        // needInterceptProcess returns true, so overriding processSuccess alone
                        // has no effect.
                        return needInterceptProcess() && StickySinglePageView.this.processSuccess(proxy, curItems, newItems, mode);
                    }
                });
        viewSettings();
        // Auto refresh is switched off after viewSettings, so a subclass that enables it there is
        // overridden.
        refreshManager.setAutoRefresh(false);
    }

    public int getLayoutRes() {
        return R.layout.videolite_sticky_single_page;
    }

    @NotNull
    public String getEmptyTips() {
        return StringUtils.getString(R.string.refresh_footer_empty);
    }

    public int getMinCountToShowFooter() {
        return RefreshManager.DEFAULT_PAGE_SIZE;
    }

    @NotNull
    public View createRefreshHeader() {
        return new RefreshLinearHeader(getContext());
    }

    /**
     * Called once the list manager is configured, before any request.
     */
    public void viewSettings() {
    }

    public boolean needInterceptProcess() {
        return false;
    }

    /**
     * Returns true when the new items were placed by the subclass itself.
     */
    public boolean processSuccess(@Nullable ListRefreshHelper<?> recyclerProxy, @Nullable List<?> curItems, @Nullable List<?> newItems, int mode) {
        return false;
    }

    /**
     * Whether a result in this mode replaces the page; otherwise a pull-down result is put above it.
     */
    public boolean needClearPage(int mode) {
        return true;
    }

    public void onRefreshMoreSuccess(int mode, @Nullable List<Object> list) {
    }

    public void onRefreshMoreFail(int mode, @Nullable DataParser.ParseResult result) {
    }

    public void onLoadMoreSuccess(int mode, @Nullable List<Object> newModels, @Nullable List<Object> curItems) {
    }

    public void updateRequestParams(@NotNull ModulePageRequest request) {
        // Every request carries the current modId. Scene and channel come from the bundle and are
        // left untouched while no bundle has arrived.
        request.modId = modId;
        if (stickyPageBundle != null) {
            request.scene = stickyPageBundle.scene;
            request.channelId = stickyPageBundle.channelId;
        }
    }

    // Modes: 1001 pull-down, 1002 next page, 1003 first page, 1004 reload from the start.
    public void createHttp(@NotNull RequestBuilder requestBuilder, int mode) {
        requestBuilder.setPayload(request);
        // A pull-down sends only the refresh cursor and a next-page request sends only the page
        // cursor. First-page and reload requests send neither, so the server starts over.
        if (mode == RefreshManager.MODE_PULL_DOWN) {
            request.refreshContext = refreshContext;
            request.pageContext = "";
        } else if (mode == RefreshManager.MODE_LOAD_MORE) {
            request.refreshContext = "";
            request.pageContext = pageContext;
        } else {
            request.refreshContext = "";
            request.pageContext = "";
        }
        updateRequestParams(request);
    }

    public boolean doParseForNetWork(int code, @Nullable Object response, @Nullable List list, @NotNull DataParser.ParseResult result, int mode) {
        // A non-zero code, or a payload that is not a ModulePageResponse, fails without touching
        // the cursors.
        if (code != 0 || !(response instanceof ResponseData) || !(((ResponseData) response).getResult() instanceof ModulePageResponse)) {
            result.success = false;
            return false;
        }
        ModulePageResponse data = (ModulePageResponse) ((ResponseData) response).getResult();
        if (data.errCode != 0) {
            result.success = false;
            // A server-reported error is passed on with its code and message, and the cursors stay
            // unchanged.
            result.errorCode = data.errCode;
            result.errorMsg = data.errMsg;
            result.errorType = 2;
            return false;
        }
        if (data.paging != null) {
            // A next-page response never replaces the refresh cursor, and a pull-down response
            // never replaces the page cursor or the has-next flag. After a first-page response,
            // both cursors come from it and load-more is enabled only when hasNextPage is 1.
            if (mode != RefreshManager.MODE_LOAD_MORE) {
                refreshContext = data.paging.refreshContext;
            }
            if (mode != RefreshManager.MODE_PULL_DOWN) {
                pageContext = data.paging.pageContext;
                refreshManager.setLoadMoreEnabled2(data.paging.hasNextPage == 1);
            }
        }
        if (data.data != null) {
            for (TemplateItem item : data.data) {
                ItemServerInfo info = null;
                try {
                    // Items are decoded by item type through the page config. An item that throws,
                    // fails the cast or decodes to null is dropped instead of failing the whole
                    // page.
                    info = (ItemServerInfo) refreshManager.getPageConfig().decode(item, "" + item.itemType);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (info != null) {
                    info.setServerId(item.groupId);
                    info.setAllowDuplicate(item.duplicate == 1);
                    list.add(info);
                }
            }
        }
        if (list.isEmpty()) {
            // An empty next page succeeds only when the server reports no further page; any other
            // empty result fails with the empty-tips text.
            if (mode == RefreshManager.MODE_LOAD_MORE && data.paging != null && data.paging.hasNextPage == 0) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = 1;
            result.errorMsg = getEmptyTips();
            result.errorType = 1;
            return false;
        }
        result.success = true;
        return true;
    }

    @Nullable
    public final StickyPageBundle getStickyPageBundle() {
        return stickyPageBundle;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setPageSelected(boolean pageSelected) {
        this.pageSelected = pageSelected;
    }

    /**
     * A bundle for another module restarts the page from its first request.
     */
    public void updateBundle(@NotNull StickyPageBundle stickyPageBundle) {
        // A null previous bundle or a different modId counts as a change. The same modId only
        // swaps scene, channel and target, with no request.
        boolean changed = this.stickyPageBundle == null || !this.stickyPageBundle.modId.equals(stickyPageBundle.modId);
        this.stickyPageBundle = stickyPageBundle;
        this.modId = stickyPageBundle.modId;
        this.targetId = stickyPageBundle.targetId;
        if (changed) {
            // The cursors are cleared before the init request, so it carries no paging state from
            // the previous module, and the new modId is already in place for createHttp.
            refreshContext = "";
            pageContext = "";
            refreshManager.requestWithMode(RefreshManager.MODE_INIT);
        }
    }

    public void refreshPage() {
        refreshManager.requestWithMode(RefreshManager.MODE_REFRESH);
    }
}
