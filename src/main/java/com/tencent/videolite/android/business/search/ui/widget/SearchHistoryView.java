/*
 * Builds the search-history panel from its own layout: a flow of tapped-to-search words, a button
 * that clears the history and an arrow that lets the words take more lines. setWords shows the
 * panel and feeds words to a TagAdapter that inflates one item per word and tags it with reporting
 * data. Tapping a word posts a search event carrying that word. Line-count questions from the flow
 * layout are passed on to an outside FlowLineCountListener. A layout change from the flow layout
 * makes the expand arrow visible.
 */
package com.tencent.videolite.android.business.search.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.flowlayout.FlowLayout;
import com.tencent.videolite.android.business.framework.ui.flowlayout.TagFlowLayout;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import ui.tag.TagAdapter;

/**
 * 搜索历史框
 */
public class SearchHistoryView extends RelativeLayout {
    /**
     * Whether the words area allows five lines instead of two. The expand button toggles it, and
     * clearing the history resets it to false.
     */
    public boolean expanded;

    public TagFlowLayout wordsContainer;
    public ImageView expandBtn;
    public ImageView clearHistoryBtn;

    /**
     * Built once in initView and shared by the item factory and the tag-click handler, which reads
     * the clicked word back from it by position.
     */
    public TagAdapter adapter;

    public ClearHistoryListener clearListener;

    public FlowLineCountListener flowLineListener;

    public SearchHistoryView(Context context) {
        super(context);
        expanded = false;
        initView(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = false;
        initView(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expanded = false;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_history_view, this, true);

        clearHistoryBtn = findViewById(R.id.clear_history_btn);
        ReportCenter.getReportProvider().setElementId(clearHistoryBtn, "search_history_delete");

        wordsContainer = findViewById(R.id.search_history_words_container);
        // Starts collapsed at two lines. The expand button switches between this and five.
        wordsContainer.setMaxLine(2);
        expandBtn = findViewById(R.id.show_all_clear_history_btn);
        // Stays hidden until the flow layout reports a layout change, so the arrow does not show
        // before any words have been laid out.
        UIHelper.setViewVisibility(expandBtn, GONE);

        expandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state flips first so the branch applies the new mode. Going from collapsed
                // to expanded sets 5 lines and turns the arrow 180 degrees, and the reverse
                // restores 2 lines and 0 degrees.
                expanded = !expanded;
                if (expanded) {
                    wordsContainer.setMaxLine(5);
                    expandBtn.setRotation(180);
                } else {
                    wordsContainer.setMaxLine(2);
                    expandBtn.setRotation(0);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        clearHistoryBtn.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                // Hides the clear button, the arrow and the whole panel before notifying the
                // listener. The panel shows again only when setWords receives a non-empty list.
                expanded = false;
                UIHelper.setViewVisibility(clearHistoryBtn, GONE);
                UIHelper.setViewVisibility(expandBtn, GONE);
                UIHelper.setViewVisibility(SearchHistoryView.this, GONE);

                if (clearListener != null) {
                    clearListener.onClearClicked();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        wordsContainer.setFlowLineCountChangeListener(new FlowLayout.FlowLayoutListener() {
            @Override
            public int getLineCount() {
                // With no FlowLineCountListener attached, both counts read as 0 and setLineCount
                // below does nothing.
                return null != flowLineListener ? flowLineListener.getFlowLineCount() : 0;
            }

            @Override
            public int getMaxLineCount() {
                return null != flowLineListener ? flowLineListener.getMaxFlowLines() : 0;
            }

            @Override
            public void setLineCount(int maxLine) {
                if (null != flowLineListener) {
                    flowLineListener.setFlowLineCount(maxLine);
                }
            }

            @Override
            public void onLayoutChanged() {
                // Shows the expand arrow 50 ms after a layout change, posted to a handler rather
                // than set inside the layout callback itself.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.setViewVisibility(expandBtn, VISIBLE);
                    }
                }, 50);
            }
        });
        adapter = new TagAdapter<String>() {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the item comes back unattached and the flow
                // layout is left to place it.
                LinearLayout historyItem = (LinearLayout) inflater.inflate(R.layout.search_history_item,
                        wordsContainer, false);
                TextView tv = historyItem.findViewById(R.id.history_word);
                tv.setText(s);
                reportHistoryBar(tv, s, position);
                return historyItem;
            }
        };
        wordsContainer.setAdapter(adapter);
        wordsContainer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Posts a search event on the default EventBus with the clicked word and the code
                // 102, then tags the clicked view for reporting. Returning true marks the click as
                // handled.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SearchDoSearchEvent((String) adapter.getItem(position), 102));
                reportHistoryBar(view, (String) adapter.getItem(position), position);
                return true;
            }
        });
    }

    private void reportHistoryBar(View view, String word, int position) {
        ReportCenter.getReportProvider().setElementId(view, "search_history_bar");
        Map<String, String> elementParams = new HashMap<>();
        elementParams.put("query", word + "");
        // rankid is one-based, so the first word (position 0) reports "1". Appending "" to the
        // word turns a null word into the text "null".
        elementParams.put("rankid", (position + 1) + "");
        ReportCenter.getReportProvider().setElementParams(view, elementParams);
    }

    public void setWords(List<String> words) {
        // A non-empty list shows the panel and its clear button and gives the words to the
        // adapter. An empty list only hides the panel and leaves the adapter's previous words in
        // place.
        if (!Utils.isEmpty(words)) {
            UIHelper.setViewVisibility(SearchHistoryView.this, VISIBLE);
            UIHelper.setViewVisibility(clearHistoryBtn, VISIBLE);

            if (adapter != null) {
                adapter.setData2(words);
                adapter.notifyDataChanged();
            }
        } else {
            UIHelper.setViewVisibility(SearchHistoryView.this, GONE);
        }
    }

    public void setClearBtnClickedListener(ClearHistoryListener listener) {
        this.clearListener = listener;
    }

    public void setFlowLineCountChangeListener(FlowLineCountListener listener) {
        this.flowLineListener = listener;
    }

    public static interface ClearHistoryListener {
        void onClearClicked();
    }

    public static interface FlowLineCountListener {
        int getFlowLineCount();
        int getMaxFlowLines();
        void setFlowLineCount(int maxLine);
    }

}
