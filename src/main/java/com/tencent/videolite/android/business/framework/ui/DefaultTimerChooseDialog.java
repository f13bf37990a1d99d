/*
 * Shows a bottom-anchored dialog of preset timer choices that slides in when shown and slides out
 * before it closes. show allows one call every two seconds, then hooks a pre-draw listener that
 * moves dialogLayout up from its own height to zero once it has been measured. Picking a row
 * closes the dialog, opens a custom timer dialog or starts an AudioTimerManager task, and reports
 * the pick. A lifecycle observer, registered in the constructor and unregistered by dismiss,
 * closes the dialog when the activity enters landscape.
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.business.framework.bean.DefaultTimerUtil;
import com.tencent.videolite.android.business.framework.model.DefaultTimerChooseModel;
import com.tencent.videolite.android.business.framework.model.item.DefaultTimerChooseItem;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter.OnItemListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.ArticleReporter;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityLifecycleNotifier.ActivityLifecycleObserver;
import app.activity.util.ActivityMonitor;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import share.dialog.ShareDialog2;

public class DefaultTimerChooseDialog extends ReportDialog implements ShareDialog2 {
	/**
	 * Static, so the two-second throttle in show is shared by every instance.
	 */
	public static long lastShowTimeMillis = 0L;
	public ActivityLifecycleObserver mLifeCycle;
	public LinearLayout dialogLayout;
	public RecyclerView actionRecyclerView;
	public Context mContext;
	public ObjectAnimator mSlideAnimator;
	public static final int SLIDE_ANIMATION_DURATION = 200;
	public List<DefaultTimerChooseModel> mActionModels;

	@Override
	public void dismiss() {

		// Runs on every dismiss call, even one that then returns early.
		ActivityLifecycleNotifier.getInstance().unregisterObserver(mLifeCycle);
		// 避免 Activity has been destroyed 崩溃
		if (!(mContext instanceof Activity)
				|| ((Activity) mContext).isFinishing()
				|| !isShowing()) {
			return;
		}
		// The window only closes in the end callback of the slide-out animation, so this path
		// relies on an animator left by an earlier slide-in.
		if (mSlideAnimator != null && dialogLayout != null) {
			if (mSlideAnimator.isRunning()) {
				mSlideAnimator.cancel();
			}
			// Slides from the current offset down to the full height, so a half-finished slide-in
			// reverses from where it stopped. With height 600 and translationY 200, it moves from
			// 200 to 600 in 200 ms.
			mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(
					dialogLayout,
					(int) dialogLayout.getTranslationY(),
					dialogLayout.getHeight(), SLIDE_ANIMATION_DURATION);

			mSlideAnimator.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Cleared before closing so a later dismiss does not reuse a finished
					// animator.
					mSlideAnimator = null;
					dismissSafely();
				}
			});
			mSlideAnimator.start();
		}

	}

	/**
	 * Closes the window directly, skipping the animation; exceptions from the base dismiss are
	 * printed and swallowed.
	 */
	private void dismissSafely() {
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
		@NonNull
		final Activity activity;

		SlideInPreDrawListener(@NonNull DefaultTimerChooseDialog dialog, @NonNull Activity activity) {
			this.dialog = dialog;
			this.activity = activity;
		}

		@Override
		public boolean onPreDraw() {
			// Removes itself so the slide-in starts once per show; returning true lets this frame
			// draw.
			dialog.dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);
			dialog.mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(dialog.dialogLayout, dialog.dialogLayout.getHeight(), 0, SLIDE_ANIMATION_DURATION);
			dialog.mSlideAnimator.start();
			dialog.mSlideAnimator.addListener(new SlideInAnimatorListener(this));
			return true;
		}

		@NonNull
		final DefaultTimerChooseDialog dialog;
	}

	static class SlideInAnimatorListener extends AnimatorListenerAdapter {

		@NonNull
		final SlideInPreDrawListener preDrawListener;

		SlideInAnimatorListener(@NonNull SlideInPreDrawListener preDrawListener) {
			this.preDrawListener = preDrawListener;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			// If the activity began finishing while the panel slid in, the dialog is closed as
			// soon as the slide ends.
			if (preDrawListener.activity != null && preDrawListener.activity.isFinishing()) {
				preDrawListener.dialog.dismiss();
			}
		}
	}

	public DefaultTimerChooseDialog(Context context) {
		super(context, R.style.detail_more_dlg);
		// Must run before initView, whose findViewById calls need the content view that initWindow
		// sets.
		initWindow();
		mContext = context;
		mLifeCycle = new ActivityLifecycleObserver() {

			@Override
			public void onEnterPortrait(Activity activity) {
			}

			@Override
			public void onEnterLandScape(Activity activity) {
				dismiss();

			}
		};
		ActivityLifecycleNotifier.getInstance().registerObserver(mLifeCycle);
		initView();
		initActionRecycleView();
	}

	private void initActionRecycleView() {
		mActionModels = DefaultTimerUtil.buildDefaultTimerModelList(false);
		SimpleAdapter adapter =
				new SimpleAdapter(
						actionRecyclerView, new SectionedItemList().appendContentModels(mActionModels));
		// dismiss is called first, so the slide-out is already running while the choice is applied
		// and reported.
		adapter.setOnItemListener(
				new OnItemListener() {
					@Override
					public void onClick(RecyclerView.ViewHolder holder, int sectionIndex, int itemIndex) {
						dismiss();
						SimpleItem item = adapter.getItem(sectionIndex);
						if (item instanceof DefaultTimerChooseItem) {
							DefaultTimerChooseModel model = ((DefaultTimerChooseItem) item).getModel();
							processTimerItemChoose(model);
							reportDefaultTimeSetting(holder.itemView, model);
							// Rebinds every row after a choice.
							adapter.notifyDataSetChanged();
						}
					}
				});
		actionRecyclerView.setAdapter(adapter);
	}

	private void initView() {
		dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
		actionRecyclerView = findViewById(R.id.action_recyclerview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		actionRecyclerView.setLayoutManager(linearLayoutManager);
		findViewById(R.id.cancel_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reports the cancel only when the last activity's simple class name ends
						// with "ArticleAudioPlayActivity".
						if (ActivityMonitor.getLastActivity() != null && ActivityMonitor.getLastActivity().getClass().getSimpleName().endsWith("ArticleAudioPlayActivity")) {
							ArticleReporter.reportTimerCancel();
						}
						dismiss();
					}
				});

		// Tapping this area closes the dialog, as a tap outside the panel would.
		findViewById(R.id.outside_layout).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
	}

	private void initWindow() {
		Window window = getWindow();
		window.setContentView(R.layout.dialog_default_timer_stop);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		// Turns off the window's own animation so only the translation animation is seen.
		window.setWindowAnimations(0);
	}

	// 处理定时模型选择后逻辑
	private void processTimerItemChoose(DefaultTimerChooseModel model) {
		// A null model or a model without mOriginData does nothing.
		if (null == model) {
			return;
		}
		if (null != model.mOriginData) {
			// 自定义时长
			if (((DefaultTimerUtil.TimerItem) model.mOriginData).itemTimestamp == -2) {
				// The item whose itemTimestamp is -2 opens the custom timer dialog; mContext must
				// be an Activity for this cast.
				TimerChooseDialogManager.getInstance().showCustomTimerChooseDialog((Activity) mContext);
			} else {
				long currentTimeMillis = System.currentTimeMillis();
				long finishTimeMills = ((DefaultTimerUtil.TimerItem) model.mOriginData).itemTimestamp;
				// The task is built from the current time and the item's itemTimestamp.
				AudioTimerManager.AudioTimerTaskBuilder builder = new AudioTimerManager.AudioTimerTaskBuilder(currentTimeMillis, finishTimeMills);
				AudioTimerManager.getInstance().executeTask(builder);
			}
		}
	}

	@Override
	public void show() {
		// 2s 防重复点击
		long currentShowTimeMillis = System.currentTimeMillis();
		// If the last show was at 10000 ms and this call comes at 11500, the gap of 1500 is under
		// 2000 and the call returns. The time is stored before the later checks, so a call that
		// stops below still blocks shows for two seconds.
		if (currentShowTimeMillis - lastShowTimeMillis < 2000L) {
			return;
		} else {
			lastShowTimeMillis = currentShowTimeMillis;
		}

		final Activity activity = (Activity) mContext;

		// 避免 Activity has been destroyed 崩溃
		if (activity.isFinishing()) {
			// Here dismiss only unregisters the observer, because it returns early when the
			// activity is finishing.
			dismiss();
			return;
		}
		if (isShowing()) {
			return;
		}

		// The window is shown without focus, and focus is restored after super.show.
		if (getWindow() != null) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

		try {
			if (dialogLayout != null) {
				// 布局测量完成后执行滑入动画
				ViewTreeObserver viewTreeObserver = dialogLayout.getViewTreeObserver();

				// The listener is added before super.show so it runs on the first draw, when
				// getHeight is already valid.
				viewTreeObserver.addOnPreDrawListener(new SlideInPreDrawListener(this, activity));
			}
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	private void reportDefaultTimeSetting(View view, DefaultTimerChooseModel model) {
		if (model == null) {
			return;
		}
		// The custom-duration item is not reported from here.
		if (((DefaultTimerUtil.TimerItem) model.mOriginData).itemTimestamp == -2) {
			return;
		}
		// Uses the same activity-name test as cancel: audio-article pages report through
		// ArticleReporter. Other pages send "timer_setting" with the item's reportTag as duration,
		// is_fullscr set to "0" and the current page id.
		if (ActivityMonitor.getLastActivity() != null && ActivityMonitor.getLastActivity().getClass().getSimpleName().endsWith("ArticleAudioPlayActivity")) {
			ArticleReporter.reportTimerSetting(((DefaultTimerUtil.TimerItem) model.mOriginData).reportTag);
		} else {
			Map<String, Object> params = new HashMap<>();
			params.put("duration", ((DefaultTimerUtil.TimerItem) model.mOriginData).reportTag);
			params.put("is_fullscr", "0");
			PageReporter2.reportClickWithParams("timer_setting", PageIdProvider.getPageId(), params);
		}
	}
}
