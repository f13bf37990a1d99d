/*
 * Shows the filter choices for one match tab: a horizontal bar of projects, and below it the
 * filter items of the chosen project, laid out either as a 4-column grid or as a vertical list
 * with a letter index. Data comes from the fragment arguments, either as a cached project list or
 * through a network fetch via MatchDataRepository. showDataToUI rebuilds both lists from that
 * data. Tapping a filter toggles it and posts a FeedParams event on EventBus, while incoming
 * ValueHolder events clear selections. Selection states and counts are read from the repository,
 * keyed by the session id list and the tab data key.
 */
package com.tencent.videolite.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterDialogCategoryModel;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterLeftPicItem;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterLeftPicItemModel;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterModel;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterTopPicItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchFilterLeftPicItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchFilterTopPicItem;
import com.tencent.videolite.android.datamodel.cctvjce.ProjItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.ui.SingleMatchActivity;
import com.tencent.videolite.android.ui.view.LetterView;
import com.tencent.videolite.android.business.framework.ui.TvChannelGridSpacingDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.match.dialog.MatchDataRepository;
import app.player.model.FeedParams;
import app.player.model.ValueHolder;
import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 游戏页-筛选Content
 */
public class MatchFilterContentFragment extends CommonFragment {

    /**
     * Argument keys read in initData; KEY_TAB_INFO must hold a Serializable NavTabInfo, otherwise
     * navTabTextModel stays null and most handlers return early.
     */
    public static final String KEY_TAB_INFO = "key_tab_info";
    public static final String KEY_READ_FROM_CACHE_DATA = "key_read_from_cache_data";
    public static final String KEY_SESSION_ID_LIST = "key_session_id_list";
    public static final String KEY_MATCH_PAGE_ITEM_ID = "key_match_page_item_id";

    public SectionedItemList simpleDataBuilder, projDataBuilder;
    public SimpleAdapter simpleAdapter, projAdapter;
    public NavTabInfo navTabTextModel;
    public ImpressionRecyclerView swipeTarget;
    public RecyclerView projRecycleView;
    public CommonEmptyView emptyInclude;
    public LoadingPlaceHolderView loadingInclude;
    /**
     * Index of the highlighted project in projItemList; it is set by showDataToUI and compared
     * against in the project bar click handler.
     */
    public int projRvCurIndex = 0;
    public List<ProjItem> projItemList;
    /**
     * Index letters in first-seen order, fed to the LetterView; entries are only ever added, never
     * removed.
     */
    public List<String> allLetter = new ArrayList<>();
    /**
     * Maps each index letter to the template index where it first appeared; it is used to jump the
     * content list when a letter is touched.
     */
    public Map<String, Integer> letterPos = new HashMap<>();
    public LetterView letterView;
    /**
     * Set by moveToPosition when the target lies below the visible range; the next onScrolled
     * finishes the alignment and clears it.
     */
    public boolean needMoveMoreToMakeSureTargetToFirstPos = false;
    /**
     * Adapter position last requested by moveToPosition; the scroll listener uses it to finish the
     * alignment.
     */
    public int targetPos = 0;
    public View mRootView;
    /**
     * Session ids that, together with the tab data key, scope every repository lookup and fetch.
     */
    public ArrayList<String> sessionIdList;

    public String pageItemId;

