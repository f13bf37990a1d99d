/*
 * Runs a looping, auto-advancing pager of VideoDetailsLiveInfo items together with a dot
 * indicator. setData pads the list with a copy of the last item at the front and the first at the
 * end, hands it to the adapter and starts a timer. Each tick moves one page ahead and re-arms
 * itself. When a scroll settles on a padding page, the page-change listener jumps without
 * animation to the matching real page, so the row seems circular. Detaching from the window stops
 * the timer.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.simperadapter.pager.ViewPagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsLiveInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.item.AbstractAdapterItem;
import app.board.pager.LiveLoopHolder;

/**
 * 轮播
 */
public class SimpleLoopView extends LinearLayout {

    public static final String TAG = "SimpleLoopView";
    /**
     * Pause between automatic page advances, in milliseconds as taken by Handler.postDelayed.
     */
    public static final int LOOP_BOARD_DELAY_TIME = 3500;

    public SSViewPager mViewPager;
    public SimpleLoopIndicatorView mIndicatorView;
    public ViewPagerAdapter mPagerAdapter;
    /**
     * Padded list the pager really shows, so pager positions index into it and not into the
     * caller's list.
     */
    public ArrayList<VideoDetailsLiveInfo> mDataList4Loop = new ArrayList<>();

    /**
     * Bound to the main looper so loop ticks run on the UI thread, where the pager may be touched.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public int currPosition;
    /**
     * Number of real items, used for the dot count and the modulo in onPageSelected; startLoop
     * does nothing while it is 0.
     */
    public int liveItemCount;
    public LoopRunnable mLoopRunnable;

    public String cid;

    public SimpleLoopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SimpleLoopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleLoopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getCurrTeamLogoUrl() {
        int position = mViewPager.getCurrentItem();
        // The position is a pager index into the padded list, so page 0 gives the copy of the last
        // item's logo.
        if (position >= 0 && position < mDataList4Loop.size()) {
            VideoDetailsLiveInfo model = mDataList4Loop.get(position);
            return model.logoUrl;
        }
        return null;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_simple_loop_view, this, true);
        mViewPager = this.findViewById(R.id.ss_view_pager);
        mIndicatorView = this.findViewById(R.id.indicator_view);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                mIndicatorView.setSelect(position % liveItemCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits until scrolling stops, so the unanimated switch does not cut into
                // a running swipe or auto-advance. With items A,B,C the pager list is C,A,B,C,A:
                // settling on 0 jumps to 3 (the real C), and settling on 4 jumps to 1 (the real
                // A).
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //设置Viewpager切换的循环
                    if(currPosition == 0){
                        mViewPager.setCurrentItem(mDataList4Loop.size() - 2, false);
                    }else if(currPosition == mDataList4Loop.size() - 1){
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        // The adapter is built over the initial empty list; setData later passes each new padded
        // list through notifyChanged. Each model is wrapped in a LiveLoopHolder that gets the cid
        // stored at wrap time.
        mPagerAdapter = new ViewPagerAdapter(mViewPager, mDataList4Loop) {
            @Override
            public AbstractAdapterItem convertMapping(Object model) {
                VideoDetailsLiveInfo info = (VideoDetailsLiveInfo) model;
                return new LiveLoopHolder(info, cid);
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
    }

    public void setData(String cid, List<VideoDetailsLiveInfo> list) {
        // Null views or adapter, or a null or empty list, leave the current pages and timer
        // untouched.
        if (mIndicatorView == null || mPagerAdapter == null || list == null || list.size() == 0) {
            return;
        }

        this.cid = cid;
        this.liveItemCount = list.size();
        mIndicatorView.setCount(liveItemCount);
        // A fresh list replaces the one the adapter was built with, which is why it is handed to
        // notifyChanged below.
        mDataList4Loop = new ArrayList<>();
        int size = list.size();
        if(size > 1){
            // Builds size + 2 entries: slot 0 holds the last item, slot size+1 the first, and
            // slots 1..size the items in order; e.g. size 3 gives [list[2], list[0], list[1],
            // list[2], list[0]].
            for (int i = 0; i < list.size() + 2; i++) {
                if (i == 0) {
                    mDataList4Loop.add(list.get(size - 1));
                    continue;
                }
                if(i == size + 1){
                    mDataList4Loop.add(list.get(0));
                    continue;
                }
                mDataList4Loop.add(list.get(i - 1));
            }
        } else {
            // A single item is shown as it is, with no padding copies.
            mDataList4Loop.addAll(list);
        }

        mPagerAdapter.notifyChanged(mDataList4Loop);
        startLoop();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending tick; in this class only setData starts the timer again.
        stopLoop();
    }

    private void checkLoop() {
        // The pager's actual position is read first, since a user swipe may have moved it away
        // from the stored value.
        currPosition = mViewPager.getCurrentItem();
        // Advances one page with setCurrentItem's default smooth scroll; reaching a padding page
        // triggers the wrap jump once the scroll goes idle.
        mViewPager.setCurrentItem(++currPosition);
        // Re-arms the next tick, so the loop keeps going until stopLoop clears it.
        startLoop();
    }

    private void startLoop() {
        if (liveItemCount <= 0) {
            return;
        }
        // Clearing every callback first keeps at most one tick pending, so repeated setData calls
        // do not speed up the loop.
        mHandler.removeCallbacksAndMessages(null);
        // One runnable is created lazily and reused for every tick.
        if (mLoopRunnable == null) {
            mLoopRunnable = new LoopRunnable(this);
        }
        mHandler.postDelayed(mLoopRunnable, LOOP_BOARD_DELAY_TIME);
    }

    private void stopLoop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public class LoopRunnable implements Runnable {

        /**
         * The view is looked up through this reference at run time; if it has already been
         * collected, the tick does nothing.
         */
        public WeakReference<SimpleLoopView> weakRef;

        public LoopRunnable(SimpleLoopView view) {
            weakRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (weakRef == null) {
                return;
            }
            SimpleLoopView view = weakRef.get();
            if (view != null) {
                view.checkLoop();
            }
        }
    }
}
