/*
 * Shows search hot words one at a time in a ViewFlipper inside this FrameLayout, rotates them on a
 * timer, and reports an impression after each timed or same-data advance. Words come from
 * HotWordHelper.readFromCacheAsync, keyed by tabId, channelId and the happening-channel flag.
 * refresh, updateTabAndChannel and forceRefresh all reach loadCacheAndApply, whose callback posts
 * applyDataList to the flipper's queue. applyDataList either advances the existing views when the
 * word texts match, or rebuilds one SearchHotWordsTextView per word, falling back to a single "搜索"
 * entry. Rotation is driven by flipRunnable and gated by detached, visibleToUser and paused, and
 * it shares lastApplyTime with applyDataList so no flip lands within 300 ms of an apply.
 */
package com.tencent.videolite.android.business.framework.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.flags.ConfigKeys;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class SearchHotWordsViewFlipper extends FrameLayout {

    public static final String TAG = "SearchHotWordsViewFlipper";
    /**
     * Values of the setGravity attribute; initAttributes turns them into Gravity flag pairs, and
     * any other value falls back to the left-aligned start case.
     */
    public static final int GRAVITY_START = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_END = 2;

    public static final int DIRECTION_BOTTOM_TO_TOP = 0;
    public static final int DIRECTION_TOP_TO_BOTTOM = 1;
    public static final int DIRECTION_RIGHT_TO_LEFT = 2;
    public static final int DIRECTION_LEFT_TO_RIGHT = 3;

    /**
     * Values of the setFlags attribute; initAttributes replaces them with Paint flags, so after
     * construction flags holds Paint bits rather than these codes.
     */
    public static final int FLAG_STRIKE_THRU = 0;
    public static final int FLAG_UNDERLINE = 1;

    public static final int TYPEFACE_NORMAL = 0;
    public static final int TYPEFACE_BOLD = 1;
    public static final int TYPEFACE_ITALIC = 2;
    public static final int TYPEFACE_BOLD_ITALIC = 3;

    public ViewFlipper flipper;

    /**
     * Words in the same order as the flipper's children, so index i names child i; stays null
     * until the first applyDataList and is then cleared and refilled in place.
     */
    public CopyOnWriteArrayList<SearchHotWord> hotWords;

    /**
     * flipIntervalMs is overwritten from config by loadFlipInterval before each scheduling;
     * animDurationMs sets both animation lengths and is added to the interval when flipRunnable
     * reposts itself, e.g. 3000 + 200 = 3200 ms.
     */
    public int flipIntervalMs = 3000, animDurationMs = 200;
    public boolean singleLine = true;
    public int textColor;
    public int textSize = 16;// dp
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    /**
     * -1 means the attribute was absent, which the switch in initAttributes maps to
     * ANTI_ALIAS_FLAG alone.
     */
    public int flags = -1;
    public int typeface = 0;
    public boolean hasDirection = false;
    public int direction = 0;
    public boolean hasAnimDuration = false;
    @AnimRes
    public int inAnimRes = R.anim.anim_bottom_in;
    @AnimRes
    public int outAnimRes = R.anim.anim_top_out;
    /**
     * Both gate startFlipping; visibleToUser starts false, so the startFlipping call made during
     * construction schedules nothing.
     */
    public boolean detached;
    public boolean visibleToUser;

    /**
     * tabId 与 channelId 用于读取对应的热词缓存
     */
    public String tabId = "";
    public String channelId = "";

    /**
     * 是否是时事频道
     */
    public volatile boolean currentIsHappeningChannel = false;
    /**
     * 时事频道状态是否发生了切换
     */
    public volatile boolean channelChanged = false;
    /**
     * 标记 ViewFlipper 是否暂停轮播
     */
    public boolean paused = false;
    /**
     * 上次 apply/刷新时间戳，用于节流
     */
    public long lastApplyTime = 0L;

    /**
     * Written together by recordApplyTime after each rebuild or same-data advance, and read only
     * by forceRefresh for its 500 ms same-channel debounce.
     */
    public long lastRefreshTime = 0;
    public String lastRefreshChannel = "";
    private static final long REFRESH_DEBOUNCE_MS = 500;


    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, SearchHotWord hotWord, int position);
    }

    public SearchHotWordsViewFlipper(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in initAttributes with defStyle 0, which also creates and adds the
     * flipper, so flipper is non-null after construction.
     */
    public SearchHotWordsViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * 读取自定义属性，创建 ViewFlipper 并设置点击事件
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchHotWordsViewFlipperStyle, defStyle, 0);
        flipIntervalMs = typedArray.getInteger(R.styleable.SearchHotWordsViewFlipperStyle_setInterval, flipIntervalMs);
        singleLine = typedArray.getBoolean(R.styleable.SearchHotWordsViewFlipperStyle_setSingleLine, true);
        textColor = typedArray.getColor(R.styleable.SearchHotWordsViewFlipperStyle_setTextColor, textColor);
        // Only overwritten when the attribute is present: getDimension yields pixels, which are
        // passed through UIHelper.px2dp to match the dp unit noted on the field.
        if (typedArray.hasValue(R.styleable.SearchHotWordsViewFlipperStyle_setTextSize)) {
            textSize = (int) typedArray.getDimension(R.styleable.SearchHotWordsViewFlipperStyle_setTextSize, textSize);
            textSize = UIHelper.px2dp(context, textSize);
        }
        int gravityAttr = typedArray.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setGravity, GRAVITY_START);
        switch (gravityAttr) {
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                break;
            case GRAVITY_END:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case GRAVITY_START:
            default:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
        }
        hasAnimDuration = typedArray.hasValue(R.styleable.SearchHotWordsViewFlipperStyle_setAnimDuration);
        animDurationMs = typedArray.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setAnimDuration, animDurationMs);
        hasDirection = typedArray.hasValue(R.styleable.SearchHotWordsViewFlipperStyle_setDirection);
        direction = typedArray.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setDirection, direction);
        flags = typedArray.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setFlags, flags);
        // Example: attribute 1 gives UNDERLINE_TEXT_FLAG | ANTI_ALIAS_FLAG, and an absent
        // attribute (-1) gives ANTI_ALIAS_FLAG alone.
        switch (flags) {
            case FLAG_STRIKE_THRU:
                flags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case FLAG_UNDERLINE:
                flags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                flags = Paint.ANTI_ALIAS_FLAG;
                break;
        }
        typeface = typedArray.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setTypeface, typeface);
        // The default case leaves the value as read, so TYPEFACE_NORMAL's 0 stays 0, which equals
        // Typeface.NORMAL.
        switch (typeface) {
            case TYPEFACE_BOLD:
                typeface = Typeface.BOLD;
                break;
            case TYPEFACE_ITALIC:
                typeface = Typeface.ITALIC;
                break;
            case TYPEFACE_BOLD_ITALIC:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }
        // Must come after the last attribute read, because a recycled TypedArray may not be used
        // again.
        typedArray.recycle();
        // Init field objects
        flipper = new ViewFlipper(getContext());
        // -1 is MATCH_PARENT in both dimensions, so the flipper fills this layout.
        flipper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(flipper);
        // visibleToUser is still false here, so this only clears callbacks; real rotation starts
        // from onAttachedToWindow or a later startFlipping once visibleToUser is true.
        startFlipping();

        // Maps the displayed child index into hotWords. The range check covers a click before any
        // data arrives, in which case only EventCollector sees the click.
        flipper.setOnClickListener(v -> {
            if (flipper != null) {
                int currentIndex = flipper.getDisplayedChild();
                if (itemClickListener != null && hotWords != null
                        && currentIndex >= 0 && currentIndex < hotWords.size()) {
                    itemClickListener.onItemClick(v, hotWords.get(currentIndex), currentIndex);
                }
            }
            EventCollector.getInstance().onViewClicked(v);
            return;
        });
    }

    /**
     * Animations are reloaded on every call, and animDurationMs overrides whatever duration the
     * resources declare.
     */
    private void setAnimations(@AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        if (flipper == null) return;
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnimRes);
        in.setDuration(animDurationMs);
        flipper.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnimRes);
        out.setDuration(animDurationMs);
        flipper.setOutAnimation(out);
    }

    public void refresh() {
        refresh((SearchHotWord) null);
    }

    /**
     * 300ms 节流，刷新前对比锚点热词
     *
     * @param other null 表示自动取 getCurrentSearchHotWord() 作为高亮热词，非 null 用作对比锚点
     */
    public synchronized void refresh(SearchHotWord other) {
        if (other == null) {
            LogTools.logVerbose2(TAG, "refresh other =null -> getCurrent ");
            other = getCurrentSearchHotWord();
        }
        LogTools.logVerbose2(TAG,
                "refresh " + hashCode() + " other = " + (other != null ? other.text.text : "null"));

        boolean shouldRefresh = (currentIsHappeningChannel
                || channelChanged
                || lastApplyTime == 0
                || System.currentTimeMillis() - lastApplyTime > 300);
        if (shouldRefresh) {
            loadCacheAndApply(other);
        } else {
            LogTools.logVerbose2(TAG, "refresh: 300ms 节流跳过");
        }
    }

    /**
     * 更新 tabId/channelId 并刷新
     */
    public void updateTabAndChannel(String tabId, String channelId) {
        // Unlike setCurrentTabAndChannel, null values are stored as given, and a refresh follows
        // immediately.
        this.tabId = tabId;
        this.channelId = channelId;
        refresh(null);
    }

    /**
     * 异步读取缓存并 apply 到 ViewFlipper。
     * <p>
     * UI 更新通过 {@code flipper.post} 切换到主线程。
     *
     * @param anchorHotWord refresh 入口获取的当前高亮热词，用于在回调时对比是否发生变化
     */
    private synchronized void loadCacheAndApply(final SearchHotWord anchorHotWord) {
        LogTools.logVerbose2(TAG, "刷新入口 loadCacheAndApply start ");

        final SearchHotWord currentSearchHotWord = getCurrentSearchHotWord();
        if (isOtherWordChanged(anchorHotWord, currentSearchHotWord, "loadCacheAndApply , refresh return")) {
            return;
        }

        HotWordHelper.readFromCacheAsync(tabId, channelId, 0,
                currentIsHappeningChannel ? 1 : 0,
                (dataList) -> {
                    LogTools.logVerbose2(TAG, "readFromCacheAsync OK 读取Cache成功");
                    if (dataList == null) {
                        // cache 缺失兜底
                        handleCacheMiss();
                        return;
                    }
                    if (flipper != null) {
                        flipper.post(() -> {
                            if (isOtherWordChanged(anchorHotWord, currentSearchHotWord, "refresh onOK")) {
                                return;
                            }
                            applyDataList(dataList);
                        });
                    }
                });
    }

    /**
     * Returns true only when anchor, flipper and current word are all non-null and their texts
     * differ. Example: anchor "A", current "B" gives true; a null current word gives false.
     */
    private boolean isOtherWordChanged(SearchHotWord anchorHotWord, SearchHotWord currentHotWord, String tag) {
        if (anchorHotWord != null && flipper != null) {
            if (currentHotWord != null && !anchorHotWord.text.text.equals(currentHotWord.text.text)) {
                LogTools.logVerbose2(TAG, tag + " ... otherSearchHotWord=" + anchorHotWord.text.text + " currentSearchHotWord=" + currentHotWord.text.text);
                return true;
            }

            return false;
        }
        return false;
    }

    /**
     * Returns the colors of the displayed child when it is a SearchHotWordsTextView, and null when
     * there are no children or the child is of another type.
     */
    private ColorStateList getTextColorHistory() {
        if (flipper.getChildCount() <= 0) {
            return null;
        }
        ColorStateList colorStateList = null;
        int current = flipper.getDisplayedChild();
        View child = flipper.getChildAt(current);

        if (child instanceof SearchHotWordsTextView) {
            colorStateList = ((SearchHotWordsTextView) child).getTextColors();
        }
        return colorStateList;
    }

    /**
     * Children are made non-clickable so they do not consume taps, leaving the click to the
     * flipper's listener.
     */
    private void bindTextView(SearchHotWordsTextView textView, SearchHotWord hotWord) {
        if (textView == null) {
            return;
        }

        textView.setSingleLine(singleLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(gravity);
        textView.setClickable(false);
        textView.setFocusableInTouchMode(false);

        textView.bindData(hotWord);
    }

    /**
     * 判断两个 SearchHotWord 列表是否逻辑相同（按列表顺序逐一比较 text.text）
     */
    private boolean isSameList(List<SearchHotWord> oldList, List<SearchHotWord> newList) {
        // An empty old list never counts as the same, so an empty hotWords always takes the
        // rebuild path. Example: [A,B] vs [A,B] is true, [A,B] vs [B,A] is false, and any null
        // word or text gives false.
        if (oldList == null || newList == null || oldList.size() != newList.size() || oldList.isEmpty()) return false;
        for (int i = 0; i < oldList.size(); i++) {
            SearchHotWord oi = oldList.get(i);
            SearchHotWord ni = newList.get(i);
            if (oi == null || oi.text == null || oi.text.text == null
                    || ni == null || ni.text == null || ni.text.text == null) return false;
            if (!oi.text.text.equals(ni.text.text)) return false;
        }
        return true;
    }

    /**
     * 将数据列表 apply 到 ViewFlipper（同一逻辑数据只翻页，否则重建 ViewFlipper）
     */
    private synchronized void applyDataList(List<SearchHotWord> dataList) {
        // Same texts: the call advances one word unless the last apply was under 300 ms ago.
        // Different texts: hotWords is replaced and the children are rebuilt, or the fallback is
        // shown for an empty list.
        if (isSameList(hotWords, dataList)) {
            long sinceLastApply = System.currentTimeMillis() - lastApplyTime;
            if (sinceLastApply < 300) {
                LogTools.logVerbose2(TAG, "applyDataList: 数据未变化且距上次 refresh/apply 仅 " + sinceLastApply + "ms，跳过翻页");
                return;
            }
            LogTools.logVerbose2(TAG, "applyDataList: 数据未变化，切换到下一个热词");
            // With a single child there is nothing to advance to, so no impression is reported
            // either.
            if (flipper != null && flipper.getChildCount() > 1) {
                flipper.showNext();
                reportImpression(getCurrentSearchHotWord());
            }
            recordApplyTime();
            return;
        }

        if (hotWords == null) {
            hotWords = new CopyOnWriteArrayList<>();
        }
        // Clearing and refilling keeps the same list object that the click handler and
        // getCurrentSearchHotWord read.
        hotWords.clear();
        hotWords.addAll(dataList);
        if (!hotWords.isEmpty()) {
            LogTools.logVerbose2(TAG, "applyDataList: 数据有变化，重建 ViewFlipper，数据量=" + hotWords.size());
            rebuildViews();
        } else {
            LogTools.logVerbose2(TAG, "applyDataList: dataList 空");
            // showSearchFallback calls back into this method with one "搜索" word. That list differs
            // from the now-empty hotWords, so it rebuilds a single child before this outer call
            // stamps lastApplyTime.
            showSearchFallback();
        }
        lastApplyTime = System.currentTimeMillis();
        recordApplyTime();
    }

    /**
     * 记录一次刷新/apply 的时间戳和频道 ID，供防抖对比使用。
     */
    private void recordApplyTime() {
        lastRefreshTime = System.currentTimeMillis();
        lastRefreshChannel = channelId;
    }

    /**
     * 重建 ViewFlipper 子视图并启动轮播
     */
    private void rebuildViews() {
        // Stops rotation first so no pending flip runs while the children are removed. Children
        // are added in list order to keep child i matched to hotWords i. With one child,
        // animations are cleared and rotation is not restarted, so the word stays put.
        if (flipper == null) return;
        stopFlipping();
        flipper.removeAllViews();
        for (int i = 0; i < hotWords.size(); i++) {
            SearchHotWordsTextView textView = new SearchHotWordsTextView(getContext());
            bindTextView(textView, hotWords.get(i));
            textView.setTextColor(textColor);
            flipper.addView(textView, i);
        }
        if (flipper.getChildCount() > 1) {
            setAnimations(inAnimRes, outAnimRes);
            startFlipping();
        } else {
            flipper.setInAnimation(null);
            flipper.setOutAnimation(null);
        }
    }

    /**
     * cache 读取后为 null 时的兜底处理。
     * <p>
     * 若 {@code hotWords} 已有值则保持当前展示；
     * 若 {@code hotWords} 为空则兜底显示"搜索"。
     */
    private void handleCacheMiss() {
        if (hotWords == null || hotWords.isEmpty()) {
            LogTools.logVerbose2(TAG, "handleCacheMiss: 缓存未命中且无展示数据，显示兜底搜索");
            if (flipper != null) {
                // Posted so the fallback's view changes run on the flipper's queue, like the
                // normal cache path.
                flipper.post(this::showSearchFallback);
            }
        } else {
            LogTools.logVerbose2(TAG, "trulyRefresh: 缓存未命中，保持当前展示");
        }
    }

    private void showSearchFallback() {
        // Builds a one-word list whose only field set is text, so the word has no impression data.
        List<SearchHotWord> fallbackList = new ArrayList<>();
        SearchHotWord fallback = new SearchHotWord();
        TextInfo textInfo = new TextInfo();
        textInfo.text = "搜索";
        fallback.text = textInfo;
        fallbackList.add(fallback);
        applyDataList(fallbackList);
        LogTools.logVerbose2(TAG , "onlySearchText: 时事频道锁定热词为搜索二字! currentIsHappeningChannel : " + currentIsHappeningChannel);
    }

    /**
     * 从配置读取轮播间隔（秒），最小 3000ms
     */
    private void loadFlipInterval() {
        // The config value is whole seconds. Example: "5" gives 5000 ms, "2" gives 2000 ms, which
        // is raised to 3000, and a non-numeric value keeps the previous interval before the same
        // minimum applies.
        try {
            flipIntervalMs = Integer.parseInt((String) ConfigKeys.SEARCH_HOT_WORD_INTERVAL.getValue()) * 1000;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (flipIntervalMs < 3000) {
            flipIntervalMs = 3000;
        }
    }

    /**
     * 曝光上报：记录搜索栏当前展示热词的曝光
     *
     * @param searchHotWord 当前曝光的热搜词实体，用于读取 impression.reportParams
     */
    public void reportImpression(SearchHotWord searchHotWord) {
        // Builds udf_kv with eid "search_bar", the word's parsed report params and a cur_pg map
        // holding ref_pg, pg_stp and pgid. Common params are added, and the result is sent as an
        // "imp" event. Any exception, such as a null impression, is caught and printed, so
        // reporting never interrupts rotation.
        if (hotWords == null || flipper == null) {
            return;
        }

        if (searchHotWord == null) {
            return;
        }

        try {
            Map<String, Object> pgacts = new HashMap<>();
            pgacts.put("eid", "search_bar");
            pgacts.putAll(ReportParamsParser.parse(searchHotWord.impression.reportParams));

            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, Object> ref_pg = new HashMap<>();
            ref_pg.put("pgid", PageReportHelper.getRefPageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", PageReportHelper.getPageStep() + "");
            cur_pg.put("pgid", PageIdProvider.getCurrentPageId() + "");
            pgacts.put("cur_pg", cur_pg);

            Map<String, Object> params = new HashMap<>();
            params.put("udf_kv", pgacts);
            params.putAll(PageReportHelper.getInstance().getCommonParams());
            MTAReport.reportWithKeyValues("imp", params, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全获取当前展示的 SearchHotWord，若未初始化返回 null。
     */
    public SearchHotWord getCurrentSearchHotWord() {
        // Relies on hotWords and the flipper children sharing indexes; an out-of-range index or
        // any exception yields null instead.
        try {
            if (hotWords == null || flipper == null) return null;
            int flipperDisplayedChild = flipper.getDisplayedChild();
            if (flipperDisplayedChild >= 0 && flipperDisplayedChild < hotWords.size()) {
                return hotWords.get(flipperDisplayedChild);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the color for views built later and pushes it to each existing child through
     * applyTextColor.
     */
    public void updateTextColor(int progressSearchHotWordsColor) {

        textColor = progressSearchHotWordsColor;
        if (flipper != null) {

            for (int i = 0; i < flipper.getChildCount(); i++) {
                SearchHotWordsTextView child = (SearchHotWordsTextView) flipper.getChildAt(i);
                child.applyTextColor(progressSearchHotWordsColor);
            }
        }

    }

    public void startFlipping() {
        // Clearing first leaves at most one flipRunnable pending, however often this is called.
        stopFlipping();
        if (detached || !visibleToUser) return;
        loadFlipInterval();
        postDelayed(flipRunnable, flipIntervalMs);
    }

    /**
     * Stops both the ViewFlipper's own auto-flip and this view's posted flipRunnable.
     */
    public void stopFlipping() {
        if (flipper != null) {
            flipper.stopFlipping();
            flipper.clearAnimation();
        }
        removeCallbacks(flipRunnable);
    }

    /**
     * Posted on this view rather than the flipper. Each tick advances one word unless paused or
     * within 300 ms of an apply, rereads the interval, and reposts only while more than one word
     * exists. With a single word the chain ends until startFlipping runs again.
     */
    public Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            if (flipper == null) {
                return;
            }
            if (!paused) {
                long sinceLastApply = System.currentTimeMillis() - lastApplyTime;
                if (sinceLastApply < 300) {
                    LogTools.logVerbose2(TAG, "mRunnable: 距上次 refresh/apply 仅 " + sinceLastApply + "ms，跳过翻页");
                } else {
                    flipper.showNext();
                    reportImpression(getCurrentSearchHotWord());
                }
            } else {
                LogTools.logVerbose2(TAG, "mRunnable: 轮播已暂停，跳过翻页");
            }
            loadFlipInterval();
            if (hotWords != null && hotWords.size() > 1) {
                postDelayed(this, flipIntervalMs + animDurationMs);
            }
        }
    };

    /**
     * Only records the flag; it takes effect at the next startFlipping.
     */
    public void setVisibleToUser(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
    }

    /**
     * 暂停轮播
     */
    public void pauseFlipping() {
        // The runnable keeps rescheduling while paused and just skips the flip, so resumeFlipping
        // takes effect on the next tick.
        paused = true;
    }

    /**
     * 恢复轮播
     */
    public void resumeFlipping() {
        paused = false;
    }

    public void setCurrentTabAndChannel(String tabId, String channelId) {
        // Null becomes an empty string, and no refresh is triggered, unlike updateTabAndChannel.
        this.tabId = (tabId == null) ? "" : tabId;
        this.channelId = (channelId == null) ? "" : channelId;
    }

    public void setCurrentIsHappeningChannel(boolean isChange) {
        // channelChanged is true only when the flag actually flips. Example: false to true sets it
        // true, and a second call with true sets it back to false.
        channelChanged = (currentIsHappeningChannel != isChange);
        currentIsHappeningChannel = isChange;
    }

    /**
     * 设置 item 点击监听器
     */
    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置 ViewFlipper 中所有 TextView 的字体颜色
     */
    public void setTextColor(int color) {
        // Uses setTextColor on the children, whereas updateTextColor goes through applyTextColor.
        this.textColor = color;
        if (flipper != null) {
            for (int i = 0; i < flipper.getChildCount(); i++) {
                ((SearchHotWordsTextView) flipper.getChildAt(i)).setTextColor(color);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears detached before startFlipping, whose guard reads it.
        detached = false;
        startFlipping();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        stopFlipping();
    }

    /**
     * Returning true claims every touch sequence at this level, so the events are handled by this
     * view's onTouchEvent and do not reach the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /**
         * 拦截触摸事件，下层内容不再监听滑动
         */
        return true;
    }

    /**
     * 强制刷新（同一频道 500ms 内防抖）
     */
    public synchronized void forceRefresh() {
        LogTools.logVerbose2(TAG, "forceRefresh: 强制刷新 tab=" + tabId + " channel=" + channelId);
        long now = System.currentTimeMillis();
        if (lastRefreshTime > 0
                && (now - lastRefreshTime) < REFRESH_DEBOUNCE_MS
                && TextUtils.equals(lastRefreshChannel, channelId)) {

            LogTools.logVerbose2(TAG, "forceRefresh: 500ms 防抖跳过 tab=" + tabId
                    + " channel=" + channelId + " elapsed=" + (now - lastRefreshTime) + "ms");
            return;
        }
        loadCacheAndApply(getCurrentSearchHotWord());
    }


}
