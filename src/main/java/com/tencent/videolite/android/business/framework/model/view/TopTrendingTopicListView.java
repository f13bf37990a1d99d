/*
 * Hosts a two-column grid inflated from its layout binding and fills it from server topic items.
 * updateTopics wraps each item in a TopTrendingTopicModel and hands the adapter a fresh item list,
 * which replaces whatever was shown before.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.databinding.LayoutTopTrendingTopicListBinding;
import com.tencent.videolite.android.business.framework.model.TopTrendingTopicModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.TopTrendingTopicItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;

/**
 * Trending topics laid out in two columns, one TopTrendingTopicSingleItem per topic.
 */
public final class TopTrendingTopicListView extends FrameLayout {
    public RecyclerView rvTopics;
    public SimpleAdapter adapter;

    public TopTrendingTopicListView(Context context) {
        this(context, null);
    }

    public TopTrendingTopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTrendingTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding attaches the inflated layout to this view, and only its recycler is kept.
        rvTopics = LayoutTopTrendingTopicListBinding.inflate(LayoutInflater.from(context), this, true).rvTopics;
        rvTopics.setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling turned off, the grid does not dispatch nested scroll events to a
        // scrolling parent.
        rvTopics.setNestedScrollingEnabled(false);
        rvTopics.addItemDecoration(new TopTrendingTopicItemDecoration());
        // The adapter starts with an empty list, and content arrives only through updateTopics.
        adapter = new SimpleAdapter(rvTopics, new SectionedItemList());
        rvTopics.setAdapter(adapter);
    }

    public final void updateTopics(List<TopTrendingTopicItem> topics) {
        List<TopTrendingTopicModel> models = new ArrayList<>();
        // A null list is treated like an empty one, so the grid is cleared rather than left as it
        // was.
        if (topics != null) {
            for (TopTrendingTopicItem topic : topics) {
                models.add(new TopTrendingTopicModel(topic));
            }
        }
        adapter.notifyChanged(new SectionedItemList().appendContentModels(models));
    }
}
