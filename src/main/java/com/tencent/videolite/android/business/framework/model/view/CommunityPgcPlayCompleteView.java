/*
 * Shows an end-of-playback panel with a replay button and a row of share icons. showShareItemView
 * decides whether sharing appears; if it does, showDefaultShareList shows up to two channel icons
 * plus a copy-link icon or a "more" icon. Tapping "more" or the favorite and report keys swaps in
 * the full list from showAllShareList. Any other icon is tagged for reporting and shared through
 * ShareUtils with the ShareItem set earlier. Each list shown also tags iconListView once per icon,
 * and replay taps go to the OnListener.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;
import com.tencent.videolite.android.business.framework.ui.list.IconListView.IconItem;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;

public class CommunityPgcPlayCompleteView extends RelativeLayout {

    public IconListView iconListView;
    /**
     * Receives replay taps; may be null, and then a replay tap is only reported to EventCollector.
     */
    public OnListener onListener;

    /**
     * Content handed to ShareUtils; set it with setShareItem before showShareItemView, which hides
     * sharing while it is null.
     */
    public ShareItem shareItem;

    public TextView shareTipsView;

    public CommunityPgcPlayCompleteView(Context context) {
        super(context);
        init(context);
    }

    public CommunityPgcPlayCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityPgcPlayCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds a new list in the fixed order friend, circle, qq, sina, adding each icon only if its
     * ShareManager check passes, so it holds zero to four icons. Callers append their own icons to
     * the returned list.
     */
    private ArrayList<IconItem> getAllOtherShareIcon() {
        ArrayList<IconItem> shareItemList = new ArrayList<>();
        if (ShareManager.getShareApi().isPortraitEnabled()) {
            IconItem friendIconItem = new IconItem();
            friendIconItem.iconRes = R.drawable.icon_share_wx_friend;
            friendIconItem.key = "friend";
            shareItemList.add(friendIconItem);
            IconItem circleIconItem = new IconItem();
            circleIconItem.iconRes = R.drawable.icon_share_wx_circle;
            circleIconItem.key = "circle";
            shareItemList.add(circleIconItem);
        }
        if (ShareManager.getShareApi().isShowing()) {
            IconItem qqIconItem = new IconItem();
            qqIconItem.iconRes = R.drawable.icon_share_qq;
            qqIconItem.key = "qq";
            shareItemList.add(qqIconItem);
        }
        if (ShareManager.getShareApi().isAvailable()) {
            IconItem sinaIconItem = new IconItem();
            sinaIconItem.iconRes = R.drawable.icon_share_sina;
            sinaIconItem.key = "sina";
            shareItemList.add(sinaIconItem);
        }
        return shareItemList;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pgc_feed_play_complete, this, true);
        shareTipsView = (TextView) findViewById(R.id.share_tips);
        iconListView = (IconListView) findViewById(R.id.icon_list);
        iconListView.setFirstEndExtraPadding(AppUtils.dip2px(18));
        View replay = findViewById(R.id.replay);
        ReportCenter.getReportProvider().setElementId(replay, "replay");
        replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay is forwarded and the element id tagged again only when a listener is set;
                // EventCollector hears of the click either way.
                if (onListener != null) {
                    onListener.onReplayClick();
                    ReportCenter.getReportProvider().setElementId(replay, "replay");
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The keys more_favorite, more_report and more only expand the row to the full list; any
        // other key is used as a share channel name.
        iconListView.setOnItemClickListener(new IconListView.OnItemClickListener() {
            @Override
            public void onClick(View view, IconItem iconItem) {
                if ("more_favorite".equals(iconItem.key)) {
                    // favorite, like report, falls back to the full share list
                    showAllShareList();
                } else if ("more_report".equals(iconItem.key)) {
                    showAllShareList();
                } else if ("more".equals(iconItem.key)) {
                    showAllShareList();
                } else {
                    reportShare(view, iconItem);
                    // The context is cast to Activity, so this view must be inflated with an
                    // Activity context or the tap throws ClassCastException.
                    ShareUtils.shareByName((Activity) getContext(), iconItem.key, shareItem, true, null);
                }
            }
        });

        // 避免事件穿透
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Tags the same iconListView once per item, in order, so its element id ends as the last
     * mapped key's id while params are set each time. A null list does nothing.
     */
    private void reportShare(ArrayList<IconItem> itemList) {
        if (itemList == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            IconItem iconItem = itemList.get(i);
            reportShare(iconListView, iconItem);
        }
    }

    /**
     * With every channel enabled this shows friend, circle, qq, sina, copy; with none enabled it
     * shows copy alone.
     */
    private void showAllShareList() {
        ArrayList<IconItem> shareItemList = getAllOtherShareIcon();
        IconItem copyIconItem = new IconItem();
        copyIconItem.iconRes = R.drawable.icon_share_copy_link;
        copyIconItem.key = "copy";
        shareItemList.add(copyIconItem);
        iconListView.setIconList(shareItemList);
        reportShare(shareItemList);
    }

    /**
     * Two or fewer channels are all shown plus copy: qq and sina give qq, sina, copy, and no
     * channels give copy alone. Three or four channels keep only the first two and add a "more"
     * icon on a white circle in place of copy, so all four give friend, circle, more.
     */
    private void showDefaultShareList() {
        ArrayList<IconItem> iconItemList = getAllOtherShareIcon();
        ArrayList<IconItem> realShowList = null;
        if (iconItemList.size() <= 2) {
            realShowList = iconItemList;
            IconItem copyIconItem = new IconItem();
            copyIconItem.iconRes = R.drawable.icon_share_copy_link;
            copyIconItem.key = "copy";
            realShowList.add(copyIconItem);
        } else {
            realShowList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                realShowList.add(iconItemList.get(i));
            }
            IconItem moreIcon = new IconItem();
            moreIcon.backgroundRes = R.drawable.circle_white_bg;
            moreIcon.iconRes = R.drawable.icon_share_more;
            moreIcon.key = "more";
            realShowList.add(moreIcon);
        }
        iconListView.setIconList(realShowList);
        reportShare(realShowList);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public void setShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
    }

    /**
     * Sharing shows only when the share API is enabled and shareItem is non-null, has a non-empty
     * shareId and has canShare set. Otherwise the icon row and the tips are hidden, and any list
     * set earlier stays in place but unseen.
     */
    public void showShareItemView() {
        if (iconListView == null) {
            return;
        }
        if (ShareManager.getShareApi().isShareEnabled()
                && shareItem != null
                && !TextUtils.isEmpty(shareItem.shareId)
                && shareItem.canShare) {
            iconListView.setVisibility(View.VISIBLE);
            shareTipsView.setVisibility(View.VISIBLE);
            showDefaultShareList();
        } else {
            iconListView.setVisibility(View.GONE);
            shareTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a share key to a reporting element id on view and always attaches scene=1 as params.
     * Keys with no mapping, such as "more", get only the params and keep the id the view already
     * had. A null item is skipped.
     */
    private void reportShare(View view, IconItem iconItem) {
        if (iconItem != null) {
            String key = iconItem.key;
            Map<String, String> pairs = new HashMap<>();
            pairs.put("scene", "1");
            if ("qq".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "share_qq");
            } else if ("friend".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "share_wechat");
            } else if ("circle".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "share_wechat_moments");
            } else if ("sina".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "share_weibo");
            } else if ("copy".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "url_copy");
            } else if ("more_favorite".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "collection");
            } else if ("more_report".equals(key)) {
                ReportCenter.getReportProvider().setElementId(view, "userreport");
            }

            ReportCenter.getReportProvider().setElementParams(view, pairs);
        }
    }

    /**
     * Callback for taps on the replay button.
     */
    public interface OnListener {
        void onReplayClick();
    }
}
