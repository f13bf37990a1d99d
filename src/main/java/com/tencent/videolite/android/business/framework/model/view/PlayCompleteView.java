/*
 * Builds the overlay shown when playback ends: a replay button, an account/follow card, an
 * optional full-version title and a row of share icons. Callers set state through
 * setFollowInfoWrapper, setShareItem and setOnListener, then call showAccountInfoView and
 * showShareItemView. Both of those read that state through isFollowGone, so the setters must run
 * first. When isFollowGone is true the account card is hidden and the share row may appear;
 * otherwise the card is shown and the share row is hidden. The share row starts short in
 * showDefaultShareList and grows to every icon in showAllShareList when a "more" icon is tapped,
 * and each list shown is passed to reportShare.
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
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.AccountInfoView;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.follow.CacheHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;
import app.vote.proxy.FollowEntry;

public class PlayCompleteView extends RelativeLayout {

    public TextView shareTipsView;
    public IconListView iconListView;
    public TextView fullVersionTitle;

    public PosterInfo fullVersionPoster;
    /**
     * Share payload handed to ShareUtils.shareByName on icon taps. showShareItemView also needs it
     * non-null, with a non-empty shareId and canShare set, before any icon appears.
     */
    public ShareItem shareItem;
    public AccountInfoView mAccountInfoView;
    /**
     * Read by isFollowGone; while it is null that method returns false, so the account card shows
     * and the share row stays hidden.
     */
    public FollowEntry mFollowInfoWrapper;
    public OnListener onListener;

    /**
     * Builds a new list on each call, adding icons in a fixed order from what the share API
     * reports: the friend and circle pair when isPortraitEnabled, then "qq" when isShowing, then
     * "sina" when isAvailable. With every check true the list holds 4 items; with none it is
     * empty. Callers append to the returned list without affecting later calls.
     */
    private ArrayList<IconListView.IconItem> getAllOtherShareIcon() {
        ArrayList<IconListView.IconItem> shareList = new ArrayList<>();
        if (ShareManager.getShareApi().isPortraitEnabled()) {
            IconListView.IconItem friendItem = new IconListView.IconItem();
            friendItem.iconRes = R.drawable.icon_share_wx_friend;
            friendItem.key = "friend";
            shareList.add(friendItem);

            IconListView.IconItem circleItem = new IconListView.IconItem();
            circleItem.iconRes = R.drawable.icon_share_wx_circle;
            circleItem.key = "circle";
            shareList.add(circleItem);
        }

        if (ShareManager.getShareApi().isShowing()) {
            IconListView.IconItem item = new IconListView.IconItem();
            item.iconRes = R.drawable.icon_share_qq;
            item.key = "qq";
            shareList.add(item);
        }

        if (ShareManager.getShareApi().isAvailable()) {
            IconListView.IconItem item = new IconListView.IconItem();
            item.iconRes = R.drawable.icon_share_sina;
            item.key = "sina";
            shareList.add(item);
        }

        return shareList;
    }

    public PlayCompleteView(Context context) {
        super(context);
        init(context);
    }

    public PlayCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view itself (attach true), so the findViewById calls below
     * resolve against it; every constructor routes here, so the fields are filled whichever
     * constructor the inflater uses.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_play_complete, this, true);
        shareTipsView = findViewById(R.id.share_tips);
        iconListView = findViewById(R.id.icon_list);
        iconListView.setFirstEndExtraPadding(AppUtils.dip2px(18));

        fullVersionTitle = findViewById(R.id.full_version_title);
        mAccountInfoView = findViewById(R.id.account_info_view);

        View replay = findViewById(R.id.replay);
        // Tags the replay button for reporting up front, and again after each handled click below.
        ReportCenter.getReportProvider().setElementId(replay, "replay");
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setOnListener do nothing, including the repeated reporting tag.
                if (onListener != null) {
                    onListener.onReplayClick();

                    ReportCenter.getReportProvider().setElementId(replay, "replay");
                }
            }
        });
        iconListView.setOnItemClickListener(new IconListView.OnItemClickListener() {
            @Override
            public void onClick(View view, IconListView.IconItem item) {
                // The three "more" keys all expand the row to the full list instead of sharing;
                // any other key is passed on as a share target name.
                if ("more_favorite".equals(item.key)) {
                    showAllShareList();
                } else if ("more_report".equals(item.key)) {
                    showAllShareList();
                } else if ("more".equals(item.key)) {
                    showAllShareList();
                } else {
                    reportShare(view, item);
                    // The cast requires this view to be created with an Activity context.
                    ShareUtils.shareByName(((Activity) PlayCompleteView.this.getContext()), item.key, shareItem,true, null);
                }
            }
        });

        // Consumes clicks so they do not reach the views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                    
            }
        });
    }

    /**
     * Returns true in only two cases: the wrapper index is -2, or the index is -1 and followInfo
     * has a non-empty dataKey whose cached follow state is -2. A null wrapper, any other index
     * (e.g. 0 or 5), or index -1 with a missing key or a cached state other than -2 gives false.
     */
    private boolean isFollowGone() {
        boolean hasFollow = mFollowInfoWrapper != null;
        if (hasFollow) {
            int index = mFollowInfoWrapper.index;
            if (index == -2) {
                hasFollow = true;
            } else if (index == -1) {
                if (mFollowInfoWrapper.followInfo == null || TextUtils.isEmpty(mFollowInfoWrapper.followInfo.dataKey)
                        || CacheHolder.getCache().getFollowState(mFollowInfoWrapper.followInfo.dataKey) != -2) {
                    hasFollow = false;
                } else {
                    hasFollow = true;
                }
            } else {
                hasFollow = false;
            }
        }
        return hasFollow;
    }

    public void setFollowInfoWrapper(FollowEntry followInfoWrapper) {
        this.mFollowInfoWrapper = followInfoWrapper;

        // A null wrapper is still stored, but the card keeps whatever item it was given before.
        if (mAccountInfoView != null && followInfoWrapper != null) {
            mAccountInfoView.setFollowActorItem(followInfoWrapper);
        }
    }


    /**
     * title must be non-null because its text is read directly; the title is made visible on every
     * call and is never hidden here.
     */
    public void setFullVersionPoster(PosterInfo poster, TextInfo title) {
        this.fullVersionPoster = poster;

        // 展示点击查看全集
        fullVersionTitle.setVisibility(VISIBLE);
        fullVersionTitle.setText(title.text);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public void setShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
    }

    /**
     * Uses the opposite branch from the share row: when isFollowGone is true the card hides,
     * otherwise it fetches its content through requestCpInfo and becomes visible.
     */
    public void showAccountInfoView() {
        if (mAccountInfoView != null) {
            if (isFollowGone()) {
                mAccountInfoView.setVisibility(GONE);
            } else {
                mAccountInfoView.requestCpInfo();
                mAccountInfoView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 展示分享视图
     */
    public void showShareItemView() {
        if (iconListView == null) {
            return;
        }
        if (isFollowGone()) {
            boolean hasShareIcon = false;
            // Icons appear only when the share API is enabled and shareItem has a non-empty
            // shareId and canShare set; e.g. canShare false hides the row even with a valid id.
            if (ShareManager.getShareApi().isShareEnabled()) {
                if (shareItem != null && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare) {
                    hasShareIcon = true;
                }
            }

            if (hasShareIcon) {
                iconListView.setVisibility(View.VISIBLE);
                shareTipsView.setVisibility(View.VISIBLE);
                showDefaultShareList();
            } else {
                iconListView.setVisibility(View.GONE);
                shareTipsView.setVisibility(View.GONE);
            }
        } else {
            iconListView.setVisibility(View.GONE);
            shareTipsView.setVisibility(View.GONE);
        }

    }

    /**
     * Caps the first row at three icons. With 0 to 2 targets, copy-link is appended (e.g. friend,
     * circle → friend, circle, copy). With 3 or 4 targets, only the first two stay and a "more"
     * icon on a white circle background is added (e.g. friend, circle, qq, sina → friend, circle,
     * more).
     */
    private void showDefaultShareList() {
        ArrayList<IconListView.IconItem> allShareItems = getAllOtherShareIcon();
        ArrayList<IconListView.IconItem> result = new ArrayList<>();
        if (allShareItems.size() <= 2) {
            IconListView.IconItem linkItem = new IconListView.IconItem();
            linkItem.iconRes = R.drawable.icon_share_copy_link;
            linkItem.key = "copy";
            allShareItems.add(linkItem);
            result = allShareItems;
        } else {
            for (int i = 0; i < 2; i++) {
                result.add(allShareItems.get(i));
            }
            IconListView.IconItem moreItem = new IconListView.IconItem();
            moreItem.backgroundRes = R.drawable.circle_white_bg;
            moreItem.iconRes = R.drawable.icon_share_more;
            moreItem.key = "more";
            result.add(moreItem);
        }

        iconListView.setIconList(result);
        reportShare(result);
    }

    /**
     * Shows every available target plus copy-link, e.g. 5 icons when all four checks pass. The row
     * stays expanded until showShareItemView rebuilds it.
     */
    private void showAllShareList() {
        ArrayList<IconListView.IconItem> allShareItems = getAllOtherShareIcon();

        IconListView.IconItem linkItem = new IconListView.IconItem();
        linkItem.iconRes = R.drawable.icon_share_copy_link;
        linkItem.key = "copy";
        allShareItems.add(linkItem);
        iconListView.setIconList(allShareItems);
        reportShare(allShareItems);
    }

    private void reportShare(ArrayList<IconListView.IconItem> items) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            IconListView.IconItem item = items.get(i);
            reportShare(iconListView, item);
        }
    }

    /**
     * Maps each known key to a reporting element id on panel and always attaches params with scene
     * "1". Keys without a branch, such as "more", set only the params and leave the panel's
     * element id as it was.
     */
    private void reportShare(View panel, IconListView.IconItem iconItem) {
        if (iconItem != null) {
            String name = iconItem.key;
            HashMap<String, String> params = new HashMap<>();
            params.put("scene", "1");

            if ("qq".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "share_qq");
            } else if ("friend".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "share_wechat");
            } else if ("circle".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "share_wechat_moments");
            } else if ("sina".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "share_weibo");
            } else if ("copy".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "url_copy");
            } else if ("more_favorite".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "collection");
            } else if ("more_report".equals(name)) {
                ReportCenter.getReportProvider().setElementId(panel, "userreport");
            }

            ReportCenter.getReportProvider().setElementParams(panel, params);
        }
    }

    public interface OnListener {
        void onReplayClick();
    }
}
