/*
 * Shows a bottom-sheet dialog with a grid of live TV channels and a horizontal row of group tabs
 * above it. Once the view is created, it requests the channel list over HTTP. The response is
 * handled on the main handler: it builds the tab and grid models, selects the item whose channel
 * id and pid match the arguments, scrolls to it and sets its playing progress. Tapping a grid item
 * selects it and posts an UpdateTvChannelEvent, tapping a tab smooth-scrolls the grid to that
 * channel, and scrolling the grid updates the selected tab. Observers registered in onViewCreated
 * are released in onDismiss, and the sheet height is recomputed in onStart and after configuration
 * changes.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.adaptive.AdaptiveDevices;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.BaseBottomSheetDialogFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.item.TvChannelDialogDataModel;
import com.tencent.videolite.android.business.framework.model.item.TvChannelDialogTabModel;
import com.tencent.videolite.android.business.framework.ui.TvChannelGridSpacingDecoration;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.zalrezo.event.ProgramChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvChannelEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.video.model.track.ShareTracker;
import shared.video.lite.android.business.service.ModuleService;
import app.dlna.ServiceRegistry;
import shared.video.lite.android.business.ui.layout.GridConfig;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.player.event.VolumeKeyEvent;
import app.ui.util.ServerTimeUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import refresh.ui.api.RefreshListener;
import com.tencent.videolite.android.reportapi.FontScaleChangeListener;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;

/**
 * TV-台栏 播放中栏目弹窗
 */
public class TvChannelDialog extends BaseBottomSheetDialogFragment {
    public static final String TAG = "TvChannelDialog";

    public static final String PAGE_ID = "page_tv_channels";
    /**
     * Static, so it is shared by every instance. show() sets it before committing and
     * dismissDialog clears it. The posted check in the grid's idle-scroll handler reads it to
     * decide whether to dismiss.
     */
    public static boolean isShowing = false;
    /**
     * Threshold for the absolute value of the sheet's last slide offset; if it is exceeded when
     * the grid stops scrolling, the dialog dismisses.
     */
    public static final float SLIDE_OFFSET = 0.13f;

    public FragmentActivity mContext;
    public View mRootView;

    /**
     * Filled from the arguments in initData. Channel id and pid together choose the initially
     * selected grid item; start time and duration feed the first progress update.
     */
    public String tvChannelId;
    public String tvPid;
    public long tvProgramStartTime;
    public long tvProgramDuration;

    public RecyclerView dataChannel;
    public RecyclerView tabChannel;
    public TextView tvDialogBack;
    /**
     * Index into mDataModeList of the selected item. It starts at 0, so the first item is selected
     * when no item matches the arguments.
     */
    public int lastPosition;
    public CommonEmptyView commonEmptyView;

    /**
     * Backing list for the tab adapter; initChannelData refills it from mTabModelList.
     */
    public SectionedItemList mTabSimpleDataBuilder;
    public SimpleAdapter mTabAdapter;
    public ArrayList<TvChannelDialogTabModel> mTabModelList = new ArrayList<>();
    /**
     * Despite its name, this is a GridLayoutManager, and setDataLayoutManager replaces it on every
     * call. Code that holds it must reread this field afterwards.
     */
    public GridLayoutManager mDataLinearLayoutManager;
    public ArrayList<TvChannelDialogDataModel> mDataModeList = new ArrayList<>();
    public SimpleAdapter mDataAdapter;
    public SectionedItemList mDataSimpleDataBuilder = null;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * Created lazily on the first tab-driven scroll and reused, with a new target position set
     * each time.
     */
    public LinearSmoothScroller smoothScroller = null;

