/*
 * A bottom-anchored dialog lists commentary position models in a vertical RecyclerView. Tapping
 * one reports a selection event, slides the panel away and posts a GameCommentPositionEvent with
 * the chosen tab id on the default EventBus. show() slides the panel up from below on its first
 * pre-draw, and dismiss() slides it back down, calling the real dismissal only when that animation
 * ends. mSlideAnimator is the state the two share: dismiss() only closes once show() has created
 * an animator.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabPositionItem;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabPositionModel;
import com.tencent.videolite.android.component.player.GameCommentPositionEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryTabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.activity.util.ActivityLifecycleNotifier;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import share.dialog.ShareDialog2;

public class CommentAIPositionDialog extends ReportDialog implements ShareDialog2 {

    public static final String TAG = "CommentAIPositionDialog";

    /**
     * Passed as the duration to both the slide-in built in show() and the slide-out built in
     * dismiss().
     */
    public static final int SLIDE_ANIMATION_DURATION = 200;

    /**
     * show() casts this to Activity without checking, while dismiss() tests instanceof first and
     * returns if it fails.
     */
    public Context mContext;
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle;
    public RecyclerView actionRecyclerView;
    public LinearLayout dialogLayout;
    public List<GameCommentaryTabPositionModel> mActionModels;
    /**
     * Created on the first pre-draw after show(), replaced by the slide-out in dismiss(), and set
     * back to null when the slide-out ends.
     */
    public ObjectAnimator mSlideAnimator;
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener;

    public CommentAIPositionDialog(Context context, ArrayList<GameCommentaryTabPositionModel> data) {
        super(context, R.style.dialog_login_privacy);
        // Entering picture-in-picture closes the dialog; the other two callbacks do nothing.
        pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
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
        // Any switch to landscape or to portrait closes the dialog.
        mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            @Override
            public void onEnterLandScape(Activity activity) {
                dismiss();
            }

            @Override
            public void onEnterPortrait(Activity activity) {
                dismiss();
            }
        };

        // Must run before initView, because the views looked up there come from the content view
        // set on the window in initWindow.
        initWindow();
        mContext = context;
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
        PictureInPictureModeObserver.register(pictureInPictureListener);
        initView();
        // setData has to come before initActionRecycleView, since the adapter is built from
        // mActionModels, which is null until setData runs.
        setData(data);
        initActionRecycleView();
    }

    /**
     * Calls the base Dialog dismissal, bypassing the animated override, and swallows any exception
     * it throws.
     */
    private void dismissSafely() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    private void initActionRecycleView() {
        final SimpleAdapter adapter = new SimpleAdapter(actionRecyclerView, new SectionedItemList().addModels(mActionModels));
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                // The report is sent only when the item view carries its model as a tag. It sends
                // the bot name, pid, stream id and a 1/0 full-screen flag under the current page
                // id.
                if (holder.itemView.getTag() instanceof GameCommentaryTabPositionModel) {
                    GameCommentaryTabPositionModel model = (GameCommentaryTabPositionModel) holder.itemView.getTag();
                    Map<String, Object> map = new HashMap<>();
                    map.put("bot", ((ONAGameCommentaryTabItem) model.mOriginData).name);
                    map.put("pid", model.pid);
                    map.put("stream_id", model.streamId);
                    map.put("is_fullscr", PlayerScreenStyleObserver.isFullScreen() ? 1 : 0);
                    ReportUtils.reportEvent("AI_comment_bot_selection", PageIdProvider.current(), map);
                }
                CommentAIPositionDialog.this.dismiss();
                // The item is looked up by adapter position, separately from the tag check above,
                // so the event can still be posted when no tag is set.
                SimpleItem item = adapter.getItem(position);
                if (item instanceof GameCommentaryTabPositionItem) {
                    GameCommentaryTabPositionItem actionItem = (GameCommentaryTabPositionItem) item;
                    GameCommentaryTabPositionModel actionModel = actionItem.getModel();
                    processItemChoose(actionModel);
                }
            }
        });
        actionRecyclerView.setAdapter(adapter);
    }

    private void processItemChoose(GameCommentaryTabPositionModel actionModel) {
        // Nothing is posted if the model or its original data is null; otherwise the data is cast
        // to ONAGameCommentaryTabItem and its tabId becomes the event payload.
        if (actionModel != null && actionModel.mOriginData != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new GameCommentPositionEvent(((ONAGameCommentaryTabItem) actionModel.mOriginData).tabId));
        }
    }


    private void initView() {
        dialogLayout = findViewById(R.id.dialog_layout);
        actionRecyclerView = findViewById(R.id.action_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        actionRecyclerView.setLayoutManager(layoutManager);
        // The cancel button and the area outside the panel both close the dialog and then forward
        // the click to EventCollector.
        findViewById(R.id.cancel_button).setOnClickListener((v) -> {
            dismiss();
            EventCollector.getInstance().onViewClicked(v);
        });
        findViewById(R.id.outside_layout).setOnClickListener((v) -> {
            dismiss();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    private void initWindow() {
        Window window = getWindow();
        window.setContentView(R.layout.ai_comment_tab_choose);
        // Full width, content height, anchored to the bottom. Window animations are set to 0, so
        // the only motion is the translation slide.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(0);
    }

    @Override
    public void dismiss() {
        // Both observers are unregistered on every call, before any guard, so even a dismiss that
        // returns early stops further callbacks.
        ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
        // Each guard returns without closing: a non-Activity context, a finishing activity, a
        // dialog not showing, no animator yet, or no layout.
        if (!(mContext instanceof Activity)) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (mSlideAnimator == null) {
            return;
        }
        if (dialogLayout == null) {
            return;
        }
        // A running slide is cancelled so two animators never drive the same view. The new one
        // starts from the current translation: a 300 px panel caught at 150 slides from 150 to
        // 300.
        if (mSlideAnimator.isRunning()) {
            mSlideAnimator.cancel();
        }
        // Slide the panel down, then actually dismiss once the animation ends
        mSlideAnimator = (ObjectAnimator) AnimationUtils.createTranslationYAnimator(dialogLayout,
                (int) dialogLayout.getTranslationY(),
                dialogLayout.getHeight(), SLIDE_ANIMATION_DURATION);
        mSlideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before dismissing, so a later dismiss() hits the null-animator guard and
                // returns.
                mSlideAnimator = null;
                dismissSafely();
            }
        });
        mSlideAnimator.start();
    }

    /**
     * Copies into a fresh list, so later changes to the caller's list do not reach the adapter; a
     * null argument throws NullPointerException from addAll.
     */
    public void setData(ArrayList<GameCommentaryTabPositionModel> data) {
        mActionModels = new ArrayList<>();
        mActionModels.addAll(data);
    }

    @Override
    public void show() {
        // A context that is not an Activity throws ClassCastException here.
        final Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            dismiss();
            return;
        }
        if (this.isShowing()) {
            return;
        }
        // Keep the window unfocusable while it is being shown
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        try {
            if (dialogLayout != null) {
                // Waiting for the pre-draw means the layout has been measured, so getHeight
                // returns the real height. The listener removes itself so it fires once. A 300 px
                // panel starts at 300, fully below, and rises to 0; returning true lets that frame
                // draw.
                dialogLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        mSlideAnimator = (ObjectAnimator) AnimationUtils.createTranslationYAnimator(dialogLayout,
                                dialogLayout.getHeight(), 0, SLIDE_ANIMATION_DURATION);
                        mSlideAnimator.start();
                        // If the activity began finishing during the slide-in, the dialog closes
                        // once the slide-in ends.
                        mSlideAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (activity.isFinishing()) {
                                    dismiss();
                                }
                            }
                        });
                        return true;
                    }
                });
            }
            super.show();
        } catch (Exception e) {

        }
        // Cleared after super.show returns, so the shown window can take focus again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }
}
