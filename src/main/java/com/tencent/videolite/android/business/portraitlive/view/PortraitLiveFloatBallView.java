/*
 * Shows a floating ball on a portrait live page with two states: an expanded panel (parentView,
 * with openView and deleteView) and a folded icon (closeView). updateBallInfo feeds HoverBallInfo
 * in; new info updates the url, images and show time, and the first time, or whenever both states
 * are hidden, shows the expanded panel and starts the auto-fold timers. Folding and unfolding run
 * as HandlerUtils-posted runnables 300 ms apart that drive Animators, and stopAllAnimations must
 * run before each new sequence so stale timers do not interleave. widthCallback hears when the
 * expanded panel appears or goes away.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.HoverBallInfo;

import app.video.model.track.FloatLiveInfo;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.room.routing.TabSchemeUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageReporter2;
import app.image.request.ImageRequestBuilder2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮球ui控件
 */
public class PortraitLiveFloatBallView extends RelativeLayout {

	private LiteImageView closeView;
	private LiteImageView openView;
	private ImageView deleteView;
	private ViewGroup parentView;

	private String url;
	/**
	 * Set from info.time in seconds, so time 5 gives 5000; a value of 0 means the panel never
	 * folds on its own.
	 */
	private long showDurationMs;
	private ReportParamsFactory reportParamsFactory;
	private HoverBallInfo hoverBallInfo;
	private Context context;
	private PortraitLiveMsgCommentLayout.WidthChangeCallback widthCallback;
	/**
	 * Kept so cancelRunningAnimators can stop whichever slide is mid-flight.
	 */
	private Animator parentSlideOut;
	private Animator parentSlideIn;
	private Animator closeSlideOut;
	private Animator closeSlideIn;
	/**
	 * Makes the first applied info show the expanded panel even while views are visible from the
	 * layout.
	 */
	private boolean firstUpdate = true;
	/**
	 * Set by the delete button; afterwards applyHoverInfo ignores all info.
	 */
	private boolean floatBallHidden = false;

	public PortraitLiveFloatBallView(Context context) {
		this(context, null);
	}

	public PortraitLiveFloatBallView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PortraitLiveFloatBallView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Attaches the layout to this view so the findViewById calls below resolve its children.
		LayoutInflater.from(context).inflate(R.layout.portrait_live_float_ball_view, this, true);
		closeView = findViewById(R.id.live_ball_view_close);
		openView = findViewById(R.id.live_ball_view_open);
		deleteView = findViewById(R.id.live_ball_view_delete);
		parentView = findViewById(R.id.live_ball_view_parent);

