/*
 * Shows a panel of up to four suggested search words in a one- or two-column grid, fetched from
 * the server. loadAndRefresh sends a hot-word request with the tab, channel, scene type and recent
 * search history. Every outcome ends in a posted showHotWords call, which gets null on failure.
 * showHotWords drops words without text. If none are left, it hides the view and tells the
 * listener; otherwise it shows the view, keeps at most MAX_DISPLAY_COUNT words, picks the column
 * count and hands them to GuessAdapter. Each item binds its text and optional icon, tags itself
 * for exposure reporting, and on click posts a search event and reports the click.
 */
package com.tencent.videolite.android.business.search.ui.widget;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.widget.HotWordHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWordsResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * Vertical container that inflates its own layout and owns the grid; it stays hidden until
 * showHotWords finds at least one valid word.
 */
public class GuessYouSearchView extends LinearLayout {
    public static final String TAG = "GuessYouSearchView";
    /** 最多展示的热词数量 */
    public static final int MAX_DISPLAY_COUNT = 4;

    /**
     * Lets a host mirror the panel's visibility; it receives the same value just applied to this
     * view, either 8 or VISIBLE.
     */
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(int visibility);
    }

    public RecyclerView recyclerView;
    public GuessAdapter adapter;
    /**
     * Holds only one listener; while it is null, visibility changes reach no one.
     */
    public OnVisibilityChangeListener listener;

    public GuessYouSearchView(Context context) {
        super(context);
        initView(context);
    }

    public GuessYouSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuessYouSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so recyclerView and adapter are non-null once construction
     * finishes.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.guess_you_search_view, this, true);

        recyclerView = findViewById(R.id.guess_you_search_grid);
        // Starts with two columns; showHotWords may switch the span count to 1 later.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Total horizontal gap between the two columns, converted from dip to pixels once and
        // captured by the decoration below.
        final int columnSpacing = AppUIUtils.dip2px(12.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 0 为左列，1 为右列
                int column = parent.getChildAdapterPosition(view) % 2;
                // Each column takes half the gap on its inner side. If the spacing is 24 px, the
                // left column gets right = 12 and left = 0, and the right column gets left = 12
                // and right = 0, so the columns sit 24 px apart with flush outer edges.
                outRect.right = (1 - column) * columnSpacing / 2;
                outRect.left = column * columnSpacing / 2;
            }
        });

        adapter = new GuessAdapter();
        recyclerView.setAdapter(adapter);
        // 8 is View.GONE, so the panel starts hidden; the listener is not called here.
        UIHelper.setViewVisibility(this, 8);
    }

    /**
     * Only forwards to the listener; callers set the view's own visibility separately.
     */
    private void setPanelVisibility(int visibility) {
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }

    public static class GuessAdapter extends RecyclerView.Adapter<GuessAdapter.VH> {
        /**
         * Owned by the adapter; setData copies entries into it, so the caller's list, such as a
         * subList view, is not kept.
         */
        public List<SearchHotWord> data = new ArrayList<>();

        public void setData(List<SearchHotWord> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            // Redraws the whole grid rather than diffing individual items.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guess_you_search_item, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.bind(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public static class VH extends RecyclerView.ViewHolder {
            public TextView wordTv;
            public LiteImageView iconIv;

            public VH(@NonNull View itemView) {
                super(itemView);
                wordTv = itemView.findViewById(R.id.guess_word_text);
                iconIv = itemView.findViewById(R.id.guess_word_icon);
            }

            public void bind(final SearchHotWord hotWord) {
                // Words reaching here through showHotWords have passed filterValidWords, so this
                // guard matters only for direct setData callers.
                if (hotWord == null || hotWord.text == null) return;
                final String text = hotWord.text.text;
                wordTv.setText(text);

                // Visibility is set on both branches so a recycled holder never keeps the previous
                // word's icon state.
                if (!TextUtils.isEmpty(hotWord.iconUrl)) {
                    iconIv.setVisibility(VISIBLE);
                    ImageRequestBuilder2.create().load(iconIv, hotWord.iconUrl).setOption(true).start();
                } else {
                    iconIv.setVisibility(GONE);
                }

                // Replaced on every bind, capturing this word's text. The rank is read at click
                // time and is 1-based, so the third item reports rankid "3".
                itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(text)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchDoSearchEvent(text, 112));
                        Map<String, String> params = new HashMap<>();
                        params.put("query", text);
                        params.put("rankid", "" + (getAdapterPosition() + 1));
                        ReportUtils.reportClick("search_rec_bar", "page_search", params);
                    }
                    // Runs even when the text is empty, so every click reaches the event
                    // collector.
                    EventCollector.getInstance().onViewClicked(v);
                });
                // Exposure data is attached to wordTv, not the item root, using the position at
                // bind time.
                report(wordTv, text, getAdapterPosition());
            }

            /**
             * Tags the given view with an element id plus query and 1-based rank parameters for
             * page reporting.
             */
            private void report(View itemView, String query, int pos) {
                PageReportHelper.getInstance().setElementId(itemView, "search_rec_bar");
                Map<Object, Object> params = new HashMap<>();
                params.put("query", query);
                params.put("rankid", "" + (pos + 1));
                PageReportHelper.getInstance().setElementParams(itemView, params);
            }
        }
    }

    /**
     * 加载最新的关键词，并刷新。
     */
    public void loadAndRefresh(String tabId, String channelId) {
        // Null ids become empty strings so the request never carries null fields.
        if (tabId == null) tabId = "";
        if (channelId == null) channelId = "";

        LogTools.logVerbose2(TAG, "loadAndRefresh: tabId=" + tabId + " channelId=" + channelId);
        final SearchHotWordsRequest req = new SearchHotWordsRequest();
        req.tabId = tabId;
        req.channelId = channelId;
        req.sceneType = 1;
        req.userSearchHis = HotWordHelper.getRecentSearchHistory();

        // Both callbacks post to showHotWords rather than changing views inside the callback;
        // failures and malformed responses pass null, which hides the panel.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(req).configure().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onFailure(int errorCode, RequestData request, @Nullable ResponseData response, @Nullable Throwable throwable) {
                LogTools.logError(TAG, "loadAndRefresh onFailure: errorCode=" + errorCode + " msg=" + (throwable != null ? throwable.getMessage() : "null"));
                HandlerUtils.post(() -> {
                    postHotWords(GuessYouSearchView.this, null);
                });
            }

            @Override
            public void onSuccess(int statusCode, RequestData request, @Nullable ResponseData response) {
                super.onSuccess(statusCode, request, response);
                if (response != null && response.getResult() instanceof SearchHotWordsResponse) {
                    final SearchHotWordsResponse rsp = (SearchHotWordsResponse) response.getResult();

                    // A nonzero business error is only logged; any hotWordList in the same
                    // response is still shown.
                    if (rsp.errCode != 0) {
                        LogTools.logError(TAG, "loadAndRefresh onSuccess: 业务错误 errCode=" + rsp.errCode + " errMsg=" + rsp.errMsg);
                    }
                    List<SearchHotWord> guessList = null;
                    if (rsp.hotWordList != null) {
                        // Copies the response list so the posted task works on its own list.
                        guessList = new ArrayList<>(rsp.hotWordList);
                    }

                    LogTools.logVerbose2(TAG, "loadAndRefresh onSuccess: size=" + (guessList != null ? guessList.size() : 0));

                    // Lambdas need an effectively final variable, and guessList is reassigned
                    // above.
                    final List<SearchHotWord> finalGuessList = guessList;
                    HandlerUtils.post(() -> {
                        postHotWords(GuessYouSearchView.this, finalGuessList);
                    });

                } else {
                    LogTools.logError(TAG, "loadAndRefresh onSuccess: response 异常");
                    HandlerUtils.post(() -> {
                        postHotWords(GuessYouSearchView.this, null);
                    });
                }
            }
        }).send();
    }

    /**
     * Static helper that receives the view explicitly and only delegates to showHotWords.
     */
    private static void postHotWords(GuessYouSearchView self, List<SearchHotWord> list) {
        self.showHotWords(list);
    }

    /**
     * 过滤掉无效的词并展示，最多展示 MAX_DISPLAY_COUNT 个。
     */
    private void showHotWords(@Nullable List<SearchHotWord> data) {
        final List<SearchHotWord> result = filterValidWords(data);
        // Both the view and the listener get GONE (8), so a failed or empty load also hides a
        // panel that was previously shown.
        if (result.isEmpty()) {
            UIHelper.setViewVisibility(this, 8);
            setPanelVisibility(8);
            return;
        }

        UIHelper.setViewVisibility(this, VISIBLE);
        setPanelVisibility(VISIBLE);

        List<SearchHotWord> show;
        // With six valid words, subList(0, 4) keeps the first four in server order.
        if (result.size() > MAX_DISPLAY_COUNT) {
            show = result.subList(0, MAX_DISPLAY_COUNT);
        } else {
            show = result;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // A single word spans the full width in one column; two to four words use two columns,
            // so three words fill two rows with one slot left empty.
            layoutManager.setSpanCount(show.size() == 1 ? 1 : 2);
        }

        adapter.setData(show);
    }

    /**
     * Returns a new list and never null; it keeps the input order and drops null entries and
     * entries whose text or text.text is null or empty.
     */
    private List<SearchHotWord> filterValidWords(List<SearchHotWord> dataList) {
        List<SearchHotWord> result = new ArrayList<>();
        if (dataList == null) {
            return result;
        }
        for (SearchHotWord data : dataList) {
            if (data == null) continue;
            if (data.text == null || TextUtils.isEmpty(data.text.text)) {
                continue;
            }
            result.add(data);
        }
        return result;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }
}
