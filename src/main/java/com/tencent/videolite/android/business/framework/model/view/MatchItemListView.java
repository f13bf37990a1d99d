/*
 * Horizontal strip of match cards. setData copies the MatchItem list from the model's
 * ONAMatchItemList and wraps each item in a MatchItemModel. It feeds these, plus an optional
 * trailing AllMatchItemModel, to a SimpleAdapter that is built once and refreshed afterwards. Each
 * setData raises shouldLocation, and the next onLayout consumes it by scrolling to a live,
 * upcoming or other match, so positioning happens once per data set. While attached, the view is
 * registered on the default EventBus and forwards booking-state changes to its models.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.videodetail.feed.model.AllMatchItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemModel;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.MatchItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchItemList;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.model.SectionedItemList;
import app.player.callback.DataReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchItemListView extends LinearLayout implements DataReceiver {
    public String bgColor;
    public CommentBgView containerBg;
    public LinearLayoutManager layoutManager;
    public List<MatchItem> matchItemList;
    public MatchItemListModel matchItemListModel;
    public List<MatchItemModel> matchItemModelList;
    public SimpleAdapter owgMatchListAdapter;
    public RecyclerView recyclerView;
    /**
     * Set by setData and cleared by scrollToCorrectPosition, so the auto-scroll runs on the first
     * layout after new data and not on later layouts.
     */
    public boolean shouldLocation;

    public MatchItemListView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            // A redirected construction returns before the lists are created and init runs, which
            // leaves recyclerView and layoutManager null.
            return;
        }
        this.matchItemModelList = new ArrayList();
        this.matchItemList = new ArrayList();
        this.shouldLocation = false;
        init(context);
    }

    public MatchItemListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        this.matchItemModelList = new ArrayList();
        this.matchItemList = new ArrayList();
        this.shouldLocation = false;
        init(context);
    }

    public MatchItemListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.matchItemModelList = new ArrayList();
        this.matchItemList = new ArrayList();
        this.shouldLocation = false;
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_owg_match_list, this, true);
        this.containerBg = (CommentBgView) findViewById(R.id.container_bg);
        this.recyclerView = (RecyclerView) findViewById(R.id.rcv_owg_match_list);
        this.layoutManager = new LinearLayoutManager(context);
        // 0 is LinearLayoutManager.HORIZONTAL, so items scroll sideways.
        this.layoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // With no item animator, notifyDataSetChanged swaps the content without change animations.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, AppUtils.dip2px(0.0f), 0));
    }

    public CommentBgView getContainerBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 5);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 5, this);
        }
        return this.containerBg;
    }

    public void setBgColor(String backgroundColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, backgroundColor);
            return;
        }
        this.bgColor = backgroundColor;
        // Only models already present receive the colour; models created by a later setData are
        // not given it here.
        if (this.matchItemModelList != null) {
            for (int i = 0; i < this.matchItemModelList.size(); i++) {
                this.matchItemModelList.get(i).setMBgColor(this.bgColor);
            }
        }
    }

    @Override
    public void setData(Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, data);
            return;
        }
        this.matchItemListModel = (MatchItemListModel) data;
        // mOriginData is cast to ONAMatchItemList. When it or its list is null, both lists end up
        // empty and the adapter shows at most the all-matches entry.
        ONAMatchItemList originData = (ONAMatchItemList) this.matchItemListModel.mOriginData;
        List<MatchItem> list = this.matchItemList;
        if (list != null) {
            list.clear();
        } else {
            this.matchItemList = new ArrayList();
        }
        List<MatchItemModel> modelList = this.matchItemModelList;
        if (modelList != null) {
            modelList.clear();
        } else {
            this.matchItemModelList = new ArrayList();
        }
        if (!(originData == null || originData.list == null)) {
            this.matchItemList.addAll(originData.list);
        }
        for (int i = 0; i < this.matchItemList.size(); i++) {
            this.matchItemModelList.add(new MatchItemModel(this.matchItemList.get(i)));
        }
        if (this.owgMatchListAdapter == null) {
            // Adapter positions equal matchItemList indices because models are appended in list
            // order and the optional all-matches entry goes last; scrollToCorrectPosition relies
            // on this when it scrolls by list index.
            SectionedItemList sectionedItemList = new SectionedItemList().appendContentModels(this.matchItemModelList);
            if (this.matchItemListModel.hasAllMatchItem) {
                sectionedItemList.appendContentModel(new AllMatchItemModel(((ONAMatchItemList) this.matchItemListModel.mOriginData).moreButton));
            }
            this.owgMatchListAdapter = new SimpleAdapter(this.recyclerView, sectionedItemList);
            this.recyclerView.setAdapter(this.owgMatchListAdapter);
        } else {
            // Later calls reuse the adapter: its content is cleared, rebuilt from the fresh models
            // and then fully refreshed with notifyDataSetChanged.
            this.owgMatchListAdapter.getDataBuilder().clearContent();
            this.owgMatchListAdapter.getDataBuilder().appendContentModels(this.matchItemModelList);
            if (this.matchItemListModel.hasAllMatchItem) {
                this.owgMatchListAdapter.getDataBuilder().appendContentModel(new AllMatchItemModel(((ONAMatchItemList) this.matchItemListModel.mOriginData).moreButton));
            }
            this.owgMatchListAdapter.notifyDataSetChanged();
        }
        // Raised after the adapter has its data, so the next onLayout positions the list against
        // the new items.
        this.shouldLocation = true;
        // Only the top padding of containerBg is derived here, from marginTopDP converted to
        // pixels.
        UIHelper.setPaddingIfChanged(this.containerBg, -100, AppUIUtils.dip2px(this.matchItemListModel.marginTopDP), -100, -100);
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onAttachedToWindow();
        // EventBus rejects a second registration of the same subscriber, so this check keeps
        // repeated attach calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Pairs with the registration in onAttachedToWindow, so events stop reaching the view once
        // it leaves the window.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t),
                    Integer.valueOf(r), Integer.valueOf(b));
            return;
        }
        // The scroll is requested before super.onLayout lays out the children, so the RecyclerView
        // can apply the pending position in this same layout pass.
        scrollToCorrectPosition();
        super.onLayout(changed, l, t, r, b);
    }

    private void scrollToCorrectPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Does nothing until setData has set shouldLocation, and skips entirely when init never
        // ran.
        if (this.layoutManager != null && this.shouldLocation) {
            int liveLocationIndex = -1;
            int scheduleLocationIndex = -1;
            int completedIndex = -1;
            if (this.matchItemList != null) {
                int index = 0;
                // Prefer the first live match, then the first upcoming one, else the last other match
                while (index < this.matchItemList.size()) {
                    // Example with matchState values 3, 0, 2 (liveState "1") and 1: index 0
                    // becomes completedIndex, index 1 scheduleLocationIndex and index 2
                    // liveLocationIndex. Index 3 then overwrites completedIndex with 3, because
                    // the scheduled slot is already taken. A second item that passes the live test
                    // likewise falls through to completedIndex when its matchState is 2 or 4.
                    if ((this.matchItemList.get(index).matchState == 2 || this.matchItemList.get(index).matchState == 4) && ("1".equals(this.matchItemList.get(index).liveState) || "3".equals(this.matchItemList.get(index).liveState)) && liveLocationIndex == -1) {
                        liveLocationIndex = index;
                    } else if ((this.matchItemList.get(index).matchState == 0 || this.matchItemList.get(index).matchState == 1) && scheduleLocationIndex == -1) {
                        scheduleLocationIndex = index;
                    } else {
                        completedIndex = index;
                    }
                    index++;
                }
            }
            if (liveLocationIndex >= 0) {
                // A chosen item that is last in matchItemList is aligned toward the right edge
                // instead of sitting 12dp from the left; live index 3 in a list of 4 takes this
                // path.
                if (this.matchItemList.size() - liveLocationIndex == 1) {
                    scrollToPositionWithOffsetEnd(liveLocationIndex);
                } else {
                    this.layoutManager.scrollToPositionWithOffset(liveLocationIndex, AppUtils.dip2px(12.0f));
                }
            } else if (scheduleLocationIndex >= 0) {
                if (this.matchItemList.size() - scheduleLocationIndex == 1) {
                    scrollToPositionWithOffsetEnd(scheduleLocationIndex);
                } else {
                    this.layoutManager.scrollToPositionWithOffset(scheduleLocationIndex, AppUtils.dip2px(12.0f));
                }
            } else if (completedIndex >= 0) {
                this.layoutManager.scrollToPositionWithOffset(completedIndex, AppUtils.dip2px(12.0f));
            } else {
                // An empty list leaves all three indices at -1 and resets the strip to its start.
                this.layoutManager.scrollToPositionWithOffset(0, 0);
            }
            // The flag is cleared even for an empty list, so later layouts keep the user's own
            // scroll position until setData runs again.
            this.shouldLocation = false;
        }
    }

    private void scrollToPositionWithOffsetEnd(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, position);
            return;
        }
        int width;
        // The width of item 0 plus 8dp gives the space one card takes. If item 0 is not laid out,
        // 208dp in pixels is used instead; TypedValue unit 1 is COMPLEX_UNIT_DIP.
        if (this.layoutManager.findViewByPosition(0) == null) {
            width = (int) TypedValue.applyDimension(1, 208.0f, getResources().getDisplayMetrics());
        } else {
            width = Objects.requireNonNull(this.layoutManager.findViewByPosition(0)).getWidth() + AppUtils.dip2px(8.0f);
        }
        // Offsetting by the RecyclerView width minus one card puts the card's start that far from
        // the left, so the card ends near the right edge. With a 1080px list, a 560px item 0 and
        // 8dp as 24px, width is 584 and the offset is 496.
        this.layoutManager.scrollToPositionWithOffset(position, this.recyclerView.getMeasuredWidth() - width);
    }

    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3597, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        // Each current model is handed the event's dataKey and booking flag; this loop does no
        // matching against the key itself.
        if (event != null) {
            for (int i = 0; i < this.matchItemModelList.size(); i++) {
                MatchItemModel model = this.matchItemModelList.get(i);
                if (model != null) {
                    model.updateBookState(event.dataKey, event.isBookedOrCanceled);
                }
            }
        }
    }
}