    /**
     * True from the commit in show() until dismiss; it blocks a second add while the asynchronous
     * transaction has not yet made isAdded() true.
     */
    public boolean mAdding;
    /**
     * Column count and per-item pixel width, both written by adapterHorCount and copied into each
     * data model.
     */
    public int dateItemCount = 0;
    public int dataItemSize = 0;
    /**
     * Set by the bottom-sheet callback only while the sheet is in STATE_DRAGGING; it suppresses
     * back-button and tab clicks and drives the idle-scroll dismiss.
     */
    public boolean isDragging = false;
    /**
     * Last value reported by onSlide, read when the grid scroll becomes idle.
     */
    public float mSlideOffset = 0;

    /**
     * Sizes below are in dp and converted to pixels where used.
     */
    public static final int TOP_MARGIN = 11;
    public static final int DIALOG_BACK_TEXT_SIZE = 12;
    public static final int BOTTOM_SHADOW_MARGIN = 8;
    public static final int VIEW_HEIGHT = 44;
    public static final int HORIZONTAL_SPACE = 16;
    //Data栏 item间隔
    public static final int DATA_SPACE = 8;
    /**
     * Pixel offset, after dp conversion, kept above the selected item when initChannelData jumps
     * to it.
     */
    public static final int OFFSET = 8;

