/*
 * A home-feed card that shows decorated VIP posters in a two-column grid, with a replace button
 * that rotates the unlocked posters against the rest, and a hook that lets a small player follow a
 * card. setData wraps each model poster in a bean holding its estimated title line count and
 * channel info. getVipPoster picks the posters to show, exchangeCardPosIfNeed may swap one pair,
 * and setPosterData pushes the result into the adapter. A replace click writes the new order back
 * into decorPostersWithLineCount and the model's poster list, so the next click continues from it.
 * setPlayerApi must have run before a replace click, since the click handler calls
 * feedSmallPlayerApi directly.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.bean.VipPictureItemBean;
import com.tencent.videolite.android.business.framework.model.view.HomeVipMoreAndReplaceView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAVipTwoPictureItem;
import com.tencent.videolite.android.datamodel.cctvjce.TVChannelInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import app.player.playable.PlayableCard;
import app.player.core.PlayerEvent;
import app.player.callback.PlayFollowable;
import app.gesture.ScreenUtils;
import app.feed.player.detail.ZalreZoApi;
import shared.common.base.module.feature.list.item.DataBindView;

public class HomeVipTwoPictureItemListView extends FrameLayout implements PlayFollowable, DataBindView {
    /**
     * Number of posters shown when the model's showMaxSize is zero or negative.
     */
    public static final int MAX_SHOW_SIZE = 6;
    public static final String TAG = "HomeVipTwoPictureItemListView";

    // 可替换的海报信息与行数
    public ArrayList<VipPictureItemBean> decorPostersWithLineCount = new ArrayList<>();

    public CommentBgView containerBg;
    public RecyclerView rv;
    public ZalreZoApi feedSmallPlayerApi;
    public HomeVipTwoPictureItemListModel mModel;
    public SimpleAdapter adapter;
    /**
     * Card the small player follows, re-picked by getPlayFollowView and after a replace that stops
     * playback.
     */
    public PlayableCard curSmallItem;
    public HomeVipMoreAndReplaceView moreAndReplace;
    public int spanCount = 2;
    /**
     * Gap in pixels added below each grid cell by the item decoration.
     */
    public int rowSpacing = AppUtils.dip2px(8);
    /**
     * Gap in pixels split between the two cells of a row by the item decoration.
     */
    public int colSpacing = AppUtils.dip2px(8);


    // 默认取前showMaxSize个海报，替换时用其余海报替换未锁定的位置
    private ArrayList<VipPictureItemBean> getVipPoster(boolean isDefault) {
        int showMaxSize;
        // The shown count comes from the model, so mModel must be set before this runs.
        showMaxSize = mModel.mOriginData.showMaxSize <= 0 ? MAX_SHOW_SIZE : mModel.mOriginData.showMaxSize;
        // 可以为空，为空时返回空，不显示海报动态布局
        if (Utils.isEmpty(decorPostersWithLineCount)) {
            return new ArrayList<>();
        }
        // 如果本身就小于固定位数，就直接放回所有海报
        if (decorPostersWithLineCount.size() < showMaxSize) {
            // With fewer posters than showMaxSize, the live field itself comes back with no swap,
            // and a replace changes nothing.
            return decorPostersWithLineCount;
        }
        // 是否是默认的取海报的方式
        if (isDefault) {
            // 取前showMaxSize个
            ArrayList<VipPictureItemBean> decorPosterslast2 = new ArrayList<>(
                    decorPostersWithLineCount.subList(0,showMaxSize));
            // The swap works on a copy of the first slots, so the stored order is not changed on
            // first display.
            return exchangeCardPosIfNeed(decorPosterslast2, showMaxSize);
        }
        // 否则用其余海报替换当前显示中未锁定的海报
        ArrayList<VipPictureItemBean> decorPostersPre4 = new ArrayList<>(
                decorPostersWithLineCount.subList(showMaxSize,decorPostersWithLineCount.size()));
        // 其余海报全部解锁
        for (VipPictureItemBean vipDecorPoster : decorPostersPre4) {
            // Every waiting poster gets unlocked, and these poster objects are the ones the model
            // holds.
            vipDecorPoster.poster.isLock = 0;
        }
        ArrayList<VipPictureItemBean> decorPostersLast2 = new ArrayList<>(decorPostersWithLineCount.subList(0, showMaxSize));
        // Each unlocked slot takes the head of the waiting queue, and its old poster goes to the
        // queue tail. With 6 slots, 1 and 3 locked, and 6 and 7 waiting, the slots become
        // [6,1,7,3,0,2] and the queue becomes [4,5].
        for (int i = 0; i < showMaxSize; i++) {
            VipPictureItemBean dp = decorPostersLast2.get(i);
            if (dp.poster.isLock != 1) {
                // The displaced poster is appended before the head is removed, so the queue is
                // never empty here. With no waiting posters, each unlocked poster goes straight
                // back into its own slot.
                decorPostersPre4.add(dp);
                decorPostersLast2.set(i, decorPostersPre4.remove(0));
            }
        }
        ArrayList<VipPictureItemBean> shownPosters = exchangeCardPosIfNeed(decorPostersLast2, showMaxSize);
        ArrayList<VipDecorPoster> shownDecorPosters = getVipDecorPosterList(shownPosters);
        ArrayList<VipDecorPoster> restDecorPosters = getVipDecorPosterList(decorPostersPre4);
        // 保存新的顺序：先是显示的海报，再是其余海报
        decorPostersWithLineCount = new ArrayList<>(shownPosters);
        decorPostersWithLineCount.addAll(decorPostersPre4);
        // The model's poster list is rebuilt in the same order, so a later setData on this model
        // starts from the rotated layout.
        mModel.mOriginData.poster = new ArrayList<>(shownDecorPosters);
        mModel.mOriginData.poster.addAll(restDecorPosters);
        return shownPosters;
    }

    /**
     * Swaps the bean list in place. It needs at least showMaxSize entries and showMaxSize of at
     * least 2, since it reads the last two slots.
     */
    private ArrayList<VipPictureItemBean> exchangeCardPosIfNeed(ArrayList<VipPictureItemBean> beans, int showMaxSize) {
        // 如果是相同的单行高度的海报，就随机交换顺序
        VipPictureItemBean decorPoster1 = beans.get(showMaxSize - 1);
        VipPictureItemBean decorPoster2 = beans.get(showMaxSize - 2);

        // 只有这种情况才换顺序
        if (decorPoster1.lineCount != 1 || decorPoster2.lineCount != 1) {
            return beans;
        }
        // 如果两个都加锁，返回原顺序
        if (decorPoster1.poster.isLock == 1 && decorPoster2.poster.isLock == 1) {
            return beans;
        }
        int exchangePos;
        // 取相同单行的海报替换位置
        if (decorPoster1.poster.isLock == 1) {
            exchangePos = showMaxSize - 2;
        } else if (decorPoster2.poster.isLock == 1) {
            exchangePos = showMaxSize - 1;
        } else {
            int i = new Random().nextInt(2);
            exchangePos = showMaxSize - 2 + i;
        }
        // Only the first unlocked multi-line poster before the last two slots is swapped. With 6
        // slots, slot 5 locked and a two-line poster at slot 1, slots 1 and 4 trade places. If no
        // such poster exists, the order stays.
        for (int i = 0; i < showMaxSize - 2; i++) {
            VipPictureItemBean da = beans.get(i);
            if (da.poster.isLock != 1 && da.lineCount > 1) {
                // 取前位替换位
                beans.set(i, beans.get(exchangePos));
                // 前位放替换位
                beans.set(exchangePos, da);
                return beans;
            }
        }
        return beans;
    }

    /**
     * Unwraps each bean into its poster, keeping the order.
     */
    private ArrayList<VipDecorPoster> getVipDecorPosterList(ArrayList<VipPictureItemBean> beans) {
        ArrayList<VipDecorPoster> re = new ArrayList<>();
        for (VipPictureItemBean decorPoster : beans) {
            re.add(decorPoster.getPoster());
        }
        return re;
    }

    /**
     * Poster in adapter position 0 after the last non-empty setPosterData.
     */
    public VipDecorPoster firstPoster;
    // 保留之前的第一个数
    public VipDecorPoster lastFirstPoster;

    /**
     * Rotation is detected by comparing firstPoster with lastFirstPoster.
     */
    private void setPosterData(ArrayList<VipPictureItemBean> decorPosters) {
        // Saved before the empty check. An empty list leaves the adapter as it was and makes both
        // values equal.
        lastFirstPoster = firstPoster;

        SectionedItemList dataBuilder = new SectionedItemList();
        if (decorPosters.isEmpty()) {
            return;
        }
        for (int i = 0; i < decorPosters.size(); i++) {
            VipPictureItemBean decorPoster = decorPosters.get(i);
            dataBuilder.add(new HomeVipTwoPosterModel(decorPoster.poster,decorPoster.tvChannelInfo));
        }
        // Adapter positions match the order of the given list.
        adapter.notifyChanged(dataBuilder);
        firstPoster = decorPosters.get(0).poster;
    }

    /**
     * Two posters count as the same when their item ids and first-line texts match. Any null along
     * either chain counts as different, so the replace handler goes on to the player handling.
     */
    private boolean isSamePoster(VipDecorPoster newDecorPoster, VipDecorPoster decorPoster) {
        if (newDecorPoster == null || decorPoster == null) {
            return false;
        }
        if (newDecorPoster.poster == null || decorPoster.poster == null) {
            return false;
        }
        if (newDecorPoster.poster.poster == null || decorPoster.poster.poster == null) {
            return false;
        }

        if (newDecorPoster.poster.poster.itemInfo == null || decorPoster.poster.poster.itemInfo == null) {
            return false;
        }
        if (!TextUtils.equals(newDecorPoster.poster.poster.itemInfo.itemId, decorPoster.poster.poster.itemInfo.itemId)) {
            return false;
        }
        if (newDecorPoster.poster.poster.firstLine == null || decorPoster.poster.poster.firstLine == null) {
            return false;
        }
        return TextUtils.equals(newDecorPoster.poster.poster.firstLine.text, decorPoster.poster.poster.firstLine.text);
    }

    public HomeVipTwoPictureItemListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomeVipTwoPictureItemListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeVipTwoPictureItemListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HomeVipTwoPictureItemListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attach set to true, so the found views are children of this frame.
        LayoutInflater.from(context).inflate(R.layout.item_home_vip_two_picture_item_list, this, true);
        containerBg = findViewById(R.id.container_bg);
        rv = findViewById(R.id.two_poster_rv);
        moreAndReplace = findViewById(R.id.more_and_replace);
        // The grid has two columns per row.
        rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false));
        adapter = new SimpleAdapter(rv, new SectionedItemList());
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The column is hard-coded as position % 2. At a gap of 24 px, column 0 gets left
                // 0 and right 12, and column 1 gets left 12 and right 0, so the gap splits evenly.
                int column = parent.getChildAdapterPosition(view) % 2;
                outRect.left = column * colSpacing / 2;
                outRect.right = colSpacing - (column + 1) * colSpacing / 2;
                outRect.bottom = rowSpacing;
            }
        });
        // Full width, with the height set by the grid content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(Object data, int position, List payloads) {
        // The earlier bean list is cleared, so the beans always mirror the current model.
        mModel = (HomeVipTwoPictureItemListModel) data;
        decorPostersWithLineCount.clear();
        Context context = containerBg.getContext();
        // Item views that implement PlayFollowable get the player API as their holder is created,
        // reading feedSmallPlayerApi at that moment.
        adapter.addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
            @Override
            public void onViewCreated(RecyclerView.ViewHolder holder, int viewType) {
                View itemView = holder.itemView;
                if (itemView instanceof PlayFollowable) {
                    ((PlayFollowable) itemView).setPlayerApi(feedSmallPlayerApi);
                }
            }

            @Override
            public void onViewBound(RecyclerView.ViewHolder holder, int position) {
            }
        });
        if (mModel != null && mModel.mOriginData != null) {
            if (!Utils.isEmpty(mModel.mOriginData.poster)) {
                for (int i = 0; i < mModel.mOriginData.poster.size(); i++) {
                    VipDecorPoster decorPoster;
                    decorPoster = mModel.mOriginData.poster.get(i);
                    TVChannelInfo tvChannelInfo = null;
                    // Channel info is paired by index. Posters past the end of that list, or with
                    // no list at all, get null.
                    if (mModel.mOriginData.tvChannelInfo!=null && i < mModel.mOriginData.tvChannelInfo.size()){
                        tvChannelInfo = mModel.mOriginData.tvChannelInfo.get(i);
                    }
                    // Reads the poster's first-line text without null checks and measures it at
                    // 14dp against the screen width.
                    int lineCount = calculateNumberOfLines(decorPoster.poster.poster.firstLine.text, AppUtils.dip2px(14),
                            (context instanceof Activity) ? ScreenUtils.getScreenWidth() : ScreenUtils.getScreenWidth());
                    VipPictureItemBean bean = new VipPictureItemBean(decorPoster,lineCount,tvChannelInfo);
                    decorPostersWithLineCount.add(bean);
                }
                // The default selection does not rewrite the stored order.
                setPosterData(getVipPoster(true));
                // A replace rotates the posters, then acts on the player only if the first grid
                // position now shows a different poster.
                moreAndReplace.setReplaceClickListener(() -> {
                    setPosterData(getVipPoster(false));
                    if (isSamePoster(firstPoster, lastFirstPoster)) {
                        return;
                    }
                    // If the small player is playing the followed card, it is stopped, and the
                    // followed card is re-picked from the new layout.
                    if (feedSmallPlayerApi.isPlaying() && feedSmallPlayerApi.isSameSource(curSmallItem)) {
                        feedSmallPlayerApi.stopPlay();
                        curSmallItem = findFirstPlayableItem();
                    }
                    // Playback resumes after 300 ms, whether or not it was stopped above.
                    HandlerUtils.postDelayed(() -> {
                        feedSmallPlayerApi.resumePlayback();
                    }, 300);
                });
            }
            if (mModel.mOriginData.leftOperationBar != null) {
                moreAndReplace.setMoreBtn(mModel.mOriginData.leftOperationBar);
            }
            if (mModel.mOriginData.rightOperationBar != null) {
                moreAndReplace.setReplaceBtn(mModel.mOriginData.rightOperationBar);
            }

            moreAndReplace.updateStyle(mModel.getTintColor(), mModel.getBgImage(), mModel.getBgColor());
            // 背景
            ONAViewHelper.setCommentBackground(containerBg, mModel.getBgImage(), mModel.getBgColor(), -1);
        }

    }

    /**
     * 根据宽度与最大宽度算出占用的行数
     *
     * @param s       要显示内容
     * @param size    文字字体大小
     * @param maxSize 最大的宽度
     * @return 显示的行数
     */
    public int calculateNumberOfLines(String s, float size, int maxSize) {
        // A fresh Paint at the given text size measures the text in one line.
        Paint paint = new Paint();
        paint.setTextSize(size);
        // The limit is half of maxSize minus 40dp, one column's share. At 1080 px width and
        // density 3 the limit is (1080-120)/2 = 480 px, and a wider text counts as 2 lines. The
        // result is never above 2.
        if ((int) paint.measureText(s) <= (maxSize - AppUtils.dip2px(40)) / 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void setPlayerApi(ZalreZoApi api) {
        feedSmallPlayerApi = api;
    }

    @Override
    public void setPlayableItem(PlayableCard item) {

    }

    @Override
    public View getPlayFollowView() {
        // The followed card is re-picked on each call, so curSmallItem tracks what is on screen
        // now.
        curSmallItem = findFirstPlayableItem();
        if (curSmallItem != null) {
            return curSmallItem.getPlayView(rv);
        }
        LogTools.logInfo2(TAG, "getPlayFollowView curSmallItem == null");
        return null;
    }

    private PlayableCard findFirstPlayableItem() {
        LogTools.logVerbose2(TAG, "findFirstPlayableItem");
        if(rv == null) return null;
        // The grid manager passes this cast because GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
        if(layoutManager == null) return null;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // A card is only searched for when the grid's first position is visible.
        if (firstVisibleItem != 0) {
            LogTools.logInfo2(TAG, "findFirstPlayableItem 第一个可播放Item没找到，因为firstVisibleItem s!= 0");
            return null;
        }

        SimpleAdapter simpleAdapter = (SimpleAdapter) this.rv.getAdapter();
        if(simpleAdapter == null) {
            LogTools.logInfo2(TAG, "findFirstPlayableItem simpleAdapter == null");
            return null;
        }
        for (int i = firstVisibleItem; i < simpleAdapter.getItemCount(); i++) {
            View child = layoutManager.findViewByPosition(i);
            // The search ends at the first position with no view laid out, not skipping past it.
            if (child == null) {
                return null;
            }
            int visibility = ViewUtils.getVisiblePercent(child);
            // Only cells at least 99 percent visible are candidates.
            if (visibility >= 99) {
                SimpleItem item = simpleAdapter.getItem(i);
                if (item instanceof PlayableCard) {
                    PlayableCard smallPlayableItem = (PlayableCard) item;
                    // A playable card without video info is skipped, and the search moves to the
                    // next position.
                    if (smallPlayableItem.getVideoInfo(new HashMap<>()) != null) {
                        // The found card's position is recorded before it is returned.
                        item.setPos(i);
                        LogTools.logVerbose2(TAG, "找到了第一个可播放Item :"+item);
                        return smallPlayableItem;
                    } else {
                        LogTools.logVerbose2(TAG, "findFirstPlayableItem 没有下发直播数据 index=" + i);
                    }
                }
            }
        }
        LogTools.logInfo2(TAG, "第一个可播放Item没找到");
        return null;
    }

    /**
     * Player events go to the currently followed card only.
     */
    public void onPlayEvent(PlayerEvent event) {
        if (curSmallItem != null) {
            curSmallItem.onPlayEvent(event);
        } else {
            LogTools.logInfo2(TAG, "onPlayEvent curSmallItem == null");
        }
    }

    /**
     * 更新预约订阅状态
     */
    public void updateLiveCardBookStatus() {
        // Booking status is refreshed on each poster card in the adapter, and other item types are
        // ignored.
        if(adapter == null || adapter.getDataBuilder() == null) return;
        List<SimpleItem> items = adapter.getDataBuilder().getItems();
        if(items != null && items.size() > 0) {
            for (SimpleItem item : items) {
                if (item instanceof HomeVipTwoPosterItem) {
                    ((HomeVipTwoPosterItem) item).updateLiveCardBookStatus();
                }
            }
        }
    }

    /**
     * 设置开始时间
     */
    public void updateStartTime(long curTimeSecond) {
        // The current time in seconds goes to each poster card to update its start-time display.
        if(adapter == null || adapter.getDataBuilder() == null) return;
        List<SimpleItem> items = adapter.getDataBuilder().getItems();
        if(items != null && items.size() > 0) {
            for (SimpleItem item : items) {
                if (item instanceof HomeVipTwoPosterItem) {
                    ((HomeVipTwoPosterItem) item).updateStartTime(curTimeSecond);
                }
            }
        }
    }
}
