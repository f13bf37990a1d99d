/*
 * Turns an at-this-moment list model into a feed row and keeps a handle on the row's view so that
 * later live-card updates can reach the cards inside it. The view is built in onCreateView and
 * then remembered in onViewBind. After that, updateLiveCardBookStatus and updateStartTime walk the
 * inner RecyclerView's adapter items and forward the call to each AtThisMomentViewItem. The two
 * find methods read the model's posters and collect their non-empty pid or program id strings.
 * Every method first asks PatchRedirectCenter for a redirector, and if one is returned the call is
 * handed to it instead of running the body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.item.AtThisMomentViewItem;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentListItem;

import app.feed.model.SimpleItem;
import app.player.callback.DataReceiver;
import app.ai.digest.markdown.LiveStreamHelper;

import java.util.ArrayList;
import java.util.List;

public class AtThisMomentListItem extends SimpleViewItem<AtThisMomentListModel> implements LiveCardBookApi {
    /**
     * Assigned only in onViewBind, so it stays null until the first bind, and the update methods
     * do nothing before then.
     */
    public AtThisMomentListView atThisMomentListView;

    @Override
    public List<String> findLiveCardPidList() {
        // A non-null redirector for this class and method index takes over the whole call, and its
        // result is returned as is.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 5);
        if (redirector != null) {
            return (List) redirector.redirect((short) 5, (Object) this);
        }
        List<DecorPoster> posterList = new ArrayList<>();
        // Requires mOriginData and its posterList to be non-null, or this loop throws; each poster
        // is added as it is, including a null poster.
        for (ONAAtThisMomentItem item : ((ONAAtThisMomentListItem) ((AtThisMomentListModel) this.mModel).mOriginData).posterList) {
            posterList.add(item.poster);
        }
        // Returns null rather than an empty list when there are no posters, so callers must handle
        // null. If posters exist but none has a pid, the result is an empty list instead.
        if (posterList.isEmpty()) {
            return null;
        }
        List<String> programIdList = new ArrayList<>();
        for (DecorPoster item2 : posterList) {
            String pid = LiveStreamHelper.getPosterPid(item2);
            // Null or empty pids are dropped, so posters with pids "a", "" and "b" yield ["a",
            // "b"].
            if (!TextUtils.isEmpty(pid)) {
                programIdList.add(pid);
            }
        }
        return programIdList;
    }

    /**
     * Mirrors findLiveCardPidList but collects program ids, with the same rule of null for no
     * posters and an empty list when no poster has an id.
     */
    @Override
    public List<String> findLiveCardProgramList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, (Object) this);
        }
        List<DecorPoster> posterList = new ArrayList<>();
        for (ONAAtThisMomentItem item : ((ONAAtThisMomentListItem) ((AtThisMomentListModel) this.mModel).mOriginData).posterList) {
            posterList.add(item.poster);
        }
        if (posterList.isEmpty()) {
            return null;
        }
        List<String> programIdList = new ArrayList<>();
        for (DecorPoster item2 : posterList) {
            String tpId = LiveStreamHelper.getPosterProgramId(item2);
            if (!TextUtils.isEmpty(tpId)) {
                programIdList.add(tpId);
            }
        }
        return programIdList;
    }

    public AtThisMomentListItem(AtThisMomentListModel model) {
        super(model);
        // Here the redirector is only notified: construction continues either way, and the model
        // is already passed to super.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return 177;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 4);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 4, (Object) this, (Object) parent);
        }
        // onViewBind casts the bound view back to AtThisMomentListView, so this method must keep
        // returning that type.
        return new AtThisMomentListView(parent.getContext());
    }

    @Override
    public void onViewBind(View v, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, v, Integer.valueOf(position), (Object) payloads);
            return;
        }
        super.onViewBind(v, position, payloads);
        this.atThisMomentListView = (AtThisMomentListView) v;
        // Applies the item's background image and color to the inner container, with a last
        // argument of -1.
        ONAViewHelper.setCommentBackground(this.atThisMomentListView.getContainerBg(), getBgImage(), getBgColor(), -1);
        // The item's own background color takes priority, and the model's bgColor is used only
        // when that color is null or empty.
        if (!TextUtils.isEmpty(getBgColor())) {
            this.atThisMomentListView.setBgColor(getBgColor());
        } else {
            this.atThisMomentListView.setBgColor(((AtThisMomentListModel) this.mModel).bgColor);
        }
    }

    @Override // com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi
    public void updateLiveCardBookStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this);
            return;
        }
        AtThisMomentListView atThisMomentListView2 = this.atThisMomentListView;
        // Skips the update when the row has never been bound or its inner list is missing.
        if (atThisMomentListView2 != null && atThisMomentListView2.recyclerView != null) {
            RecyclerView.Adapter adapter = this.atThisMomentListView.recyclerView.getAdapter();
            // Only a SimpleAdapter exposes the data builder, so any other adapter leaves the
            // children untouched.
            if (adapter instanceof SimpleAdapter) {
                ArrayList<SimpleItem> fullItems = ((SimpleAdapter) adapter).getDataBuilder().getFullItems();
                if (fullItems != null && fullItems.size() > 0) {
                    for (SimpleItem item : fullItems) {
                        // Entries of other types in the list are skipped, and each
                        // AtThisMomentViewItem refreshes its own book status.
                        if (item instanceof AtThisMomentViewItem) {
                            ((AtThisMomentViewItem) item).updateLiveCardBookStatus();
                        }
                    }
                }
            }
        }
    }

    @Override // com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi
    public void updateStartTime(long startTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2554, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, startTime);
            return;
        }
        AtThisMomentListView atThisMomentListView2 = this.atThisMomentListView;
        // Uses the same traversal as updateLiveCardBookStatus, giving the same startTime unchanged
        // to every AtThisMomentViewItem in the inner list.
        if (atThisMomentListView2 != null && atThisMomentListView2.recyclerView != null) {
            RecyclerView.Adapter adapter = this.atThisMomentListView.recyclerView.getAdapter();
            if (adapter instanceof SimpleAdapter) {
                ArrayList<SimpleItem> fullItems = ((SimpleAdapter) adapter).getDataBuilder().getFullItems();
                if (fullItems != null && fullItems.size() > 0) {
                    for (SimpleItem item : fullItems) {
                        if (item instanceof AtThisMomentViewItem) {
                            ((AtThisMomentViewItem) item).updateStartTime(startTime);
                        }
                    }
                }
            }
        }
    }
}
