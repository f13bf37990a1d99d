/*
 * Shows a bottom-anchored sheet of playback speeds; tapping one posts a set-speed control event on
 * the default EventBus and reports the chosen value. The constructor builds the window, the views
 * and the list in that order. It also registers an orientation observer that dismisses the sheet,
 * and dismiss() unregisters it. Showing adds a one-shot pre-draw listener that slides the layout
 * up from its own height to 0. dismiss() slides it back down and calls the real Dialog.dismiss
 * only when that animation ends. Each method and constructor first asks PatchRedirectCenter for a
 * redirector; when one is returned, the call is handed to it and the normal body after that check
 * does not run.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.business.framework.model.SpeedChooseModel;
import com.tencent.videolite.android.business.framework.model.item.SpeedChooseItem;
import com.tencent.videolite.android.component.player.ArticlePlayControlEvent;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.mgr.SpeedChooseDialogManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

import share.dialog.ShareDialog2;
import app.activity.util.ActivityLifecycleNotifier;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.ui.ArticleReporter;
import org.greenrobot.eventbus.EventBus;
import android.view.ViewTreeObserver;

/**
 * 倍速选择弹框，从底部滑入，关闭时滑出
 */
public class SpeedChooseDialog extends ReportDialog implements ShareDialog2 {

    /**
     * Passed to AnimationUtils for both the slide-in and the slide-out, so the slide-out takes
     * this full duration even when it starts from a partly finished slide-in.
     */
    public static final int SLIDE_ANIMATION_DURATION = 200;
    public static final String TAG = "SpeedChooseDialog";
    /**
     * The constructor's context; show() casts it to Activity, and dismiss() only animates when it
     * is an Activity that is not finishing.
     */
    public Context                         mContext;
    public LinearLayout                    dialogLayout;
    public RecyclerView                    actionRecyclerView;
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle;
    /**
     * Shared by slide-in and slide-out: set in SlideInPreDrawListener.onPreDraw, replaced by
     * dismiss(), and set back to null once the slide-out ends, so it is null before the first
     * frame and after a completed dismiss.
     */
    public ObjectAnimator                  mSlideAnimator;

    /**
     * Builds a new list on each call with seven speeds, from 3.0X down to 0.5X; each SpeedItem
     * pairs a label with the float speed that the click handler later reads.
     */
    public static List<SpeedChooseModel> buildDefaultTimerModelList() {

        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 2
        );
        if (iPatchRedirector != null) {
            return (List<SpeedChooseModel>) iPatchRedirector.redirect(
                    (short) 2
            );
        }

