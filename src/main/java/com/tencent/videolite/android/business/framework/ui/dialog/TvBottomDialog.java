/*
 * Shows a dialog anchored to the bottom of the screen with a TV channel's program list. It has a
 * horizontal row of tab chips, a ViewPager with one TvContentInfoFragment page per chip, and an
 * optional bottom row of actor models. onCreateView inflates the layout, builds both adapters,
 * reads the arguments bundle and requests the nav tabs for the pid. A successful response builds
 * the chips and pages and picks the starting tab from the requested tab data key or the server's
 * select flag. Chip clicks and page swipes both go through switchIndicator, which keeps
 * mLastIndex, the chips' select flags and the pager's current item in step.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.model.item.TvPopTopModel;
import com.tencent.videolite.android.business.framework.ui.fragment.TvContentInfoFragment;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.ConsumableBackManager;
import app.ai.digest.markdown.PageIdProvider;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.player.detail.ZalreZoApi;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.share.ScreenShotShareHelper;
import app.task.registry.HttpEngine;
import model.Blinker;
import refresh.ui.api.RefreshListener;

/**
 * 底部剧集列表窗口，包括tab, 剧集tab，选集部分
 *
 */

public class TvBottomDialog extends DialogFragment implements ViewPager.OnPageChangeListener {
    /**
     * Height-to-width ratio used to estimate the player area above the dialog; 0.5625 is 9/16.
     */
    public final static float PLAYER_ASPECT_RATIO = 0.5625f;
    public final static String TAG = "TvShowListDialog";
    public Context mContext;
    public TextView tv_pop_title;
    public TextView tv_pop_show_list;
    public RecyclerView tv_pop_recyler_top;
    public RecyclerView tvPopRecylerBottom;
    public SSViewPager tvViewPager;
    public SimpleAdapter topSimple;
    public SimpleAdapter bottomSimple;

    public SectionedItemList simpleDataBuilder;
    public SectionedItemList bottomSimpleDataBuilder;

    public List<TvPopTopModel> tvPopTopModels = new ArrayList<>();

    public String channelId;
    /**
     * Index of the selected tab, shared by initNavTabData, initOperationPageListData (starting
     * pager page) and switchIndicator (the chip to deselect next time).
     */
    public int mLastIndex = 0;
    public String mTabDataKey;
    public String mTimestamp;
    public String mBubbleText;
    public String mSeeBackTimestamp;
    public String mTvLiveTime;
    public long mTvMaxPlayBackTime;
    /**
     * These argument keys are read in initData and also written into every page bundle, so pages
     * see the same values under the same names.
     */
    public static final String TV_LIVE_TIME = "tv_live_time";
    public static final String TV_MAX_PLAY_BACK_TIME = "tv_max_play_back_time";
    public static final String TIMESTAMP = "timestamp";
    public static final String SEE_BACK_TIMESTAMP = "seeback_timestamp";
    public static final String BUBBLE_TEXT = "bubble_text";

    /**
     * Set when show commits the add transaction and cleared in dismiss; isAdded stays false until
     * the transaction runs, so this flag stops a second add from a quick repeated show call.
     */
    public boolean mAdding;
    public View mRootView;

    /**
     * One entry per tab chip, in chip order, handed to the pager adapter together with the
     * matching bundle list.
     */
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    public static final String TAB_DATA_KEY = "tab_dataKey";
    /**
     * Position of the last tab whose data key contains mTabDataKey; -1 until such a tab is found,
     * and it keeps an earlier match across reloads because only a match writes it.
     */
    public int mOrderTopCurPosition = -1;

    // 后端给定参数
    public String pidKey;
    public ZalreZoApi mZalreZoApi;
    public CommonEmptyView commonEmptyView;
    /**
     * Sent as the nav request type and passed to each page as its fragment type, so both sides
     * name the same content kind.
     */
    public static final String operatePageNavRequestType = "cctv_tv_tab_program";
    public DialogInterface.OnDismissListener onDismissListener;

