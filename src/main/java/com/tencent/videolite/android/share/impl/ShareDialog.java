/*
 * Builds and runs a bottom-sheet share dialog. The constructor drops share entries whose target
 * app check fails, fills two horizontal lists (share targets and extra actions), and sets up the
 * AI copy-text view. When needed it also registers a local broadcast receiver for share results.
 * It subscribes to EventBus and to the lifecycle, picture-in-picture and screen-style observers,
 * each of which can close it. show() slides the panel up from its own height to zero, while
 * dismiss() undoes every registration, tells the presenter, and slides the panel back down before
 * the real window dismissal.
 */
package com.tencent.videolite.android.share.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.share.ShareTool;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.ui.ArticleActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.activity.util.ActivityLifecycleNotifier;
import app.common.AppInitializer;
import ai.sharecopy.ShareImplModule;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.share.dialog.ShareActionHandler;
import share.dialog.ShareDialog2;
import app.share.dialog.ShareDialogPresenter;
import app.share.model.ShareChannelItem;
import app.video.model.track.ClickTracker;
import app.video.model.track.ShareTracker;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class ShareDialog extends ReportDialog implements ShareDialog2 {

    /**
     * Shared by the slide-in in SlideInPreDrawListener and the slide-out in dismiss(), so both
     * directions take the same time.
     */
    public static final int sSlideAnimationDuration = 200;// 单位：毫秒
    /**
     * The constructor replaces this with the caller's list, and initData() removes entries from it
     * in place, so the caller's list shrinks too.
     */
    public ArrayList<ShareDialogModel> mShareModels = new ArrayList<>();
    public ArrayList<ShareDialogModel> mActionModels = new ArrayList<>();
    public Context mContext;
    public RecyclerView shareRecyclerView;
    public RecyclerView actionRecyclerView;
    public ShareDialogPresenter mShareDialogListener;
    public String mReportExtraParams;
    public ShareExtraInfo shareExtraInfo;
    /**
     * One-shot skip flag: a FontSizeEvent sets it, and the next dismiss() clears it and returns
     * without closing or unregistering anything.
     */
    public boolean noHideDialog;
    /**
     * Closes the dialog as soon as picture-in-picture mode is entered; the other two callbacks do
     * nothing.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            if (isInPictureInPictureMode) {
                dismiss();
            }
        }

        @Override
        public void pausePipPlay() {

        }

        @Override
        public void onUserLeaveHint(Activity activity) {

        }
    };

    /**
     * Any switch to the portrait style reported by PlayerScreenStyleObserver closes the dialog.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitLW(Context packageContext) {
            dismiss();
        }
    };

    public AIShareCopyView aiShareCopyView;
    public ShareActionHandler mShareResultListener;
    /**
     * Closes the dialog when an activity enters landscape; entering portrait is ignored.
     */
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
        @Override
        public void onEnterLandScape(Activity activity) {
            dismiss();
        }

        @Override
        public void onEnterPortrait(Activity activity) {

        }
    };

    /**
     * 预加载分享图标
     */
    public String mPreloadImageUrl;

    // 使用构造函数传递相关数据，初始化对话框
    public ShareDialog(Context context, boolean postDisplay, ArrayList<ShareDialogModel> shareModels,
                       ArrayList<ShareDialogModel> actionModels, String preloadImage,
                       ShareDialogPresenter listener, ShareActionHandler shareResultListener,
                       String reportExtraParams, @Nullable ShareExtraInfo shareExtraInfo) {
        super(context, R.style.detail_more_dlg);
        mContext = context;// 上下文
        Window window = this.getWindow();
        // The content view must be set before initView(), because every findViewById there looks
        // up views from this layout.
        window.setContentView(R.layout.activity_plugin_dialog);
        //设置窗口尺寸
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置窗口底部
        window.setGravity(Gravity.BOTTOM);
        //设置窗口动画
        window.setWindowAnimations(0);
        //设置数据
        mShareModels = shareModels;
        // Window animations are turned off above, so only the translationY slide moves the panel
        // in and out.
        mActionModels = actionModels;

        // 预加载分享图标
        if (!TextUtils.isEmpty(preloadImage)) {
            mPreloadImageUrl = preloadImage;
            // Only a non-empty URL is stored and handed to the share module's config for
            // preloading; otherwise mPreloadImageUrl stays null.
            ShareImplModule.getConfig().preloadImage(mPreloadImageUrl);
        }
        mShareDialogListener = listener;
        mShareResultListener = shareResultListener;
        mReportExtraParams = reportExtraParams;
        this.shareExtraInfo = shareExtraInfo;
        // initData() must run before initView(): the share list is built from mShareModels, so
        // filtering afterwards would leave rejected targets on screen.
        initData();// 初始化数据
        initView();// 初始化界面控件

        // These registrations are undone only in dismiss(), and only once it gets past the
        // noHideDialog check.
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
        PictureInPictureModeObserver.register(pictureInPictureListener);
        PlayerScreenStyleObserver.getInstance().registerListener(playerScreenStyleListener);

        // Registering with EventBus is what makes the @Subscribe methods below receive events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        noHideDialog = false;
    }

    @Override
    public void show() {
        // mContext must be an Activity; any other Context fails this cast.
        Activity activity = (Activity) mContext;
        ShareUtils.registerActivity(activity);

        // A finishing activity cannot host the window, so the dialog runs its teardown instead of
        // showing.
        if (activity.isFinishing()) {
            dismiss();
            return;
        }

        // A second show() on a visible dialog returns here, so no extra pre-draw listener is
        // attached.
        if (this.isShowing()) {
            return;
        }

        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // Exceptions from showing are printed and swallowed; the focus flag is still cleared and
        // the page id still set afterwards.
        try {
            if (dialog_layout != null) {
                // Added before super.show() so it fires on the first frame, when the panel's
                // height is known, and starts the slide-in.
                dialog_layout.getViewTreeObserver().addOnPreDrawListener(new SlideInPreDrawListener(this, activity));
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 显示后恢复窗口可获取焦点
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // 强制指定页面
        ReportCenter.getReportProvider().setPageId(this, "page_share");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void dismiss() {
        // Consumes the flag: this call does nothing, but the next dismiss() proceeds normally.
        if (noHideDialog) {
            noHideDialog = false;
            return;
        }

        // Teardown runs on each dismiss that passes the flag check, before any animation starts.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
        PlayerScreenStyleObserver.getInstance().unregisterObserver(playerScreenStyleListener);

        Activity activity = (Activity) mContext;
        ShareUtils.unregisterActivity(activity);

        // The presenter is told about the dismissal before the slide-out begins, not after the
        // window is gone.
        if (mShareDialogListener != null) {
            mShareDialogListener.onDismiss();
        }

        if (shareExtraInfo != null) {
            shareExtraInfo.clearSharePoster();
        }

        // The slide-out runs only while the window is showing and the activity is not finishing.
        if (!activity.isFinishing() && this.isShowing()) {
            if (mSlideAnimator != null && dialog_layout != null) {
                // A slide-in still running is cancelled so two animators do not both drive
                // translationY.
                if (mSlideAnimator.isRunning()) {
                    mSlideAnimator.cancel();
                }
                // Starting from the current offset keeps the motion continuous: with a 300 px
                // panel stopped at 120 px, the slide-out runs from 120 to 300 in 200 ms.
                float currentTranslationY = dialog_layout.getTranslationY();
                int finalTranslationY = dialog_layout.getHeight();
                mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(
                        dialog_layout,
                        (int) currentTranslationY,
                        finalTranslationY,
                        sSlideAnimationDuration);
                mSlideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Ending calls dismissSafely(), not dismiss(), so the overridden teardown
                        // above does not run a second time.
                        mSlideAnimator = null;//解除引用
                        dismissSafely();
                    }
                });
                mSlideAnimator.start();
            } else {
                // Without an animator or layout, this branch only drops the two listener
                // references.
                mShareDialogListener = null;
                mShareResultListener = null;
            }
        }
    }

    /**
     * Calls the base dismiss directly; any exception is printed and ignored so a late animation
     * callback cannot crash.
     */
    private void dismissSafely() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes, in place, share entries for which filterModel() returns false; the Iterator is
     * needed because removing from an ArrayList inside a for-each loop throws
     * ConcurrentModificationException.
     */
    private void initData() {
        Iterator<ShareDialogModel> iterator = mShareModels.iterator();
        while (iterator.hasNext()) {
            ShareDialogModel model = iterator.next();
            if (!filterModel(model)) {
                iterator.remove();
            }
        }
    }

    public LinearLayout dialog_layout;

    /**
     * dialog_layout and aiShareCopyView must be looked up first, since initAIShareView() and the
     * later slide animations use them.
     */
    private void initView() {
        dialog_layout = this.findViewById(R.id.dialog_layout);
        aiShareCopyView = findViewById(R.id.ai_share_view);
        initAIShareView();
        initShareRecycleView();
        initActionRecycleView();
        initClickEvent();
        initShareResultListener();
    }

    private void initAIShareView() {
        // The AI copy view is shown only when the extra info carries copy params; otherwise it is
        // hidden, and canCopy() decides later whether clicks copy anything.
        if (shareExtraInfo != null && shareExtraInfo.getAiShareCopyParams() != null) {
            aiShareCopyView.updateViewBy(shareExtraInfo.getAiShareCopyParams());
        } else {
            aiShareCopyView.setVisibility(View.GONE);
        }
    }

    private void initShareResultListener() {
        // A receiver is needed only if some remaining share model has type 1, 2, 3, 4 or 8 and a
        // result listener exists, the same case in which a share click keeps the dialog open.
        boolean enableReceiver = false;
        for (ShareDialogModel shareDialogModel : mShareModels) {
            if ((shareDialogModel.mItemType.mItemType == 2
                    || shareDialogModel.mItemType.mItemType == 1
                    || shareDialogModel.mItemType.mItemType == 3
                    || shareDialogModel.mItemType.mItemType == 4
                    || shareDialogModel.mItemType.mItemType == 8) && mShareResultListener != null) {
                enableReceiver = true;
                break;
            }
        }

        if (!enableReceiver) {
            return;
        }

        // Four actions are registered on the app-wide LocalBroadcastManager, obtained with the
        // application context rather than this dialog.
        IntentFilter filter = new IntentFilter();
        filter.addAction("host_share_result_action");
        filter.addAction("host_wx_share_result_key");
        filter.addAction("host_qq_share_result_key");
        filter.addAction("host_sina_weibo_share_result_key");
        BroadcastReceiver shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };

        // A registration failure is reported through LogTools instead of being thrown, so the
        // dialog still opens.
        try {
            LocalBroadcastManager.getInstance(AppInitializer.getContext()).registerReceiver(shareReceiver, filter);
        } catch (Exception e) {
            LogTools.dispatchReport("SimpleTracer", "ShareDialog", "",
                    "registerShareReceiver error : " + e.getMessage());
        }

    }

    private void initShareRecycleView() {
        shareRecyclerView = this.findViewById(R.id.share_recyclerview);

        // An empty list only hides the row; the layout manager and adapter are still attached
        // below.
        if (mShareModels.size() == 0) {
            shareRecyclerView.setVisibility(View.GONE);
        } else {
            shareRecyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecyclerView.setLayoutManager(mLinearLayoutManager);
        SectionedItemList itemList = new SectionedItemList();
        itemList.appendContentModels(mShareModels);
        SimpleAdapter adapter = new SimpleAdapter(shareRecyclerView, itemList);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int groupIndex, int itemIndex) {
                // The item is looked up by groupIndex, which this handler treats as the item's
                // position in the list.
                ShareDialogItem item = (ShareDialogItem) adapter.getItem(
                        groupIndex);
                ShareDialogModel model = item.getModel();
                if (mShareDialogListener != null) {
                    // The presenter gets the click, with the tapped view, before any copying or
                    // closing happens.
                    mShareDialogListener.onItemClick(model.mItemType, model.mIconInfo, groupIndex, itemIndex,
                            mReportExtraParams, holder.itemView);
                }
                // The AI copy text goes to the clipboard for every share target except types 7 and
                // 11.
                copyAIShareTextIfNeeded(model.mItemType.mItemType);

                // For types 1, 2, 3, 4 and 8 with a result listener, the dialog stays open and no
                // close reason is sent; every other click reports reason 2 and dismisses.
                if (model.mItemType.mItemType == 1 ||
                        model.mItemType.mItemType == 2
                        || model.mItemType.mItemType == 3
                        || model.mItemType.mItemType == 4
                        || model.mItemType.mItemType == 8) {
                    if (mShareResultListener != null) {
                        // 微信、QQ、微博分享时不在此关闭对话框，也不上报关闭
                        return;
                    }
                }

                if (mShareDialogListener != null) {
                    // Close reasons used in this class: 1 for the cancel button, 2 for an item
                    // click, 3 for a tap on the outside area.
                    mShareDialogListener.onClose(2);
                }
                dismiss();

            }
        });
        shareRecyclerView.setAdapter(adapter);
    }

    private void copyAIShareTextIfNeeded(int itemType) {
        if (itemType == 7 || itemType == 11) {
            return;
        }

        // Copies only when the view reports it can, passing false to copyTextToClipboard.
        if (aiShareCopyView.canCopy()) {
            aiShareCopyView.copyTextToClipboard(false);
        }
    }


    private void initActionRecycleView() {
        actionRecyclerView = this.findViewById(R.id.action_recyclerview);

        if (mActionModels.size() == 0) {
            actionRecyclerView.setVisibility(View.GONE);
        } else {
            actionRecyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        actionRecyclerView.setLayoutManager(mLinearLayoutManager);
        SectionedItemList itemList = new SectionedItemList();
        itemList.appendContentModels(mActionModels);
        SimpleAdapter adapter = new SimpleAdapter(actionRecyclerView, itemList);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int groupIndex, int itemIndex) {
                ShareDialogModel model;
                // Definition items are unwrapped through getSpecialShareModel(); any other item is
                // cast to ShareDialogItem, so an item of a third type would fail the cast.
                if (isSpecialShareItem(adapter.getItem(groupIndex))) {
                    model = getSpecialShareModel(adapter.getItem(groupIndex));
                } else {
                    ShareDialogItem item = (ShareDialogItem) adapter.getItem(groupIndex);
                    model = item.getModel();
                }

                if (mShareDialogListener != null) {
                    mShareDialogListener.onItemClick(model.mItemType, model.mIconInfo, groupIndex, itemIndex,
                            mReportExtraParams, holder.itemView);
                }
                // Unlike share clicks, every action click reports reason 2 and closes the dialog.
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(2);
                }
                dismiss();
            }
        });
        actionRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns whether an entry may stay: types 1 and 2 need ShareTool.isWXInstalled(), type 8
     * needs isSinaInstalled(), types 3 and 4 need isQQInstalled(); every other type is kept.
     */
    private boolean filterModel(ShareDialogModel model) {
        switch (model.mItemType.mItemType) {
            case 1:
            case 2:
                return ShareTool.isWXInstalled();
            case 8:
                return ShareTool.isSinaInstalled();
            case 3:
            case 4:
                return ShareTool.isQQInstalled();
            default:
        }
        return true;
    }

    /**
     * Returns null for anything that is not a DefinitionShareDialogItem; the action click handler
     * checks isSpecialShareItem() first.
     */
    private ShareDialogModel getSpecialShareModel(SimpleItem item) {
        if (item instanceof DefinitionShareDialogItem) {
            return ((DefinitionShareDialogItem) item).getModel();
        }
        return null;
    }

    private boolean isSpecialShareItem(SimpleItem item) {
        return item instanceof DefinitionShareDialogItem;
    }

    @Subscribe
    public void onLiveStatusChangeEvent(ClickTracker event) {
        dismiss();
    }

    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker event) {
        dismiss();
    }

    @Subscribe
    public void onTimerStopTaskCountDownEvent(TimerStopTaskCountDownEvent event) {
        // The countdown is forwarded to the matching action item; if no action item matches, the
        // event is dropped.
        ShareDialogItem item = findTimerStopItem();
        if (item != null) {
            item.onTimerStopTaskCountDownEvent(event);
        }
    }

    @Subscribe
    public void onTimerStopTaskExecuteEvent(TimerStopTaskStatusChangeEvent event) {
        // Status changes follow the same lookup as the countdown event.
        ShareDialogItem item = findTimerStopItem();
        if (item != null) {
            item.onTimerStopTaskExecuteEvent(event);
        }
    }

    /**
     * Scans only the action list, returning the first ShareDialogItem whose model's mIconInfo is a
     * ShareChannelItem, or null when the adapter is not a SimpleAdapter or nothing matches.
     */
    private ShareDialogItem findTimerStopItem() {
        RecyclerView.Adapter adapter = actionRecyclerView.getAdapter();
        if (adapter instanceof SimpleAdapter) {
            ArrayList<SimpleItem> items = ((SimpleAdapter) adapter).getDataBuilder()
                    .getContentItems();

            if (items != null && items.size() > 0) {
                for (SimpleItem item : items) {
                    if (item instanceof ShareDialogItem) {
                        ShareDialogItem shareDialogItem = (ShareDialogItem) item;
                        ShareDialogModel model = shareDialogItem.getModel();
                        if (isTimerStopItem(model)) {
                            return shareDialogItem;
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

    private void initClickEvent() {
        // The cancel button reports close reason 1, then dismisses, then records the click.
        TextView mCancelButton = this.findViewById(R.id.cancel_button); //cancel
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 关闭对话框
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(1);
                }
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // A tap on the area outside the panel reports close reason 3.
        findViewById(R.id.outside_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭对话框
                if (mShareDialogListener != null) {
                    mShareDialogListener.onClose(3);
                }
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onNoHideDialogEvent(ArticleActivity.FontSizeEvent event) {
        // Only raises the flag; dismiss() consumes it on its next call.
        noHideDialog = true;
    }

    /**
     * Holds whichever slide animation is current: the pre-draw listener sets it for the slide-in,
     * dismiss() replaces it for the slide-out, and it is nulled when the slide-out ends.
     */
    public ObjectAnimator mSlideAnimator;

    /**
     * A static nested class holding the dialog and activity in explicit fields, so the animator
     * listener below can reach both.
     */
    private static class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        private final ShareDialog shareDialog;
        private final Activity activity;

        SlideInPreDrawListener(ShareDialog shareDialog, Activity activity) {
            this.shareDialog = shareDialog;
            this.activity = activity;
        }

        @Override
        public boolean onPreDraw() {
            // Removing itself first makes the slide-in run once; later redraws do not restart it.
            shareDialog.dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
            // Moves the panel from its own height to 0: a 300 px panel starts fully below its slot
            // and rises into place over 200 ms.
            shareDialog.mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(
                    shareDialog.dialog_layout,
                    shareDialog.dialog_layout.getHeight(),
                    0,
                    sSlideAnimationDuration);
            shareDialog.mSlideAnimator.start();
            shareDialog.mSlideAnimator.addListener(new SlideInAnimatorListener(this));

            // Returning true lets the current frame draw rather than cancelling it.
            return true;
        }
    }

    /**
     * Runs when the slide-in ends and closes the dialog if the host activity started finishing
     * meanwhile.
     */
    private static class SlideInAnimatorListener extends AnimatorListenerAdapter {
        final SlideInPreDrawListener preDrawListener;

        SlideInAnimatorListener(SlideInPreDrawListener preDrawListener) {
            super();
            this.preDrawListener = preDrawListener;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (preDrawListener.activity != null && preDrawListener.activity.isFinishing()) {
                preDrawListener.shareDialog.dismiss();
            }
        }
    }
}