		openView.setOnClickListener(new SafeClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				openTarget();
			}
		});

		// Folded-icon tap timeline with showDurationMs 5000: at 0 ms the icon slides away, at 300
		// ms the panel slides back, at 5300 ms the panel folds again, at 5600 ms the icon returns.
		closeView.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						reportOpenClick("2");
						stopAllAnimations();
						HandlerUtils.post(closeSlideInRunnable);
						HandlerUtils.postDelayed(parentSlideOutRunnable, 300L);
						if (showDurationMs != 0) {
							HandlerUtils.postDelayed(parentSlideInRunnable, showDurationMs + 300L);
							HandlerUtils.postDelayed(
									closeSlideOutRunnable, showDurationMs + 600L);
						}
					}
				});

		deleteView.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						reportCloseClick("1");
						stopAllAnimations();
						// The flag stops later updateBallInfo calls from showing the ball again.
						postHideBalls();
						floatBallHidden = true;
					}
				});
	}

	private boolean isBothHidden() {
		// INVISIBLE counts as hidden too, since only VISIBLE is tested.
		return closeView.getVisibility() != VISIBLE && parentView.getVisibility() != VISIBLE;
	}

	private boolean isSameInfo(
			HoverBallInfo oldInfo, HoverBallInfo newInfo) {
		// A null on either side counts as different, so the first info and the one after a null
		// update are always applied.
		if (oldInfo == null) return false;
		if (newInfo == null) return false;
		return TextUtils.equals(oldInfo.foldImg, newInfo.foldImg)
				&& TextUtils.equals(oldInfo.openImg, newInfo.openImg)
				&& TextUtils.equals(oldInfo.url, newInfo.url)
				&& oldInfo.isShow == newInfo.isShow
				&& oldInfo.time == newInfo.time;
	}

	private void openTarget() {
		// Reported before any url check, so a tap is counted even when the url is empty.
		reportOpenClick("1");
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("FloatH5InteractActivity")) {
				int index = url.indexOf("?");
				// No '?', or '?' as the first character, ends here; a '?' as the last character
				// means an empty query.
				if (index <= 0) {
					return;
				}
				if (index >= url.length() - 1) {
					return;
				}
				try {
					String urlDecoder = URLDecoder.decode(url.substring(index + 1), "UTF-8");
					if (urlDecoder.contains("url")) {
						int sign = urlDecoder.indexOf("=");
						if (sign <= 0) {
							return;
						}
						if (sign >= urlDecoder.length() - 1) {
							return;
						}
						// Takes everything after the first '=' of the decoded query.
						String h5Url = urlDecoder.substring(sign + 1);
						if (!TextUtils.isEmpty(h5Url)) {
							postFloatLiveInfo(h5Url, "");
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else if (TabSchemeUtils.isTabUrl(url)) {
				EventBus.getDefault().post(new TitleHolder(url));
			} else if (TabSchemeUtils.isCameraUrl(url)) {
				EventBus.getDefault().post(new UrlHolder(url));
			} else {
				ActionUtils.openUrl(getContext(), url);
			}
		}
	}

	/**
	 * Clears pending runnables, view animations and running animators but changes no visibility,
	 * so the views stay in whatever state the last step left them.
	 */
	private void stopAllAnimations() {
		HandlerUtils.removeCallbacks(closeSlideInRunnable);
		HandlerUtils.removeCallbacks(closeSlideOutRunnable);
		HandlerUtils.removeCallbacks(parentSlideInRunnable);
		HandlerUtils.removeCallbacks(parentSlideOutRunnable);
		parentView.clearAnimation();
		closeView.clearAnimation();
		cancelRunningAnimators();
	}

	private void postFloatLiveInfo(String url, String title) {
		EventBus.getDefault().post(new FloatLiveInfo(url));
	}

	/** 显示完整悬浮球 */
	private void showExpandedState() {
		// Shows the expanded panel and delete button and hides the folded icon.
		deleteView.setVisibility(VISIBLE);
		parentView.setVisibility(VISIBLE);
		closeView.setVisibility(GONE);
		if (widthCallback != null) {
			widthCallback.onWidthChange();
		}
	}

	/** 应用新的悬浮球信息 */
	private void applyHoverInfo(HoverBallInfo info) {
		// Null info, or a ball the user deleted, leaves everything unchanged.
		if (info == null || floatBallHidden) return;

		url = info.url;
		showDurationMs = info.time * 1000L;

		String openImg = info.openImg;
		// An empty image string keeps the image already loaded.
		if (!TextUtils.isEmpty(openImg)) {
			ImageRequestBuilder2.create()
					.loadStringWithScale(openView, openImg, ImageView.ScaleType.CENTER_CROP)
					.execute();
		}

		String foldImg = info.foldImg;
		if (!TextUtils.isEmpty(foldImg)) {
			ImageRequestBuilder2.create()
					.loadStringWithScale(closeView, foldImg, ImageView.ScaleType.CENTER_CROP)
					.execute();
		}

		this.hoverBallInfo = info;
		// If the ball is already showing, only url, images and duration change; the running timers
		// keep their old schedule.
		if (firstUpdate || isBothHidden()) {
			showExpandedState();
			scheduleAutoHide();
		}
		firstUpdate = false;
	}

	public boolean isParentHidden() {
		return parentView.getVisibility() != VISIBLE;
	}

	public void clearAnimations() {
		stopAllAnimations();
	}

	public void updateBallInfo(HoverBallInfo info) {
		// Clears the stored info so the next non-null info is treated as new, and the hidden views
		// then make applyHoverInfo expand again.
		if (info == null) {
			hoverBallInfo = null;
			postHideBalls();
			return;
		}
		if (!isSameInfo(hoverBallInfo, info)) {
			applyHoverInfo(info);
		}
	}

	public void setReportParamsFactory(ReportParamsFactory factory) {
		this.reportParamsFactory = factory;
	}

	public void setWidthCallback(PortraitLiveMsgCommentLayout.WidthChangeCallback callback) {
		this.widthCallback = callback;
	}

	private Map<String, Object> getCommonReportParamsSafely() {
		// Always returns a non-null map that callers add "state" to, even with no factory or a
		// null map from it.
		Map<String, Object> params =
				reportParamsFactory != null ? reportParamsFactory.createParamsMap() : null;
		if (params == null) {
			params = new HashMap<>();
		}
		return params;
	}

	public void reportCloseClick(String state) {
		Map<String, Object> params = getCommonReportParamsSafely();
		params.put("state", state);
		PageReporter2.reportClickWithParams(
				"liveplay_ball_close", "page_live_vertical", params);
	}

	/**
	 * Shared click event: state "1" is a tap on the expanded image, "2" a tap on the folded icon.
	 */
	public void reportOpenClick(String state) {
		Map<String, Object> params = getCommonReportParamsSafely();
		params.put("state", state);
		PageReporter2.reportClickWithParams(
				"liveplay_ball", "page_live_vertical", params);
	}

	public void reportExposure(String state) {
		Map<String, Object> params = getCommonReportParamsSafely();
		params.put("state", state);
		PageReporter2.reportImpressionWithParams(
				"liveplay_ball", "page_live_vertical", params);
	}

	private void cancelRunningAnimators() {
		try {
			// Listeners are removed before cancel because Animator.cancel also calls
			// onAnimationEnd, which would otherwise hide the panel or reset the width.
			if (parentSlideIn != null && parentSlideIn.isRunning()) {
				parentSlideIn.removeAllListeners();
				parentSlideIn.cancel();
			}
			if (parentSlideOut != null && parentSlideOut.isRunning()) {
				parentSlideOut.removeAllListeners();
				parentSlideOut.cancel();
			}
			if (closeSlideIn != null && closeSlideIn.isRunning()) {
				closeSlideIn.removeAllListeners();
				closeSlideIn.cancel();
			}
			if (closeSlideOut != null && closeSlideOut.isRunning()) {
				closeSlideOut.removeAllListeners();
				closeSlideOut.cancel();
			}
		} catch (Exception e) {
		}
	}

	private void scheduleAutoHide() {
		// Clears earlier timers first so repeated applies do not stack fold sequences.
		stopAllAnimations();
		if (showDurationMs > 0) {
			HandlerUtils.postDelayed(parentSlideInRunnable, showDurationMs);
			HandlerUtils.postDelayed(closeSlideOutRunnable, showDurationMs + 300);
		}
	}

	private void postHideBalls() {
		// Hiding is posted to the handler, so both views become GONE on a later pass, then the
		// width reset is signalled.
		HandlerUtils.post(
				new Runnable() {
					@Override
					public void run() {
						closeView.setVisibility(GONE);
						parentView.setVisibility(GONE);
						if (widthCallback != null) {
							widthCallback.onWidthReset();
						}
					}
				});
	}

	/**
	 * Folds the panel: animates parentView from 0 to this view's width over 300 ms, then makes it
	 * GONE and signals the width reset.
	 */
	private Runnable parentSlideInRunnable =
			new Runnable() {
				@Override
				public void run() {
					parentView.setVisibility(VISIBLE);
					parentSlideIn =
							AnimationUtils.translateXDirect(
									parentView,
									0,
									getWidth(),
									300,
									new AnimationUtils.SimpleAnimatorListener() {
										@Override
										public void onAnimationEnd(Animator animation) {
											parentView.setVisibility(GONE);
											if (widthCallback != null) {
												widthCallback.onWidthReset();
											}
										}
									});
					parentSlideIn.start();
				}
			};

	/**
	 * Moves the folded icon from 0 to this view's width over 300 ms; it stays VISIBLE afterwards.
	 */
	private Runnable closeSlideInRunnable =
			new Runnable() {
				@Override
				public void run() {
					closeSlideIn =
							AnimationUtils.translateXDirect(
									closeView,
									0,
									getWidth(),
									300,
									new AnimationUtils.SimpleAnimatorListener() {
										@Override
										public void onAnimationEnd(Animator animation) {
										}
									});
					closeSlideIn.start();
				}
			};

	/**
	 * Makes the folded icon visible and animates it from this view's width back to 0.
	 */
	private Runnable closeSlideOutRunnable =
			new Runnable() {
				@Override
				public void run() {
					closeView.setVisibility(VISIBLE);
					closeSlideOut =
							AnimationUtils.translateXDirect(
									closeView,
									getWidth(),
									0,
									300,
									new AnimationUtils.SimpleAnimatorListener() {
										@Override
										public void onAnimationEnd(Animator animation) {
										}
									});
					closeSlideOut.start();
				}
			};

	/**
	 * Unfolds the panel: signals the width change before animating parentView from this view's
	 * width back to 0.
	 */
	private Runnable parentSlideOutRunnable =
			new Runnable() {
				@Override
				public void run() {
					parentView.setVisibility(VISIBLE);
					if (widthCallback != null) {
						widthCallback.onWidthChange();
					}
					parentSlideOut =
							AnimationUtils.translateXDirect(
									parentView,
									getWidth(),
									0,
									300,
									new AnimationUtils.SimpleAnimatorListener() {
										@Override
										public void onAnimationEnd(Animator animation) {
											parentView.setVisibility(VISIBLE);
										}
									});
					parentSlideOut.start();
				}
			};
}
