/*
 * Binds a StickyItem row of sub-channel tabs by building one SubChannelModel per tab bean into a
 * nested horizontal RecyclerView, and tracks which bean is selected. bindView stores the holder in
 * subViewHolder, computes an average tab spacing from the window width, fills the tab list and
 * installs a click listener. Taps go straight to switchPage; onPageSelected and
 * switchIndicatorByIndexId reach it through onPageSelected. switchPage moves the isSelect flag,
 * records curPosition and curSubChannelItem on the model, refreshes the tabs and scrolls the
 * chosen one toward the center. Selection calls change nothing until bindView has set
 * subViewHolder. Each method first consults PatchRedirectCenter under class id 3130 (3128 for the
 * listener, 3129 for the holder) and defers to any redirector it returns.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.SubChannelModel;
import com.tencent.videolite.android.business.framework.model.channels.Channels;
import com.tencent.videolite.android.business.framework.model.sticky.StickyItem;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;

import java.util.List;
import java.util.Objects;

import app.fold.FoldTransitionGuard;
import com.tencent.videolite.android.basicapi.view.TextWidthUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SubChannelListItem extends SimpleItem<SubChannelListModel>
        implements StickyItem {

    /**
     * Text size handed to Channels.computeAverageSpace when the tab labels are measured.
     */
    public static final int DEFAULT_TEXT_SIZE = 14;

    /**
     * Pixel size of 20dp, or 0 when the static block is redirected; both branches must assign it
     * because it is a blank final.
     */
    public static final int TAB_SPACE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
            // 热修复接管时保持默认值
            TAB_SPACE = 0;
        } else {
            TAB_SPACE = AppUIUtils.dip2px(20.0F);
        }
    }

    public SubChannelListItem(SubChannelListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Holder from the latest bindView; it stays null before the first bind, and onPageSelected and
     * switchPage reach the tab list through it.
     */
    public SubViewHolder subViewHolder;

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new SubViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_sub_channel_list_item;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return 156;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Saved before anything else so that later selection calls act on the views bound here.
        subViewHolder = (SubViewHolder) holder;
        ONAViewHelper.setCommentBackground(subViewHolder.commentBgView, getBgImage(), getBgColor(), -1);
        // With no origin data or an empty tab list, only the background is set; the height, tab
        // items and listener are left as they were.
        if (mModel.mOriginData != null && !Utils.isEmpty(mModel.mOriginData.subChannelItemList)) {
            if (mModel.mOriginData.subChannelItemList.size() == 1 && mModel.needHideWhenSize1) {
                // 只有一个标签且需要隐藏时，将高度设为1
                UIHelper.setLayoutSize(subViewHolder.commentBgView, -100, 1);
            } else {
                UIHelper.setLayoutSize(subViewHolder.commentBgView, -100, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // Tab models are rebuilt from the beans on every bind, so the nested list always
            // follows subChannelItemList.
            SectionedItemList subItems = new SectionedItemList();
            // 计算平均间距
            int averageSpace = (int) Channels.computeAverageSpace(
                    FoldTransitionGuard.getWindowWidth(holder.itemView.getContext()),
                    mModel.mOriginData.subChannelItemList,
                    DEFAULT_TEXT_SIZE,
                    true
            );

            // A positive spacing, measured against the window width and size-14 labels, switches
            // every tab to the average margin scheme; zero or less keeps the fixed margins.
            boolean useAverage = averageSpace > 0;
            for (com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem bean : mModel.mOriginData.subChannelItemList) {
                SubChannelModel model = new SubChannelModel(bean);
                // Every tab model gets the same count, flag and spacing, so all tabs in one strip
                // lay out under a single scheme.
                model.allIndicatorCount = mModel.mOriginData.subChannelItemList.size();
                model.useAverage = useAverage;
                model.averageSpace = averageSpace;
                subItems.appendContentModel(model);
                // If several beans are flagged, the last one wins; if none is, curSubChannelItem
                // keeps whatever it held before.
                if (bean.isSelect) {
                    mModel.curSubChannelItem = bean;
                }
            }
            if (subViewHolder.adapter != null) {
                // A new listener replaces the previous one on each bind; parentPos is taken as the
                // index into subChannelItemList.
                subViewHolder.adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3128, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, SubChannelListItem.this);
                        }
                    }

                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int parentPos, int pos) {
                        IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3128, (short) 2);
                        if (clickRedirector != null) {
                            clickRedirector.redirect((short) 2,
                                    new Object[]{this, holder, Integer.valueOf(parentPos), Integer.valueOf(pos)});
                            return;
                        }
                        // 1.先选中当前的，并刷新
                        switchPage(parentPos, subViewHolder.adapter);
                        // 2.执行click事件
                        getOnItemClickListener().onClick(holder.itemView);
                    }
                });
                // Hands the freshly built list to the adapter, which SubViewHolder created with an
                // empty list.
                subViewHolder.adapter.notifyChanged(subItems);
            }
        }
    }

    private boolean useAverageStrategy(int indicatorContainerWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, indicatorContainerWidth);
        }
        float oneLineTotalWidth = 0;
        for (com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem subChannelBean : mModel.mOriginData.subChannelItemList) {
            oneLineTotalWidth += TextWidthUtils.getTextWidth(subChannelBean.channelName, DEFAULT_TEXT_SIZE);
        }
        oneLineTotalWidth = oneLineTotalWidth + TAB_SPACE * mModel.mOriginData.subChannelItemList.size() - 1;
        return oneLineTotalWidth <= indicatorContainerWidth;
    }

    /**
     * Returns 1 when the selection was applied and 0 when no holder has been bound yet.
     */
    @Override
    public int onPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this, position);
        }
        if (subViewHolder != null) {
            switchPage(position, subViewHolder.adapter);
            return 1;
        }
        return 0;
    }

    /**
     * position must index subChannelItemList, or get throws IndexOutOfBoundsException. For
     * example, with three tabs, switchPage(1) clears all three flags, sets the middle one, stores
     * it and curPosition 1, then refreshes the tabs and scrolls tab 1 toward the center.
     */
    private void switchPage(int position, SimpleAdapter adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, position, adapter);
            return;
        }
        mModel.curPosition = position;
        // Flags are cleared first so that exactly one bean ends up selected.
        for (com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem subChannelBean : mModel.mOriginData.subChannelItemList) {
            subChannelBean.isSelect = false;
        }
        com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem curSubChannelItem = mModel.mOriginData.subChannelItemList.get(position);
        curSubChannelItem.isSelect = true;
        mModel.curSubChannelItem = curSubChannelItem;
        if (adapter != null) {
            // A full refresh makes every tab rebind after the flags move, not only the old and new
            // selection.
            adapter.notifyDataSetChanged();
        }
        // This reads recyclerView from the subViewHolder field rather than from the adapter
        // argument, so subViewHolder must already be set; onPageSelected checks it, and the tap
        // listener exists only after bindView has assigned it.
        RecyclerHelper.scrollToCenter(subViewHolder.recyclerView, position, 200);
    }

    /**
     * Selects the tab whose indexId matches. A null id, no current selection, or an id that is
     * already selected changes nothing, as does an id that matches no bean. Every matching index
     * is passed to onPageSelected in order, so with duplicate ids the last match stays selected.
     */
    public void switchIndicatorByIndexId(@Nullable String indexId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3130, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, indexId);
            return;
        }
        if (mModel.curSubChannelItem != null && indexId != null) {
            if (Objects.equals(indexId, mModel.curSubChannelItem.indexId)) {
                return;
            }
            for (int i = 0; i < mModel.mOriginData.subChannelItemList.size(); i++) {
                com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem subChannelItem = mModel.mOriginData.subChannelItemList.get(i);
                if (subChannelItem != null && Objects.equals(indexId, subChannelItem.indexId)) {
                    onPageSelected(i);
                }
            }
        }
    }


    /**
     * The nested horizontal list is set up once per holder, so a recycled holder keeps its adapter
     * and bindView only feeds it new tab items.
     */
    public static class SubViewHolder extends RecyclerView.ViewHolder {

        public CommentBgView           commentBgView;
        public RecyclerView            recyclerView;
        public SimpleAdapter           adapter;

        public SubViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3129, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            commentBgView = itemView.findViewById(R.id.bg_view);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            // A horizontal, non-reversed layout places the tabs in one scrollable row.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new SimpleAdapter(recyclerView, new SectionedItemList());
            recyclerView.setAdapter(adapter);
        }
    }
}
