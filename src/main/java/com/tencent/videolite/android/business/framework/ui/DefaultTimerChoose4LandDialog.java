/*
 * Shows a full-height, right-aligned panel of preset stop timers that slides in and out
 * vertically. show() throttles calls through the static lastShowTimeMillis and registers a
 * SlideInPreDrawListener, which starts the slide-in and stores its animator in mSlideAnimator.
 * dismiss() reads that shared field: it slides the panel out and closes the window through
 * dismissSafely only when that animation ends. Tapping an entry dismisses the panel, starts an
 * audio timer or opens the custom chooser, reports the choice and refreshes the list.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.business.framework.bean.DefaultTimerUtil;
import com.tencent.videolite.android.business.framework.model.DefaultTimerChooseModel;
import com.tencent.videolite.android.business.framework.model.item.DefaultTimerChooseItem;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.util.ActivityLifecycleNotifier;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import share.dialog.ShareDialog2;

public class DefaultTimerChoose4LandDialog extends ReportDialog implements ShareDialog2 {

    public static final int SLIDE_ANIMATION_DURATION = 200;
    // 上次显示弹窗的时间，用于限制两次显示的间隔
    public static long lastShowTimeMillis;

    public Context mContext;
    public LinearLayout dialogLayout;
    public RecyclerView actionRecyclerView;

    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle;

    public List<DefaultTimerChooseModel> mActionModels;
    /**
     * Set by SlideInPreDrawListener when the slide-in starts and replaced by the slide-out
     * animator. dismiss animates only while this is non-null.
     */
    public ObjectAnimator mSlideAnimator;


    public DefaultTimerChoose4LandDialog(Context context) {
        super(context, R.style.detail_more_dlg);

        // initWindow must run before initView, because it sets the content view that the
        // findViewById calls there search.
        initWindow();
        mContext = context;
        // Any onEnterLandScape notification closes the panel. The observer is unregistered at the
        // start of every dismiss call.
        mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            @Override
            public void onEnterLandScape(Activity activity) {
                dismiss();
            }

            @Override
            public void onEnterPortrait(Activity activity) {

            }
        };
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);

        initView();

        initActionRecycleView();
    }


    private void initWindow() {
        Window window = getWindow();
        window.setContentView(R.layout.dialog_default_timer_stop_land);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.RIGHT);
        // Window animations are turned off, so the only visible motion comes from the translation
        // animators started in show and dismiss.
        window.setWindowAnimations(0);
    }

    private void initView() {
        dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
        actionRecyclerView = (RecyclerView) findViewById(R.id.action_recyclerview);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        actionRecyclerView.setLayoutManager(mLayoutManager);

        findViewById(R.id.outside_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }


    private void initActionRecycleView() {
        mActionModels = DefaultTimerUtil.buildDefaultTimerModelList(true);

        // 1. 创建Adapter
        SimpleAdapter adapter = new SimpleAdapter(actionRecyclerView,
                new SectionedItemList().appendContentModels(mActionModels));
        // 2. 添加EventListener监听事件
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int index) {
                // dismiss only starts the slide-out, so the choice is processed while the panel
                // animates away. Items other than DefaultTimerChooseItem are ignored after that.
                dismiss();
                SimpleItem simpleItem = adapter.getItem(position);
                if (!(simpleItem instanceof DefaultTimerChooseItem)) {
                    return;
                }
                DefaultTimerChooseModel model = ((DefaultTimerChooseItem) simpleItem).getModel();
                processTimerItemChoose(model);
                reportDefaultTimeSetting(model);

                //刷新UI状态
                adapter.notifyDataSetChanged();
            }
        });

        // 3. 设置Adapter
        actionRecyclerView.setAdapter(adapter);
    }


    private void processTimerItemChoose(DefaultTimerChooseModel model) {
        if (model == null || model.mOriginData == null) {
            return;
        }

        // An itemTimestamp of -2 opens the custom chooser instead of starting a timer. Any other
        // value is passed with the current time to AudioTimerTaskBuilder as the stop time, and the
        // task runs at once.
        if (((DefaultTimerUtil.TimerItem) model.mOriginData).itemTimestamp == -2) {
            // itemTimestamp==-2, "我的设置"
            TimerChooseDialogManager.getInstance().showCustomTimerChooseDialog((Activity) mContext);
        } else {
            long curTimeMillis = System.currentTimeMillis();
            long stopTimeMillis = ((DefaultTimerUtil.TimerItem) model.mOriginData).itemTimestamp;
            AudioTimerManager.AudioTimerTaskBuilder builder = new AudioTimerManager.AudioTimerTaskBuilder(curTimeMillis, stopTimeMillis);
            AudioTimerManager.getInstance().executeTask(builder);
        }
    }


    private void reportDefaultTimeSetting(DefaultTimerChooseModel model) {
        if (model == null) {
            return;
        }

        // The -2 entry sends no report. Other entries report their reportTag as duration under the
        // current page id.
        if (((DefaultTimerUtil.TimerItem) model.mOriginData).itemTimestamp == -2) {
            // "我的设置"
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("duration",
                ((DefaultTimerUtil.TimerItem) model.mOriginData).reportTag);
        params.put("is_fullscr", "1"); //全屏播放器里面弹的定时停播选择弹窗
        PageReporter2.reportClickWithParams("timer_setting", PageIdProvider.getPageId(), params);
    }


    /**
     * Any exception from super.dismiss is printed and swallowed, so it does not escape the
     * animator's end callback.
     */
    private void dismissSafely() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dismiss() {
        ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
        // The slide-out runs only when the activity is alive, the dialog is showing and a slide-in
        // animator exists. Otherwise this call never reaches super.dismiss.
        if ((mContext instanceof Activity)
                && !((Activity) mContext).isFinishing()
                && isShowing()
                && mSlideAnimator != null
                && dialogLayout != null) {
            // Cancelling fires SlideInEndListener, which dismisses only for a finishing activity.
            // That case is already excluded above, so this does not recurse.
            if (mSlideAnimator.isRunning()) {
                mSlideAnimator.cancel();
            }

            // The slide-out starts from the current translation, so a half-finished slide-in
            // leaves from where it stopped. It ends at the layout's height.
            mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(
                    dialogLayout,
                    (int) dialogLayout.getTranslationY(),
                    dialogLayout.getHeight(),
                    SLIDE_ANIMATION_DURATION);
            mSlideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cleared before closing, so a later dismiss finds no animator and starts no
                    // second slide-out.
                    mSlideAnimator = null;
                    dismissSafely();
                }
            });
            mSlideAnimator.start();
        }
    }


    @Override
    public void show() {
        // Example: a show at 1000 ms records 1000. A call at 2500 returns, and one at 3100 passes
        // and records 3100. The time is recorded before the checks below, so a call rejected by
        // them still starts a new window.
        long currentTime = System.currentTimeMillis();

        // 两次弹窗显示的间距不小于2s
        if ((currentTime - lastShowTimeMillis) < 2000) {
            return;
        } else {
            lastShowTimeMillis = currentTime;
        }

        final Activity activity = (Activity) mContext;

        if (activity.isFinishing()) {
            dismiss();
            return;
        }

        if (isShowing()) {
            return;
        }

        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        try {
            if (dialogLayout != null) {
                // Registered before super.show so that it fires on the first pre-draw after
                // layout, when getHeight gives the measured slide-in start.
                dialogLayout.getViewTreeObserver().addOnPreDrawListener(
                        new SlideInPreDrawListener(this, activity)
                );
            }

            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The not-focusable flag is applied both before and after super.show.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
