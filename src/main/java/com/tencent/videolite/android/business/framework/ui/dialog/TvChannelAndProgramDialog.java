/*
 * Bottom-anchored dialog fragment that shows live TV channels as a horizontal poster strip above a
 * pager with one program fragment per channel. onCreate reads the arguments that pick the current
 * channel and program, and onViewCreated sends the channel request. The request callback rebuilds
 * the strip and the pager on the handler. Tapping a poster moves the pager, and the pager's page
 * change drives switchNavTab, which re-marks the selection, posts the new channel over EventBus
 * and refreshes the selected poster's progress. Everything registered in onViewCreated is released
 * in dialogDismiss, and the static isShowing flag follows show and dismissal.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import app.task.registry.HttpEngine;
import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.event.TvLiveListViewScrollEvent;
import com.tencent.videolite.android.business.framework.model.item.TvChannelPosterModel;
import com.tencent.videolite.android.business.framework.ui.fragment.TvDateAndProgramFragment;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.zalrezo.event.ProgramChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvChannelEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.util.FullScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import refresh.ui.api.RefreshListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import n.z.h0.a.share.ScreenShotShareHelper;
import com.tencent.videolite.android.player.event.VolumeKeyEvent;
import com.tencent.videolite.android.basicapi.helper.TextStyleHelper;
import app.ui.util.ServerTimeUtils;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;
import app.video.model.track.ShareTracker;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import shared.video.lite.android.business.service.ModuleService;
import app.dlna.ServiceRegistry;
import com.tencent.videolite.android.reportapi.FontScaleChangeListener;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class TvChannelAndProgramDialog extends DialogFragment {
    public static final String TAG = "TvChannelAndProgramDialog";
    /**
     * Horizontal inset in dp on each side; setDialogHeight subtracts it twice from the screen
     * width to get the video width.
     */
    public static final int HORIZONTAL_SPACE = 16;
    public static final int TITLE_SIZE = 15;
    /**
     * Poster width in dp assumed by initChannel, which subtracts it from the screen width and
     * halves the rest to place the selected poster in the middle.
     */
    public static final int CHANNEL_ITEM_OFFSET_DP = 64;
    /**
     * Top and bottom margins in dp, both added to the 16:9 height in setDialogHeight.
     */
    public static final int TOP_MARGIN = 12;
    public static final int BOTTOM_MARGIN = 8;
    /**
     * Static, so all instances share it; show sets it and dialogDismiss clears it, while dismiss
     * alone leaves it unchanged.
     */
    public static boolean isShowing = false;
    public View mRootView;
    public TextView tvProgramTitle;
    public ImageView ivProgramBtn;
    public RecyclerView rcvChannel;
    public SSViewPager vpChannel;
    public CommonEmptyView commonEmptyView;
    /**
     * The channel id and pid from the arguments; initChannel selects the response entry that
     * matches both.
     */
    public String tvChannelId;
    public String tvPid;
    
    /**
     * Program arguments that initViewPager passes only to the page of the initially selected
     * channel.
     */
    public String mTabDataKey;
    public String mTimestamp;
    /**
     * Read only when mTimestamp is empty; otherwise it stays null.
     */
    public String mSeeBackTimestamp;
    public String mTvLiveTime;
    public long mTvMaxPlayBackTime;
    public String mBubbleText;
    
    /**
     * Index of the selected poster in channelModels and also the pager page. It keeps its previous
     * value, 0 on first load, when no response entry matches.
     */
    public int lastIndex;
    public SimpleAdapter channelSimpleAdapter;
    public SectionedItemList channelSimpleDataBuilder;
    /**
     * Posters built from the last response; channelSimpleDataBuilder is the list the strip adapter
     * renders and is refilled from these.
     */
    public ArrayList<TvChannelPosterModel> channelModels = new ArrayList<>();
    public DialogInterface.OnDismissListener onDismissListener;
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    public FixSimplePagerAdapter mSimplePagerAdapter;
    /**
     * Blocks a second show before the add transaction has run; dismiss and dialogDismiss reset it.
     */
    public boolean mAdding;
    public Context mContext;
    
    /**
     * State of the program that is playing. It is seeded from the arguments and replaced by each
     * ProgramChangeEvent, and updateProgress uses it when the selected poster's pid equals
     * currentPlayingPid.
     */
    public String programName;
    public long programStartTime;
    public long programDuration;
    public String currentPlayingPid;

    public GravityControlManager.GravityControlObserver interceptGravityControlObserver = new GravityControlManager.GravityControlObserver() {
        @Override
        public boolean onInterceptGravityControl() {
            // Intercepts only while the dialog exists and its window is showing.
            return getDialog() != null && getDialog().isShowing();
        }
    };
    
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            // Entering picture-in-picture dismisses the dialog. The window animation is zeroed
            // first so no exit animation plays.
            if (isInPictureInPictureMode) {
                clearWindowAnimation();
                dismiss();
                LogTools.logInfo(TAG, "onPipModeChanged isInPicture");
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {
            // Leaving the activity while already in PiP only hides the root view and keeps the
            // dialog.
            if (PipControllerUtils.isInPip(activity) && mRootView != null) {
                clearWindowAnimation();
                UIHelper.setViewVisibility(mRootView, View.GONE);
                LogTools.logInfo(TAG, "onUserLeaveHint isInPip");
            }
        }

        @Override
        public void pausePipPlay() {
        }
    };

    public FontScaleChangeListener scaleChangeListener = new FontScaleChangeListener() {
        @Override
        public void fontScaleChange() {
            updateFontScale();
        }
    };

    /**
     * Taps on items that are not posters, or on the poster already selected, do nothing. Other
     * taps only move the pager, and the page-change listener does the selection work.
     */
    SimpleAdapter.OnItemListener channelOnItemListener = new SimpleAdapter.OnItemListener() {
        @Override
        public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
            super.onClick(holder, position, id);
            if (holder.getItemViewType() != ItemViewTypes.TV_CHANNEL_POSTER) {
                return;
            }
            if (lastIndex == position) {
                return;
            }
            switchViewPager(position);
        }
    };

    /**
     * Reapplies the title size and rebinds the strip. Only the page at lastIndex gets its
     * updateFontScale, and only after a bounds check against the adapter count.
     */
    private void updateFontScale() {
        FontScaleManager.getInstance().setTextSize(tvProgramTitle, TITLE_SIZE);
        if (channelSimpleAdapter != null) {
            channelSimpleAdapter.notifyDataSetChanged();
        }
        if (mSimplePagerAdapter != null
                && lastIndex >= 0
                && lastIndex < mSimplePagerAdapter.getCount()) {
            Fragment fragment = mSimplePagerAdapter.getItem(lastIndex);
            if (fragment instanceof TvDateAndProgramFragment) {
                ((TvDateAndProgramFragment) fragment).updateFontScale();
            }
        }
    }

    /**
     * Only page selection is handled; ViewPager reports both swipes and setCurrentItem page
     * changes here, so both paths reach switchNavTab.
     */
    private ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
             switchNavTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns silently when the manager has saved state, or when this fragment is already
        // added or being added.
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded() || mAdding) {
            return;
        }
        isShowing = true;
        // Posts the scroll event with true; dialogDismiss posts the matching event with false.
        EventBus.getDefault().post(new TvLiveListViewScrollEvent(true, TvLiveListViewScrollEvent.ScrollTriggerType.PROGRAM));
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Set before the commit because the add runs later; a second show in between would
        // otherwise add the fragment twice.
        mAdding = true;
        ft.commitAllowingStateLoss();
        ServiceRegistry.getInstance(ModuleService.class).onDialogShow();
    }
    
    /**
     * Rebuilds both poster lists from scratch, one poster per entry of the two response channel
     * lists, concatenated in order. Each poster takes its start time and duration from the first
     * currentProgram entry, parsed so that bad values become 0. For example, with 3 channels in
     * the first list and 2 in the second, a match at the fifth entry sets lastIndex to 4.
     */
    private void initChannel(ChannelsWithProgramsResponse responseData) {
        channelModels.clear();
        channelSimpleDataBuilder.clear();
        ArrayList<ONATVLiveStreamInfo> currentChannels = new ArrayList<>();
        if (responseData.CCTVChannels != null) {
            currentChannels.addAll(responseData.CCTVChannels);
        }
        if (responseData.localChannels != null) {
            currentChannels.addAll(responseData.localChannels);
        }
        for (int i = 0; i < currentChannels.size(); i++) {
            ONATVLiveStreamInfo cTVLiveStreamInfo = currentChannels.get(i);
            TvChannelPosterModel channelPosterModel = new TvChannelPosterModel(cTVLiveStreamInfo.followActorItem);
            channelPosterModel.channelId = cTVLiveStreamInfo.cmsChannelId;
            channelPosterModel.pid = cTVLiveStreamInfo.pid;
            // Every poster starts with the argument pid as playingPid; switchNavTab later
            // overwrites it.
            channelPosterModel.playingPid = tvPid;
            channelPosterModel.actorDecorUrl = cTVLiveStreamInfo.actorDecorUrl;
            channelPosterModel.sourceType = TvChannelPosterModel.SourceType.TV_PORTRAIT_DIALOG;

            if (cTVLiveStreamInfo.currentProgram != null && cTVLiveStreamInfo.currentProgram.size() > 0) {
                channelPosterModel.startTime = parseLongSafely(cTVLiveStreamInfo.currentProgram.get(0).timestamp);
                channelPosterModel.duration = parseLongSafely(cTVLiveStreamInfo.currentProgram.get(0).duration);
            }
            // Both ids must match. If several entries match, all of them are marked selected and
            // lastIndex ends on the last one.
            if (TextUtils.equals(cTVLiveStreamInfo.cmsChannelId, tvChannelId) && TextUtils.equals(cTVLiveStreamInfo.pid, tvPid)) {
                lastIndex = i;
                channelPosterModel.mIsSelect = true;
            } else {
                channelPosterModel.mIsSelect = false;
            }
            channelModels.add(channelPosterModel);
        }
        channelSimpleDataBuilder.addAll(channelModels);
        channelSimpleAdapter.notifyChanged(channelSimpleDataBuilder);
        RecyclerView.LayoutManager lm = rcvChannel.getLayoutManager();
        // Offsets the selected poster by half the width left after one 64 dp item. On a 1080 px
        // wide screen at density 3 that is (1080 - 192) / 2 = 444 px from the left edge.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(lastIndex, (UIHelper.getContextScreenWidth(mContext) - AppUIUtils.dip2px(CHANNEL_ITEM_OFFSET_DP)) / 2);
        }
        // Runs last because it needs lastIndex and the freshly built models.
        updateProgress();
    }

    /**
     * Creates one TvDateAndProgramFragment page per poster, each with its channel id and pid. Only
     * the page at lastIndex also receives the program arguments read in initData. A new adapter
     * replaces any earlier one on every response.
     */
    private void initViewPager() {
        mFragmentClassList.clear();
        List<Bundle> bundleList = new ArrayList<>();
        for (int i = 0; i < channelModels.size(); i++) {
            mFragmentClassList.add(TvDateAndProgramFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("tv_channel_id", channelModels.get(i).channelId);
            bundle.putString("tv_pid", channelModels.get(i).pid);
            if (lastIndex == i) {
                bundle.putString("tab_dataKey", mTabDataKey);
                bundle.putString("timestamp", mTimestamp);
                bundle.putString("seeback_timestamp", mSeeBackTimestamp);
                bundle.putString("tv_live_time", mTvLiveTime);
                bundle.putLong("tv_max_play_back_time", mTvMaxPlayBackTime);
                bundle.putString("bubble_text", mBubbleText);
            }
            bundleList.add(bundle);
        }
        mSimplePagerAdapter = new FixSimplePagerAdapter(this, mFragmentClassList);
        mSimplePagerAdapter.setArgs(bundleList);
        vpChannel.setOffscreenPageLimit(0);
        vpChannel.setAdapter(mSimplePagerAdapter);
        // Even if this fires onPageSelected, switchNavTab returns early because the position
        // equals lastIndex, so the first page posts no channel change.
        switchViewPager(lastIndex);
    }

    private void switchViewPager(int index) {
        vpChannel.setCurrentItem(index);
    }

    /**
     * Copies the arguments into fields. With no arguments, the strings stay null and the longs
     * stay 0, and only a log line records it. currentPlayingPid starts as the argument pid, so the
     * initially matched poster uses the argument program times in updateProgress.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tvChannelId = bundle.getString("tv_channel_id");
            tvPid = bundle.getString("tv_pid");

            mTabDataKey = bundle.getString("tab_dataKey");
            mTimestamp = bundle.getString("timestamp");
            if (TextUtils.isEmpty(mTimestamp)) {
                mSeeBackTimestamp = bundle.getString("seeback_timestamp");
            }
            mTvLiveTime = bundle.getString("tv_live_time");
            mTvMaxPlayBackTime = bundle.getLong("tv_max_play_back_time");
            mBubbleText = bundle.getString("bubble_text");
            
            programName = bundle.getString("tv_program_name");
            programStartTime = bundle.getLong("tv_program_start_time");
            programDuration = bundle.getLong("tv_program_duration");
            currentPlayingPid = tvPid;
        } else {
            LogTools.logInfo(TAG, "bundle is null");
        }
    }

    /**
     * Wires the error view's refresh to a new request, the close button to dismiss, poster taps to
     * channelOnItemListener and page changes to viewPagerChangeListener. It must run after
     * initView, which creates these views and the adapter.
     */
    private void initEvent() {
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int mode) {
                loadChannelData();
            }
        });
        ivProgramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        channelSimpleAdapter.setOnItemListener(channelOnItemListener);
        vpChannel.addOnPageChangeListener(viewPagerChangeListener);
    }

    /**
     * Each call sends a new request with scene "1" and a new callback bound to this dialog, so a
     * retry from the error view starts a separate request.
     */
    private void loadChannelData() {
        ChannelsWithProgramsRequest request = new ChannelsWithProgramsRequest();
        request.scene = "1";
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).build().setCallback(new ChannelDataCallback(this)).send();
    }

    /**
     * The rebuild is posted to the handler and dropped if the dialog is no longer visible when it
     * runs. The empty view is hidden first. initChannel must precede initViewPager, because the
     * pages are built from channelModels and lastIndex.
     */
    final void initResponseData(final ChannelsWithProgramsResponse responseData) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!isVisible()) {
                    return;
                }
                if (responseData == null) {
                    return;
                }
                UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                initChannel(responseData);
                initViewPager();
            }
        });
    }

    /**
     * Makes the window transparent, undimmed and bottom-aligned; returns early when the dialog or
     * its window is absent.
     */
    private void initStyle() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0);
        window.setGravity(Gravity.BOTTOM);
        FullScreens.setWindowFullScreen(getContext(), window, false);
    }

    /**
     * Finds the views, sets up the horizontal strip on an empty SectionedItemList and styles the
     * title. The title text comes from the argument program name, so initData, called in onCreate,
     * must already have run.
     */
    private void initView() {
        tvProgramTitle = (TextView) mRootView.findViewById(R.id.tv_program_title);
        ivProgramBtn = (ImageView) mRootView.findViewById(R.id.iv_program_btn);
        rcvChannel = (RecyclerView) mRootView.findViewById(R.id.rcv_channel);
        vpChannel = (SSViewPager) mRootView.findViewById(R.id.vp_channel);
        commonEmptyView = (CommonEmptyView) mRootView.findViewById(R.id.empty_include);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvChannel.setLayoutManager(layoutManager);
        // With no item animator, rebinds from notifyChanged and notifyItemChanged redraw without
        // change animations.
        rcvChannel.setItemAnimator(null);
        channelSimpleDataBuilder = new SectionedItemList();
        channelSimpleAdapter = new SimpleAdapter(rcvChannel, channelSimpleDataBuilder);
        rcvChannel.setAdapter(channelSimpleAdapter);

        TextStyleHelper.setFontWeight(tvProgramTitle, 600);
        FontScaleManager.getInstance().setTextSize(tvProgramTitle, TITLE_SIZE);
        updateTitle(programName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the window style is applied before inflation, and initView runs before
        // initEvent so the listeners have views to attach to.
        initStyle();
        mRootView = inflater.inflate(R.layout.layout_tv_channel_program_dialog, container, false);
        initView();
        initEvent();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the request and registers every observer that dialogDismiss later releases.
        loadChannelData();
        GravityControlManager.getInstance().registerObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.register(pictureInPictureListener);
        FontScaleManager.getInstance().registerObserver(scaleChangeListener);
        EventBus.getDefault().register(this);
        ReportUtils.reportPageIn(PAGE_ID, new HashMap<String, Object>());
        // The page id is set on the root view 100 ms later; dialogDismiss removes this task if it
        // is still pending.
        HandlerUtils.postDelayed(mSetPageIdRunnable, PAGE_ID_REPORT_DELAY_MS);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created. Reading the arguments here
        // makes them available to onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TvPopDialog);
        mContext = getActivity();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageIdProvider.setCurrentPageId(PAGE_ID);
        if (getDialog() != null) {
            // Volume-up presses are also posted as a VolumeKeyEvent. Returning false lets every
            // key continue to its normal handling.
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
    public void onDismiss(DialogInterface dialog) {
        dialogDismiss(dialog);
        super.onDismiss(dialog);
    }

    /**
     * Undoes what show and onViewCreated set up. It resets the adding flag, clears the page list,
     * posts the false scroll event, unregisters from EventBus only if registered, cancels the
     * delayed page-id task, releases the observers and restores the page id from
     * ScreenShotShareHelper.tvChannel. It then reports page out, clears isShowing and finally
     * calls the outside listener.
     */
    private void dialogDismiss(DialogInterface dialogInterface) {
        mAdding = false;
        if (mFragmentClassList != null) {
            mFragmentClassList.clear();
        }
        if (mSimplePagerAdapter != null) {
            mSimplePagerAdapter.notifyDataSetChanged();
        }
        // 回正竖版的滚动状态
        EventBus.getDefault().post(new TvLiveListViewScrollEvent(false, TvLiveListViewScrollEvent.ScrollTriggerType.PROGRAM));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HandlerUtils.removeCallbacks(mSetPageIdRunnable);
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener);
        PageIdProvider.setCurrentPageId("page_tv_" + ScreenShotShareHelper.tvChannel);
        GravityControlManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
        ReportUtils.reportPageOut(PAGE_ID, new HashMap<>());
        isShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one; dialogDismiss calls it
     * last.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener pListener) {
        onDismissListener = pListener;
    }

    @Override
    public void dismiss() {
        // mAdding is cleared even when there is no fragment manager to dismiss through. Dismissal
        // allows state loss, so it also works after state is saved.
        mAdding = false;
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Ignores positions out of range and the position already selected. The pid of the poster
     * selected until now becomes every poster's playingPid, and only the new position is marked
     * selected. For example, moving from 2 to 5 stores channelModels[2].pid in every poster. The
     * strip then scrolls to the new poster and an UpdateTvChannelEvent is posted with its channel
     * id and pid.
     */
    private void switchNavTab(int position) {
        if (position < 0 || position >= channelModels.size()) {
            return;
        }
        if (lastIndex == position) {
            return;
        }
        String currentPlayPid = "";
        if (lastIndex >= 0 && lastIndex < channelModels.size()) {
            currentPlayPid = channelModels.get(lastIndex).pid;
        }
        for (int i = 0; i < channelModels.size(); i++) {
            channelModels.get(i).mIsSelect = i == position;
            channelModels.get(i).playingPid = currentPlayPid;
        }
        channelSimpleAdapter.notifyChanged(channelSimpleDataBuilder);
        RecyclerHelper.smoothScrollToPosition(rcvChannel, position, 100);
        EventBus.getDefault().post(new UpdateTvChannelEvent(channelModels.get(position).channelId, channelModels.get(position).pid, 0, SourcePlayerType.NORMAL));
        // Updated only after the old index has been read, then progress is recomputed for the new
        // poster.
        lastIndex = position;
        updateProgress();
    }
    
    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen size can change, so the window height is recomputed.
        setDialogHeight();
    }

    /**
     * The window fills the width and is shorter than the visible display by a 16:9 video height
     * plus both margins; with bottom gravity, that strip stays uncovered at the top. Example at
     * density 3 on a 1080 px wide screen: (1080 - 96) * 0.5625 = 553 px, plus 36 and 24 gives 613
     * px, so a 2340 px visible frame yields a 1727 px window.
     */
    private void setDialogHeight() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        int marginBottom = (int) ((UIHelper.getContextScreenWidth(mContext) - AppUtils.dip2px(HORIZONTAL_SPACE) * 2) * 0.5625F) + AppUtils.dip2px(TOP_MARGIN) + AppUIUtils.dip2px(BOTTOM_MARGIN);
        Rect outRect = new Rect();
        int realScreenHeight = UIHelper.getRealScreenHeight(getContext());
        // Prefers the visible frame of the activity window. The real screen height is kept when
        // the frame can't be read or comes back empty.
        try {
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            }
        } catch (Throwable e) {
            LogTools.logError(TAG, "getWindowVisibleDisplayFrame error: " + e.getMessage());
        }
        if (outRect.height() > 0) {
            realScreenHeight = outRect.height();
            LogTools.logInfo(TAG, "realScreenHeight: " + realScreenHeight + " outRect.height(): " + outRect.height());
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, realScreenHeight - marginBottom);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The height is set here as well as on configuration change, because the window exists by
        // now.
        setDialogHeight();
    }
    
    @Subscribe
    public void onProgramChangeEvent(ProgramChangeEvent event) {
        if (event == null) {
            return;
        }
        currentPlayingPid = event.getPid();
        programStartTime = event.getStartTime();
        programDuration = event.getDuration();
        updateTitle(event.getProgramName());
        updateProgress();
    }

    /**
     * Any ShareTracker event posted on EventBus closes the dialog.
     */
    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker event) {
        dismiss();
    }
    
    private void updateTitle(String programName) {
        // Does nothing before initView and for a null name, keeping the current title.
        if (tvProgramTitle != null && programName != null) {
            tvProgramTitle.setText(programName);
        }
    }
    
    /**
     * Sets the selected poster's progress fraction and the fraction one second adds. Times come
     * from the playing program when the poster's pid matches currentPlayingPid, and otherwise from
     * the poster's own current program. Example: start 1000, duration 600, now 1300 gives progress
     * 0.5 and a step of about 0.00167.
     */
    private void updateProgress() {
        if (lastIndex < 0 || lastIndex >= channelModels.size()) {
            return;
        }
        TvChannelPosterModel model = channelModels.get(lastIndex);
        long nowSeconds;
        long startTime;
        long duration;
        if (TextUtils.equals(model.pid, currentPlayingPid)) {
            nowSeconds = ServerTimeUtils.getServerTimeSeconds();
            startTime = programStartTime;
            duration = programDuration;
        } else {
            nowSeconds = ServerTimeUtils.getServerTimeMillis() / 1000;
            startTime = model.startTime;
            duration = model.duration;
        }
        // Falls back to the device clock when server time reads 0.
        if (nowSeconds == 0) {
            nowSeconds = System.currentTimeMillis() / 1000;
        }
        float progress = 0;
        float step = 0;
        // A duration of 0 or less leaves both values at 0. Progress is not clamped, so it can fall
        // outside 0 to 1.
        if (duration > 0) {
            progress = (nowSeconds - startTime) * 1.0f / duration;
            step =  1.0f / duration;
        }
        model.animationProgress = progress;
        model.animationSpeed = step;
        channelSimpleAdapter.notifyItemChanged(lastIndex);
        LogTools.logInfo(TAG, "updateProgress animationProgress: " + progress + "animationSpeed:" + step);
    }
    
    /**
     * Returns 0 instead of throwing for null, empty or non-numeric input, and logs the non-numeric
     * case.
     */
    private long parseLongSafely(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return 0;
        }
        try {
            return Long.parseLong(timeStamp);
        } catch (NumberFormatException e) {
            LogTools.logError(TAG, "parseLongSafely error, value: " + timeStamp);
            return 0;
        }
    }
    
    /**
     * Zeroes the animation both with setWindowAnimations and in the attributes. The attributes are
     * pushed to the window manager only when the decor view is attached, and any failure is only
     * logged.
     */
    private void clearWindowAnimation() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        window.setWindowAnimations(0);
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = 0;
            View decor = window.getDecorView();
            if (decor != null && decor.getParent() != null) {
                window.getWindowManager().updateViewLayout(decor, params);
            }
        } catch (Throwable e) {
            LogTools.logError(TAG, "clearWindowAnimation error: " + e.getMessage());
        }
    }

    public static final int PAGE_ID_REPORT_DELAY_MS = 100;
    public static final String PAGE_ID = "page_columnlist_multi";
    /**
     * Tags the root view with PAGE_ID after the delay, skipping when no root view exists.
     */
    public Runnable mSetPageIdRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRootView != null) {
                PageReportHelper.getInstance().setPageId(mRootView, PAGE_ID);
            }
        }
    };

    public static final int SCROLL_DURATION = 100;
}
