/*
 * Lays out up to nine community-post images as child cards inside a FrameLayout and rotates
 * through the animated ones. setData stores the card and image item, merges report parameters into
 * each image, and calls rebuildCards. rebuildCards sizes cells from the screen width and places
 * either one aspect-sized card or a grid of square cells; onMeasure later recomputes the cell size
 * from the width spec to set this view's height. play schedules startAnimation on the main-thread
 * handler, and playNextFrame walks currentIndex across the cards, chaining through load callbacks
 * until stopAnimation clears the flag and every pending runnable. A tapped card goes to the
 * listener for preview and its index is remembered, so the rotation resumes there when the
 * preview-finish event arrives over EventBus while the view is attached.
 */
package com.tencent.videolite.android.business.framework.ui.ninegrid;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.player.callback.PlayFollowable;
import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.u.f.n.ninegrid.NineGridPreviewHandler;
import n.z.h0.a.u.f.n.ninegrid.ViewHost;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.PlaceholderHolder;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import app.ui.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc 社区图片九宫格控件
 */

public class NineGridView extends FrameLayout
        implements ViewHost, View.OnClickListener, PlayFollowable {

    public static final String TAG = "NineGridView";
    public static final int MAX_COUNT = 9;

    /**
     * Bound to the main looper so the animation runnables run on the UI thread; stopAnimation
     * clears every pending message on it, not only animationRunnable.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ONACommunityComponentImageItem imageItem;
    public CommonCommunityCard card;
    /**
     * Full image list from the last non-empty setData; it can hold more than MAX_COUNT entries,
     * but only the first nine get cards.
     */
    public List<CommunitySingleImageInfo> imageInfos = new ArrayList<>();
    /**
     * Cards in index order, matching the first getListSize() entries of imageInfos; playNextFrame
     * indexes into it with currentIndex.
     */
    public ArrayList<ImgCardView> cardViews = new ArrayList<>();

    public String postId; // 帖子id

    public int rowCount;
    public int columnCount;
    /**
     * Side of one square cell, a third of availableWidth after two gaps: width 330 with spacing 15
     * gives 100.
     */
    public int cellSize;
    public int spacing;
    public int availableWidth;

    /**
     * Card currently in the rotation; stays -1 until startAnimation sets it.
     */
    public int currentIndex = -1;

    /**
     * Set false by stopAnimation; playNextFrame checks it first, so clearing it ends the chain at
     * the next step.
     */
    public boolean animating;
    public Runnable animationRunnable = this::startAnimation;

    /**
     * Index of the last tapped card, or -1; startAnimation consumes it once and resets it.
     */
    public int clickedIndex = -1;
    public Context context;
    /**
     * Set to a NineGridPreviewHandler in the constructor; rebuildCards, addCard and each card's
     * click listener call it without a null check.
     */
    public OnImageActionListener listener;

    public PlayableCard playableItem;
    public ZalreZoApi playerApi;

    /**
     * 图片事件监听器
     */
    public interface OnImageActionListener {
        /**
         * 图片item点击 处理九宫格图片点击后的预览
         *
         * @param host      九宫格图片所在view
         * @param imagIv    九宫格图片
         * @param index     图片索引位置
         * @param lstEntity 九宫格图片数据entity
         * @param postId    帖子id
         */
        void onImageClick(ViewHost host, ImageView imagIv, int index, List<CommunitySingleImageInfo> lstEntity, String postId);

        /**
         * 曝光上报
         *
         * @param viewHost   曝光的view
         * @param impression 曝光信息
         * @param isVideo    卡片的状态标记
         */
        void reportExposure(View viewHost, Impression impression, boolean isVideo);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        listener = new NineGridPreviewHandler();
        readAttributes(context, attrs);
        setPadding(UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
        // Field initializers have already run, so imageInfos is empty here and the view always
        // starts GONE until setData supplies images.
        if (getListSize() == 0) {
            setVisibility(GONE);
        }

        setOnClickListener(this);
    }

    @Override
    public void setPlayerApi(ZalreZoApi api) {
        this.playerApi = api;
    }

    @Override
    public View getPlayFollowView() {
        return null;
    }

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        this.playableItem = playableItem;
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // 获取自定义属性, 图片间隔
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.NineGridView);
        // Falls back to the d05 dimension when the attribute is absent.
        spacing = (int) ta.getDimension(R.styleable.NineGridView_space, UIHelper.getDimensionPixelSizeById(R.dimen.d05));
        ta.recycle();
    }

    public void setData(CommonCommunityCard card, ONACommunityComponentImageItem item) {
        this.card = card;
        this.imageItem = item;
        this.postId = card.postId;
        // 根据类型设置九宫格组件背景色
        if (item.type == 1) {
            setBackgroundColor(getResources().getColor(R.color.color_f5f6f9));
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
        List<CommunitySingleImageInfo> itemImages = item.images;
        // Merging happens before the empty check, so it runs even when the view ends up hidden.
        for (int i = 0; i < itemImages.size(); i++) {
            ImpressionHelper.mergeReportParams(itemImages.get(i).impression, item.impression);
        }
        // Returns without clearing imageInfos or the existing children, so earlier cards stay
        // attached while the view is GONE.
        if (itemImages.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        imageInfos.clear();
        imageInfos.addAll(itemImages);
        rebuildCards();
    }

    // 重建子卡片，根据列表项大小来创建卡片数量
    private void rebuildCards() {
        // Both lists are cleared first so cardViews and the children stay in step; a rebuild after
        // a configuration change starts from nothing.
        cardViews.clear();
        removeAllViews();

        int listSize = getListSize();
        // Sets rowCount, columnCount and cellSize, which addCard and measureImageSize read next.
        updateCellSize();
        // A single image keeps its aspect ratio instead of a square cell and sits at the top-left
        // with no margins.
        if (listSize == 1) {
            CommunitySingleImageInfo pictureInfo = imageInfos.get(0);
            ImgCardView cardView = createCard(0);
            cardViews.add(cardView);
            int[] size = measureImageSize(imageInfos);
            LayoutParams lp = new LayoutParams(size[0], size[1]);
            cardView.setLayoutParams(lp);
            addView(cardView, lp);
            // Exposure is reported for each card on every rebuild, with that card's isAnimated()
            // flag.
            listener.reportExposure(cardView, pictureInfo.impression, cardView.isAnimated());
        } else {
            for (int i = 0; i < listSize; i++) {
                ImgCardView cardView = createCard(i);
                addCard(cardView, i, imageInfos);
                cardViews.add(cardView);
            }
        }

        requestLayout();
    }

    // 根据列表大小更新九宫格分行数量
    private void computeGrid(int listSize) {
        // One to three images give one row of that many columns; four give 2×2; five or six give
        // 2×3; seven or more give 3×3, so five images leave the last cell of the second row empty.
        if (listSize <= 3) {
            rowCount = 1;
            columnCount = listSize;
        } else if (listSize <= 6) {
            rowCount = 2;
            columnCount = 3;
            if (listSize == 4) {
                columnCount = 2;
            }
        } else {
            rowCount = 3;
            columnCount = 3;
        }
    }

    // 根据数据确定图片宽高（单张图片特殊处理）
    private int[] measureImageSize(List<CommunitySingleImageInfo> listSize) {
        // Stays a square of cellSize when the first entry is null, has no thumbnail info, or
        // reports a non-positive width or height.
        int[] size = new int[2];
        size[0] = size[1] = cellSize;
        CommunitySingleImageInfo pictureInfo;
        if (listSize.get(0) != null
                && (pictureInfo = listSize.get(0)).thumbnailPicInfo != null) {
            int width = pictureInfo.thumbnailPicInfo.width;
            int height = pictureInfo.thumbnailPicInfo.height;
            if (width > 0 && height > 0) {
                // wifMin spans two cells and the gap between them, hifMax three cells and two
                // gaps: with cellSize 100 and spacing 15 they are 215 and 330.
                int wifMin = cellSize * 2 + spacing;
                int wifMax = availableWidth;
                int hifMax = cellSize * 3 + spacing * 2;
                int wif = wifMin;
                int hif = wifMin;
                // With wifMin 215 and cellSize 100: ratio 0.3 gives 100×215, ratio 0.5 gives
                // 107×215, ratio 2 gives 215×107, ratio 3 gives 215×100.
                float ratio = width * 1.0f / height;
                if (ratio < 0.48f) {
                    // 超过最小宽高比，宽取一格，高取两格
                    hif = wifMin;
                    wif = cellSize;
                } else if (ratio >= 0.48f && ratio <= 1) {
                    // 正常范围，以高为准，等比例取缩放后宽度
                    wif = (int) (wif * ratio);
                } else if (ratio > 1 && ratio <= 2.0833333f) {
                    // 正常范围，以宽为准，等比例取缩放后高度
                    hif = (int) (hif / ratio);
                    wif = wifMin;
                } else {
                    // 超过最大宽高比，宽取两格，高取一格
                    hif = cellSize;
                    wif = wifMin;
                }
                // Width is capped at availableWidth and height at three rows.
                size[0] = Math.min(wif, wifMax);
                size[1] = Math.min(hif, hifMax);
            }
        }
        return size;
    }

    private ImgCardView createCard(final int i) {
        final ImgCardView cardView = new ImgCardView(context);
        cardView.setDataOnInit(i, imageInfos);
        // The listener runs before clickedIndex is stored; startAnimation later resumes the
        // rotation from this card.
        cardView.setOnClickListener(view -> {
            listener.onImageClick(NineGridView.this, cardView.getImageView(), i, imageInfos, postId);
            clickedIndex = i;
            EventCollector.getInstance().onViewClicked(view);
        });
        return cardView;
    }

    private void addCard(ImgCardView cardView, int i, List<CommunitySingleImageInfo> imageInfos) {
        int[] position = indexToGridPosition(i);

        int top, left;
        // With cellSize 100 and spacing 15, position (1, 2) gives leftMargin 230 and topMargin
        // 115.
        left = (cellSize + spacing) * position[1];
        top = (cellSize + spacing) * position[0];
        LayoutParams lp = new LayoutParams(cellSize, cellSize);
        lp.leftMargin = left;
        lp.topMargin = top;
        cardView.setLayoutParams(lp);
        addView(cardView, lp);
        listener.reportExposure(cardView, imageInfos.get(i).impression, cardView.isAnimated());
    }

    // 某一个item在整个九宫格的位置，(row, column)
    private int[] indexToGridPosition(int index) {
        int[] position = new int[2];
        // Scans row-major cells until pos * columnCount + col equals index, which yields row index
        // / columnCount and column index % columnCount: index 4 with three columns gives (1, 1).
        // An index past rowCount × columnCount leaves (0, 0).
        for (int pos = 0; pos < rowCount; pos++) {
            for (int col = 0; col < columnCount; col++) {
                int kpos = pos * columnCount + col;
                if (kpos == index) {
                    position[0] = pos;
                    position[1] = col;
                    break;
                }
            }
        }
        return position;
    }

    private void startAnimation() {
        // A tapped card is the starting point when there is one; otherwise the rotation starts at
        // card 0.
        if (clickedIndex != -1) {
            currentIndex = clickedIndex;
            clickedIndex = -1;
        } else {
            currentIndex = 0;
        }
        playNextFrame();
    }

    private int getAnimationSize() {
        // With more than MAX_COUNT images the rotation wraps after eight cards, so the ninth card
        // is never visited; otherwise it covers every card.
        if (imageInfos.size() > MAX_COUNT) {
            return 8;
        }
        return cardViews.size();
    }

    private int getListSize() {
        // Capped at MAX_COUNT: twelve images give 9, and a null or empty list gives 0.
        return imageInfos != null && !imageInfos.isEmpty() ? Math.min(imageInfos.size(), MAX_COUNT) : 0;
    }

    private boolean hasSingleActiveCard() {
        // Counts animated cards over all cards, stopping early at a second one; true only for
        // exactly one.
        int sum = 0;
        for (ImgCardView cardViwe : cardViews) {
            if (cardViwe.isAnimated()) {
                sum++;
                if (sum > 1) {
                    return false;
                }
            }
        }
        return sum == 1;
    }

    private boolean hasActiveCard() {
        // Uses the same eight-card range as getAnimationSize; playNextFrame recurses until it
        // meets an animated card, so the rotation must only start after this returns true.
        if (imageInfos.size() <= MAX_COUNT) {
            for (int i = 0; i < cardViews.size(); i++) {
                if (cardViews.get(i).isAnimated()) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < 8; i++) {
                if (cardViews.get(i).isAnimated()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateCellSize() {
        computeGrid(getListSize());
        // Derives width and cell size from the screen width minus padding; onMeasure later
        // recomputes both from the width spec.
        availableWidth = UIHelper.getContextScreenWidth(context) - getPaddingLeft() - getPaddingRight();
        cellSize = (int) ((availableWidth - spacing * 2) * 1.0f / 3f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // computeGrid runs again here because rowCount feeds the height below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        computeGrid(getListSize());

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both modes AT_MOST: takes the full offered size. One of them AT_MOST: height comes from
        // the grid. Neither: keeps the result of super.onMeasure.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            availableWidth = widthSize - getPaddingLeft() - getPaddingRight();
            cellSize = (int) ((availableWidth - spacing * 2) * 1.0f / 3f);
            int childListSize = getListSize();
            if (childListSize > 1) {
                // Three rows with cellSize 100 and spacing 15 give a height of 330.
                setMeasuredDimension(widthSize, cellSize * rowCount + (rowCount - 1) * spacing);
            } else {
                int[] size = measureImageSize(imageInfos);
                setMeasuredDimension(widthSize, size[1]);
            }
        }
    }

    @Subscribe
    public void onImgPreviewFinishEvent(PlaceholderHolder event) {
        // Restarts only a rotation that was running: stopAnimation resets every card and drops
        // pending posts, then animating is set back so the delayed startAnimation can begin from
        // clickedIndex.
        if (animating && hasActiveCard()) {
            stopAnimation();
            animating = true;
            handler.postDelayed(animationRunnable, 400);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means preview-finish events arrive
        // only while the view is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void stopAnimation() {
        animating = false;
        // A null token removes every callback and message on this handler, including chained
        // playNextFrame posts.
        handler.removeCallbacksAndMessages(null);
        for (ImgCardView cardView : cardViews) {
            cardView.resetAnimation();
        }
    }

    public void play() {
        // The rotation is scheduled only when an animated card is in range; the player call below
        // runs either way.
        if (hasActiveCard()) {
            animating = true;
            handler.postDelayed(animationRunnable, 100);
        }
        final ZalreZoApi api = playerApi;
        if (api != null) {
            api.playWithParams(playableItem, null);
        }
    }

    private void playNextFrame() {
        if (!animating) {
            return;
        }
        // currentIndex stays within range because every advance wraps modulo getAnimationSize.
        ImgCardView cardView = cardViews.get(currentIndex);
        if (!cardView.isAnimated()) {
            // 当前播放的卡片是静态的，寻找下一个卡片或结束
            currentIndex = (currentIndex + 1) % getAnimationSize();
            playNextFrame();
        } else {
            boolean singleActiveCard = hasSingleActiveCard();
            // 开始切换动图，若只有一张图为动图，则不等动图播放完毕
            if (singleActiveCard) {
                cardView.loadImage();
            } else {
                cardView.loadImageWithCallback(() -> {
                    // 动图播放完毕，寻找下一个卡片或结束
                    currentIndex = (currentIndex + 1) % getAnimationSize();
                    // Posting instead of calling directly lets stopAnimation cancel the next step,
                    // and animating is checked again when it runs.
                    handler.postDelayed(NineGridView.this::playNextFrame, 0);
                });
            }
        }
    }

    public LiteImageView getImageView2(int drawableIndex) {
        // Null when the index is out of range or the child is not an ImgCardView.
        View child = getChildAt(drawableIndex);
        if (child instanceof ImgCardView) {
            return ((ImgCardView) child).getImageView();
        }
        return null;
    }

    @Override
    public View findViewById2(int id) {
        // The id argument is used as a child index, not a view id.
        return getImageView2(id);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 平板或折叠屏上重建子卡片
        if (DeviceUtils.isTabletOrFold()) {
            rebuildCards();
        }
    }

    @Override
    public void onClick(View v) {
        if (imageItem != null && card != null) {
            if (imageItem.type == 1) {
                // 大图类型，使用 forwardAction 跳转
                ActionUtils.dispatchAction(getContext(), card.forwardAction);
            } else if (card.action != null && !TextUtils.isEmpty(card.action.url)) {
                ActionUtils.dispatchAction(getContext(), card.action);
            } else {
                // state：1-发布中，2-审核中，3-发布失败
                // 点击事件中处理非已发布内容的提示上报
                showUploadStateToast(card.state);
            }
            // 点击上报
            ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, this, null);
            // Reporting and binding run only when both imageItem and card are set; EventCollector
            // below is notified on every click.
            ImpressionHelper.bindImpressionToView(this, imageItem.impression);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * 显示非已发布内容状态的信息.
     */
    private void showUploadStateToast(int state) {
        Map<String, Object> params = new HashMap<>();
        // Only states 1, 2 and 3 set a value; any other state leaves params empty and nothing is
        // reported.
        if (state == 1) {
            // 发布中
            params.put("state", "uploading");
        } else if (state == 2) {
            // 审核中
            params.put("state", "verifying");
        } else if (state == 3) {
            // 发布失败
            params.put("state", "upload_failed");
        }
        if (!params.isEmpty()) {
            // 如果有异常原因，就上报
            PageReporter2.reportImpressionWithParams("toast_post_unavailable", ReportCenter.getCurPageId(), params);
        }
    }

    public void onPlayEvent(PlayerEvent event) {
        // Type 106 starts play(); types 5 and 3 stop the rotation; all other types are ignored.
        if (event.getType() == 106) {
            play();
        } else if (event.getType() == 5 || event.getType() == 3) {
            stopAnimation();
        }
    }
}
