/*
 * Shows a topic's text as a tappable entry and hides itself when there is no topic to show.
 * setData stores the item and binds its content, and the click listener reads that stored item. A
 * click on it dispatches the topic's action.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.databinding.TopicFeedEntryViewBinding;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.TopicFeedItem;

import app.route2.ActionUtils;

/**
 * 底部操作栏里的话题入口：显示话题文案，点击跳转话题的 action；没有话题时隐藏。
 */
public class TopicFeedEntryView extends FrameLayout {

    private final TopicFeedEntryViewBinding binding;
    /**
     * Null until setData runs; the click listener reads it at click time, so it always sees the
     * most recent item.
     */
    private TopicFeedItem topicFeedItem;

    public TopicFeedEntryView(Context context) {
        this(context, null);
    }

    public TopicFeedEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TopicFeedEntryViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The action is dispatched only when both the item and its action exist, but the click is
        // reported to the event collector either way.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicFeedItem != null && topicFeedItem.action != null) {
                    ActionUtils.dispatchAction(getContext(), topicFeedItem.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Starts hidden, so the entry appears only after setData gets an item with content.
        setVisibility(GONE);
    }

    public void setData(TopicFeedItem item) {
        // Stored before the null check, so after setData(null) a click dispatches nothing.
        this.topicFeedItem = item;
        if (item == null || item.content == null) {
            setVisibility(GONE);
            return;
        }
        ONAViewHelper.bindTextInfo(binding.topicEntryFeedContent, item.content);
        setVisibility(VISIBLE);
    }
}
