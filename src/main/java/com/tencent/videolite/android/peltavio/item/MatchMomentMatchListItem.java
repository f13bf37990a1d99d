/*
 * Renders a feed row that holds a horizontal strip of match cards under an optional title and a
 * right-side icon, and opens a bottom sheet dialog that receives this row's type and tab ids. On
 * each bind the item rebuilds the card models from the source match items and records the anchored
 * match's index. It then uses measured title widths to decide whether all cards fit the screen.
 * Next it either builds a fresh inner adapter or refills the existing one from a per-position
 * cache. When the cards overflow, a rebound footer lets a pull past the end open the same dialog.
 * Finally the strip scrolls to the anchor.
 */
package com.tencent.videolite.android.peltavio.item;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.model.peltavio.MatchMomentMatchModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.peltavio.model.MatchMomentMatchListModel;
import com.tencent.videolite.android.ui.dialog.MatchBottomFloatDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.activity.util.ActivityMonitor;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.player.util.ClickThrottle;
import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class MatchMomentMatchListItem extends SimpleItem<MatchMomentMatchListModel> {
    public static final String TAG = "MatchMomentMatchListItem";
    public static final int TYPE_MORE = 0;
    public static final int TYPE_SLIDE = 1;
    public static final String KEY_TYPE = "type";
    public static final String KEY_TAB_IDS = "tabIDs";
    public static final String KEY_SCENE = "scene";
    public static final String BOTTOM_FLOAT_DIALOG_TAG = "match_bottom_float_dialog";
    /**
     * Titles measured wider than this count as a WIDE_WIDTH slot in the fit estimate; all others
     * count as MEDIUM_WIDTH.
     */
    public static final int NARROW_WIDTH = AppUtils.dip2px(80.0F);
    public static final int WIDE_WIDTH = AppUtils.dip2px(150.0F);
    public static final int MEDIUM_WIDTH = AppUtils.dip2px(96.0F);

    /**
     * Card lists cached by outer adapter position, reused only while the inner RecyclerView is
     * still tagged with that same position.
     */
    public HashMap<Integer, List<MatchMomentMatchModel>> positionModelMap;
    /**
     * The most recently shown dialog; each open replaces it.
     */
    public MatchBottomFloatDialog bottomFloatDialog;
    /**
     * Index of the last match flagged as anchor, set by buildModelList and used to scroll the
     * strip after binding. It keeps its previous value, initially 0, when no item is flagged.
     */
    public int anchorIndex;

    public MatchMomentMatchListItem(MatchMomentMatchListModel model) {
        super(model);
        positionModelMap = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_moment_match_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewType() {
        return 203;
    }

    /**
     * buildModelList must run before the scroll at the end because it updates anchorIndex. The fit
     * check uses the freshly built models even when the cached list is the one displayed.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();

        // 左标题
        if (mModel.mOriginData.title != null && mModel.mOriginData.title.leftTitleInfo != null && !TextUtils.isEmpty(mModel.mOriginData.title.leftTitleInfo.text)) {
            UIHelper.setViewVisibility(viewHolder.title, View.VISIBLE);
            ONAViewHelper.bindTextInfo(viewHolder.title, mModel.mOriginData.title.leftTitleInfo);
        } else {
            UIHelper.setViewVisibility(viewHolder.title, View.GONE);
        }

        // 右跳转按钮
        if (mModel.mOriginData.title != null) {
            ImageRequestBuilder2.create().load(viewHolder.more, mModel.mOriginData.title.rightIconUrl, ImageView.ScaleType.CENTER_INSIDE).placeholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).error(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).start();
            // 热区
            UIHelper.expandTouchArea(
                    viewHolder.more,
                    -AppUIUtils.dip2px(12.0F),
                    -AppUIUtils.dip2px(12.0F),
                    AppUIUtils.dip2px(12.0F),
                    AppUIUtils.dip2px(12.0F)
            );
        }

        List<MatchMomentMatchModel> modelList = buildModelList();
        boolean canShowComplete = viewHolder.canCompletelyShow(modelList, context);
        try {
            List<MatchMomentMatchModel> positionList = positionModelMap.get(position);
            // A fresh adapter is built when nothing is cached for this position or the inner list
            // was last bound for another position, for example a holder tagged 4 now bound at 7.
            // Otherwise the cached list is pushed into the existing adapter and fully refreshed.
            if (positionList == null || positionList.isEmpty() || !Integer.valueOf(position).equals(viewHolder.recyclerView.getTag())) {
                positionModelMap.put(position, modelList);
                viewHolder.bindView(position, modelList, context);
            } else {
                SimpleAdapter adapter = (SimpleAdapter) viewHolder.recyclerView.getAdapter();
                adapter.getDataBuilder().clearContent().appendContentModels(positionList);
                viewHolder.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // Failures here, such as an adapter that is not a SimpleAdapter, are logged so that
            // the rest of the row still binds.
            LogTools.logInfo2(TAG, "MatchMomentTopicListItem bindview error:" + ex.getMessage());
        }

        // 右边展示提示框
        if (!canShowComplete) {
            // A new 54dp footer is built and added on every bind where the cards overflow; its
            // action reports a slide and opens the dialog.
            final ReboundFooter reboundFooter = new ReboundFooter(viewHolder.reboundLayout.getContext());
            reboundFooter.setTextSize(11);
            reboundFooter.setGravity(0);
            reboundFooter.setLineSpaceMultiplier(0.9f);
            reboundFooter.setCallBack(new ReboundFooter.CallBack() {
                @Override
                public void doAction() {
                    reportMoreClick(MatchMomentMatchListItem.this, TYPE_SLIDE);
                    openBottomFloatDialog(MatchMomentMatchListItem.this);
                }

                @Override
                public void impOnlyOne(boolean isDefault) {

                }
            });
            viewHolder.reboundLayout.addFooterView(reboundFooter, AppUtils.dip2px(54.0F));
        } else {
            // When everything fits, the trigger view is cleared so that no footer from an earlier
            // bind remains.
            viewHolder.reboundLayout.clearTriggerView();
        }

        viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps open the dialog without reporting. Rapid repeats are dropped by
                // ClickThrottle, but every click still reaches EventCollector.
                if (!ClickThrottle.isFastClick()) {
                    openBottomFloatDialog(MatchMomentMatchListItem.this);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        viewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is sent on every tap, including throttled taps that do not open the
                // dialog.
                reportMoreClick(MatchMomentMatchListItem.this, TYPE_MORE);
                if (!ClickThrottle.isFastClick()) {
                    openBottomFloatDialog(MatchMomentMatchListItem.this);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // 自动滑到当前赛程前面
        LinearLayoutManager layoutManager = (LinearLayoutManager) viewHolder.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Applied to whichever layout manager is current, whether new or reused from the cache
            // path.
            layoutManager.scrollToPosition(anchorIndex);
        }
    }

    /**
     * Holds the row's views; its bindView and canCompletelyShow are called from the enclosing
     * item's bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleLayout;
        public TextView title;
        public LiteImageView more;

        public ReboundLayout reboundLayout;
        public RecyclerView recyclerView;
        public LinearLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(com.tencent.est.R.id.container);
            titleLayout = itemView.findViewById(R.id.rich_title_layout);
            recyclerView = itemView.findViewById(R.id.rv_match_list);
            title = itemView.findViewById(com.elvomex.icc.R.id.title);
            reboundLayout = itemView.findViewById(R.id.rebound_layout);
            more = itemView.findViewById(R.id.more);
        }

        private void bindView(int pos, List<MatchMomentMatchModel> models, Context context) {
            // The tag records which outer position this inner list was built for, and the item's
            // cache check reads it back.
            recyclerView.setTag(pos);

            // Each call replaces the layout manager and adapter with new ones and turns off item
            // animations.
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);

            // 3个且能够完全展示的情况下禁止滑动
            if (models.size() == 3 && canCompletelyShow(models, context)) {
                // This applies only to exactly three cards; other counts always keep nested
                // scrolling and over-scroll on.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                recyclerView.setNestedScrollingEnabled(true);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }

            SimpleAdapter adapter = new SimpleAdapter(recyclerView, new SectionedItemList().appendContentModels(models));
            recyclerView.setAdapter(adapter);
        }

        /**
         * Each title is measured at 14dp text size and counts as 150dp if wider than 80dp,
         * otherwise 96dp, plus 40dp in total. Example: three titles, one of them long, give
         * 150+96+96+40 = 382dp, which fails on a 360dp screen whose limit is 360-16 = 344dp. An
         * empty list gives 40dp.
         */
        private boolean canCompletelyShow(List<MatchMomentMatchModel> modelList, Context context) {
            int width = 0;
            for (MatchMomentMatchModel model : modelList) {
                Paint paint = new Paint();
                paint.setTextSize(AppUtils.dip2px(14.0F));
                width += (paint.measureText(model.mOriginData.title.text) > MatchMomentMatchListItem.getNarrowWidth() ? MatchMomentMatchListItem.getWideWidth() : MatchMomentMatchListItem.getMediumWidth());
            }
            width += AppUtils.dip2px(40.0F);

            LogTools.logInfo2(TAG, "MatchMomentTopicListItem width:" + width + "screenWidth" + (UIHelper.getContextScreenWidth(context) - AppUtils.dip2px(16.0F)));
            return width <= UIHelper.getContextScreenWidth(context) - AppUtils.dip2px(16.0F);
        }
    }

    @NonNull
    private List<MatchMomentMatchModel> buildModelList() {
        // Null or empty source items give an empty list and leave anchorIndex unchanged. Otherwise
        // each item is wrapped in order, and the last anchored index wins.
        List<MatchMomentMatchModel> modelList = new ArrayList<>();
        if (mModel.mOriginData.matchItems == null || mModel.mOriginData.matchItems.isEmpty()) {
            return modelList;
        }

        for (int i = 0; i < mModel.mOriginData.matchItems.size(); ++i) {
            if (mModel.mOriginData.matchItems.get(i).anchor) {
                anchorIndex = i;
            }
            modelList.add(new MatchMomentMatchModel(mModel.mOriginData.matchItems.get(i)));
        }
        return modelList;
    }

    /**
     * TYPE_MORE reports the tap key; any other value reports the slide key.
     */
    private void reportMoreEvent(int cid) {
        ReportUtils.report(
                cid == TYPE_MORE
                        ? "more_match"
                        : "more_match_slide");
    }

    /**
     * The dialog receives this row's type, scene 2 and tab ids. It is shown on the top activity's
     * support fragment manager, so that activity must be a FragmentActivity.
     */
    private void showBottomFloatDialog() {
        bottomFloatDialog = new MatchBottomFloatDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, mModel.type);
        bundle.putInt(KEY_SCENE, 2);
        bundle.putStringArrayList(KEY_TAB_IDS, mModel.tabIDs);
        bottomFloatDialog.setArguments(bundle);
        FragmentManager manager = ((FragmentActivity) ActivityMonitor.getTopActivity()).getSupportFragmentManager();
        bottomFloatDialog.show(manager, BOTTOM_FLOAT_DIALOG_TAG);
    }

    /**
     * Static wrappers let the anonymous listeners and footer callback reach a given item's private
     * dialog and report methods.
     */
    public static void openBottomFloatDialog(MatchMomentMatchListItem item) {
        item.showBottomFloatDialog();
    }

    public static void reportMoreClick(MatchMomentMatchListItem data, int type) {
        data.reportMoreEvent(type);
    }

    /**
     * Accessors for the holder's width estimate.
     */
    public static int getNarrowWidth() {
        return NARROW_WIDTH;
    }

    public static int getWideWidth() {
        return WIDE_WIDTH;
    }

    public static int getMediumWidth() {
        return MEDIUM_WIDTH;
    }
}