    /**
     * True when the hosting Context is exactly SingleMatchActivity; it selects the page id used in
     * reports.
     */
    public boolean isSingle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must exist before initData, because showDataToUI writes into the adapters
        // created by initView.
        mRootView = inflater.inflate(R.layout.fragment_match_filter_content, container, false);
        // Compares exact classes, so a subclass of SingleMatchActivity would leave isSingle false.
        if (getContext().getClass() == SingleMatchActivity.class) {
            isSingle = true;
        }
        initView();
        initData();
        // Registration here is paired with the unregister in onDestroyView, so events are only
        // handled while the view exists.
        EventBus.getDefault().register(this);
        return mRootView;
    }

    /**
     * Reads the arguments, then either shows cached projects at once or starts a fetch.
     * navTabTextModel is assigned before loadDataFromNet runs because that method returns early
     * without it. With no arguments, nothing is shown and the loading view stays as inflated.
     */
    private void initData() {
        List<ProjItem> items = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable(KEY_TAB_INFO);
            sessionIdList = bundle.getStringArrayList(KEY_SESSION_ID_LIST);
            pageItemId = bundle.getString(KEY_MATCH_PAGE_ITEM_ID, "");
            if (serializable instanceof NavTabInfo) {
                navTabTextModel = (NavTabInfo) serializable;
            }
            if (bundle.getBoolean(KEY_READ_FROM_CACHE_DATA)) {
                items = MatchDataRepository.getInstance().getProjects(sessionIdList);
            } else {
                loadDataFromNet();
            }
        }
        if (items != null) {
            showDataToUI(items, 0);
        }
    }

    /**
     * Handles a removal event: when flag is true, every filter item is deselected; otherwise only
     * the first item whose filter id equals label is deselected, a click report is sent, and the
     * loop stops. Each change refreshes just that row.
     */
    @Subscribe
    public void onMatchFilterItemRemovedEvent(ValueHolder valueHolder) {
        for (int i = 0; i < simpleDataBuilder.getContentCount(); i++) {
            SimpleItem item = (SimpleItem) simpleDataBuilder.getContentItems().get(i);
            Object model = item.getModel();
            if (model instanceof MatchFilterModel) {
                MatchFilterModel matchFilterModel = (MatchFilterModel) model;
                if (valueHolder.flag) {
                    matchFilterModel.setSelected(false);
                    simpleAdapter.notifyItemChanged(i);
                } else {
                    if (matchFilterModel.getFilterId().equals(valueHolder.label)) {
                        reportClck();
                        matchFilterModel.setSelected(false);
                        simpleAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sends a "clck" event with eid delete_selection. The custom values sit under udf_kv, with
     * cur_pg holding the previous page id, page depth, current page id and the tab item id, and
     * the shared common params are merged at the top level.
     */
    private void reportClck() {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", "delete_selection");

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgMap.put("pgid", ReportCenter.getCurPageId() + "");
        curPgMap.put("item_id", pageItemId);
        curPgMap.put("item_type", "game_tab");
        map.put("cur_pg", curPgMap);
        Map<String, Object> parentMap = new HashMap<>();
        parentMap.put("udf_kv", map);
        parentMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", parentMap, "");
    }

    /**
     * Sets up the project bar, the content list, the empty and loading views, the letter index and
     * the scroll listener that keeps the index letter in step with the list.
     */
    private void initView() {
        projRecycleView = mRootView.findViewById(R.id.proj_recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        projRecycleView.setLayoutManager(linearLayoutManager);
        projDataBuilder = new SectionedItemList();
        projAdapter = new SimpleAdapter(projRecycleView, projDataBuilder);
        projRecycleView.setAdapter(projAdapter);
        projAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int type) {
                super.onClick(viewHolder, position, type);
                if (projAdapter != null && projRecycleView != null && projDataBuilder != null) {
                    // A tap on the current project does nothing. Otherwise the old project model
                    // is deselected, the new one is selected and reported, and the content list is
                    // rebuilt for the new position.
                    if (position != projRvCurIndex) {
                        projRecycleView.smoothScrollToPosition(position);
                        SimpleItem item = (SimpleItem) projDataBuilder.getContentItems().get(projRvCurIndex);
                        if (item.getModel() instanceof MatchFilterDialogCategoryModel) {
                            MatchFilterDialogCategoryModel model = (MatchFilterDialogCategoryModel) ((SimpleItem) projDataBuilder.getContentItems().get(projRvCurIndex)).getModel();
                            model.isSelected = false;
                        }

                        SimpleItem item2 = (SimpleItem) projDataBuilder.getContentItems().get(position);
                        if (item2.getModel() instanceof MatchFilterDialogCategoryModel) {
                            MatchFilterDialogCategoryModel model2 = (MatchFilterDialogCategoryModel) ((SimpleItem) projDataBuilder.getContentItems().get(position)).getModel();
                            model2.isSelected = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("filter_id", ((ProjItem) model2.mOriginData).id);
                            PageReporter2.reportClickWithParams("project_selection", getPageId(), map);
                        }
                        projAdapter.notifyDataSetChanged();
                        // showDataToUI takes the new index as projRvCurIndex and rebuilds the
                        // project bar too, so the selection flags set above are recreated from
                        // that index.
                        showDataToUI(projItemList, position);
                    }
                }
            }
        });

        swipeTarget = mRootView.findViewById(com.example.evvivo.R.id.swipe_target);
        // A provisional layout; showDataToUI replaces the layout manager on every rebuild.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        swipeTarget.setLayoutManager(gridLayoutManager);
        simpleDataBuilder = new SectionedItemList();
        simpleAdapter = new SimpleAdapter(swipeTarget, simpleDataBuilder);
        swipeTarget.setAdapter(simpleAdapter);
        simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                super.onClick(holder, position, type);
                // Guards against taps arriving before data or tab info are present.
                if (navTabTextModel == null || simpleAdapter == null || simpleDataBuilder == null) {
                    return;
                }
                // Assumes every row in the content list holds a MatchFilterModel; a different
                // model type would fail this cast.
                MatchFilterModel model = (MatchFilterModel) ((SimpleItem) simpleDataBuilder.getContentItems().get(position)).getModel();
                // Limits only apply when adding a selection; deselecting is always allowed. The
                // repository set size is checked before the toggle, so with 5 already chosen the
                // tap is refused with the per-tab limit message, and with 6 the general message is
                // shown.
                if (!model.isSelected()) {
                    if (MatchDataRepository.getInstance().getSelectionSet(sessionIdList, navTabTextModel.tabDataKey).size() == 5) {
                        ToastHelper.showShortToast(holder.itemView.getContext(), "最多选择5个" + navTabTextModel.tabName);
                        return;
                    }
                    if (MatchDataRepository.getInstance().getSelectionSet(sessionIdList, navTabTextModel.tabDataKey).size() == 6) {
                        ToastHelper.showShortToast(holder.itemView.getContext(), "无法添加更多条件，请取消几个条件后再筛选");
                        return;
                    }
                }
                model.setSelected(!model.isSelected());
                // The final false marks this as a user toggle; initSelectedBoxView posts the same
                // event type with true when restoring existing selections.
                FeedParams feedParams = new FeedParams(model.getType(), navTabTextModel.tabDataKey, model.getName(), model.getFilterId(), model.getFilterIds(), model.isSelected(),false);
                EventBus.getDefault().post(feedParams);
                simpleAdapter.notifyItemChanged(position);
            }
        });
        emptyInclude = mRootView.findViewById(com.example.evvivo.R.id.empty_include);
        loadingInclude = mRootView.findViewById(com.example.evvivo.R.id.loading_include);

        letterView = mRootView.findViewById(R.id.letter_view);
        // The touch callback posts its work through HandlerUtils, then scrolls the content list so
        // the first item of that letter sits at the top.
        letterView.setOnTouchLetterChangeListener(letter -> HandlerUtils.post(() -> {
            if (letterPos != null && letter != null) {
                Integer pos = letterPos.get(letter);
                if (pos != null) {
                    RecyclerView.LayoutManager layoutManager = swipeTarget.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so this check passes in both
                    // grid and list mode.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) layoutManager;
                        moveToPosition(linearLayoutManager1, swipeTarget, pos);
                    }
                }
            }
        }));
        // The index stays hidden until showDataToUI finds that the data is in list mode.
        UIHelper.setViewVisibility(letterView, View.GONE);

        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = swipeTarget.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager && simpleDataBuilder != null) {
                    LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) layoutManager;
                    // Updates the highlighted index letter from the first visible row when that
                    // row is a left-picture item.
                    int firstVisiblePosition = linearLayoutManager1.findFirstVisibleItemPosition();
                    SimpleItem firstVisibleItem = simpleDataBuilder.getItem(firstVisiblePosition);
                    if (firstVisibleItem instanceof MatchFilterLeftPicItem) {
                        if (letterView != null) {
                            MatchFilterLeftPicItem topPicItem = (MatchFilterLeftPicItem) firstVisibleItem;
                            ONAMatchFilterLeftPicItem onaMatchFilterItem = (ONAMatchFilterLeftPicItem) ((MatchFilterLeftPicItemModel) topPicItem.getModel()).mOriginData;
                            String indexStr = onaMatchFilterItem.indexStr;
                            letterView.setCurrentLetter(indexStr);
                        }
                    }

                    // A jump beyond the visible range first scrolls the target into view; align it to the top here
                    if (needMoveMoreToMakeSureTargetToFirstPos) {
                        needMoveMoreToMakeSureTargetToFirstPos = false;
                        // Example: targetPos 15 and first visible 9 give child 6; scrolling by
                        // that child's top moves item 15 to the top edge. If the target is not
                        // among the children, the flag is still cleared and no alignment happens.
                        int i = targetPos - firstVisiblePosition;
                        if (i >= 0 && i < recyclerView.getChildCount()) {
                            int top = recyclerView.getChildAt(i).getTop();
                            recyclerView.scrollBy(0, top);
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches projects only while the content list is empty and session ids exist, so repeated
     * calls after data is shown do nothing. The result is posted through HandlerUtils before
     * touching views. onError leaves the views as they are.
     */
    public void loadDataFromNet() {
        if (navTabTextModel == null) {
            return;
        }
        if (Utils.isEmpty(simpleAdapter.getDataBuilder().getContentItems()) && !Utils.isEmpty(sessionIdList)) {
            MatchDataRepository.getInstance().fetchProjectsOnly(navTabTextModel.tabDataKey, sessionIdList, new MatchDataRepository.MatchFilterCallback() {
                @Override
                public void onNavAndProjects(List<NavTabInfo> navTabInfos, List<ProjItem> projItems) {
                    HandlerUtils.post(() -> showDataToUI(projItems, 0));
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Rebuilds the project bar and the content list for project index pos. Empty input keeps any
     * existing content visible, or shows the empty view if there is none.
     */
    private void showDataToUI(List<ProjItem> projItems, int pos) {
        UIHelper.setViewVisibility(loadingInclude, View.GONE);
        // Set before the empty check, so an empty result still moves the current index.
        this.projRvCurIndex = pos;
        if (Utils.isEmpty(projItems)) {
            if (Utils.isEmpty(simpleAdapter.getDataBuilder().getContentItems())) {
                UIHelper.setViewVisibility(swipeTarget, View.GONE);
                UIHelper.setViewVisibility(emptyInclude, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(swipeTarget, View.VISIBLE);
                UIHelper.setViewVisibility(emptyInclude, View.GONE);
            }
            return;
        }
        this.projItemList = projItems;

        projDataBuilder.clearContent();
        List<SimpleModel> simpleModels = new ArrayList<>();
        for (int i = 0; i < projItems.size(); ++i) {
            // Only the project at projRvCurIndex is created selected.
            simpleModels.add(new MatchFilterDialogCategoryModel(projItems.get(i), i == projRvCurIndex));
        }
        projDataBuilder.appendContentModels(simpleModels);
        // A single project needs no selector, so the bar is hidden.
        if (simpleModels.size() <= 1) {
            UIHelper.setViewVisibility(projRecycleView, View.GONE);
        }
        projAdapter.notifyDataSetChanged();

        // Assumes pos is within projItems and that the chosen project's datas is non-null.
        List<TemplateItem> templateItems = projItems.get(projRvCurIndex).datas;
        UIHelper.setViewVisibility(emptyInclude, View.GONE);
        UIHelper.setViewVisibility(swipeTarget, View.VISIBLE);
        List<SimpleModel> modelList = new ArrayList<>();
        boolean isGridMode = false;
        for (int i = 0; i < templateItems.size(); i++) {
            TemplateItem templateItem = templateItems.get(i);
            // Any one template with item type 124 switches the whole list to grid mode.
            if (templateItem.itemType == 124) {
                isGridMode = true;
            }
            // The model type is looked up by the item type as a string; templates that yield no
            // model are skipped.
            SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, templateItem.itemType + "");
            if (model != null) {
                if (model instanceof MatchFilterTopPicItemModel) {
                    MatchFilterTopPicItemModel matchFilterItemModel = (MatchFilterTopPicItemModel) model;
                    // Selection is restored from the repository rather than kept on the models, so
                    // rebuilding after a project switch keeps earlier choices.
                    boolean selected = MatchDataRepository.getInstance().isSelected(sessionIdList, navTabTextModel.tabDataKey, ((ONAMatchFilterTopPicItem) matchFilterItemModel.mOriginData).filterId);
                    matchFilterItemModel.setSelected(selected);
                }
                if (model instanceof MatchFilterLeftPicItemModel) {
                    MatchFilterLeftPicItemModel matchFilterItemModel = (MatchFilterLeftPicItemModel) model;
                    boolean selected = MatchDataRepository.getInstance().isSelected(sessionIdList, navTabTextModel.tabDataKey, ((ONAMatchFilterLeftPicItem) matchFilterItemModel.mOriginData).filterId);
                    matchFilterItemModel.setSelected(selected);
                    String indexStr = ((ONAMatchFilterLeftPicItem) matchFilterItemModel.mOriginData).indexStr;
                    if (!allLetter.contains(indexStr)) {
                        allLetter.add(indexStr);
                    }
                    if (!letterPos.containsKey(indexStr)) {
                        // Stores the template index i, not the position in modelList; the two
                        // match only while no template was skipped above.
                        letterPos.put(indexStr, i);
                    }
                }
                modelList.add(model);
            }
        }
        if (isGridMode) {
            swipeTarget.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // The layout manager is replaced on every rebuild, but the spacing decoration is added
            // only once so gaps do not stack.
            if (swipeTarget.getItemDecorationCount() == 0) {
                swipeTarget.addItemDecoration(new TvChannelGridSpacingDecoration(
                        UIHelper.dpToPx(getContext(), 4.0F), UIHelper.dpToPx(getContext(), 4.0F)));
            }
            UIHelper.setViewVisibility(letterView, View.GONE);
        } else {
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            UIHelper.setViewVisibility(letterView, View.VISIBLE);
            letterView.setLetters(allLetter);
        }
        simpleAdapter.getDataBuilder().clearContent().appendContentModels(modelList);
        simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
        // Runs after the adapter has been refreshed so that listeners receive the restored
        // selections.
        initSelectedBoxView(modelList);
    }

    /**
     * Posts a FeedParams event with the final flag true for each model already selected, so
     * subscribers can rebuild their view of the current choices. It does nothing without tab info.
     */
    private void initSelectedBoxView(List<SimpleModel> simpleItemList) {
        if (navTabTextModel == null) {
            return;
        }
        for (int i = 0; i < simpleItemList.size(); i++) {
            SimpleModel simpleModel = simpleItemList.get(i);
            if (simpleModel instanceof MatchFilterModel) {
                MatchFilterModel model = (MatchFilterModel) simpleModel;
                if (model.isSelected()) {
                    FeedParams feedParams = new FeedParams(model.getType(), navTabTextModel.tabDataKey,
                            model.getName(), model.getFilterId(), model.getFilterIds(), true,true);
                    EventBus.getDefault().post(feedParams);
                }
            }
        }
    }

    /**
     * Scrolls so that adapter position n ends up at the top. If n is at or above the first visible
     * item, scrollToPosition is enough. If n is visible, the list scrolls by that child's top; for
     * example, first 3 and n 7 use child 4. If n is below the visible range, scrollToPosition only
     * brings it into view at the bottom, so the flag asks onScrolled to finish the move.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        targetPos = n;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
            needMoveMoreToMakeSureTargetToFirstPos = true;
        }
    }

    @Override
    public String getPageId() {
        if (isSingle) {
            return "page_game_single";
        }
        return "page_game";
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        // An impression is reported on every visibility callback, whether isVisible is true or
        // false.
        reportImp();
    }

    /**
     * Sends an "imp" event with eid tab_page and the tab data key as filter_id. Its nested layout
     * matches reportClck, except that the page id is written directly from isSingle.
     */
    private void reportImp() {
        if (navTabTextModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("eid", "tab_page");
        map.put("filter_id", navTabTextModel.tabDataKey);

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        if (isSingle) {
            curPgMap.put("pgid", "page_game_single");
        } else {
            curPgMap.put("pgid", "page_game");
        }
        curPgMap.put("item_id", pageItemId);
        curPgMap.put("item_type", "game_tab");
        map.put("cur_pg", curPgMap);
        Map<String, Object> parentMap = new HashMap<>();
        parentMap.put("udf_kv", map);
        parentMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", parentMap, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so a recreated view registers once again
        // without duplicates.
        EventBus.getDefault().unregister(this);
    }
}
