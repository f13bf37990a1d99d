/*
 * Shows a bottom panel listing the entries of the current article's play list, read from
 * ArticlePlayerMgr, in a vertical RecyclerView. The panel slides up on its first draw via
 * PreDrawListener, which writes the shared mSlideAnimator and reads dialogLayout. In dismiss it
 * slides back down before the window is actually closed. Switching to landscape or portrait
 * dismisses it through a registered lifecycle observer, which dismiss unregisters. The Context
 * passed in must be an Activity, since show casts it.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.business.framework.model.PlayListChooseModel;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.mgr.PlayListChooseDialogManager;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

import share.dialog.ShareDialog2;
import app.feed.model.SectionedItemList;
import app.activity.util.ActivityLifecycleNotifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 播放列表选择对话框，横竖屏切换时自动关闭
public class PlayListChooseDialog extends ReportDialog implements ShareDialog2 {

    public static final String TAG = "PlayListChooseDialog";
    public static final int SLIDE_ANIMATION_DURATION = 200;
    public Context mContext;

    public RecyclerView actionRecyclerView;
    public LinearLayout dialogLayout;
    /**
     * Holds the current slide animator: PreDrawListener sets it for the slide-in, dismiss replaces
     * it for the slide-out, and dismiss only animates when it is non-null.
     */
    public ObjectAnimator mSlideAnimator;
    /**
     * Closes the dialog on any orientation change; it is registered in the constructor and
     * unregistered at the start of dismiss.
     */
    public ActivityLifecycleNotifier.ActivityLifecycleObserver mLifeCycle = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
        @Override
        public void onEnterLandScape(Activity activity) {
            dismiss();
        }

        @Override
        public void onEnterPortrait(Activity activity) {
            dismiss();
        }
    };

    public PlayListChooseDialog(Context context) {
        super(context, R.style.detail_more_dlg);
        // initWindow must run first, because it sets the content view that initView's findViewById
        // calls search. initView must in turn precede initActionRecycleView, which uses
        // actionRecyclerView.
        initWindow();

        mContext = context;
        ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
        initView();
        initActionRecycleView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setContentView(R.layout.audio_program_choose);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(0); // 取消窗口的默认入栈动画
    }




    /**
     * Builds one model per JSONObject entry of the play list and flags the entry whose array index
     * equals getCurrentIdx. Non-object entries are skipped but still count toward the index: with
     * currentIdx 1 and entries [obj, "x", obj], two models are built and neither is current. A
     * missing title becomes an empty string through optString. With no bean or no list the result
     * is empty, and a JSONException keeps the models built so far.
     */
    public static List<PlayListChooseModel> buildAudioProgramModelList() {
        ArticleReadBean articleReadBean = ArticlePlayerMgr.getInstance().getArticleReadBean();
        List<PlayListChooseModel> audioProgramModels =
                new ArrayList<>();
        if (articleReadBean != null && articleReadBean.getPlayList() != null) {
            try {
                JSONArray playLists = articleReadBean.getPlayList();
                for (int i = 0; i < playLists.length(); i++) {
                    if(playLists.get(i) instanceof JSONObject){
                        JSONObject playListItem = (JSONObject) playLists.get(i);
                        boolean isCurrent = false;
                        PlayListChooseDialogManager.PlayListChooseItem item;
                        if(articleReadBean.getCurrentIdx() == i){
                            isCurrent = true;
                        }
                        item = new PlayListChooseDialogManager.PlayListChooseItem(playListItem.optString("title"),isCurrent);
                        audioProgramModels.add(new PlayListChooseModel(item));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return audioProgramModels;
    }

    private void initActionRecycleView() {

        List<PlayListChooseModel> actions = buildAudioProgramModelList();
        // The list is built only once, here, so later changes to the play list are not reflected
        // in this dialog.
        final SimpleAdapter adapter = new SimpleAdapter(actionRecyclerView, new SectionedItemList().appendContentModels(actions));
        actionRecyclerView.setAdapter(adapter);
    }


    /**
     * Closes the window directly, bypassing the animated dismiss below, and swallows any exception
     * it throws.
     */
    private void dismissSafely() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }


    private void initView() {
        dialogLayout = findViewById(R.id.dialog_layout);
        actionRecyclerView = findViewById(R.id.action_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        actionRecyclerView.setLayoutManager(linearLayoutManager);

        findViewById(R.id.outside_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Consumes every touch on top_container, so those touches are not passed on to views
        // behind it.
        findViewById(R.id.top_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }


    @Override
    public void show() {

        // Falls back to dismiss when the Activity is finishing, and does nothing if the dialog is
        // already showing, so repeated calls don't add the pre-draw listener again.
        final Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            dismiss();
            return;
        }

        if (isShowing()) {
            return;
        }

        if (getWindow() != null) {
            // The window is shown without focus, and the flag is cleared afterwards, so focus
            // becomes available only once the dialog is up.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        try {
            if (dialogLayout != null) {
                // The slide-in starts on the first pre-draw, once dialogLayout has been measured
                // and its height is known. Errors from adding the listener or from show are
                // swallowed.
                dialogLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, activity));
            }

            super.show();
        } catch (Exception e) {
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void dismiss() {
        // The observer is unregistered before any checks, so even a dismiss that does nothing else
        // stops the orientation callbacks.
        ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);

        //activity已经finish时不处理
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing() && isShowing()) {

                // A running animator, such as an unfinished slide-in, is cancelled, and the
                // slide-out starts from the current offset: for a 600-pixel layout at translationY
                // 250 it moves from 250 to 600. The window closes through dismissSafely only when
                // that animation ends, and the animator is then reset to null.
                if (mSlideAnimator != null && dialogLayout != null) {
                    if (mSlideAnimator.isRunning()) {
                        mSlideAnimator.cancel();
                    }
                    mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(dialogLayout,
                            (int) dialogLayout.getTranslationY(), dialogLayout.getHeight(), SLIDE_ANIMATION_DURATION);
                    mSlideAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mSlideAnimator = null;
                            dismissSafely();
                        }
                    });
                    mSlideAnimator.start();
                }
            }
        }
    }

}
