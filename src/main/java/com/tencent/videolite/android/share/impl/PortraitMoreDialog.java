/*
 * Shows a bottom-sheet fragment with up to three lists: a horizontal row of share channels, a
 * vertical action list and a vertical list of normal actions, plus an optional AI copy view on
 * top. The constructor only stores the lists and callbacks. show() queues the fragment, and
 * onCreateView then filters the share channels, builds the views and subscribes to lifecycle,
 * picture-in-picture, screen-style and EventBus notifications. onStart sizes the sheet to 70% of
 * the window height and expands it. Every item click or close path reports to the
 * ShareDialogPresenter and then dismisses, and onDismiss undoes each subscription and drops both
 * callbacks.
 */
package com.tencent.videolite.android.share.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.share.ShareTool;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissPortraitEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.split.SplitScreenHelper;
import app.share.model.ShareChannelItem;
import share.dialog.ShareDialog2;
import app.share.dialog.ShareDialogPresenter;
import app.share.dialog.ShareActionHandler;
import app.feed.model.SimpleItem;
import app.feed.model.SectionedItemList;
import app.ui.util.DebounceClickListener;
import app.video.model.track.ClickTracker;
import app.video.model.track.ShareTracker;
import app.activity.util.ActivityLifecycleNotifier;
import app.common.AppInitializer;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitMoreDialog extends BottomSheetDialogFragment implements ShareDialog2 {
    /**
     * Activity used to inflate the layout, to reach the support FragmentManager in show(), and as
     * the key passed to ShareUtils when the dialog is registered and unregistered.
     */
    public Activity mContent;

    public RecyclerView shareRecyclerView;      // 分享的row
    /**
     * The constructor replaces this with the caller's list without copying it, so the filtering in
     * initData removes entries from the caller's own list.
     */
    public ArrayList<ShareDialogModel> mShareModels = new ArrayList<>();
    public ArrayList<PortraitMoreDialogModel> mActionModels = new ArrayList<>();
    // 普通的action
    public ArrayList<PortraitMoreDialogModel> mActionNormalModels = new ArrayList<>();
    public String mReportExtraParams;
    public ShareExtraInfo mShareExtraInfo;

    public LinearLayout dialog_layout;
    public TextView tvTitle;
    /**
     * AI 说文段
     */
    public AIShareCopyView aiShareCopyView;
    public RecyclerView moreRecyclerView;       // 更多面板row
    public ShareDialogPresenter mShareDialogListener; // 点击与关闭弹窗回调
    public ShareActionHandler mShareResultListener; // 分享结果回调
    /**
     * Set once the add transaction is queued and cleared in onDismiss. It covers the gap before
     * isAdded() turns true, because commitAllowingStateLoss runs asynchronously, so a second
     * show() during that gap does nothing.
     */
    public boolean mAdding;
    /**
     * Registered in initListener and removed in onDismiss. Entering picture-in-picture closes the
     * sheet, while leaving it does nothing.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void pausePipPlay() {

        }

        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            if (isInPictureInPictureMode) {
                dismiss();
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {
        }
    };

    /**
     * Unlike the other observers, this one uses dismissAllowingStateLoss, so it does not throw if
     * the notification arrives after the host's state has been saved.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitLW(Context context) {
            dismissAllowingStateLoss();
        }
    };

    /**
     * Switching to landscape closes the sheet. Returning to portrait leaves it as it is.
     */
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {

        @Override
        public void onEnterPortrait(Activity activity) {
        }

        @Override
        public void onEnterLandScape(Activity activity) {
            dismiss();
        }

    };

    /**
     * Only stores references. No view exists until onCreateView, so none of the lists may be null
     * by then, because they are read with size() and iterated.
     */
    public PortraitMoreDialog(Activity activity, ArrayList<ShareDialogModel> shareModels, ArrayList<PortraitMoreDialogModel> moreModels, ArrayList<PortraitMoreDialogModel> moreNormalModels, String reportExtraParams
            , @Nullable ShareExtraInfo extraInfo, ShareDialogPresenter listener, ShareActionHandler shareResultListener) {
        this.mContent = activity;
        this.mShareModels = shareModels;
        this.mActionModels = moreModels;
        this.mActionNormalModels = moreNormalModels;
        this.mReportExtraParams = reportExtraParams;
        this.mShareExtraInfo = extraInfo;
        this.mShareDialogListener = listener;
        this.mShareResultListener = shareResultListener;
    }


    /**
     * Installed on the sheet's behavior in onStart. A swipe all the way down (STATE_HIDDEN)
     * dismisses the fragment first, and only then is the behavior's state set back to collapsed.
     */
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // 主动调用dismiss，关闭页面
                dismissAllowingStateLoss();
                // 将状态重置为折叠
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // do nothing
        }
    };
    public ImageView ivDown;

    public View mRootView;


    /**
     * Example: heightPixels 2000 and status bar 80 in split mode gives (2000 - 80) * 0.7 = 1344.
     * Outside split mode the result is 1400. The cast truncates any fraction.
     */
    public int getPeekHeight() {
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        if (SplitScreenHelper.isInSplitMode(getContext())) {
            windowHeight = windowHeight - UIHelper.getStatusBarHeight(getContext());
        }
        return (int) (windowHeight * 0.7);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onStart casts getDialog() to BottomSheetDialog, so this must keep returning that type.
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is set up before any content is attached, because requestWindowFeature only
        // works before the dialog's content view is set.
        if (getDialog() != null) {
            //  去标题
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 设置背景积暗的程度
            Window window = getDialog().getWindow();
            if (null != window) {
                window.setDimAmount(0.6f);
                if (window.getAttributes() != null) {
                    window.getAttributes().gravity = Gravity.BOTTOM;
                }
                // 保持原有页面不会被顶上去
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
        // The order matters. initData must filter mShareModels before initView builds adapters
        // from it. initListener runs last, so EventBus handlers that read moreRecyclerView find it
        // already set.
        mRootView = View.inflate(mContent, R.layout.dialog_portrait_more, null);
        initData();
        initView();
        initListener();
        // Tags this fragment for reporting, and the collector is told the root view exists before
        // it is returned.
        ReportCenter.getReportProvider().setPageId(this, "page_share");
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    /**
     * Removes entries through the iterator, so the list can shrink while it is being walked
     * without a ConcurrentModificationException.
     */
    private void initData() {
        Iterator<ShareDialogModel> iterator = mShareModels.iterator();
        // 过滤未安装的渠道
        while (iterator.hasNext()) {
            if (!filterModel(iterator.next())) {
                iterator.remove();
            }
        }
    }

    private void initListener() {
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
        PictureInPictureModeObserver.register(pictureInPictureListener);
        PlayerScreenStyleObserver.getInstance().registerObserver(playerScreenStyleListener);
        EventBus.getDefault().register(this);
    }

    /**
     * aiShareCopyView is looked up first because the share-row click handler calls
     * copyAIShareTextIfNeeded on it. initShareResultListener comes last and reads the already
     * filtered mShareModels.
     */
    private void initView() {
        dialog_layout = mRootView.findViewById(R.id.dialog_layout);
        aiShareCopyView = mRootView.findViewById(R.id.ai_share_view);
        initAIShareView();

        initShareRecycleView();
        initActionRecycleView();
        initMoreNormalRecyclerView();
        initClickEvent();
        initShareResultListener();
    }

    private void initAIShareView() {
        // The copy view is filled only when both the extra info and its copy params exist.
        // Otherwise it is hidden, and canCopy() on it decides later whether any copy happens.
        if (mShareExtraInfo != null && mShareExtraInfo.getAiShareCopyParams() != null) {
            // 自定义转发浮层初始化
            aiShareCopyView.updateViewBy(mShareExtraInfo.getAiShareCopyParams());
        } else {
            aiShareCopyView.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is attached even when the list is empty and hidden. findTimerStopItem relies on
     * this RecyclerView always holding a SimpleAdapter.
     */
    private void initActionRecycleView() {
        moreRecyclerView = mRootView.findViewById(R.id.more_recyclerview);
        // 没有数据则不显示此行
        if (mActionModels.size() == 0) {
            moreRecyclerView.setVisibility(View.GONE);
        } else {
            moreRecyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moreRecyclerView.setLayoutManager(layoutManager);
        SimpleAdapter adapter = new SimpleAdapter(moreRecyclerView, new SectionedItemList().appendContentModels(mActionModels));
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int offset) {
                ShareDialogModel model;
                // DefinitionShareDialogItem rows carry their model directly. Every other row is
                // cast to PortraitMoreDialogItem to get it.
                if (isSpecialShareItem(adapter.getItem(position))) {
                    model = getSpecialShareModel(adapter.getItem(position));
                } else {
                    model = ((PortraitMoreDialogItem) adapter.getItem(position)).getModel();
                }
                // 透传点击事件
                if (mShareDialogListener != null) {
                    // The presenter gets onItemClick, then onClose(2), then dismiss() runs. That
                    // dismiss leads to onDismiss, which also reports onClose(3) and onDismiss.
                    mShareDialogListener.onItemClick(model.mItemType, model.mIconInfo, position, offset, mReportExtraParams, viewHolder.itemView);
                }
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(2);
                }
                dismiss();
            }
        });
        moreRecyclerView.setAdapter(adapter);
    }

    private boolean isSpecialShareItem(SimpleItem item) {
        return item instanceof DefinitionShareDialogItem;
    }

    private ShareDialogModel getSpecialShareModel(SimpleItem item) {
        if (item instanceof DefinitionShareDialogItem) {
            return ((DefinitionShareDialogItem) item).getModel();
        }
        return null;
    }

    /**
     * Same click flow as the action list, but built from mActionNormalModels. findTimerStopItem
     * never searches this list.
     */
    private void initMoreNormalRecyclerView() {
        moreNormalRecyclerView = mRootView.findViewById(R.id.more_normal_recyclerview);
        // 没有数据则不显示此行
        if (mActionNormalModels.size() == 0) {
            moreNormalRecyclerView.setVisibility(View.GONE);
        } else {
            moreNormalRecyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moreNormalRecyclerView.setLayoutManager(layoutManager);
        SimpleAdapter adapter = new SimpleAdapter(moreNormalRecyclerView, new SectionedItemList().appendContentModels(mActionNormalModels));
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int offset) {
                ShareDialogModel model;
                if (isSpecialShareItem(adapter.getItem(position))) {
                    model = getSpecialShareModel(adapter.getItem(position));
                } else {
                    model = ((PortraitMoreDialogItem) adapter.getItem(position)).getModel();
                }
                // 透传点击事件
                if (mShareDialogListener != null) {
                    mShareDialogListener.onItemClick(model.mItemType, model.mIconInfo, position, offset, mReportExtraParams, viewHolder.itemView);
                }
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(2);
                }
                dismiss();
            }
        });
        moreNormalRecyclerView.setAdapter(adapter);
    }

    public RecyclerView moreNormalRecyclerView;

    // 初始化分享对应的面板
    private void initShareRecycleView() {
        tvTitle = mRootView.findViewById(R.id.tv_more_title);
        // The title is shown or hidden together with the share row, so an empty channel list after
        // filtering removes both.
        shareRecyclerView = mRootView.findViewById(R.id.share_recyclerview);
        // 没有数据则不显示此行
        if (mShareModels.size() == 0) {
            UIHelper.setViewVisibility(tvTitle, View.GONE);
            shareRecyclerView.setVisibility(View.GONE);
        } else {
            UIHelper.setViewVisibility(tvTitle, View.VISIBLE);
            shareRecyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecyclerView.setLayoutManager(layoutManager);
        SimpleAdapter adapter = new SimpleAdapter(shareRecyclerView, new SectionedItemList().appendContentModels(mShareModels));
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int offset) {
                // Every row in this adapter is assumed to be a ShareDialogItem.
                ShareDialogItem iten = (ShareDialogItem) adapter.getItem(position);
                ShareDialogModel model = iten.getModel();

                if (mShareDialogListener != null) {
                    mShareDialogListener.onItemClick(model.mItemType, model.mIconInfo, position, offset, mReportExtraParams, viewHolder.itemView);
                    // The impression for the clicked item is reported only when a presenter is
                    // present.
                    iten.reportImpression(false, iten.buildImpression());
                }

                // The copy step runs before the switch, so it happens whether or not the sheet
                // closes afterwards.
                copyAIShareTextIfNeeded(model.mItemType.mItemType);

                // Types 1, 2, 3, 4 and 8 leave the sheet open when mShareResultListener is set.
                // Without that listener they fall through to default. Example: type 3 with no
                // result listener reports onClose(2) and dismisses, while type 3 with one breaks
                // and the sheet stays open.
                switch (model.mItemType.mItemType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 8:
                        if (mShareResultListener != null) {
                            break;
                        }
                        // 没有分享结果回调时按普通点击关闭
                    default:
                        // 透传点击事件
                        if (mShareDialogListener != null) {
                            mShareDialogListener.onClose(2);
                        }
                        dismiss();
                        break;
                }
            }
        });
        shareRecyclerView.setAdapter(adapter);
    }

    /**
     * Types 7 and 11 never copy. For any other type, the text is copied only when the AI view
     * reports that it can copy.
     */
    private void copyAIShareTextIfNeeded(int itemType) {
        if (itemType == 7 || itemType == 11) {
            return;
        }

        if (aiShareCopyView.canCopy()) {
            aiShareCopyView.copyTextToClipboard(false);
        }
    }

    /**
     * Returns false only for types 1–4 and 8 whose ShareTool install check fails. Every other type
     * is kept, so unknown types always stay in the list.
     */
    private boolean filterModel(ShareDialogModel model) {
        switch (model.mItemType.mItemType) {
            case 1:
            case 2:
                return ShareTool.isWXInstalled();
            case 3:
            case 4:
                return ShareTool.isQQInstalled();
            case 8:
                return ShareTool.isSinaInstalled();
            default:
                return true;
        }
    }


    /**
     * Both the down arrow and the outside area report onClose(3) before dismissing. Only the arrow
     * is wrapped in DebounceClickListener.
     */
    private void initClickEvent() {
        ivDown = mRootView.findViewById(R.id.iv_down);
        ivDown.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(3);
                }
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
        mRootView.findViewById(R.id.outside_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(3);
                }
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * hasShareItem becomes true only when a result listener exists and at least one remaining
     * model has type 1, 2, 3, 4 or 8. The loop stops at the first match. Example: types [5, 2]
     * with a listener match on the second entry. Any list with a null listener returns early.
     */
    private void initShareResultListener() {
        boolean hasShareItem = false;
        for (ShareDialogModel model : mShareModels) {
            switch (model.mItemType.mItemType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 8:
                    if (mShareResultListener != null) {
                        hasShareItem = true;
                    }
                break;
                default:
                    break;
            }
            if (hasShareItem) {
                break;
            }
        }

        if (!hasShareItem) {
            return;
        }

        // 增加分享结果的监听
        IntentFilter filter = new IntentFilter();
        filter.addAction("host_share_result_action");
        filter.addAction("host_wx_share_result_key");
        filter.addAction("host_qq_share_result_key");
        filter.addAction("host_sina_weibo_share_result_key");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 当前不处理分享结果广播
            }
        };
        try {
            LocalBroadcastManager.getInstance(AppInitializer.getContext()).registerReceiver(receiver, filter);
        } catch (Exception e) {
            LogTools.dispatchReport("SimpleTracer", "ShareDialog", "", "registerShareReceiver error : " + e.getMessage());
        }
    }

    /**
     * These handlers receive events only between registration in initListener and unregistration
     * in onDismiss.
     */
    @Subscribe
    public void onDismissPortraitEvent(DismissPortraitEvent event) {
        dismiss();
    }

    @Subscribe
    public void onLiveStatusChangeEvent(ClickTracker event) {
        dismiss();
    }

    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker event) {
        dismiss();
    }

    /**
     * Forwards the countdown to the matching row, if there is one. When no row matches, the event
     * is ignored.
     */
    @Subscribe
    public void onTimerStopTaskCountDownEvent(TimerStopTaskCountDownEvent event) {
        ShareDialogItem item = findTimerStopItem();
        if (item != null) {
            item.onTimerStopTaskCountDownEvent(event);
        }
    }

    @Subscribe
    public void onTimerStopTaskExecuteEvent(TimerStopTaskStatusChangeEvent event) {
        ShareDialogItem item = findTimerStopItem();
        if (item != null) {
            item.onTimerStopTaskExecuteEvent(event);
        }
    }

    /**
     * Searches only the action list for the first ShareDialogItem whose model's mIconInfo is a
     * ShareChannelItem. It returns null if the adapter is not a SimpleAdapter, the list is empty
     * or nothing matches.
     */
    private ShareDialogItem findTimerStopItem() {
        if (moreRecyclerView.getAdapter() instanceof SimpleAdapter) {
            SimpleAdapter adapter = (SimpleAdapter) moreRecyclerView.getAdapter();
            ArrayList<SimpleItem> datas = adapter.getDataBuilder().getContentItems();
            if (datas != null && datas.size() > 0) {
                for (SimpleItem data : datas) {
                    if (data instanceof ShareDialogItem) {
                        ShareDialogItem item = (ShareDialogItem) data;
                        ShareDialogModel model = item.getModel();
                        if (isTimerStopItem(model)) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    private boolean isTimerStopItem(ShareDialogModel model) {
        return model != null && model.mIconInfo instanceof ShareChannelItem;
    }

    /**
     * Runs on every start, so the height is recomputed each time and a change in split mode is
     * picked up when the fragment restarts.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (null != window) {
                View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                if (null != bottomSheet) {
                    // Clearing the container's background makes the layout's own background show
                    // through.
                    bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The layout height and the peek height get the same value, and the sheet is then
                // set expanded, so it opens at 70% of the window height.
                FrameLayout bottomSheetLayout = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior;
                if (null != bottomSheetLayout) {
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
                    params.height = getPeekHeight();
                    bottomSheetLayout.setLayoutParams(params);
                    behavior = BottomSheetBehavior.from(bottomSheetLayout);
                    if (null != behavior) {
                        behavior.setPeekHeight(getPeekHeight());
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        setBottomSheetCallback(behavior);
                    }
                }
            }
        }
    }

    /**
     * Replaces any callback set earlier. Only mBottomSheetCallback is attached.
     */
    private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        behavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cleared before the guard, so show() can be retried even when the cleanup below is
        // skipped.
        mAdding = false;
        // All cleanup, and the callbacks to the presenter, run only while getFragmentManager() is
        // non-null.
        if (null != getFragmentManager()) {
            EventBus.getDefault().unregister(this);
            ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
            PictureInPictureModeObserver.unRegister(pictureInPictureListener);
            PlayerScreenStyleObserver.getInstance().unregisterObserver(playerScreenStyleListener);
            ShareUtils.unregisterActivity(mContent);

            if (mShareExtraInfo != null) {
                mShareExtraInfo.clearSharePoster();
            }

            if (mShareDialogListener != null) {
                mShareDialogListener.onClose(3);
            }

            if (mShareDialogListener != null) {
                mShareDialogListener.onDismiss();
            }

            // Both callbacks are dropped, so clicks or closes that arrive later skip the
            // presenter.
            mShareDialogListener = null;
            mShareResultListener = null;
            // super.onDismiss is not called, so this call is what removes the fragment from its
            // manager.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Does nothing unless mContent is a FragmentActivity, because only that type exposes the
     * support FragmentManager.
     */
    @Override
    public void show() {
        if (mContent instanceof FragmentActivity) {
            show(((FragmentActivity) mContent).getSupportFragmentManager(), "PortraitMoreDialog");
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Returns silently once the manager has saved its state, or while this fragment is already
        // added or pending. A blocked call never registers with ShareUtils.
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded() || mAdding) {
            return;
        }
        // Paired with ShareUtils.unregisterActivity in onDismiss.
        ShareUtils.registerActivity(mContent);
        FragmentTransaction ft = manager.beginTransaction();
        if (null != ft) {
            ft.add(this, tag);
            // Set before the commit, so a show() that follows right away, before the transaction
            // runs, sees the pending add and returns.
            mAdding = true;
            ft.commitAllowingStateLoss();
        }
    }
}
