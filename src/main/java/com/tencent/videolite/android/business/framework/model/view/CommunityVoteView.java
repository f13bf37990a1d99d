/*
 * Shows one community vote and keeps it in step with CommunityVoteHelper. setData fills the title,
 * description, participant count and time left, builds a new VoteItemAdapter for the options,
 * shows the share button when it can, registers the vote id and, once per view, joins the helper's
 * listeners. The helper calls back when a vote is cast or a dialog shows a vote for this vote id:
 * showVote notes the option voted before and hands the click to the adapter, and a cancel hands
 * that earlier option back so the adapter can restore it. The adapter's own vote callbacks move
 * the participant count up or down. After a login, onLoginUpdate copies the server's totals and
 * the user's votes into the item and runs setData again.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.adapter.VoteItemAdapter;
import com.tencent.videolite.android.business.framework.utils.CommunityVoteHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.VoteInfoDetail;
import com.tencent.videolite.android.datamodel.cctvjce.VoteOptionDetail;

import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ui.util.ServerTimeUtils;

/**
 * The vote of a community card: title, description, the options with their shares of the votes,
 * the number of participants, the time left and a share button. A tap on an option is voted
 * through CommunityVoteHelper; the vote shows at once and is taken back if the request fails.
 */
public class CommunityVoteView extends LinearLayout implements CommunityVoteHelper.VoteListener {

    /**
     * Worked out from server time by getVoteState; it picks the time-left text and is passed to
     * the adapter.
     */
    public enum VoteState {
        IS_NOT_BEGIN,
        IN_PROGRESS,
        IS_OVER
    }

    /**
     * 86,400,000 ms; with HOUR_MILLIS and MINUTE_MILLIS it turns the remaining time into days,
     * hours or minutes.
     */
    public static final long DAY_MILLIS = 24 * 3600 * 1000L;
    public static final long HOUR_MILLIS = 3600 * 1000L;
    public static final long MINUTE_MILLIS = 60 * 1000L;

    public TextView title;
    public TextView content;
    public TextView leftTime;
    public TextView participateNum;
    public View pickOneOfTwoContainer;
    public View share;
    public RecyclerView recyclerView;

    public ONACommunityVoteItem voteItem;
    public VoteItemAdapter adapter;
    /**
     * Reset from server time on every setData.
     */
    public VoteState voteState = VoteState.IN_PROGRESS;
    // The option voted for before the vote now on its way, to fall back to if it fails.
    public int pickBeforeVote = -1;
    /**
     * Guards against adding this view to the helper's listeners more than once, as setData runs
     * again on each bind and each login update.
     */
    public boolean listening;

    public CommunityVoteView(Context context) {
        this(context, null);
    }

