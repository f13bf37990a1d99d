/*
 * Shows a bottom-anchored dialog fragment that lists TV channels for the DLNA source player, with
 * a horizontal tab strip above a TvBaseChannelContentView. onCreate reads the channel id and pid
 * from the arguments, onCreateView inflates and wires the views, and onViewCreated starts the
 * channel load and registers the gravity, picture-in-picture, font-scale and EventBus observers,
 * which dialogDismiss later unregisters. Load results come back through the ChannelListener set in
 * initListener. A success rebuilds the tabs, a failure shows the empty view, and selection and
 * playing-pid callbacks update the shared tab models before the adapter is notified.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import app.http.task.ResponseData;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.item.TvChannelDialogTabModel;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannel.TvBaseChannelContentView;
import com.tencent.videolite.android.component.player.zalrezo.event.ProgramChangeEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import refresh.ui.api.RefreshListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;
import app.feed.player.detail.ZalreZoApi;
import app.video.model.track.ShareTracker;
import com.tencent.videolite.android.reportapi.FontScaleChangeListener;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class TvDlnaChannelDialog extends DialogFragment {

    public static final String TAG = "TvDlnaChannelDialog";
    public static final String PAGE_PLAY_ON_TV_CHANNELS = "page_playontv_channels";
    public static final float DIM_AMOUNT = 0.6f;
    /**
     * Converted to pixels once, when the class loads; updateDialogHeight subtracts it from the
     * usable height, so the dialog never reaches the top of the screen.
     */
    public static final int DIALOG_BOTTOM_MARGIN_DP = AppUtils.dip2px(200.0f);

    public ImageView ivBack;
    public RecyclerView tabChannel;
    public TvBaseChannelContentView tvBaseChannelContentView;
    public CommonEmptyView commonEmptyView;

    /**
     * Tab models in adapter order, so a click position indexes straight into this list.
     * initChannel adds the same objects to mTabSimpleDataBuilder, so setSelected and setPlayingId
     * on them show up after notifyChanged.
     */
    public ArrayList<TvChannelDialogTabModel> mTabModelList = new ArrayList<>();
    public SimpleAdapter mTabAdapter;
    public SectionedItemList mTabSimpleDataBuilder;

    /**
     * Last channel id applied to the tabs; starting empty means the first non-empty id always gets
     * applied.
     */
    public String selectedTabId = "";

    public ZalreZoApi mZalreZoApi;

    public String tvChannelId;
    public String tvPid;
    /**
     * Covers the gap between committing the add transaction and isAdded turning true, since the
     * commit runs asynchronously; show and dismiss both reset or check it.
     */
    public boolean mAdding;

    public Activity mContext;
    public View mRootView;

    public TvDlnaChannelDialog() {

    }

    /**
     * Returns true only while the dialog exists and is showing.
     */
    public GravityControlManager.GravityControlObserver interceptGravityControlObserver =
            new GravityControlManager.GravityControlObserver() {
                @Override
                public boolean onInterceptGravityControl() {
                    return getDialog() != null && getDialog().isShowing();
                }
            };

    /**
     * Entering picture-in-picture dismisses the dialog; the leave-hint and pause callbacks do
     * nothing here.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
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

    public FontScaleChangeListener scaleChangeListener = new FontScaleChangeListener() {
        @Override
        public void fontScaleChange() {
            updateFontScale();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than later.
        setStyle(STYLE_NO_TITLE, R.style.TvPopDialog);
        mContext = getActivity();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns early if the dialog or its window is not available yet, so the transparent
        // background, dim and bottom gravity are then skipped.
        initStyle();
        mRootView = inflater.inflate(R.layout.tv_dlna_channel_dialog, container, false);
        // initView has to come first, because initListener uses the views and the adapter it
        // creates.
        initView();
        initListener();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Results of this load arrive asynchronously through the ChannelListener installed in
        // initListener.
        tvBaseChannelContentView.loadChannelData();
        GravityControlManager.getInstance().registerObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.register(pictureInPictureListener);
        FontScaleManager.getInstance().registerObserver(scaleChangeListener);
        // Needed for the @Subscribe handlers below; every registration in this method is paired
        // with an unregister in dialogDismiss.
        EventBus.getDefault().register(this);

        // The page id is set after a 100 ms delay instead of straight away.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    PageReportHelper.getInstance().setPageId(view, PAGE_PLAY_ON_TV_CHANNELS);
                }
            }
        }, 100);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen and visible-frame sizes can change with the configuration, so the height is
        // recomputed.
        updateDialogHeight();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialogHeight();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleanup runs before super.onDismiss, so listeners and data are released while the views
        // are still reachable.
        dialogDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A show after the state is saved is dropped silently, not queued.
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded() || mAdding) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // The flag is set before the commit because the transaction runs later; a second show in
        // between sees mAdding and returns.
        mAdding = true;
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Nothing is dismissed when no FragmentManager is attached, but the flag is still cleared.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void setZalreZoApi(ZalreZoApi zalreZoApi) {
        this.mZalreZoApi = zalreZoApi;
    }

    /**
     * Reverses onViewCreated: clears tab and content data and removes all four registrations.
     */
    private void dialogDismiss() {
        mAdding = false;
        mTabModelList.clear();
        tvBaseChannelContentView.clearData();
        GravityControlManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys leave these null, and the nulls are then passed to setChannelId and the
            // tab models.
            tvChannelId = bundle.getString("tv_channel_id");
            tvPid = bundle.getString("tv_pid");
        } else {
            LogTools.logInfo2(TAG, "bundle is null");
        }
    }


    private void initView() {
        ivBack = mRootView.findViewById(R.id.iv_dialog_back);
        tabChannel = mRootView.findViewById(R.id.tab_channel);
        tvBaseChannelContentView = mRootView.findViewById(R.id.tv_channel_content_view);
        commonEmptyView = mRootView.findViewById(R.id.empty_include);
        // Horizontal tab strip; with the item animator set to null, the frequent notifyChanged
        // calls refresh the tabs without change animations.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        tabChannel.setLayoutManager(layoutManager);
        tabChannel.setItemAnimator(null);
        mTabSimpleDataBuilder = new SectionedItemList();
        mTabAdapter = new SimpleAdapter(tabChannel, mTabSimpleDataBuilder);
        tabChannel.setAdapter(mTabAdapter);
        tvBaseChannelContentView.setSourcePlayerType(SourcePlayerType.DLNA);
        // The player context is passed only if setZalreZoApi was called before the view was
        // created.
        if (mZalreZoApi != null) {
            tvBaseChannelContentView.setPlayerContext(mZalreZoApi.getPlayerContext());
        }
        tvBaseChannelContentView.setChannelId(tvChannelId);
    }

    private void updateDialogHeight() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Rect rect = new Rect();
        // Starting value and fallback. If the visible frame stays empty (no activity, or the
        // exception below), rect.height() is 0 and this screen height is used.
        int deviceHeight = UIHelper.getContextScreenHeight(getContext());

        // 取Activity窗口可见区域高度与屏幕高度的较小值
        try {
            if (this.getActivity() != null) {
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            }
        } catch (ClassCastException e) {
            // The exception is only printed; rect then stays empty, so the screen height is used.
            e.printStackTrace();
        }
        if (rect.height() > 0) {
            // Example: screen 2340 px and visible frame 2200 px give 2200. At density 3 the 200 dp
            // margin is 600 px, so the window is 1600 px tall.
            deviceHeight = Math.min(rect.height(), deviceHeight);
        }

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, deviceHeight - DIALOG_BOTTOM_MARGIN_DP);
    }


    private void initStyle() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(DIM_AMOUNT);
        window.setGravity(Gravity.BOTTOM);
    }


    private void initChannel(ChannelsWithProgramsResponse responseData) {
        if (responseData == null) {
            return;
        }

        // A late response is ignored once the fragment is detached, removing or not added.
        if (!isVisibleDialog()) return;

        UIHelper.setViewVisibility(commonEmptyView, View.GONE);
        mTabModelList.clear();
        // At most two tabs, in this order. CCTV is keyed by the first CCTV channel's cmsChannelId
        // and marked selected; the local tab is keyed by the first local channel and starts
        // unselected. Both carry tvPid.
        if (responseData.CCTVChannels != null && responseData.CCTVChannels.size() > 0) {
            TvChannelDialogTabModel tvChannelDialogTabModel = new TvChannelDialogTabModel(responseData.CCTVChannels.get(0).cmsChannelId, tvPid, "CCTV", true, SourcePlayerType.DLNA);
            mTabModelList.add(tvChannelDialogTabModel);
        }
        if (responseData.localChannels != null && responseData.localChannels.size() > 0) {
            TvChannelDialogTabModel tvChannelDialogTabModel = new TvChannelDialogTabModel(responseData.localChannels.get(0).cmsChannelId, tvPid, "卫视", false, SourcePlayerType.DLNA);
            mTabModelList.add(tvChannelDialogTabModel);
        }

        if (mTabSimpleDataBuilder != null) {
            // The builder is emptied and refilled on every success, so repeated loads never
            // duplicate tabs.
            mTabSimpleDataBuilder.clear();
            mTabSimpleDataBuilder.addAll(mTabModelList);
        }

        if (mTabAdapter != null) {
            mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
        }
    }

    private void updateSelectedTvTab(String dataChannelId) {
        // Empty ids and repeats of the current selection are ignored. Otherwise only the tab whose
        // channel id equals the new id is selected, and if none matches, every tab ends up
        // unselected.
        if (!TextUtils.isEmpty(dataChannelId) && !dataChannelId.equals(selectedTabId)) {
            selectedTabId = dataChannelId;
            for (int index = 0; index < mTabModelList.size(); index++) {
                mTabModelList.get(index).setSelected(mTabModelList.get(index).getChannelId().equals(dataChannelId));
            }
            mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
        }
    }

    private boolean isVisibleDialog() {
        return isAdded() && !this.isRemoving() && !this.isDetached();
    }

    private void updateTvTabPlayingPid(String pid) {
        // Every tab gets the same playing pid; the tabs themselves decide how to use it.
        for (int index = 0; index < mTabModelList.size(); index++) {
            mTabModelList.get(index).setPlayingId(pid);
        }
        mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
    }

    private void initListener() {
        //空态页点击刷新
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int buttonType) {
                if (tvBaseChannelContentView != null) {
                    tvBaseChannelContentView.loadChannelData();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        mTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int further) {
                // Clicks on items of any other view type are ignored.
                if (holder.getItemViewType() != ItemViewTypes.TV_CHANNEL_DIALOG_TAB) {
                    return;
                }
                // The bounds check guards against positions that are stale relative to the list.
                if (position >= 0 && position < mTabModelList.size()) {
                    TvChannelDialogTabModel dataModel = mTabModelList.get(position);
                    String itemId = dataModel.getChannelId();
                    // The content view scrolls to the tapped tab's channel; the tab selection
                    // itself is updated only through updateSelectedTab.
                    tvBaseChannelContentView.scrollToPosition(itemId);
                }
            }
        });

        // 更新列表数据
        tvBaseChannelContentView.setChannelListener(new TvBaseChannelContentView.ChannelListener() {

            @Override
            public void onSuccess(@NonNull ChannelsWithProgramsResponse channelsWithProgramsResponse) {
                initChannel(channelsWithProgramsResponse);
            }

            @Override
            public void onFail(int code, @Nullable ResponseData result) {
                // Makes the empty view visible in its error state; its refresh listener above
                // re-runs loadChannelData.
                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                commonEmptyView.showError();
            }

            @Override
            public void updateSelectedTab(@NonNull String channelId) {
                updateSelectedTvTab(channelId);
            }

            @Override
            public void updateSelectedData(@NonNull String pid) {
                updateTvTabPlayingPid(pid);
            }
        });

    }

    @Subscribe
    public void onProgramChangeEvent(ProgramChangeEvent event) {
        // Guards against events that arrive while the content view reference is null.
        if (tvBaseChannelContentView == null) {
            return;
        }
        tvBaseChannelContentView.programChange();
    }

    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker event) {
        dismiss();
    }

    private void updateFontScale() {
        // Rebinding the tabs lets their text pick up the new font scale; the content view updates
        // its own rows.
        if (mTabAdapter != null && mTabSimpleDataBuilder != null) {
            mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
        }

        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.updateFontScale();
        }
    }

}
