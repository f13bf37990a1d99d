/*
 * Shows a horizontal strip of dates above a pager that holds one TvProgramFragment page per date,
 * and keeps the two in step. The caller first calls setData, which stores the inputs and clears
 * any earlier dates and pages. It then calls loadNavTabInfo, whose success callback posts
 * initNavTabData through HandlerUtils. That method builds the date models and page bundles, picks
 * the starting index and notifies the NavTabDataListener. Date clicks and page swipes both go
 * through switchIndicator, which moves the select flag, updates mLastIndex, turns the pager and
 * centers the chosen date.
 */
package com.tencent.videolite.android.business.framework.ui.view;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.item.TvProgramDateModel;
import com.tencent.videolite.android.business.framework.ui.fragment.TvProgramFragment;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * 电视节目日期与节目单view
 * <p>
 * 1. 操作类型 cctv_tv_tab_program
 * 2. 加载dataKey
 */
public class TvDateAndProgramCommonView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Log tag used when the nav response carries a non-zero error code.
     */
    public static final String TAG = "TvProgramDateCommonView";

    /**
     * Delay in milliseconds before the selected date is centered after binding.
     * centerScrollToPosition reads measured widths, which only fit the new items once they have
     * been laid out.
     */
    public static final int DELAY_MILLIS = 200;

    /**
     * Sent as the request type in loadNavTabInfo and also stored in every page bundle under
     * key_operation_page_fragment_type.
     */
    public static final String operatePageNavRequestType = "cctv_tv_tab_program";

    public Context mContext;

    /**
     * Replaced by setData. PORTRAIT_SW makes the lifecycle checks and the pager adapter use the
     * fragment, and every other type uses the activity. LANDSCAPE_LW also turns on fading edges
     * and reports is_fullscr as 1.
     */
    public TvProgramSourceType sourceType = TvProgramSourceType.NORMAL;
    public String channelId;

    public RecyclerView rcvDate;

    public SimpleAdapter dateSimpleAdapter;
    public SectionedItemList dateSimpleDataBuilder;

    public LinearLayoutManager linearLayoutManager;

    /**
     * Filled in response order, so index i here is adapter position i in the strip and page i in
     * the pager.
     */
    public List<TvProgramDateModel> dateModels = new ArrayList<>();
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    public FixSimplePagerAdapter mTVPopAdapter = null;
    public SSViewPager dateViewPager;
    /**
     * Position of the date whose tabDataKey contains mTabDataKey, set while the page bundles are
     * built. It is -1 when none matched, and resetDate puts it back to -1.
     */
    public int mOrderTopCurPosition = -1;
    /**
     * Currently selected index, shared by the date strip and the pager; resetDate sets it to 0.
     */
    public int mLastIndex = 0;
    /**
     * Id of the request in flight, or -1 when there is none; both callbacks set it back to -1.
     */
    public int requestId = -1;
    public Fragment fragment;
    public FragmentActivity activity;

    public TvDateAndProgramCommonView(Context context) {
        super(context);
        init(context);
    }

    public TvDateAndProgramCommonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TvDateAndProgramCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with this view as its parent. The item animator is removed so that
     * the notifyItemChanged calls from switchIndicator redraw the dates without a change
     * animation.
     */
    private void init(Context context) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_tv_date_program_common_view,
                this, true);

        rcvDate = view.findViewById(R.id.rcv_date);
        dateViewPager = view.findViewById(R.id.date_view_pager);

        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rcvDate.setLayoutManager(linearLayoutManager);
        rcvDate.setItemAnimator(null);

        dateSimpleDataBuilder = new SectionedItemList();
        dateSimpleAdapter = new SimpleAdapter(rcvDate, dateSimpleDataBuilder);
        rcvDate.setAdapter(dateSimpleAdapter);

        initEvent();
    }

    /**
     * Only LANDSCAPE_LW gets the 16 dp fading edges; nothing here turns them off for other types.
     */
    private void updateUI() {
        if (sourceType == TvProgramSourceType.LANDSCAPE_LW) {
            rcvDate.setFadingEdgeLength(AppUtils.dip2px(16f));
            rcvDate.setHorizontalFadingEdgeEnabled(true);
        }
    }

    /**
     * 重置日期选择
     */
    public void resetDate() {
        // The pager is cleared only if an adapter exists, which happens after a successful load
        // has built one.
        mOrderTopCurPosition = -1;
        mLastIndex = 0;
        dateModels.clear();

        if (dateSimpleDataBuilder != null) {
            dateSimpleDataBuilder.clear();
        }
        if (dateSimpleAdapter != null) {
            dateSimpleAdapter.notifyDataSetChanged();
        }

        if (mTVPopAdapter != null && mFragmentClassList != null) {
            mFragmentClassList.clear();
            mTVPopAdapter.clear();
            mTVPopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores every input and clears the earlier dates and pages, but sends no request;
     * loadNavTabInfo must be called afterwards to fill the view.
     */
    public void setData(Fragment fragment, FragmentActivity activity,
                        TvProgramSourceType sourceType, String channelId,
                        String pidKey, String tvLiveTime,
                        String tabDataKey, String timestamp,
                        String seeBackTimestamp, long tvMaxPlayBackTime, String bubbleText) {
        this.fragment = fragment;
        this.activity = activity;
        this.sourceType = sourceType;
        this.channelId = channelId;
        this.pidKey = pidKey;
        mTvLiveTime = tvLiveTime;
        mTabDataKey = tabDataKey;
        mTimestamp = timestamp;
        mSeeBackTimestamp = seeBackTimestamp;
        mTvMaxPlayBackTime = tvMaxPlayBackTime;
        mBubbleText = bubbleText;

        updateUI();

        resetDate();
    }

    public void cancelRequest() {
        // Only positive ids are cancelled, so the -1 left by a finished request is skipped.
        if (requestId > 0) {
            HttpEngine.cancel(requestId);
        }
    }

    private void initEvent() {
        dateSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder vh, int pos, int viewId) {
                switch (vh.getItemViewType()) {
                    // 2116 is the view type of a date item, whose tag holds its
                    // TvProgramDateModel. The click first moves the selection and then reports the
                    // tab's data key.
                    case 2116:
                        SimpleModel model = (TvProgramDateModel) vh.itemView.getTag();
                        handleIndicatorClick(pos);
                        reportChangeDate(((NavTabInfo) model.mOriginData).tabDataKey);
                        break;
                }
            }
        });
    }

    /**
     * Takes the value after "=" from each "&" segment that contains "pid". For example,
     * "pid=p9&channel_id=c1" gives item_id "p9", while an empty key or no match reports "". If
     * several segments match, the last one wins.
     */
    private void reportChangeDate(String dataKey) {
        String pidKey = "";
        if (!TextUtils.isEmpty(dataKey)) {
            String[] tabDataKeys = dataKey.split("&");
            if (tabDataKeys.length > 0) {
                for (int i = 0; i < tabDataKeys.length; i++) {
                    String key = tabDataKeys[i];
                    if (key.contains("pid")) {
                        String[] split = key.split("=");
                        if (split.length > 1) {
                            pidKey = split[1];
                        }
                    }
                }
            }

        }
        // Builds the click event: udf_kv holds the event id, item id, full-screen flag and current
        // page ids. The page report info is merged last, so a key present in both maps takes its
        // value from that info.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> udf = new HashMap<>();
        udf.put("eid", "column_change_date");
        udf.put("item_id", pidKey);
        udf.put("is_fullscr", sourceType == TvProgramSourceType.LANDSCAPE_LW ? "1" : "0");
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg_stp = new HashMap<>();
        ref_pg_stp.put("pgid", PageReportHelper.getPgid());
        cur_pg.put("ref_pg", ref_pg_stp);
        cur_pg.put("pg_stp", PageReportHelper.getPgStp() + "");
        cur_pg.put("pgid", PageIdProvider.getPageId() + "");

        udf.put("cur_pg", cur_pg);
        map.put("udf_kv", udf);
        map.putAll(PageReportHelper.getReportInfo().toMap());
        MTAReport.reportWithKeyValues("clck", map, "");
    }


    /**
     * Set by setData. pidKey is required by loadNavTabInfo, and mTabDataKey chooses the starting
     * date. The other fields are copied into each page bundle.
     */
    public String pidKey;
    public String mTvLiveTime;
    public String mTabDataKey;
    public String mTimestamp;
    public String mSeeBackTimestamp;
    public long mTvMaxPlayBackTime;
    public String mBubbleText;

    public void loadNavTabInfo() {
        // Without a pid no request is made and the listener gets neither callback.
        if (TextUtils.isEmpty(pidKey)) {
            return;
        }

        OperatePageNavRequest operatePageNavRequest = new OperatePageNavRequest();
        operatePageNavRequest.type = operatePageNavRequestType;
        // For example, pid "p1", channel "c1" and live time "t1" give
        // "pid=p1&channel_id=c1&timestamp=t1".
        operatePageNavRequest.dataKey = "pid=" + pidKey + "&channel_id=" + channelId + "&timestamp=" + mTvLiveTime;


        // The id is kept so that cancelRequest can stop this request.
        requestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(operatePageNavRequest)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int statusCode, RequestData request, ResponseData response, Throwable throwable) {
                        requestId = -1;
                        // The listener is read when the posted runnable runs, so a listener set
                        // after the request started is still told.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onFail();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                        requestId = -1;
                        final OperatePageNavResponse operatePageNavResponse = (OperatePageNavResponse) response.getData();
                        // A null response ends the request silently, with no listener callback.
                        if (operatePageNavResponse == null) {
                            return;
                        }
                        // The result is dropped if the owner that hosts the pages is gone: the
                        // fragment for PORTRAIT_SW, the activity otherwise. Neither listener
                        // callback is made in that case.
                        if (sourceType == TvProgramSourceType.PORTRAIT_SW) {
                            if (fragment == null || fragment.isDetached()) {
                                return;
                            }
                        } else {
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                        }
                        // The server toast is shown before the error code is checked, so it
                        // appears even on an error response.
                        if (!TextUtils.isEmpty(operatePageNavResponse.toast)) {
                            ToastHelper.showShortToast(mContext, operatePageNavResponse.toast);
                        }
                        // A non-zero error code is logged, and the listener hears neither
                        // onSuccess nor onFail.
                        if (operatePageNavResponse.errCode != 0) {
                            LogTools.logInfo2(TAG, "OperatePageNavResponse errCode:" + operatePageNavResponse.errCode);
                            return;
                        }
                        // onSuccess is called only after the data has been applied. initNavTabData
                        // checks the lifecycle again, because it may have changed before the
                        // runnable runs.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                initNavTabData(operatePageNavResponse);
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });
                    }
                }).start();
    }

    /**
     * Chooses the starting date: the last tab whose key contains mTabDataKey, otherwise the last
     * tab flagged select, otherwise mLastIndex unchanged. For example, with mTabDataKey "d=2", tab
     * 1 keyed "pid=a&d=2" and tab 2 flagged select, the start is index 1.
     */
    final void initNavTabData(OperatePageNavResponse operatePageNavResponse) {
        if (operatePageNavResponse == null) {
            return;
        }
        // A view no longer in a window gets no new data.
        if (!isAttachedToWindow()) {
            return;
        }
        if (sourceType == TvProgramSourceType.PORTRAIT_SW) {
            if (fragment == null || fragment.isDetached() || fragment.isRemoving() || !fragment.isAdded()) {
                return;
            }
        } else {
            if (activity == null || activity.isDestroyed()) {
                return;
            }
        }
        // Both lists are emptied first, so a repeated response replaces the dates instead of
        // appending to them.
        dateModels.clear();
        dateSimpleDataBuilder.clear();
        NavTabInfo navTabInfo;

        int tempIndex = -1;
        int selectIndex = -1;
        for (int i = 0; i < operatePageNavResponse.tabList.size(); i++) {
            navTabInfo = operatePageNavResponse.tabList.get(i);
            // Null tab entries are skipped and get no model.
            if (navTabInfo != null) {
                TvProgramDateModel model = new TvProgramDateModel(navTabInfo);
                model.sourceType = sourceType;
                dateModels.add(model);
                if (!TextUtils.isEmpty(mTabDataKey) && !TextUtils.isEmpty(navTabInfo.tabDataKey) && navTabInfo.tabDataKey.contains(mTabDataKey)) {
                    tempIndex = i;
                }
                if (navTabInfo.select) {
                    selectIndex = i;
                }
            }
        }

        if (tempIndex >= 0) {
            mLastIndex = tempIndex;
        } else if (selectIndex >= 0) {
            mLastIndex = selectIndex;
        }
        if (mLastIndex < 0) {
            mLastIndex = 0;
        }

        // Rewrites the select flags so that only the chosen index is marked for drawing.
        if (dateModels != null) {
            for (int i = 0; i < dateModels.size(); i++) {
                TvProgramDateModel simpleModel = dateModels.get(i);
                if (simpleModel != null && simpleModel.mOriginData != null) {
                    ((NavTabInfo) dateModels.get(i).mOriginData).select = mLastIndex == i;
                }
            }
        }

        dateSimpleDataBuilder.setData(dateModels);
        dateSimpleAdapter.notifyChanged(dateSimpleDataBuilder);

        // The pager listener is attached only after setCurrentItem, so on the first load this
        // explicit call is what marks the starting date and turns or centers it.
        initOperationPageListData();

        onPageSelected(mLastIndex);

        // Centers the date again after the delay, once the strip has been laid out, unless the
        // view has left its window by then.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAttachedToWindow()) {
                    return;
                }
                centerScrollToPosition(mLastIndex);
            }
        }, DELAY_MILLIS);
    }

    /**
     * Builds one bundle per date, holding its tab info, position, channel, pid, source type
     * ordinal, live time and maximum playback time. Only the date matching mTabDataKey also gets
     * "timestamp". The seeback timestamp and bubble text go to every page when they are set.
     */
    private void initOperationPageListData() {
        mFragmentClassList.clear();
        for (int i = 0; i < dateModels.size(); i++) {
            mFragmentClassList.add(TvProgramFragment.class);
        }
        List<Bundle> fragmentsArgs = new ArrayList<>();
        Bundle bundle;
        for (int i = 0; i < dateModels.size(); i++) {
            SimpleModel tempOriginData = dateModels.get(i);
            bundle = new Bundle();
            OperationPageFragmentBundleBean operationPageFragmentBundleBean = new OperationPageFragmentBundleBean(
                    (NavTabInfo) tempOriginData.mOriginData);
            bundle.putSerializable("key_operation_page_fragment_bundle_bean",
                    operationPageFragmentBundleBean);
            bundle.putString("key_operation_page_fragment_type", operatePageNavRequestType);
            bundle.putInt("key_operation_page_fragment_position", i);
            bundle.putString("key_channel_id", channelId);
            bundle.putString("key_pid", pidKey);
            bundle.putInt("key_source_type", sourceType.ordinal());
            if (!TextUtils.isEmpty(mTabDataKey) && !TextUtils.isEmpty(((NavTabInfo) tempOriginData.mOriginData).tabDataKey) && ((NavTabInfo) tempOriginData.mOriginData).tabDataKey.contains(mTabDataKey)) {
                mOrderTopCurPosition = i;
                bundle.putString("timestamp", mTimestamp);
            }

            if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
                bundle.putString("seeback_timestamp", mSeeBackTimestamp);
            }

            bundle.putString("tv_live_time", mTvLiveTime);
            bundle.putLong("tv_max_play_back_time",mTvMaxPlayBackTime);
            if (!TextUtils.isEmpty(mBubbleText)) {
                bundle.putString("bubble_text", mBubbleText);
            }
            fragmentsArgs.add(bundle);
        }
        // A matching date found above becomes the only one flagged select.
        if (mOrderTopCurPosition >= 0) {
            for (int i = 0; i < dateModels.size(); i++) {
                ((NavTabInfo) dateModels.get(i).mOriginData).select = mOrderTopCurPosition == i;
            }
        }

        // The adapter host follows the same rule as the lifecycle checks: the fragment for
        // PORTRAIT_SW, the activity otherwise.
        if (sourceType == TvProgramSourceType.PORTRAIT_SW) {
            mTVPopAdapter = new FixSimplePagerAdapter(fragment, mFragmentClassList);
        } else {
            mTVPopAdapter = new FixSimplePagerAdapter(activity, mFragmentClassList);
        }
        mTVPopAdapter.setArgs(fragmentsArgs);

        dateViewPager.setAdapter(mTVPopAdapter);
        // Keeps one page on each side of the current one alive.
        dateViewPager.setOffscreenPageLimit(1);
        dateViewPager.setCurrentItem(mLastIndex);
        dateViewPager.setOnPageChangeListener(this);
    }

    /**
     * 滚动到中间
     *
     * @param position Int
     */
    private void centerScrollToPosition(final int position) {
        // A negative position is ignored.
        if (rcvDate == null || linearLayoutManager == null || position < 0) {
            return;
        }

        // The offset places the item's left edge so that the item sits in the middle. For example,
        // a strip 1080 px wide and an item 200 px wide give (1080 - 200) / 2 = 440. If the item is
        // not laid out yet, half the width is used, so its left edge lands on the center.
        int totalWH = rcvDate.getMeasuredWidth();
        View targetView = linearLayoutManager.findViewByPosition(position);
        int space = 0;
        if (targetView != null) {
            space = (totalWH - targetView.getMeasuredWidth()) / 2;
        } else {
            space = totalWH / 2;
        }
        linearLayoutManager.scrollToPositionWithOffset(position, space);
    }

    /**
     * 处理日期点击事件
     *
     * @param position int
     */
    private void handleIndicatorClick(int position) {
        switchIndicator(position);
    }

    /**
     * Does nothing unless mLastIndex is a valid index. A target out of range only clears the old
     * mark and leaves mLastIndex as it was. When the pager is on another page, setCurrentItem
     * without animation fires onPageSelected, which re-enters here and takes the centering branch.
     */
    private void switchIndicator(final int currentIndication) {

        if (dateModels == null || dateModels.size() == 0 || mLastIndex < 0 || mLastIndex >= dateModels.size()) {
            return;
        }
        ((NavTabInfo) dateModels.get(mLastIndex).mOriginData).select = false;
        dateSimpleAdapter.notifyItemChanged(mLastIndex);

        if (currentIndication >= 0 && currentIndication < dateModels.size()) {
            ((NavTabInfo) dateModels.get(currentIndication).mOriginData).select = true;
            dateSimpleAdapter.notifyItemChanged(currentIndication);
            mLastIndex = currentIndication;
            if (dateViewPager.getCurrentItem() != currentIndication) {
                dateViewPager.setCurrentItem(currentIndication, false);
            } else {
                centerScrollToPosition(currentIndication);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe moves the date strip's selection to match the page.
        switchIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The listener may be set before or after loadNavTabInfo, since the callbacks read it when
     * they run.
     */
    public void setNavTabDataResult(NavTabDataListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every date item and tells the current page to rescale. The cast holds because every
     * page class in the list is TvProgramFragment.
     */
    public void updateFontScale() {
        if (dateSimpleAdapter != null) {
            dateSimpleAdapter.notifyDataSetChanged();
        }
        if (mTVPopAdapter != null && mLastIndex >= 0 && mLastIndex < mTVPopAdapter.getCount()) {
            TvProgramFragment fragment = (TvProgramFragment) mTVPopAdapter.getItem(mLastIndex);
            if (fragment != null) {
                fragment.updateFontScale();
            }
        }
    }

    /**
     * May be null; each callback checks it before use.
     */
    public NavTabDataListener listener;

    /**
     * onSuccess follows a response that was applied, and onFail follows a failed request; the
     * other early returns call neither.
     */
    public interface NavTabDataListener {
        void onSuccess();

        void onFail();
    }
}