    public CommunityVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cirlce_vote_view, this, true);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        leftTime = findViewById(R.id.left_time);
        participateNum = findViewById(R.id.participate_num);
        pickOneOfTwoContainer = findViewById(R.id.pick_one_of_two_container);
        share = findViewById(R.id.share);
        recyclerView = findViewById(R.id.recycler_view);
        // A vertical list inside this view, with nested scrolling off so it does not take part in
        // nested scrolls of an enclosing scrolling parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Starts hidden, and nothing in this view shows it.
        pickOneOfTwoContainer.setVisibility(GONE);
    }

    public void setData(ONACommunityVoteItem voteItem, int cellStyle, CommonCommunityCard card,
            Map<String, Object> componentDatas, boolean isReportExp) {
        // A null item leaves the view as it was.
        if (voteItem == null) {
            return;
        }
        this.voteItem = voteItem;
        voteState = getVoteState(voteItem);
        title.setText(voteItem.title);
        content.setText(voteItem.detail);
        // The description row is hidden when the text is null or empty.
        content.setVisibility(TextUtils.isEmpty(voteItem.detail) ? GONE : VISIBLE);
        updateParticipants();
        leftTime.setText(getLeftTimeText());
        // A new adapter on each call; it is told whether any option is already voted.
        adapter = new VoteItemAdapter(cellStyle, findVotedIndex() != -1, voteState, voteItem, false);
        adapter.setOnVoteListener(new VoteItemAdapter.VoteListener() {
            @Override
            public void onExpand(boolean viaAction) {
            }

            @Override
            public void onVote(int position, boolean isNewVote) {
                if (isNewVote) {
                    CommunityVoteView.this.voteItem.numberOfParticipants++;
                    updateParticipants();
                }
            }

            @Override
            public void onVoteFailed() {
                // Takes one participant back off when the vote request fails.
                CommunityVoteView.this.voteItem.numberOfParticipants--;
                updateParticipants();
            }
        });
        recyclerView.setAdapter(adapter);
        // The share dialog needs an Activity, so the button shows only when there is a share item
        // and the context is one.
        if (voteItem.shareItem != null && getContext() instanceof Activity) {
            share.setVisibility(VISIBLE);
            share.setOnClickListener(v -> ShareUtils.showItemShareDialog((Activity) getContext(),
                    this.voteItem.shareItem, null, null));
        } else {
            share.setVisibility(GONE);
        }
        // Exposure is bound only when asked for; the login refresh passes false so it does not
        // bind again.
        if (isReportExp && voteItem.impression != null) {
            ImpressionHelper.bindImpressionToView(this, voteItem.impression);
        }
        // The vote id is added on every call, including the call made by a login update.
        CommunityVoteHelper.getInstance().addVoteId(voteItem.voteID);
        if (!listening) {
            listening = true;
            CommunityVoteHelper.getInstance().addListener(this);
        }
    }

    /**
     * Timestamps are in seconds, so server time is divided by 1000 first. For example, start 1000,
     * end 2000: now 999 is not begun, 1500 is in progress, 2000 is over. An end of 0 or less means
     * the vote never ends.
     */
    public static VoteState getVoteState(ONACommunityVoteItem voteItem) {
        long now = ServerTimeUtils.getServerTimeMillis() / 1000;
        if (now < voteItem.startTimestamp) {
            return VoteState.IS_NOT_BEGIN;
        }
        if (voteItem.endTimestamp > 0 && now >= voteItem.endTimestamp) {
            return VoteState.IS_OVER;
        }
        return VoteState.IN_PROGRESS;
    }

    private String getLeftTimeText() {
        // The state goes through a lookup table to a case number: case 1 gives the ended text,
        // case 3 the not-started text, and any other case gives the remaining time.
        switch (CommunityVoteView$6.$SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState[voteState.ordinal()]) {
            case 1:
                return "投票已结束";
            case 3:
                return "投票未开始";
            default:
                // A vote with no end shows no time left.
                if (voteItem.endTimestamp <= 0) {
                    return "";
                }
                // The end is in seconds and is turned to milliseconds to subtract from server
                // time.
                long left = voteItem.endTimestamp * 1000 - ServerTimeUtils.getServerTimeMillis();
                // For example 90,000,000 ms left gives 1 day, 5,400,000 ms gives 1 hour, and
                // 30,000 ms gives 0 minutes, raised to 1 by the max below, as is any negative
                // remainder.
                if (left >= DAY_MILLIS) {
                    return "剩余" + (left / DAY_MILLIS) + "天";
                } else if (left >= HOUR_MILLIS) {
                    return "剩余" + (left / HOUR_MILLIS) + "小时";
                }
                return "剩余" + Math.max(1, left / MINUTE_MILLIS) + "分钟";
        }
    }

    private void updateParticipants() {
        participateNum.setText(voteItem.numberOfParticipants + "人参与");
    }

    /**
     * The first option the user has voted for, or -1 when there is none or the options are
     * missing.
     */
    private int findVotedIndex() {
        if (voteItem == null || voteItem.voteItems == null) {
            return -1;
        }
        for (int i = 0; i < voteItem.voteItems.size(); i++) {
            if (voteItem.voteItems.get(i).voted) {
                return i;
            }
        }
        return -1;
    }

    private boolean isThisVote(String voteId) {
        // The adapter must exist too, since the callbacks that pass this check use it;
        // TextUtils.equals treats two nulls as equal.
        return voteItem != null && adapter != null && TextUtils.equals(voteId, voteItem.voteID);
    }

    private void showVote(int position) {
        // Read before the adapter handles the click, so it holds the choice from before this vote,
        // which a cancel hands back.
        pickBeforeVote = findVotedIndex();
        adapter.onVoteClick(position);
    }

    @Override
    public void onLoginUpdate(Map<String, VoteInfoDetail> voteInfoMap) {
        // Missing data for this vote leaves counts and choices as they were.
        if (voteItem == null || voteInfoMap == null) {
            return;
        }
        VoteInfoDetail detail = voteInfoMap.get(voteItem.voteID);
        if (detail == null || detail.optionList == null || voteItem.voteItems == null) {
            return;
        }
        // The server's total replaces the local count, undoing any local change made by vote
        // callbacks.
        voteItem.numberOfParticipants = (int) detail.totalNum;
        for (VoteOptionDetail option : detail.optionList) {
            // Options are matched by optionID; an option the server does not list keeps its old
            // count and voted flag.
            for (CommunityVoteItem item : voteItem.voteItems) {
                if (TextUtils.equals(item.optionID, option.optionID)) {
                    item.votetotal = (int) option.voteNum;
                    item.voted = option.userVoteCnt > 0;
                }
            }
        }
        // Redraws with the adapter's fromType as the cell style, or 0 when no adapter was built
        // yet; the listener is not added again thanks to the listening flag.
        setData(voteItem, adapter == null ? 0 : adapter.fromType, null, null, false);
    }

    @Override
    public void onVote(int position, String voteId) {
        if (isThisVote(voteId)) {
            showVote(position);
        }
    }

    @Override
    public void onDialogShowFakeView(String voteId, int position) {
        if (isThisVote(voteId)) {
            showVote(position);
        }
    }

    @Override
    public void onCancelFakeView(int position, String voteId, boolean isUserVote) {
        if (isThisVote(voteId)) {
            // The option voted before the vote now being cancelled is passed so the adapter can
            // show it again.
            adapter.cancelFakeView(position, isUserVote, pickBeforeVote);
        }
    }
}
