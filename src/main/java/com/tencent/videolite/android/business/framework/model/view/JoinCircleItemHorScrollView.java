/*
 * Shows a card of the circles the user has joined: a header row with left and right titles that
 * opens a target page when tapped, and a horizontal RecyclerView of circle items below it.
 * refreshData is the entry point: it stores the card, sets up the horizontal layout manager, and
 * then binds the header and the list. Tapping the header runs the card's topRightStrAction, and
 * tapping a circle runs that circle's iconAction and records its red-dot state before the row is
 * redrawn. Each method first asks PatchRedirectCenter for a redirector and, if one comes back,
 * hands the call to it.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.JoinedCircleInfoItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.JoinedCircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAJoinedCircleInfoCardItem;
import com.tencent.videolite.android.joinimpl.JoinImpl;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.ui.util.DebounceClickListener;
import app.ai.digest.markdown.JoinedCircleCardRedDotHelper;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已加入圈子的横向滑动卡片
 * <p>
 * 1：顶部标题行，可点击跳转
 * 2：下方圈子列表，可以左右滑动
 */
public class JoinCircleItemHorScrollView extends LinearLayout implements View.OnClickListener {

    /**
     * Child views looked up in the two-argument constructor after inflation; the rest of the class
     * uses them without null checks.
     */
    public LinearLayout headLayout;
    public TextView leftTitle;
    public TextView rightTitle;
    public RecyclerView recyclerView;
    /**
     * Card last passed to refreshData, null included; the header click handler reads its
     * topRightStrAction.
     */
    public ONAJoinedCircleInfoCardItem data;

    /**
     * Delegates to the two-argument constructor, which does the inflation; the redirector here
     * runs afterwards and skips nothing, since no return follows it.
     */
    public JoinCircleItemHorScrollView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3559, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public JoinCircleItemHorScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3559, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        // Inflates with this view as parent, so the layout's children become direct children and
        // the findViewById calls below can reach them.
        View.inflate(context, R.layout.join_circle_item_hor_scroll_view, this);
        headLayout = findViewById(R.id.head_layout);
        leftTitle = findViewById(R.id.left_title);
        rightTitle = findViewById(R.id.right_title);
        recyclerView = findViewById(R.id.scroll_recycler_view);
    }

    public void refreshData(ONAJoinedCircleInfoCardItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3559, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, data);
            return;
        }
        // Stored before the null check, so refreshData(null) also replaces the previously stored
        // card.
        this.data = data;
        if (data == null) {
            return;
        }
        //初始化左右滑动的recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // With no item animator, the notifyItemChanged issued after a circle click rebinds the row
        // without a change animation.
        recyclerView.setItemAnimator(null);

        //绑定head
        inflateHeader(data);
        // Tags the header with the element id "my_circlelist_bar" for the report center, after
        // inflateHeader has set its click listener.
        ReportCenter.getReportProvider().setElementId(headLayout, "my_circlelist_bar");
        //绑定数据
        inflateCircleData(data);
    }

    /**
     * 标题的view
     */
    public void inflateHeader(ONAJoinedCircleInfoCardItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3559, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, item);
            return;
        }
        // A null or empty text leaves whatever the title view already shows, such as text from an
        // earlier card or the layout.
        if (!TextUtils.isEmpty(item.topLeftTxt)) {
            leftTitle.setText(item.topLeftTxt);
        }
        if (!TextUtils.isEmpty(item.topRightTxt)) {
            rightTitle.setText(item.topRightTxt);
        }

        // Each call sets a new debounced wrapper around this view, replacing the old listener;
        // clicks then land in onClick below.
        headLayout.setOnClickListener(new DebounceClickListener(this));
    }

    /**
     * 滑动recyclerview的数据
     */
    private void inflateCircleData(ONAJoinedCircleInfoCardItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3559, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, item);
            return;
        }
        // A null or empty list returns before any adapter is set, so the RecyclerView keeps
        // whatever adapter it already had.
        if (item.itemList == null || item.itemList.isEmpty()) {
            return;
        }

        List<JoinedCircleInfoItemModel> models = new ArrayList<>();
        // Each model gets its circle plus the list size and its own index; with three circles they
        // are (c0, 3, 0), (c1, 3, 1) and (c2, 3, 2).
        for (int i = 0; i < item.itemList.size(); i++) {
            JoinedCircleInfoItemModel joinCircleItemModel = new JoinedCircleInfoItemModel(
                    item.itemList.get(i), item.itemList.size(), i);
            models.add(joinCircleItemModel);
        }

        // A new adapter is built on every refresh, fed by a SectionedItemList that holds the
        // models as content.
        SimpleAdapter mScrollAdapter = new SimpleAdapter(recyclerView,
                new SectionedItemList().appendContentModels(models));
        recyclerView.setAdapter(mScrollAdapter);
        mScrollAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3558, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, JoinCircleItemHorScrollView.this, mScrollAdapter);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int absPosition, int pos) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3558, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2,
                            new Object[]{this, viewHolder, Integer.valueOf(absPosition), Integer.valueOf(pos)});
                    return;
                }
                // Only joined-circle rows that carry a tag are handled; the tag is cast to
                // JoinedCircleItem below, so such rows must hold that type.
                if (viewHolder.getItemViewType() != ItemViewTypes.JOINED_CIRCLE_INFO_ITEM
                        || viewHolder.itemView.getTag() == null) {
                    return;
                }
                JoinedCircleItem itemData = (JoinedCircleItem) viewHolder.itemView.getTag();
                ActionUtils.dispatchAction(viewHolder.itemView.getContext(), itemData.iconAction);
                //点击后更新该圈子的红点状态
                JoinedCircleCardRedDotHelper.getInstance().markRedDotIfDue(itemData.circleId, itemData.lastUpdateTime);
                // Rebinds only the clicked row so that its red dot reflects the state just
                // recorded; the absolute position is used here, not pos.
                mScrollAdapter.notifyItemChanged(absPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3559, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, v);
            return;
        }
        // Navigation happens only for the header layout and only when the card has a
        // topRightStrAction; in that case the joined circles are fetched before the action is
        // dispatched.
        if (v.getId() == R.id.head_layout) {
            if (data.topRightStrAction != null) {
                JoinImpl.fetchAllCircles();
                //跳转
                ActionUtils.dispatchAction(v.getContext(), data.topRightStrAction);
            }
        }
        // Reported for every click that reaches this body, whether or not an action ran.
        EventCollector.getInstance().onViewClicked(v);
    }
}
