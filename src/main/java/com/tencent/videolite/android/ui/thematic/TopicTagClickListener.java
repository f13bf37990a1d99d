/*
 * Handles a tap on a topic tag in the navigation bar: it passes the tag's position to the
 * navigation view's click listener when one is set, then reports a "topic_tag" click on
 * "page_game". The report always carries the channel name as its title and adds the channel id as
 * a forum topic id unless the tag's channel is the one named "全部".
 */
package com.tencent.videolite.android.ui.thematic;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.HashMap;
import java.util.Map;

import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageReporter2;

/**
 * 话题标签点击：回调导航点击并上报
 */
public class TopicTagClickListener extends SafeClickListener {
    private final StickyMatchTopicNavView.NavPageHolder holder;
    private final int position;

    /**
     * Channel data is read from the models returned by getTitleModel, getAllModel and getIdModel,
     * each cast to SubChannelItem.
     */
    @Override
    public void onNoDoubleClick(final View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17231, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // Page switching happens first, so it takes place even if building the report params later
        // fails.
        if (holder.navView.getNavPageListener() != null) {
            holder.navView.getNavPageListener().onNavClick(position);
        }

        Map<String, Object> pageParams = new HashMap<>();
        String channelName = ((SubChannelItem) ((StickyMatchTopicNavView.NavPageTitleModel) StickyMatchTopicNavView.NavPageHolder.getTitleModel(holder)).mOriginData).channelName.text;
        pageParams.put("title", channelName);

        String allChannelName = ((SubChannelItem) ((StickyMatchTopicNavView.NavPageTitleModel) StickyMatchTopicNavView.NavPageHolder.getAllModel(holder)).mOriginData).channelName.text;
        // The catch-all tag has no topic id, so item_type and item_id are left out for it.
        if (!TextUtils.equals(allChannelName, "全部")) {
            String channelId = ((SubChannelItem) ((StickyMatchTopicNavView.NavPageTitleModel) StickyMatchTopicNavView.NavPageHolder.getIdModel(holder)).mOriginData).channelId;
            pageParams.put("item_type", "forum_topic_id");
            pageParams.put("item_id", channelId);
        }

        PageReporter2.reportClickWithParams("topic_tag", "page_game", pageParams);
    }

    public TopicTagClickListener(StickyMatchTopicNavView.NavPageHolder holder, int position) {
        this.holder = holder;
        this.position = position;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17231, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, holder, position);
        }
    }
}
