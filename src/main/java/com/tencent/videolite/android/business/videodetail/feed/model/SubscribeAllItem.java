/*
 * Shows a one-tap booking row for a list of matches and sends a batch subscribe request for every
 * match still in state 0. refreshView rebuilds the shared matchIds, pids and bookedCount from the
 * model and updates the subtitle and button. The click handler sends those ids, and
 * SubscribeAllCallback receives this item. While attached, the item listens on the default
 * EventBus for booking changes made elsewhere, flips the matching states, and posts a fresh
 * refreshView.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.BatchSubscribeAPPRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MatchItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchItemList;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.List;

import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.UriUtils2;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.NotificationPermissionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.subscribe.callback.SubscribeAllCallback;
import app.task.registry.HttpEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscribeAllItem extends SimpleItem<SubscribeAllModel> {

    public static final String TAG = "SubscribeAllItem";

    /**
     * Set in bindView; until then it is null, and refreshView leaves the views, lists and text
     * untouched.
     */
    public ViewHolder viewHolder;

    /**
     * Parallel lists where index i of each comes from the same MatchItem. refreshView replaces
     * them with new lists, so a list handed out earlier keeps its old contents.
     */
    public ArrayList<String> matchIds = new ArrayList<>();
    public ArrayList<String> pids = new ArrayList<>();
    /**
     * Number of list entries with matchState 0, recounted on each refresh; for example, states [0,
     * 1, 0] give 2.
     */
    public int bookedCount = 0;

    // Gives the subscribe callback access to the pending match ids.
    public static ArrayList<String> getMatchIds(SubscribeAllItem item) {
        return item.matchIds;
    }

    // Gives the subscribe callback access to the pending pids.
    public static ArrayList<String> getPids(SubscribeAllItem item) {
        return item.pids;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ai_qa_sub_all;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public SubscribeAllItem(SubscribeAllModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.SUBSCRIBE_ALL;
    }

    /**
     * Always resets the count to 0 first. It rebuilds the lists only when the model, its data, its
     * list and the bound subtitle view all exist. Example: states [1, 1] give a count of 0, empty
     * lists, the fixed message and the grey button; states [0, 1, 0] collect the first and third
     * ids and give the red button.
     */
    private void refreshView() {
        bookedCount = 0;
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.list != null) {
            if (viewHolder != null && viewHolder.tvSub != null) {
                this.matchIds = new ArrayList<>();
                this.pids = new ArrayList<>();
                for (MatchItem item : mModel.mOriginData.list) {
                    if (item.matchState == 0) {
                        bookedCount++;
                        matchIds.add(item.matchId);
                        pids.add(item.pid);
                    }
                }
                // A zero count uses the fixed literal; otherwise the game_info resource is
                // formatted with the count.
                String finalMsg = bookedCount == 0 ? "已预约所有比赛" : viewHolder.tvSub.getContext().getString(R.string.game_info, bookedCount);
                viewHolder.tvSub.setText(finalMsg);
                if (bookedCount > 0) {
                    viewHolder.subBtn.setText("一键预约");
                    viewHolder.subBtn.setTextColor(viewHolder.subBtn.getResources().getColor(R.color.color_d7000f));
                } else {
                    viewHolder.subBtn.setText("完成预约");
                    viewHolder.subBtn.setTextColor(viewHolder.subBtn.getResources().getColor(R.color.color_747884));
                }

            }
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // attached can run again for the same item, and EventBus rejects a second registration of
        // the same subscriber, so registration happens only when it is missing.
        if (!EventBus.getDefault().isRegistered(SubscribeAllItem.this)) {
            EventBus.getDefault().register(SubscribeAllItem.this);
        }
        // Redraws on attach so that state changes received while the row was off screen show up.
        refreshView();
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        super.detached(holder);
        // Pairs with the registration in attached, so detached rows stop getting booking events.
        EventBus.getDefault().unregister(SubscribeAllItem.this);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        viewHolder = (ViewHolder) holder;
        refreshView();
        PageReporter2.reportImpression("reserve_all", "page_AI_chat");
        // The listener reads matchIds at click time, so it sends the ids from the most recent
        // refresh rather than from bind time.
        viewHolder.subBtn.setOnClickListener(view -> {
            // With notifications off, only the permission dialog is shown on the top activity;
            // nothing is reported or sent.
            if (!NotificationPermissionHelper.isNotificationEnabled()) {
                NotificationPermissionHelper2.showNotificationPermissionDialog(ActivityMonitor.getTopActivity(), null);
                return;
            }
            PageReporter2.reportClick("reserve_all", "page_AI_chat");
            BatchSubscribeAPPRequest request = new BatchSubscribeAPPRequest();
            request.scene = 6;
            // Only the match ids go into the request; the pids stay on the item and can be read
            // through getPids.
            request.epgIDs = matchIds;
            HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request)
                    .build()
                    .setCallback(new SubscribeAllCallback(this))
                    .send();
        });
    }

    /**
     * Under EventBus's default mode, this runs on the thread that posted the event, which is why
     * the redraw below is posted through HandlerUtils.
     */
    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        if (event == null || TextUtils.isEmpty(event.dataKey) || mModel.mOriginData == null) {
            return;
        }
        String key = event.dataKey;
        // The epgID query parameter in the event's dataKey is compared against each matchId, and
        // every entry with that id is updated.
        String epgId = UriUtils2.getQueryValue(key, "epgID");
        for (MatchItem item : mModel.mOriginData.list) {
            if (TextUtils.equals(item.matchId, epgId)) {
                // Pairs that do not match, such as state 1 with flag 0, leave the state unchanged.
                if (item.matchState == 0 && event.isBookedOrCanceled == 0) { // 未预约改为已预约
                    item.matchState = 1;
                } else if (item.matchState == 1 && event.isBookedOrCanceled == 1) { // 已预约改为未预约
                    item.matchState = 0;
                }
            }
        }
        HandlerUtils.post(this::refreshView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemRootView;
        public TextView tvSub;
        public TextView subBtn;

        public ViewHolder(View view) {
            super(view);
            itemRootView = view.findViewById(R.id.item_root_view);
            tvSub = view.findViewById(R.id.tv_sub_text);
            subBtn = view.findViewById(R.id.sub_btn);

        }
    }
}
