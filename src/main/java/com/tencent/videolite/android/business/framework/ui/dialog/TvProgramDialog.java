/*
 * Shows a bottom-anchored, undimmed dialog with a channel's date tabs and program list, plus a
 * horizontal list of recommended actors below them. onCreate reads the launch arguments,
 * onCreateView inflates and wires the views, and onViewCreated starts the program load and
 * registers EventBus, gravity-control, picture-in-picture and font-scale observers. onDismiss
 * routes through dialogDismiss, which undoes those registrations and clears the static isShowing
 * flag. show blocks duplicate adds. onStart and configuration changes resize the window so it
 * fills the visible height, less a band derived from the screen width.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.adaptive.AdaptiveDevices;
import app.fold.WindowBoundsUtils;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.ui.view.TvDateAndProgramCommonView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType;
import com.tencent.videolite.android.util.FullScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import refresh.ui.api.RefreshListener;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.player.event.VolumeKeyEvent;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;
import app.video.model.track.ShareTracker;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.reportapi.FontScaleChangeListener;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import n.z.h0.a.share.ScreenShotShareHelper;

public class TvProgramDialog extends DialogFragment {

    /**
     * Equals 9/16; setDialogHeight multiplies the width minus side margins by it to size the band
     * left above the dialog.
     */
    public static final float PLAYER_ASPECT_RATIO = 0.5625F;

    /**
     * Milliseconds to wait in onViewCreated before tagging the root view with PAGE_ID.
     */
    public static final int DELAY_TIME = 100;

    public static final String TAG = "TvShowListDialog";

    /**
     * Static, so it is shared by every instance. show sets it true just before committing, and
     * dialogDismiss sets it false.
     */
    public static boolean isShowing = false;

    public String tvChannelId;
    public String tvPid;
    public String tvChannelName;
    public String mTabDataKey;
    public String mTimestamp;
    public String mSeeBackTimestamp;
    public String mTvLiveTime;
    public long mTvMaxPlayBackTime;
    public String mBubbleText;
    public static final String HOME_ACTIVITY_CLASS_NAME = "HomeActivity";
    public static final String PAGE_ID = "page_columnlist";
    public View mRootView;

    public DialogInterface.OnDismissListener onDismissListener;
    public TextView tvProgramTitle;
    public TextView tvProgramBtn;
    public TvDateAndProgramCommonView tvDateAndProgramCommonView;
    /**
     * Set in show once the add transaction is committed, and cleared in dismiss and dialogDismiss.
     * It closes the gap before isAdded turns true, so a second show in that window adds nothing.
     */
    public boolean mAdding;//是否正在添加
    //关注
    public RecyclerView tvFollowRecycler;

    public CommonEmptyView commonEmptyView;
    public SectionedItemList followSimpleDataBuilder;
    public SimpleAdapter followSimpleAdapter;
    public FragmentActivity mContext;

    /**
     * Mirrors the registrations made in onViewCreated and restores the channel page id. It calls
     * the external dismiss listener last, after all cleanup.
     */
    private void dialogDismiss(DialogInterface dialog) {
        mAdding = false;
        PageIdProvider.setCurrentPage("page_tv_" + ScreenShotShareHelper.tvChannel);
        EventBus.getDefault().unregister(this);
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener);
        GravityControlManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
        isShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * seeback_timestamp is read only when timestamp is null or empty, so at most one of the two is
     * non-null when passed to loadProgramData. bundle.getLong yields 0 when tv_max_play_back_time
     * is absent.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tvChannelId = bundle.getString("tv_channel_id");
            tvPid = bundle.getString("tv_pid");
            tvChannelName = bundle.getString("tv_channel_name");
            mTabDataKey = bundle.getString("tab_dataKey");
            mTimestamp = bundle.getString("timestamp");
            if (TextUtils.isEmpty(mTimestamp)) {
                mSeeBackTimestamp = bundle.getString("seeback_timestamp");
            }
            mTvLiveTime = bundle.getString("tv_live_time");
            mTvMaxPlayBackTime = bundle.getLong("tv_max_play_back_time");
            mBubbleText = bundle.getString("bubble_text");
        } else {
            LogTools.logInfo2(TAG, "bundle is null");
        }
    }

    /**
     * The close button dismisses and then reports the click. A refresh on the empty view retries
     * loadNavTabInfo, and the tab-load outcome hides the empty view or shows its error state.
     */
    private void initEvent() {
        tvProgramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int mode) {
                tvDateAndProgramCommonView.loadNavTabInfo();
            }
        });
        tvDateAndProgramCommonView.setNavTabDataResult(new TvDateAndProgramCommonView.NavTabDataListener() {
            @Override
            public void onSuccess() {
                UIHelper.setViewVisibility(commonEmptyView, View.GONE);
            }

            @Override
            public void onFail() {
                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                commonEmptyView.showError();
            }
        });
    }

    /**
     * Needs mRootView from loadView. If the channel name is empty, the title keeps its layout
     * text. Both text sizes go through FontScaleManager so they match what updateFontScale applies
     * later.
     */
    private void initView() {
        tvProgramTitle = mRootView.findViewById(R.id.tv_program_title);
        tvProgramBtn = mRootView.findViewById(R.id.tv_program_btn);
        tvDateAndProgramCommonView = mRootView.findViewById(R.id.tv_program_date_view);
        tvFollowRecycler = mRootView.findViewById(R.id.tv_pop_recyler_bottom);
        commonEmptyView = mRootView.findViewById(R.id.empty_include);

        // A horizontal list backed by followSimpleDataBuilder, which initRecommendActorModelData
        // clears and refills.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        tvFollowRecycler.setLayoutManager(linearLayoutManager);
        tvFollowRecycler.setItemAnimator(null);
        followSimpleDataBuilder = new SectionedItemList();
        followSimpleAdapter = new SimpleAdapter(tvFollowRecycler, followSimpleDataBuilder);
        tvFollowRecycler.setAdapter(followSimpleAdapter);

        if (!TextUtils.isEmpty(tvChannelName)) {
            tvProgramTitle.setText(tvChannelName);
        }
        FontScaleManager.getInstance().setTextSizeScaled(tvProgramTitle,
                PROGRAM_SIZE);
        FontScaleManager.getInstance().setTextSizeScaled(tvProgramBtn,
                BTN_SIZE);
    }

    /**
     * Hands every argument read in initData to the shared view with the PORTRAIT_SW source type,
     * then requests tabs. The result reaches the listener set in initEvent, so initEvent must
     * already have run.
     */
    private void loadProgramData() {
        tvDateAndProgramCommonView.setData(this, null,
                TvProgramSourceType.PORTRAIT_SW, tvChannelId, tvPid,
                mTvLiveTime, mTabDataKey, mTimestamp, mSeeBackTimestamp,
                mTvMaxPlayBackTime, mBubbleText);
        tvDateAndProgramCommonView.loadNavTabInfo();
    }

    /**
     * Uses the dialog window, so the dialog must already exist when onCreateView calls this. The
     * transparent background, cleared dim flag and zero dim amount leave the content behind
     * visible, and Gravity.BOTTOM pins the window to the bottom edge.
     */
    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.layout_tv_program_dialog,
                window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawableResource(R.color.transparent);

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0f);
        window.setGravity(Gravity.BOTTOM);
        return view;
    }

    /**
     * Public and argument-free so the framework can re-create the fragment. All state comes from
     * the arguments bundle.
     */
    public TvProgramDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TvPopDialog);
        mContext = getActivity();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = loadView(inflater);
        initView();
        initEvent();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadProgramData();
        EventBus.getDefault().register(this);
        GravityControlManager.getInstance().registerObserver(interceptGravityControlObserver);
        PictureInPictureModeObserver.register(mOnPictureInPictureListener);
        FontScaleManager.getInstance().registerObserver(scaleChangeListener);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                PageReportHelper.getInstance().setPageId(view, PAGE_ID);
            }
        }, DELAY_TIME);

    }

    @Override
    public void onResume() {
        super.onResume();
        PageIdProvider.setCurrentPage(PAGE_ID);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 音量加键通知外部处理，不拦截按键
                    if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                        EventBus.getDefault().post(new VolumeKeyEvent());
                    }
                    return false;
                }
            });
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Claims gravity control only while the dialog exists and is showing, so it stops intercepting
     * once the dialog is hidden.
     */
    public GravityControlManager.GravityControlObserver interceptGravityControlObserver = new GravityControlManager.GravityControlObserver() {
        @Override
        public boolean onInterceptGravityControl() {
            return getDialog() != null && getDialog().isShowing();
        }
    };

    /**
     * Entering picture-in-picture closes the dialog. The other two callbacks do nothing.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(boolean isInPipMode, Activity activity) {
            if (isInPipMode) {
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
     * Does nothing once the manager has saved state. It commits with state loss allowed, so a
     * commit racing a save does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded() || mAdding) {
            //避免重复添加
            return;
        }
        isShowing = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        mAdding = true;
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogDismiss(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public void dismiss() {
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }

    }

    /**
     * Ignored unless the fragment is attached and initView has built the list. The old items are
     * always cleared. A null or empty list hides the recycler, and a non-empty one refills it and
     * shows it, and the adapter is notified either way.
     */
    public void initRecommendActorModelData(List<RecommendActorModel> recommendActorListModels) {
        if (!isAdded() || isDetached() || isRemoving()) return;
        if (followSimpleDataBuilder == null) return;
        followSimpleDataBuilder.clear();
        if (recommendActorListModels != null && !recommendActorListModels.isEmpty()) {
            followSimpleDataBuilder.addAll(recommendActorListModels);
            tvFollowRecycler.setVisibility(View.VISIBLE);
        } else {
            tvFollowRecycler.setVisibility(View.GONE);
        }
        followSimpleAdapter.notifyChanged(followSimpleDataBuilder);
    }

    /**
     * Base sizes that FontScaleManager scales by the current font scale; both initView and
     * updateFontScale use them.
     */
    public static final float BTN_SIZE = 15.0f;
    public static final float PROGRAM_SIZE = 17.0f;

    /**
     *  字体缩放变化后更新字号
     */
    private void updateFontScale() {
        FontScaleManager.getInstance().setTextSizeScaled(
                tvProgramTitle,
                PROGRAM_SIZE);
        FontScaleManager.getInstance().setTextSizeScaled(
                tvProgramBtn,
                BTN_SIZE);
        if (tvDateAndProgramCommonView != null){
            tvDateAndProgramCommonView.updateFontScale();
        }
    }

    public FontScaleChangeListener scaleChangeListener = new FontScaleChangeListener() {
        @Override
        public void fontScaleChange() {
            updateFontScale();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        setDialogHeight();
        FullScreens.setWindowFullScreen(getContext(), getDialog().getWindow(), false);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogHeight();
    }

    /**
     * Example with a 1080px width and density 3: the margins are 96px, and (1080 − 96) × 0.5625 =
     * 553.5, cast to 553. On HomeActivity 300px is added, giving 853. With a 2200px visible frame
     * and a 2340px screen, min gives 2200, so the window height is 2200 − 853 = 1347. Width is
     * MATCH_PARENT.
     */
    private void setDialogHeight() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        int deviceWidth;
        // Devices with fold rotation decoupling measure the activity window width instead of the
        // screen width.
        if (AdaptiveDevices.supportFoldRotationDecoupled(getContext())){
            deviceWidth = WindowBoundsUtils.getWindowWidth(getActivity());
        }else {
            deviceWidth = UIHelper.getContextScreenWidth(mContext);
        }
        int pop_tv_recycle_height;
        // Matches on the activity's simple class name only, so any activity class named
        // HomeActivity gets the 100dp band.
        if (getActivity() != null && HOME_ACTIVITY_CLASS_NAME.equals(getActivity().getClass().getSimpleName())) {
            pop_tv_recycle_height = AppUIUtils.dip2px(100);
        } else {
            pop_tv_recycle_height = AppUIUtils.dip2px(110);
        }

        int dialogHeight = (int) ((deviceWidth - AppUtils.dip2px(16) * 2) * PLAYER_ASPECT_RATIO) + pop_tv_recycle_height;
        int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
        int windowVisibleDisplayFrameHeight;
        Rect rect = new Rect();
        int screenHeight = UIHelper.getContextScreenHeight(getContext());
        // If a ClassCastException is thrown, rect stays empty and the screen-height fallback below
        // is used.
        try {
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // The visible frame is capped at the screen height, and an empty frame falls back to the
        // screen height.
        if (rect.height() > 0) {
            windowVisibleDisplayFrameHeight = Math.min(rect.height(), screenHeight);
        } else {
            windowVisibleDisplayFrameHeight = screenHeight;
        }
        getDialog().getWindow().setLayout(dialogWidth, windowVisibleDisplayFrameHeight - dialogHeight);
    }


    /**
     * Any ShareTracker posted on the default EventBus closes the dialog while it is registered.
     */
    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker event) {
        dismiss();
    }
}
