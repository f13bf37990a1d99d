/*
 * A frame layout that rotates search hot words one at a time through a single ViewFlipper child.
 * It keeps one text view per word in the same order as the datas list, so the displayed child
 * index is also the list index. Layout attributes set timing, alignment, paint flags and animation
 * during construction. refreshWith throttles reload requests, refreshFromCache loads words through
 * HotWordHelper, and setDatas rebuilds the children on the flipper's queue and restarts rotation.
 * Rotation is driven by flipRunnable re-posting itself on this view, gated by window attachment,
 * visibleToUser and flipPaused; each advance reports an impression, and clicks forward the shown
 * word and its position. Most methods first ask PatchRedirectCenter for a redirector and, when one
 * is returned, hand the call to it and return without running their own body.
 */
package com.tencent.videolite.android.business.search.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchHotWordsViewFlipper extends FrameLayout {

    public static final String LOG_TAG = "SearchHotWordsViewFlipper_LaunchBug";

    /**
     * Values of the setGravity layout attribute; initFromAttributes maps them to Gravity
     * constants, and any other value keeps the left, vertically centred default.
     */
    public static final int GRAVITY_START_MODE = 0;
    public static final int GRAVITY_CENTER_MODE = 1;
    public static final int GRAVITY_END_MODE = 2;

    /**
     * Values of the setTypeface attribute; whatever integer the attribute holds is kept in
     * typeface as read.
     */
    public static final int TYPEFACE_DEFAULT_MODE = 0;
    public static final int TYPEFACE_SANS_MODE = 1;
    public static final int TYPEFACE_SERIF_MODE = 2;
    public static final int TYPEFACE_MONO_MODE = 3;

    /**
     * Values of the setFlags attribute, which initFromAttributes replaces with Paint flag masks.
     */
    public static final int FLAGS_NONE_MODE = 0;
    public static final int FLAGS_ALT_MODE = 1;

    public static final int DIRECTION_DEFAULT = 0;
    public static final int DIRECTION_REVERSE = 1;
    public static final int DIRECTION_ALT = 2;
    public static final int DIRECTION_EXTRA = 3;

    /**
     * Sole child, created in initFromAttributes; its children are one SearchHotWordsTextView per
     * entry of datas, in the same order.
     */
    public ViewFlipper viewFlipper;
    /**
     * Delay in ms before the next flip; loadFlipInterval overwrites it on each restart and each
     * tick, and never leaves it below 3000.
     */
    public int interval = 3000;//轮播间隔
    public boolean singleLine = true;//是否单行 默认单行
    public int textColor;// 颜色
    public int textSize = 16;//字体大小
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;//对齐方式

    /**
     * True only when the XML set setDirection, so the default 0 can be told apart from an explicit
     * 0.
     */
    public boolean hasDirection = false;// xml配置
    public int direction = 0;

    @AnimRes
    public int inAnimRes = R.anim.anim_bottom_in;
    @AnimRes
    public int outAnimRes = R.anim.anim_top_out;

    /**
     * Records whether the XML supplied the duration; animDuration is applied to both animations in
     * setAnimations and added to interval between ticks.
     */
    public boolean hasAnimDuration = false;
    public int animDuration = 200;// 动画时长 ms

    /**
     * -1 before attributes are read; after initFromAttributes it holds a Paint flag mask rather
     * than the attribute value.
     */
    public int flags = -1;

    public int typeface = TYPEFACE_DEFAULT_MODE;

    /**
     * Words backing the flipper's children, in a copy-on-write list so the tick and the click
     * handler can read it while setDatas replaces its contents. Null until the first setDatas.
     */
    public CopyOnWriteArrayList<SearchHotWord> datas;

    /**
     * One rotation tick, posted on this view's queue. It advances only when not paused, but always
     * reloads the interval and re-posts itself while there are at least two words, so
     * resumeFlipping takes effect at the next tick. Example: config value 5 and animDuration 200
     * give ticks 5200 ms apart.
     */
    public Runnable flipRunnable = new Runnable() {
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(140, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SearchHotWordsViewFlipper.this);
            }
        }

        @Override
        public void run() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(140, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            if (viewFlipper != null) {
                if (!flipPaused) {
                    viewFlipper.showNext();
                    final SearchHotWord hotWord = getCurrentSearchHotWord();
                    LogTools.logVerbose2(LOG_TAG, "mViewFlipper.showNext(): " + "显示下一个热词!");
                    // Reports the word that just became visible; getCurrentSearchHotWord reads it
                    // from the new displayed child index.
                    reportImpression(hotWord);
                }
                loadFlipInterval();
                // With one word or none the chain stops here, and only restartFlipping starts it
                // again.
                if (datas != null && datas.size() > 1) {
                    // 滚动一下，Runnable就run一次
                    postDelayed(flipRunnable, interval + animDuration);
                }
            }
        }
    };

    /**
     * Time in ms of the last refreshWith call, whether or not it reloaded; 0 means never called,
     * which always lets the first call through.
     */
    public long lastRefreshTime = 0;

    /**
     * Set by setCurrentIsHappeningChannel; either flag being true makes refreshWith bypass its 300
     * ms throttle. channelChanged keeps its value until the next setCurrentIsHappeningChannel
     * call.
     */
    public volatile boolean currentIsHappeningChannel = false;
    public volatile boolean channelChanged = false;

    public ItemClickListener itemClickListener;
    /**
     * When true, ticks keep being scheduled but skip showNext and the impression report.
     */
    public boolean flipPaused = false;

    /**
     * Delegates to the two-argument constructor, so initFromAttributes has already run, or been
     * redirected, before the redirector lookup here.
     */
    public SearchHotWordsViewFlipper(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public SearchHotWordsViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 2);
        // When redirected, initFromAttributes is skipped and viewFlipper stays null, which the
        // null checks elsewhere in the class allow for.
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initFromAttributes(context, attrs, 0);
    }

    private void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Most defaults come from the current field values, so a missing attribute keeps the
        // initialiser value, for example interval 3000 and animDuration 200.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchHotWordsViewFlipperStyle, defStyleAttr, 0);

        interval = ta.getInteger(R.styleable.SearchHotWordsViewFlipperStyle_setInterval, interval);
        singleLine = ta.getBoolean(R.styleable.SearchHotWordsViewFlipperStyle_setSingleLine, true);
        textColor = ta.getColor(R.styleable.SearchHotWordsViewFlipperStyle_setTextColor, textColor);
        // Only a size that is actually set is read; getDimension returns px, which is passed
        // through UIHelper.pxToDp before being stored.
        if (ta.hasValue(R.styleable.SearchHotWordsViewFlipperStyle_setTextSize)) {
            textSize = (int) ta.getDimension(R.styleable.SearchHotWordsViewFlipperStyle_setTextSize, textSize);
            textSize = UIHelper.pxToDp(context, textSize);
        }

        int gravityMode = ta.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setGravity, 0);
        switch (gravityMode) {
            case GRAVITY_START_MODE:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER_MODE:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_END_MODE:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }

        // hasValue is checked before reading, so the flag records whether the XML supplied a
        // duration, not whether it differs from 200.
        hasAnimDuration = ta.hasValue(R.styleable.SearchHotWordsViewFlipperStyle_setAnimDuration);
        animDuration = ta.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setAnimDuration, animDuration);

        hasDirection = ta.hasValue(R.styleable.SearchHotWordsViewFlipperStyle_setDirection);
        direction = ta.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setDirection, direction);

        // The attribute value is replaced by a mask: 0 gives strike-through plus anti-alias, 1
        // gives underline plus anti-alias, and anything else, including the -1 default, gives
        // anti-alias alone.
        flags = ta.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setFlags, flags);
        switch (flags) {
            case FLAGS_NONE_MODE:
                flags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case FLAGS_ALT_MODE:
                flags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                flags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typeface = ta.getInt(R.styleable.SearchHotWordsViewFlipperStyle_setTypeface, typeface);
        switch (typeface) {
            case TYPEFACE_SANS_MODE:
                typeface = TYPEFACE_SANS_MODE;
                break;
            case TYPEFACE_SERIF_MODE:
                typeface = TYPEFACE_SERIF_MODE;
                break;
            case TYPEFACE_MONO_MODE:
                typeface = TYPEFACE_MONO_MODE;
                break;
        }

        // Recycled before the flipper is built; no attribute is read after this point.
        ta.recycle();

        // Fills this frame; the flipper has no children until setDatas adds them.
        viewFlipper = new ViewFlipper(getContext());
        viewFlipper.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewFlipper);

        //반드시 호출하여 롤링 시작
        restartFlipping();

        // Clicks resolve the word through the displayed child index, which matches the datas index
        // because setDatas adds child i for entry i. An out-of-range index skips the callback, but
        // the click is still passed to EventCollector.
        viewFlipper.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(139, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, SearchHotWordsViewFlipper.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(139, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                if (viewFlipper != null) {
                    final int displayedChild = viewFlipper.getDisplayedChild();
                    if (itemClickListener != null
                            && datas != null
                            && displayedChild >= 0 && displayedChild < datas.size()) {
                        itemClickListener.onItemClick(v, datas.get(displayedChild), displayedChild);
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }

    /**
     * Returns the datas entry at the flipper's displayed child index. Returns null when either is
     * missing, when the index is outside the list, or when any exception is thrown while reading.
     */
    public SearchHotWord getCurrentSearchHotWord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 4);
        if (redirector != null) {
            return (SearchHotWord) redirector.redirect((short) 4, this);
        }
        try {
            if (datas == null || viewFlipper == null) {
                return null;
            }
            final int index = viewFlipper.getDisplayedChild();
            if (index < 0 || index >= datas.size()) {
                return null;
            }
            return datas.get(index);
        } catch (Exception exception) {
        }
        return null;
    }

    /**
     * Stores the colour for children that setDatas creates later and applies it to each existing
     * child through applyTextColor; every child is cast to SearchHotWordsTextView.
     */
    public void updateTextColor(int textColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, textColor);
            return;
        }
        this.textColor = textColor;
        if (viewFlipper != null) {
            int childCount = viewFlipper.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final SearchHotWordsTextView textView = (SearchHotWordsTextView) viewFlipper.getChildAt(i);
                textView.applyTextColor(textColor);
            }
        }
    }

    /**
     * Only sets the flag read by flipRunnable; the scheduled tick keeps running.
     */
    public void pauseFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        flipPaused = true;
    }

    /**
     * Refresh keyed on the word currently on screen.
     */
    public void refresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        refreshWith(null);
    }

    /**
     * 刷新热词，otherSearchHotWord 为空时取当前显示的热词
     */
    public synchronized void refreshWith(final SearchHotWord otherSearchHotWord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, otherSearchHotWord);
            return;
        }
        // hotWord is the word the reload is for; when the caller passes null it becomes the word
        // now on screen, and it stays null if nothing is shown.
        SearchHotWord hotWord = otherSearchHotWord;
        if (hotWord == null) {
            LogTools.logVerbose2(LOG_TAG, "refresh other =null -> getCurrent ");
            hotWord = getCurrentSearchHotWord();
        }
        LogTools.logVerbose2(LOG_TAG, "refresh " + hashCode() + " other = " + (hotWord != null ? hotWord.text.text : "null"));

        // Throttle: outside the two channel flags, a call within 300 ms of the previous call is
        // skipped. Example: calls at 1000 and 1200 ms run and skip; a call at 1400 ms is also
        // skipped, because it is measured from 1200.
        if (currentIsHappeningChannel || channelChanged || lastRefreshTime == 0 || (System.currentTimeMillis() - lastRefreshTime) > 300) {
            refreshFromCache(hotWord);
        }
        // Updated even when the reload is skipped, so a steady burst of calls keeps extending the
        // quiet window.
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Starts a load through HotWordHelper and applies the result with setDatas on the flipper's
     * queue. The lock of this synchronized method covers starting the load; setDatas, also
     * synchronized, takes the lock again when the posted result is applied.
     */
    private synchronized void refreshFromCache(final SearchHotWord otherSearchHotWord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, otherSearchHotWord);
            return;
        }
        LogTools.logVerbose2(LOG_TAG, "刷新入口 trulyRefresh start ");
        final SearchHotWord currentSearchHotWord = getCurrentSearchHotWord();

        // When a specific word was requested and a different word is on screen, the reload is
        // dropped; a null argument or an empty screen lets it proceed.
        if (otherSearchHotWord != null && viewFlipper != null && currentSearchHotWord != null
                && !otherSearchHotWord.text.text.equals(currentSearchHotWord.text.text)) {
            LogTools.logVerbose2(LOG_TAG, "trulyRefresh , refresh return ... otherSearchHotWord=" + otherSearchHotWord.text.text + " currentSearchHotWord=" + (currentSearchHotWord.text.text));
            return;
        }

        LogTools.logVerbose2(LOG_TAG,
                "trulyRefresh readFromCacheAsync, "
                        + "otherSearchHotWord" + (otherSearchHotWord != null ? otherSearchHotWord.text.text : "null")
                        + " currentSearchHotWord=" + (currentSearchHotWord != null ? currentSearchHotWord.text.text : "null"));
        // The second argument is 1 on the happening channel and 0 otherwise.
        HotWordHelper.loadHotWordsAsync(otherSearchHotWord, !currentIsHappeningChannel ? 0 : 1, new HotWordHelper.HotWordCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(142, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, SearchHotWordsViewFlipper.this, otherSearchHotWord, currentSearchHotWord);
                }
            }

            @Override
            public void onHotWordsLoaded(final List<SearchHotWord> list) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(142, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, list);
                    return;
                }
                LogTools.logVerbose2(LOG_TAG, "readFromCacheAsync OK 读取Cache成功");
                if (viewFlipper != null) {
                    final HotWordHelper.HotWordCallback callback = this;
                    // The result is posted to the flipper's queue, where children are rebuilt; if
                    // viewFlipper is null, the list is dropped.
                    viewFlipper.post(new Runnable() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(141, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, callback, list);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(141, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }
                            // 当前显示的热词已变化时不更新数据
                            if (otherSearchHotWord != null && viewFlipper != null && currentSearchHotWord != null
                                    && !otherSearchHotWord.text.text.equals(currentSearchHotWord.text.text)) {
                                LogTools.logVerbose2(LOG_TAG, "refresh onOK ... otherSearchHotWord=" + otherSearchHotWord.text.text + " currentSearchHotWord=" + (currentSearchHotWord.text.text));
                                return;
                            }
                            setDatas(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends one imp event for the given word. It does nothing without a word, the list or the
     * flipper, and any exception while building or sending the event is swallowed.
     */
    public void reportImpression(final SearchHotWord searchHotWord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, searchHotWord);
            return;
        }
        if (datas == null || viewFlipper == null) {
            return;
        }
        if (searchHotWord == null) {
            return;
        }
        try {
            // Event layout: udf_kv holds eid search_bar, the word's parsed reportParams and a
            // cur_pg map; common params from the report provider are merged at the top level of
            // udf_content, beside udf_kv.
            Map<String, Object> udf_content = new HashMap<String, Object>();
            Map<String, Object> kv = new HashMap<String, Object>();
            kv.put("eid", "search_bar");
            // Parsed params are added after eid, so a parsed eid key would replace search_bar.
            kv.putAll(ImpressionHelper.parseReportParams(searchHotWord.impression.reportParams));

            // cur_pg carries the previous page id nested as ref_pg, plus the page depth and the
            // current page id, the last two as strings.
            Map<String, Object> cur_pg = new HashMap<String, Object>();
            Map<String, Object> ref_pg = new HashMap<String, Object>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", "" + PageIdProvider.getPageId());

            kv.put("cur_pg", cur_pg);
            udf_content.put("udf_kv", kv);
            udf_content.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues("imp", udf_content, "");
        } catch (Exception e) {
        }
    }

    /**
     * 当前显示热词的文字颜色
     */
    private ColorStateList getTextColorHistory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 20);
        if (redirector != null) {
            return (ColorStateList) redirector.redirect((short) 20, this);
        }
        // Null when the flipper has no children or the displayed child is not a
        // SearchHotWordsTextView; otherwise that child's colour list.
        ColorStateList tempColorStateList = null;
        if (viewFlipper.getChildCount() > 0) {
            final int index = viewFlipper.getDisplayedChild();
            View textView = viewFlipper.getChildAt(index);
            if (textView instanceof SearchHotWordsTextView) {
                tempColorStateList = ((SearchHotWordsTextView) textView).getTextColors();
            }
        } else {
            return null;
        }
        return tempColorStateList;
    }

    /**
     * Same as updateTextColor, but it applies the colour through each child's TextView
     * setTextColor.
     */
    public void setTextColor(int textColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, textColor);
            return;
        }
        this.textColor = textColor;
        if (viewFlipper != null) {
            int childCount = viewFlipper.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final SearchHotWordsTextView textView = (SearchHotWordsTextView) viewFlipper.getChildAt(i);
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * Clears the detached flag before restartFlipping, which would otherwise return without
     * posting a tick.
     */
    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }
        super.onAttachedToWindow();
        detachedFromWindow = false;
        restartFlipping();
    }

    /**
     * Sets the flag first so a restart before reattachment does nothing, then removes the pending
     * tick.
     */
    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this);
            return;
        }
        super.onDetachedFromWindow();
        detachedFromWindow = true;
        stopFlipping();
    }

    /**
     * Only clears the flag; if no tick is scheduled, rotation does not resume until
     * restartFlipping runs.
     */
    public void resumeFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        flipPaused = false;
    }

    /**
     * 개시를 재시작 하다
     */
    public void restartFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Stopping first removes any pending tick, so repeated restarts never leave two ticks
        // queued at once.
        stopFlipping();
        // No tick is posted while detached or while visibleToUser is false; once either changes,
        // another restart is needed.
        if (detachedFromWindow || !visibleToUser) {
            return;
        }
        loadFlipInterval();
        // The first tick waits only interval; later ticks wait interval plus animDuration.
        postDelayed(flipRunnable, interval);
    }

    /**
     * Gates for restartFlipping. detachedFromWindow follows the attach and detach callbacks;
     * visibleToUser is set only by setVisibleToUser and starts false.
     */
    public boolean detachedFromWindow;
    public boolean visibleToUser;

    /**
     * Stores the flag without starting or stopping rotation; it takes effect at the next
     * restartFlipping.
     */
    public void setVisibleToUser(boolean visibleToUser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, visibleToUser);
            return;
        }
        this.visibleToUser = visibleToUser;
    }

    /**
     * 롤링을 멈추다
     */
    public void stopFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Stops the flipper's own auto-flip and any running animation, then removes flipRunnable
        // from this view's queue, where restartFlipping and the tick post it.
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
            viewFlipper.clearAnimation();
        }
        removeCallbacks(flipRunnable);
    }

    /**
     * Returning true takes every touch sequence from the flipper and its text views at its first
     * event and sends it to this view's own onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 26);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 26, this, ev);
        }
        return true;
    }

    /**
     * 从配置读取轮播间隔（秒），换算为毫秒，不少于 3000ms
     */
    private void loadFlipInterval() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // The config value is whole seconds. Example: 5 gives 5000 ms; 2 gives 2000, which the
        // floor then raises to 3000; a non-number leaves the previous interval before the floor is
        // applied.
        try {
            String mInterval = (String) KvConfig.HOT_WORD_INTERVAL.getValue();
            int temp = Integer.parseInt(mInterval);
            interval = temp * 1000;
        } catch (NumberFormatException ignore) {
        }
        if (interval < 3000) {
            interval = 3000;
        }
    }

    /**
     * 入屏和出屏动画
     *
     * @param inAnimRes  入屏动画
     * @param outAnimRes 出屏动画
     */
    private void setAnimations(@AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{this, Integer.valueOf(inAnimRes), Integer.valueOf(outAnimRes)});
            return;
        }
        // Both animations are loaded from resources and set to animDuration, which overrides
        // whatever duration the resource declares.
        if (viewFlipper != null) {
            Animation inAnim = AnimationUtils.loadAnimation(getContext(), inAnimRes);
            inAnim.setDuration(animDuration);
            viewFlipper.setInAnimation(inAnim);

            Animation outAnim = AnimationUtils.loadAnimation(getContext(), outAnimRes);
            outAnim.setDuration(animDuration);
            viewFlipper.setOutAnimation(outAnim);
        }
    }

    /**
     * Applies the layout settings read from XML to one text view before its data is bound; long
     * words are cut with an ellipsis at the end.
     */
    private void bindTextView(SearchHotWordsTextView searchHotWordsTextView, SearchHotWord hotWord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, searchHotWordsTextView, hotWord);
            return;
        }
        if (searchHotWordsTextView != null) {
            searchHotWordsTextView.setSingleLine(singleLine);
            searchHotWordsTextView.setEllipsize(TextUtils.TruncateAt.END);
            searchHotWordsTextView.setGravity(gravity);

            // 点击事件由 viewFlipper 统一处理
            searchHotWordsTextView.setClickable(false);
            searchHotWordsTextView.setFocusableInTouchMode(false);

            searchHotWordsTextView.bindData(hotWord);
        }
    }

    /**
     * 只显示“搜索”二字
     */
    private void showDefaultSearchWord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Builds a single word whose text is the fixed 搜索 label and passes it through setDatas,
        // which shows it with no animation and no rotation.
        List<SearchHotWord> list = new ArrayList<>();
        SearchHotWord searchHotWord = new SearchHotWord();
        TextInfo info = new TextInfo();
        info.text = "搜索";
        searchHotWord.text = info;
        list.add(searchHotWord);
        setDatas(list);
        LogTools.logVerbose2(LOG_TAG, "onlySearchText: 时事频道锁定热词为搜索二字! currentIsHappeningChannel : " + currentIsHappeningChannel);
    }

    /**
     * Replaces the word list and rebuilds every child of the flipper from it. An empty list falls
     * back to showDefaultSearchWord, which calls back in with one item, so an empty load never
     * leaves the flipper empty. Rotation restarts only with two or more words.
     */
    private synchronized void setDatas(List<SearchHotWord> dataList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, dataList);
            return;
        }
        if (datas == null) {
            datas = new CopyOnWriteArrayList<>();
        }
        datas.clear();
        datas.addAll(dataList);
        if (datas != null && datas.size() > 0) {
            if (viewFlipper != null) {
                // Stops rotation and drops the old children; removing all views also resets the
                // flipper's displayed index to 0.
                stopFlipping();
                viewFlipper.removeAllViews();
                final int length = datas.size();
                for (int i = 0; i < length; i++) {
                    SearchHotWordsTextView searchHotWordsTextView = new SearchHotWordsTextView(getContext());
                    bindTextView(searchHotWordsTextView, datas.get(i));

                    // Set after bindTextView, so this colour is the last one applied when the
                    // child is created.
                    searchHotWordsTextView.setTextColor(textColor);

                    // Child i is added at index i, which keeps child order equal to datas order
                    // for getCurrentSearchHotWord and the click handler.
                    viewFlipper.addView(searchHotWordsTextView, i);
                }
                // With one word, animations are cleared and no tick is posted, so the single word
                // stays still.
                if (viewFlipper.getChildCount() > 1) {
                    setAnimations(inAnimRes, outAnimRes);
                    restartFlipping();
                } else {
                    viewFlipper.setInAnimation(null);
                    viewFlipper.setOutAnimation(null);
                }
            }
        } else {
            LogTools.logVerbose2(LOG_TAG, "setData: dataList 空");
            showDefaultSearchWord();
        }
    }

    /**
     * channelChanged is true only when the value differs from the previous one. Example: false
     * then true sets it, and a second true clears it again.
     */
    public void setCurrentIsHappeningChannel(boolean currentIsHappeningChannel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, currentIsHappeningChannel);
            return;
        }
        channelChanged = this.currentIsHappeningChannel != currentIsHappeningChannel;
        this.currentIsHappeningChannel = currentIsHappeningChannel;
    }

    /**
     * The listener is read on each click, so replacing it takes effect at once; null disables the
     * callback.
     */
    public void setItemOnClickListener(ItemClickListener itemClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(144, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, itemClickListener);
            return;
        }
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped view, the word shown when it was tapped and that word's index in datas.
     */
    public interface ItemClickListener {
        void onItemClick(View itemView, SearchHotWord searchHotWord, int position);
    }
}