        List<SpeedChooseModel> mDivs = new ArrayList<>();
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("3.0X", 3.0f)));
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("2.0X", 2.0f)));
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("1.5X", 1.5f)));
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("1.25X", 1.25f)));
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("1.0X", 1.0f)));
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("0.75X", 0.75f)));
        mDivs.add(new SpeedChooseModel(new SpeedChooseDialogManager.SpeedItem("0.5X", 0.5f)));
        return mDivs;
    }

    public SpeedChooseDialog(Context context) {
        super(context, R.style.detail_more_dlg);

        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 1
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 1
                    , this
                    , context
            );
            return;

        }
        // initWindow must run first because it sets the content view that initView then searches
        // with findViewById, and initActionRecycleView needs the RecyclerView that initView found.
        initWindow();
        mContext = context;
        // Any orientation change reported by ActivityLifecycleNotifier, whether to landscape or to
        // portrait, dismisses the sheet.
        mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector
                        iPatchRedirector = PatchRedirectCenter.getRedirector(
                        4010
                        , (short) 1
                );
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect(
                            (short) 1
                            , this
                            , SpeedChooseDialog.this
                    );
                }
            }

            @Override
            public void onEnterLandScape(Activity activity) {
                IPatchRedirector
                        iPatchRedirector = PatchRedirectCenter.getRedirector(
                        4010
                        , (short) 2
                );
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect(
                            (short) 2
                            , this
                            , activity
                    );
                    return;

                }
                dismiss();
            }

            @Override
            public void onEnterPortrait(Activity activity) {
                IPatchRedirector
                        iPatchRedirector = PatchRedirectCenter.getRedirector(
                        4010
                        , (short) 3
                );
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect(
                            (short) 3
                            , this
                            , activity
                    );
                    return;

                }
                dismiss();
            }
        };
        // Stays registered for the dialog's lifetime; dismiss() is the only place in this class
        // that unregisters it.
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
        initView();
        initActionRecycleView();
    }

    @Override
    public void dismiss() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 8
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 8
                    , this
            );
            return;

        }
        // Unregistering comes before the show-state checks, so it happens even when the dialog is
        // hidden or the activity is finishing and no animation runs.
        ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
        // With a non-Activity context, a finishing activity or a hidden dialog, nothing beyond the
        // unregister happens here.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing() && isShowing()) {
            // The animator is first created by the slide-in, so this branch needs both the
            // container and that earlier animator.
            if (mSlideAnimator != null && dialogLayout != null) {
                if (mSlideAnimator.isRunning()) {
                    // Cancelling a running animator makes Android call its listeners'
                    // onAnimationEnd, so the slide-in's SlideInEndListener runs its
                    // finishing-activity check before the slide-out starts.
                    mSlideAnimator.cancel();
                }
                // Starts from the current offset rather than from 0, so an interrupted slide-in
                // reverses from where it stopped. For example, at translationY 120 on a 300px
                // layout the sheet moves from 120 to 300, fully below its resting place. The float
                // offset is truncated to int.
                mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(dialogLayout, (int) dialogLayout.getTranslationY(), dialogLayout.getHeight(), SLIDE_ANIMATION_DURATION);
                mSlideAnimator.addListener(new AnimatorListenerAdapter() {
                    {
                        IPatchRedirector
                                iPatchRedirector = PatchRedirectCenter.getRedirector(
                                4014
                                , (short) 1
                        );
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect(
                                    (short) 1
                                    , this
                                    , SpeedChooseDialog.this
                            );
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        IPatchRedirector
                                iPatchRedirector = PatchRedirectCenter.getRedirector(
                                4014
                                , (short) 2
                        );
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect(
                                    (short) 2
                                    , this
                                    , animation
                            );
                            return;

                        }
                        // The real Dialog.dismiss happens only here, after the sheet has slid out
                        // of view.
                        mSlideAnimator = null;
                        dismissSafely();
                    }
                });
                mSlideAnimator.start();
            }
        }
    }

    /**
     * Calls Dialog.dismiss and discards any exception it throws, so a failed dismiss at the end of
     * the animation never propagates out of the animator callback.
     */
    private void dismissSafely() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 9
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 9
                    , this
            );
            return;

        }
        try {
            super.dismiss();
        } catch (Exception ignore) {
            // ignore
        }
    }

    private void initWindow() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 3
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 3
                    , this
            );
            return;

        }
        // Full width, height wrapping the content, pinned to the bottom; window animations are set
        // to 0, so the only motion is the translation of dialogLayout.
        Window dialogWin = getWindow();
        dialogWin.setContentView(R.layout.speed_choose);
        dialogWin.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWin.setGravity(Gravity.BOTTOM);
        dialogWin.setWindowAnimations(0);
    }

    private void initView() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 4
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 4
                    , this
            );
            return;

        }
        dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
        actionRecyclerView = (RecyclerView) findViewById(R.id.action_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        actionRecyclerView.setLayoutManager(layoutManager);
        // The cancel button and outside_layout both start the slide-out dismiss and then pass the
        // view to EventCollector for click reporting; inside these lambdas, this refers to the
        // dialog itself.
        findViewById(R.id.cancel_button).setOnClickListener(view -> {
            IPatchRedirector
                    iPatchRedirector1 = PatchRedirectCenter.getRedirector(
                    4015
                    , (short) 11
            );
            if (iPatchRedirector1 != null) {
                iPatchRedirector1.redirect(
                        (short) 11
                        , this
                        , view
                );
                return;

            }
            dismiss();
            EventCollector.getInstance().onViewClicked(view);
        });

        findViewById(R.id.outside_layout).setOnClickListener(view -> {
            IPatchRedirector
                    iPatchRedirector12 = PatchRedirectCenter.getRedirector(
                    4015
                    , (short) 10
            );
            if (iPatchRedirector12 != null) {
                iPatchRedirector12.redirect(
                        (short) 10
                        , this
                        , view
                );
                return;

            }
            dismiss();
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    private void initActionRecycleView() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 5
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 5
                    , this
            );
            return;

        }
        // Items come from buildDefaultTimerModelList, so adapter positions follow its
        // fastest-to-slowest order.
        List<SpeedChooseModel> timerModels = buildDefaultTimerModelList();
        SectionedItemList itemList = new SectionedItemList().appendContentModels(timerModels);
        SimpleAdapter adapter = new SimpleAdapter(actionRecyclerView, itemList);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector
                        iPatchRedirector = PatchRedirectCenter.getRedirector(
                        4011
                        , (short) 1
                );
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect(
                            (short) 1
                            , this
                            , SpeedChooseDialog.this
                            , adapter
                    );
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int clickX) {
                IPatchRedirector
                        iPatchRedirector = PatchRedirectCenter.getRedirector(
                        4011
                        , (short) 2
                );
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect(
                            (short) 2
                            , this
                            , holder
                            , position
                            , clickX
                    );
                    return;

                }
                // dismiss() only starts the slide-out, so the speed event below is posted while
                // the sheet is still animating away.
                dismiss();
                SimpleItem simpleItem = adapter.getItem(position);
                // Rows that are not a SpeedChooseItem are ignored. For a speed row, the model goes
                // to processSpeedItemChoose and the speed is reported as its float string; for
                // example, 1.25f gives "1.25" and 3.0f gives "3.0".
                if (simpleItem instanceof SpeedChooseItem) {
                    SpeedChooseModel model = ((SpeedChooseItem) simpleItem).getModel();
                    processSpeedItemChoose(model);
                    ArticleReporter.reportSpeedSetting(String.valueOf(((SpeedChooseDialogManager.SpeedItem) (model).mOriginData).speed));
                }

            }
        });
        actionRecyclerView.setAdapter(adapter);
    }

    private void processSpeedItemChoose(SpeedChooseModel timerModel) {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 6
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 6
                    , this
                    , timerModel
            );
            return;

        }
        // A null model, or one without origin data, posts nothing; otherwise the whole model
        // travels in the SET_SPEED event to any EventBus subscribers of ArticlePlayControlEvent.
        if (timerModel != null && timerModel.mOriginData != null) {
            EventBus bus = EventBus.getDefault();
            bus.post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.SET_SPEED, timerModel));
        }
    }

    @Override
    public void show() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4015
                , (short) 7
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 7
                    , this
            );
            return;

        }
        // Precondition: mContext must be an Activity, because it is cast without a check.
        Activity activity = (Activity) mContext;
        // A finishing activity gets dismiss() instead of a show, and an already showing dialog is
        // left alone, which also keeps a second pre-draw listener from being added.
        if (activity.isFinishing()) {
            dismiss();
        } else if (!isShowing()) {
            if (getWindow() != null) {
                // The window is non-focusable only while super.show() runs; the flag is cleared
                // right after the try block, even when show threw.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            try {
                if (dialogLayout != null) {
                    // Added before show so that it fires on the first pre-draw, when dialogLayout
                    // has a measured height to slide in from.
                    dialogLayout.getViewTreeObserver().addOnPreDrawListener(new SlideInPreDrawListener(this, activity));
                }
                // Exceptions from Dialog.show are swallowed, so a failed show leaves the dialog
                // hidden without raising an error.
                super.show();
            } catch (Exception ignore) {
                // ignore
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * One-shot listener that starts the slide-in on the first frame after show(); it is static and
     * reaches the dialog and the activity only through its fields.
     */
    public static class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        public final SpeedChooseDialog speedDialog;
        public final Activity activity;

        public SlideInPreDrawListener(SpeedChooseDialog speedDialog, Activity activity) {
            this.speedDialog = speedDialog;
            this.activity = activity;
            IPatchRedirector
                    iPatchRedirector = PatchRedirectCenter.getRedirector(
                    4013
                    , (short)  1
            );
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect(
                        (short)  1
                        , this
                        , speedDialog
                        , activity
                );
            }
        }

        @Override
        public boolean onPreDraw() {
            IPatchRedirector
                    iPatchRedirector = PatchRedirectCenter.getRedirector(
                    4013
                    , (short)  2
            );
            if (iPatchRedirector != null) {
                return  (Boolean) iPatchRedirector.redirect(
                        (short)  2
                        , this
                );

            }
            // Removed before anything else so the slide-in starts once, not on every redraw.
            speedDialog.dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            // Slides from the measured height to 0; for example, a 300px layout moves from 300 to
            // 0. Storing the animator on the dialog lets dismiss() cancel it and continue from the
            // current offset.
            speedDialog.mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(speedDialog.dialogLayout, speedDialog.dialogLayout.getHeight(), 0, SpeedChooseDialog.SLIDE_ANIMATION_DURATION);
            speedDialog.mSlideAnimator.start();

            speedDialog.mSlideAnimator.addListener(new SlideInEndListener(this));
            // Returning true lets the current frame draw.
            return true;
        }
    }

    /**
     * Runs when the slide-in ends or is cancelled, and dismisses the sheet if the host activity
     * began finishing in the meantime.
     */
    public static class SlideInEndListener extends AnimatorListenerAdapter {

        public final SlideInPreDrawListener preDrawListener;

        public SlideInEndListener(SlideInPreDrawListener preDrawListener) {
            this.preDrawListener = preDrawListener;
            IPatchRedirector
                    iPatchRedirector = PatchRedirectCenter.getRedirector(
                    4012
                    , (short)  1
            );
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect(
                        (short)  1
                        , this
                        , preDrawListener
                );
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            IPatchRedirector
                    iPatchRedirector = PatchRedirectCenter.getRedirector(
                    4012
                    , (short)  2
            );
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect(
                        (short)  2
                        , this
                        , animation
                );
                return;

            }
            super.onAnimationEnd(animation);
            // Uses the activity captured in show(), which is the same object as the dialog's
            // mContext.
            if ((preDrawListener.activity).isFinishing() ) {
                preDrawListener.speedDialog.dismiss();
            }
        }
    }
}