    public TvChannelDialog() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held for the fragment's lifetime; the layout managers, the smooth scroller and
        // setDialogHeight all use it.
        this.mContext = getActivity();
        initData();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs 200 ms later on the handler. By then the fragment may have been removed, so it
        // checks isDialogVisible first, and skips the work in picture-in-picture mode.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDialogVisible()) {
                    return;
                }
                //画中画播放时不需要响应
                if (PipControllerUtils.isInPip(mContext)) {
                    return;
                }
                //当横竖屏切换至动后，更新dialog高度信息
                setDialogHeight();
                updateDataItemSize();
            }
        }, 200);
    }

    /**
     * True only while the fragment is added, not being removed and not detached. Every posted
     * runnable that touches views checks it first.
     */
    private boolean isDialogVisible() {
        return isAdded() && !isRemoving() && !isDetached();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Styles the dialog window before inflating; getDialog() is already available at this
        // point of the DialogFragment lifecycle.
        initStyle();
        mRootView = inflater.inflate(R.layout.tv_channel_dialog, container, false);
        initView();
        initEvent();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    private void initData() {
        // Without arguments, the ids stay null and the times stay 0. No grid item then matches, so
        // lastPosition keeps its value, and updatePlayingProgress returns early because the times
        // are zero.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tvChannelId = bundle.getString("tv_channel_id");
            tvPid = bundle.getString("tv_pid");
            tvProgramStartTime = bundle.getLong("tv_program_start_time");
            tvProgramDuration = bundle.getLong("tv_program_duration");
        } else {
            LogTools.logWarn(TAG, "bundle is null");
        }
    }

    /**
     * Binds the views and wires both lists. The tab row uses a horizontal LinearLayoutManager; the
     * grid gets its manager from setDataLayoutManager. Item animators are disabled so that the
     * frequent notifyChanged calls redraw without animation.
     */
    private void initView() {
        tvDialogBack = (TextView) mRootView.findViewById(R.id.tv_dialog_back);
        tabChannel = (RecyclerView) mRootView.findViewById(R.id.tab_channel);
        dataChannel = (RecyclerView) mRootView.findViewById(R.id.data_channel);
        commonEmptyView = (CommonEmptyView) mRootView.findViewById(R.id.empty_include);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        tabChannel.setLayoutManager(linearLayoutManager);
        tabChannel.setItemAnimator(null);
        mTabSimpleDataBuilder = new SectionedItemList();
        mTabAdapter = new SimpleAdapter(tabChannel, mTabSimpleDataBuilder);
        tabChannel.setAdapter(mTabAdapter);
        // adapterHorCount runs here, so dataItemSize is set before any data model copies it.
        setDataLayoutManager();
        dataChannel.setItemAnimator(null);
        dataChannel.setNestedScrollingEnabled(true);
        mDataSimpleDataBuilder = new SectionedItemList();
        mDataAdapter = new SimpleAdapter(dataChannel, mDataSimpleDataBuilder);
        dataChannel.setAdapter(mDataAdapter);

        FontScaleManager.getInstance().setTextSize(tvDialogBack, DIALOG_BACK_TEXT_SIZE);
    }

    /**
     * 计算GridLayoutManager一行能摆几个
     */
    private int adapterHorCount() {
        // Worked example at 1080 px width, density 3, font scale 1: screenWidth = 1080 − 2·48 =
        // 984. At 360 dp wide (under 430), item 60 dp = 180 px and margin 8 dp = 24 px. Columns =
        // (984 + 24) / (180 + 48) = 4, and item size = (984 − 24·3) / 4 = 228 px. The margin and
        // width go into static GridConfig fields shared with other code.
        int screenWidth = ScreenUtils.getScreenWidth() - AppUIUtils.dip2px(HORIZONTAL_SPACE) * 2;
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        int dataSize;
        if (screenWidthDp >= 430) {
            dataSize = 64;
            GridConfig.itemMargin = AppUtils.dip2px(12);
        } else {
            dataSize = 60;
            GridConfig.itemMargin = AppUtils.dip2px(8);
        }
        GridConfig.itemWidth = AppUIUtils.dip2px(dataSize * FontScaleManager.getInstance().getFontScale());
        dateItemCount = (screenWidth + AppUtils.dip2px(DATA_SPACE)) / (GridConfig.itemWidth + 2 * GridConfig.itemMargin);
        dataItemSize = (screenWidth - AppUtils.dip2px(DATA_SPACE) * (dateItemCount - 1)) / dateItemCount;
        LogTools.logInfo(TAG, "dp: " + screenWidthDp + " fontScale: " + FontScaleManager.getInstance().getFontScale());
        return dateItemCount;
    }

    /**
     * Sets up every listener; it must run after initView because it uses the views and adapters
     * that initView creates.
     */
    private void initEvent() {
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int status) {
                // A refresh from the error view reissues the whole channel request.
                loadChannelData();
            }
        });
        tvDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on back is ignored while the sheet is being dragged, but it is still
                // reported to the event collector.
                if (!isDragging) {
                    dismiss();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        mTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int index, int data) {
                if (isDragging) {
                    return;
                }
                // Only real tab cells with an index inside mTabModelList are handled; other view
                // types and stale indexes are dropped.
                if (holder.getItemViewType() != ItemViewTypes.TV_CHANNEL_TAB) {
                    return;
                }
                if (index < 0 || index >= mTabModelList.size()) {
                    return;
                }
                TvChannelDialogTabModel tvChannelDialogTabModel = mTabModelList.get(index);
                // Scrolls to the first grid item whose channel id equals the tab's channel id,
                // which initChannelData set to the first channel of that group.
                for (int i = 0; i < mDataModeList.size(); i++) {
                    if (mDataModeList.get(i).channelId.equals(tvChannelDialogTabModel.getChannelId())) {
                        scrollToPosition(i);
                        break;
                    }
                }
            }
        });
        mDataAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int index, int data) {
                if (holder.getItemViewType() != ItemViewTypes.TV_CHANNEL_DATA) {
                    return;
                }
                // Tapping the already selected item does nothing, so no duplicate switch event is
                // posted.
                if (lastPosition == index) {
                    return;
                }
                if (index >= 0 && index < mDataModeList.size()) {
                    updateSelectedPosition(index);
                    // Marks the item selected, then asks the player to switch to its channel and
                    // pid, with 0 passed as the third argument.
                    EventBus.getDefault().post(new UpdateTvChannelEvent(mDataModeList.get(index).channelId, mDataModeList.get(index).pid, 0, SourcePlayerType.NORMAL));
                }
            }
        });

        dataChannel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //由首个可见项推算出当前行的最后一项，用它选中对应的Tab
                int lastVisibleItem = mDataLinearLayoutManager.findFirstVisibleItemPosition();
                // With 4 columns and 20 items, a first visible position of 8 gives 8 + 3 < 20, so
                // the tab is chosen from item 11. For position 18, 21 ≥ 20 falls back to item 19.
                // On an empty grid, −1 gives item −1, which updateSelectedTab ignores.
                if ((lastVisibleItem + dateItemCount - 1) < mDataModeList.size()) {
                    lastVisibleItem = lastVisibleItem + dateItemCount;
                } else {
                    lastVisibleItem = mDataModeList.size();
                }
                // This local shadows the lastPosition field; the field itself is left unchanged.
                int lastPosition = lastVisibleItem - 1;
                updateSelectedTab(lastPosition);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, a sheet pulled past SLIDE_OFFSET dismisses at once. A
                // posted check also dismisses if the sheet is still dragging while the static flag
                // says it is showing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (Math.abs(mSlideOffset) > SLIDE_OFFSET) {
                        dismiss();
                    }
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isDragging && isShowing) {
                                dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Marks as selected only the tab whose channel id equals that grid item's channel id; if none
     * matches, every tab is deselected. Out-of-range positions are ignored.
     */
    final void updateSelectedTab(int datPosition) {
        if (datPosition < 0 || datPosition >= mDataModeList.size()) {
            return;
        }
        String curChannelId = mDataModeList.get(datPosition).channelId;
        for (int i = 0; i < mTabModelList.size(); i++) {
            mTabModelList.get(i).setSelected(mTabModelList.get(i).getChannelId().equals(curChannelId));
        }
        mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
    }

    private void scrollToPosition(int position) {
        if (position < 0 || position >= mDataModeList.size()) {
            // An out-of-range target jumps the grid to the top without animation instead of
            // smooth-scrolling.
            mDataLinearLayoutManager.scrollToPositionWithOffset(0, 0);
            return;
        }
        if (smoothScroller == null) {
            // 速度越小，滑动越快
            smoothScroller = new LinearSmoothScroller(mContext) {
                @Override
                protected int getVerticalSnapPreference() {
                    // Aligns the target item with the top of the grid.
                    return SNAP_TO_START;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel; at 480 dpi, this is 15 / 480 ≈ 0.031 ms, so a 1000
                    // px scroll takes about 31 ms.
                    return 15f / displayMetrics.densityDpi;
                }

                @Override
                public int calculateDyToMakeVisible(View view, int snapPreference) {
                    return super.calculateDyToMakeVisible(view, snapPreference);
                }
            };
        }
        smoothScroller.setTargetPosition(position);
        mDataLinearLayoutManager.startSmoothScroll(smoothScroller);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent each time the view is created. The four registrations below are
        // undone only in dismissDialog.
        loadChannelData();
        GravityControlManager.getInstance().registerObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.register(mOnPictureInPictureListener);
        FontScaleManager.getInstance().registerObserver(scaleChangeListener);
        EventBus.getDefault().register(this);
        // The page id is attached to the view 100 ms later.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    PageReportHelper.getInstance().setPageId(view, PAGE_ID);
                }
            }
        }, 100);
    }

    //volume响应
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // Only volume-up posts a VolumeKeyEvent. Returning false leaves every key, including
            // that one, to normal handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                        EventBus.getDefault().post(new VolumeKeyEvent());
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the sheet each time the fragment starts, once the dialog's bottom-sheet container
        // can be looked up.
        setDialogHeight();
    }

    @Subscribe
    public void onProgramChangeEvent(ProgramChangeEvent event) {
        // A program change restarts the progress animation of the selected item.
        updatePlayingProgress(event.getStartTime(), event.getDuration());
    }

    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker event) {
        // A ShareTracker event on the bus closes the dialog.
        dismiss();
    }

    //修改播出进度
    private void updatePlayingProgress(long tvProgramStartTime, long tvProgramDuration) {
        // The parameters shadow the fields of the same names. The method returns without change
        // unless there is a valid selected item and both times are non-zero.
        if (lastPosition < 0 || mDataModeList == null || lastPosition >= mDataModeList.size()) {
            return;
        }
        TvChannelDialogDataModel tvChannelDialogDataModel = mDataModeList.get(lastPosition);
        if (tvChannelDialogDataModel == null) {
            return;
        }
        if (tvProgramStartTime == 0 || tvProgramDuration == 0) {
            return;
        }
        // The clock falls back from server seconds, to server milliseconds / 1000, to device time
        // whenever the previous value is 0.
        long curTime = ServerTimeUtils.getServerTimeSeconds();
        if (curTime == 0) {
            curTime = ServerTimeUtils.getServerTimeMillis() / 1000;
        }
        if (curTime == 0) {
            curTime = System.currentTimeMillis() / 1000;
        }
        float startFloat = 0.0f;
        float speed = 0;
        // Example: start 1000, duration 3600, now 1900 gives progress 900 / 3600 = 0.25 and speed
        // 1/3600 per second. A negative duration leaves both at 0.
        if (tvProgramDuration > 0) {
            float durationFloat = tvProgramDuration;
            startFloat = (curTime - tvProgramStartTime) * 1.0f / durationFloat;
            speed = 1.0f / durationFloat;
        }
        tvChannelDialogDataModel.animationProgress = startFloat;
        tvChannelDialogDataModel.animationSpeed = speed;
        mDataAdapter.notifyItemChanged(lastPosition);
    }

    private void loadChannelData() {
        ChannelsWithProgramsRequest channelsRequest = new ChannelsWithProgramsRequest();
        channelsRequest.scene = "1";
        // The callback threads are not assumed. Both outcomes go to onFail or initChannelData, and
        // each of those posts to the main handler before touching views.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(channelsRequest).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onFailure(int i, RequestData httpRequest, ResponseData channelError, Throwable th) {
                LogTools.logError(TAG, "loadChannelData onFailure");
                onFail();
            }

            @Override
            public void onSuccess(int code, RequestData httpRequest, ResponseData channelError) {
                // A success whose result is not a ChannelsWithProgramsResponse is shown as an
                // error, just like a failure.
                if (!(channelError.getResult() instanceof ChannelsWithProgramsResponse)) {
                    onFail();
                    return;
                }
                ChannelsWithProgramsResponse programsResponse = (ChannelsWithProgramsResponse) channelError.getResult();
                initChannelData(programsResponse);
            }

        }).send();
    }

    /**
     * Hides the grid and shows the error view, whose refresh listener retries the request.
     */
    private void onFail() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!isDialogVisible()) {
                    return;
                }
                UIHelper.setViewVisibility(dataChannel, View.GONE);
                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                commonEmptyView.showError();
            }
        });
    }

    /**
     * Order matters. Tabs are rebuilt first, then getDataList refills the grid list and may move
     * lastPosition, and only after that are the scroll, selection and progress applied.
     * lastPosition is not reset, so after a retry with no match it keeps its earlier index.
     */
    private void initChannelData(final ChannelsWithProgramsResponse channelsWithProgramsResponse) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (channelsWithProgramsResponse == null) {
                    return;
                }
                if (!isDialogVisible()) {
                    return;
                }
                UIHelper.setViewVisibility(dataChannel, View.VISIBLE);
                UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                mTabModelList.clear();
                if (channelsWithProgramsResponse.CCTVChannels != null
                        && channelsWithProgramsResponse.CCTVChannels.size() > 0) {
                    // A group gets a tab only if it has channels. The tab carries that group's
                    // first channel id, and only the first group's tab starts selected.
                    TvChannelDialogTabModel tvChannelDialogTabModel = new TvChannelDialogTabModel(channelsWithProgramsResponse.CCTVChannels.get(0).cmsChannelId, tvPid, "CCTV", true, SourcePlayerType.NORMAL);
                    mTabModelList.add(tvChannelDialogTabModel);
                }
                if (channelsWithProgramsResponse.localChannels != null
                        && channelsWithProgramsResponse.localChannels.size() > 0) {
                    TvChannelDialogTabModel tvChannelDialogTabModel = new TvChannelDialogTabModel(channelsWithProgramsResponse.localChannels.get(0).cmsChannelId, tvPid, "卫视", false, SourcePlayerType.NORMAL);
                    mTabModelList.add(tvChannelDialogTabModel);
                }
                if (mTabSimpleDataBuilder != null) {
                    mTabSimpleDataBuilder.clear();
                    mTabSimpleDataBuilder.addAll(mTabModelList);
                }
                if (mTabAdapter != null) {
                    mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
                }
                mDataModeList.clear();
                getDataList(channelsWithProgramsResponse);
                if (mDataSimpleDataBuilder != null) {
                    mDataSimpleDataBuilder.clear();
                    mDataSimpleDataBuilder.addAll(mDataModeList);
                }
                if (mDataAdapter != null) {
                    mDataAdapter.notifyChanged(mDataSimpleDataBuilder);
                }
                // Places the selected item OFFSET dp below the top of the grid.
                mDataLinearLayoutManager.scrollToPositionWithOffset(lastPosition, AppUIUtils.dip2px(OFFSET));
                // lastPosition is passed to itself, so the previous and new selection are the same
                // item and its own pid becomes every item's playingId.
                updateSelectedPosition(lastPosition);
                // Uses the times from the arguments; later updates come from ProgramChangeEvent.
                updatePlayingProgress(tvProgramStartTime, tvProgramDuration);
            }
        });
    }

    /**
     * Reads the pid of the currently selected item before overwriting lastPosition, and stores it
     * as playingId on every grid item. For example, moving from item 2 to item 5 marks only item 5
     * selected, gives every item item 2's pid, and gives every tab item 5's pid.
     */
    private void updateSelectedPosition(int selectedPosition) {
        if (mDataAdapter == null) {
            return;
        }
        if (selectedPosition < 0 || selectedPosition >= mDataModeList.size()) {
            return;
        }
        String playingId = "";
        if (lastPosition >= 0 && lastPosition < mDataModeList.size()) {
            playingId = mDataModeList.get(lastPosition).pid;
        }
        lastPosition = selectedPosition;
        for (int i = 0; i < mDataModeList.size(); i++) {
            mDataModeList.get(i).mIsSelect = (lastPosition == i);
            mDataModeList.get(i).playingId = playingId;
        }
        mDataAdapter.notifyChanged(mDataSimpleDataBuilder);
        for (int j = 0; j < mTabModelList.size(); j++) {
            mTabModelList.get(j).setPlayingId(mDataModeList.get(lastPosition).pid);
        }
        mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
    }

    /**
     * Appends to mDataModeList, which the caller has already cleared: first-group channels first,
     * then second-group ones. The selection moves to the first item that matches both the channel
     * id and the pid; otherwise lastPosition is left alone.
     */
    private void getDataList(ChannelsWithProgramsResponse channelsWithProgramsResponse) {
        if (!Utils.isEmpty(channelsWithProgramsResponse.CCTVChannels)) {
            for (int i = 0; i < channelsWithProgramsResponse.CCTVChannels.size(); i++) {
                getTvChannelDialogDataModel(channelsWithProgramsResponse.CCTVChannels.get(i), "CCTV");
            }
        }
        if (!Utils.isEmpty(channelsWithProgramsResponse.localChannels)) {
            for (int i = 0; i < channelsWithProgramsResponse.localChannels.size(); i++) {
                getTvChannelDialogDataModel(channelsWithProgramsResponse.localChannels.get(i), "卫视");
            }
        }

        for (int i = 0; i < mDataModeList.size(); i++) {
            if (mDataModeList.get(i).channelId.equals(tvChannelId)
                    && mDataModeList.get(i).pid.equals(tvPid)) {
                lastPosition = i;
                break;
            }
        }
    }

    /**
     * Builds one grid model and appends it. An image URL is set only when an actor item exists,
     * otherwise it is empty, and the decor URL is copied only in that case. dataItemSize is a
     * snapshot that updateDataItemSize later refreshes.
     */
    private void getTvChannelDialogDataModel(ONATVLiveStreamInfo onatvLiveStreamInfo, String tabName) {
        TvChannelDialogDataModel tvChannelDialogDataModel = new TvChannelDialogDataModel();
        tvChannelDialogDataModel.tabName = tabName;
        tvChannelDialogDataModel.channelId = onatvLiveStreamInfo.cmsChannelId;
        tvChannelDialogDataModel.pid = onatvLiveStreamInfo.pid;
        tvChannelDialogDataModel.playingId = tvPid;
        if (onatvLiveStreamInfo.followActorItem != null
                && onatvLiveStreamInfo.followActorItem.actorItem != null) {
            tvChannelDialogDataModel.imageUrl = onatvLiveStreamInfo.followActorItem.actorItem.headUrl;
            tvChannelDialogDataModel.decorUrl = onatvLiveStreamInfo.actorDecorUrl;
        } else {
            tvChannelDialogDataModel.imageUrl = "";
        }
        tvChannelDialogDataModel.channelNameInfo = onatvLiveStreamInfo.channelNameInfo;
        tvChannelDialogDataModel.dataItemSize = dataItemSize;
        mDataModeList.add(tvChannelDialogDataModel);
    }

    /**
     * Claims gravity control for as long as the dialog is showing.
     */
    public GravityControlManager.GravityControlObserver interceptGravityControlObserver = new GravityControlManager.GravityControlObserver() {
        @Override
        public boolean onInterceptGravityControl() {
            //当列表正在显示的时候需要
            return (getDialog() != null && getDialog().isShowing());
        }
    };

    /**
     * Entering picture-in-picture closes the dialog; the other two callbacks do nothing.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            if (isInPictureInPictureMode) {
                dismiss();
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {
        }

        @Override
        public void pausePipPlay() {
        }
    };

    /**
     * Undoes every registration made in onViewCreated, clears both show guards, and then forwards
     * the event to the external listener, if one is set.
     */
    private void dismissDialog(DialogInterface dialog) {
        mAdding = false;
        GravityControlManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener);
        EventBus.getDefault().unregister(this);
        isShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleanup runs before the base class handles the dismissal.
        dismissDialog(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Once state is saved, the call is dropped silently. isAdded and mAdding together keep one
        // instance from being added twice.
        if (manager.isStateSaved()) {
            return;
        }
        //当前正在显示则直接返回
        if (isAdded() || mAdding) {
            return;
        }
        isShowing = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        mAdding = true;
        // The commit runs asynchronously and allows state loss, which is why mAdding is set before
        // it.
        transaction.commitAllowingStateLoss();
        ServiceRegistry.getInstance(ModuleService.class).onDialogShow();
    }

    @Override
    public void dismiss() {
        // Clears mAdding even when no fragment manager is attached, in which case nothing is
        // dismissed.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Makes the window transparent and undimmed, draws it edge to edge under a translucent status
     * bar, uses dark status-bar icons from API 23, then bottom-aligns it with a y offset equal to
     * the status bar height.
     */
    private void initStyle() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
                //去除背景遮挡
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowCompat.setDecorFitsSystemWindows(window, false);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                //y方向偏移状态栏高度
                final WindowManager.LayoutParams params = window.getAttributes();
                params.y = AppUIUtils.getStatusBarHeight();
                window.setAttributes(params);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }

    /**
     * Peek height is the screen height minus the top panel. At 1080 px width and density 3: 984 px
     * usable width, 16:9 video 553 px, panel 553 + 108 + 33 = 694 px. On a 2340 px screen this
     * gives a 1646 px sheet.
     */
    private void setDialogHeight() {
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        if (d != null && d.getWindow() != null) {
            View bottomSheetInternal = d.getWindow().findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                bottomSheetInternal.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            final FrameLayout bottomSheet = d.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                ViewGroup.MarginLayoutParams dialogParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // 两边写死边界，长度按照9:16
                int screenWidth = UIHelper.getDisplayWidth(mContext) - AppUtils.dip2px(HORIZONTAL_SPACE) * 2;
                int videoPlayHeight = (int) (screenWidth * 0.5625f);
                int mPanelTopHeight = videoPlayHeight + AppUIUtils.dip2px(36) + AppUtils.dip2px(TOP_MARGIN);
                int realPeekHeight;
                Rect outRect = new Rect();
                int realScreenHeight = UIHelper.getContextScreenHeight(getContext());
                try {
                    if (getActivity() != null) {
                        if (AdaptiveDevices.supportFoldRotationDecoupled(getActivity())) {
                            realScreenHeight = UIHelper.getRealScreenHeight(getActivity());
                        }
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                // On most devices, the activity's visible frame height replaces the context screen
                // height. Fold-decoupled devices keep their real screen height, and an empty
                // frame, for example with no activity, keeps the earlier value.
                if (outRect.height() > 0 && !AdaptiveDevices.supportFoldRotationDecoupled(getActivity())) {
                    realScreenHeight = outRect.height();
                    LogTools.logInfo(TAG, "realScreenHeight: " + realScreenHeight + " outRect.height(): " + outRect.height());
                }
                realPeekHeight = realScreenHeight - mPanelTopHeight;
                dialogParams.height = realPeekHeight;
                bottomSheet.setLayoutParams(dialogParams);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if (behavior != null) {
                    // The same callback instance is set again on every call.
                    behavior.setPeekHeight(realPeekHeight);
                    setBottomSheetCallback(behavior);
                }
            }
        }
    }

    public FontScaleChangeListener scaleChangeListener = new FontScaleChangeListener() {
        @Override
        public void fontScaleChange() {
            updateFontScale();
        }
    };

    /**
     * Reapplies the back text size, redraws the tabs and recomputes grid columns and item sizes
     * for the new font scale.
     */
    private void updateFontScale() {
        FontScaleManager.getInstance().setTextSize(tvDialogBack, DIALOG_BACK_TEXT_SIZE);
        if (mTabAdapter != null && mTabSimpleDataBuilder != null) {
            mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
        }
        updateDataItemSize();
    }

    /**
     * Rebuilds the grid manager, so the column count and dataItemSize are recomputed, and then
     * copies the new size into every model before redrawing.
     */
    private void updateDataItemSize() {
        if (mDataAdapter == null) {
            return;
        }
        setDataLayoutManager();
        for (int index = 0; index < mDataModeList.size(); index ++) {
            mDataModeList.get(index).dataItemSize = dataItemSize;
        }
        mDataAdapter.notifyChanged(mDataSimpleDataBuilder);
    }

    private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        behavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // isDragging stays true only during an active drag. If the sheet is hidden, it
            // dismisses the dialog and sets the behavior back to collapsed.
            isDragging = (newState == BottomSheetBehavior.STATE_DRAGGING);
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
                BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            mSlideOffset = slideOffset;
        }
    };

    /**
     * Creates a new grid manager on each call with the current column count. Spacing is added only
     * when the grid has no decoration yet, so repeated calls do not stack it.
     */
    private void setDataLayoutManager(){
        mDataLinearLayoutManager = new GridLayoutManager(mContext, adapterHorCount());
        dataChannel.setLayoutManager(mDataLinearLayoutManager);
        if (dataChannel.getItemDecorationCount() == 0) {
            dataChannel.addItemDecoration(new TvChannelGridSpacingDecoration(AppUIUtils.dip2px(8), AppUIUtils.dip2px(8)));
        }
    }

}
