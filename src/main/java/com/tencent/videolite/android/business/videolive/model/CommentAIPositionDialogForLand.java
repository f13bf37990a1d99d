/*
 * Shows a landscape side panel that lists commentary position choices and posts the chosen tab id
 * to other components on the default EventBus. The constructor sets up the window, registers
 * lifecycle and picture-in-picture observers that close the panel, copies the models and binds
 * them to a RecyclerView, in that order. show() attaches a PreDrawListener that slides the panel
 * in; dismiss() unregisters the observers and slides the panel back out, and the real dialog
 * dismissal runs only when that slide ends. Both slides share mSlideAnimator, and a running one is
 * cancelled before it is replaced. Each method first asks PatchRedirectCenter for a redirector;
 * when one is returned the call goes to it, and the rest of the body is skipped wherever the code
 * returns or branches on it.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabPositionModel;
import com.tencent.videolite.android.component.player.GameCommentPositionEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryTabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.feed.model.SectionedItemList;
import app.activity.util.ActivityLifecycleNotifier;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import share.dialog.ShareDialog2;

public class CommentAIPositionDialogForLand extends ReportDialog implements ShareDialog2 {
    public static final String TAG = "CommentAIPositionDialogForLand";
    /**
     * Must be an Activity: show() casts it unconditionally, and dismiss() animates only when it is
     * one.
     */
    public Context mContext;
    /**
     * Private copy made by setData; initActionRecycleView builds the adapter from it, so setData
     * has to run first.
     */
    public List<GameCommentaryTabPositionModel> mActionModels;
    public RecyclerView actionRecyclerView;
    /**
     * The panel that slides; its width is the travel distance of both the entry slide and the exit
     * slide.
     */
    public LinearLayout dialogLayout;
    /**
     * Duration given to both the entry slide in PreDrawListener and the exit slide in dismiss().
     */
    public static final int SLIDE_ANIMATION_DURATION = 200;
    /**
     * Holds the current slide, entry or exit; PreDrawListener.onPreDraw and dismiss() set it, and
     * it is reset to null when the exit slide ends.
     */
    public ObjectAnimator mSlideAnimator;
    /**
     * Registered in the constructor and unregistered at the start of dismiss().
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener;
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle;

    public CommentAIPositionDialogForLand(Context context, ArrayList<GameCommentaryTabPositionModel> data) {
        super(context, R.style.dialog_login_privacy);
        // When a redirector exists, the whole constructor body after super is skipped, leaving the
        // listeners, views and models unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, data);
            return;
        }
        pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6578, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentAIPositionDialogForLand.this);
                }
            }

            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6578, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2,
                            new Object[]{this, Boolean.valueOf(isInPictureInPictureMode), activity});
                    return;
                }
                // Entering picture-in-picture closes the panel; leaving it does nothing here.
                if (isInPictureInPictureMode) {
                    dismiss();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6578, (short) 4);
                if (redirector1 != null) {
                    redirector1.redirect((short) 4, this, activity);
                }
            }

            @Override
            public void pausePipPlay() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6578, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this);
                }
            }
        };
        // Both orientation callbacks close the panel.
        this.mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6579, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentAIPositionDialogForLand.this);
                }
            }

            @Override
            public void onEnterPortrait(Activity activity) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6579, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, activity);
                    return;
                }
                dismiss();
            }

            @Override
            public void onEnterLandScape(Activity activity) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6579, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, activity);
                    return;
                }
                dismiss();
            }
        };
        // Order matters: initWindow sets the content view that initView's findViewById lookups
        // search, and setData fills mActionModels before initActionRecycleView wraps it in the
        // adapter.
        initWindow();
        this.mContext = context;
        ActivityLifecycleNotifier.getInstance().registerObserver(this.mLifeCycle);
        PictureInPictureModeObserver.register(this.pictureInPictureListener);
        initView();
        setData(data);
        initActionRecycleView();
    }

    private void initActionRecycleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The adapter is final so the click listener can read the clicked item back from it by
        // position.
        final SimpleAdapter adapter = new SimpleAdapter(this.actionRecyclerView, new SectionedItemList().addModels(this.mActionModels));
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6580, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentAIPositionDialogForLand.this, adapter);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6580, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2,
                            new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(id)});
                    return;
                }
                // Reporting uses the model stored as the row view's tag; the bot name comes from
                // casting mOriginData to ONAGameCommentaryTabItem, and is_fullscr is 1 in full
                // screen, 0 otherwise.
                if (holder.itemView.getTag() instanceof GameCommentaryTabPositionModel) {
                    GameCommentaryTabPositionModel model = (GameCommentaryTabPositionModel) holder.itemView.getTag();
                    Map<String, Object> map = new HashMap<>();
                    map.put("bot", ((ONAGameCommentaryTabItem) model.mOriginData).name);
                    map.put("pid", model.pid);
                    map.put("stream_id", model.streamId);
                    map.put("is_fullscr", Integer.valueOf(PlayerScreenStyleObserver.isFullScreen() ? 1 : 0));
                    ReportUtils.reportEvent("AI_comment_bot_selection", PageIdProvider.current(), map);
                }
                // dismiss() returns without waiting for any exit slide, so the choice is posted
                // while the panel may still be animating out.
                dismiss();
                // The chosen model is looked up by adapter position, separately from the tag used
                // for reporting; items of any other type close the panel without posting anything.
                Object object = adapter.getItem(position).getModel();
                if (object instanceof GameCommentaryTabPositionModel) {
                    GameCommentaryTabPositionModel item = (GameCommentaryTabPositionModel) object;
                    processItemChoose(item);
                }
            }
        });
        this.actionRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        this.dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
        this.actionRecyclerView = (RecyclerView) findViewById(R.id.action_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(1);
        this.actionRecyclerView.setLayoutManager(linearLayoutManager);
        // A tap on the area around the panel closes it, and the tap is then passed to
        // EventCollector for click reporting.
        findViewById(R.id.outside_layout).setOnClickListener((View.OnClickListener) (v) -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6584, (short) 10);
            if (redirector1 != null) {
                redirector1.redirect((short) 10, this, v);
                return;
            }
            this.dismiss();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    private void initWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The content view is attached here through the window, which is why this must run before
        // initView.
        Window window = getWindow();
        window.setContentView(R.layout.ai_comment_tab_choose_landscape);
        window.setType(1000);
        window.setFlags(1024, 1024);
        window.setLayout(-1, -1);
        window.setGravity(5);
        // With no window animation style, the panel's visible motion comes from the translation
        // animators in PreDrawListener and dismiss().
        window.setWindowAnimations(0);
    }

    private void processItemChoose(GameCommentaryTabPositionModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, model);
            return;
        }
        // Needs both the model and its origin data; the origin data is cast to
        // ONAGameCommentaryTabItem to read the tab id carried by the event.
        if (model != null && model.mOriginData != null) {
            GameCommentPositionEvent event = new GameCommentPositionEvent(((ONAGameCommentaryTabItem) model.mOriginData).tabId);
            EventBus.getDefault().post(event);
        }
    }

    private void dismissSafely() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        try {
            // Calls Dialog's own dismiss and bypasses the override below, so the exit slide is not
            // started again; any exception is dropped.
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Observers are removed first, on every call, whether or not the slide below runs.
        ActivityLifecycleNotifier.getInstance().unregisterObserver(this.mLifeCycle);
        PictureInPictureModeObserver.unRegister(this.pictureInPictureListener);
        // The exit slide runs only for an Activity context that is not finishing, a dialog that is
        // showing, an existing animator and a non-null panel.
        if (((this.mContext instanceof Activity) && !((Activity) this.mContext).isFinishing() && this.isShowing()) && (this.mSlideAnimator != null && this.dialogLayout != null)) {
            // A still-running entry slide is cancelled so that two animators never drive
            // translationX at the same time.
            if (this.mSlideAnimator.isRunning()) {
                this.mSlideAnimator.cancel();
            }

            // Slide the panel out to the right, then really dismiss.
            this.mSlideAnimator = (ObjectAnimator) AnimationUtils.createTranslationXAnimator(this.dialogLayout, (int) this.dialogLayout.getTranslationX(), this.dialogLayout.getWidth(), SLIDE_ANIMATION_DURATION);
            this.mSlideAnimator.addListener(new AnimatorListenerAdapter() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6583, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, CommentAIPositionDialogForLand.this);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6583, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, animation);
                    } else {
                        // Cleared before the real dismissal so that a later dismiss call does not
                        // cancel or reuse a finished animator.
                        mSlideAnimator = null;
                        CommentAIPositionDialogForLand.this.dismissSafely();
                    }
                }
            });
            this.mSlideAnimator.start();
        }
    }

    public void setData(ArrayList<GameCommentaryTabPositionModel> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, data);
            return;
        }
        // A new list is made, so later changes to the caller's list do not alter the panel's
        // models; a null argument fails in addAll.
        this.mActionModels = new ArrayList<>();
        this.mActionModels.addAll(data);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6584, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        } else {
            // Cast without a check: a context that is not an Activity fails here.
            Activity activity = (Activity) this.mContext;
            // A finishing activity gets dismiss() instead of a shown window; a dialog that is
            // already showing is left as it is.
            if (activity.isFinishing()) {
                this.dismiss();
            } else if (!this.isShowing()) {
                // Not focusable while the dialog is being shown.
                if (this.getWindow() != null) {
                    this.getWindow().setFlags(8, 8);
                }

                try {
                    if (this.dialogLayout != null) {
                        // The pre-draw hook is added before super.show, so it runs on the panel's
                        // first draw, when getWidth() already holds the measured width used as the
                        // slide start.
                        this.dialogLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, activity));
                    }

                    // Exceptions from showing the window are swallowed; the flag below is still
                    // cleared afterwards.
                    super.show();
                } catch (Exception ignored) {
                }

                // Focusability is restored once the window is up.
                this.getWindow().clearFlags(8);
            }
        }
    }

}