    public TvBottomDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style and the no-title flag to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.DialogTvPop);
        mContext = getActivity();
        // Paired with the unregister in onDestroyView; the observer answers true only while the
        // dialog is showing.
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the adapters that initData's response handling and
        // initEvent's listeners use, and initData writes into views that initView found.
        mRootView = loadView(inflater);
        initView();
        initData();
        initEvent();
        return mRootView;
    }

    public void setZalreZoApi(ZalreZoApi mZalreZoApi) {
        this.mZalreZoApi = mZalreZoApi;
    }

    /**
     * The schema's tab, timestamps and bubble select the page; a null schema clears them.
     */
    public void setTvSchemaBean(com.tencent.videolite.android.datamodel.model.TvSchemaBean bean) {
        // These fields are read only when tabs and pages are built, so a change takes effect on
        // the next response.
        mTabDataKey = bean == null ? null : bean.tabDataKey;
        mTimestamp = bean == null ? null : bean.timestamp;
        mSeeBackTimestamp = bean == null ? null : bean.seeBackTimestamp;
        mBubbleText = bean == null ? null : bean.bubbleText;
    }

    public ZalreZoApi getZalreZoApi() {
        return mZalreZoApi;
    }

    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        // The window's content view supplies layout params for inflation; attachToRoot is false
        // because DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_tv_show_pop, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window background lets the layout draw its own shape, and bottom gravity
        // pins the dialog to the screen bottom.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        return view;
    }

    /**
     * 初始化ui组件
     */
    private void initView() {
        tv_pop_title = mRootView.findViewById(R.id.tv_pop_title);
        tv_pop_show_list = mRootView.findViewById(R.id.tv_pop_show);
        tv_pop_recyler_top = mRootView.findViewById(R.id.tv_pop_recyler_top);
        tvPopRecylerBottom = mRootView.findViewById(R.id.tv_pop_recyler_bottom);
        tvViewPager = mRootView.findViewById(R.id.tv_view_pager);
        commonEmptyView = mRootView.findViewById(R.id.empty_include);

        // The empty view's refresh re-runs the same nav request, so a failed load can be retried
        // from the UI.
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int position) {
                loadNavTabInfo();
            }
        });
        LinearLayoutManager topManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        tv_pop_recyler_top.setLayoutManager(topManager);
        // No item animator, so toggling a chip's select flag with notifyItemChanged redraws
        // without a change animation.
        tv_pop_recyler_top.setItemAnimator(null);
        LinearLayoutManager bottomManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        tvPopRecylerBottom.setLayoutManager(bottomManager);
        tvPopRecylerBottom.setItemAnimator(null);

        tv_pop_show_list.setText(mContext.getResources().getString(R.string.board_show_tex));
        simpleDataBuilder = new SectionedItemList();
        topSimple = new SimpleAdapter(tv_pop_recyler_top, simpleDataBuilder);
        tv_pop_recyler_top.setAdapter(topSimple);

        bottomSimpleDataBuilder = new SectionedItemList();
        bottomSimple = new SimpleAdapter(tvPopRecylerBottom, bottomSimpleDataBuilder);
        tvPopRecylerBottom.setAdapter(bottomSimple);
    }

    private void initData() {
        // Arguments must be set before the dialog is shown; without them this bundle is null and
        // the first getString throws.
        Bundle data = getArguments();
        String pidTitle = data.getString("title_key");
        pidKey = data.getString("show_list_pid");
        channelId = data.getString("channel_id");
        mTabDataKey = data.getString(TAB_DATA_KEY);
        mTimestamp = data.getString(TIMESTAMP);
        mBubbleText = data.getString(BUBBLE_TEXT);
        // A see-back timestamp is read only when no timestamp was given, so an explicit timestamp
        // wins.
        if (TextUtils.isEmpty(mTimestamp)) {
            mSeeBackTimestamp = data.getString(SEE_BACK_TIMESTAMP);
        }
        mTvLiveTime = data.getString(TV_LIVE_TIME);
        // getLong yields 0 when the key is absent.
        mTvMaxPlayBackTime = data.getLong(TV_MAX_PLAY_BACK_TIME);
        //初始化标题
        if (!TextUtils.isEmpty(pidTitle)) {
            tv_pop_title.setText(pidTitle);
        }
        //请求网络数据,异步加载显示的分组和详情
        loadNavTabInfo();
    }

    private void loadNavTabInfo() {
        // Without a pid nothing is requested and the tab row stays empty; a refresh from the empty
        // view returns here too.
        if (TextUtils.isEmpty(pidKey)) {
            return;
        }
        OperatePageNavRequest operatePageNavRequest = new OperatePageNavRequest();
        operatePageNavRequest.type = operatePageNavRequestType;
        // Example: "pid=42&timestamp=1700&channel_id=7". A null live time or channel is
        // concatenated as the text "null".
        operatePageNavRequest.dataKey = "pid=" + pidKey + "&timestamp=" + mTvLiveTime + "&channel_id=" + channelId;
        // The request object rides as the task tag, and the lifecycle ties the task to this
        // fragment.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(operatePageNavRequest)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int reqId, RequestData requestData, ResponseData responseData) {
                        OperatePageNavResponse operatePageNavResponse = (OperatePageNavResponse) responseData.getResult();
                        // A response that arrives after the activity is gone or finishing is
                        // dropped.
                        if (operatePageNavResponse == null || getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // A server error code is only logged; the empty view and the tabs are left
                        // as they are.
                        if (operatePageNavResponse.errCode != 0) {
                            LogTools.logInfo2(TAG, "OperatePageNavRequest errCode:" + operatePageNavResponse.errCode);
                            return;
                        }
                        // UI work is posted to the handler so views are touched from the main
                        // thread.
                        HandlerUtils.post(() -> {
                            UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                            //初始化标签
                            initNavTabData(operatePageNavResponse);
                        });
                    }

                    @Override
                    public void onFailure(int reqId, RequestData requestData, ResponseData responseData, Throwable cause) {
                        // A failure shows the empty view's default state, whose refresh listener
                        // can retry the request.
                        HandlerUtils.post(() -> {
                            if (commonEmptyView != null) {
                                commonEmptyView.showDefaultState();
                            }
                        });
                    }
                }).getRequestType();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //时间日期的点击，处理viewpager的跳转
        topSimple.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int rvType) {
                // Only tab chips react; clicks on any other view type are ignored.
                if (holder.getItemViewType() != ItemViewTypes.TV_POP_TOP) {
                    return;
                }
                TvPopTopModel tvPopTopModel = (TvPopTopModel) holder.itemView.getTag();
                // The pid comes from the chip's tab data key: "pid=42&date=0101" gives "42". Every
                // parameter containing "pid" is checked, and the last one wins.
                String tabDataKey = ((NavTabInfo) tvPopTopModel.mOriginData).tabDataKey;
                String pidKey = "";
                if (!TextUtils.isEmpty(tabDataKey)) {
                    String[] pramValues = tabDataKey.split("&");
                    if (pramValues.length > 0) {
                        for (int i = 0; i < pramValues.length; i++) {
                            String splitParam = pramValues[i];
                            if (splitParam.contains("pid")) {
                                pidKey = splitParam.split("=")[1];
                            }
                        }
                    }

                }
                View view = holder.itemView.findViewById(R.id.item_root_view);
                // The click is reported before the switch, while the current page id is still
                // unchanged.
                reportChangeDate(view, pidKey);
                handleIndicatorClick(tvPopTopModel, position);
            }
        });

        //关闭弹窗
        tv_pop_show_list.setOnClickListener((view) -> {
            // The show-list text acts as the close control.
            dismiss();
        });

        bottomSimple.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int rvType) {

            }
        });

    }

    private void initNavTabData(OperatePageNavResponse operatePageNavResponse) {
        if (operatePageNavResponse == null) {
            return;
        }
        // Each response rebuilds the chips from scratch, replacing earlier ones.
        tvPopTopModels.clear();
        simpleDataBuilder = topSimple.getDataBuilder();
        simpleDataBuilder.clearContent();
        // Marks that the starting tab is already found, so the first match wins. With mTabDataKey
        // "pid=42" and tab keys "pid=41", "pid=42&a", "pid=42", mLastIndex becomes 1; with no
        // match it keeps its previous value.
        boolean needCheckDataKey = false;
        //初始化日期
        for (int i = 0; i < operatePageNavResponse.tabList.size(); i++) {
            NavTabInfo navTabInfo = operatePageNavResponse.tabList.get(i);
            if (navTabInfo != null) {
                TvPopTopModel tvPopTopModel = new TvPopTopModel(navTabInfo);
                tvPopTopModels.add(tvPopTopModel);
                if (!TextUtils.isEmpty(mTabDataKey)) {
                    if (!needCheckDataKey && navTabInfo.tabDataKey.contains(mTabDataKey)) {
                        mLastIndex = i;
                        needCheckDataKey = true;
                    }
                } else {
                    if (!needCheckDataKey && navTabInfo.select) {
                        mLastIndex = i;
                        needCheckDataKey = true;
                    }
                }

            }
        }

        // Chips must be in the adapter first, because initOperationPageListData builds one page
        // per adapter content item.
        simpleDataBuilder.appendContentModels(tvPopTopModels);
        initOperationPageListData();
        topSimple.notifyDataSetChanged();

        //初始化默认选中项
        switchIndicator(mLastIndex, false);
        onPageSelected(mLastIndex);
    }

    //点击日期切换到对应的viewpager页
    private void handleIndicatorClick(TvPopTopModel tvPopTopModel, int position) {
        // Clicks reuse switchIndicator, which moves the pager as well as the chip highlight.
        this.switchIndicator(position, false);
    }

    /**
     * 初始化底部的剧集内容
     */
    private void initOperationPageListData() {
        // Cleared first so a reload does not add pages on top of the old ones.
        mFragmentClassList.clear();

        //类型新增需要的fra
        List items = topSimple.getDataBuilder().getContentItems();
        for (int i = 0; i < items.size(); i++) {
            mFragmentClassList.add(TvContentInfoFragment.class);
        }

        //初始化viewpager
        List<Bundle> bundles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SimpleItem tempItem = (SimpleItem) items.get(i);
            TvPopTopModel tvPopTopModel = (TvPopTopModel) tempItem.getModel();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_operation_page_fragment_bundle_bean", new OperationPageFragmentBundleBean((NavTabInfo) tvPopTopModel.mOriginData));
            bundle.putString("key_operation_page_fragment_type", operatePageNavRequestType);
            bundle.putInt("key_operation_page_fragment_position", i);
            bundle.putString("key_channel_id", channelId);
            // Only the tab that matches the requested data key gets the timestamp; the see-back
            // timestamp and bubble text go to every page that is built.
            if (!TextUtils.isEmpty(mTabDataKey) && !TextUtils.isEmpty(((NavTabInfo) tvPopTopModel.mOriginData).tabDataKey) && ((NavTabInfo) tvPopTopModel.mOriginData).tabDataKey.contains(mTabDataKey)) {
                mOrderTopCurPosition = i;
                bundle.putString(TIMESTAMP, mTimestamp);
            }
            if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
                bundle.putString(SEE_BACK_TIMESTAMP, mSeeBackTimestamp);
            }
            if (!TextUtils.isEmpty(mBubbleText)) {
                bundle.putString(BUBBLE_TEXT, mBubbleText);
            }
            bundle.putString(TV_LIVE_TIME, mTvLiveTime);
            bundle.putLong(TV_MAX_PLAY_BACK_TIME, mTvMaxPlayBackTime);
            bundles.add(bundle);
        }
        // When a tab matched the requested key, its select flag is forced on and all others off,
        // overriding the server's flags.
        if (mOrderTopCurPosition >= 0) { //刷新数据
            for (int i = 0; i < items.size(); i++) {
                SimpleItem tempItem = (SimpleItem) items.get(i);
                TvPopTopModel tvPopTopModel = (TvPopTopModel) tempItem.getModel();
                if (mOrderTopCurPosition == i) {
                    ((NavTabInfo) tvPopTopModel.mOriginData).select = true;
                } else {
                    ((NavTabInfo) tvPopTopModel.mOriginData).select = false;
                }
            }
        }
        // Bundles are built either way, but the pager adapter is created only while the fragment
        // is attached to an activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        SimplePagerAdapter vpAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        vpAdapter.setArgs(bundles);
        tvViewPager.setAdapter(vpAdapter);
        // Keeps one page on each side of the current one alive.
        tvViewPager.setOffscreenPageLimit(1);
        tvViewPager.setCurrentItem(mLastIndex);
        // The listener is set after setCurrentItem, so the initial jump does not call back;
        // initNavTabData calls onPageSelected itself.
        tvViewPager.setOnPageChangeListener(this);
    }

    private void switchIndicator(int index, boolean smooth) {
        // With no tabs there is nothing to highlight or move.
        if (tvPopTopModels == null || tvPopTopModels.size() <= 0) {
            return;
        }
        ((NavTabInfo) tvPopTopModels.get(mLastIndex).mOriginData).select = false;
        topSimple.notifyItemChanged(mLastIndex);

        ((NavTabInfo) tvPopTopModels.get(index).mOriginData).select = true;
        topSimple.notifyItemChanged(index);

        mLastIndex = index;
        if (index < 0 || index >= tvPopTopModels.size()) {
            return;
        }
        // Keeps the chosen chip centred in the top row.
        RecyclerHelper.scrollToCenter(tv_pop_recyler_top, index, 200);

        // The pager moves only when needed. setCurrentItem fires onPageSelected, which calls back
        // here, and this check ends that loop on the second pass.
        if (tvViewPager.getCurrentItem() != index) {
            tvViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe updates the chip highlight to match the page.
        switchIndicator(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Does nothing once the host has saved state; otherwise adds this fragment once and
        // ignores repeat calls while the add is pending.
        if (manager.isStateSaved()) {
            return;
        }
        if (!isAdded()) {
            if (!mAdding) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                mAdding = true;
                ft.commitAllowingStateLoss();
            }
        }
    }

    private void setDialogHeight() {
        if (getDialog().getWindow() != null) {
            // Example at density 3 with a 1080 px short side: 48 px margins each side give width
            // 984, and a player height of 553 (984 × 0.5625 rounded down). Adding 100 dp (300 px)
            // under HomeActivity gives 853, so a 2340 px screen leaves a 1487 px dialog.
            int dialogWidth = UIHelper.getScreenMinSide(mContext) - AppUtils.dip2px(16.0f) * 2;
            int playerHeight = (int) (dialogWidth * PLAYER_ASPECT_RATIO);
            int playerBottomHeight = getActivity() != null && "HomeActivity".equals(getActivity().getClass().getSimpleName()) ? AppUIUtils.dip2px(100.0f) : AppUIUtils.dip2px(110.0f);
            playerHeight += playerBottomHeight;

            Rect rect = new Rect();
            int contextScreenHeight = UIHelper.getContextScreenHeight(getContext());
            try {
                // The visible frame excludes system bars; if the call throws ClassCastException
                // the rect stays empty and the context height is used alone.
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // The smaller of the two heights is used, so the dialog fits the visible area.
            if (rect.height() > 0) {
                contextScreenHeight = Math.min(rect.height(), contextScreenHeight);
            }

            //高度固定宽度根据高度比自适应
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contextScreenHeight - playerHeight);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its size can be set here.
        setDialogHeight();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) { // 监听横竖屏变化
        super.onConfigurationChanged(newConfig);
        // Rotation changes the screen height, so the dialog height is recomputed.
        setDialogHeight();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The external listener hears every dismissal, including ones not made through dismiss().
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        // Restores the TV channel page id that onResume replaced with the column-list id.
        PageIdProvider.setCurrentPageId("page_tv_" + ScreenShotShareHelper.tvChannel);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void dismiss() {
        // Clearing mAdding lets a later show add the fragment again.
        mAdding = false;
        // Without a fragment manager the dialog was never added, so only the page id reset
        // happens.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
        PageIdProvider.setCurrentPageId("page_tv_" + ScreenShotShareHelper.tvChannel);
    }

    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = new ConsumableBackManager.ConsumeListener() {
        @Override
        public boolean consume() {
            // Returns true only while the dialog exists and is showing.
            return getDialog() != null && getDialog().isShowing();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // While the dialog is resumed, the current page id is the column-list page, which
        // reportChangeDate then includes in its data.
        PageIdProvider.setCurrentPageId("page_columnlist");
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Volume-up posts a Blinker event on the default EventBus; returning false leaves
                // the key to normal handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                    /** 声音增大监听 */
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Blinker());
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the back-manager registration made in onCreate.
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
    }

    /**
     * Replaces the bottom row's content; an empty list hides the row. The adapters from initView
     * must already exist.
     */
    public void initRecommendActorModelData(int selectIndex, List<RecommendActorModel> actorList) {
        bottomSimpleDataBuilder.clearContent();

        if (actorList.size() > 0) {
            bottomSimpleDataBuilder.appendContentModels(actorList);
            tvPopRecylerBottom.setVisibility(View.VISIBLE);
        } else {
            tvPopRecylerBottom.setVisibility(View.GONE);
        }

        bottomSimple.notifyDataSetChanged();
    }

    /**
     * Builds a "clck" report: udf_kv holds eid "column_change_date", the current page (its id,
     * depth and referring page id) and the pid as item_id, merged with the common report
     * parameters. No report is sent when the chip has no root view.
     */
    private void reportChangeDate(View itemView, String pidKey) {
        if (itemView != null) {
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> trace = new HashMap<>();
            trace.put("eid", "column_change_date");
            Map<String, Object> curPage = new HashMap<>();
            Map<String, Object> refPage = new HashMap<>();
            refPage.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPage);
            curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
            curPage.put("pgid", "" + PageIdProvider.getCurrentPageId());
            trace.put("cur_pg", curPage);
            trace.put("item_id", pidKey);
            params.put("udf_kv", trace);
            params.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", params, "");
        }
    }
}
