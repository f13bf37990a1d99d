/*
 * Renders a horizontally scrolling row of filter options inside a feed item, using a nested
 * SimpleAdapter that holds one FilterOptionModel per option. A full bind rebuilds the nested list
 * from mModel.mOriginData.optionList and records the selected index in mLastSelPos. It also
 * installs the option click listener and scrolls the selected option into place. A bind with
 * ActionPayload entries instead moves the highlight from mLastSelPos to the index carried by each
 * payload and stores a centring offset in the model through setItemOffset. The next full bind
 * reads that stored offset back, so a rebuilt row returns to the same scroll position.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.FilterListModel;
import com.tencent.videolite.android.business.framework.model.FilterOptionModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.model.ActionPayload;

public class FilterListItem extends SimpleItem<FilterListModel> {

    /**
     * Holds the nested-list index of the highlighted option, or -1 when none. Clicks are compared
     * against it, so tapping the highlighted option does nothing.
     */
    public int mLastSelPos; // 用来记录上一次选中的item position

    public FilterListItem(FilterListModel model) {
        super(model);
        mLastSelPos = -1;
    }

    /**
     * 水平滚到视图,dx 滚动量，pos 滚动到指定位置
     *
     * @param holder   要滚到的VH
     * @param dx       要滚动的量
     * @param position 要滚动到的位置，为-1时不滚动
     */
    private void moveToSelPos(ViewHolder holder, int dx, int position) {
        // -1 means no option is selected, so there is nothing to scroll to.
        if (position == -1) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) holder.filter_list.getLayoutManager();
        // Both comparisons hold only when position equals the first visible index, and then no
        // scroll is made; any other position is scrolled to.
        if (manager.findFirstVisibleItemPosition() <= position && manager.findFirstVisibleItemPosition() >= position) {
            return;
        }
        // Places the option at position dx pixels in from the start of the list.
        manager.scrollToPositionWithOffset(position, dx);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        List<ActionPayload> findItems = ActionPayload.filterByType(position, payloads);

        //这里进行属性刷新，将属性变化在这里处理
        if (!findItems.isEmpty()) {
            for (ActionPayload action : findItems) {
                // Item 0 of the payload is the newly selected option's index.
                int nowSel = (int) action.getItem(0);

                // 清除上一次选中的效果
                ActionPayload payload0 = ActionPayload.create(mLastSelPos, 0);
                // Clear the old highlight and rebind only that row with a payload, so the nested
                // item gets a partial refresh instead of a full rebind.
                if (((SimpleAdapter) vh.filter_list.getAdapter()).getItem(mLastSelPos) != null) {
                    ((SimpleAdapter) vh.filter_list.getAdapter()).getItem(mLastSelPos).setSelected(false);
                    vh.filter_list.getAdapter().notifyItemChanged(mLastSelPos, payload0);
                }
                // 显示当前选中的效果
                ActionPayload payload1 = ActionPayload.create(nowSel, 0);
                // Highlight the new option the same way.
                if (((SimpleAdapter) vh.filter_list.getAdapter()).getItem(nowSel) != null) {
                    ((SimpleAdapter) vh.filter_list.getAdapter()).getItem(nowSel).setSelected(true);
                    vh.filter_list.getAdapter().notifyItemChanged(nowSel, payload1);
                }

                // 计算选中项居中所需的偏移
                if (nowSel != -1) {
                    View nowSelView = vh.filter_list.getLayoutManager().findViewByPosition(nowSel);
                    if (nowSelView != null) {
                        //居中操作
                        RecyclerView.LayoutManager lm = vh.filter_list.getLayoutManager();
                        // This returns from bindView entirely, so later payloads and the
                        // mLastSelPos update below are skipped.
                        if (lm == null || !lm.canScrollHorizontally()) {
                            return;
                        }
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) nowSelView.getLayoutParams();
                        int childLeft = lm.getDecoratedLeft(nowSelView) - lp.leftMargin;
                        int childRight = lm.getDecoratedRight(nowSelView) + lp.rightMargin;
                        int parentLeft = lm.getPaddingLeft();
                        int parentWidth = lm.getWidth() - lm.getPaddingRight() - parentLeft;
                        // The offset is half the usable width minus half the option's width
                        // including margins. Example: with 1000 px between paddings and a 200 px
                        // option, the offset is 500 - 100 = 400, which puts the option's left edge
                        // at 400 and its centre at 500.
                        mModel.setItemOffset(parentWidth / 2 - (childRight - childLeft) / 2);
                    }
                }
                // This is set even when the new option's view was off screen, so the next payload
                // clears the right row.
                mLastSelPos = nowSel;
            }
        } else {
            // minus counts the options to give each one its index in the nested list.
            int minus = 0;
            int selPos = -1;
            // 初始化适配器
            SectionedItemList items = new SectionedItemList();

            List<FilterOption> optionList = mModel.mOriginData.optionList;
            for (FilterOption option : optionList) {
                items.appendContentModel(new FilterOptionModel(option));
                // If several options are flagged selected, the last one wins.
                if (option.isSelected) {
                    selPos = minus;
                    mLastSelPos = minus;
                }
                minus++;
            }

            // The listener is replaced on every full bind, so it refers to this item and this
            // holder.
            if (vh.filter_list.getAdapter() != null) {
                vh.mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                        // A tap on the already highlighted option is ignored.
                        if (position == mLastSelPos) {
                            return;
                        }
                        setSubPos(position);
                        // Only FILTER_OPTION rows forward the click to this feed item's listener,
                        // passing the inner RecyclerView as the view.
                        if (holder.getItemViewType() == ItemViewTypes.FILTER_OPTION) {
                            //trigger item click event
                            getOnItemClickListener().onClick(vh.filter_list);
                        }
                    }
                });
                ((SimpleAdapter) vh.filter_list.getAdapter()).notifyChanged(items);
            }

            // 恢复到筛选选项上次滑动的位置
            if (selPos != -1) {
                // -1 in the model means no offset has been stored yet, so a default is computed
                // from the screen.
                if (mModel.getItemOffset() == -1) {
                    RecyclerView.LayoutManager lm = vh.filter_list.getLayoutManager();
                    if (lm == null || !lm.canScrollHorizontally()) {
                        return;
                    }
                    // The default is half of the screen's shorter side less 32dp. For example,
                    // 1080 px at density 3 gives (1080 - 96) / 2 = 492 px.
                    int itemOffset = (UIHelper.getScreenMinSide(holder.itemView.getContext()) - AppUIUtils.dip2px(32)) / 2;
                    moveToSelPos(vh, itemOffset, selPos);
                } else {
                    moveToSelPos(vh, mModel.getItemOffset(), selPos);
                }
            }
            //这样选中的position就会居中了
            RecyclerHelper.scrollToCenter(vh.filter_list, selPos, 100);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView filter_list;
        /**
         * The nested adapter created once per holder; bindView swaps its contents and listener.
         */
        public SimpleAdapter mAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filter_list = itemView.findViewById(R.id.filter_list);
            // A horizontal, non-reversed layout. moveToSelPos casts to LinearLayoutManager, and
            // the centring code requires canScrollHorizontally.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                    RecyclerView.HORIZONTAL, false);
            filter_list.setLayoutManager(layoutManager);
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getAdapter() == null) {
                        return;
                    }
                    // 对item左边间距进行设置
                    if (parent.getChildAdapterPosition(view) == 0) {
                        // The first option gets 16dp on its left and the last gets 16dp on its
                        // right, so the row is inset at both ends; a single option gets both.
                        outRect.left = AppUIUtils.dip2px(16);
                    }
                    if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                        outRect.right = AppUIUtils.dip2px(0);
                    } else {
                        outRect.right = AppUIUtils.dip2px(16);
                    }
                }
            };
            filter_list.addItemDecoration(itemDecoration);

            // Zero durations make add, change, move and remove updates, including highlight swaps,
            // appear at once without animation.
            if (filter_list.getItemAnimator() != null) {
                filter_list.getItemAnimator().setAddDuration(0);
                filter_list.getItemAnimator().setChangeDuration(0);
                filter_list.getItemAnimator().setMoveDuration(0);
                filter_list.getItemAnimator().setRemoveDuration(0);
            }
            // The adapter starts empty; bindView fills it through notifyChanged.
            mAdapter = new SimpleAdapter(filter_list, new SectionedItemList());
            filter_list.setAdapter(mAdapter);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> allActions) {

    }

    @Override
    public Object getImpression() {
        // No impression is reported for this row.
        return null;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.FILTER_TYPE;
    }
}
